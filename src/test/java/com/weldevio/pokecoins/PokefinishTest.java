/*
 * Drives the pokefinish screen through its coin run. A tap opens a confirm dialog, and then a
 * progress dialog that a background thread advances. Next comes a last dialog whose negative
 * button is enabled only after a delay, then a done dialog. The run ends in a rating dialog, where
 * the stars choose between a thank-you message and the store link. The helpers click the latest
 * dialog's buttons and drain the main looper, and waitPast polls in real time while that worker
 * thread runs.
 */
package com.weldevio.pokecoins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PokefinishTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own set-up screen. The test
     * that destroys a screen builds a separate one.
     */
    private final pokefinish finish = (pokefinish) RoutesTest.start(pokefinish.class);

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle();
        // This is the dialog the click opened, if it opened one, and otherwise the same dialog as
        // before.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    // Lets the worker run until the progress dialog gives way to the next one
    private static void waitPast(AlertDialog progress) throws InterruptedException {
        // The check compares by identity, so the loop ends once any newer dialog is shown. The
        // worker runs on a real thread, so the sleep gives it time, and idle then runs whatever
        // was posted to the main looper meanwhile.
        while (ShadowAlertDialog.getLatestAlertDialog() == progress) {
            Thread.sleep(200);
            idle();
        }
    }

    private static AlertDialog startRun(pokefinish screen) {
        screen.findViewById(R.id.pokego).performClick();
        return click(AlertDialog.BUTTON_POSITIVE);
    }

    // The thread that runs the progress
    private static Thread worker() {
        // Spins without sleeping until some thread has a frame in a nested or anonymous class of
        // pokefinish, and returns the first such thread met. Only the test timeout ends the loop
        // if none appears.
        while (true) {
            for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
                for (StackTraceElement frame : thread.getValue()) {
                    if (frame.getClassName().startsWith(pokefinish.class.getName() + "$")) {
                        return thread.getKey();
                    }
                }
            }
        }
    }

    // The worker stops early when interrupted: the run then goes on to the last dialog at once
    private RatingBar ratingDialogStars() throws InterruptedException {
        AlertDialog progress = startRun(finish);
        worker().interrupt();
        waitPast(progress);
        click(AlertDialog.BUTTON_POSITIVE);
        AlertDialog rating = click(AlertDialog.BUTTON_POSITIVE);
        ViewGroup custom = rating.findViewById(android.R.id.custom);
        // In the stub rating dialog, the custom frame holds one vertical layout of description,
        // star bar, note and comment, so child 1 is the star bar.
        return (RatingBar) ((ViewGroup) custom.getChildAt(0)).getChildAt(1);
    }

    @Test(timeout = 300_000)
    public void coinRunEndsInRatingDialog() throws Exception {
        finish.findViewById(R.id.pokego).performClick();
        assertEquals(finish.getString(R.string.start), message(ShadowAlertDialog.getLatestAlertDialog()));
        assertFalse(click(AlertDialog.BUTTON_NEGATIVE).isShowing());

        AlertDialog progress = startRun(finish);
        assertEquals(finish.getString(R.string.starttt), message(progress));
        waitPast(progress);
        assertEquals("Process Check...", message(progress));
        assertFalse(progress.isShowing());

        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(finish.getString(R.string.lasttt), message(last));
        assertFalse(last.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled());
        // Moves the looper clock seven seconds ahead, so delayed main-thread work runs without
        // real waiting, and after that the negative button is enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(last.getButton(AlertDialog.BUTTON_NEGATIVE).isEnabled());

        AlertDialog done = click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(finish.getString(R.string.wese), message(done));
        assertEquals("Pika Rate Us!", shadowOf(click(AlertDialog.BUTTON_POSITIVE)).getTitle());
    }

    @Test(timeout = 60_000)
    public void leavingTheScreenStopsTheRun() throws Exception {
        ActivityController<pokefinish> screen = Robolectric.buildActivity(pokefinish.class).setup();
        AlertDialog progress = startRun(screen.get());
        Thread worker = worker();
        // Pausing, stopping and destroying must end the worker within five seconds. Nothing it
        // left pending may show a new dialog afterwards.
        screen.pause().stop().destroy();
        worker.join(5000);
        assertFalse(worker.isAlive());
        idle();
        assertSame(progress, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test(timeout = 60_000)
    public void lowRatingThanksTheUser() throws Exception {
        RatingBar stars = ratingDialogStars();
        assertEquals(5, stars.getNumStars());
        assertEquals(5, (int) stars.getRating());
        // Three stars end in the thank-you message, while four in the next test open the store.
        stars.setRating(3);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(finish.getString(R.string.pikarating), message(ShadowDialog.getLatestDialog()));
    }

    @Test(timeout = 60_000)
    public void highRatingOpensMarket() throws Exception {
        ratingDialogStars().setRating(4);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(Uri.parse("market://details?id=com.weldevio.pokecoins"), shadowOf(finish).getNextStartedActivity().getData());
    }

    @Test(timeout = 60_000)
    public void highRatingOpensWebLinkWhenNothingOpensMarketLinks() throws Exception {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.weldevio.pokecoins"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException. Only the web link has a handler, so the market link fails and
        // the web link is started instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The default five stars count as a high rating here.
        ratingDialogStars();
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(web.getData(), shadowOf(finish).getNextStartedActivity().getData());
    }
}

/*
 * Checks the routes between screens by tapping the pokego and poketips views and opening whatever
 * activity each tap started. The other tests share start, tap and open. start builds and sets up
 * an activity. tap clicks, drains the main looper and then builds the started activity from its
 * intent, so each hop is a freshly set-up activity.
 */
package com.weldevio.pokecoins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    // Taps the view and opens the screen that the tap started, as Android would
    static Activity tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // open reads the intent's component. A tap that starts nothing, or starts an implicit
        // intent such as a store link, therefore fails here with an exception.
        return open(shadowOf(activity).getNextStartedActivity());
    }

    static Activity open(Intent intent) throws Exception {
        // The intent is handed to the built activity so that its extras reach it, and the class is
        // taken from its explicit component.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    static Activity start(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static void assertBannerLoaded(Activity activity) {
        assertNotNull(((AdView) activity.findViewById(R.id.googlebanner)).getAdRequest());
    }

    @Test
    public void menuFollowsRemoteConfiguration() throws Exception {
        // The GYASDK stub reads this stored JSON at Init. With pokecoins true, pokego leads to
        // infotrue, and once the store is cleared it leads to userpoke.
        RuntimeEnvironment.getApplication().getSharedPreferences("GYASDK", 0).edit()
                .putString("configuration", "{\"pokecoins\":true}").commit();
        assertEquals(infotrue.class, tap(start(menuactivity.class), R.id.pokego).getClass());
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());

        RuntimeEnvironment.getApplication().getSharedPreferences("GYASDK", 0).edit().clear().commit();
        assertEquals(userpoke.class, tap(start(menuactivity.class), R.id.pokego).getClass());
        assertEquals(gotip1.class, tap(start(menuactivity.class), R.id.poketips).getClass());
    }

    @Test
    public void tipsWalkBackToMenu() throws Exception {
        Activity tip = start(gotip1.class);
        assertBannerLoaded(tip);
        tip = tap(tip, R.id.pokego);
        assertEquals(gotip2.class, tip.getClass());
        tip = tap(tip, R.id.pokego);
        assertEquals(gotip3.class, tip.getClass());
        assertBannerLoaded(tip);
        tip = tap(tip, R.id.pokego);
        assertEquals(gotip4.class, tip.getClass());
        // Robolectric keeps the log for the whole test, so two entries mean that two of the three
        // taps so far showed an interstitial.
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertEquals(menuactivity.class, tap(tip, R.id.pokego).getClass());
    }

    @Test
    public void userPathLeadsToPokefinish() throws Exception {
        Activity screen = start(userpoke.class);
        assertBannerLoaded(screen);
        screen = tap(screen, R.id.pokego);
        assertEquals(infopokecoins.class, screen.getClass());
        assertBannerLoaded(screen);
        assertEquals(pokefinish.class, tap(screen, R.id.pokego).getClass());
    }

    @Test
    public void infoTrueReturnsToStart() throws Exception {
        assertEquals(MainActivity.class, tap(start(infotrue.class), R.id.pokego).getClass());
    }
}

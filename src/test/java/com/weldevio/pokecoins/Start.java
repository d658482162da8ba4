/*
 * A walkthrough run as a JUnit test that follows the app the way a user would. Each tap is looked
 * for first in a showing dialog and otherwise in the current screen. A started activity with a
 * component replaces the screen, while an intent without one, such as a store link, is only
 * printed.
 */
package com.weldevio.pokecoins;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

// Starts the app: Robolectric launches the manifest's launcher activity, then taps in order the views
// named in -Dtaps (an id or a button's word, comma-separated) and prints each screen and dialog shown.
// -Dconfiguration sets the remote configuration that the menu reads, as the server would.
// Run with: mvn -B test -Dtest=Start -Dtaps=pokego
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Sends Log output to standard output, so the run also prints what the app and the stubs
        // log.
        ShadowLog.stream = System.out;
        if (System.getProperty("configuration") != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("GYASDK", 0).edit()
                    .putString("configuration", System.getProperty("configuration")).commit();
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = RoutesTest.open(launch);
        print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
        // With no taps given, the split yields one empty name, which the next line skips.
        for (String name : System.getProperty("taps", "").split(",")) {
            if (name.isEmpty()) continue;
            System.out.println("-- tap " + name);
            View target = null;
            // Waits, up to four minutes, for what is to be tapped to show (the coin run takes about two)
            for (long end = System.currentTimeMillis() + 240_000; target == null; Thread.sleep(200)) {
                if (System.currentTimeMillis() > end) throw new AssertionError("nothing to tap named " + name);
                shadowOf(Looper.getMainLooper()).idle();
                Dialog dialog = ShadowDialog.getLatestDialog();
                // While a dialog is showing, only its views are searched. A screen view of the
                // same name cannot be tapped until the dialog closes.
                target = find(dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView(), name);
            }
            target.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                print("dialog", dialog.getWindow().getDecorView());
            }
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Only the first activity a tap started is read. An intent with no component is
            // implicit, for example one built from a store URI, so it is printed instead of
            // opened.
            if (next != null && next.getComponent() == null) {
                System.out.println("-- opens " + next.getData());
            } else if (next != null) {
                screen = RoutesTest.open(next);
                print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
            }
        }
    }

    private static View find(View view, String name) {
        // Because && binds tighter than ||, a view matches by its id's entry name, such as
        // "pokego", or by text exactly equal to the name. Ids of zero or less, including
        // View.NO_ID, skip the resource lookup, which would otherwise throw. The search is
        // depth-first and returns the first match in child order.
        if (view.getId() > 0 && name.equals(view.getResources().getResourceEntryName(view.getId()))
                || view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    private static void print(String title, View view) {
        System.out.println("== " + title);
        printTexts(view);
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any of its ancestors is not visible, so hidden texts
        // are left out.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  [" + ((TextView) view).getText() + "]");
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}

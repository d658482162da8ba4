/*
 * Checks that the start screen loads no banner until the consent form is answered, and that the
 * answer shapes the banner request. A non-personalized answer adds an AdMobAdapter extras bundle
 * with npa set to "1", and a personalized one adds no bundle at all.
 */
package com.weldevio.pokecoins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    // First tap: the menu, the interstitial and the consent form; second tap: the banner as chosen
    private static AdRequest bannerRequestAfterChoosing(int consentButton) throws Exception {
        MainActivity main = (MainActivity) RoutesTest.start(MainActivity.class);
        AdView banner = main.findViewById(R.id.googlebanner);
        assertEquals(menuactivity.class, RoutesTest.tap(main, R.id.pokego).getClass());
        // One entry under this tag means one interstitial was shown, because the InterstitialAd
        // stub logs under it on each show().
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        assertNull(banner.getAdRequest());

        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        form.getButton(consentButton).performClick();
        // Drains what the click queued on the main looper, so the choice has been handled before
        // the second tap.
        shadowOf(Looper.getMainLooper()).idle();
        RoutesTest.tap(main, R.id.pokego);
        return banner.getAdRequest();
    }

    @Test
    public void nonPersonalizedChoiceAsksForNonPersonalizedBanner() throws Exception {
        AdRequest request = bannerRequestAfterChoosing(AlertDialog.BUTTON_NEGATIVE);
        assertEquals("1", request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void personalizedChoiceAsksForPlainBanner() throws Exception {
        AdRequest request = bannerRequestAfterChoosing(AlertDialog.BUTTON_POSITIVE);
        assertNull(request.getNetworkExtrasBundle(AdMobAdapter.class));
    }
}

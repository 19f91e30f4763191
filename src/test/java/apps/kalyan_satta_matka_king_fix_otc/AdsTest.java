/*
 * Checks the ad glue in three states: ads on with nothing loaded, ads on with a loaded ad played
 * by a subclass that captures its listeners, and ads off. The base class resets AdsUnit's statics
 * to ads off before each test, so each test sets them before it starts MainActivity. Admob's
 * showIntCall and showRewCall are then driven with a counting callback, and the test asserts how
 * many times that callback ran.
 */
package apps.kalyan_satta_matka_king_fix_otc;

import static apps.kalyan_satta_matka_king_fix_otc.Harness.item;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import apps.kalyan_satta_matka_king_fix_otc.ads.Admob;
import apps.kalyan_satta_matka_king_fix_otc.ads.AdsUnit;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class AdsTest extends AppTest {

    /** A rewarded ad handed to the app as loaded; keeps the listeners the app gives it. */
    static class HeldRewardedAd extends RewardedAd {
        /**
         * This is set only when the app calls show, which lets the test fire the reward by hand
         * afterwards.
         */
        OnUserEarnedRewardListener reward;
        FullScreenContentCallback screen;

        @Override
        public void show(Activity activity, OnUserEarnedRewardListener listener) {
            reward = listener;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            screen = callback;
        }
    }

    /** An interstitial handed to the app as loaded; keeps the callback the app gives it. */
    static class HeldInterstitialAd extends InterstitialAd {
        FullScreenContentCallback screen;

        @Override
        public void show(Activity activity) {
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            screen = callback;
        }
    }

    @Test
    public void withNoAdLoadedTheCallersFallbacksRun() {
        AdsUnit.isAds = true;
        MainActivity main = startMain();
        // With ads on, the banner holder gets an AdView as its first child even though no ad has
        // loaded.
        LinearLayout banner = main.findViewById(R.id.banner);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertNull(AdsUnit.mInterstitialAd);
        assertNull(AdsUnit.rewardedAd);

        RecyclerView results = loaded("results", main.findViewById(R.id.recycler_result));
        // Binding position 2 of the results list gives an ad row, and with no native ad loaded it
        // must show the no-ad view and hide the native frame.
        View adRow = item(results, 2);
        // This lets any work that the binding posted to the main looper run before the
        // visibilities are read.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, adRow.findViewById(R.id.rlNoadView).getVisibility());
        assertEquals(View.GONE, adRow.findViewById(R.id.native_frame).getVisibility());

        AtomicInteger done = new AtomicInteger();
        // With no interstitial loaded, the callback runs at once, which takes the count from 0 to
        // 1.
        new Admob(done::incrementAndGet).showIntCall(main);
        assertEquals(1, done.get());
        // With no rewarded ad loaded, the caller only sees a toast and the callback does not run,
        // so the count stays at 1.
        new Admob(done::incrementAndGet).showRewCall(main);
        assertEquals("Try in few seconds", ShadowToast.getTextOfLatestToast());
        assertEquals(1, done.get());
    }

    @Test
    public void aLoadedAdRunsTheCallbackOnceForEachShowing() {
        AdsUnit.isAds = true;
        MainActivity main = startMain();
        HeldRewardedAd ad = new HeldRewardedAd();
        AdsUnit.rewardedAd = ad;
        AtomicInteger done = new AtomicInteger();

        new Admob(done::incrementAndGet).showRewCall(main);
        // Firing the reward runs the callback and clears the static ad so it is not shown twice. A
        // later dismissal must not run the callback again.
        ad.reward.onUserEarnedReward(null);
        assertEquals(1, done.get());
        assertNull(AdsUnit.rewardedAd);
        ad.screen.onAdDismissedFullScreenContent();
        assertEquals("closing a rewarded ad after its reward", 1, done.get());

        HeldInterstitialAd inter = new HeldInterstitialAd();
        AdsUnit.mInterstitialAd = inter;
        new Admob(done::incrementAndGet).showIntCall(main);
        // A failure to show counts as the end of the showing, so the callback runs and the count
        // goes from 1 to 2.
        inter.screen.onAdFailedToShowFullScreenContent(new AdError(0, "not shown"));
        assertEquals("an interstitial that fails to show", 2, done.get());
    }

    @Test
    public void withAdsOffNothingLoadsAndCallbacksRunAtOnce() {
        // The base class leaves ads off, so no banner view is added and both calls run the
        // callback straight away.
        MainActivity main = startMain();
        assertEquals(0, ((LinearLayout) main.findViewById(R.id.banner)).getChildCount());
        AtomicInteger done = new AtomicInteger();
        new Admob(done::incrementAndGet).showIntCall(main);
        new Admob(done::incrementAndGet).showRewCall(main);
        assertEquals(2, done.get());
    }
}

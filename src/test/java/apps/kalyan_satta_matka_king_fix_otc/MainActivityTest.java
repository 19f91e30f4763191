/*
 * Drives MainActivity under Robolectric against the backend replacement. It checks that the pager
 * and bottom bar stay in step and that interstitials show on first page visits and on a timer. It
 * also checks that starting asks for the notification permission and that the drawer opens, closes
 * and switches pages. Finally it checks that the drawer's about, privacy, share and rate rows
 * start the expected intents. Drawer slides are advanced by hand with settle, and each started
 * activity is read from Robolectric's record through the base class.
 */
package apps.kalyan_satta_matka_king_fix_otc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import apps.kalyan_satta_matka_king_fix_otc.activity.AboutActivity;
import apps.kalyan_satta_matka_king_fix_otc.ads.AdsUnit;
import apps.kalyan_satta_matka_king_fix_otc.api.Keys;
import apps.kalyan_satta_matka_king_fix_otc.frags.LuckyFrag;
import apps.kalyan_satta_matka_king_fix_otc.frags.MonthlyFrag;
import apps.kalyan_satta_matka_king_fix_otc.frags.ResultFrag;
import apps.kalyan_satta_matka_king_fix_otc.frags.SingleFrag;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

public class MainActivityTest extends AppTest {

    /** An interstitial handed to the app as loaded; counts its showings. */
    static class CountedInterstitial extends InterstitialAd {
        /**
         * Incremented by every show call, so the test can compare it with the visits that should
         * bring up an ad.
         */
        int shown;
        /**
         * Kept because show does nothing here, which leaves the test to dismiss the ad itself.
         */
        FullScreenContentCallback callback;

        @Override
        public void show(android.app.Activity activity) {
            shown++;
        }

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }
    }

    /** Runs the drawer's slide to its end; Robolectric draws no frames, which would drive it. */
    private static void settle(DrawerLayout drawer) {
        // Sixty steps of 16 ms add up to about a second of main-looper time, enough for a slide to
        // finish. computeScroll advances the drawer's animation on each step.
        for (int frame = 0; frame < 60; frame++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    @Test
    public void fourPagesKeptInStepWithTheBottomBar() {
        MainActivity main = startMain();
        ViewPager pager = main.findViewById(R.id.fragment_container);
        BottomNavigationView bar = main.findViewById(R.id.bottom_nav);

        assertEquals(4, pager.getAdapter().getCount());
        String[] titles = {"Game Result", "Lucky Number", "Single Jodi", "Monthly Chart"};
        Class<?>[] pages = {ResultFrag.class, LuckyFrag.class, SingleFrag.class, MonthlyFrag.class};
        int[] items = {R.id.bottom_result, R.id.bottom_lucky, R.id.bottom_single, R.id.bottom_monthly};
        // Index i ties together the pager title, the fragment class held by the manager and the
        // bottom-bar item title, so all three must agree for each page.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
            assertEquals(pages[i], main.getSupportFragmentManager().getFragments().get(i).getClass());
            assertEquals(titles[i], bar.getMenu().findItem(items[i]).getTitle());
        }

        // Both directions are checked: a bar selection moves the pager, and a pager move selects
        // the bar item.
        bar.setSelectedItemId(R.id.bottom_single);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(3);
        assertEquals(R.id.bottom_monthly, bar.getSelectedItemId());
        pager.setCurrentItem(0);
        assertEquals(R.id.bottom_result, bar.getSelectedItemId());
    }

    @Test
    public void interstitialOnFirstVisitOfPagesOneToThreeAndTenSecondsAfterStart() {
        AdsUnit.isAds = true;
        MainActivity main = startMain();
        CountedInterstitial ad = new CountedInterstitial();
        AdsUnit.mInterstitialAd = ad;
        ViewPager pager = main.findViewById(R.id.fragment_container);

        // The visits run 1, 0, 1, 2, 0, 3, 2. The first visits to pages 1, 2 and 3 each show the
        // ad, while page 0 and the revisits do not, which gives 3 showings. The ad stays loaded
        // because show never dismisses it.
        for (int page : new int[]{1, 0, 1, 2, 0, 3, 2}) pager.setCurrentItem(page);
        assertEquals(3, ad.shown);
        // Ten seconds of main-looper time fire the timed showing that was set up at start, which
        // makes four.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertEquals(4, ad.shown);

        // After the ad is dismissed, the app must clear the static field so the same interstitial
        // cannot be shown again.
        ad.callback.onAdDismissedFullScreenContent();
        assertEquals("a shown interstitial is not used again", null, AdsUnit.mInterstitialAd);
    }

    @Test
    public void startAsksToPostNotifications() {
        MainActivity main = startMain();
        // Robolectric records the permission request made during setup, and its first entry must
        // be POST_NOTIFICATIONS.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void openNavTogglesTheDrawerAndBackClosesItFirst() {
        MainActivity main = startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The same button opens a closed drawer and closes an open one, and each change needs
        // settle before it is checked.
        main.findViewById(R.id.openNav).performClick();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.findViewById(R.id.openNav).performClick();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // The drawer is opened without animation. The first back press must then only close the
        // drawer and leave the activity running, and only the second press finishes it.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void drawerRowsSwitchThePageAndCloseTheDrawer() {
        MainActivity main = startMain();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        ViewPager pager = main.findViewById(R.id.fragment_container);
        // The rows are listed from chart to result, so row i must land on page 3 - i.
        int[] rows = {R.id.nav_chart, R.id.nav_single, R.id.nav_lucky, R.id.nav_result};
        for (int i = 0; i < 4; i++) {
            // The drawer is reopened instantly before each tap, so every row is tapped while the
            // drawer is open and must both switch the page and close it.
            drawer.openDrawer(GravityCompat.START, false);
            main.findViewById(rows[i]).performClick();
            settle(drawer);
            assertEquals(3 - i, pager.getCurrentItem());
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        }
    }

    @Test
    public void aboutOpensAboutActivityWithTitleVersionAndBack() {
        MainActivity main = startMain();
        main.findViewById(R.id.nav_about).performClick();
        Intent about = started(main);
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());

        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class, about).setup().get();
        assertEquals("About", ((TextView) screen.findViewById(R.id.tool_title)).getText().toString());
        // Only checks that the text contains 1.0, so any prefix such as "Version " still passes.
        assertTrue(((TextView) screen.findViewById(R.id.app_version)).getText().toString().contains("1.0"));
        screen.findViewById(R.id.tool_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void privacyShareAndRateOpenTheirTargets() {
        MainActivity main = startMain();
        main.findViewById(R.id.nav_policy).performClick();
        // The base class set Keys.privacy from the data file's settings, so this checks that the
        // row opens exactly that address.
        assertEquals(Keys.privacy, started(main).getData().toString());

        main.findViewById(R.id.nav_share).performClick();
        // Sharing goes through a chooser, so the send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent share = started(main).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(main.getString(R.string.app_name)));

        String pkg = main.getPackageName();
        main.findViewById(R.id.nav_rate).performClick();
        // While Robolectric does not check that started activities resolve, the store's market
        // link counts as started.
        assertEquals("market://details?id=" + pkg, started(main).getData().toString());

        // With no store app, the web store page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // After checkActivities(true), an intent that no activity resolves cannot be started, so
        // the market link fails. Only this web intent, given a fake browser to resolve to, can
        // then be the one recorded.
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + pkg));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        main.findViewById(R.id.nav_rate).performClick();
        assertEquals(web.getData(), started(main).getData());
    }
}

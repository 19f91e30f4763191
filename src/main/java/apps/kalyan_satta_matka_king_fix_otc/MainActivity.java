/*
 * Main screen that hosts four content pages in a ViewPager and keeps them in step with a bottom
 * navigation bar and a side drawer. onCreate builds the pages and the drawer, then calls the Admob
 * loaders and IAU. It also subscribes to a Firebase messaging topic, asks for notification
 * permission and schedules a delayed Admob.showInt call. Each path that changes page goes through
 * pager.setCurrentItem, so the one page listener handles the bottom bar and the per-page
 * Admob.showInt calls. onStop cancels the delayed call.
 */
package apps.kalyan_satta_matka_king_fix_otc;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import apps.kalyan_satta_matka_king_fix_otc.activity.AboutActivity;
import apps.kalyan_satta_matka_king_fix_otc.adapter.TabAdapter;
import apps.kalyan_satta_matka_king_fix_otc.ads.Admob;
import apps.kalyan_satta_matka_king_fix_otc.api.Keys;
import apps.kalyan_satta_matka_king_fix_otc.frags.LuckyFrag;
import apps.kalyan_satta_matka_king_fix_otc.frags.MonthlyFrag;
import apps.kalyan_satta_matka_king_fix_otc.frags.ResultFrag;
import apps.kalyan_satta_matka_king_fix_otc.frags.SingleFrag;
import apps.kalyan_satta_matka_king_fix_otc.helper.Helper;
import apps.kalyan_satta_matka_king_fix_otc.helper.IAU;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

public class MainActivity extends AppCompatActivity {


    BottomNavigationView bottomNavigationView;
    /**
     * Each flag starts true and is set false the first time its page is selected, so Admob.showInt
     * runs at most once per page for each activity instance; page 0 has no flag and never triggers
     * it.
     */
    boolean isLucky = true, isSingle = true, isChart = true;
    DrawerLayout drawerLayout;
    NavigationView nav;
    ViewPager pager;
    /**
     * Created in onCreate and cleared in onStop, which is the only place the pending runnable is
     * cancelled.
     */
    Handler handler;
    Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_drawer);
        setFrags();
        sideBar();
        Admob.loadInterAds(this);
        Admob.loadRew(this);
        new IAU(this);
        // Initialization and the topic subscription are wrapped so that an exception here is only
        // logged and the rest of onCreate still runs.
        try {
            FirebaseApp.initializeApp(getApplicationContext());
            FirebaseMessaging.getInstance().subscribeToTopic("chikuai");
        }catch (Exception e){
            Log.d("checkfirebaseerror",
                    "extraSetup: "+e.toString());
        }
        Admob.setBanner(this,findViewById(R.id.banner));
        notiPerm();
 runnable = () -> {

            runOnUiThread(() -> {

                Admob.showInt(MainActivity.this);

            });
        };
        handler = new Handler();
        // 1000 * 10 gives 10,000 ms, so the runnable fires ten seconds after onCreate unless
        // onStop removes it first.
        handler.postDelayed(runnable, 1000 * 10);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A second onStop, after the activity is restarted without a new onCreate, finds handler
        // null and throws; the empty catch swallows it. Nothing re-posts the runnable after a
        // restart.
        try {
            handler.removeCallbacks(runnable);
            handler = null;
            runnable = null;
        }catch (Exception e){

        }
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
     * request; code 101 is passed, and this class does not override a result callback.
     */
    private void notiPerm() {
        if (Build.VERSION.SDK_INT >= 33) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        }
    }

    private void setFrags() {
        BottomNavigationView bottomNavigationView = findViewById(R.id.bottom_nav);
        pager = findViewById(R.id.fragment_container);

        // The order of addFragment calls fixes the page indexes 0 to 3 that every switch and
        // setCurrentItem call below depends on; reordering them requires updating all of those.
        TabAdapter fragmentAdapter = new TabAdapter(getSupportFragmentManager());

        fragmentAdapter.addFragment(new ResultFrag(), "Game Result");
        fragmentAdapter.addFragment(new LuckyFrag(), "Lucky Number");
        fragmentAdapter.addFragment(new SingleFrag(), "Single Jodi");
        fragmentAdapter.addFragment(new MonthlyFrag(), "Monthly Chart");

        pager.setAdapter(fragmentAdapter);

        // Keeps the bottom bar on the shown page. Selecting the bar item fires the item listener
        // below, which calls setCurrentItem with the index that is already current.
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Example: swiping to index 2 selects bottom_single; if isSingle is still true, it
                // calls Admob.showInt and clears the flag.
                switch (i) {
                    case 0:
                        bottomNavigationView.setSelectedItemId(R.id.bottom_result);
                        break;
                    case 1:
                        bottomNavigationView.setSelectedItemId(R.id.bottom_lucky);
                        if (isLucky) {
                            Admob.showInt(MainActivity.this);
                            isLucky=false;
                        }
                        break;
                    case 2:
                        bottomNavigationView.setSelectedItemId(R.id.bottom_single);
                        if (isSingle) {
                            Admob.showInt(MainActivity.this);
                            isSingle=false;
                        }
                        break;
                    case 3:
                        bottomNavigationView.setSelectedItemId(R.id.bottom_monthly);
                        if (isChart) {
                            Admob.showInt(MainActivity.this);
                            isChart=false;
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Returning true lets the bottom bar show the tapped item as selected; the page change
        // then reaches the page listener above.
        bottomNavigationView.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {

                case R.id.bottom_result:

                    pager.setCurrentItem(0);
                    break;

                case R.id.bottom_lucky:
                    pager.setCurrentItem(1);
                    break;

                case R.id.bottom_single:
                    pager.setCurrentItem(2);
                    break;
                case R.id.bottom_monthly:
                    pager.setCurrentItem(3);
                    break;

            }
            return true;
        });
        // Starts on the results page, with the bar and the pager set to the same index.
        bottomNavigationView.setSelectedItemId(R.id.bottom_result);
        pager.setCurrentItem(0);
        // With four pages, a limit of 4 keeps every page's fragment alive instead of destroying
        // pages that are far from the current one.
        pager.setOffscreenPageLimit(4);

    }

    /**
     * Wires each drawer row to its action; every action ends with closeNav so the drawer does not
     * stay over the new screen.
     */
    private void sideBar() {

        nav = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.drawer_layout);


        LinearLayout about = findViewById(R.id.nav_about);
        LinearLayout policy = findViewById(R.id.nav_policy);
        LinearLayout share = findViewById(R.id.nav_share);
        LinearLayout rate = findViewById(R.id.nav_rate);
        LinearLayout result = findViewById(R.id.nav_result);
        LinearLayout lucky = findViewById(R.id.nav_lucky);
        LinearLayout single = findViewById(R.id.nav_single);
        LinearLayout chart = findViewById(R.id.nav_chart);

        about.setOnClickListener(v -> {
            startActivity(new Intent(MainActivity.this, AboutActivity.class));
            closeNav();
        });
        policy.setOnClickListener(view -> {
            Helper.openLink(Keys.privacy, this);
            closeNav();
        });

        share.setOnClickListener(v -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // The shared text is built from the app name resource and the store listing address
            // for getPackageName(), so it follows the installed package.
            shareIntent.putExtra(Intent.EXTRA_TEXT, "Hey buddy! Download " + "*" + getString(R.string.app_name) + "App*" + " get Daily Single Jodi and Results. :\n\n https://play.google.com/store/apps/details?id=" + this.getPackageName());
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
            startActivity(Intent.createChooser(shareIntent, "Share App"));
            closeNav();
        });

        rate.setOnClickListener(v -> {
            final String appPackageName = this.getPackageName();
            // Tries the market: scheme first; if no activity can handle it,
            // ActivityNotFoundException is thrown, and the web listing address is opened instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
            }
            closeNav();
        });

        // The page rows go through setCurrentItem, so the page listener still updates the bottom
        // bar and may call Admob.showInt.
        result.setOnClickListener(v -> {
            pager.setCurrentItem(0);
            closeNav();
        });
        lucky.setOnClickListener(v -> {
            pager.setCurrentItem(1);
            closeNav();
        });
        single.setOnClickListener(v -> {
            pager.setCurrentItem(2);
            closeNav();
        });
        chart.setOnClickListener(v -> {
            pager.setCurrentItem(3);
            closeNav();
        });


        ImageView openNav = findViewById(R.id.openNav);
        openNav.setOnClickListener(v -> {

            // Toggles the start-side drawer: it closes the drawer if it is open and opens it
            // otherwise.
            if (drawerLayout != null) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }

        });

    }

    /**
     * Closes the drawer only when the nav view is open, so calling this from any drawer row is
     * harmless when it is already closed.
     */
    private void closeNav() {
        if (drawerLayout.isDrawerOpen(nav)) {
            drawerLayout.closeDrawer(nav);
        }
    }

    @Override
    public void onBackPressed() {
        // While finishing, back goes straight to the default handling. Otherwise an open drawer is
        // closed first, and the activity is left only when the drawer is already closed.
        if (isFinishing()) {
            super.onBackPressed();
        } else {
            if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                super.onBackPressed();
            }
        }
    }
}

/*
 * Prints what each main screen shows when the app runs against the backend replacement, without
 * asserting anything. It waits for the splash's snackbar, then starts MainActivity directly and
 * walks its four lists through Harness. Harness waits until each adapter has rows and binds every
 * row to read its visible texts.
 */
package apps.kalyan_satta_matka_king_fix_otc;

import static apps.kalyan_satta_matka_king_fix_otc.Harness.loaded;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.rows;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.snackbar;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.waitFor;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.smarteist.autoimageslider.SliderView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the app under Robolectric against the backend replacement. The
 * launcher's SplashActivity meets the licence check and is refused; MainActivity is then opened
 * behind the check, with the Keys the splash stored before it, and each page is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {

    @Test
    public void run() {
        System.out.println("Backend replacement: " + Harness.BASE);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // The splash answers from another thread, so the looper is run until a snackbar text
        // exists, with a 15-second limit.
        waitFor("the splash's answer", () -> snackbar(splash) != null);
        System.out.println("Splash: " + snackbar(splash));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        page("Game Result", main.findViewById(R.id.recycler_result));
        SliderView slider = main.findViewById(R.id.image_slider);
        waitFor("the slider", () -> slider.getVisibility() == View.VISIBLE);
        System.out.println("  slider pages: " + slider.getAdapter().getCount());
        page("Lucky Number", main.findViewById(R.id.recycler));
        page("Single Jodi", main.findViewById(R.id.recycler_single));
        Spinner months = main.findViewById(R.id.spinner_months_filter);
        // The months spinner is read only after the chart list has loaded rows.
        page("Monthly Chart", main.findViewById(R.id.recycler_monthly_chart));
        System.out.println("  months: " + months.getAdapter().getCount() + ", showing " + months.getSelectedItem());
    }

    /**
     * Fails if the list gets no rows within Harness's limit. Otherwise it prints one indented line
     * per row, with that row's visible texts joined by " | ".
     */
    private static void page(String title, RecyclerView list) {
        System.out.println(title + ":");
        for (String row : rows(loaded(title, list))) System.out.println("  " + row);
    }
}

/*
 * Checks the monthly chart screen of the main activity against the harness JSON data. It covers
 * the month spinner's titles, the chart rows each month renders, the toasts when the month list is
 * empty or a chart request fails, and pinch zoom on the chart list. Expected text is built from
 * the data by expected and compared with the list's rendered rows joined by shown, so both must
 * use the same row format.
 */
package apps.kalyan_satta_matka_king_fix_otc;

import static apps.kalyan_satta_matka_king_fix_otc.Harness.answering;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.loaded;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.rows;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import apps.kalyan_satta_matka_king_fix_otc.api.Const;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

public class MonthlyTest extends AppTest {

    /** The charts as shown: per chart its title, then its rows of seven cells. */
    private static String expected(JSONObject month) throws Exception {
        StringBuilder out = new StringBuilder();
        JSONArray charts = month.getJSONArray("charts");
        for (int c = 0; c < charts.length(); c++) {
            JSONArray rows = charts.getJSONObject(c).getJSONArray("rows");
            out.append(charts.getJSONObject(c).getString("title"));
            // Every chart always yields six rows: rows past the data's count become seven '*'
            // cells, so a chart with four data rows ends in two all-placeholder rows.
            for (int r = 0; r < 6; r++) {
                // The first row follows the title after ' | ' and later rows are joined by ' / ',
                // e.g. title T gives 'T | a | ... | g / h | ...'.
                out.append(r == 0 ? " | " : " / ");
                for (String cell : new String[]{"one", "two", "three", "four", "five", "six", "seven"}) {
                    // Cells are joined by ' | ' except after 'seven', so no row ends with a
                    // separator.
                    out.append(r < rows.length() ? rows.getJSONObject(r).getString(cell) : "*").append(cell.equals("seven") ? "" : " | ");
                }
            }
            out.append('\n');
        }
        return out.toString();
    }

    private static String shown(RecyclerView charts) {
        // Harness.rows gives one string per rendered item; joining with newlines and adding a
        // final one matches expected's one line per chart.
        return String.join("\n", rows(charts)) + "\n";
    }

    @Test
    public void monthsInTheSpinnerAndEachMonthsChartsWithPlaceholderRows() throws Exception {
        MainActivity main = startMain();
        Spinner months = main.findViewById(R.id.spinner_months_filter);
        RecyclerView charts = loaded("the charts", main.findViewById(R.id.recycler_monthly_chart));
        JSONArray data = Harness.data().getJSONArray("months");

        // The spinner lists every month of the data by title, in the data's order.
        assertEquals(data.length(), months.getAdapter().getCount());
        for (int i = 0; i < data.length(); i++) assertEquals(data.getJSONObject(i).getString("title"), months.getAdapter().getItem(i));
        // Before any selection is made, the first month's charts are the ones shown.
        assertEquals(expected(data.getJSONObject(0)), shown(charts));

        months.setSelection(1);
        String second = expected(data.getJSONObject(1));
        // Guards the data itself: the second month must have a chart with fewer than six rows, or
        // the placeholder path would go untested.
        assertTrue("the data holds a month with fewer than six rows", second.contains("* | * | * | * | * | * | *"));
        // Selecting a month loads its charts asynchronously, so the test polls until the rendered
        // text matches instead of comparing at once.
        waitFor("the other month", () -> shown(charts).equals(second));
        // Once the new month is shown, its loader is hidden.
        assertEquals(View.GONE, main.findViewById(R.id.loader_month_chart).getVisibility());
    }

    @Test
    public void noMonthsOrAFailedChartToast() throws Exception {
        String months = Const.month_filter;
        // An empty filter array makes the activity toast 'Data Not Available' and hide the loader.
        Const.month_filter = answering(200, "{\"filter\":[]}".getBytes(), new AtomicInteger());
        MainActivity main = startMain();
        waitFor("the toast", () -> "Data Not Available".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, main.findViewById(R.id.loader_month_chart).getVisibility());

        // The real month list is put back, so a month is chosen and its chart request reaches the
        // answering server, which replies 500 with an empty body.
        Const.month_filter = months;
        Const.month_chart = answering(500, new byte[0], new AtomicInteger()) + "?type=chart";
        startMain();
        waitFor("the toast", () -> "Unable To Fetch Chart".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pinchZoomsTheChartList() {
        RecyclerView charts = startMain().findViewById(R.id.recycler_monthly_chart);
        long t = SystemClock.uptimeMillis();
        // Finger 0 goes down, then finger 1 at pointer index 1, with the index shifted into the
        // action bits; then ten moves of 10 ms each spread the fingers 40 px further per step.
        charts.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_DOWN, 1, 0));
        charts.dispatchTouchEvent(pinch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 0));
        for (int step = 1; step <= 10; step++) charts.dispatchTouchEvent(pinch(t + step * 10, MotionEvent.ACTION_MOVE, 2, step * 40));

        // Finger distance grows from 200 px to 600 px, a threefold pinch, which the asserts below
        // compare with the list's zoom.
        float[] scale = new float[1];
        // Shadow views skip real drawing unless this flag is set; with it, the list's own draw
        // runs and calls Canvas.scale, which the anonymous canvas records. The finally resets it
        // so other tests keep the default.
        ShadowView.setUseRealDrawTraversals(true);
        try {
            charts.draw(new Canvas() {
                @Override
                public void scale(float sx, float sy) {
                    // Keeps only the horizontal factor of the last scale call.
                    scale[0] = sx;
                }
            });
        } finally {
            ShadowView.setUseRealDrawTraversals(false);
        }
        // The zoom must exceed 1 and stay at most 3.
        assertTrue("zoomed in: " + scale[0], scale[0] > 1f);
        assertTrue("bounded: " + scale[0], scale[0] <= 3f);
    }

    /** Two fingers on a line, moved apart by spread pixels. */
    private static MotionEvent pinch(long time, int action, int fingers, int spread) {
        MotionEvent.PointerProperties[] ids = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            ids[i] = new MotionEvent.PointerProperties();
            ids[i].id = i;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = 150;
            // Finger 0 starts at y 100 and moves up, finger 1 at y 300 and moves down, each by
            // half the spread, so their distance is 200 + spread; e.g. spread 40 puts them at 80
            // and 320.
            at[i].y = i == 0 ? 100 - spread / 2f : 300 + spread / 2f;
        }
        // Down time and event time are equal; the trailing arguments set meta state 0, precision 1
        // on both axes, device 0, edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(time, time, action, fingers, ids, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }
}

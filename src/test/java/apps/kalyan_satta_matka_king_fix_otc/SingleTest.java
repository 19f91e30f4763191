/*
 * Drives the single cards of the main activity against the harness data: layout, colours and text
 * per card, an ad row when ads are on, and what a tap does for each kind of timer. A positive
 * timer shows a countdown dialog and opens the card when it ends, and cancelling the dialog leaves
 * the card locked. A '0' timer opens at once with ads off but asks to wait with ads on, and a
 * non-numeric timer toasts 'Coming Soon...'.
 */
package apps.kalyan_satta_matka_king_fix_otc;

import static apps.kalyan_satta_matka_king_fix_otc.Harness.item;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.loaded;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import apps.kalyan_satta_matka_king_fix_otc.ads.AdsUnit;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class SingleTest extends AppTest {

    private static RecyclerView singles() {
        return loaded("the cards", startMain().findViewById(R.id.recycler_single));
    }

    /** Position of the first card whose timer is of that kind (with ads off, as in the data). */
    private static int first(Predicate<String> timer) throws Exception {
        JSONArray data = Harness.data().getJSONArray("singles");
        // The loop has no bound: if no timer matches, getJSONObject throws past the array's end
        // and the test fails, so the data must hold each kind a test looks for.
        for (int i = 0; ; i++) if (timer.test(data.getJSONObject(i).getString("timer"))) return i;
    }

    /**
     * Digits only, with no sign or leading zero, e.g. '15' matches while '0', '05' and '-3' do
     * not.
     */
    private static final Predicate<String> POSITIVE = timer -> timer.matches("[1-9][0-9]*");

    private static boolean open(View card) {
        return card.findViewById(R.id.item_single_lock).getVisibility() == View.GONE
                && card.findViewById(R.id.item_single_result).getVisibility() == View.VISIBLE;
    }

    @Test
    public void cardsInAStaggeredGridColouredFromTheData() throws Exception {
        RecyclerView list = singles();
        assertTrue(list.getLayoutManager() instanceof StaggeredGridLayoutManager);
        JSONArray data = Harness.data().getJSONArray("singles");
        List<String> rows = rows(list);
        assertEquals(data.length(), rows.size());
        for (int i = 0; i < data.length(); i++) {
            JSONObject single = data.getJSONObject(i);
            assertTrue(rows.get(i), rows.get(i).startsWith(single.getString("title") + " | " + single.getString("msg")));
            View card = item(list, i);
            // Every card starts locked.
            assertFalse(open(card));
            // bg sets the card background and color the message text, both parsed with
            // Color.parseColor.
            assertEquals(Color.parseColor(single.getString("bg")), ((ColorDrawable) card.getBackground()).getColor());
            assertEquals(Color.parseColor(single.getString("color")), ((TextView) card.findViewById(R.id.item_single_msg)).getCurrentTextColor());
            assertEquals(single.getString("number"), ((TextView) card.findViewById(R.id.item_single_number)).getText().toString());
        }
    }

    @Test
    public void adRowBeforeTheFifthCardSpansTheGrid() {
        AdsUnit.isAds = true;
        RecyclerView list = singles();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // With ads on, position 4 alone is an ad, so it comes before the fifth card.
            assertEquals("row " + i, i == 4, list.getAdapter().getItemViewType(i) == AdsUnit.AD_TYPE);
        }
        View ad = item(list, 4);
        // The ad row's grid layout params span every column.
        assertTrue(((StaggeredGridLayoutManager.LayoutParams) ad.getLayoutParams()).isFullSpan());
    }

    @Test
    public void positiveTimerCountsDownThenOpensAndAnOpenCardSaysSo() throws Exception {
        int position = first(POSITIVE);
        View card = item(singles(), position);
        card.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        String timer = ((TextView) dialog.findViewById(R.id.dialog_progress_text)).getText().toString();
        assertEquals(Harness.data().getJSONArray("singles").getJSONObject(position).getString("timer"), timer);

        // The looper first runs half a second short of the timer, e.g. 14.5 s for '15', and the
        // card is still locked; one more second passes the end, so the card opens and the dialog
        // closes.
        ShadowLooper.idleMainLooper(Integer.parseInt(timer) * 1000L - 500, TimeUnit.MILLISECONDS);
        assertFalse(open(card));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(open(card));
        assertFalse(dialog.isShowing());

        card.performClick();
        // A second tap on an opened card only toasts.
        assertEquals("Already Opened", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledCountdownLeavesTheCardLocked() throws Exception {
        View card = item(singles(), first(POSITIVE));
        card.performClick();
        ShadowDialog.getLatestDialog().cancel();
        // A full minute of looper time passes after the cancel without the card opening.
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        assertFalse(open(card));
    }

    @Test
    public void zeroTimerGoesThroughTheRewardedAdAndOtherTimersAreComingSoon() throws Exception {
        RecyclerView list = singles();
        View zero = item(list, first("0"::equals));
        zero.performClick();
        assertTrue("ads off: opens at once", open(zero));

        // Ads are turned on after the list was built; the next tap on a '0' card toasts instead of
        // opening it.
        AdsUnit.isAds = true;
        View again = item(list, first("0"::equals));
        again.performClick();
        assertEquals("Try in few seconds", ShadowToast.getTextOfLatestToast());
        assertFalse(open(again));

        // Any timer that is not an optional minus followed by digits, such as a word, counts as
        // coming soon; negative numbers are never picked here.
        View soon = item(list, first(timer -> !timer.matches("-?[0-9]+")));
        soon.performClick();
        assertEquals("Coming Soon...", ShadowToast.getTextOfLatestToast());
        assertFalse(open(soon));
    }
}

/*
 * Checks the Lucky Number page and its details screen against the backend's data file. The
 * category rows must match the file's titles in order, a tap must open LuckyDetails for that
 * category, and ad rows must be placed correctly when ads are on. LuckyDetails reads its category
 * from the static Category.category, which the base class clears. Each test therefore either taps
 * a row, sets the category by hand or leaves it empty.
 */
package apps.kalyan_satta_matka_king_fix_otc;

import static apps.kalyan_satta_matka_king_fix_otc.Harness.item;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.loaded;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import apps.kalyan_satta_matka_king_fix_otc.activity.LuckyDetails;
import apps.kalyan_satta_matka_king_fix_otc.ads.AdsUnit;
import apps.kalyan_satta_matka_king_fix_otc.model.Category;

import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LuckyTest extends AppTest {

    @Test
    public void categoryTapOpensItsLuckyDetails() throws Exception {
        MainActivity main = startMain();
        RecyclerView categories = loaded("the list", main.findViewById(R.id.recycler));
        JSONArray data = Harness.data().getJSONArray("categories");
        List<String> rows = rows(categories);
        assertEquals(data.length(), rows.size());
        for (int i = 0; i < data.length(); i++) assertEquals(data.getJSONObject(i).getString("title"), rows.get(i));

        // Tapping the second row stores that category and records a start of LuckyDetails. The
        // recorded intent is then used to build the screen.
        item(categories, 1).performClick();
        Intent details = started(main);
        assertEquals(LuckyDetails.class.getName(), details.getComponent().getClassName());
        LuckyDetails screen = Robolectric.buildActivity(LuckyDetails.class, details).setup().get();
        assertEquals(data.getJSONObject(1).getString("title"), ((TextView) screen.findViewById(R.id.tool_title)).getText().toString());
        JSONArray lucky = data.getJSONObject(1).getJSONArray("lucky");
        List<String> entries = rows(loaded("the list", screen.findViewById(R.id.recycler)));
        assertEquals(lucky.length(), entries.size());
        for (int i = 0; i < lucky.length(); i++) {
            // Each bound entry row shows only its title and message, so the joined text is exactly
            // "title | msg".
            assertEquals(lucky.getJSONObject(i).getString("title") + " | " + lucky.getJSONObject(i).getString("msg"), entries.get(i));
        }
        screen.findViewById(R.id.tool_back).performClick();
        assertTrue(screen.isFinishing());
    }

    /** With ads on, an ad row goes before every fourth entry after the first. */
    private static void adRowsBeforeEveryFourth(RecyclerView list, int entries) {
        // Without a fifth entry no ad row would appear, and the check would prove nothing.
        assertTrue("the data holds a fifth entry", entries > 4);
        // For example, 9 entries give 9 + 8/4 = 11 rows. Ads sit at positions 4 and 9, before
        // entries five and nine, and entry nine is last at position 10, so no ad trails the list.
        assertEquals(entries + (entries - 1) / 4, list.getAdapter().getItemCount());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            assertEquals("row " + i, i % 5 == 4, list.getAdapter().getItemViewType(i) == AdsUnit.AD_TYPE);
        }
    }

    @Test
    public void adRowsInTheCategoriesAndTheDetailsWhenAdsAreOn() throws Exception {
        AdsUnit.isAds = true;
        JSONArray data = Harness.data().getJSONArray("categories");
        adRowsBeforeEveryFourth(loaded("the list", startMain().findViewById(R.id.recycler)), data.length());

        // Only the id is filled in, because the screen here is built without a tap. The check then
        // shows that the entries load from the id alone.
        Category.category = new Category(data.getJSONObject(0).getString("id"), "", "");
        LuckyDetails screen = Robolectric.buildActivity(LuckyDetails.class).setup().get();
        adRowsBeforeEveryFourth(loaded("the list", screen.findViewById(R.id.recycler)), data.getJSONObject(0).getJSONArray("lucky").length());
    }

    @Test
    public void noCategoryClosesWithAToast() {
        // Category.category is still null from the base class, so the screen shows the toast and
        // finishes.
        LuckyDetails screen = Robolectric.buildActivity(LuckyDetails.class).setup().get();
        assertEquals("No Data Available", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}

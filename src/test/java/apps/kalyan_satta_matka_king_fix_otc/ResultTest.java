/*
 * Exercises the main activity's results screen against the harness data. It checks each result
 * row's text and the visibility of its live badge, button and cover, and the ad rows added when
 * ads are on. It also covers the button's bottom sheet, sharing through a chooser, the image
 * slider's paging, link and rebuild after a reattach, the call and WhatsApp shortcuts driven by
 * Keys, Helper.actionLink's prefixes, and the toasts for a malformed or failed answer.
 */
package apps.kalyan_satta_matka_king_fix_otc;

import static apps.kalyan_satta_matka_king_fix_otc.Harness.answering;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.item;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.loaded;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.rows;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apps.kalyan_satta_matka_king_fix_otc.ads.AdsUnit;
import apps.kalyan_satta_matka_king_fix_otc.api.Const;
import apps.kalyan_satta_matka_king_fix_otc.api.Keys;
import apps.kalyan_satta_matka_king_fix_otc.frags.ResultFrag;
import apps.kalyan_satta_matka_king_fix_otc.helper.Helper;

import com.smarteist.autoimageslider.SliderView;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class ResultTest extends AppTest {

    private static RecyclerView results(MainActivity main) {
        // Every test that reads result rows gets the list through Harness.loaded first.
        return loaded("results", main.findViewById(R.id.recycler_result));
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void resultsListedWithBadgeButtonAndCover() throws Exception {
        RecyclerView list = results(startMain());
        JSONArray data = Harness.data().getJSONArray("results");
        List<String> rows = rows(list);

        assertEquals(data.length(), rows.size());
        for (int i = 0; i < data.length(); i++) {
            JSONObject result = data.getJSONObject(i);
            View row = item(list, i);
            assertTrue(rows.get(i), rows.get(i).startsWith(result.getString("title")));
            assertTrue(rows.get(i).contains(result.getString("result")));
            // The flags are matched by substring: any status containing '1', such as '1' or '10',
            // expects the live badge to be visible.
            assertEquals(result.getString("status").contains("1"), shown(row, R.id.item_result_live));
            assertEquals(result.getString("btn_status").contains("1"), shown(row, R.id.item_result_button));
            // A cover longer than five characters shows the left image; five or fewer hide it.
            assertEquals(result.getString("cover").length() > 5, shown(row, R.id.item_result_left));
        }
    }

    @Test
    public void adRowsBeforeTheThirdAndSixthResultWhenAdsAreOn() {
        AdsUnit.isAds = true;
        RecyclerView list = results(startMain());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // With ads on, only positions 2 and 6 are ads: positions 0 and 1 are results, 3 to 5
            // the third to fifth, so the ads come before the third and the sixth result.
            assertEquals("row " + i, i == 2 || i == 6, list.getAdapter().getItemViewType(i) == AdsUnit.AD_TYPE);
        }
    }

    @Test
    public void buttonOpensTheSheetWithDetailsLinkCopyAndClose() throws Exception {
        MainActivity main = startMain();
        View row = item(results(main), 0);
        JSONObject result = Harness.data().getJSONArray("results").getJSONObject(0);
        assertEquals(result.getString("btn_title"), ((TextView) row.findViewById(R.id.item_result_button)).getText().toString());

        // Clicking opens the sheet as the latest dialog; its title, details and link text come
        // from separate fields of the same result.
        row.findViewById(R.id.item_result_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(result.getString("button_open_title"), ((TextView) sheet.findViewById(R.id.warning_title)).getText().toString());
        assertEquals(result.getString("btn_content"), ((TextView) sheet.findViewById(R.id.warning_details)).getText().toString());
        TextView link = sheet.findViewById(R.id.close_warning_link);
        assertEquals(result.getString("button_open_link_title"), link.getText().toString());

        link.performClick();
        // The link opens button_open_link as the started intent's data.
        assertEquals(result.getString("button_open_link"), started(main).getData().toString());
        sheet.findViewById(R.id.copy_warning).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts btn_content, the text shown as the details, on the clipboard as the primary
        // clip's first item.
        assertEquals(result.getString("btn_content"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        sheet.findViewById(R.id.close_warning_btn).performClick();
        assertFalse(sheet.isShowing());

        // A link of "#" is a placeholder and is left out.
        item(results(main), 3).findViewById(R.id.item_result_button).performClick();
        assertFalse(shown(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.close_warning_link));
    }

    @Test
    public void shareGoesThroughTheInterstitialCallToAChooser() throws Exception {
        MainActivity main = startMain();
        JSONObject result = Harness.data().getJSONArray("results").getJSONObject(0);
        item(results(main), 0).findViewById(R.id.item_result_share).performClick();

        Intent chooser = started(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // The chooser wraps the share intent; its text begins with the title, ' Result', a blank
        // line and 'Result : ' with the result, and more may follow.
        assertTrue(text, text.startsWith(result.getString("title") + " Result\n\nResult : " + result.getString("result")));
    }

    @Test
    public void sliderShowsTheImagesCyclesAndOpensALink() throws Exception {
        MainActivity main = startMain();
        SliderView slider = main.findViewById(R.id.image_slider);
        waitFor("the slider", () -> slider.getVisibility() == View.VISIBLE);
        JSONArray data = Harness.data().getJSONArray("slider");
        assertEquals(data.length(), slider.getAdapter().getCount());

        int page = slider.getCurrentItem();
        // The slider advances one page per two seconds of main-looper time; with two images, (page
        // + 1) % 2 is the other page, and the next interval wraps back, e.g. 0 to 1 to 0.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals((page + 1) % 2, slider.getCurrentItem());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(page, slider.getCurrentItem());

        slider.getChildAt(0).performClick();
        // Tapping the first child opens the first slide's link.
        assertEquals(data.getJSONObject(0).getString("link"), started(main).getData().toString());

        Fragment resultPage = main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ResultFrag).findFirst().get();
        // Detaching and reattaching ResultFrag rebuilds its view, so the slider must be filled
        // again in the new view, not only in the old one.
        main.getSupportFragmentManager().beginTransaction().detach(resultPage).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(resultPage).commitNow();
        SliderView again = resultPage.getView().findViewById(R.id.image_slider);
        waitFor("the slider of the page's new view", () -> again.getVisibility() == View.VISIBLE);
        assertEquals(data.length(), again.getAdapter().getCount());
    }

    @Test
    public void callAndWhatsAppShortcutsFollowTheKeys() {
        MainActivity main = startMain();
        main.findViewById(R.id.call).performClick();
        Intent call = started(main);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        // Only the part of Keys.call after the first ':' is dialled, e.g. 'x:123' gives 'tel:123'.
        assertEquals("tel:" + Keys.call.split(":")[1], call.getData().toString());
        main.findViewById(R.id.whatsapp).performClick();
        // The WhatsApp link takes the number after ':' in Keys.whatsapp and a fixed 'Hey...' text.
        assertEquals("https://api.whatsapp.com/send?phone=" + Keys.whatsapp.split(":")[1] + "&text=Hey...",
                started(main).getData().toString());

        // With these key values, both shortcuts are hidden on the next activity start.
        Keys.call = "-";
        Keys.whatsapp = "";
        MainActivity bare = startMain();
        assertEquals(View.GONE, bare.findViewById(R.id.call).getVisibility());
        assertEquals(View.GONE, bare.findViewById(R.id.whatsapp).getVisibility());
    }

    @Test
    public void actionLinkPrefixes() {
        MainActivity main = startMain();
        Helper.actionLink("sms:555", main);
        Intent sms = started(main);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // An 'sms:' link becomes ACTION_SENDTO with an 'smsto:' URI that keeps the rest.
        assertEquals("smsto:555", sms.getData().toString());
        Helper.actionLink("mail:a@example.org", main);
        Intent mail = started(main);
        // A 'mail:' link becomes a bare 'mailto:' URI, with the address passed as the first
        // EXTRA_EMAIL entry.
        assertEquals("mailto:", mail.getData().toString());
        assertEquals("a@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        Helper.actionLink("https://example.org/x", main);
        // Any other link is opened unchanged as the intent's data.
        assertEquals("https://example.org/x", started(main).getData().toString());
    }

    @Test
    public void badAnswerAndServerErrorToast() throws Exception {
        Const.result = answering(200, "{\"result\":[{}]}".getBytes(), new AtomicInteger());
        startMain();
        // A single result object with no fields must toast exactly 'Type Error : '; the 500 answer
        // below must toast exactly 'Server Error : '.
        waitFor("the toast", () -> "Type Error : ".equals(ShadowToast.getTextOfLatestToast()));

        Const.result = answering(500, new byte[0], new AtomicInteger());
        startMain();
        waitFor("the toast", () -> "Server Error : ".equals(ShadowToast.getTextOfLatestToast()));
    }
}

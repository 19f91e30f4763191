/*
 * Launches SplashActivity as the launcher would and checks four outcomes. A refusing licence
 * answer still stores the settings into Keys and shows a snackbar whose action opens
 * Const.dev_link. No network offers the data usage settings, and a malformed answer reports the
 * server down. A failing server is retried before a toast, all through the app's one request
 * queue.
 */
package apps.kalyan_satta_matka_king_fix_otc;

import static apps.kalyan_satta_matka_king_fix_otc.Harness.answering;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.snackbar;
import static apps.kalyan_satta_matka_king_fix_otc.Harness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import apps.kalyan_satta_matka_king_fix_otc.api.Const;
import apps.kalyan_satta_matka_king_fix_otc.api.Keys;

import com.android.volley.NetworkDispatcher;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends AppTest {

    private static SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup takes the activity through create, start and resume, so its start-up work has
        // begun when launch returns.
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static void action(SplashActivity splash) {
        // Taps the action button of the snackbar currently shown, found by the Material library's
        // id.
        splash.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
    }

    @Test
    public void refusedByTheLicenceServerAfterStoringKeys() throws Exception {
        // The keys are cleared first, so the asserts below show that the splash set them from the
        // settings object.
        Keys.privacy = Keys.whatsapp = Keys.call = null;
        SplashActivity splash = launch();
        waitFor("the answer", () -> snackbar(splash) != null);

        assertEquals("Invalid APK Developer..", snackbar(splash));
        JSONObject settings = Harness.data().getJSONObject("settings");
        assertEquals(settings.getString("privacy"), Keys.privacy);
        assertEquals(settings.getString("whatsapp"), Keys.whatsapp);
        assertEquals(settings.getString("phone"), Keys.call);
        // Nothing is launched and the splash stays open, so the refusal stops the app at the
        // splash.
        assertNull("MainActivity stays closed", started(splash));
        assertFalse(splash.isFinishing());

        action(splash);
        assertEquals(Const.dev_link, started(splash).getData().toString());
    }

    @Test
    public void noNetworkOffersTheSettings() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the snackbar is there at once; the test does not wait for a
        // request.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();

        assertEquals("Internet Not Available", snackbar(splash));
        action(splash);
        // The action targets that settings activity by class name.
        assertEquals("com.android.settings.Settings$DataUsageSummaryActivity", started(splash).getComponent().getClassName());
    }

    @Test
    public void badAnswerSaysServerDown() throws Exception {
        // An empty admin array is not a usable answer: the splash reports the server down and
        // opens nothing.
        Const.splashData = answering(200, "{\"admin\":[]}".getBytes(), new AtomicInteger());
        SplashActivity splash = launch();
        waitFor("the answer", () -> snackbar(splash) != null);

        assertTrue(snackbar(splash), snackbar(splash).startsWith("Server Currently Down"));
        assertNull(started(splash));
    }

    @Test
    public void noAnswerRetriesFiveTimesThenGivesUp() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        Const.splashData = answering(500, new byte[0], requests);
        launch();
        // Threads are counted right after launch, before any retry, to compare once the retries
        // end.
        long dispatchers = dispatchers();
        waitFor("the last retry", () -> "Error In Internet Connection".equals(ShadowToast.getTextOfLatestToast()));

        // One first request plus five retries makes six.
        assertEquals(6, requests.get());
        assertEquals("the retries' requests share the app's queue", dispatchers, dispatchers());
    }

    /** Volley's network threads alive in this run. */
    private static long dispatchers() {
        // Counts live threads of Volley's NetworkDispatcher type; a started RequestQueue runs its
        // own, so an unchanged count shows the retries made no new queue.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }
}

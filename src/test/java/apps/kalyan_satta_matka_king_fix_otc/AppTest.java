package apps.kalyan_satta_matka_king_fix_otc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import apps.kalyan_satta_matka_king_fix_otc.ads.AdsUnit;
import apps.kalyan_satta_matka_king_fix_otc.api.Const;
import apps.kalyan_satta_matka_king_fix_otc.api.Keys;
import apps.kalyan_satta_matka_king_fix_otc.model.Category;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests. The app keeps its state in statics, which outlive a test: each test starts
 * from the state the app has behind the licence check, and endpoints a test points elsewhere are
 * put back.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** Read first, so the backend replacement runs and api.base is set before the app's Const loads. */
    static final String BASE = Harness.BASE;
    private final Map<Field, Object> endpoints = new HashMap<>();

    @Before
    public void keysAsTheSplashSetsThem() throws Exception {
        for (Field field : Const.class.getFields()) endpoints.put(field, field.get(null));
        JSONObject settings = Harness.data().getJSONObject("settings");
        Keys.privacy = settings.getString("privacy");
        Keys.whatsapp = settings.getString("whatsapp");
        Keys.call = settings.getString("phone");
        AdsUnit.isAds = false;
        AdsUnit.mInterstitialAd = null;
        AdsUnit.rewardedAd = null;
        Category.category = null;
    }

    @After
    public void restoreEndpoints() throws Exception {
        for (Map.Entry<Field, Object> endpoint : endpoints.entrySet()) endpoint.getKey().set(null, endpoint.getValue());
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The activity's next start, as Robolectric recorded it. */
    static Intent started(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}

/*
 * Shows the entries of one lucky category. The category is read from the static Category.category
 * when the activity is built. loadLucky then posts a request carrying that category's id, parses
 * the "res" array of the reply into Lucky objects and fills the list it shares with LuckyAdapter.
 * When ads are on, null entries are placed between items, and the adapter turns them into native
 * ad rows.
 */
package apps.kalyan_satta_matka_king_fix_otc.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import apps.kalyan_satta_matka_king_fix_otc.R;
import apps.kalyan_satta_matka_king_fix_otc.adapter.LuckyAdapter;
import apps.kalyan_satta_matka_king_fix_otc.ads.AdsUnit;
import apps.kalyan_satta_matka_king_fix_otc.api.Const;
import apps.kalyan_satta_matka_king_fix_otc.helper.Helper;
import apps.kalyan_satta_matka_king_fix_otc.helper.Vly;
import apps.kalyan_satta_matka_king_fix_otc.model.Category;
import apps.kalyan_satta_matka_king_fix_otc.model.Lucky;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LuckyDetails extends AppCompatActivity {

    /**
     * Copied once when the activity object is built, so Category.category must be set before this
     * activity starts; if it is null, onCreate closes the screen at once.
     */
    Category category = Category.category;
    /**
     * The same list object is handed to LuckyAdapter, so loadLucky changes it in place and then
     * notifies the adapter rather than replacing it.
     */
    List<Lucky> list = new ArrayList<>();
    LuckyAdapter adapter;
    RecyclerView recyclerView;
    ProgressBar loader;

    @SuppressLint("MissingInflatedId")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_details);

        if (category == null) {
            Toast.makeText(this, "No Data Available", Toast.LENGTH_SHORT).show();
            finish();
            // The return is needed because finish() does not stop onCreate, and the code below
            // would dereference the null category.
            return;
        }

        recyclerView = findViewById(R.id.recycler);
        loader = findViewById(R.id.loader);

        adapter = new LuckyAdapter(list, this);

        recyclerView.setAdapter(adapter);

        loadLucky();
        Helper.setTools(category.getTitle(), this);

    }

    /**
     * The request runs asynchronously through Vly; the success and error lambdas run later, after
     * onCreate has returned.
     */
    private void loadLucky() {


        StringRequest request = new StringRequest(Request.Method.POST, Const.lucky + "?category=" + category.getId(), response -> {
            loader.setVisibility(View.GONE);
            // Clearing first makes each reply replace, not append to, the rows of an earlier load.
            list.clear();
            try {
                JSONObject rootObject = new JSONObject(response);
                JSONArray array = rootObject.getJSONArray("res");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject object = array.getJSONObject(i);

                    String id = object.getString("id");
                    String title = object.getString("title");
                    String msg = object.getString("msg");
                    String link = object.getString("link");
                    String link_title = object.getString("link_title");
                    String link_enable = object.getString("link_enable");

                    // null entries mark native ad slots for the adapter
                    if (AdsUnit.isAds && i > 0 && i % AdsUnit.LUCKY_AD_AFTER == 0) {
                        list.add(null);
                    }

                    // The null goes before item i, so with a step of 3 the list reads L0, L1, L2,
                    // null, L3, L4, L5, null, L6; adapter positions therefore differ from JSON
                    // indices, and i > 0 keeps a slot from preceding the first item.
                    list.add(new Lucky(id, title, msg, link, link_title, link_enable));



                }
                adapter.notifyDataSetChanged();
            } catch (Exception e) {
                // A missing key or malformed JSON lands here; rows parsed before the failure stay
                // in the list and are still shown.
                adapter.notifyDataSetChanged();
                Log.d("checksssss", "loadLucky: "+e.toString());
                Toast.makeText(this, "Type Error : ", Toast.LENGTH_SHORT).show();
            }
        }, error -> Toast.makeText(this, "Server Error : " , Toast.LENGTH_SHORT).show());

        // On a network error the callback above only shows a toast; the loader stays visible and
        // the list is left as it was.
        Vly.request(request, this);


    }
}

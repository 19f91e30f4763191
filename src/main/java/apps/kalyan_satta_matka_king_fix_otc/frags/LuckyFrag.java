/*
 * Shows a list of lucky categories fetched from the server in a RecyclerView. The fragment and its
 * adapter share one list. The network callback clears that list, refills it and then tells the
 * adapter to redraw. Null entries in the list stand for ad rows.
 */
package apps.kalyan_satta_matka_king_fix_otc.frags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apps.kalyan_satta_matka_king_fix_otc.R;
import apps.kalyan_satta_matka_king_fix_otc.adapter.LuckyCategoryAdapter;
import apps.kalyan_satta_matka_king_fix_otc.ads.AdsUnit;
import apps.kalyan_satta_matka_king_fix_otc.api.Const;
import apps.kalyan_satta_matka_king_fix_otc.helper.Vly;
import apps.kalyan_satta_matka_king_fix_otc.model.Category;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LuckyFrag extends Fragment {


    View layout;
    RecyclerView recyclerView;
    ProgressBar loader;
    LuckyCategoryAdapter adapter;
    /**
     * The adapter gets this same list instance, so every later clear or add is seen by it after
     * notifyDataSetChanged.
     */
    List<Category> list = new ArrayList<>();

    public LuckyFrag() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_lucky, container,
                false);
        recyclerView = layout.findViewById(R.id.recycler);
        loader = layout.findViewById(R.id.loader);
        adapter = new LuckyCategoryAdapter(list, getActivity());
        recyclerView.setAdapter(adapter);
        // Runs after the adapter is attached, so the async response always has an adapter to
        // notify.
        loadLucky();
        return layout;
    }


    /**
     * Sends a POST to the category endpoint and parses its "res" array into Category items. Each
     * item needs id, title and cover; a missing key throws and stops the loop. Items added before
     * the failure stay visible, because the catch still notifies the adapter. The loader is hidden
     * only when a response arrives, so after a network error it keeps spinning.
     */
    private void loadLucky() {
        StringRequest request = new StringRequest(Request.Method.POST, Const.category,
                response -> {
                    loader.setVisibility(View.GONE);
                    list.clear();
                    try {
                        JSONObject rootObject = new JSONObject(response);
                        JSONArray resultArray = rootObject.getJSONArray("res");
                        for (int i = 0; i < resultArray.length(); i++) {
                            JSONObject object = resultArray.getJSONObject(i);
                            String id = object.getString("id");
                            String title = object.getString("title");
                            String cover = object.getString("cover");

                            // null entries mark ad slots for the adapter
                            if (AdsUnit.isAds && i > 0 && (i % AdsUnit.LUCKY_AD_AFTER) == 0) {
                                list.add(null);
                            }
                            list.add(new Category(id,title,cover));
                        }
                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        adapter.notifyDataSetChanged();
                        Toast.makeText(layout.getContext(), "Type Error : "  , Toast.LENGTH_SHORT).show();
                    }

                },
                error -> Toast.makeText(layout.getContext(), "Server Error : "  , Toast.LENGTH_SHORT).show());

        Vly.request(request, layout.getContext());
    }

}

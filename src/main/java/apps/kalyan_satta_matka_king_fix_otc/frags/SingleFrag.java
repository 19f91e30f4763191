/*
 * Shows a list of single entries from the server in a RecyclerView. One POST request fills a list
 * shared with SingleAdapter, then notifies it. When ads are on, one null entry marks an ad row.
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
import apps.kalyan_satta_matka_king_fix_otc.adapter.SingleAdapter;
import apps.kalyan_satta_matka_king_fix_otc.ads.AdsUnit;
import apps.kalyan_satta_matka_king_fix_otc.api.Const;
import apps.kalyan_satta_matka_king_fix_otc.helper.Vly;
import apps.kalyan_satta_matka_king_fix_otc.model.Single;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SingleFrag extends Fragment {


    View layout;
    RecyclerView recyclerView;
    ProgressBar loader;
    SingleAdapter adapter;
    /**
     * The same instance is handed to SingleAdapter, so changes show after notifyDataSetChanged. It
     * can hold one null as an ad marker.
     */
    List<Single> list = new ArrayList<>();


    public SingleFrag() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_single, container,
                false);
        recyclerView = layout.findViewById(R.id.recycler_single);
        loader = layout.findViewById(R.id.loader_single);
        adapter = new SingleAdapter(list, getActivity());
        recyclerView.setAdapter(adapter);

        // Called after the adapter is attached, so the response always has an adapter to notify.
        loadSingle();

        return layout;
    }

    /**
     * POSTs to the single endpoint and parses its "single" array into Single items from seven
     * string fields. Any missing key throws and ends the loop, but earlier items stay and are
     * shown. The loader hides on any response and stays visible after a network error.
     */
    private void loadSingle() {
        StringRequest request = new StringRequest(Request.Method.POST, Const.single,
                response -> {
                    loader.setVisibility(View.GONE);
                    list.clear();
                    try {
                        JSONObject rootObject = new JSONObject(response);
                        JSONArray resultArray = rootObject.getJSONArray("single");

                        for (int i = 0; i < resultArray.length(); i++) {
                            JSONObject object = resultArray.getJSONObject(i);
                            String id = object.getString("id");
                            String title = object.getString("title");
                            String msg = object.getString("msg");
                            String number = object.getString("number");
                            String timer = object.getString("timer");
                            String bg = object.getString("bg");
                            String color = object.getString("color");


                            // null entries mark ad slots for the adapter
                            if (AdsUnit.isAds) {
                                // The null goes before item 4, so with six items the list is items
                                // 0 to 3, the ad, then items 4 and 5. With four or fewer items no
                                // ad is added.
                                if (i == 4) {
                                    list.add(null);
                                }
                            }

                            // The arguments follow the Single constructor's order: id, title, msg,
                            // number, timer, bg, color.
                            list.add(new Single(id,title,msg,number,timer,bg,color));
                        }

                        adapter.notifyDataSetChanged();
                    } catch (Exception e) {
                        adapter.notifyDataSetChanged();
                        Toast.makeText(layout.getContext(), "Type Error : ", Toast.LENGTH_SHORT).show();
                    }

                },
                error -> Toast.makeText(layout.getContext(), "Server Error : ", Toast.LENGTH_SHORT).show());

        Vly.request(request, layout.getContext());
    }


}

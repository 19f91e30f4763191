/*
 * Builds the main results screen. It holds a RecyclerView of results from the server, an
 * auto-cycling image slider from a second request, and call and WhatsApp buttons driven by Keys.
 * The two requests run independently and each fills its own list, which is shared with its
 * adapter. Null entries in the results list mark ad rows for ResultAdapter.
 */
package apps.kalyan_satta_matka_king_fix_otc.frags;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import apps.kalyan_satta_matka_king_fix_otc.R;
import apps.kalyan_satta_matka_king_fix_otc.adapter.ResultAdapter;
import apps.kalyan_satta_matka_king_fix_otc.adapter.SliderAdapter;
import apps.kalyan_satta_matka_king_fix_otc.ads.AdsUnit;
import apps.kalyan_satta_matka_king_fix_otc.api.Const;
import apps.kalyan_satta_matka_king_fix_otc.api.Keys;
import apps.kalyan_satta_matka_king_fix_otc.helper.Helper;
import apps.kalyan_satta_matka_king_fix_otc.helper.Vly;
import apps.kalyan_satta_matka_king_fix_otc.model.Result;
import apps.kalyan_satta_matka_king_fix_otc.model.Slider;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ResultFrag extends Fragment {


    View layout;
    RecyclerView recyclerView;
    ProgressBar loader;
    ResultAdapter adapter;
    /**
     * Shared with ResultAdapter; it may hold nulls as ad markers.
     */
    List<Result> list = new ArrayList<>();
    /**
     * Shared with SliderAdapter; it holds only entries whose image value is longer than five
     * characters.
     */
    List<Slider> sliderList = new ArrayList<>();
    SliderView sliderView;
    SliderAdapter sliderAdapter;

    public ResultFrag() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_result, container,
                false);
        recyclerView = layout.findViewById(R.id.recycler_result);
        loader = layout.findViewById(R.id.loader_result);
        adapter = new ResultAdapter(list, getActivity());
        recyclerView.setAdapter(adapter);
        // The request is async, so starting it before the slider setup does not affect the order
        // in which the two views fill.
        loadResult();

        sliderView = layout.findViewById(R.id.image_slider);
        sliderAdapter = new SliderAdapter(sliderList);

        sliderView.setSliderAdapter(sliderAdapter);

        sliderView.setIndicatorAnimation(IndicatorAnimationType.WORM);
        sliderView.setSliderTransformAnimation(SliderAnimations.DEPTHTRANSFORMATION);
        // With auto-cycle on and a 2-second scroll time, the slider advances every two seconds
        // once it has items.
        sliderView.startAutoCycle();
        sliderView.setScrollTimeInSec(2);

        slider();


        LinearLayout whatsapp = layout.findViewById(R.id.whatsapp);
        LinearLayout call = layout.findViewById(R.id.call);

        // A button is shown only when its key is longer than two characters. An empty or very
        // short value hides it.
        if (Keys.call.length() > 2) {
            call.setVisibility(View.VISIBLE);
        } else {
            call.setVisibility(View.GONE);
        }

        if (Keys.whatsapp.length() > 2) {
            whatsapp.setVisibility(View.VISIBLE);
        } else {
            whatsapp.setVisibility(View.GONE);
        }

        // Both click handlers read Keys at click time, so a value changed after the view is built
        // is still used.
        whatsapp.setOnClickListener(view -> Helper.actionLink(Keys.whatsapp, getActivity()));

        call.setOnClickListener(view -> Helper.actionLink(Keys.call, getActivity()));


        return layout;
    }

    /**
     * Sends a POST to the result endpoint and reads its "result" array. Every key read below must
     * be present, because getString throws on a missing key and ends the loop. Entries parsed
     * before that point are kept and shown. The loader hides as soon as any response arrives, but
     * stays visible after a network error.
     */
    private void loadResult() {
        StringRequest request = new StringRequest(Request.Method.POST, Const.result,
                response -> {
                    loader.setVisibility(View.GONE);
                    list.clear();
                    try {
                        JSONObject rootObject = new JSONObject(response);
                        JSONArray resultArray = rootObject.getJSONArray("result");
                        for (int i = 0; i < resultArray.length(); i++) {
                            JSONObject object = resultArray.getJSONObject(i);
                            String id = object.getString("id");
                            String title = object.getString("title");
                            String cover = object.getString("cover");

                            String open_time = object.getString("open_time");
                            String close_time = object.getString("close_time");
                            String result = object.getString("result");
                            String btn_status = object.getString("btn_status");
                            String btn_title = object.getString("btn_title");
                            String btn_content = object.getString("btn_content");
                            String button_open_title = object.getString("button_open_title");
                            String button_open_link = object.getString("button_open_link");
                            String button_open_link_title = object.getString("button_open_link_title");
                            String status = object.getString("status");
                            String pos = object.getString("pos");
                            String date = object.getString("date");

                            // null entries mark ad slots for the adapter
                            if (AdsUnit.isAds) {
                                if (i == 2 || i == 5) {
                                    list.add(null);
                                }
                            }



                            // Only the first thirteen values read above are passed to Result, in
                            // this constructor order.
                            list.add(new Result(
                                            id,
                                            title,
                                            cover,
                                            open_time,
                                            close_time,
                                            result,
                                            btn_status,
                                            btn_title,
                                            btn_content,
                                            button_open_title,
                                            button_open_link,
                                            button_open_link_title,
                                            status
                                    )
                            );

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


    /**
     * Hides the slider first, so it appears only when at least one valid image arrives. Parse and
     * network errors are swallowed, which leaves the slider hidden with no message.
     */
    private void slider() {
        sliderView.setVisibility(View.GONE);
        StringRequest request = new StringRequest(Request.Method.POST, Const.slider,
                response -> {
                    sliderList.clear();
                    try {
                        JSONObject rootObject = new JSONObject(response);
                        JSONArray slider = rootObject.getJSONArray("slider");

                        for (int i = 0; i < slider.length(); i++) {
                            JSONObject object = slider.getJSONObject(i);
                            String link = object.getString("link");
                            String image = object.getString("image");
                            // Image values of five characters or fewer are skipped, so blank
                            // entries never become slides.
                            if (image.length() > 5) {
                                sliderList.add(new Slider(link, image));
                            }
                        }
                        if (sliderList.size() > 0) {
                            sliderView.setVisibility(View.VISIBLE);
                            sliderAdapter.notifyDataSetChanged();

                        }
                    } catch (Exception ignored) {
                    }

                },
                error -> {
                }
        );

        Vly.request(request, layout.getContext());
    }


}

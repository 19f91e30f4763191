/*
 * Shows a monthly chart picked from a spinner of month titles. onCreateView calls loadFilter,
 * which fetches the titles and fills the spinner. It then calls loadData for the first title, and
 * again for each later selection. loadData replaces the shared list with MonthlyChart entries and
 * notifies the adapter. filterList backs both the spinner adapter and the selection listener, so a
 * spinner position is always an index into it.
 */
package apps.kalyan_satta_matka_king_fix_otc.frags;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import apps.kalyan_satta_matka_king_fix_otc.R;
import apps.kalyan_satta_matka_king_fix_otc.adapter.MonthlyChartAdapter;
import apps.kalyan_satta_matka_king_fix_otc.api.Const;
import apps.kalyan_satta_matka_king_fix_otc.helper.PinchRecyclerView;
import apps.kalyan_satta_matka_king_fix_otc.helper.Vly;
import apps.kalyan_satta_matka_king_fix_otc.model.ChartResult;
import apps.kalyan_satta_matka_king_fix_otc.model.MonthlyChart;

import com.android.volley.toolbox.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MonthlyFrag extends Fragment {


    View layout;
    Spinner monthsFilter;
    PinchRecyclerView recyclerView;
    FrameLayout adsLayout;
    ProgressBar loader;
    /**
     * Spinner positions map straight to these titles. It is cleared at the start of each
     * loadFilter call.
     */
    List<String> filterList = new ArrayList<>();
    /**
     * Shared with MonthlyChartAdapter; replaced in place on every loadData response.
     */
    List<MonthlyChart> list = new ArrayList<>();
    MonthlyChartAdapter adapter;

    public MonthlyFrag() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        layout = inflater.inflate(R.layout.fragment_monthly, container,
                false);
        monthsFilter = layout.findViewById(R.id.spinner_months_filter);
        loader = layout.findViewById(R.id.loader_month_chart);
        recyclerView = layout.findViewById(R.id.recycler_monthly_chart);
        adapter = new MonthlyChartAdapter(list, layout.getContext());
        recyclerView.setAdapter(adapter);

        // Only the filter is requested here; chart data waits until a month title is known.
        loadFilter();

        return layout;
    }


    /**
     * name is appended to the query encoded, so spaces and reserved characters reach the server
     * as they are. The loader is shown again for every month change.
     */
    private void loadData(String name) {
        loader.setVisibility(View.VISIBLE);
        // Uri.encode percent-escapes the title, so a title such as "May Week" is sent as
        // "May%20Week" after "&date=".
        String uri = Const.month_chart + "&date=" + Uri.encode(name);

        StringRequest request = new StringRequest(uri, response -> {
            // Clearing happens before parsing, so a response that fails to parse leaves only the
            // entries added before the error.
            list.clear();
            Log.d("cccccccceeeeeeeeee", "loadData: " + response);

            try {
                JSONObject rootObject = new JSONObject(response);
                JSONArray jsonArray = rootObject.getJSONArray("chart");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String id = object.getString("id");
                    String title = object.getString("title");
                    String date = object.getString("date");
                    String result = object.getString("result");
                    // The "result" field is a JSON document stored as a string, so it is parsed a
                    // second time to reach its inner "result" array.
                    JSONObject resObj = new JSONObject(result);
                    JSONArray res = resObj.getJSONArray("result");
                    List<ChartResult> chartResultList = new ArrayList<>();
                    // always six rows; missing ones are filled with placeholders
                    for (int j = 0; j < 6; j++) {
                        try {
                            JSONObject o = res.getJSONObject(j);
                            String one = o.getString("one");
                            String two = o.getString("two");
                            String three = o.getString("three");
                            String four = o.getString("four");
                            String five = o.getString("five");
                            String six = o.getString("six");
                            String seven = o.getString("seven");

                            chartResultList.add(new ChartResult(one, two, three, four, five, six, seven));
                        } catch (Exception e) {
                            chartResultList.add(new ChartResult("*", "*", "*", "*", "*", "*", "*"));
                        }
                    }

                    list.add(new MonthlyChart(id, title, date, chartResultList));
                }
                adapter.notifyDataSetChanged();
                // The loader is hidden only here. On a parse failure or a network error it stays
                // visible while the toast shows.
                loader.setVisibility(View.GONE);
            } catch (Exception e) {
                adapter.notifyDataSetChanged();
                Log.d("cccccccceeeeeeeeee", "loadData: " + e);
                Toast.makeText(layout.getContext(), "Unable To Fetch Chart", Toast.LENGTH_SHORT).show();
            }

        }, error -> Toast.makeText(layout.getContext(), "Unable To Fetch Chart", Toast.LENGTH_SHORT).show());

        Vly.request(request, layout.getContext());


    }

    /**
     * Fills the spinner with month titles and loads the first one at once. A parse error or a
     * network error hides the loader and shows "Unable To Fetch Chart", leaving the spinner empty.
     */
    private void loadFilter() {
        // Stops titles from an earlier call from piling up, because the list is refilled by
        // appending.
        filterList.clear();
        StringRequest request = new StringRequest(Const.month_filter, response -> {
            try {
                JSONObject rootObject = new JSONObject(response);
                JSONArray filter = rootObject.getJSONArray("filter");

                for (int i = 0; i < filter.length(); i++) {
                    JSONObject object = filter.getJSONObject(i);
                    String title = object.getString("title");
                    filterList.add(title);

                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(layout.getContext(),
                        android.R.layout.simple_spinner_dropdown_item, filterList);

                monthsFilter.setAdapter(arrayAdapter);


                // An empty filter array gives an empty spinner, a hidden loader and a "Data Not
                // Available" toast, and no chart request is made.
                if (filterList.size()>0) {
                    loadData(filterList.get(0));
                } else {
                    loader.setVisibility(View.GONE);
                    Toast.makeText(layout.getContext(), "Data Not Available", Toast.LENGTH_SHORT).show();
                }


                // The listener is attached after the adapter is set and the first load has
                // started. Each selection reloads the chart for the title at that position.
                monthsFilter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        loadData(filterList.get(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

            } catch (Exception e) {
                loader.setVisibility(View.GONE);
                Toast.makeText(layout.getContext(), "Unable To Fetch Chart", Toast.LENGTH_SHORT).show();
            }

        }, error -> {
            loader.setVisibility(View.GONE);
            Toast.makeText(layout.getContext(), "Unable To Fetch Chart", Toast.LENGTH_SHORT).show();
        });

        Vly.request(request, layout.getContext());
    }

}

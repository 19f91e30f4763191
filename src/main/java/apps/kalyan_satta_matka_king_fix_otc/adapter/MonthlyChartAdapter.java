/*
 * Shows one card per MonthlyChart, with its title and a nested RecyclerView of its chart rows.
 * Each bind builds a new ChartResultAdapter over chart.getChartResult(), so the inner rows are
 * replaced whenever a holder is reused for another month.
 */
package apps.kalyan_satta_matka_king_fix_otc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import apps.kalyan_satta_matka_king_fix_otc.R;
import apps.kalyan_satta_matka_king_fix_otc.model.MonthlyChart;

import java.util.List;

public class MonthlyChartAdapter extends RecyclerView.Adapter<MonthlyChartAdapter.ChartHolder> {

    List<MonthlyChart> list;
    Context context;

    public MonthlyChartAdapter(List<MonthlyChart> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ChartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChartHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChartHolder holder, int position) {

        MonthlyChart chart = list.get(position);

        holder.title.setText(chart.getTitle());

        holder.itemView.setOnClickListener(view -> {

        });

        // A fresh inner adapter on every bind means no rows from the previous month survive when
        // the holder is recycled.
        ChartResultAdapter adapter = new ChartResultAdapter(chart.getChartResult());
        holder.recyclerView.setAdapter(adapter);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ChartHolder extends RecyclerView.ViewHolder {

        TextView title;
        RecyclerView recyclerView;

        public ChartHolder(@NonNull View itemView) {
            super(itemView);

            // The chart title is written into the view whose id is item_chart_date.
            title = itemView.findViewById(R.id.item_chart_date);
            recyclerView = itemView.findViewById(R.id.recycler);

        }
    }
}

/*
 * Displays chart results as rows of seven text cells, one ChartResult per row, with each cell
 * filled from the matching getter. The adapter keeps the list it is given and reads it on every
 * bind, so a caller that changes that list must notify the adapter.
 */
package apps.kalyan_satta_matka_king_fix_otc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import apps.kalyan_satta_matka_king_fix_otc.R;
import apps.kalyan_satta_matka_king_fix_otc.model.ChartResult;

import java.util.List;

public class ChartResultAdapter extends RecyclerView.Adapter<ChartResultAdapter.ChartResultHolder> {

    List<ChartResult> list;

    public ChartResultAdapter(List<ChartResult> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ChartResultHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ChartResultHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chart_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChartResultHolder holder, int position) {

        // Unlike the ad-aware adapters, there is no null check here, so the list must hold only
        // real ChartResult entries.
        ChartResult re = list.get(position);

        holder.one.setText(re.getOne());
        holder.two.setText(re.getTwo());
        holder.three.setText(re.getThree());
        holder.four.setText(re.getFour());
        holder.five.setText(re.getFive());
        holder.six.setText(re.getSix());
        holder.seven.setText(re.getSeven());


    }

    @Override
    public int getItemCount() {
        // The count follows the shared list's current size, so it tracks any changes the owner has
        // made before notifying.
        return list.size();
    }

    public static class ChartResultHolder extends RecyclerView.ViewHolder {

        /**
         * All seven views are looked up once, when the row is inflated, so binding only sets text
         * and does no view lookups.
         */
        TextView one, two, three, four, five, six, seven;

        public ChartResultHolder(@NonNull View itemView) {
            super(itemView);

            one = itemView.findViewById(R.id.item_chart_one);
            two = itemView.findViewById(R.id.item_chart_two);
            three = itemView.findViewById(R.id.item_chart_three);
            four = itemView.findViewById(R.id.item_chart_four);
            five = itemView.findViewById(R.id.item_chart_five);
            six = itemView.findViewById(R.id.item_chart_six);
            seven = itemView.findViewById(R.id.item_chart_seven);

        }
    }
}

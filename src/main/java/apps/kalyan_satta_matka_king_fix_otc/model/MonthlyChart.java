/*
 * Groups an id, title and date string with a list of ChartResult entries. All four are fixed by
 * the constructor and read back through getters.
 */
package apps.kalyan_satta_matka_king_fix_otc.model;

import java.util.List;

public class MonthlyChart {

    String id;
    String title;
    String date;
    List<ChartResult> chartResult;

    public MonthlyChart(String id, String title, String date, List<ChartResult> chartResult) {
        this.id = id;
        this.title = title;
        this.date = date;
        this.chartResult = chartResult;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    /**
     * Returns the same list reference the constructor received, so changes made to that list show
     * up here too.
     */
    public List<ChartResult> getChartResult() {
        return chartResult;
    }
}

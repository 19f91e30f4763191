/*
 * Holds the server endpoint URLs that the fragments send their Volley requests to, each built from
 * one base address. Each URL is computed once when the class first loads, so changing base
 * afterwards does not change the others.
 */
package apps.kalyan_satta_matka_king_fix_otc.api;

public class Const {

    /**
     * Read from the "api.base" system property, with a fixed fallback address when the property is
     * unset.
     */
    public static String base = System.getProperty("api.base", "https://api.example/apps/kska/api/");
    public static String result = base + "result.php";
    public static String slider = base + "slider.php";
    public static String category = base + "category.php";
    public static String lucky = base + "lucky.php";
    public static String single = base + "single.php";
    /**
     * Both month URLs already carry a "type" query, so callers add further parameters with "&".
     */
    public static String month_filter = base + "month_chart.php?type=filter";
    public static String month_chart = base + "month_chart.php?type=chart";
    public static String dev_link = "https://developer.example";
    public static String splashData = base + "xxx.php";
}

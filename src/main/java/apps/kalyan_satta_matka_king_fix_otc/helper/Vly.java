package apps.kalyan_satta_matka_king_fix_otc.helper;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

// request StringRequest with setting DefaultRetryPolicy by context
public class Vly {
    private static RequestQueue reQueue;

    public static void request(StringRequest stringRequest, Context context){
        // 3000 ms initial timeout, with Volley's default retry count and backoff.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(3000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // One RequestQueue for the app, built on the first call, so its threads start only once.
        if (reQueue == null) reQueue = Volley.newRequestQueue(context.getApplicationContext());
        reQueue.add(stringRequest);
    }
}

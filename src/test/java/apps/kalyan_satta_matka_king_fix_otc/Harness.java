package apps.kalyan_satta_matka_king_fix_otc;

import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowLooper;

/**
 * Shared by the tests and AppRun: the backend replacement (stubs/backend/server.py) started once
 * on a free port, with Const.base pointed at it through api.base, and ways to wait on and read
 * the app's screens.
 */
public final class Harness {

    public static final String BASE = startBackend();

    private Harness() {
    }

    private static String startBackend() {
        try {
            Process server = new ProcessBuilder("python3", "stubs/backend/server.py", "--port", "0")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
            String line = new BufferedReader(new InputStreamReader(server.getInputStream())).readLine();
            String base = line.substring(line.indexOf("http"));
            System.setProperty("api.base", base);
            return base;
        } catch (Exception e) {
            throw new IllegalStateException("backend replacement did not start", e);
        }
    }

    /** The backend's data file, as the tests compare against it. */
    public static JSONObject data() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/data.json")), StandardCharsets.UTF_8));
    }

    /** A server on this machine that gives every request the same status and body; counts them. */
    public static String answering(int status, byte[] body, AtomicInteger count) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            count.incrementAndGet();
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Runs the main looper until the condition holds, as answers arrive from other threads. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            // Time on the main looper moves on as it does outside.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** The list, once answers have given its adapter rows. */
    public static RecyclerView loaded(String what, RecyclerView list) {
        waitFor(what, () -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The text of the snackbar shown in the activity, or null. */
    public static String snackbar(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** Every row of the list as bound by its adapter: the visible texts of each, joined. */
    public static List<String> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) rows.add(texts(item(list, i)));
        return rows;
    }

    /** A fresh row of the list at that position, bound by its adapter. */
    public static View item(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The visible texts under a view, joined by " | ". */
    public static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof RecyclerView) return String.join(" / ", rows((RecyclerView) view));
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                String text = texts(group.getChildAt(i));
                if (text.isEmpty()) continue;
                if (out.length() > 0) out.append(" | ");
                out.append(text);
            }
        }
        return out.toString();
    }
}

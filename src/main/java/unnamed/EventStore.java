package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import analytics.sdk.core.session.event.SessionEvent;

/**
 * Stores events for upload. An event that the database doesn't take is kept in memory until an
 * upload to the collector succeeds.
 */
public class EventStore {

    private static final EventStore INSTANCE = new EventStore();

    private final List<JSONObject> pending = new ArrayList<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public static EventStore getInstance() {
        return INSTANCE;
    }

    public void store(BaseEvent<?> event) {
        Context context = AnalyticsTracker.getInstance().getContext();
        JSONObject json = event.toJson();
        if (context == null || EventDao.getInstance(context).insert(new EventRecord(SessionEvent.DEFAULT, json)) < 0) {
            keep(json);
        }
    }

    /** Stores the event and uploads at once. */
    public void storeNow(BaseEvent<?> event) {
        store(event);
        flush();
    }

    /** Keeps the event in memory only, for the next upload. */
    public void storeLater(BaseEvent<?> event) {
        keep(event.toJson());
    }

    public void storeDeferred(BaseEvent<?> event) {
        store(event);
    }

    public void recordStart(BaseEvent<?> event) {
        store(event);
    }

    public void recordPause(BaseEvent<?> event) {
        store(event);
    }

    public void recordStop(BaseEvent<?> event) {
        store(event);
    }

    private void keep(JSONObject json) {
        synchronized (pending) {
            pending.add(json);
        }
    }

    /** Posts the kept events to the collector; nothing happens without its address. */
    public void flush() {
        Context context = AnalyticsTracker.getInstance().getContext();
        String url = context == null ? null : ServiceAddress.of(context, "collect");
        if (url == null) {
            return;
        }
        worker.execute(() -> {
            List<JSONObject> batch;
            synchronized (pending) {
                batch = new ArrayList<>(pending);
            }
            if (batch.isEmpty()) {
                return;
            }
            String response = HttpPoster.post(url, new JSONArray(batch).toString().getBytes(StandardCharsets.UTF_8));
            if (!response.isEmpty() && !response.startsWith("{\"code\"")) {
                synchronized (pending) {
                    pending.removeAll(batch);
                }
            }
        });
    }
}

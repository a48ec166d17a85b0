package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Downloads the red packet files, and fetches the user's share state from the service. */
public class RewardDownloader {

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Downloads the url into a file of the name in the app's external cache. */
    public void download(String url, String name, DownloadCallback callback) {
        worker.execute(() -> {
            String body = HttpPoster.post(url, new byte[0]);
            Context context = ContextHolder.getContext();
            if (body.isEmpty() || body.startsWith("{\"code\"") || context == null) {
                callback.onError("download failed: " + url);
                return;
            }
            File file = new File(context.getExternalCacheDir(), name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            } catch (IOException e) {
                callback.onError(e.getMessage());
                return;
            }
            callback.onProgress(100);
            callback.onComplete(file);
        });
    }

    /** Fetches the share state for a new red packet config. */
    public void fetch(Context context) {
        request(context, "fetch");
    }

    /** Tells the service that the red packet is ready, and takes the state it answers. */
    public void prepare(Context context) {
        request(context, "prepare");
    }

    public void refresh(Context context) {
        request(context, "refresh");
    }

    private void request(Context context, String op) {
        String url = ServiceAddress.of(context, "fission/state");
        if (url == null) {
            return;
        }
        worker.execute(() -> {
            String state = HttpPoster.post(url, op.getBytes(StandardCharsets.UTF_8));
            if (state.startsWith("{") && !state.startsWith("{\"code\"")) {
                RewardState.save(context, state);
            }
        });
    }
}

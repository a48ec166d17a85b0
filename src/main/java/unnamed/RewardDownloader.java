package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Downloads the red packet files, and fetches the user's share state from the service. */
public class RewardDownloader {

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    /** Downloads the url into a file of the name in the app's external cache. */
    public void download(String url, String name, DownloadCallback callback) {
        worker.execute(() -> {
            Context context = ContextHolder.getContext();
            File file = context == null ? null : new File(context.getExternalCacheDir(), name);
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                if (file == null || connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("download failed: " + url);
                }
                try (InputStream in = connection.getInputStream()) {
                    Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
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

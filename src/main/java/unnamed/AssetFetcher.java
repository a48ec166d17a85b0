/*
 * Glide fetcher for one application asset. loadData has the subclass open the path, keeps the
 * result and hands it to Glide's callback, or reports the IOException as a load failure. cleanup
 * then gives that kept data back to the subclass to close.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

/**
 * Fetches data of an asset of the application; subclasses open and close it.
 */
public abstract class AssetFetcher<T> implements DataFetcher<T> {

    private final AssetManager assetManager;
    private final String assetPath;
    /**
     * Kept between loadData and cleanup; it stays null when open throws, so cleanup then does
     * nothing.
     */
    private T data;

    public AssetFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    protected abstract T open(AssetManager assetManager, String assetPath) throws IOException;

    protected abstract void close(T data) throws IOException;

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super T> callback) {
        try {
            data = open(assetManager, assetPath);
        } catch (IOException e) {
            callback.onLoadFailed(e);
            return;
        }
        callback.onDataReady(data);
    }

    @Override
    public void cleanup() {
        if (data == null) {
            return;
        }
        try {
            close(data);
        } catch (IOException e) {
            // ignored
        }
    }

    @Override
    public void cancel() {
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        // Reported as local data because assets are read from the installed package.
        return DataSource.LOCAL;
    }
}

/*
 * Adapts Uri models to the ModelLoader interface. handles accepts only Uris that UriSupport
 * accepts, and buildLoadData returns null for sizes UriSupport rejects; otherwise it returns
 * LoadData keyed by the Uri, with a fetcher from UriDataFetcherFactory. The factory builds a new
 * loader on each call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

public class UriModelLoader implements ModelLoader<Uri, InputStream> {
    private final Context context;

    public UriModelLoader(Context context) {
        // Keeping the application Context means the loader never holds an Activity passed in by
        // the caller.
        this.context = context.getApplicationContext();
    }

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull Uri model, int width, int height, @NonNull com.bumptech.glide.load.Options options) {
        if(!UriSupport.isSupportedSize(width, height)) {
            return null;
        } else {
            ModelKey sourceKey = new ModelKey(model);
            return new LoadData<>(sourceKey, UriDataFetcherFactory.create(this.context, model));
        }
    }

    @Override
    public boolean handles(@NonNull Uri model) {
        return UriSupport.isSupportedUri(model);
    }

    public static class UriModelLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {
        private final Context context;

        public UriModelLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelFactory multiModelFactory) {
            return new UriModelLoader(this.context);
        }
    }
}

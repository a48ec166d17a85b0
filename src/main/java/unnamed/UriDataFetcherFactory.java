/*
 * Builds Glide data fetchers that read a uri's bytes through the app's ContentResolver. Glide
 * calls loadData and gets either the stream or the failure through the callback. Later it calls
 * cleanup, which closes the stream the fetcher kept in its field, so the stream stays open between
 * those two calls.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class UriDataFetcherFactory {

    /** A fetcher that opens the uri through the ContentResolver. */
    public static DataFetcher<InputStream> create(Context context, Uri uri) {
        return new DataFetcher<InputStream>() {
            private InputStream stream;

            @Override
            public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
                try {
                    stream = context.getContentResolver().openInputStream(uri);
                    // openInputStream can return null, so null is turned into
                    // FileNotFoundException and reported through the same failure path as other IO
                    // errors.
                    if (stream == null) throw new FileNotFoundException("No stream for " + uri);
                } catch (IOException e) {
                    callback.onLoadFailed(e);
                    return;
                }
                callback.onDataReady(stream);
            }

            @Override
            public void cleanup() {
                try {
                    // Close errors are dropped, so cleanup never throws back into Glide.
                    if (stream != null) stream.close();
                } catch (IOException e) {
                    // ignored
                }
            }

            // Opening the stream happens at once inside loadData, so there is no load in progress
            // to cancel.
            @Override
            public void cancel() {
            }

            @NonNull
            @Override
            public Class<InputStream> getDataClass() {
                return InputStream.class;
            }

            @NonNull
            @Override
            public DataSource getDataSource() {
                // LOCAL tells Glide the bytes came from the device and not from the network.
                return DataSource.LOCAL;
            }
        };
    }
}

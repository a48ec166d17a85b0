/*
 * Fills in the open and close steps that the AssetFetcher base declares, for InputStream data: the
 * path is opened through AssetManager.open, and the stream itself is closed.
 */
package unnamed;

import android.content.res.AssetManager;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;

/**
 * Fetches an {@link InputStream} from an asset in an Android application.
 */
public class AssetStreamFetcher extends AssetFetcher<InputStream> {

    public AssetStreamFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    protected InputStream open(AssetManager assetManager, String assetPath) throws IOException {
        // AssetManager.open throws IOException when the path names no asset.
        return assetManager.open(assetPath);
    }

    @Override
    protected void close(InputStream data) throws IOException {
        data.close();
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

}

/*
 * Opens a named asset as a ParcelFileDescriptor for AssetFetcher, which calls open and close
 * around use and learns the result type from getDataClass.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import androidx.annotation.NonNull;

import java.io.IOException;

public class AssetFileDescriptorLoader extends AssetFetcher<ParcelFileDescriptor> {

    public AssetFileDescriptorLoader(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    protected ParcelFileDescriptor open(AssetManager assetManager, String assetPath) throws IOException {
        // The descriptor is taken from the AssetFileDescriptor that openFd returns; openFd throws
        // for assets it cannot map directly, such as compressed ones.
        return assetManager.openFd(assetPath).getParcelFileDescriptor();
    }

    @Override
    protected void close(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        parcelFileDescriptor.close();
    }

    @Override
    @NonNull
    public Class<ParcelFileDescriptor> getDataClass() {
        return ParcelFileDescriptor.class;
    }
}

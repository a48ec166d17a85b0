/*
 * Callbacks of one download: progress, the finished file, or an error message.
 */
package unnamed;

import java.io.File;

public interface DownloadCallback {

    void onProgress(int progress);

    void onComplete(File file);

    void onError(String message);
}

/*
 * Multiplies dp by the system density and rounds: 10 dp at density 2.75 gives 28.
 */
package unnamed;

import android.content.res.Resources;

public final class DensityUtils {

    public static int toPixels(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

package unnamed;

import android.content.Context;

/** The application context, for the parts that are reached without one. */
public final class ContextHolder {

    private static Context context;

    public static void init(Context context) {
        ContextHolder.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}

/*
 * getContext returns null until setContext is called, and VipGiftApplication.onCreate sets it at
 * startup.
 */
package unnamed;

import android.content.Context;

/**
 * Holds the application context, handed in by the app at start.
 */
public class AppContextHolder {
    private static Context context;

    public static void setContext(Context appContext) {
        context = appContext;
    }

    public static Context getContext() {
        return context;
    }
}

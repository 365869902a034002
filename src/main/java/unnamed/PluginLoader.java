package unnamed;

import android.content.Context;

/**
 * Plain stand-in for the plugin SDK's entry point: it keeps the application context it is given
 * and loads no plugin.
 */
public final class PluginLoader {
    public static Context context;

    public static void loadPlugin(Context appContext) {
        context = appContext;
    }
}

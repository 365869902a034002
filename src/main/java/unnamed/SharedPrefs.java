/*
 * Wraps the SharedPreferences file of the given name, opened in private mode; each getInstance
 * call makes a new wrapper.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's named SharedPreferences.
 */
public class SharedPrefs {
    public final SharedPreferences prefs;

    private SharedPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static SharedPrefs getInstance(Context context, String name) {
        return new SharedPrefs(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }
}

/*
 * A singleton that reads and writes booleans in the app_store preferences file of the application
 * that ContextInstaller holds.
 */
package lib.utils.android.common;

import android.content.Context;
import android.content.SharedPreferences;

import support.boot.loader.ContextInstaller;

/**
 * The app's own flags, in one preferences file.
 */
public class PreferenceStore {

    private static final PreferenceStore INSTANCE = new PreferenceStore();

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences preferences() {
        // Fetched on each call, so it works once install has run, even though INSTANCE is created
        // earlier.
        return ContextInstaller.getContext().getSharedPreferences("app_store", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply() updates memory at once and writes to disk later.
        preferences().edit().putBoolean(key, value).apply();
    }
}

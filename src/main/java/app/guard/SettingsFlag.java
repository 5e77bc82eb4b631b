/*
 * Reads a boolean flag from one fixed preferences file and returns true when the key has never
 * been written.
 */
package app.guard;

import android.content.Context;
import android.content.SharedPreferences;

import com.mellario.camerafind.App;

public class SettingsFlag {
    /**
     * The context is taken from App each time a SettingsFlag is constructed.
     */
    public Context context = App.getContext();
    public Boolean readFlag(String key) {
        SharedPreferences settings = context.getSharedPreferences("com.example.metaldetector_preferences", Context.MODE_PRIVATE);
        return settings.getBoolean(key, true);


    }
}

package app.common;

import lib.utils.android.common.PreferenceStore;

/**
 * PreferenceStore under the name the main screen uses; a flag never set reads false.
 */
public class PrefsStore extends PreferenceStore {

    private static final PrefsStore INSTANCE = new PrefsStore();

    public static PrefsStore getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }
}

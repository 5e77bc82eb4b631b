/*
 * Reads and writes strings in the wm_common preferences file of the application that CommonConfig
 * holds.
 */
package com.wm.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.wm.common.CommonConfig;

public class SPUtil {

    private static SharedPreferences preferences() {
        // Looked up on each call, so CommonConfig must have its context set before the first use.
        return CommonConfig.getInstance().getContext().getSharedPreferences("wm_common", Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        // apply() makes the value visible to reads at once and writes it to disk later.
        preferences().edit().putString(key, value).apply();
    }
}

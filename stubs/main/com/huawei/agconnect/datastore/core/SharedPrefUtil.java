/*
 * Stand-in for Huawei AppGallery Connect's preference store, which no registry serves: it keeps
 * the application context it is given.
 */
package com.huawei.agconnect.datastore.core;

import android.content.Context;
import android.util.Log;

public class SharedPrefUtil {

    private static Context context;

    public static void init(Context context) {
        SharedPrefUtil.context = context.getApplicationContext();
        Log.i("AGConnect", "SharedPrefUtil.init");
    }
}

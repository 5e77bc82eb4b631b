/*
 * Stand-in for the click tracker of the Datarangers (applog) analytics SDK, which no registry
 * serves: it only logs the clicked view's id.
 */
package com.bytedance.applog.tracker;

import android.util.Log;
import android.view.View;

public class Tracker {

    public static void onClick(View view) {
        Log.d("Tracker", "onClick " + view.getId());
    }
}

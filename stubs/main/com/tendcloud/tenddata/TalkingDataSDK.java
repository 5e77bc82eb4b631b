/*
 * Stand-in for the TalkingData analytics SDK, which no registry serves: each call is logged
 * (tag TalkingDataSDK), as a device with no network would leave it.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class TalkingDataSDK {

    public static void init(Context context, String appId, String channel, String custom) {
        Log.i("TalkingDataSDK", "init " + appId + " " + channel);
    }

    public static void onEvent(Context context, String event, double value, Map<String, Object> params) {
        Log.i("TalkingDataSDK", "onEvent " + event + " " + value + " " + params);
    }
}

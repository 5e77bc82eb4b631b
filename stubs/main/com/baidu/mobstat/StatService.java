/*
 * Stand-in for Baidu Mobile Stat, which no registry serves: each call is logged (tag StatService),
 * as a device with no network would leave it.
 */
package com.baidu.mobstat;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class StatService {

    private static void log(String call) {
        Log.i("StatService", call);
    }

    public static void autoTrace(Context context, boolean trace, boolean webView) {
        log("autoTrace " + trace + " " + webView);
    }

    public static void setAppKey(String appKey) {
        log("setAppKey " + appKey);
    }

    public static void setAppChannel(Context context, String channel, boolean save) {
        log("setAppChannel " + channel);
    }

    public static void setDebugOn(boolean debug) {
        log("setDebugOn " + debug);
    }

    public static void enableDeviceMac(Context context, boolean enable) {
        log("enableDeviceMac " + enable);
    }

    /**
     * Starts nothing and sends nothing; Baidu's SDK begins collecting and uploading statistics
     * here.
     */
    public static void start(Context context) {
        log("start");
    }

    public static void onEvent(Context context, String event, String label) {
        log("onEvent " + event + " " + label);
    }

    public static void onEvent(Context context, String event, String label, int acc) {
        log("onEvent " + event + " " + label + " " + acc);
    }

    public static void onEvent(Context context, String event, String label, int acc, Map<String, String> attributes) {
        log("onEvent " + event + " " + label + " " + acc + " " + attributes);
    }

    public static void onPageStart(Context context, String page) {
        log("onPageStart " + page);
    }

    public static void onPageEnd(Context context, String page) {
        log("onPageEnd " + page);
    }

    public static void onResume(Activity activity) {
        log("onResume " + activity.getClass().getSimpleName());
    }

    public static void onPause(Activity activity) {
        log("onPause " + activity.getClass().getSimpleName());
    }
}

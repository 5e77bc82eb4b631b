/*
 * Declares an analytics backend: an init call, events sent with a context, a name and a label
 * (optionally a count and string key-value pairs), and page start and end marks.
 */
package com.wm.common.analysis;

import android.content.Context;

import java.util.Map;

public interface BaiduAnalysisAdapter {

    void init();

    void onBaiduAnalysisEvent(Context context, String event, String label);

    void onBaiduAnalysisEvent(Context context, String event, String label, int acc);

    void onBaiduAnalysisEvent(Context context, String event, String label, int acc, Map<String, String> kv);

    void onBaiduAnalysisPageStart(Context context, String page);

    void onBaiduAnalysisPageEnd(Context context, String page);
}

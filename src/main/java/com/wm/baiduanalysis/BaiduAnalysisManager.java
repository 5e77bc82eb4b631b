/*
 * Routes the app's analytics calls to Baidu's StatService. init registers this object for activity
 * lifecycle callbacks, then configures StatService from CommonConfig: app key, channel from the
 * build flavor, debug logging, and MAC collection disabled. It starts the service only when debug
 * is off. Event and page methods forward their arguments unchanged, and activity resume and pause
 * are reported to StatService. The other lifecycle callbacks are empty, and none arrive until init
 * has registered this object.
 */
package com.wm.baiduanalysis;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.baidu.mobstat.StatService;
import com.wm.common.CommonConfig;
import com.wm.common.analysis.BaiduAnalysisAdapter;

import java.util.Map;

public final class BaiduAnalysisManager implements Application.ActivityLifecycleCallbacks, BaiduAnalysisAdapter {
    @Override
    public void init() {
        // Registering first means every activity resumed after init is reported.
        CommonConfig.getInstance().getContext().registerActivityLifecycleCallbacks(this);
        StatService.autoTrace(CommonConfig.getInstance().getContext(), true, false);
        StatService.setAppKey(CommonConfig.getInstance().getBaiduAnalysisAppKey());
        StatService.setAppChannel(CommonConfig.getInstance().getContext(), CommonConfig.getInstance().getFlavor(), true);
        StatService.setDebugOn(CommonConfig.getInstance().isDebug());
        StatService.enableDeviceMac(CommonConfig.getInstance().getContext(), false);
        // In debug configuration StatService.start is skipped, while setDebugOn above turns on
        // debug logging.
        if (!CommonConfig.getInstance().isDebug()) {
            StatService.start(CommonConfig.getInstance().getContext());
        }
    }

    @Override
    public void onBaiduAnalysisEvent(Context context, String event, String label) {
        StatService.onEvent(context, event, label);
    }

    /**
     * The overloads differ only in the extra arguments, which pass through to the matching
     * StatService.onEvent unchanged.
     */
    @Override
    public void onBaiduAnalysisEvent(Context context, String event, String label, int acc) {
        StatService.onEvent(context, event, label, acc);
    }

    @Override
    public void onBaiduAnalysisEvent(Context context, String event, String label, int acc, Map<String, String> kv) {
        StatService.onEvent(context, event, label, acc, kv);
    }

    @Override
    public void onBaiduAnalysisPageStart(Context context, String page) {
        StatService.onPageStart(context, page);
    }

    @Override
    public void onBaiduAnalysisPageEnd(Context context, String page) {
        StatService.onPageEnd(context, page);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    /**
     * Each resume here is paired with the pause below for the same activity.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        StatService.onResume(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        StatService.onPause(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}

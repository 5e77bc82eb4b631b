/*
 * Part of the stand-in for the vivo ad SDK, which no registry serves: it answers "no ad" unless a
 * test switches com.vivo.mobilead.manager.VivoAdManager.serveAds on.
 */
package com.vivo.mobilead.manager;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class VivoAdManager {

    /** The one switch: false answers every request with "no ad". */
    public static boolean serveAds = false;
    public static final int NO_AD = 40218;
    public static final String NO_AD_MSG = "暂无广告";

    private static final VivoAdManager INSTANCE = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application, String appId) {
        Log.i("VivoAdManager", "init " + appId);
    }

    /** Runs an SDK callback later on the main thread, as the SDK answers. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** A served ad: its body reports a click, its close button a close. */
    public static View adView(Context context, Runnable click, Runnable close) {
        FrameLayout ad = new FrameLayout(context);
        TextView body = new TextView(context);
        body.setText("广告");
        body.setTextColor(Color.WHITE);
        body.setBackgroundColor(Color.parseColor("#FF8A00"));
        body.setGravity(Gravity.CENTER);
        body.setMinHeight(150);
        body.setOnClickListener(v -> click.run());
        TextView closeButton = new TextView(context);
        closeButton.setText("关闭");
        closeButton.setTextColor(Color.WHITE);
        closeButton.setBackgroundColor(Color.parseColor("#66000000"));
        closeButton.setPadding(20, 10, 20, 10);
        closeButton.setOnClickListener(v -> close.run());
        ad.addView(body, new FrameLayout.LayoutParams(-1, -1));
        ad.addView(closeButton, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return ad;
    }
}

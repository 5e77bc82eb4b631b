/*
 * Part of the stand-in for the Pangle (TouTiao) ad SDK, which no registry serves: it answers
 * "no ad" unless a test switches TTAdSdk.serveAds on.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTAdSdk {

    /** The one switch: false answers every request with "no ad". */
    public static boolean serveAds = false;
    public static final int NO_AD = 20001;

    private static final TTAdManager MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    /** A served ad: its body reports a click, its skip button a skip. */
    static View adView(Context context, Runnable click, Runnable skip) {
        FrameLayout ad = new FrameLayout(context);
        TextView body = new TextView(context);
        body.setText("广告");
        body.setTextColor(Color.WHITE);
        body.setBackgroundColor(Color.parseColor("#E0303A"));
        body.setGravity(Gravity.CENTER);
        body.setOnClickListener(v -> click.run());
        TextView skipButton = new TextView(context);
        skipButton.setText("跳过");
        skipButton.setTextColor(Color.WHITE);
        skipButton.setBackgroundColor(Color.parseColor("#66000000"));
        skipButton.setPadding(20, 10, 20, 10);
        skipButton.setOnClickListener(v -> skip.run());
        ad.addView(body, new FrameLayout.LayoutParams(-1, -1));
        ad.addView(skipButton, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return ad;
    }
}

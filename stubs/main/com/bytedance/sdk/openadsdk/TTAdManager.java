/*
 * Part of the stand-in for the Pangle (TouTiao) ad SDK, which no registry serves: it answers
 * "no ad" unless a test switches TTAdSdk.serveAds on.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}

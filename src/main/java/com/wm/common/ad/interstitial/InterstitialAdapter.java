/*
 * A full-screen ad that is preloaded with its listener first, then shown with no arguments, and
 * destroyed when done.
 */
package com.wm.common.ad.interstitial;

import android.app.Activity;

import com.wm.common.ad.AdListener;

public interface InterstitialAdapter {

    void destroyInterstitial();

    void preloadInterstitial(Activity activity, String codeId, InterstitialListener interstitialListener);

    void showInterstitial();

    interface InterstitialListener extends AdListener {
    }
}

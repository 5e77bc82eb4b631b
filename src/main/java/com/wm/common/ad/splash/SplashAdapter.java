/*
 * Declares a splash ad backend: preload with an activity, code id and listener, show into a
 * SplashLayout, and destroy.
 */
package com.wm.common.ad.splash;

import android.app.Activity;

import com.wm.common.ad.AdListener;

public interface SplashAdapter {

    void destroySplash();

    void preloadSplash(Activity activity, String codeId, SplashListener splashListener);

    void showSplash(SplashLayout adContainer);

    interface SplashListener extends AdListener {
    }
}

/*
 * Part of the stand-in for the vivo ad SDK, which no registry serves: it answers "no ad" unless a
 * test switches com.vivo.mobilead.manager.VivoAdManager.serveAds on.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

/**
 * A served splash covers the activity until it is skipped.
 */
public class VivoSplashAd {

    private final Activity activity;
    private final SplashAdListener listener;
    private View adView;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.post(() -> {
            if (!VivoAdManager.serveAds) {
                listener.onNoAD(new AdError(VivoAdManager.NO_AD, VivoAdManager.NO_AD_MSG));
                return;
            }
            adView = VivoAdManager.adView(activity, listener::onADClicked, () -> {
                close();
                listener.onADDismissed();
            });
            activity.addContentView(adView, new ViewGroup.LayoutParams(-1, -1));
            listener.onADPresent();
        });
    }

    public void close() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }
}

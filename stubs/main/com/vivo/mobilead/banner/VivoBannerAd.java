/*
 * Part of the stand-in for the vivo ad SDK, which no registry serves: it answers "no ad" unless a
 * test switches com.vivo.mobilead.manager.VivoAdManager.serveAds on.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {

    private final FrameLayout adView;
    private boolean destroyed;

    /** Starts the request; the answer comes later on the main thread. */
    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        adView = new FrameLayout(activity);
        VivoAdManager.post(() -> {
            if (destroyed) {
                return;
            }
            if (!VivoAdManager.serveAds) {
                listener.onAdFailed(new VivoAdError(VivoAdManager.NO_AD, VivoAdManager.NO_AD_MSG));
                return;
            }
            adView.addView(VivoAdManager.adView(activity, listener::onAdClick, () -> {
                adView.removeAllViews();
                listener.onAdClosed();
            }));
            listener.onAdReady();
            listener.onAdShow();
        });
    }

    public FrameLayout getAdView() {
        return adView;
    }

    public void destroy() {
        destroyed = true;
        adView.removeAllViews();
    }
}

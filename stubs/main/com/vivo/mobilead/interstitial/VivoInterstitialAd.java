/*
 * Part of the stand-in for the vivo ad SDK, which no registry serves: it answers "no ad" unless a
 * test switches com.vivo.mobilead.manager.VivoAdManager.serveAds on.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;

/**
 * Answers load by the serveAds switch alone and never reads params, whose position id the vivo SDK
 * uses to request an ad.
 */
public class VivoInterstitialAd {

    private final Activity activity;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        VivoAdManager.post(() -> {
            if (VivoAdManager.serveAds) {
                listener.onAdReady();
            } else {
                listener.onAdFailed(new VivoAdError(VivoAdManager.NO_AD, VivoAdManager.NO_AD_MSG));
            }
        });
    }

    public void showAd() {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(VivoAdManager.adView(activity, listener::onAdClick, () -> {
            dialog.dismiss();
            listener.onAdClosed();
        }));
        dialog.show();
        listener.onAdShow();
    }
}

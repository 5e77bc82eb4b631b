/*
 * Part of the stand-in for the vivo ad SDK, which no registry serves: it answers "no ad" unless a
 * test switches com.vivo.mobilead.manager.VivoAdManager.serveAds on.
 */
package com.vivo.ad.splash;

import com.vivo.ad.model.AdError;

public interface SplashAdListener {

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADDismissed();
}

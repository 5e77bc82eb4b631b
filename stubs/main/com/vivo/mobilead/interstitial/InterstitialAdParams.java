/*
 * Part of the stand-in for the vivo ad SDK, which no registry serves: it answers "no ad" unless a
 * test switches com.vivo.mobilead.manager.VivoAdManager.serveAds on.
 */
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {

    public final String codeId;

    InterstitialAdParams(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {

        private final String codeId;

        public Builder(String codeId) {
            this.codeId = codeId;
        }

        public InterstitialAdParams build() {
            return new InterstitialAdParams(codeId);
        }
    }
}

/*
 * Part of the stand-in for the vivo ad SDK, which no registry serves: it answers "no ad" unless a
 * test switches com.vivo.mobilead.manager.VivoAdManager.serveAds on.
 */
package com.vivo.mobilead.banner;

public class BannerAdParams {

    public final String codeId;

    BannerAdParams(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {

        private final String codeId;

        public Builder(String codeId) {
            this.codeId = codeId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }

        public BannerAdParams build() {
            return new BannerAdParams(codeId);
        }
    }
}

/*
 * Part of the stand-in for the vivo ad SDK, which no registry serves: it answers "no ad" unless a
 * test switches com.vivo.mobilead.manager.VivoAdManager.serveAds on.
 */
package com.vivo.mobilead.splash;

public class SplashAdParams {

    public final String codeId;

    SplashAdParams(String codeId) {
        this.codeId = codeId;
    }

    public static class Builder {

        private final String codeId;

        public Builder(String codeId) {
            this.codeId = codeId;
        }

        public Builder setFetchTimeout(int millis) {
            return this;
        }

        public Builder setAppTitle(String title) {
            return this;
        }

        public Builder setAppDesc(String desc) {
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(codeId);
        }
    }
}

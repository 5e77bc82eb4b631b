/*
 * Part of the stand-in for the vivo ad SDK, which no registry serves: it answers "no ad" unless a
 * test switches com.vivo.mobilead.manager.VivoAdManager.serveAds on.
 */
package com.vivo.ad.video;

public interface VideoAdListener {

    void onAdFailed(String msg);

    void onAdLoad();

    void onFrequency();

    void onNetError(String msg);

    void onRequestLimit();

    void onRewardVerify();

    void onVideoCached();

    void onVideoCloseAfterComplete();

    void onVideoCompletion();

    void onVideoError(String msg);

    void onVideoClose(int position);

    void onVideoStart();
}

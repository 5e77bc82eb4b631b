/*
 * Adapts the vivo video ad SDK to the app's RewardVideoAdapter, passing SDK callbacks on to a
 * RewardVideoListener. preloadRewardVideo builds a new ad from the code id, stores it in the
 * shared rewardVideoAd field and starts loading. showRewardVideo then displays whichever ad was
 * stored last, and destroyRewardVideo drops it. Callers must preload before showing, because a
 * show with nothing stored does nothing. Load, network and playback failures all reach onError
 * with the same fixed code string, because these callbacks supply only a message.
 */
package com.wm.advivo;

import android.app.Activity;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.util.LogUtil;

/**
 * Description: 激励视频广告
 */
public final class VivoRewardVideo implements RewardVideoAdapter {
    public static final String TAG = "维沃RewardVideo";
    /**
     * Holds the ad from the most recent preload, and each preload replaces it. It is null until
     * the first preload and again after destroy.
     */
    public VivoVideoAd rewardVideoAd;

    /**
     * Package-private, so code outside this package reaches the single instance through
     * getInstance.
     */
    VivoRewardVideo() {

    }

    /**
     * The holder class is initialized on first access, so the instance is created once, on the
     * first call here.
     */
    public static VivoRewardVideo getInstance() {
        return VivoRewardVideoHolder.INSTANCE;
    }

    @Override
    public void destroyRewardVideo() {
        // After this, showRewardVideo does nothing until preloadRewardVideo runs again.
        rewardVideoAd = null;
    }

    @Override
    public void preloadRewardVideo(Activity activity, String codeId, RewardVideoListener listener) {
        VideoAdParams.Builder builder = new VideoAdParams.Builder(codeId);
        // The listener is captured by every callback below, so each loaded ad reports to the
        // listener passed with its own preload.
        rewardVideoAd = new VivoVideoAd(activity, builder.build(), new VideoAdListener() {
            @Override
            public void onAdFailed(String errorMsg) {
                LogUtil.e(TAG, "类型-rewardVideo；错误码-无；错误信息-" + errorMsg);
                if (listener != null) {
                    // Network and video errors below report the same way, so the listener cannot
                    // tell the three failure sources apart by code.
                    listener.onError("无错误码", errorMsg);
                }
            }

            @Override
            public void onAdLoad() {
                LogUtil.e(TAG, "loaded");
                if (listener != null) {
                    listener.onLoaded();
                }
            }

            // Frequency and request-limit signals are ignored, so the listener gets no callback in
            // those cases.
            @Override
            public void onFrequency() {
            }

            @Override
            public void onNetError(String errorMsg) {
                LogUtil.e(TAG, "类型-rewardVideo；错误码-无；错误信息-" + errorMsg);
                if (listener != null) {
                    listener.onError("无错误码", errorMsg);
                }
            }

            @Override
            public void onRequestLimit() {

            }

            @Override
            public void onRewardVerify() {
                LogUtil.e(TAG, "onRewardVerify");

            }

            @Override
            public void onVideoCached() {
                LogUtil.e(TAG, "onVideoCached");

            }

            @Override
            public void onVideoCloseAfterComplete() {
                LogUtil.e(TAG, "reward video play complete");

                // The reward is granted only after the video has finished and been closed, and it
                // fires before onClose, so the listener sees onReward then onClose.
                if (listener != null) {
                    listener.onReward();
                }
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onVideoCompletion() {
            }

            @Override
            public void onVideoError(String errorMsg) {
                LogUtil.e(TAG, "类型-rewardVideo；错误码-无；错误信息-" + errorMsg);
                if (listener != null) {
                    listener.onError("无错误码", errorMsg);
                }
            }

            // The int argument is not read; every close is reported the same way.
            @Override
            public void onVideoClose(int i) {
                LogUtil.e(TAG, "close");
                if (listener != null) {
                    listener.onClose();
                }
            }

            @Override
            public void onVideoStart() {
                LogUtil.e(TAG, "show");
                if (listener != null) {
                    listener.onShow();
                }
            }
        });
        // Loading starts right after construction, and onAdLoad or an error callback follows.
        rewardVideoAd.loadAd();
    }

    @Override
    public void showRewardVideo(Activity activity) {
        if (rewardVideoAd != null) {
            rewardVideoAd.showAd(activity);
        }
    }

    /**
     * Lazily created singleton holder.
     */
    public static final class VivoRewardVideoHolder {
        public static final VivoRewardVideo INSTANCE = new VivoRewardVideo();
    }
}

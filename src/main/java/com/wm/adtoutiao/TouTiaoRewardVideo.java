/*
 * Wraps the SDK's reward-video ad behind the common RewardVideoAdapter interface, using a single
 * shared instance. preloadRewardVideo builds an ad slot and asks the SDK to load an ad. When the
 * load succeeds, the ad is stored in ttRewardVideoAd and an interaction listener is attached that
 * passes show, click, close, completion and error events to the caller's listener. showRewardVideo
 * plays the ad stored last and destroyRewardVideo drops it, so the order of calls is preload, wait
 * for onLoaded, then show.
 */
package com.wm.adtoutiao;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.util.LogUtil;

public final class TouTiaoRewardVideo implements RewardVideoAdapter {

    public static final String TAG = "TouTiaoRewardVideo";
    /**
     * Holds the ad loaded most recently, and each successful load replaces it. It stays null until
     * the first onRewardVideoAdLoad arrives, which is why showRewardVideo does nothing before
     * loading finishes.
     */
    public TTRewardVideoAd ttRewardVideoAd;

    /**
     * The holder class is initialized only when getInstance first touches it, so the single
     * instance is created lazily and the JVM's class-initialization locking creates it once.
     */
    public static final class TouTiaoRewardVideoHolder {
        @SuppressLint("StaticFieldLeak")
        public static final TouTiaoRewardVideo INSTANCE = new TouTiaoRewardVideo();
    }

    public static TouTiaoRewardVideo getInstance() {
        return TouTiaoRewardVideoHolder.INSTANCE;
    }

    private TouTiaoRewardVideo() {
    }

    @Override
    public void destroyRewardVideo() {
        // Only the reference is cleared and the SDK ad object gets no call. A show before the next
        // load then does nothing.
        ttRewardVideoAd = null;
    }

    @Override
    public void preloadRewardVideo(Activity activity, String codeId, final RewardVideoListener rewardVideoListener) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(1080, 1920)
                .setDownloadType(1)
                .setUserID("") // 用户id
                .setOrientation(1) // 期望视频的播放方向
                .build();
        // Each preload creates a new native loader bound to the given activity.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                LogUtil.e(TAG, "类型-rewardVideo；错误码-" + errorCode + "；错误信息-" + errorMsg);
                if (null != rewardVideoListener) {
                    rewardVideoListener.onError(String.valueOf(errorCode), errorMsg);
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                // The ad is stored before onLoaded is passed on, so a caller that shows the ad
                // from inside onLoaded finds it already set.
                TouTiaoRewardVideo.this.ttRewardVideoAd = ttRewardVideoAd;
                LogUtil.e(TAG, "loaded");
                if (null != rewardVideoListener) {
                    rewardVideoListener.onLoaded();
                }
                // The listener captures rewardVideoListener from this preload call, so this ad's
                // events keep going to this caller even if a later preload passes a different
                // listener.
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        LogUtil.e(TAG, "show");
                        if (null != rewardVideoListener) {
                            rewardVideoListener.onShow();
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        LogUtil.e(TAG, "click");
                        if (null != rewardVideoListener) {
                            rewardVideoListener.onClick();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        LogUtil.e(TAG, "close");
                        if (null != rewardVideoListener) {
                            rewardVideoListener.onClose();
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        LogUtil.e(TAG, "reward video play complete");
                        if (null != rewardVideoListener) {
                            // The caller's reward comes from video completion, not from
                            // onRewardVerify, which only logs. A skipped video therefore produces
                            // onClose but no onReward.
                            rewardVideoListener.onReward();
                        }
                    }

                    @Override
                    public void onVideoError() {
                        LogUtil.e(TAG, "类型-rewardVideo；错误信息-未知错误，加载失败");
                        if (null != rewardVideoListener) {
                            // The SDK gives no error code here, so a fixed code text is sent where
                            // onError above sends the numeric code.
                            rewardVideoListener.onError("无错误码", "未知错误，加载失败");
                        }
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtil.e(TAG, "reward video play reward");
                    }

                    @Override
                    public void onSkippedVideo() {
                        LogUtil.e(TAG, "reward video has skipped");
                    }
                });
            }

            // Both cache callbacks only log; readiness reaches the caller through
            // onRewardVideoAdLoad, not through caching.
            @Override
            public void onRewardVideoCached() {
                LogUtil.e(TAG, "reward video 1 has cached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                LogUtil.e(TAG, "reward video 2 has cached");
            }
        });
    }

    @Override
    public void showRewardVideo(Activity activity) {
        // Calling show before a load has delivered an ad, or after destroy, does nothing and
        // reports no error.
        if (null != ttRewardVideoAd) {
            ttRewardVideoAd.showRewardVideoAd(activity);
        }
    }
}

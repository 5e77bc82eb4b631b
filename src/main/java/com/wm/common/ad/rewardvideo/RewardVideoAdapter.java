/*
 * A reward video, preloaded then shown in an activity; its listener adds onReward to the shared ad
 * events.
 */
package com.wm.common.ad.rewardvideo;

import android.app.Activity;

import com.wm.common.ad.AdListener;

public interface RewardVideoAdapter {

    void destroyRewardVideo();

    void preloadRewardVideo(Activity activity, String codeId, RewardVideoListener rewardVideoListener);

    void showRewardVideo(Activity activity);

    interface RewardVideoListener extends AdListener {
        void onReward();
    }
}

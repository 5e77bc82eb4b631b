/*
 * Part of the stand-in for the Pangle (TouTiao) ad SDK, which no registry serves: it answers
 * "no ad" unless a test switches TTAdSdk.serveAds on.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Plays in a dialog: the bar reports clicks, the video completes after a while, skip ends it early.
 */
public class TTRewardVideoAd {

    public static final int VIDEO_MILLIS = 5000;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        Handler handler = new Handler(Looper.getMainLooper());
        boolean[] completed = {false};
        Runnable complete = () -> {
            completed[0] = true;
            listener.onVideoComplete();
            listener.onRewardVerify(true, 1, "", 0, "");
        };
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(TTAdSdk.adView(activity, () -> listener.onAdVideoBarClick(), () -> {
            handler.removeCallbacks(complete);
            if (!completed[0]) {
                listener.onSkippedVideo();
            }
            dialog.dismiss();
            listener.onAdClose();
        }));
        dialog.show();
        listener.onAdShow();
        handler.postDelayed(complete, VIDEO_MILLIS);
    }
}

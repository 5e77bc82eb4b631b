/*
 * Part of the stand-in for the vivo ad SDK, which no registry serves: it answers "no ad" unless a
 * test switches com.vivo.mobilead.manager.VivoAdManager.serveAds on.
 */
package com.vivo.mobilead.video;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoVideoAd {

    /** How long the served video plays. */
    public static final int VIDEO_MILLIS = 5000;

    private final VideoAdListener listener;
    private boolean completed;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.post(() -> {
            if (VivoAdManager.serveAds) {
                listener.onAdLoad();
                listener.onVideoCached();
            } else {
                listener.onAdFailed(VivoAdManager.NO_AD_MSG);
            }
        });
    }

    /** Plays the video; closing before its end reports the position reached. */
    public void showAd(Activity activity) {
        long start = SystemClock.uptimeMillis();
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable complete = () -> {
            completed = true;
            listener.onVideoCompletion();
            listener.onRewardVerify();
        };
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(VivoAdManager.adView(activity, () -> { }, () -> {
            handler.removeCallbacks(complete);
            dialog.dismiss();
            if (completed) {
                listener.onVideoCloseAfterComplete();
            } else {
                listener.onVideoClose((int) (SystemClock.uptimeMillis() - start));
            }
        }));
        dialog.show();
        listener.onVideoStart();
        handler.postDelayed(complete, VIDEO_MILLIS);
    }
}

/*
 * Adapts the vivo splash ad SDK to the app's SplashAdapter. preloadSplash only builds the ad
 * object with its parameters and listener. The request itself is sent in showSplash through
 * loadAd, and the SplashLayout argument is not read there. On presentation the listener receives
 * loaded and shown together. On no-ad the ad is closed and the SDK's numeric code is forwarded as
 * a string.
 */
package com.wm.advivo;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.wm.common.ad.splash.SplashAdapter;
import com.wm.common.ad.splash.SplashLayout;
import com.wm.common.util.LogUtil;

/**
 * Description:开屏广告
 */
public final class VivoSplash implements SplashAdapter {
    public static final String TAG = "维沃Splash";
    /**
     * Lint's static-field-leak check is silenced here. The instance kept in this static holds
     * splashAd, which is created with an Activity.
     */
    @SuppressLint("StaticFieldLeak")
    public static VivoSplash splash;
    public VivoSplashAd splashAd;

    /**
     * The instance is created on the first call and then reused.
     */
    public static VivoSplash getInstance() {
        if (splash == null) {
            splash = new VivoSplash();
        }
        return splash;
    }

    @Override
    public void destroySplash() {
        splashAd = null;
    }

    @Override
    public void preloadSplash(final Activity activity, String codeId, final SplashListener splashListener) {
        SplashAdParams.Builder builder = new SplashAdParams.Builder(codeId);
        // Every setting except the code id is fixed here, so all callers get the same timeout,
        // blank title and description, and orientation.
        builder.setFetchTimeout(3000);
        builder.setAppTitle(" ");
        builder.setAppDesc(" ");
        builder.setSplashOrientation(1);
        splashAd = new VivoSplashAd(activity, new SplashAdListener() {
            @Override
            public void onNoAD(AdError adError) {
                LogUtil.e(TAG, "类型-splash；错误码-" + adError.getErrorCode() + "；错误信息-" + adError.getErrorMsg());
                // The ad is closed before the error is reported.
                if (splashAd != null) {
                    splashAd.close();
                }
                if (splashListener != null) {
                    // The int code becomes a string to fit the listener's String parameter.
                    splashListener.onError(String.valueOf(adError.getErrorCode()), adError.getErrorMsg());
                }
            }

            @Override
            public void onADPresent() {
                // The SDK gives no separate loaded callback, so onLoaded and onShow fire back to
                // back when the ad appears.
                LogUtil.e(TAG, "loaded");
                if (splashListener != null) {
                    splashListener.onLoaded();
                }
                LogUtil.e(TAG, "show");
                if (splashListener != null) {
                    splashListener.onShow();
                }
            }

            @Override
            public void onADClicked() {
                LogUtil.e(TAG, "click");
                if (splashListener != null) {
                    splashListener.onClick();
                }
            }


            @Override
            public void onADDismissed() {
                LogUtil.e(TAG, "close");
                if (splashListener != null) {
                    splashListener.onClose();
                }
            }

        }, builder.build());
    }

    @Override
    public void showSplash(SplashLayout splashLayout) {
        // If there was no preload, or the ad was destroyed, this does nothing and no splash
        // request is made.
        if (splashAd != null) {
            splashAd.loadAd();
        }
    }
}

/*
 * Loads and shows an interstitial ad through the SDK as one shared instance, passing its events to
 * an InterstitialListener. preloadInterstitial only builds the SDK ad object and its listener and
 * loads nothing. showInterstitial starts the load, and onAdReady then displays the ad as soon as
 * it is ready. The order is preload then show, and the ad appears asynchronously after show
 * returns.
 */
package com.wm.advivo;

import android.annotation.SuppressLint;
import android.app.Activity;

import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.wm.common.ad.interstitial.InterstitialAdapter;
import com.wm.common.util.LogUtil;

public final class VivoInterstitial implements InterstitialAdapter {

    public static final String TAG = "维沃interstitial";
    public VivoInterstitialAd vivoInterstitialAd;

    VivoInterstitial() {

    }

    /**
     * Lazy holder: the instance is created on the first getInstance call, under the JVM's
     * class-initialization lock.
     */
    public static final class VivoInterstitialHolder {
        @SuppressLint("StaticFieldLeak")
        public static final VivoInterstitial INSTANCE = new VivoInterstitial();
    }

    public static VivoInterstitial getInstance() {
        return VivoInterstitialHolder.INSTANCE;
    }

    @Override
    public void destroyInterstitial() {
        // Only the reference is dropped, so showInterstitial does nothing until the next preload.
        vivoInterstitialAd = null;
    }

    @Override
    public void preloadInterstitial(Activity activity, String codeId, final InterstitialListener interstitialListener) {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(codeId);
        vivoInterstitialAd = new VivoInterstitialAd(activity, builder.build(), new IAdListener() {
            @Override
            public void onAdReady() {
                LogUtil.e(TAG, "loaded");
                if (null != interstitialListener) {
                    interstitialListener.onLoaded();
                }
                // This reads the field rather than a captured local, so if a newer preload has
                // replaced it, the newest ad object is the one shown.
                if (null != vivoInterstitialAd) {
                    vivoInterstitialAd.showAd();
                }
            }

            @Override
            public void onAdShow() {
                LogUtil.e(TAG, "show");
                if (null != interstitialListener) {
                    interstitialListener.onShow();
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                LogUtil.e(TAG, "interstitial error;code:" + vivoAdError.getErrorCode() + "-msg:" + vivoAdError.getErrorMsg());
                if (null != interstitialListener) {
                    interstitialListener.onError(String.valueOf(vivoAdError.getErrorCode()), vivoAdError.getErrorMsg());
                }
            }

            @Override
            public void onAdClick() {
                LogUtil.e(TAG, "click");
                if (null != interstitialListener) {
                    interstitialListener.onClick();
                }
            }

            @Override
            public void onAdClosed() {
                LogUtil.e(TAG, "close");
                if (null != interstitialListener) {
                    interstitialListener.onClose();
                }
            }
        });
    }

    @Override
    public void showInterstitial() {
        if (null != vivoInterstitialAd) {
            // Loading starts here, and the ad shows itself when onAdReady fires.
            vivoInterstitialAd.load();
        }
    }
}

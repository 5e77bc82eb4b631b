/*
 * Loads a splash ad from the SDK, places its view in a container the caller supplies, and passes
 * SDK events to a common SplashListener. preloadSplash only prepares: it saves the listener,
 * builds an ad slot sized to the screen and creates the native loader. The network load starts in
 * showSplash, which must therefore run after preloadSplash. State is shared through instance
 * fields, and destroySplash clears them together with the static instance, so the next getInstance
 * builds a fresh object.
 */
package com.wm.adtoutiao;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.wm.common.ad.splash.SplashAdapter;
import com.wm.common.ad.splash.SplashLayout;
import com.wm.common.util.LogUtil;

public final class TouTiaoSplash implements SplashAdapter {

    public static final String TAG = "TouTiaoSplash";
    /**
     * Created lazily by the first getInstance and set back to null by destroySplash.
     */
    public static TouTiaoSplash splash;
    public AdSlot adSlot;
    public SplashListener splashListener;
    public TTAdNative ttAdNative;

    public static TouTiaoSplash getInstance() {
        if (null == splash) {
            splash = new TouTiaoSplash();
        }
        return splash;
    }

    @Override
    public void destroySplash() {
        adSlot = null;
        ttAdNative = null;
        splashListener = null;
        // Clearing the static reference makes a later getInstance return a new object. Callers
        // still holding this one see null fields, and their showSplash does nothing.
        splash = null;
    }

    @Override
    public void preloadSplash(Activity activity, String codeId, SplashListener splashListener) {
        this.splashListener = splashListener;
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        float density = displayMetrics.density;
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;
        // Leaves 90 density-independent pixels of screen height out of the accepted image height.
        // For example, a 1920 px tall screen at density 3.0 gives 1920 - 270 = 1650 px. The cast
        // truncates the float result toward zero.
        int imageHeight = (int) (height - density * 90);
        adSlot = new AdSlot.Builder()
                .setSplashButtonType(2)
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setDownloadType(1)
                .setImageAcceptedSize(width, imageHeight)
                .build();
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        // If the SDK manager is unavailable, the method returns with ttAdNative unset. A following
        // showSplash then does nothing and no callback fires.
        if (null == ttAdManager) {
            return;
        }
        ttAdNative = ttAdManager.createAdNative(activity);
    }

    @Override
    public void showSplash(final SplashLayout adContainer) {
        // Without an earlier preloadSplash, ttAdNative is null and nothing is loaded or reported.
        if (null != ttAdNative) {
            ttAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int errorCode, String msg) {
                    LogUtil.e(TAG, "类型-splash；错误码-" + errorCode + "；错误信息-" + msg);
                    if (null != splashListener) {
                        splashListener.onError(String.valueOf(errorCode), msg);
                    }
                }

                @Override
                public void onTimeout() {
                    LogUtil.e(TAG, "类型-splash；错误信息-加载超时");
                    if (null != splashListener) {
                        splashListener.onError("无错误码", "加载超时");
                    }
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    // A null ad is reported as an error with a fixed code text, and nothing is
                    // added to the container.
                    if (null == ttSplashAd) {
                        LogUtil.e(TAG, "类型-splash；错误信息-未知错误");
                        if (null != splashListener) {
                            splashListener.onError("无错误码", "未知错误");
                        }
                        return;
                    }
                    LogUtil.e(TAG, "loaded");
                    if (null != splashListener) {
                        splashListener.onLoaded();
                    }
                    // Clears any earlier content so the container holds only this splash view. The
                    // interaction listener is attached after the view is added.
                    adContainer.removeAllViews();
                    View splashView = ttSplashAd.getSplashView();
                    adContainer.addView(splashView);
                    ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            LogUtil.e(TAG, "click");
                            if (null != splashListener) {
                                splashListener.onClick();
                            }
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            LogUtil.e(TAG, "show");
                            if (null != splashListener) {
                                splashListener.onShow();
                            }
                        }

                        // Skipping and running out of time both map to onClose, so the caller
                        // cannot tell them apart.
                        @Override
                        public void onAdSkip() {
                            LogUtil.e(TAG, "close");
                            if (null != splashListener) {
                                splashListener.onClose();
                            }
                        }

                        @Override
                        public void onAdTimeOver() {
                            LogUtil.e(TAG, "close");
                            if (null != splashListener) {
                                splashListener.onClose();
                            }
                        }
                    });
                }
            }, 3000);
        }
    }
}

/*
 * Adapter entry point for this ad network: it initializes the SDK and forwards each ad format to a
 * class for that format. Banner and native ads get a new object on every call, which is registered
 * with the base manager through addBanner and addNative. Interstitial, reward-video and splash
 * calls go to one shared instance per format, so their preload, show and destroy methods act on
 * the same stored state.
 */
package com.wm.advivo;

import android.app.Activity;
import android.app.Application;

import com.vivo.mobilead.util.VOpenLog;
import com.wm.common.CommonConfig;
import com.wm.common.ad.AdAdapter;
import com.wm.common.ad.BaseAdManager;
import com.wm.common.ad.banner.BannerAdapter;
import com.wm.common.ad.banner.BannerLayout;
import com.wm.common.ad.interstitial.InterstitialAdapter;
import com.wm.common.ad.nativead.NativeAdapter;
import com.wm.common.ad.nativead.NativeLayout;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.ad.splash.SplashAdapter;
import com.wm.common.ad.splash.SplashLayout;

public final class VivoAdManager extends BaseAdManager implements AdAdapter {

    @Override
    public void initAdSdk(Application application, String appId) {
        // The fully qualified name is needed because this class has the same simple name as the
        // SDK's manager.
        com.vivo.mobilead.manager.VivoAdManager.getInstance().init(application, appId);
        // SDK logging follows the debug flag from the app's common config.
        VOpenLog.setEnableLog(CommonConfig.getInstance().isDebug());
    }

    @Override
    public void showBanner(Activity activity, BannerLayout adContainer, String codeId, BannerAdapter.BannerListener bannerListener) {
        // Each call builds a separate banner bound to its own container, and that banner's
        // isCurrentAdContainer can later match it against a container.
        VivoBanner vivoBanner = new VivoBanner();
        vivoBanner.showBanner(activity, adContainer, codeId, bannerListener);
        addBanner(vivoBanner);
    }

    /**
     * The personalization setting is accepted and not acted on for this network.
     */
    @Override
    public void setCloseAdPersonalizedState(boolean closeState) {

    }

    ////////////////////////////////////////////////////////插屏
    @Override
    public void preloadInterstitial(Activity activity, String codeId, InterstitialAdapter.InterstitialListener interstitialListener) {
        VivoInterstitial.getInstance().preloadInterstitial(activity, codeId, interstitialListener);
    }

    @Override
    public void showInterstitial() {
        VivoInterstitial.getInstance().showInterstitial();
    }

    @Override
    public void preloadRewardVideo(final Activity activity, final String codeId, final RewardVideoAdapter.RewardVideoListener rewardVideoListener) {
        VivoRewardVideo.getInstance().preloadRewardVideo(activity, codeId, rewardVideoListener);
    }

    @Override
    public void showRewardVideo(final Activity activity) {
        VivoRewardVideo.getInstance().showRewardVideo(activity);
    }

    @Override
    public void preloadSplash(Activity activity, String codeId, SplashAdapter.SplashListener splashListener) {
        VivoSplash.getInstance().preloadSplash(activity, codeId, splashListener);
    }

    @Override
    public void showSplash(final SplashLayout adContainer) {
        VivoSplash.getInstance().showSplash(adContainer);
    }

    @Override
    public void showNative(Activity activity, NativeLayout adViewLayout, String codeId, int dislikeType, NativeAdapter.NativeListener nativeAdListener) {
        VivoNative vivoNative = new VivoNative();
        vivoNative.showNative(activity, adViewLayout, codeId, dislikeType, nativeAdListener);
        addNative(vivoNative);
    }

    @Override
    public void destroyInterstitial() {
        VivoInterstitial.getInstance().destroyInterstitial();
    }

    @Override
    public void destroyNative() {

    }

    @Override
    public void destroyRewardVideo() {
        VivoRewardVideo.getInstance().destroyRewardVideo();
    }

    @Override
    public void destroySplash() {
        VivoSplash.getInstance().destroySplash();
    }
}

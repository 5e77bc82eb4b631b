/*
 * The methods come in groups per ad kind. Banners and natives are shown straight into a container
 * with their listener. Interstitials, reward videos and splashes are preloaded with a listener and
 * shown later, and each kind except banner has its own destroy call.
 */
package com.wm.common.ad;

import android.app.Activity;
import android.app.Application;

import com.wm.common.ad.banner.BannerAdapter;
import com.wm.common.ad.banner.BannerLayout;
import com.wm.common.ad.interstitial.InterstitialAdapter;
import com.wm.common.ad.nativead.NativeAdapter;
import com.wm.common.ad.nativead.NativeLayout;
import com.wm.common.ad.rewardvideo.RewardVideoAdapter;
import com.wm.common.ad.splash.SplashAdapter;
import com.wm.common.ad.splash.SplashLayout;

/**
 * One ad network's plug-in: every kind of ad the common library shows through it.
 */
public interface AdAdapter {

    void initAdSdk(Application application, String appId);

    void showBanner(Activity activity, BannerLayout adContainer, String codeId, BannerAdapter.BannerListener bannerListener);

    void setCloseAdPersonalizedState(boolean closeState);

    void preloadInterstitial(Activity activity, String codeId, InterstitialAdapter.InterstitialListener interstitialListener);

    void showInterstitial();

    void preloadRewardVideo(Activity activity, String codeId, RewardVideoAdapter.RewardVideoListener rewardVideoListener);

    void showRewardVideo(Activity activity);

    void preloadSplash(Activity activity, String codeId, SplashAdapter.SplashListener splashListener);

    /**
     * showSplash takes only the container; the code id and listener come from the earlier
     * preloadSplash, and BaseSplashActivity calls the two back to back.
     */
    void showSplash(SplashLayout adContainer);

    void showNative(Activity activity, NativeLayout adViewLayout, String codeId, int dislikeType, NativeAdapter.NativeListener nativeAdListener);

    void destroyInterstitial();

    void destroyNative();

    void destroyRewardVideo();

    void destroySplash();
}

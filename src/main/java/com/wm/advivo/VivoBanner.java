/*
 * Shows one banner ad in a given container and passes SDK events to a BannerListener. showBanner
 * remembers the container, creates the SDK banner with a 30-second refresh interval, and adds its
 * view at once if the SDK returns one, reporting an error otherwise. destroyBanner releases the
 * SDK banner and resets the container. isCurrentAdContainer lets a caller check whether this
 * banner belongs to a given container.
 */
package com.wm.advivo;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.wm.common.ad.banner.BannerAdapter;
import com.wm.common.ad.banner.BannerLayout;
import com.wm.common.util.LogUtil;

public final class VivoBanner implements BannerAdapter {

    public static final String TAG = "维沃Banner";
    public RelativeLayout adContainer;
    public VivoBannerAd bannerAd;

    @Override
    public void destroyBanner() {
        // The SDK banner is destroyed before its view is removed from the container.
        if (null != bannerAd) {
            bannerAd.destroy();
        }

        if (null != adContainer) {
            adContainer.removeAllViews();
            // GONE hides the empty container so it takes no layout space, and the padding goes
            // back to zero.
            adContainer.setVisibility(View.GONE);
            adContainer.setPadding(0, 0, 0, 0);
        }
        adContainer = null;
        bannerAd = null;
    }

    @Override
    public boolean isCurrentAdContainer(BannerLayout adContainer) {
        // Compares the given layout with the remembered container using equals. After
        // destroyBanner the field is null, so the result is false for every layout.
        return null != this.adContainer && this.adContainer.equals(adContainer);
    }

    @Override
    public void showBanner(Activity activity, final BannerLayout adContainer, String codeId, final BannerListener bannerListener) {
        this.adContainer = adContainer;

        BannerAdParams.Builder builder = new BannerAdParams.Builder(codeId);
        builder.setRefreshIntervalSeconds(30);//刷新时间
        bannerAd = new VivoBannerAd(activity, builder.build(), new IAdListener() {

            @Override
            public void onAdReady() {
                LogUtil.e(TAG, "loaded");
                if (null != bannerListener) {
                    bannerListener.onLoaded();
                }
            }

            @Override
            public void onAdShow() {
                LogUtil.e(TAG, "show");
                if (null != bannerListener) {
                    bannerListener.onShow();
                }
            }

            @Override
            public void onAdClick() {
                LogUtil.e(TAG, "click");
                if (null != bannerListener) {
                    bannerListener.onClick();
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                LogUtil.e(TAG, "类型-banner；错误码-" + vivoAdError.getErrorCode() + "；错误信息-" + vivoAdError.getErrorMsg());
                if (null != bannerListener) {
                    bannerListener.onError(String.valueOf(vivoAdError.getErrorCode()), vivoAdError.getErrorMsg());
                }
            }

            @Override
            public void onAdClosed() {
                LogUtil.e(TAG, "close");
                if (null != bannerListener) {
                    bannerListener.onClose();
                }
            }
        });
        // The view is read right after construction, before onAdReady. If it is null, an error
        // goes to the listener and nothing is added.
        View view = bannerAd.getAdView();
        if (null != view) {
            adContainer.addView(view);
        } else {
            LogUtil.e(TAG, "类型-banner；广告view获取失败");
            if (null != bannerListener) {
                bannerListener.onError("无错误码", "oppobanner广告view获取失败");
            }
        }
    }
}

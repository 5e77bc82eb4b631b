/*
 * Native-ad adapter for this network that keeps a container reference. isCurrentAdContainer
 * reports whether a given layout equals that container and returns false while the container is
 * null.
 */
package com.wm.advivo;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.vivo.mobilead.banner.VivoBannerAd;
import com.wm.common.ad.nativead.NativeAdapter;
import com.wm.common.ad.nativead.NativeLayout;

public final class VivoNative implements NativeAdapter {

    public static final String TAG = "vivoNative";
    public RelativeLayout adContainer;
    public VivoBannerAd bannerAd;

    @Override
    public void destroyNative() {

    }

    @Override
    public void showNative(Activity activity, NativeLayout adViewLayout, String codeId, int dislikeType, NativeListener nativeListener) {

    }

    @Override
    public boolean isCurrentAdContainer(NativeLayout adViewLayout) {
        return null != adContainer && adContainer.equals(adViewLayout);
    }
}

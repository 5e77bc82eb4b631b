/*
 * One banner's life: show it into a container with a listener, check whether it is the one in a
 * given container, then destroy it.
 */
package com.wm.common.ad.banner;

import android.app.Activity;

import com.wm.common.ad.AdListener;

public interface BannerAdapter {

    void destroyBanner();

    boolean isCurrentAdContainer(BannerLayout adContainer);

    void showBanner(Activity activity, BannerLayout adContainer, String codeId, BannerListener bannerListener);

    interface BannerListener extends AdListener {
    }
}

package com.wm.common.ad;

import com.wm.common.ad.banner.BannerAdapter;
import com.wm.common.ad.nativead.NativeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the banner and native adapters an ad manager has shown.
 */
public abstract class BaseAdManager {

    public final List<BannerAdapter> banners = new ArrayList<>();
    public final List<NativeAdapter> natives = new ArrayList<>();

    public void addBanner(BannerAdapter banner) {
        banners.add(banner);
    }

    public void addNative(NativeAdapter nativeAdapter) {
        natives.add(nativeAdapter);
    }
}

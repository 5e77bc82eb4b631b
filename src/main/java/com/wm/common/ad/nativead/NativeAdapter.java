/*
 * A native ad shown into a NativeLayout with a dislike type, matched later against its container,
 * and destroyed when done.
 */
package com.wm.common.ad.nativead;

import android.app.Activity;

import com.wm.common.ad.AdListener;

public interface NativeAdapter {

    void destroyNative();

    void showNative(Activity activity, NativeLayout adViewLayout, String codeId, int dislikeType, NativeListener nativeListener);

    boolean isCurrentAdContainer(NativeLayout adViewLayout);

    interface NativeListener extends AdListener {
    }
}

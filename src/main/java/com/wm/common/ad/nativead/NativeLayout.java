package com.wm.common.ad.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container a native ad is shown in.
 */
public class NativeLayout extends RelativeLayout {

    public NativeLayout(Context context) {
        super(context);
    }

    public NativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

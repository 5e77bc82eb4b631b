/*
 * Stand-in for utilcode's ToastUtils, whose published build needs AndroidX: showShort(CharSequence)
 * shows a short Toast on the running application.
 */
package com.blankj.utilcode.util;

import android.app.Application;
import android.widget.Toast;

public class ToastUtils {

    public static void showShort(CharSequence text) {
        Toast.makeText(application(), text, Toast.LENGTH_SHORT).show();
    }

    private static Application application() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

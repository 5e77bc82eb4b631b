package com.wm.common.util;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

public class AppInfoUtil {

    /**
     * From Android 9 a WebView data directory cannot be shared between processes: a process other
     * than the main one gets its own, suffixed with the process name.
     */
    public static void setWebViewDataDirectory(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            if (processName != null && !processName.equals(context.getPackageName())) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }
}

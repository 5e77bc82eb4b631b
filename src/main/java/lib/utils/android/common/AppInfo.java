/*
 * Gets the app's manifest label through the application that ContextInstaller holds.
 */
package lib.utils.android.common;

import android.content.Context;

import support.boot.loader.ContextInstaller;

public class AppInfo {

    /**
     * The application's label from the manifest.
     */
    public static String getAppName() {
        // This is null until ContextInstaller.install runs, so calling earlier throws.
        Context context = ContextInstaller.getContext();
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}

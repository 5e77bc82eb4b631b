package com.wm.common.update;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import appstore.update.AppStoreUpdate;

/**
 * Asks the app store for a newer version: a newer one is offered in a dialog, and the callback
 * runs when there is none or the user puts it off.
 */
public class UpdateManager {

    private static final UpdateManager INSTANCE = new UpdateManager();

    public interface Callback {
        void onFinish();
    }

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void update(final Activity activity, final Callback callback) {
        AppStoreUpdate.check(activity, activity.getPackageName(), storeVersionCode -> {
            if (activity.isFinishing()) {
                return;
            }
            if (storeVersionCode <= installedVersionCode(activity)) {
                callback.onFinish();
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle("发现新版本")
                    .setMessage("应用商店有新版本可用，是否现在更新？")
                    .setCancelable(false)
                    .setPositiveButton("更新", (dialog, which) -> activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName()))))
                    .setNegativeButton("以后再说", (dialog, which) -> callback.onFinish())
                    .show();
        });
    }

    private static int installedVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

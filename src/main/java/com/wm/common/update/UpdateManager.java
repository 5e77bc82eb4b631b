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

    /** A check is asked for or its dialog is open; a second update() meanwhile is the same check. */
    private boolean checking;

    public interface Callback {
        void onFinish();
    }

    public static UpdateManager getInstance() {
        return INSTANCE;
    }

    public void update(final Activity activity, final Callback callback) {
        if (checking) {
            return;
        }
        checking = true;
        AppStoreUpdate.check(activity, activity.getPackageName(), storeVersionCode -> {
            if (activity.isFinishing()) {
                checking = false;
                return;
            }
            if (storeVersionCode <= installedVersionCode(activity)) {
                finish(callback);
                return;
            }
            new AlertDialog.Builder(activity)
                    .setTitle("发现新版本")
                    .setMessage("应用商店有新版本可用，是否现在更新？")
                    .setCancelable(false)
                    .setPositiveButton("更新", (dialog, which) -> {
                        checking = false;
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + activity.getPackageName())));
                    })
                    .setNegativeButton("以后再说", (dialog, which) -> finish(callback))
                    .show();
        });
    }

    private void finish(Callback callback) {
        checking = false;
        callback.onFinish();
    }

    private static int installedVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}

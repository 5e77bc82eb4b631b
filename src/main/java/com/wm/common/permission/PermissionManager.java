package com.wm.common.permission;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.app.AlertDialog;

/**
 * Explains why a permission is needed before the system asks for it.
 */
public class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();

    public interface Callback {
        void onSure();
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the tip; 确定 runs the callback, 取消 only closes it. Returns the shown dialog.
     */
    public Dialog showPermissionTipDialog(Activity activity, String message, final Callback callback) {
        return new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> callback.onSure())
                .show();
    }
}

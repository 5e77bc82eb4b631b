/*
 * Requests one runtime permission and, when it is denied, shows a dialog that explains why it is
 * needed and offers Cancel or Settings. checkAndRequestPermission is the entry point. If the
 * permission is already granted, it reports true at once. Otherwise RxPermissions prompts the
 * user. On denial, it reports false directly if the user ticked the dialog's checkbox earlier;
 * otherwise it goes through requestPermission to showPermissionRationale. The tick is stored by
 * SharedPrefsHelper under the permission string. A null callback is skipped everywhere.
 */
package app.guard;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.BODY_SENSORS;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_CALENDAR;
import static android.Manifest.permission.READ_CONTACTS;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.READ_SMS;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import app.widget.dialog.TipsDialog;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.wm.common.CommonConfig;

import io.reactivex.functions.Consumer;

/**
 * @description: 权限申请帮助类.
 */

public class PermissionHelper {

    /**
     * Shows the dialog explaining why the permission is needed.
     */
    public static void requestPermission(Activity activity, String permission,
                                         int requestCode, PermissionCallback callback, boolean showRationale) {
        // Nothing is requested here. This only shows the explanation dialog.
        showPermissionRationale(activity, permission, requestCode, callback, showRationale);
    }

    /**
     * Checks and request permission.
     */
    public static void checkAndRequestPermission(final FragmentActivity activity, final String permission,
                                                 final int requestCode, final PermissionCallback callback, final boolean showRationale) {
        // An already granted permission reports success at once, with no prompt.
        if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            new RxPermissions(activity).request(permission).subscribe(new Consumer<Boolean>() {
                public void accept(Boolean granted) throws Exception {
                    if (!granted) {
                        // The flag is keyed by the permission string itself, for example the
                        // CAMERA constant. Its default of false means a permission never dismissed
                        // with the box ticked still gets the dialog.
                        Boolean isCancel = (Boolean) SharedPrefsHelper.getPref(activity, permission, false);
                        if (isCancel) {
                            if (callback != null) {
                                callback.onResult(false, requestCode);
                            }
                        } else {
                            requestPermission(activity, permission, requestCode, callback, showRationale);
                        }
                    } else {
                        if (callback != null) {
                            callback.onResult(true, requestCode);
                        }
                    }
                }
            });
        } else if (callback != null) {
            callback.onResult(true, requestCode);
        }
    }

    /**
     * Resolves the label resource id from this package's PackageInfo. If any step throws, it
     * returns null; an app whose label has no resource id, so labelRes is 0, fails in getString.
     * Messages that embed the name then read "null".
     */
    public static synchronized String getAppLabel(Context context) {
        try {
            int labelRes = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.labelRes;
            return context.getResources().getString(labelRes);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void showPermissionRationale(final Activity activity,
                                               final String permission, final int requestCode,
                                               final PermissionCallback callback, final boolean showRationale) {

        String message = null;

        String appName = getAppLabel(activity);
        // Both storage permissions share one message, and any permission not listed gets the
        // generic text. Only the phone-state and storage messages embed the app label.
        switch (permission) {
            case READ_PHONE_STATE:
                message = "\t\t" + appName + "需要使用电话权限以确定设备、系统版本和产品使用情况来提供不同的功能和体验，并帮助我们不断改进产品功能。";
                break;
            case WRITE_EXTERNAL_STORAGE:
            case READ_EXTERNAL_STORAGE:
                message = "请在设置中开启存储空间权限，以正常使用" + appName + "功能";
                break;
            case CAMERA:
                message = "使用该功能需要拍照权限,请前往系统设置开启权限以正常使用该功能。";
                break;
            case RECORD_AUDIO:
                message = "使用该功能需要麦克风权限,请前往系统设置开启权限以正常使用该功能。";
                break;
            case ACCESS_FINE_LOCATION:
                message = "使用该功能需要定位权限,请前往系统设置开启权限以正常使用该功能。";
                break;
            case READ_CONTACTS:
                message = "使用该功能需要访问联系人权限,请前往系统设置开启权限以正常使用该功能。";
                break;
            case READ_CALENDAR:
                message = "使用该功能需要访问日历权限,请前往系统设置开启权限以正常使用该功能。";
                break;
            case BODY_SENSORS:
                message = "使用该功能需要访问运动传感器权限,请前往系统设置开启权限以正常使用该功能。";
                break;
            case READ_SMS:
                message = "使用该功能需要读取短信/彩信权限,请前往系统设置开启权限以正常使用该功能。";
                break;
            default:
                message = "使用该功能需要开启该权限，请前往系统设置开启权限以正常使用该功能";
                break;
        }

        TipsDialog.Builder builder = new TipsDialog.Builder(activity);
        // The dialog cannot be cancelled, so it closes only through one of its two buttons.
        builder.setCancelable(false);
        builder.setAutoDismiss(true);
        // The checkbox is shown only when showRationale is true, and its state is saved only in
        // that case. A saved true later makes checkAndRequestPermission report false without
        // showing this dialog again.
        builder.setShowCheckBox(showRationale);
        builder.setMessage(message);
        builder.setNegativeButton("取消", new TipsDialog.OnClickListener() {
            @Override
            public void onClick(TipsDialog dialog, String action) {
                if (callback != null) {
                    if (showRationale) {
                        // This runs inside the callback null check, so with no callback the tick
                        // is not saved from Cancel.
                        SharedPrefsHelper.putPref(activity, permission, dialog.isChecked());
                    }
                    // Cancel is the only button that reports to the callback. Settings reports
                    // nothing.
                    callback.onResult(false, requestCode);
                }
            }
        });
        builder.setPositiveButton("去设置", new TipsDialog.OnClickListener() {
            @Override
            public void onClick(TipsDialog dialog, String action) {
                if (showRationale) {
                    SharedPrefsHelper.putPref(activity, permission, dialog.isChecked());
                }

                // The settings screen opens unless CommonConfig's flavor matches the literal
                // compared here, ignoring case.
                if (!CommonConfig.getInstance().flavor.equalsIgnoreCase("xiaomi")) {
                    openAppSettings(activity);
                }

            }
        });
        builder.show();


    }

    /**
     * Opens the system app-details screen for this package by passing "package:" followed by the
     * package name as the intent data.
     */
    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        intent.setData(uri);
        activity.startActivity(intent);
    }
}

/*
 * Reports whether one permission is granted to the app, using the application that
 * ContextInstaller holds, which must be installed first.
 */
package lib.utils.android.common;

import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import support.boot.loader.ContextInstaller;

public class PermissionHelper {

    public static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(ContextInstaller.getContext(), permission)
                == PackageManager.PERMISSION_GRANTED;
    }
}

package app.common;

import lib.utils.android.common.PermissionHelper;

/**
 * PermissionHelper under the name the main screen uses.
 */
public class PermissionChecker extends PermissionHelper {
}

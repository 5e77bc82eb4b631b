/*
 * Receives whether a permission was obtained, along with the caller's request code.
 */
package app.guard;

public interface PermissionCallback {
    void onResult(boolean requestResult, int requestCode);
}

/*
 * Stand-in for the app store's update check, which cannot be had here: the store knows no newer
 * version unless a test sets newerVersionCode.
 */
package appstore.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AppStoreUpdate {

    /** The one switch: the version code the store offers; 0 is none. */
    public static int newerVersionCode = 0;

    public interface Listener {
        void onChecked(int storeVersionCode);
    }

    /** Answers later on the main thread, as the store would. */
    public static void check(Context context, String packageName, Listener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onChecked(newerVersionCode));
    }
}

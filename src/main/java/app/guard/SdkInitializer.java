/*
 * Starts the third-party SDKs through the SdkInitListener hook. initThirdSdk initializes the
 * AGConnect preference store, turns on network access, registers BackgroundWatcher, and then
 * starts Msa if no debugger is found. isInitAnalysisSdk always returns true, and the type argument
 * is not used.
 */
package app.guard;

import android.app.Application;
import android.content.Context;

import com.huawei.agconnect.common.network.AccessNetworkManager;
import com.huawei.agconnect.datastore.core.SharedPrefUtil;
import com.mellario.camerafind.App;
import com.mellario.camerafind.util.AntiBreakDebug;
import com.wm.common.privacy.SdkInitListener;
import com.wm.msa.Msa;

public class SdkInitializer implements SdkInitListener {

    public final Context context;

    public SdkInitializer(Context context) {
        this.context = context;
    }

    public boolean isInitAnalysisSdk() {
        return true;
    }

    public void initThirdSdk(int type) {
        SharedPrefUtil.init(context);

        AccessNetworkManager.getInstance().setAccessNetwork(true);
        // The cast requires App.getContext() to return the Application object; anything else
        // throws ClassCastException before the try block.
        BackgroundWatcher.register((Application) App.getContext());

        // Msa.init runs only when AntiBreakDebug.findDebugger() returns null. An exception here is
        // printed and does not undo the steps above.
        try {
            if (AntiBreakDebug.findDebugger() == null) {
                AntiBreakDebug.check_fork();
                Msa.init(context, AntiBreakDebug.getMsaCerPem());
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

    }
}

/*
 * Stand-in for the phone sign-in module (a carrier one-key and SMS sign-in service), which cannot
 * be had here: it refuses every call unless a test sets the number it knows, simNumber. Then the
 * SIM reports that number, which the module remembers as the last verified one, and verifying,
 * code sending and login succeed for it and fail for others.
 */
package phonelogin;

import android.app.Activity;

import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.common.user.view.loginDialog.LocalPhoneInfoSP;
import com.wm.common.user.view.loginDialog.phoneAdapter.PhoneLogin;

public class PhoneLoginModule implements PhoneLogin {

    /** The one switch: the SIM's number; null refuses everything. */
    public static String simNumber = null;

    private static boolean known(String phoneNumber) {
        return simNumber != null && simNumber.equals(phoneNumber);
    }

    private static void answer(String phoneNumber, UserManager.Callback callback) {
        if (known(phoneNumber)) {
            callback.onSuccess();
        } else {
            callback.onError();
        }
    }

    @Override
    public void getSimTypeAndLocalPhoneNumber(Activity activity, Callback callback, int type) {
        if (simNumber == null) {
            callback.onGetSimTypeAndPhoneNumberError(-1, "sign-in unavailable");
        } else {
            LocalPhoneInfoSP.savePhoneInfo("移动", simNumber);
            callback.onGetSimTypeAndPhoneNumber("移动", "sms-" + simNumber, simNumber);
        }
    }

    @Override
    public void oneKeyVerify(Activity activity, String phoneNumber, UserManager.Callback callback) {
        answer(phoneNumber, callback);
    }

    @Override
    public void oneKeyLogin(Activity activity, String phoneNumber, UserManager.Callback callback) {
        answer(phoneNumber, callback);
    }

    @Override
    public void getCode(Activity activity, String phoneNumber, AuthAdapter.Callback callback, int type) {
        if (known(phoneNumber)) {
            callback.onSuccess();
        } else {
            callback.onError("sign-in unavailable");
        }
    }

    @Override
    public void verifyPhoneAndSecurityCode(Activity activity, String phoneNumber, String smsKey, UserManager.Callback callback) {
        answer(phoneNumber, callback);
    }

    @Override
    public void login(Activity activity, String phoneNumber, String smsKey, UserManager.Callback callback, int loginType) {
        answer(phoneNumber, callback);
    }

    @Override
    public void verificationCodeAndOneKeyLogin(Activity activity, String phoneNumber, String smsKey, UserManager.Callback callback) {
        answer(phoneNumber, callback);
    }
}

/*
 * Declares the phone sign-in module's operations; UserManager loads an implementation by class
 * name. SIM lookups report through the nested Callback. Code requests report through
 * AuthAdapter.Callback, and verify and login calls through UserManager.Callback.
 */
package com.wm.common.user.view.loginDialog.phoneAdapter;

import android.app.Activity;

import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;

/**
 * What the phone sign-in module offers: the SIM's own number, codes by SMS, and login.
 */
public interface PhoneLogin {

    /**
     * Success gives the SIM type, an sms key and the number; failure gives a code and a message.
     */
    interface Callback {
        void onGetSimTypeAndPhoneNumber(String simType, String smsKey, String localPhoneNumber);

        void onGetSimTypeAndPhoneNumberError(int code, String error);
    }

    void getSimTypeAndLocalPhoneNumber(Activity activity, Callback callback, int type);

    void oneKeyVerify(Activity activity, String phoneNumber, UserManager.Callback callback);

    void oneKeyLogin(Activity activity, String phoneNumber, UserManager.Callback callback);

    void getCode(Activity activity, String phoneNumber, AuthAdapter.Callback callback, int type);

    void verifyPhoneAndSecurityCode(Activity activity, String phoneNumber, String smsKey, UserManager.Callback callback);

    void login(Activity activity, String phoneNumber, String smsKey, UserManager.Callback callback, int loginType);

    void verificationCodeAndOneKeyLogin(Activity activity, String phoneNumber, String smsKey, UserManager.Callback callback);
}

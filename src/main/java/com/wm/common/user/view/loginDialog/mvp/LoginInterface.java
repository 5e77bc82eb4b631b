/*
 * Pairs a presenter and a view for phone sign-in. The presenter declares code sending,
 * number-and-code checks, login and teardown. The view declares the results it receives: SIM info,
 * code sent, login success, and a switch to code login.
 */
package com.wm.common.user.view.loginDialog.mvp;

import android.app.Activity;

public interface LoginInterface {

    interface ILoginPresenter {
        void onDestroy();

        void phoneNumberLogin(String localPhoneNumber, String smsKey, int loginType);

        void sendVerificationCode(String localPhoneNumber);

        void verifyPhoneAndSecurityCode(Activity activity, String localPhoneNumber, String smsKey);
    }

    interface ILoginView {
        void getLocalSimTypeAndPhoneNumber(boolean fromSim, String simType, String smsKey, String localPhoneNumber);

        void onChangeToVerifyCodeLoginWay();

        void onPhoneNumberLoginSuccess(String localPhoneNumber);

        void onSendVerificationCodeSuccess();
    }
}

package com.wm.common.user;

import com.wm.common.user.view.loginDialog.phoneAdapter.PhoneLogin;

public class UserManager {

    /**
     * The phone sign-in module's class, found on the class path when the app links it.
     */
    public static String phoneLoginClass = "phonelogin.PhoneLoginModule";

    private static final UserManager INSTANCE = new UserManager();

    public interface Callback {
        void onSuccess();

        void onCancel();

        void onError();
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /**
     * The phone sign-in module, or null when the app does not link it.
     */
    public PhoneLogin getPhoneLogin() {
        try {
            return (PhoneLogin) Class.forName(phoneLoginClass).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

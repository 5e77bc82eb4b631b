/*
 * Declares only a result callback: success, cancel, or an error with a message.
 */
package com.wm.common.user.auth;

public interface AuthAdapter {

    interface Callback {
        void onSuccess();

        void onCancel();

        void onError(String msg);
    }
}

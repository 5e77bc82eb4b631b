package com.wm.common.ad;

/**
 * What every ad reports to its caller; onError carries the SDK's code as text.
 */
public interface AdListener {

    void onLoaded();

    void onShow();

    void onClick();

    void onClose();

    void onError(String code, String msg);
}

/*
 * Immutable holder for a SIM type and a local phone number, as LocalPhoneInfoSP reads them; either
 * may be an empty string.
 */
package com.wm.common.user.view.loginDialog;

public class PhoneInfoBean {

    private final String simType;
    private final String localPhone;

    public PhoneInfoBean(String simType, String localPhone) {
        this.simType = simType;
        this.localPhone = localPhone;
    }

    public String getSimType() {
        return simType;
    }

    public String getLocalPhone() {
        return localPhone;
    }
}

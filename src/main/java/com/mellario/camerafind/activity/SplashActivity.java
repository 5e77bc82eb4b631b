/*
 * Launch screen built on BaseSplashActivity, which calls these overrides for app name, icon,
 * permissions, privacy handling, SDK start-up and the next screen.
 */
package com.mellario.camerafind.activity;

import android.content.Intent;

import lib.utils.android.common.PermissionHelper;
import lib.utils.android.common.PreferenceStore;

import app.guard.SdkInitializer;

import com.qq.e.R;
import com.wm.common.ad.splash.BaseSplashActivity;
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.privacy.SdkInitListener;

public class SplashActivity extends BaseSplashActivity {

  /**
   * An empty array, not null, so getPermissions returns no permissions unless this public field is
   * set to null, in which case the base list is used.
   */
  public String[] permissions = {};

  @Override
  public String getAppName(){
    return getString(R.string.app_name);
  }

  @Override
  public String getSplashTag() {
    return "launch";
  }

  @Override
  public int getAppIconResId() {
    return R.drawable.ic_launcher;
  }

  // 添加权限申请
  @Override
  public String[] getPermissions() {
    if(permissions == null){
      return super.getPermissions();
    }
    return permissions;
  }

  @Override
  public SdkInitListener initThirdSdk() {
    return new SdkInitializer(this);
  }

  @Override
  public boolean showCustomOption(PrivacyManager.Callback callback) {
    // Both branches call onSure, so a non-null callback is always confirmed whatever the first-run
    // flag or phone-state permission; a null callback gets no call.
    if (callback != null) {
      if (PreferenceStore.getInstance().getBoolean("isFirstIn", true) && !PermissionHelper.isGranted("android.permission.READ_PHONE_STATE")) {
        //未获取权限
        callback.onSure();
      } else {
        callback.onSure();
      }
    }
    // Returned false for every input.
    return false;
  }

  @Override
  public boolean refuseRequestPermissionForever(PrivacyManager.Callback callback) {
    return true;
  }

  @Override
  public String getAppIntro() {
    return null;
  }

  public Class getTargetClass() {
    return MainActivity.class;
  }

  @Override
  public Intent getTargetIntent() {
    // Returns null, while getTargetClass names MainActivity.
    return null;
  }

  public int getBackgroundResId() {
    return R.drawable.splash_icon5;
  }


}

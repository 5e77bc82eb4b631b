/*
 * Runs a phone-number login dialog. It picks one-key login or SMS-code login, sends codes,
 * performs logins and reports each outcome to the ILoginView. changeToOneKeyLogin is the entry
 * point: on first use it verifies a cached number or asks PhoneLogin for the SIM's type and
 * number. The static isVerifyOK and localPhoneBean carry that result across every presenter
 * instance. The class also turns protocol and terms TextViews into colored clickable links.
 * initCountDownTime must run before sendVerificationCode for the code countdown to start, and
 * onDestroy cancels that countdown.
 */
package com.wm.common.user.view.loginDialog.mvp;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.wm.common.R;
import com.wm.common.privacy.PrivacyManager;
import com.wm.common.privacy.WebActivity;
import com.wm.common.user.UserManager;
import com.wm.common.user.auth.AuthAdapter;
import com.wm.common.user.auth.view.GetCodeCountDown2;
import com.wm.common.user.view.loginDialog.LocalPhoneInfoSP;
import com.wm.common.user.view.loginDialog.PhoneInfoBean;
import com.wm.common.user.view.loginDialog.phoneAdapter.PhoneLogin;
import com.wm.common.util.LoadingUtil;
import com.wm.common.util.LogUtil;

public class LoginPresenter implements LoginInterface.ILoginPresenter {

    /**
     * Static, so once any presenter sets it after a successful verification or SIM lookup, later
     * changeToOneKeyLogin calls on any instance skip the loading spinner and the PhoneLogin calls.
     */
    public static boolean isVerifyOK = false;
    /**
     * Static, reloaded on every changeToOneKeyLogin call and replaced by a SIM lookup's answer. The
     * terms-of-service link reads its sim type to choose which carrier page to open.
     */
    public static PhoneInfoBean localPhoneBean;

    public final Activity mActivity;
    /**
     * Every callback checks this for null before use, since the view can be absent when an
     * asynchronous result arrives.
     */
    public LoginInterface.ILoginView iLoginView;
    public PhoneLogin phoneLogin;
    /**
     * Stays null until initCountDownTime runs; sendVerificationCode and onDestroy both check it
     * for null.
     */
    public GetCodeCountDown2 getCodeCountDown;

    //协议、 隐私政策 、 再登录
    public boolean isInvalidate = false;

    /**
     * Throws right away when UserManager supplies no PhoneLogin, so the other methods use
     * phoneLogin without a null check.
     */
    public LoginPresenter(Activity activity, LoginInterface.ILoginView iLoginView) {
        this.mActivity = activity;
        this.iLoginView = iLoginView;
        phoneLogin = UserManager.getInstance().getPhoneLogin();
        if (phoneLogin == null) {
            throw new NullPointerException("请添加 手机号登录库之后进行操作 具体请看 common文档  http://203.0.113.14:8082  手机号登录模块");
        }
    }

    /**
     * 切换到一键登录界面
     */
    public void changeToOneKeyLogin() {

        // Reloaded on every call, so a cleared cache, as in verifyOneKeyIsOk's error path, is seen
        // on the next call.
        localPhoneBean= LocalPhoneInfoSP.getPhoneInfo();
        // 本地缓存有手机号时先校验该号码
        String localPhoneNumber = localPhoneBean.getLocalPhone();
        // The first flag passed to getLocalSimTypeAndPhoneNumber is true only for a fresh SIM
        // lookup and false when an already verified cached number is reported.
        if (!isVerifyOK) {
            LoadingUtil.showLoading(mActivity, mActivity.getString(R.string.wm_loading));
            if (!TextUtils.isEmpty(localPhoneNumber)) {
                verifyOneKeyIsOk(localPhoneNumber);
            } else {
                LoadingUtil.showLoading(mActivity, mActivity.getString(R.string.wm_loading));
                // Runs only when no cached number exists. On success the returned sim type and
                // number replace localPhoneBean, which the terms link reads later.
                phoneLogin.getSimTypeAndLocalPhoneNumber(mActivity, new PhoneLogin.Callback() {
                    @Override
                    public void onGetSimTypeAndPhoneNumber(String simType, String smsKey, String localPhoneNumber) {
                        LoadingUtil.dismissLoading();
                        isVerifyOK = true;
                        localPhoneBean = new PhoneInfoBean(simType, localPhoneNumber);
                        if (null != iLoginView) {
                            iLoginView.getLocalSimTypeAndPhoneNumber(true, simType, smsKey, localPhoneNumber);
                        }
                    }

                    @Override
                    public void onGetSimTypeAndPhoneNumberError(int code, String error) {
                        // A failed lookup switches the view to verification-code login instead of
                        // one-key login.
                        if (null != iLoginView) {
                            iLoginView.onChangeToVerifyCodeLoginWay();
                        }
                        LoadingUtil.dismissLoading();
                    }
                }, 0);

            }
        } else {
            // Reports the cached bean with an empty smsKey, because no new lookup took place.
            if (null != iLoginView) {
                iLoginView.getLocalSimTypeAndPhoneNumber(false, localPhoneBean.getSimType(), "", localPhoneNumber);
            }
        }
    }

    /**
     * 初始化倒计时
     */
    public void initCountDownTime(TextView textView) {
        // The TextView passed in is the one the countdown drives. Calling this again replaces the
        // earlier countdown without cancelling it.
        getCodeCountDown = new GetCodeCountDown2(mActivity, 60000, textView);
    }

    /**
     * 初始化协议点击事件 和颜色
     */
    public void initProtocolClickAndTextColor(TextView tvProtocol) {
        String content = tvProtocol.getText().toString().trim();

        //用户协议
        String privateProtocol = mActivity.getString(R.string.wm_user_protocol);
        // -1 means the text was not found, and sectionClick then skips that range. If the
        // user-protocol string is 4 characters long and starts at index 9, the range becomes 9 to
        // 13 with the end exclusive.
        int firstProtocolStart = -1, firstProtocolEnd = -1;
        if (content.contains(privateProtocol)) {
            // indexOf finds only the first occurrence, so only that one becomes a link.
            firstProtocolStart = content.indexOf(privateProtocol);
            firstProtocolEnd = firstProtocolStart + privateProtocol.length();
            String protocol = content.substring(firstProtocolStart, firstProtocolEnd);
            LogUtil.e("login_dialog2", "privateProtocol:" + protocol);
        }
        //隐私政策
        String privacyPolicy = mActivity.getString(R.string.wm_privacy_policy_rules);
        int lastProtocolStart = -1, lastProtocolEnd = -1;
        if (content.contains(privacyPolicy)) {
            lastProtocolStart = content.indexOf(privacyPolicy);
            lastProtocolEnd = lastProtocolStart + privacyPolicy.length();
            String protocol = content.substring(lastProtocolStart, lastProtocolEnd);
            LogUtil.e("login_dialog2", "privacyPolicy:" + protocol);
        }

        // Both handlers set isInvalidate before opening their page through PrivacyManager.
        sectionClick(tvProtocol, content, new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        isInvalidate = true;
                        PrivacyManager.getInstance().toUserProtocolWeb(mActivity);
                    }
                },
                new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        isInvalidate = true;
                        PrivacyManager.getInstance().toPrivacyPolicyWeb(mActivity);
                    }
                }, firstProtocolStart, firstProtocolEnd,
                lastProtocolStart, lastProtocolEnd);

    }

    /**
     * 初始化第三方协议点击事件 和颜色
     */
    public void initTermOfServiceClickAndTextColor(TextView tvTermOfService) {
        String protocol = tvTermOfService.getText().toString().trim();
        String termsOfService = mActivity.getString(R.string.wm_terms_of_service);
        // When the terms text is missing, nothing is linked and the TextView keeps its plain text.
        if (protocol.contains(termsOfService)) {
            int start = protocol.indexOf(termsOfService);
            int end = start + termsOfService.length();
            LogUtil.e("login_dialog2", "termsOfService:" + protocol.substring(start, end));
            //第三方协议点击
            sectionClick(tvTermOfService, protocol, new ClickableSpan() {
                         @Override
                         public void onClick(View widget) {
                             isInvalidate = true;
                             //跳转页面
                             if (localPhoneBean != null && !TextUtils.isEmpty(localPhoneBean.getSimType())) {
                                 String url = "";
                                 if (ThirdProtocol.LIAN_TONG.equals(localPhoneBean.getSimType())) {
                                     url = ThirdProtocol.LIAN_TONG_PROTOCOL;
                                 } else if (ThirdProtocol.YI_DONG.equals(localPhoneBean.getSimType())) {
                                     url = ThirdProtocol.YI_DONG_PROTOCOL;
                                 } else if (ThirdProtocol.DIAN_XIN.equals(localPhoneBean.getSimType())) {
                                     url = ThirdProtocol.DIAN_XIN_PROTOCOL;
                                 }
                                 WebActivity.toWeb(mActivity, url, mActivity.getString(R.string.wm_terms_of_service), null);
                             }
                         }
                     },
                    start, end
            );

        }
    }

    private void sectionClick(TextView appCompatTextView, String s, ClickableSpan clickableSpan, int start, int end) {
        // Single-link form: a null second span with -1 bounds makes the two-range method skip the
        // second range.
        sectionClick(appCompatTextView, s, clickableSpan, null, start, end, -1, -1);
    }

    /**
     * 分段，并设置颜色
     *
     * @param start      起始位置
     * @param end        结束位置
     * @param start1     起始位置
     * @param end1       结束位置
     * @param clickSpan1 点击事件span
     * @param clickSpan2 点击事件span
     * @param s          字符串内容
     */
    private void sectionClick(TextView appCompatTextView, String s, ClickableSpan clickSpan1, ClickableSpan clickSpan2, int start, int end, int start1, int end1) {
        // 创建一个 SpannableStringBuilder对象
        SpannableStringBuilder sp = new SpannableStringBuilder();
        // The text is the trimmed content, so the indexes computed from that same trimmed string
        // line up with it.
        sp.append(s);
        //设置点击事件
        if (start != -1 && end != -1) {
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span.
            sp.setSpan(clickSpan1, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Only this range checks the span for null. The matching color step relies on the -1
        // bounds alone.
        if (start1 != -1 && end1 != -1 && clickSpan2 != null) {
            sp.setSpan(clickSpan2, start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        appCompatTextView.setText(sp);
        //设置颜色
        if (start != -1 && end != -1) {
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#208EFE")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (start1 != -1 && end1 != -1) {
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#208EFE")), start1, end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Setting the text again after the color spans are added shows it with both click and
        // color spans.
        appCompatTextView.setText(sp);
        //使链接可点击
        appCompatTextView.setMovementMethod(LinkMovementMethod.getInstance());
        //去掉点击时的背景色
        appCompatTextView.setHighlightColor(mActivity.getResources().getColor(android.R.color.transparent));

    }

    /**
     * The three names are compared with the simType string from PhoneLogin, and each maps to the
     * matching carrier agreement URL.
     */
    public interface ThirdProtocol {
        String LIAN_TONG = "联通";
        String YI_DONG = "移动";
        String DIAN_XIN = "电信";
        String LIAN_TONG_PROTOCOL = "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true";
        String YI_DONG_PROTOCOL = "https://wap.cmpassport.com/resources/html/contract.html";
        String DIAN_XIN_PROTOCOL = "https://e.189.cn/_agreements.html";
    }


    /**
     * Presenter 销毁的时候，存活界面的表现
     */
    @Override
    public void onDestroy() {
        // Only the countdown is stopped here. Requests already sent to PhoneLogin can still call
        // back, which is why those callbacks check iLoginView for null.
        if (null != getCodeCountDown) {
            getCodeCountDown.cancel();
        }
    }

    //一键登录
    public void oneKeyLogin(String localPhoneNumber, UserManager.Callback callback) {
        phoneLogin.oneKeyLogin(mActivity, localPhoneNumber, callback);
    }

    @Override
    public void phoneNumberLogin(String localPhoneNumber, String smsKey, int loginType) {
        // 0 verifies the number and code, then logs in with type 0. 1 logs in directly with type
        // 1. 2 uses one-key login. Any other value does nothing. Only success reaches the view;
        // cancel and error are ignored.
        if (loginType == 0) {
            //校验号码和验证码后登录
            verifyPhoneAndSecurityCode(mActivity, localPhoneNumber, smsKey);
        } else if (loginType == 1) {
            //验证码登录
            phoneLogin.login(mActivity, localPhoneNumber, smsKey, new UserManager.Callback() {
                @Override
                public void onSuccess() {
                    if (null != iLoginView) {
                        iLoginView.onPhoneNumberLoginSuccess(localPhoneNumber);
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError() {

                }
            }, loginType);
        } else if (loginType == 2) {
            //一键登录
            oneKeyLogin(localPhoneNumber, new UserManager.Callback() {
                @Override
                public void onSuccess() {
                    if (null != iLoginView) {
                        iLoginView.onPhoneNumberLoginSuccess(localPhoneNumber);
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError() {

                }
            });
        }
    }

    @Override
    public void sendVerificationCode(String localPhoneNumber) {
        // The countdown starts only after the code is sent successfully, so a failed send leaves
        // the button ready for another try.
        if (null != phoneLogin) {
            phoneLogin.getCode(mActivity, localPhoneNumber, new AuthAdapter.Callback() {
                @Override
                public void onSuccess() {
                    if (null != getCodeCountDown) {
                        getCodeCountDown.start();
                    }
                    if (null != iLoginView) {
                        //验证码发送成功
                        iLoginView.onSendVerificationCodeSuccess();
                    }
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onError(String msg) {

                }
            }, 1);
        }
    }

    //验证码保存号码并一键登录
    public void verificationCodeAndOneKeyLogin(String localPhoneNumber, UserManager.Callback callback) {
        phoneLogin.verificationCodeAndOneKeyLogin(mActivity, localPhoneNumber, "", callback);
    }

    /**
     * 一键登录验证
     */
    public void verifyOneKeyIsOk(String localPhoneNumber) {
        // Called with the loading dialog already showing. Each outcome dismisses it.
        phoneLogin.oneKeyVerify(mActivity, localPhoneNumber, new UserManager.Callback() {
            @Override
            public void onSuccess() {
                LoadingUtil.dismissLoading();
                isVerifyOK = true;
                if (null != iLoginView) {
                    // Reads localPhoneBean when the callback runs, so a SIM lookup that finished
                    // in the meantime would change the values reported.
                    iLoginView.getLocalSimTypeAndPhoneNumber(false, localPhoneBean.getSimType(), "", localPhoneBean.getLocalPhone());
                }
            }

            @Override
            public void onCancel() {
                LoadingUtil.dismissLoading();
            }

            @Override
            public void onError() {
                // Clears the cached number before calling changeToOneKeyLogin again. isVerifyOK is
                // still false, so the reload can go on to the SIM lookup path.
                LocalPhoneInfoSP.clearLocalPhoneInfo();
                LoadingUtil.dismissLoading();
                //清除本地号码后重新获取
                changeToOneKeyLogin();
            }
        });
    }

    /**
     * 验证验证码和号码
     *
     * @param activity
     * @param localPhoneNumber
     * @param smsKey
     */
    @Override
    public void verifyPhoneAndSecurityCode(Activity activity, String localPhoneNumber, String smsKey) {
        // Login starts only after both the number and the code pass verification, and it is passed
        // loginType 0. The activity parameter is ignored in favor of mActivity.
        phoneLogin.verifyPhoneAndSecurityCode(mActivity, localPhoneNumber, smsKey, new UserManager.Callback() {
            @Override
            public void onSuccess() {
                phoneLogin.login(mActivity, localPhoneNumber, smsKey, new UserManager.Callback() {
                    @Override
                    public void onSuccess() {
                        if (null != iLoginView) {
                            iLoginView.onPhoneNumberLoginSuccess(localPhoneNumber);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError() {

                    }
                }, 0);
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError() {

            }
        });

    }

}

/*
 * Robolectric tests of LoginPresenter, whose view records each callback as a string in events. The
 * class named by UserManager.phoneLoginClass, phonelogin.PhoneLoginModule, reports the SIM number
 * through its static simNumber; PHONE is that number, and calls made with any other number record
 * nothing here. LoginPresenter.isVerifyOK is static, so it is cleared before each test and between
 * presenters, and the class name and SIM number are restored afterwards.
 */
package com.wm.common.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.wm.common.user.view.loginDialog.LocalPhoneInfoSP;
import com.wm.common.user.view.loginDialog.mvp.LoginInterface;
import com.wm.common.user.view.loginDialog.mvp.LoginPresenter;
import com.wm.common.util.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import phonelogin.PhoneLoginModule;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    private static final String PHONE = "13800000000";
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final List<String> events = new ArrayList<>();
    private final LoginInterface.ILoginView view = new LoginInterface.ILoginView() {
        public void getLocalSimTypeAndPhoneNumber(boolean fromSim, String simType, String smsKey, String phone) {
            events.add("number " + fromSim + " " + simType + " " + smsKey + " " + phone);
        }

        public void onChangeToVerifyCodeLoginWay() {
            events.add("code login");
        }

        public void onPhoneNumberLoginSuccess(String phone) {
            events.add("logged in " + phone);
        }

        public void onSendVerificationCodeSuccess() {
            events.add("code sent");
        }
    };

    @Before
    public void signInKnowsTheSim() {
        // Static, so a value left by an earlier test or presenter would carry over into the next
        // changeToOneKeyLogin.
        LoginPresenter.isVerifyOK = false;
        PhoneLoginModule.simNumber = PHONE;
    }

    @After
    public void signInRefuses() {
        PhoneLoginModule.simNumber = null;
        UserManager.phoneLoginClass = "phonelogin.PhoneLoginModule";
    }

    @Test
    public void withoutSignInModuleThePresenterCannotBeMade() {
        // A class name that cannot be found makes the constructor throw NullPointerException.
        UserManager.phoneLoginClass = "phonelogin.Missing";
        assertThrows(NullPointerException.class, () -> new LoginPresenter(activity, view));
    }

    @Test
    public void oneKeyLoginRemembersTheSimNumberAndVerifiesItLater() {
        LoginPresenter presenter = new LoginPresenter(activity, view);
        // The first call reads the SIM: fromSim true, type 移动, key sms- plus the number; the
        // second call on the same presenter reports the number as stored, with fromSim false and
        // an empty key.
        presenter.changeToOneKeyLogin();
        presenter.changeToOneKeyLogin();
        LoginPresenter.isVerifyOK = false;
        // A new presenter with isVerifyOK cleared still gets the stored form, so the number is
        // kept in LocalPhoneInfoSP across presenters.
        new LoginPresenter(activity, view).changeToOneKeyLogin();
        LoginPresenter.isVerifyOK = false;
        SPUtil.putString(LocalPhoneInfoSP.KEY_PHONE, "13900000000");
        // A stored number that differs from the SIM number makes the presenter read the SIM again.
        new LoginPresenter(activity, view).changeToOneKeyLogin();
        LoginPresenter.isVerifyOK = false;
        LocalPhoneInfoSP.clearLocalPhoneInfo();
        PhoneLoginModule.simNumber = null;
        // With storage cleared and no SIM number the presenter switches to code login.
        new LoginPresenter(activity, view).changeToOneKeyLogin();

        // The empty key in the stored form leaves two spaces between 移动 and the number.
        String fromSim = "number true 移动 sms-" + PHONE + " " + PHONE;
        String stored = "number false 移动  " + PHONE;
        assertEquals(List.of(fromSim, stored, stored, fromSim, "code login"), events);
    }

    @Test
    public void codeIsSentAndCountedDownOnlyForAKnownNumber() {
        TextView button = new TextView(activity);
        button.setText("获取验证码");
        LoginPresenter presenter = new LoginPresenter(activity, view);
        // For an unknown number the button text stays as set; for PHONE, once the looper runs, the
        // countdown shows 60s and one code sent event is recorded.
        presenter.initCountDownTime(button);
        presenter.sendVerificationCode("13900000000");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("获取验证码", button.getText().toString());

        presenter.sendVerificationCode(PHONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60s", button.getText().toString());
        assertEquals(List.of("code sent"), events);
        presenter.onDestroy();
    }

    @Test
    public void everyLoginTypeLogsIn() {
        LoginPresenter presenter = new LoginPresenter(activity, view);
        // Types 0 to 3 with PHONE plus type 1 with another number give three login events in all.
        for (int type = 0; type <= 3; type++) {
            presenter.phoneNumberLogin(PHONE, "sms", type);
        }
        presenter.phoneNumberLogin("13900000000", "sms", 1);
        assertEquals(List.of("logged in " + PHONE, "logged in " + PHONE, "logged in " + PHONE), events);
    }

    @Test
    public void termsLinkOpensTheCarrierPageOfTheSimJustRead() {
        LoginPresenter presenter = new LoginPresenter(activity, view);
        // Reading the SIM first gives the presenter its type, 移动; the terms link then starts an
        // activity whose url extra is ThirdProtocol.YI_DONG_PROTOCOL.
        presenter.changeToOneKeyLogin();
        TextView terms = new TextView(activity);
        terms.setText("同意《认证服务条款》");
        presenter.initTermOfServiceClickAndTextColor(terms);
        Spanned text = (Spanned) terms.getText();
        text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(terms);
        assertEquals(LoginPresenter.ThirdProtocol.YI_DONG_PROTOCOL,
                shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void protocolTextLinksEachPageItNames() {
        TextView protocol = new TextView(activity);
        protocol.setText(" 登录即同意《用户协议》和《隐私政策》 ");
        // Links cover only the titles inside 《》, in text order, regardless of the surrounding
        // spaces; clicking the second starts com.wm.common.privacy.WebActivity.
        new LoginPresenter(activity, view).initProtocolClickAndTextColor(protocol);
        Spanned text = (Spanned) protocol.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals("用户协议", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        assertEquals("隐私政策", text.subSequence(text.getSpanStart(links[1]), text.getSpanEnd(links[1])).toString());
        links[1].onClick(protocol);
        assertEquals("com.wm.common.privacy.WebActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // A text naming one title gets exactly one link.
        protocol.setText("登录即同意《隐私政策》");
        new LoginPresenter(activity, view).initProtocolClickAndTextColor(protocol);
        text = (Spanned) protocol.getText();
        links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("隐私政策", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
    }
}

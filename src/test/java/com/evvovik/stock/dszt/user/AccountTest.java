/*
 * Drives the login, registration, password reset and logout screens with AppDriver, opened by
 * ScreenSupport.drive. SMS codes, session tokens and accounts are read straight from the Store
 * singleton. setUp starts HttpStub and sets the guidance preference to "1" before each test.
 * restoreSeed puts back the seed password and drops the account that registration creates, because
 * Store outlives a single test.
 */
package com.evvovik.stock.dszt.user;

import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evvovik.android.stock.impl.common.AppUserPreferenceUtil;
import com.evvovik.android.stock.runtime.AppPreferenceImplUtil;
import com.evvovik.stock.dszt.home.PageHome;
import com.evvovik.stock.dszt.market.ScreenSupport;
import com.evvovik.stock.dszt.user.fragment.PageRegisterFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.AppDriver;
import stubs.server.HttpStub;
import stubs.server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Log in by password and SMS code, one-tap login's fallback, register, reset password, log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The same singleton for every test, so changes persist across tests until restoreSeed undoes
     * them.
     */
    private final Store store = Store.get();

    @Before
    public void setUp() {
        HttpStub.start();
        AppPreferenceImplUtil.setKeyIsshowGuidance("1");
    }

    @After
    public void restoreSeed() {
        // Both the reset test and the login tests depend on the seed account keeping its seed
        // password.
        store.account(Store.SEED_PHONE).password = Store.SEED_PASSWORD;
        store.accounts.remove("13900000001");
    }

    /**
     * An empty session id is what these tests treat as logged out.
     */
    private static String session() {
        return AppUserPreferenceUtil.getKeySessionid();
    }

    @Test
    public void passwordLoginShowsTheAppsMessagesForBadInput() throws Exception {
        AppDriver app = ScreenSupport.drive(PageLoginAndRegister.class, null);
        app.type("edt_account_input", Store.SEED_PHONE);
        // "123" is rejected on the device by a format check, with a toast, before any request.
        app.type("edt_password_input", "123");
        app.tap("btnLogin");
        assertEquals("密码格式错误", ShadowToast.getTextOfLatestToast());

        // A well-formed wrong password reaches the server, which answers with an error dialog.
        // After it is dismissed the page stays and no session is stored.
        app.type("edt_password_input", "654321");
        app.tap("btnLogin");
        app.pump(1500);
        assertNotNull(app.find("账号或密码错误"));
        app.tap("dialog_custom_positive");
        assertTrue(app.top() instanceof PageLoginAndRegister);
        assertTrue(session().isEmpty());
    }

    @Test
    public void smsCodeLoginGoesHome() throws Exception {
        AppDriver app = ScreenSupport.drive(PageLoginAndRegister.class, null);
        // Swipes the pager to the SMS-code login page.
        app.swipe("vp_content_view", true);
        // Asking for a code with no phone number must give a toast.
        app.tap("tv_get_code");
        assertEquals("输入正确的手机号", ShadowToast.getTextOfLatestToast());

        app.type("edt_account_input", Store.SEED_PHONE);
        app.tap("tv_get_code");
        app.pump(1000);
        // The server records each sent code in smsCodes by phone, so the test reads it back
        // instead of receiving a message.
        String code = store.smsCodes.get(Store.SEED_PHONE);
        assertNotNull(code);
        app.type("edt_password_input", code);
        app.tap("btnLogin");
        app.pump(2000);
        assertTrue(app.top() instanceof PageHome);
        // tokens maps each issued session token to its phone, so this ties the stored session to
        // the seed account.
        assertEquals(Store.SEED_PHONE, store.tokens.get(session()));
    }

    @Test
    public void oneTapLoginFallsBackToPhoneLogin() throws Exception {
        AppDriver app = ScreenSupport.drive(PageHome.class, null);
        app.tap("ll_my");
        app.tap("ll_login_go");
        assertTrue(app.top() instanceof PhoneLoginActivity);
        app.type("edt_account_input", Store.SEED_PHONE);
        app.tap("tv_get_code");
        app.pump(1000);
        app.type("edt_password_input", store.smsCodes.get(Store.SEED_PHONE));
        app.tap("btnLogin");
        app.pump(2000);
        assertTrue(app.top() instanceof PageHome);
        assertEquals(Store.SEED_PHONE, store.tokens.get(session()));
    }

    /** The register fragment, shown over the login page. */
    private static AppDriver openRegister() throws Exception {
        AppDriver app = ScreenSupport.drive(PageLoginAndRegister.class, null);
        FragmentActivity page = (FragmentActivity) app.top();
        ((android.view.ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0).setVisibility(android.view.View.GONE);
        page.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new PageRegisterFragment()).commitNow();
        app.pump(300);
        return app;
    }

    @Test
    public void registerCreatesTheAccount() throws Exception {
        AppDriver app = openRegister();
        app.type("edt_account_input", "13900000001");
        app.tap("btn_verify_code");
        app.pump(1000);
        String code = store.smsCodes.get("13900000001");
        assertNotNull(code);
        app.type("edt_code_input", code);
        app.type("edt_password_input", "abc123");
        app.type("edt_confirm_pass", "abc123");
        app.tap("btn_register");
        app.pump(2000);
        Store.Account a = store.account("13900000001");
        assertNotNull(a);
        assertTrue(Store.passwordMatches(a, "abc123"));
    }

    @Test
    public void registerTellsThePasswordsDiffer() throws Exception {
        AppDriver app = openRegister();
        app.type("edt_account_input", "13900000002");
        app.type("edt_password_input", "abc123");
        app.type("edt_confirm_pass", "abc124");
        app.tap("btn_register");
        app.pump(300);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetPasswordThenLoginPage() throws Exception {
        ScreenSupport.signIn();
        AppDriver app = ScreenSupport.drive(PageResetPwdAuthSms.class, null);
        // Taps by visible label; with no phone typed, the code request is refused with a toast.
        app.tap("获取验证码");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        app.type("edt_phone", Store.SEED_PHONE);
        app.tap("获取验证码");
        app.pump(1000);
        app.type("edt_code", store.smsCodes.get(Store.SEED_PHONE));
        app.type("edt_psw1", "654321");
        app.type("edt_psw2", "654321");
        // The confirm field must mask its input.
        assertTrue(((TextView) app.find("edt_psw2")).getTransformationMethod() instanceof PasswordTransformationMethod);
        app.tap("确定");
        app.pump(1500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(app.top() instanceof PageLoginAndRegister);
        // The new password is matched against Store.md5 of the typed text.
        assertTrue(Store.passwordMatches(store.account(Store.SEED_PHONE), Store.md5("654321")));
        // A completed reset also clears the session and lands on the login page.
        assertTrue(session().isEmpty());
    }

    @Test
    public void resetPasswordNextTurnsOffWhenTheCodeIsCleared() throws Exception {
        ScreenSupport.signIn();
        AppDriver app = ScreenSupport.drive(PageResetPwdAuthSms.class, null);
        app.type("edt_phone", Store.SEED_PHONE);
        app.type("edt_code", "1234");
        app.type("edt_psw1", "654321");
        app.type("edt_psw2", "654321");
        assertTrue(app.find("btn_next").isEnabled());
        // Emptying the code alone must disable btn_next, even with both passwords filled.
        app.type("edt_code", "");
        assertFalse(app.find("btn_next").isEnabled());
    }

    @Test
    public void logoutFromSettings() throws Exception {
        ScreenSupport.signIn();
        AppDriver app = ScreenSupport.drive(PageUserSetting.class, null);
        app.tap("btn_logout");
        // The confirmation dialog must appear before logging out.
        assertNotNull(app.find("确定要退出登录吗？"));
        app.tap("dialog_custom_positive");
        app.pump(500);
        assertTrue(app.top() instanceof PageLoginAndRegister);
        assertTrue(session().isEmpty());
    }
}

/*
 * Robolectric tests that drive the login, registration and change-password screens through their
 * views, against the test server that Backend.start resets before each test. Some refusals are
 * asserted straight after the click. The rest go through submitAndSettle, which waits for the
 * screen to finish or for a new toast. Success is then read from the screen that was started and
 * from the user UserDataPrefUtil has stored.
 */
package com.ck.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ck.cloud.entity.CkpUsers;
import com.ck.cloud.http.ApiRetrofit;
import com.ck.cloud.http.ResponseResult;
import com.ck.cloud.ui.activity.LoginActivity;
import com.ck.cloud.ui.activity.MainActivity;
import com.ck.cloud.ui.activity.ModifyPwdActivity;
import com.ck.cloud.ui.activity.RegisterActivity;
import com.ck.cloud.utils.UserDataPrefUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in, register, change password, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() throws Exception {
        Backend.start();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The toast count is read before the click, so only a toast raised by this submit ends the
     * wait. Otherwise Backend.settle fails with "timed out" after about 10 seconds.
     */
    private static void submitAndSettle(final Activity activity, int buttonId) throws Exception {
        final int toasts = ShadowToast.shownToastCount();
        activity.findViewById(buttonId).performClick();
        Backend.settle(() -> activity.isFinishing() || ShadowToast.shownToastCount() > toasts);
    }

    /**
     * Null when no user has been saved, as the failed login checks.
     */
    private static CkpUsers stored() {
        return UserDataPrefUtil.getData(RuntimeEnvironment.getApplication());
    }

    @Test
    public void loginStoresUserAndOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // This seeded phone and password log in as user id 1.
        type(login, R.id.login_phone, "13800000001");
        type(login, R.id.login_pwd, "123456");
        submitAndSettle(login, R.id.loginBt);
        assertTrue(login.isFinishing());
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Integer.valueOf(1), stored().getId());
    }

    @Test
    public void loginRefusals() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, "13800000001");
        login.findViewById(R.id.loginBt).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        type(login, R.id.login_pwd, "wrong!");
        // A wrong password gets the refusal toast; the screen stays open and nothing is stored.
        submitAndSettle(login, R.id.loginBt);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(stored());
    }

    @Test
    public void loginLinksToRegistration() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.registerLink).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a new registration screen for each call and fills its four fields without submitting,
     * so every refusal below starts from fresh views.
     */
    private static RegisterActivity registerForm(String phone, String pwd, String confirm) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.corpEdt, "超控物流");
        type(register, R.id.usrEdt, phone);
        type(register, R.id.pwdEdt, pwd);
        type(register, R.id.confirmPwdEdt, confirm);
        return register;
    }

    @Test
    public void registerStoresUserAndOpensMain() throws Exception {
        // The confirmation has a trailing space and still counts as matching, so registration
        // succeeds.
        RegisterActivity register = registerForm("13912345678", "secret1", "secret1 ");
        submitAndSettle(register, R.id.registerBt);
        assertTrue(register.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
        assertEquals("13912345678", stored().getLoginName());
    }

    @Test
    public void registerRefusals() throws Exception {
        // A number starting with 2 is refused as a phone number.
        RegisterActivity register = registerForm("23812345678", "secret1", "secret1");
        register.findViewById(R.id.registerBt).performClick();
        assertEquals("用户名（手机号码）错误", ShadowToast.getTextOfLatestToast());

        // "abc12" has 5 characters, one below the 6-character minimum named in the toast.
        register = registerForm("13912345678", "abc12", "abc12");
        register.findViewById(R.id.registerBt).performClick();
        assertEquals("密码不能少于6个字符", ShadowToast.getTextOfLatestToast());

        register = registerForm("13912345678", "secret1", "secret2");
        register.findViewById(R.id.registerBt).performClick();
        assertEquals("密码和确认密码不一致", ShadowToast.getTextOfLatestToast());

        // The seeded number is already registered, and this refusal is awaited with
        // submitAndSettle.
        register = registerForm("13800000001", "secret1", "secret1");
        submitAndSettle(register, R.id.registerBt);
        assertEquals("该手机号码已注册", ShadowToast.getTextOfLatestToast());
        assertFalse(register.isFinishing());
    }

    private static ModifyPwdActivity modifyForm(String oldPwd, String newPwd, String confirm) {
        // The screen takes the user id as the string extra "userId", here seeded user 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ModifyPwdActivity.class).putExtra("userId", "1");
        ModifyPwdActivity modify = Robolectric.buildActivity(ModifyPwdActivity.class, intent).setup().get();
        type(modify, R.id.oldPwd, oldPwd);
        type(modify, R.id.newPwd, newPwd);
        type(modify, R.id.confirmPwd, confirm);
        return modify;
    }

    @Test
    public void changePasswordChecksOldAndStoresUser() throws Exception {
        // Unlike registration, a trailing space in the confirmation makes it differ from the new
        // password.
        ModifyPwdActivity modify = modifyForm("123456", "654321", "654321 ");
        modify.findViewById(R.id.submitPwd).performClick();
        assertEquals("新密码和确认密码不一致", ShadowToast.getTextOfLatestToast());

        // A wrong old password is refused with the failure toast once the request answers.
        modify = modifyForm("000000", "654321", "654321");
        submitAndSettle(modify, R.id.submitPwd);
        assertEquals("密码修改失败！", ShadowToast.getTextOfLatestToast());

        modify = modifyForm("123456", "654321", "654321");
        submitAndSettle(modify, R.id.submitPwd);
        assertTrue(modify.isFinishing());
        assertEquals("13800000001", stored().getLoginName());
        // Logging in again through the API with the new password, blocking on the first answer,
        // shows the change was saved: status 1.
        ResponseResult<CkpUsers> relogin = ApiRetrofit.getInstance().getApiService()
                .login("13800000001", "654321").toBlocking().first();
        assertEquals(1, relogin.getStatus());
    }
}

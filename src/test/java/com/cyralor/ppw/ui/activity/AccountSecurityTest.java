/*
 * Drives the account screens end to end under Robolectric: resetting the password, setting and
 * checking the gesture pattern, the forgotten-pattern password dialog, logging out, clearing the
 * cache and the fingerprint-login prompts. Each test stubs server replies on the Backend rule,
 * opens screens through open or the shared MainActivityTest helpers, taps or draws on real views
 * and then asserts the requests sent, the toasts, the stored preferences and the login state. The
 * gesture tests draw on the grid with synthetic touch events from draw and center. Screens opened
 * with open are torn down after each test. The session and the stored pattern are also reset after
 * each test, because UserUtils and SpUtil keep them across tests.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.cache.CacheManager;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.testing.TestKeyStore;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.ClearEditText;
import com.cyralor.ppw.view.InputEditText;
import com.cyralor.ppw.view.gpassword.GPasswordView;

import org.junit.After;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.android.controller.ActivityController;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * Reset password, the gesture lock, logout and clearing the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Controllers started by open, kept so closeScreens can pause, stop and destroy every one of
     * them after the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen as the app does; it is destroyed after the test, which drops its event subscriptions. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the whole create, start and resume sequence, so the returned screen is laid
        // out and takes taps.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Runs any main-looper work that the destroy calls posted, so it cannot leak into the next
        // test.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // The session and the saved gesture pattern live in app-wide storage, so they are cleared
        // here or the next test would begin logged in or with a pattern.
        UserUtils.logout();
        SpUtil.setString("key_gpsw_content", null);
    }

    @Test
    public void resetPasswordSendsCodeAndNewPasswordAndLogsIn() {
        // The reset flow makes three calls: the code init, sending the SMS code, and a login
        // carrying the code. The first login reply refuses with status 3, so the refusal path is
        // checked before success.
        backend.put(ApiUrls.CHECK_CODE_INIT, "{\"status\":0,\"code\":\"init-1\"}");
        backend.put(ApiUrls.SEND_CHECK_CODE, "{\"status\":0,\"msg\":\"ok\"}");
        backend.put(ApiUrls.LOGIN, "{\"status\":3,\"msg\":\"验证码错误\"}");
        // reached from the password page of the login flow
        Intent login = new Intent().putExtra("page_type", 2).putExtra("account", "13812345678").putExtra("is_phone", true);
        LoginSetOrInputPwdActivity pwd = open(LoginSetOrInputPwdActivity.class, login);
        MainActivityTest.tapShown(pwd.findViewById(R.id.tv_forget_pwd));
        ForgetPwdNewActivity page = open(ForgetPwdNewActivity.class, AppFlow.nextStarted(pwd));
        AppFlow.assertUsable(page.findViewById(R.id.input_phonenumber));
        AppFlow.assertUsable(page.findViewById(R.id.input_code));
        AppFlow.assertUsable(page.findViewById(R.id.it_newPwd));

        ((ClearEditText) page.findViewById(R.id.input_phonenumber)).setText("13812345678");
        MainActivityTest.tapShown(page.findViewById(R.id.btn_get_code));
        // Sending must come after the phone number is typed; send_type 2 marks the code as sent
        // for the reset flow.
        Backend.waitFor(() -> backend.last(ApiUrls.SEND_CHECK_CODE) != null);
        assertEquals("13812345678", backend.last(ApiUrls.SEND_CHECK_CODE).param("phone"));
        assertEquals("2", backend.last(ApiUrls.SEND_CHECK_CODE).param("send_type"));
        Backend.waitFor(() -> page.getString(R.string.regist_send_ok).equals(LoginTest.toastText()));
        // Lets the toast go so the next toast check does not read this one.
        LoginTest.letToastGo();

        ((ClearEditText) page.findViewById(R.id.input_code)).setText("1357");
        ((InputEditText) page.findViewById(R.id.it_newPwd)).getEditText().setText("newPass99");
        MainActivityTest.tapShown(page.findViewById(R.id.btn_submit));
        // A wrong code is refused: its message shows and the page stays open, logged out.
        Backend.waitFor(() -> "验证码错误".equals(LoginTest.toastText()));
        assertFalse(page.isFinishing());
        assertFalse(UserUtils.isLoggedIn());
        LoginTest.letToastGo();

        // The LOGIN stub is swapped in place; the same page and the same filled fields are
        // submitted again, now getting the user reply.
        backend.put(ApiUrls.LOGIN, LoginTest.USER);
        MainActivityTest.tapShown(page.findViewById(R.id.btn_submit));
        Backend.waitFor(page::isFinishing);

        assertEquals("1357", backend.last(ApiUrls.LOGIN).param("code"));
        assertEquals("13812345678", backend.last(ApiUrls.LOGIN).param("phone"));
        // The new password must not reach the server in the form it was typed.
        assertNotEquals("newPass99", backend.last(ApiUrls.LOGIN).param("password"));
        assertEquals("找回密码成功", LoginTest.toastText());
        // The account id shows that the session was built from the LoginTest.USER reply.
        assertEquals("77", UserUtils.getAccountId());
    }

    @Test
    public void gesturePatternIsSetTwiceThenCheckedAndAWrongOneRefused() {
        // 1001 opens the screen in set-pattern mode; 1002 below opens it in check mode.
        Intent set = new Intent().putExtra("key_intent_jump_data", 1001);
        GesturePasswordModifyActivity modify = open(GesturePasswordModifyActivity.class, set);
        GPasswordView grid = modify.findViewById(R.id.gpasswordview);

        // Three cells are too few and are refused. The five-cell path 0,1,2,5,8 is taken as the
        // first entry, a differing second path gives the confirm error and saves nothing, and only
        // a matching second entry saves.
        draw(grid, 0, 1, 2);
        assertEquals(modify.getString(R.string.gpsw_modify_less_error), hint(modify));
        draw(grid, 0, 1, 2, 5, 8);
        assertEquals(modify.getString(R.string.gpsw_modify_correct), hint(modify));
        draw(grid, 0, 1, 2, 5, 7);
        assertEquals(modify.getString(R.string.gpsw_modify_confirm_error), hint(modify));
        assertNull(SpUtil.getString("key_gpsw_content", null));
        draw(grid, 0, 1, 2, 5, 8);
        // Cells are stored one-based in draw order: 0,1,2,5,8 becomes 1,2,3,6,9, giving "12369".
        assertEquals("12369", SpUtil.getString("key_gpsw_content", null));
        assertTrue(modify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());

        // The check screen compares against the pattern saved just above; tearDown has not run
        // between the two halves.
        Intent check = new Intent().putExtra("key_intent_jump_data", 1002);
        GesturePasswordCheckActivity lock = open(GesturePasswordCheckActivity.class, check);
        GPasswordView lockGrid = lock.findViewById(R.id.gpasswordview);
        draw(lockGrid, 0, 3, 6, 7, 8);
        assertEquals(lock.getString(R.string.gpsw_check_error), hint(lock));
        assertFalse(lock.isFinishing());
        draw(lockGrid, 0, 1, 2, 5, 8);
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
    }

    @Test
    public void fiveWrongPatternsLockTheGrid() {
        SpUtil.setString("key_gpsw_content", "12369");
        Intent check = new Intent().putExtra("key_intent_jump_data", 1002);
        GesturePasswordCheckActivity lock = open(GesturePasswordCheckActivity.class, check);
        GPasswordView grid = lock.findViewById(R.id.gpasswordview);
        // Five wrong four-cell paths in a row reach the limit; after that even the right pattern
        // does not open the lock.
        for (int i = 0; i < 5; i++) {
            draw(grid, 0, 3, 6, 7);
        }
        assertEquals(lock.getString(R.string.gpsw_check_error_max_logined), hint(lock));
        draw(grid, 0, 1, 2, 5, 8);
        assertFalse(lock.isFinishing());
    }

    @Test
    public void forgottenPatternFallsBackToTheLoginPassword() {
        SpUtil.setString("key_gpsw_content", "12369");
        // password_status 0 means the server refused the password; 1 means it accepted it.
        backend.put(ApiUrls.CHECK_LOGIN_PASSWORD, "{\"status\":0,\"password_status\":0}");
        Intent check = new Intent().putExtra("key_intent_jump_data", 1002);
        GesturePasswordCheckActivity lock = open(GesturePasswordCheckActivity.class, check);
        lock.findViewById(R.id.btnForgetGesturePassword).performClick();
        // Runs the main-looper work so the dialog the click posted is shown before it is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog holds its title, the password field named by its hint, 确定 and 取消; nothing of the gesture screen.
        assertEquals("请输入登录密码\n确定\n取消\n", AppFlow.shownText(dialog.getWindow().getDecorView()));
        EditText password = dialog.findViewById(R.id.inputPassword);
        AppFlow.assertUsable(password);
        assertEquals("请输入密码", password.getHint().toString());
        AppFlow.assertUsable(dialog.findViewById(R.id.btnBottomSure));
        ((EditText) dialog.findViewById(R.id.inputPassword)).setText("abc12345");
        dialog.findViewById(R.id.btnBottomSure).performClick();
        Backend.waitFor(() -> "密码错误，验证不通过".equals(LoginTest.toastText()));
        // The typed password must not be sent in the form it was typed.
        assertNotEquals("abc12345", backend.last(ApiUrls.CHECK_LOGIN_PASSWORD).param("password"));
        assertFalse(lock.isFinishing());

        backend.put(ApiUrls.CHECK_LOGIN_PASSWORD, "{\"status\":0,\"password_status\":1}");
        // The same dialog is still open after the refusal, so its confirm is tapped again once the
        // stub accepts.
        dialog.findViewById(R.id.btnBottomSure).performClick();
        Backend.waitFor(lock::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
    }

    @Test
    public void logoutFromAccountPageClearsSession() {
        // accountPage logs the user in and waits on nothing, so the email wait below confirms the
        // profile reply has filled the page.
        Activity account = accountPage(backend);
        assertTrue(UserUtils.isLoggedIn());
        backend.put(ApiUrls.USER_CONFIG_URL, "{\"status\":0,\"msg\":\"ok\"}");
        Backend.waitFor(() -> "li@example.com".equals(((TextView) account.findViewById(R.id.tv_email)).getText().toString()));
        assertEquals("li", ((TextView) account.findViewById(R.id.tv_userName)).getText().toString());

        // The prompt cannot be cancelled by back or outside: 取消 closes it and the user stays logged in.
        MainActivityTest.tapShown(account.findViewById(R.id.btn_logout));
        Dialog asked = ShadowDialog.getLatestDialog();
        Taps.tap(asked.findViewById(R.id.cd_btn_negative));
        assertFalse(asked.isShowing());
        assertTrue(UserUtils.isLoggedIn());
        // No USER_CONFIG_URL request is recorded after cancelling, so cancel sends nothing to the
        // server.
        assertNull(backend.last(ApiUrls.USER_CONFIG_URL));

        MainActivityTest.tapShown(account.findViewById(R.id.btn_logout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cd_btn_positive).performClick();
        Backend.waitFor(() -> !UserUtils.isLoggedIn());

        assertNull(UserUtils.getLoginUserInfo());
        assertNull(UserUtils.getAccountId());
        // Logout drops the session, but the stored USER_ID entry keeps "77".
        assertEquals("77", SpUtil.getString("USER_ID", null));
    }

    @Test
    public void settingsClearsTheCache() {
        CacheManager.put("login-test", "some cached text");
        // flush writes the entry out so getSize reports more than zero and the settings page shows
        // a size other than "0M".
        CacheManager.flush();
        assertTrue(CacheManager.getSize() > 0);
        Activity setting = MainActivityTest.openFrom(accountPage(backend), R.id.rl_settings, SettingActivity.class);
        TextView size = setting.findViewById(R.id.tv_cach_number);
        assertNotEquals("0M", size.getText().toString());

        MainActivityTest.tapShown(setting.findViewById(R.id.rl_clearCach));
        // The confirm dialog is the latest shown; confirming clears the cache, and idle lets the
        // size label and toast update.
        ShadowDialog.getLatestDialog().findViewById(R.id.cd_btn_positive).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("0M", size.getText().toString());
        assertNull(CacheManager.getString("login-test"));
        assertEquals(setting.getString(R.string.clearCach_success), LoginTest.toastText());
    }

    @Test
    public void turningFingerprintLoginOnAsksForAFingerInADialogItsCancelCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // The package feature, detected hardware and one enrolled fingerprint together make the
        // device offer fingerprint login; TestKeyStore supplies a key store for the screen to use.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        TestKeyStore.install();
        Activity page = MainActivityTest.openFrom(accountPage(backend), R.id.rl_fingerprint, MineFingerprintOpActivity.class);

        MainActivityTest.tapShown(page.findViewById(R.id.switchButton));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView cancel = dialog.findViewById(R.id.cd_btn_cancel);
        AppFlow.assertUsable(cancel);
        assertEquals(page.getString(R.string.cancel), cancel.getText().toString());
        // 取消 closes the card: below it only the card's 16dp margin, no empty band of the hidden button row.
        View card = dialog.findViewById(R.id.cd_layout_dialog);
        // Pixels between the card's bottom and the cancel button's bottom. At density 2 the limit
        // is 16 × 2 + 1 = 33 px, the one extra pixel allowing for rounding.
        int under = AppFlow.screenBottom(card) - AppFlow.screenBottom(cancel);
        assertTrue("the card goes on " + under + " px under 取消", under <= 16 * page.getResources().getDisplayMetrics().density + 1);
        Taps.tap(cancel);
        assertFalse(dialog.isShowing());
        // Cancelling the prompt leaves fingerprint login off.
        assertFalse(UserUtils.isFingerprintEnabled());
    }

    @Test
    public void skippingTheGestureAfterLoginOffersFingerprintLoginWithItsButtons() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        TestKeyStore.install();
        // The session must exist before the set screen opens, as after a real login.
        UserUtils.onLoginSuccess(JsonManager.fromJson(LoginTest.USER, LoginUserInfo.class));
        // as the login opens it for a user without a gesture (UserUtils)
        Intent set = new Intent().putExtra("key_intent_jump_data", 1001).putExtra("login_after_set_gp", true);
        GesturePasswordModifyActivity gesture = open(GesturePasswordModifyActivity.class, set);
        // The title's right text skips setting a gesture, which starts the fingerprint page.
        MainActivityTest.tapShown(gesture.findViewById(R.id.tv_title_right_txt));
        Activity page = open(FingerprintPwdSetOrAuthActivity.class, AppFlow.nextStarted(gesture));
        // It asks for a finger at once; the user cancels that and reads the page.
        Taps.tap(ShadowDialog.getLatestDialog().findViewById(R.id.cd_btn_cancel));

        // The page's shown text in order: title, skip, heading, prompt and the open button.
        assertEquals("指纹密码\n跳过\n开启指纹密码\n验证指纹\n开启\n", AppFlow.screenText(page));
        // A 40 dp minimum touch height in pixels, checked on skip, the fingerprint icon and the
        // open button.
        float button = 40 * page.getResources().getDisplayMetrics().density;
        for (int id : new int[] {R.id.tv_title_right_txt, R.id.iv_open_fingerprint, R.id.btn_open_fingerprint}) {
            View control = page.findViewById(id);
            AppFlow.assertUsable(control);
            assertTrue(control.getHeight() >= button);
        }
        assertNotNull("开启 has no button drawn under its white word", page.findViewById(R.id.btn_open_fingerprint).getBackground());
        Taps.tap(page.findViewById(R.id.tv_title_right_txt));
        assertTrue(page.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** Logs a user in and opens the account page from the mine tab, as the user does. */
    static Activity accountPage(Backend backend) {
        UserUtils.onLoginSuccess(JsonManager.fromJson(LoginTest.USER, LoginUserInfo.class));
        backend.put(ApiUrls.USER_INFO_URL, "{\"status\":0,\"data\":{\"account_dic\":{\"account_name\":\"li\","
                + "\"account_email\":\"li@example.com\",\"account_phone\":\"13812345678\"},\"cipher_dic\":{\"is_open\":false}}}");
        return MainActivityTest.openFrom(MainActivityTest.mineTab(), R.id.layoutUserInfo, MineAccountActivity.class);
    }

    /**
     * Reads the hint line above the gesture grid, where each screen reports the result of the last
     * drawn pattern.
     */
    private static String hint(Activity activity) {
        return ((TextView) activity.findViewById(R.id.hintText)).getText().toString();
    }

    /** Draws the cells (0 to 8, row by row) with one finger, as a user does. */
    private static void draw(GPasswordView grid, int... cells) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float[] p = center(grid, cells[i]);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            MotionEvent e = MotionEvent.obtain(t, t + i * 10, action, p[0], p[1], 0);
            grid.dispatchTouchEvent(e);
            e.recycle();
        }
        float[] last = center(grid, cells[cells.length - 1]);
        MotionEvent up = MotionEvent.obtain(t, t + cells.length * 10, MotionEvent.ACTION_UP, last[0], last[1], 0);
        grid.dispatchTouchEvent(up);
        up.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Centre of a cell in the grid's own coordinates, taking the largest square grid that fits
     * inside the padding and centring it. Example: 300 × 360 with no padding gives size 100, left
     * 0, top 30, and cell 5 (column 2, row 1) lands at (250, 180).
     */
    private static float[] center(GPasswordView grid, int cell) {
        int w = grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight();
        int h = grid.getHeight() - grid.getPaddingTop() - grid.getPaddingBottom();
        float size = Math.min(w, h) / 3f;
        float left = grid.getPaddingLeft() + (w - size * 3) / 2;
        float top = grid.getPaddingTop() + (h - size * 3) / 2;
        return new float[]{left + size * (cell % 3 + 0.5f), top + size * (cell / 3 + 0.5f)};
    }
}

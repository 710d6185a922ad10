/*
 * Drives the login and registration screens under Robolectric against the Backend rule, checking
 * both what each screen sends and the session that UserUtils, AppConfig and SpUtil hold
 * afterwards. Screens are opened through open, which records their controllers so closeScreens can
 * destroy them after each test; tearDown then logs out and resets UMShareAPI so session state does
 * not carry into the next test. Screens are chained by hand: a test waits for the intent a screen
 * starts, then opens the next screen with it. Static helpers type into the phone and code widgets,
 * read toasts and check button contrast.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.CheckCodePaneView;
import com.cyralor.ppw.view.InputEditText;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.android.controller.ActivityController;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Login and register: what login stores is the session the other screens read, and the login
 * pages close once it is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Successful login reply shared by several tests: tk-77 is the token checked in
     * AppConfig.channel and 77 the account id; one test removes its cipher_dic entry.
     */
    static final String USER = "{\"status\":0,\"msg\":\"ok\",\"data\":{\"token\":\"tk-77\","
            + "\"cipher_dic\":{\"is_open\":0},"
            + "\"account_dic\":{\"account_id\":\"77\",\"account_phone\":\"13812345678\",\"account_name\":\"li\"}}}";

    @Rule
    public Backend backend = new Backend();

    /**
     * Controllers of each screen opened through open, kept so every one can be taken down after
     * the test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen as the app does; it is destroyed after the test, which drops its event subscriptions. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the create, start, resume and visible steps, so the returned screen is ready
        // for input.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        // Each controller is paused, stopped and destroyed in the order it was opened, including
        // screens that have already finished.
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        // Idling the main looper runs work posted during teardown before the next test begins.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Clearing the session lets isLoggedIn start false in the next test; UMShareAPI is reset
        // because the third-party test configures it.
        UserUtils.logout();
        UMShareAPI.reset();
    }

    /**
     * Full password path: phone_status 2 in the match reply sends the phone to the password page,
     * and a good login closes both pages.
     */
    @Test
    public void passwordLoginStoresSessionAndClosesLoginPages() {
        // This put takes the method name as an extra argument, so the reply is registered for the
        // match_phone_number call at LOGIN_MATCH.
        backend.put(ApiUrls.LOGIN_MATCH, "match_phone_number", "{\"status\":0,\"data\":{\"phone_status\":2}}");
        backend.put(ApiUrls.LOGIN_URL, USER);
        LoginActivity login = open(LoginActivity.class, null);

        typePhone(login, "13812345678");
        login.findViewById(R.id.btn_next).performClick();
        // The match request completes asynchronously, so the started intent is polled for rather
        // than read once.
        Intent next = waitForStarted(login);
        assertEquals(LoginSetOrInputPwdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13812345678", backend.last(ApiUrls.LOGIN_MATCH).param("phone"));
        assertEquals("13812345678", next.getStringExtra("account"));

        LoginSetOrInputPwdActivity pwd = open(LoginSetOrInputPwdActivity.class, next);
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("abc12345");
        pwd.findViewById(R.id.btn_pwd_confirm).performClick();
        // isLoggedIn turning true signals that the LOGIN_URL reply has been handled and stored.
        Backend.waitFor(UserUtils::isLoggedIn);

        assertEquals("13812345678", backend.last(ApiUrls.LOGIN_URL).param("account"));
        // The reply's token is expected in AppConfig.channel.
        assertEquals("tk-77", AppConfig.channel);
        assertEquals("77", UserUtils.getAccountId());
        // After a successful login the phone number is stored under
        // key_login_success_phone_number.
        assertEquals("13812345678", SpUtil.getString("key_login_success_phone_number", null));
        // Both login pages must finish, not only the page that sent the request.
        assertTrue(login.isFinishing());
        assertTrue(pwd.isFinishing());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        backend.put(ApiUrls.LOGIN_URL, "{\"status\":1,\"msg\":\"密码错误\"}");
        // page_type 2 with account and is_phone opens the password page directly, skipping the
        // phone step.
        Intent intent = new Intent().putExtra("page_type", 2).putExtra("account", "13812345678").putExtra("is_phone", true);
        LoginSetOrInputPwdActivity pwd = open(LoginSetOrInputPwdActivity.class, intent);
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("wrong123");
        pwd.findViewById(R.id.btn_pwd_confirm).performClick();

        // status 1 leaves the session empty and shows msg as a toast, and the page stays open for
        // another try.
        Backend.waitFor(() -> "密码错误".equals(toastText()));
        assertFalse(UserUtils.isLoggedIn());
        assertNull(UserUtils.getLoginUserInfo());
        assertFalse(pwd.isFinishing());
    }

    /**
     * Checks the local phone check: an empty field keeps the next button disabled and a click
     * toasts an error, while 1234 enables the button yet still sends no match request and opens
     * nothing.
     */
    @Test
    public void emptyOrBadPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity login = open(LoginActivity.class, null);
        // 下一步 starts disabled, and still reads as a button with its word.
        TextView next = login.findViewById(R.id.btn_next);
        assertFalse(next.isEnabled());
        AppFlow.assertUsable(next);
        assertWordReadable(next);
        typePhone(login, "");
        assertFalse(login.findViewById(R.id.btn_next).isEnabled());

        login.findViewById(R.id.btn_next).performClick();
        // Idles the main looper so the click's effects have run before the toast is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("手机号码错误!", toastText());

        typePhone(login, "1234");
        // Any entered text enables the button; the number's format is checked when it is clicked.
        assertTrue(next.isEnabled());
        assertWordReadable(next);
        login.findViewById(R.id.btn_next).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // 1234 fails the phone check, so neither a match request nor a next screen follows.
        assertNull(backend.last(ApiUrls.LOGIN_MATCH));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    /**
     * A code page opened in PAGE_TYPE_PHONE_LOGIN requests a code by itself, with send_type 4, and
     * logs in straight from the entered code.
     */
    @Test
    public void codeLoginStoresSessionAndClosesLoginPages() {
        serveCodeSending();
        backend.put(ApiUrls.CODE_LOGIN, USER);
        LoginActivity login = open(LoginActivity.class, null);
        Intent intent = new Intent().putExtra("page_type", LoginCheckCodeActivity.PAGE_TYPE_PHONE_LOGIN)
                .putExtra("phone_number", "13812345678");
        LoginCheckCodeActivity code = open(LoginCheckCodeActivity.class, intent);
        Backend.waitFor(() -> backend.last(ApiUrls.SEND_CHECK_CODE_URL) != null);
        // send_type differs by page type: 4 here, 2 for a known phone without a password, and 1
        // for registering.
        assertEquals("4", backend.last(ApiUrls.SEND_CHECK_CODE_URL).param("send_type"));

        // typeCode enters one character at a time; the login follows once the fourth is in.
        typeCode(code, "5678");
        Backend.waitFor(UserUtils::isLoggedIn);

        assertEquals("5678", backend.last(ApiUrls.CODE_LOGIN).param("code"));
        assertEquals("13812345678", backend.last(ApiUrls.CODE_LOGIN).param("phone"));
        assertEquals("77", UserUtils.getAccountId());
        assertTrue(code.isFinishing());
        // The LoginActivity opened first also finishes, though only the code page made the
        // request.
        assertTrue(login.isFinishing());
    }

    /**
     * phone_status 1 routes to the code page in PAGE_TYPE_LOGIN, and a verified code then forwards
     * to the password page carrying that code.
     */
    @Test
    public void aKnownPhoneWithoutPasswordGetsTheCodePageThenThePasswordPage() {
        serveCodeSending();
        backend.put(ApiUrls.LOGIN_MATCH, "match_phone_number", "{\"status\":0,\"data\":{\"phone_status\":1}}");
        backend.put(ApiUrls.VERIFY_CHECK_CODE_URL, "{\"status\":0,\"msg\":\"ok\"}");
        LoginActivity login = open(LoginActivity.class, null);
        typePhone(login, "13812345678");
        login.findViewById(R.id.btn_next).performClick();
        Intent next = waitForStarted(login);
        assertEquals(LoginCheckCodeActivity.PAGE_TYPE_LOGIN, next.getIntExtra("page_type", -1));
        LoginCheckCodeActivity code = open(LoginCheckCodeActivity.class, next);
        Backend.waitFor(() -> backend.last(ApiUrls.SEND_CHECK_CODE_URL) != null);

        // Four framed code boxes, the resend countdown and 下一步 on the screen.
        ViewGroup boxes = code.findViewById(R.id.tv_container);
        // Four boxes, matching the four-digit codes typed in every test here.
        assertEquals(4, boxes.getChildCount());
        for (int i = 0; i < boxes.getChildCount(); i++) {
            AppFlow.assertUsable(boxes.getChildAt(i));
            assertNotNull(boxes.getChildAt(i).getBackground());
        }
        AppFlow.assertUsable(((CheckCodePaneView) code.findViewById(R.id.checkCodePaneView)).getEditText());
        AppFlow.assertUsable(code.findViewById(R.id.btn_get_code));
        AppFlow.assertUsable(code.findViewById(R.id.btn_next_or_login));
        // The button stays disabled until a full code is entered, and must still read clearly
        // while disabled.
        assertFalse(code.findViewById(R.id.btn_next_or_login).isEnabled());
        assertWordReadable(code.findViewById(R.id.btn_next_or_login));
        assertTrue(AppFlow.screenText(code).contains("下一步"));

        typeCode(code, "1357");
        Intent pwd = waitForStarted(code);
        assertEquals(LoginSetOrInputPwdActivity.class.getName(), pwd.getComponent().getClassName());
        // The verified code travels to the password page as the check_code extra.
        assertEquals("1357", pwd.getStringExtra("check_code"));
        assertEquals("2", backend.last(ApiUrls.SEND_CHECK_CODE_URL).param("send_type"));
    }

    /**
     * A status 3 reply to verification clears the entered code, shows the error tip and the
     * server's message, and sends no register request.
     */
    @Test
    public void wrongCodeIsClearedAndShowsServerMessage() {
        serveCodeSending();
        backend.put(ApiUrls.VERIFY_CHECK_CODE_URL, "{\"status\":3,\"msg\":\"验证码错误\"}");
        Intent intent = new Intent().putExtra("page_type", LoginCheckCodeActivity.PAGE_TYPE_REGISTER)
                .putExtra("phone_number", "13812345678");
        LoginCheckCodeActivity code = open(LoginCheckCodeActivity.class, intent);
        Backend.waitFor(() -> "获取验证码成功".equals(toastText()));
        // The send-success toast must time out first, since a new toast is dropped while one is
        // showing and the error toast would never appear.
        letToastGo();

        typeCode(code, "1111");
        Backend.waitFor(() -> "验证码错误".equals(toastText()));
        CheckCodePaneView pane = code.findViewById(R.id.checkCodePaneView);
        // getCodeStr is empty after the refusal, so the user starts the code again from the first
        // box.
        assertEquals("", pane.getCodeStr());
        AppFlow.assertUsable(code.findViewById(R.id.tv_code_error_tip));
        assertNull(backend.last(ApiUrls.REGISTER));
        assertFalse(UserUtils.isLoggedIn());
    }

    /**
     * phone_status 0 opens the code page in PAGE_TYPE_REGISTER, which sends send_type 1, verifies
     * the code, registers with it and then starts the tip screen.
     */
    @Test
    public void registerWithNewPhoneVerifiesCodeStoresSessionAndShowsTip() {
        serveCodeSending();
        backend.put(ApiUrls.LOGIN_MATCH, "match_phone_number", "{\"status\":0,\"data\":{\"phone_status\":0}}");
        backend.put(ApiUrls.VERIFY_CHECK_CODE_URL, "{\"status\":0,\"msg\":\"ok\"}");
        backend.put(ApiUrls.REGISTER, "code_register", USER);
        LoginActivity login = open(LoginActivity.class, null);
        typePhone(login, "13812345678");
        login.findViewById(R.id.btn_next).performClick();
        Intent next = waitForStarted(login);
        assertEquals(LoginCheckCodeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(LoginCheckCodeActivity.PAGE_TYPE_REGISTER, next.getIntExtra("page_type", -1));

        LoginCheckCodeActivity code = open(LoginCheckCodeActivity.class, next);
        Backend.waitFor(() -> backend.last(ApiUrls.SEND_CHECK_CODE_URL) != null);
        assertEquals("1", backend.last(ApiUrls.SEND_CHECK_CODE_URL).param("send_type"));
        typeCode(code, "2468");
        Backend.waitFor(UserUtils::isLoggedIn);

        assertEquals("2468", backend.last(ApiUrls.VERIFY_CHECK_CODE_URL).param("code"));
        assertEquals("2468", backend.last(ApiUrls.REGISTER).param("code"));
        assertEquals("13812345678", backend.last(ApiUrls.REGISTER).param("phone"));
        assertEquals("77", UserUtils.getAccountId());
        // The tip screen is started from the code page, not from the login page.
        Intent tip = shadowOf(code).getNextStartedActivity();
        assertNotNull(tip);
        assertEquals(RegisterSuccessTipActivity.class.getName(), tip.getComponent().getClassName());
        // Opened as the app would; afterwards both login pages are expected to be finishing.
        open(RegisterSuccessTipActivity.class, tip);
        assertTrue(code.isFinishing());
        assertTrue(login.isFinishing());
    }

    /**
     * Third-party path: UMShareAPI reports success with an open id, the server refuses the unbound
     * id, and the user binds a phone with a code before PLATFORM_LOGIN logs them in.
     */
    @Test
    public void thirdPartyAccountBindsThePhoneThenLogsIn() {
        // UMShareAPI is set to succeed and hand back openid wx-open-1 for WEIXIN, which the bind
        // and login requests must then carry.
        UMShareAPI.setOutcome(UMShareAPI.Outcome.SUCCESS);
        UMShareAPI.setUserInfo(SHARE_MEDIA.WEIXIN, java.util.Collections.singletonMap("openid", "wx-open-1"));
        // The open id is bound to no account yet: the server refuses, and the bind page opens.
        backend.put(ApiUrls.THIRD_PARTY_LOGIN, "{\"status\":1,\"msg\":\"未绑定手机\"}");
        backend.put(ApiUrls.LOGIN_MATCH, "match_phone_number", "{\"status\":0,\"data\":{\"phone_status\":1}}");
        backend.put(ApiUrls.CHECK_CODE_INIT_URL, "{\"status\":0,\"code\":\"init-1\"}");
        backend.put(ApiUrls.SEND_BIND_CHECK_CODE_URL, "{\"status\":0,\"msg\":\"ok\"}");
        backend.put(ApiUrls.VERIFY_CHECK_CODE_URL, "{\"status\":0,\"msg\":\"ok\"}");
        backend.put(ApiUrls.BIND_PHONE, "{\"status\":0,\"msg\":\"ok\"}");
        backend.put(ApiUrls.PLATFORM_LOGIN, USER);
        LoginActivity login = open(LoginActivity.class, null);
        // Tapping the WEIXIN item leads, through the refused THIRD_PARTY_LOGIN reply, to a new
        // LoginActivity intent in PAGE_TYPE_THIRD_PARTY.
        login.findViewById(R.id.item_login_wx).performClick();
        Intent bindIntent = waitForStarted(login);
        assertEquals(LoginActivity.PAGE_TYPE_THIRD_PARTY, bindIntent.getIntExtra("page_type", -1));
        // WEIXIN is sent as platform_type 1, here and again in PLATFORM_LOGIN.
        assertEquals("1", backend.last(ApiUrls.THIRD_PARTY_LOGIN).param("platform_type"));
        assertFalse(UserUtils.isLoggedIn());
        assertNull(UserUtils.getLoginUserInfo());
        assertFalse(login.isFinishing());

        // The bind page is another LoginActivity opened with the bind intent, so it takes a phone
        // the same way.
        LoginActivity bind = open(LoginActivity.class, bindIntent);
        typePhone(bind, "13812345678");
        bind.findViewById(R.id.btn_next).performClick();
        Intent intent = waitForStarted(bind);
        // The bind code page is PAGE_TYPE_PLATFORM_LOGIN and asks for its code at
        // SEND_BIND_CHECK_CODE_URL with the open id, not at SEND_CHECK_CODE_URL.
        assertEquals(LoginCheckCodeActivity.PAGE_TYPE_PLATFORM_LOGIN, intent.getIntExtra("page_type", -1));
        LoginCheckCodeActivity code = open(LoginCheckCodeActivity.class, intent);
        Backend.waitFor(() -> backend.last(ApiUrls.SEND_BIND_CHECK_CODE_URL) != null);
        assertEquals("wx-open-1", backend.last(ApiUrls.SEND_BIND_CHECK_CODE_URL).param("open_id"));

        typeCode(code, "9753");
        Backend.waitFor(UserUtils::isLoggedIn);

        // The code goes to BIND_PHONE, then PLATFORM_LOGIN logs in with the open id and answers
        // with USER.
        assertEquals("9753", backend.last(ApiUrls.BIND_PHONE).param("code"));
        assertEquals("wx-open-1", backend.last(ApiUrls.PLATFORM_LOGIN).param("open_id"));
        assertEquals("1", backend.last(ApiUrls.PLATFORM_LOGIN).param("platform_type"));
        assertEquals("77", UserUtils.getAccountId());
        assertTrue(code.isFinishing());
        // login is the first LoginActivity, the one where the third-party attempt began.
        assertTrue(login.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Fails unless the button has a background of its own, and its word stands out from it (contrast
     * at least 2.5:1) in the button's present state, enabled or not.
     */
    static void assertWordReadable(TextView button) {
        // The resource entry name labels each failure message with the button it concerns.
        String name = button.getResources().getResourceEntryName(button.getId());
        android.graphics.drawable.Drawable back = button.getBackground();
        assertNotNull(name + " has a button background", back);
        // getCurrent picks the drawable for the present state, so a state-list background yields
        // its enabled or disabled layer.
        back = back.getCurrent();
        int colour;
        if (back instanceof android.graphics.drawable.ColorDrawable) {
            colour = ((android.graphics.drawable.ColorDrawable) back).getColor();
        } else {
            // A background that is neither a ColorDrawable nor a GradientDrawable fails this cast
            // with a ClassCastException.
            android.content.res.ColorStateList fill = ((android.graphics.drawable.GradientDrawable) back).getColor();
            assertNotNull(name + " background has a colour", fill);
            // The fill colour for the button's drawable state, or the list's default colour when
            // no state matches.
            colour = fill.getColorForState(button.getDrawableState(), fill.getDefaultColor());
        }
        // calculateContrast throws for a background that is not opaque, so opacity is asserted
        // first with a readable message.
        assertEquals(name + " background is opaque", 0xFF, android.graphics.Color.alpha(colour));
        // The text colour's alpha is forced to full, so any transparency in it is ignored; for
        // example white text on 0xFF888888 gives about 3.5:1, which passes.
        double contrast = android.support.v4.graphics.ColorUtils.calculateContrast(button.getCurrentTextColor() | 0xFF000000, colour);
        assertTrue(name + " word against its background: " + contrast, contrast >= 2.5);
    }

    /**
     * Registers the two replies a code page's sending step uses: CHECK_CODE_INIT_URL, then
     * SEND_CHECK_CODE_URL.
     */
    private void serveCodeSending() {
        backend.put(ApiUrls.CHECK_CODE_INIT_URL, "{\"status\":0,\"code\":\"init-1\"}");
        backend.put(ApiUrls.SEND_CHECK_CODE_URL, "{\"status\":0,\"msg\":\"ok\"}");
    }

    static void typePhone(LoginActivity login, String phone) {
        InputEditText input = login.findViewById(R.id.inputEditText);
        // Sets text on the inner EditText that InputEditText wraps.
        input.getEditText().setText(phone);
    }

    static void typeCode(LoginCheckCodeActivity activity, String code) {
        CheckCodePaneView pane = activity.findViewById(R.id.checkCodePaneView);
        // Each character replaces the field's content instead of appending, so the pane must
        // collect digits one by one; the pasted-code test covers setting all four at once.
        for (char c : code.toCharArray()) {
            pane.getEditText().setText(String.valueOf(c));
        }
    }

    static Intent waitForStarted(android.app.Activity activity) {
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a captured local.
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the value is kept from the call
        // that found it instead of being read again.
        Backend.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Lets the toast on screen time out: the app drops a new toast while one is still showing. */
    static void letToastGo() {
        // Five seconds of looper time is longer than a long toast's display time, so the toast on
        // screen expires.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    }

    /** Text of the latest toast; the app's toasts carry their text in a custom view. */
    static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        // null when no toast has been shown, which the equals checks inside waitFor treat as not
        // yet.
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            TextView text = findText(toast.getView());
            if (text != null) {
                return text.getText().toString();
            }
        }
        // When the toast has no view, or its view holds no TextView, the text given to the toast
        // itself is returned.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Depth-first search that returns the first TextView, checking the view itself before its
     * children in order, or null if there is none.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A code set in one piece must still be split with one digit per box and still set off
     * verification.
     */
    @Test
    public void aPastedCodeShowsOneDigitInEachBoxAndIsVerified() {
        serveCodeSending();
        Intent intent = new Intent().putExtra("page_type", LoginCheckCodeActivity.PAGE_TYPE_REGISTER)
                .putExtra("phone_number", "13812345678");
        LoginCheckCodeActivity code = open(LoginCheckCodeActivity.class, intent);
        Backend.waitFor(() -> backend.last(ApiUrls.SEND_CHECK_CODE_URL) != null);

        // The keyboard commits the whole code at once.
        CheckCodePaneView pane = code.findViewById(R.id.checkCodePaneView);
        pane.getEditText().setText("2468");
        ViewGroup boxes = code.findViewById(R.id.tv_container);
        for (int i = 0; i < boxes.getChildCount(); i++) {
            // Box i must hold character i of the code; for 2468, box 0 shows 2 and box 3 shows 8.
            assertEquals(String.valueOf("2468".charAt(i)), ((TextView) boxes.getChildAt(i)).getText().toString());
        }
        Backend.waitFor(() -> backend.last(ApiUrls.VERIFY_CHECK_CODE_URL) != null);
        assertEquals("2468", backend.last(ApiUrls.VERIFY_CHECK_CODE_URL).param("code"));
    }

    @Test
    public void aLoginWhoseReplyCarriesNoGestureSettingClosesTheLoginPage() {
        // Removing cipher_dic together with its trailing comma keeps the JSON valid while dropping
        // the gesture setting.
        backend.put(ApiUrls.LOGIN_URL, USER.replace("\"cipher_dic\":{\"is_open\":0},", ""));
        Intent intent = new Intent().putExtra("page_type", 2).putExtra("account", "13812345678").putExtra("is_phone", true);
        LoginSetOrInputPwdActivity pwd = open(LoginSetOrInputPwdActivity.class, intent);
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("abc12345");
        pwd.findViewById(R.id.btn_pwd_confirm).performClick();

        Backend.waitFor(UserUtils::isLoggedIn);
        // Idles the looper once more so work posted after the session was stored has run before
        // the finishing check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("77", UserUtils.getAccountId());
        assertTrue(pwd.isFinishing());
    }
}

/*
 * Robolectric tests of the pages reached from the account screen, each driven against the loopback
 * backend that the Backend rule starts after resetting the app's static state. A test serves JSON
 * documents per endpoint, opens a page either directly through open or by tapping through the
 * helpers of the other screen tests, and then checks the requests the backend recorded, the switch
 * states, the text the screen shows, and the sizes and positions of its views. Screens started
 * through open are destroyed after each test. tearDown then logs the user out and clears the
 * cached gesture password, so the next test starts from the same state.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.InputEditText;
import com.cyralor.ppw.view.switchbutton.SwitchButton;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;

/**
 * Account pages reached from the account screen: the user name, the gesture and fingerprint switches.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * This list holds only screens started through open; pages reached through the helpers of the
     * other test classes are not listed here.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen as the app does; it is destroyed after the test, which drops its event subscriptions. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup takes the new activity through create, start and resume, so its views are laid out
        // before the test reads them.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // The screens are paused, stopped and destroyed in lifecycle order, which ends their
            // event-bus subscriptions before the next test's bus is installed.
            controller.pause().stop().destroy();
        }
        // Running the main looper here executes the posts queued during destruction, so none of
        // them spills into the next test.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        // Logging out drops the login token, and clearing "key_gpsw_content" removes the gesture
        // cipher that gestureSwitchShowsTheServerState stores.
        UserUtils.logout();
        SpUtil.setString("key_gpsw_content", null);
    }

    @Test
    public void userNameIsSentAndABlankOneRefused() {
        // A status of 0 is the success answer; its msg is the toast text checked at the end of the
        // test.
        backend.put(ApiUrls.MODIFY_USER_INFO, "{\"status\":0,\"msg\":\"修改成功\"}");
        // The "key_intent_jump_data" extra fills the field with the current name, which the next
        // assertion checks.
        Intent intent = new Intent().putExtra("key_intent_jump_data", "old_name");
        UserNameSetOrUpdateActivity page = open(UserNameSetOrUpdateActivity.class, intent);
        InputEditText name = page.findViewById(R.id.it_userName);
        assertEquals("old_name", name.getEditText().getText().toString());

        // A name made only of spaces must be refused: no request reaches the stub and the page
        // stays open.
        name.getEditText().setText("  ");
        page.findViewById(R.id.btn_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // last returns null for an endpoint the stub was never asked for.
        assertNull(backend.last(ApiUrls.MODIFY_USER_INFO));
        assertFalse(page.isFinishing());

        name.getEditText().setText("new_name");
        page.findViewById(R.id.btn_save).performClick();
        // The page finishes only after the reply, which OkHttp posts to the main thread, has been
        // handled; waitFor keeps running the looper until that happens.
        Backend.waitFor(page::isFinishing);
        assertEquals("account_name", backend.last(ApiUrls.MODIFY_USER_INFO).param("modify_key"));
        assertEquals("new_name", backend.last(ApiUrls.MODIFY_USER_INFO).param("modify_value"));
        assertEquals("修改成功", LoginTest.toastText());
    }

    @Test
    public void theNameAndEmailPagesShowTheirTitleTheFieldAndSave() {
        Activity account = AccountSecurityTest.accountPage(backend);

        Activity name = MainActivityTest.openFrom(account, R.id.rl_userName, UserNameSetOrUpdateActivity.class);
        // The screen text holds one line per shown non-blank TextView, from top to bottom. The
        // EditText is a TextView, but its text is empty, so only the title and 保存 appear; the hint
        // is not part of the text.
        assertTitledFieldAndSave(name, "用户名\n保存\n", R.id.it_userName, "请输入用户名");
        Activity email = MainActivityTest.openFrom(account, R.id.rl_email, EmailSetOrUpdateActivity.class);
        assertTitledFieldAndSave(email, "邮箱\n保存\n", R.id.it_email, "请输入邮箱");
    }

    /** The page reads its title and 保存; the field (empty: a user of this link type gets no name passed) names itself by its hint; 保存 is a drawn button. */
    private static void assertTitledFieldAndSave(Activity page, String text, int field, String hint) {
        assertEquals(text, AppFlow.screenText(page));
        EditText input = ((InputEditText) page.findViewById(field)).getEditText();
        AppFlow.assertUsable(input);
        assertEquals("", input.getText().toString());
        assertEquals(hint, input.getHint().toString());
        TextView save = page.findViewById(R.id.btn_save);
        AppFlow.assertUsable(save);
        assertNotNull("保存 has no button drawn under its white word", save.getBackground());
    }

    @Test
    public void theRealNameFormNamesItsFieldsAndShowsSubmitEnabledOrNot() {
        // The served identity has card type 1 and status 0, so the form opens editable with both
        // fields empty.
        Activity page = realNamePage("{\"card_type\":1,\"identity_status\":0}");
        // Each field's name stands before it on its line; the field says what to type.
        String[][] fields = {{"姓名", "请输入姓名", "张三"}, {"证件号码", "请输入证件号码", "110101199001011234"}};
        int[] ids = {R.id.input_name, R.id.input_idcard_num};
        TextView save = page.findViewById(R.id.btn_save);
        // With both fields empty, 提交 must be disabled; its ground colour is kept so it can be
        // compared once the button is enabled.
        int disabled = submitGround(save, false);
        for (int i = 0; i < ids.length; i++) {
            EditText input = ((InputEditText) page.findViewById(ids[i])).getEditText();
            AppFlow.assertUsable(input);
            assertEquals(fields[i][1], input.getHint().toString());
            TextView label = CurrencyFundDetailActivityTest.shownText(page.getWindow().getDecorView(), fields[i][0]);
            FundDetailActivityTest.assertOneLine(label, input);
            // The label must end where its field starts or further left. For example, a label at x
            // 20 that is 80 px wide ends at 100, which passes only if the field starts at 100 or
            // more.
            assertTrue(fields[i][0] + " is not before its field", AppFlow.screenLeft(label) + label.getWidth() <= AppFlow.screenLeft(input));
            // Filling each field in turn means both are set after the loop, and 提交 is then
            // expected to be enabled.
            input.setText(fields[i][2]);
        }
        assertNotEquals("提交 looks the same enabled or not", disabled, submitGround(save, true));
    }

    /** 提交 is shown with its white word on a ground of another colour; returns that colour. */
    private static int submitGround(TextView save, boolean enabled) {
        AppFlow.assertUsable(save);
        assertEquals("提交", save.getText().toString());
        assertEquals(enabled, save.isEnabled());
        assertNotNull("提交 has no ground under its white word", save.getBackground());
        // getCurrent picks the drawable for the button's present state; the cast requires that
        // drawable to be a GradientDrawable, whose ColorStateList gives the ground colour.
        int ground = ((GradientDrawable) save.getBackground().getCurrent()).getColor().getDefaultColor();
        // The text colour must differ from the ground colour, or the white word would not stand
        // out.
        assertNotEquals(ground, save.getCurrentTextColor());
        return ground;
    }

    @Test
    public void theCardTypePickerOfTheRealNameAuthListsTheTypesOnItsOwnGround() {
        Activity page = realNamePage("{\"card_type\":1,\"identity_status\":0}");
        MainActivityTest.tapShown(page.findViewById(R.id.ll_sel_id_card));

        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertNotNull("the types lie over the form", popup.getContentView().getBackground());
        RecyclerView types = popup.getContentView().findViewById(R.id.recyclerView);
        // All four types must be shown inside the screen at least 16 dp each way, as measured by
        // rowsShown.
        assertEquals(4, AppFlow.rowsShown(types));
        // 40 dp converted to pixels: at density 2.0 this is 80 px.
        float row = 40 * page.getResources().getDisplayMetrics().density;
        for (int i = 0; i < types.getChildCount(); i++) {
            assertTrue("a type's row is " + types.getChildAt(i).getHeight() + " px", types.getChildAt(i).getHeight() >= row);
        }
        // Row 1, the second row, must set the shown type to 护照.
        Taps.tap(types.getChildAt(1));
        assertEquals("护照", ((TextView) page.findViewById(R.id.tv_card_type)).getText().toString());
        // The passport's two picture tiles show; the fields holding their links do not.
        AppFlow.assertUsable(page.findViewById(R.id.ll_card_front));
        // shownView returns null when the view or any of its parents is not shown, so these checks
        // hold whether the fields are gone, hidden or missing from the layout.
        assertNull(AppFlow.shownView(page, R.id.et_front));
        assertNull(AppFlow.shownView(page, R.id.et_front_hand));
    }

    /** The real-name page reached Mine → account → 实名认证, its form shown with the identity served. */
    private Activity realNamePage(String identity) {
        // The stub answers AUTH_URL with this document only for the "details" interface type.
        backend.put(ApiUrls.AUTH_URL, "details", "{\"status\":0,\"data\":{\"identity_dic\":" + identity + "}}");
        Activity page = MainActivityTest.openFrom(AccountSecurityTest.accountPage(backend), R.id.rl_real_name_authentication, RealNameAuthActivity.class);
        // The card-type row becomes visible only after the details reply has been handled, so the
        // wait ends once the form is ready.
        Backend.waitFor(() -> page.findViewById(R.id.ll_sel_id_card).isShown()); // the form shows once its details came
        return page;
    }

    /** The real-name page of a passport in the state served, with its two pictures' links. */
    private Activity passportPage(int status) {
        // Both picture links point at the stub, so any request for the pictures stays on loopback.
        Activity page = realNamePage("{\"card_type\":2,\"identity_status\":" + status
                + ",\"first_picture\":\"" + backend.stub().url() + "/f1.png\",\"second_picture\":\"" + backend.stub().url() + "/f2.png\"}");
        // Moving the main looper clock forward one second lets delayed posts run before the
        // picture views are checked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        return page;
    }

    @Test
    public void aPassportUnderReviewShowsItsPicturesThroughTheMask() {
        Activity page = passportPage(2);
        AppFlow.assertUsable(page.findViewById(R.id.iv_card_front));
        // The mask's background must be a ColorDrawable; an alpha below 255 leaves it partly
        // see-through.
        int mask = ((android.graphics.drawable.ColorDrawable) page.findViewById(R.id.ll_iv_card_front_mask).getBackground()).getAlpha();
        assertTrue("the mask hides the picture under review", mask < 255);
    }

    @Test
    public void aRejectedPassportShowsEachCardPictureUnderItsReuploadWord() {
        Activity page = passportPage(3);
        // A picture tile must be at least 100 dp tall, for example 200 px at density 2.0.
        float tile = 100 * page.getResources().getDisplayMetrics().density;
        int[][] ids = {{R.id.iv_card_front, R.id.tv_mask_front}, {R.id.iv_card_front_hand, R.id.tv_card_front_hand_mask}};
        for (int[] id : ids) {
            View picture = page.findViewById(id[0]);
            TextView word = page.findViewById(id[1]);
            AppFlow.assertUsable(picture);
            assertTrue("a card picture is " + picture.getHeight() + " px tall", picture.getHeight() >= tile);
            assertEquals("重新上传", word.getText().toString());
            // Both the word's top and its bottom must lie strictly inside the picture's vertical
            // span.
            assertTrue("重新上传 is not over its picture", AppFlow.screenTop(word) > AppFlow.screenTop(picture)
                    && AppFlow.screenBottom(word) < AppFlow.screenBottom(picture));
        }
        // The hand-held picture must start at or below the bottom of the front picture.
        assertTrue(AppFlow.screenTop(page.findViewById(R.id.iv_card_front_hand)) >= AppFlow.screenBottom(page.findViewById(R.id.iv_card_front)));
    }

    @Test
    public void gestureSwitchShowsTheServerState() {
        // An answer of "check" carrying a cipher means the gesture password is on: the switch must
        // turn on and the cipher must be cached under "key_gpsw_content".
        backend.put(ApiUrls.GESTURE_PASSWORD_QUERY, "{\"status\":0,\"oper\":\"check\",\"cipher\":\"12369\"}");
        Activity page = MainActivityTest.openFrom(AccountSecurityTest.accountPage(backend), R.id.rl_gesture, MineGesturePasswordOpActivity.class);
        SwitchButton on = page.findViewById(R.id.switchButton);
        Backend.waitFor(on::isChecked);
        AppFlow.assertUsable(on);
        AppFlow.assertUsable(page.findViewById(R.id.layoutModify));
        assertEquals("12369", SpUtil.getString("key_gpsw_content", null));

        // An answer of "set" carries no cipher; the second page is opened through open, so it is
        // destroyed after the test.
        backend.put(ApiUrls.GESTURE_PASSWORD_QUERY, "{\"status\":0,\"oper\":\"set\"}");
        MineGesturePasswordOpActivity off = open(MineGesturePasswordOpActivity.class, null);
        // The cached cipher being cleared shows that this second reply has been handled.
        Backend.waitFor(() -> SpUtil.getString("key_gpsw_content", null) == null);
        assertFalse(((SwitchButton) off.findViewById(R.id.switchButton)).isChecked());
        assertEquals(View.GONE, off.findViewById(R.id.layoutModify).getVisibility());
    }

    @Test
    public void theAssetSwitchTurnedOnAndOffAgainSendsEachState() {
        UserUtils.onLoginSuccess(JsonManager.fromJson(LoginTest.USER, LoginUserInfo.class));
        // asset_status 0 starts the asset switch off, so the first tap must send "1".
        backend.put(ApiUrls.USER_INFO_URL, "{\"status\":0,\"data\":{\"account_dic\":{\"account_name\":\"li\"},"
                + "\"personal_dic\":{\"asset_status\":0}}}");
        backend.put(ApiUrls.DIRECT_URL, "apply_prompt_status", "{\"status\":0}");
        Activity account = MainActivityTest.openFrom(MainActivityTest.mineTab(), R.id.layoutUserInfo, MineAccountActivity.class);
        SwitchButton asset = account.findViewById(R.id.switchButton_zc);
        // The wait ends when the most recently created dialog is no longer showing, that is, when
        // the loading dialog has closed after the replies.
        Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Two taps: the first must send "1" and leave the switch on, the second must send "0" and
        // turn it off.
        for (String sent : new String[]{"1", "0"}) {
            MainActivityTest.tapShown(asset);
            Backend.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            assertEquals(sent, backend.stub().last(ApiUrls.DIRECT_URL, "apply_prompt_status").param("prompt_status"));
            assertEquals(sent.equals("1"), asset.isChecked());
        }
    }

    @Test
    public void fingerprintLoginIsTurnedOffWithoutAFinger() {
        Application app = RuntimeEnvironment.getApplication();
        // The fingerprint feature, detected hardware and one enrolled fingerprint together let the
        // fingerprint page open with a working switch.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        Activity account = AccountSecurityTest.accountPage(backend);
        UserUtils.setFingerprintEnabled(true);

        Activity page = MainActivityTest.openFrom(account, R.id.rl_fingerprint, MineFingerprintOpActivity.class);
        SwitchButton on = page.findViewById(R.id.switchButton);
        assertTrue(on.isChecked());
        // No network wait follows the tap, so the switch and the stored setting must both change
        // as soon as it has run.
        MainActivityTest.tapShown(on);
        assertFalse(on.isChecked());
        assertFalse(UserUtils.isFingerprintEnabled());
    }
}

/*
 * Drives RealNameAuthActivity and RiskAssessmentActivity under Robolectric against stubbed
 * endpoints, each keyed by the endpoint path plus a request name such as details, commit_identity
 * or upload_file. Before each test, a user from LoginTest.USER is logged in through UserUtils.
 * After each test, every screen opened through open is torn down, the main looper is drained, and
 * the user is logged out. The tests act on the views, then check the parameters the stub recorded,
 * the activity started next, and UserState.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.UserAuthBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.InputEditText;
import com.cyralor.ppw.view.InterceptLinkWebClient;

import org.junit.After;
import org.junit.Before;
import android.app.Activity;
import android.app.Dialog;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.android.controller.ActivityController;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.yancy.gallerypick.activity.GalleryPickActivity;
import com.yancy.gallerypick.config.GalleryPick;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/**
 * Real-name authentication and the risk test that follows it, for a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class KycTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Every controller that open creates is kept here so closeScreens can take each one through
     * the end of its lifecycle.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Starts a screen as the app does; it is destroyed after the test, which drops its event subscriptions. */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs the screen through create, start and resume, so its initial requests go out
        // before the method returns.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            // Pause, stop and destroy follow the lifecycle order; destroying the screen is what
            // drops its event subscriptions.
            controller.pause().stop().destroy();
        }
        // Runs the work that teardown posted to the main looper, so none of it runs during a later
        // test.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Before
    public void logIn() {
        // Every test starts logged in; riskTestSendsALoggedOutUserToLogin logs out again itself.
        UserUtils.onLoginSuccess(JsonManager.fromJson(LoginTest.USER, LoginUserInfo.class));
    }

    @After
    public void tearDown() {
        UserUtils.logout();
    }

    @Test
    public void realNameIsCheckedThenCommittedAndLeadsToTheRiskTest() {
        // identity_status 0 leaves the form editable; card_type 1 selects the ID-card fields
        // checked below.
        backend.put(ApiUrls.AUTH_URL, "details", "{\"status\":0,\"data\":{\"identity_dic\":{\"card_type\":1,\"identity_status\":0}}}");
        backend.put(ApiUrls.AUTH_URL, "commit_identity", "{\"status\":0,\"data\":{\"status_dic\":{\"identity_status\":1,\"risk_status\":0}}}");
        RealNameAuthActivity page = open(RealNameAuthActivity.class, null);
        // The form shows the ID-card fields once the details reply is applied, which sets the card type.
        Backend.waitFor(() -> ((TextView) page.findViewById(R.id.tv_card_type)).length() > 0);

        ((InputEditText) page.findViewById(R.id.input_name)).getEditText().setText("张三");
        ((InputEditText) page.findViewById(R.id.input_idcard_num)).getEditText().setText("11010119900101123");
        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
        // The ID number has 17 digits, one short of 18, so the form rejects it locally and no
        // commit is sent.
        page.findViewById(R.id.btn_save).performClick();
        assertEquals("身份证号码格式错误", ((TextView) page.findViewById(R.id.tv_error_msg)).getText().toString());
        assertNull(backend.stub().last("/" + ApiUrls.AUTH_URL, "commit_identity"));
        // Drains the work posted by the failed save before the retry.
        shadowOf(Looper.getMainLooper()).idle();

        ((InputEditText) page.findViewById(R.id.input_idcard_num)).getEditText().setText("110101199001011234");
        page.findViewById(R.id.btn_save).performClick();
        // The commit reply carries identity_status 1; the wait ends once UserState reports the
        // identity as authenticated.
        Backend.waitFor(UserState::isIdentityAuthed);

        assertEquals("张三", backend.stub().last("/" + ApiUrls.AUTH_URL, "commit_identity").param("identity_name"));
        assertEquals("110101199001011234", backend.stub().last("/" + ApiUrls.AUTH_URL, "commit_identity").param("identity_code"));
        // After a successful commit, the page starts the risk test next.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(RiskAssessmentActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cardPhotoPickedInTheGalleryIsUploadedAndSentWithTheCommit() throws Exception {
        // card_type 2 brings up the photo form; the commit must later echo it back as "2".
        backend.put(ApiUrls.AUTH_URL, "details", "{\"status\":0,\"data\":{\"identity_dic\":{\"card_type\":2,\"identity_status\":0}}}");
        backend.put(ApiUrls.AUTH_URL, "upload_file", "{\"status\":0,\"data\":{\"file_url\":\"https://files.example/front.jpg\"}}");
        backend.put(ApiUrls.AUTH_URL, "commit_identity", "{\"status\":0,\"data\":{\"status_dic\":{\"identity_status\":2,\"risk_status\":1}}}");
        // Storage permission is granted up front so the tile tap reaches the picker dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RealNameAuthActivity page = open(RealNameAuthActivity.class, null);
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.AUTH_URL, "details") != null);
        // Applies the details reply on the main thread before the tile is tapped.
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(R.id.ll_card_front).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tile opens a dialog; its choose-image button starts the gallery picker.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(page).getNextStartedActivity();
        assertEquals(GalleryPickActivity.class.getName(), picker.getComponent().getClassName());
        // The picker callback is handed a small temporary file.
        File photo = File.createTempFile("front", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // Calls the gallery's success callback directly with the file path, as a finished pick
        // would.
        GalleryPick.getInstance().getGalleryConfig().getIHandlerCallBack().onSuccess(Collections.singletonList(photo.getPath()));
        // The upload reply's file_url is written into et_front; the wait ends when it appears
        // there.
        Backend.waitFor(() -> "https://files.example/front.jpg".equals(((TextView) page.findViewById(R.id.et_front)).getText().toString()));
        // The upload request carries exactly one file.
        assertEquals(1, backend.stub().last("/" + ApiUrls.AUTH_URL, "upload_file").files.size());

        ((CheckBox) page.findViewById(R.id.checkbox)).setChecked(true);
        page.findViewById(R.id.btn_save).performClick();
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.AUTH_URL, "commit_identity") != null);
        // The commit sends the card type from the details reply and the uploaded URL as
        // first_picture.
        assertEquals("2", backend.stub().last("/" + ApiUrls.AUTH_URL, "commit_identity").param("card_type"));
        assertEquals("https://files.example/front.jpg", backend.stub().last("/" + ApiUrls.AUTH_URL, "commit_identity").param("first_picture"));
    }

    @Test
    public void theHandHeldPhotoTileOpensThePickerOnTheFirstTap() {
        backend.put(ApiUrls.AUTH_URL, "details", "{\"status\":0,\"data\":{\"identity_dic\":{\"card_type\":2,\"identity_status\":0}}}");
        RealNameAuthActivity page = open(RealNameAuthActivity.class, null);
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.AUTH_URL, "details") != null);
        shadowOf(Looper.getMainLooper()).idle();

        // A single tap on the hand-held tile must already show a dialog that has the choose-image
        // button.
        page.findViewById(R.id.ll_card_front_hand).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        assertTrue(picker.isShowing());
        assertNotNull(picker.findViewById(R.id.btn_choose_img));
    }

    @Test
    public void riskTestOpensThePageTheServerNames() {
        // The risk page reads its details from the realNameAuth endpoint; risk_dic names the test
        // page.
        backend.put(ApiUrls.realNameAuth, "details", "{\"status\":0,\"data\":{\"risk_dic\":{\"url\":\"https://risk.example/test\",\"risk_url\":\"https://risk.example/again\"}}}");
        RiskAssessmentActivity page = open(RiskAssessmentActivity.class, null);
        WebView web = page.findViewById(R.id.wv);
        // The wait ends once the page has installed its InterceptLinkWebClient on the web view.
        Backend.waitFor(() -> shadowOf(web).getWebViewClient() instanceof InterceptLinkWebClient);
        assertFalse(page.isFinishing());
        // The risk page asks for details with key_type 2.
        assertEquals("2", backend.last(ApiUrls.realNameAuth).param("key_type"));

        // The finished test links to its result; the level it names is stored.
        UserState.saveAuthInfo(JsonManager.fromJson("{\"status_dic\":{\"identity_status\":1},\"info_dic\":{}}", UserAuthBean.DataBean.class));
        // A result_type=4 query in the loaded URL marks the risk test as done and stores level 4.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://risk.example/done?result_type=4");
        assertTrue(UserState.isRiskAssessed());
        assertEquals(4, UserState.getRiskStatus());
    }

    @Test
    public void riskTestSendsALoggedOutUserToLogin() {
        // Logged out before opening: the page finishes at once and starts LoginActivity instead.
        UserUtils.logout();
        RiskAssessmentActivity page = open(RiskAssessmentActivity.class, null);
        assertTrue(page.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}

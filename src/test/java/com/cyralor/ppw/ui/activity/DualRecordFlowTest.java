/*
 * Robolectric tests that walk the dual record flow the way a user does, screen by screen, against
 * replies served by the Backend rule. Each step clicks through a screen, waits for the intent it
 * starts and builds that activity with next, so the order of the calls follows the app's own order
 * of screens. State crosses screens through StateHolder, whose name holds the record id and whose
 * label holds the path of the downloaded preparation video, and tests read both. The login session
 * is written to preferences before each test and cleared after it, with StateHolder.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.manager.StateHolder;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.InputEditText;
import com.elrilor.splashpermissionsauth.SplashAuthUI;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The dual record flow: task list (with the preparation download), instructions, ID photos, ID
 * info, risk confirm, recording with the handwritten signature, upload and submit; the audit result.
 */
@RunWith(RobolectricTestRunner.class)
public class DualRecordFlowTest {

    /**
     * The plain success reply shared by the commit endpoints.
     */
    private static final String OK = "{\"status\":0,\"msg\":\"ok\"}";
    /**
     * Login document whose token and account are read back by UserUtils at the start of each test.
     */
    private static final String USER = "{\"status\":0,\"data\":{\"token\":\"tk-77\","
            + "\"account_dic\":{\"account_id\":\"77\",\"account_phone\":\"13812345678\"}}}";

    @Rule
    public Backend backend = new Backend();

    /** A user who logged in earlier: the stored session is read back as at start-up. */
    @Before
    public void loggedIn() {
        // Stored under the same key the app reads at start-up, so the user counts as logged in
        // without a login screen.
        SpUtil.setString("key_login_user_info", USER);
        assertNotNull(UserUtils.getLoginUserInfo());
    }

    @After
    public void tearDown() {
        UserUtils.logout();
        // StateHolder is shared across tests, so its record id and file path are cleared here;
        // otherwise the next test would start with them.
        StateHolder.getInstance().clearState();
    }

    @Test
    public void recordFlowGoesFromTaskListToSubmit() throws Exception {
        // Download URLs in the replies point at this server, so the preparation files are fetched
        // from it too.
        String base = backend.stub().url();
        backend.put("/dual/prep.mp4", "prepared video");
        // Status 1 is the state whose row asks for the preparation file before the instructions.
        backend.put(ApiUrls.DUAL_RECORD, "list", task("R7", 1, base + "/dual/prep.mp4"));
        backend.put(ApiUrls.DUAL_IDENTITY, "get_identity_data", identity(base, "李四"));
        backend.put(ApiUrls.DUAL_IDENTITY, "commit_identity_picture", OK);
        backend.put(ApiUrls.DUAL_INFO, "commit_identity_data", OK);
        // The signature upload is served by path alone, while the video upload uses the
        // upload_file interface on DUAL_RECORD_URL.
        backend.put(ApiUrls.UPLOAD_FILE, "{\"status\":0,\"data\":{\"file_url\":\"" + base + "/f/sign.png\"}}");
        backend.put(ApiUrls.DUAL_RECORD_URL, "upload_file", "{\"status\":0,\"data\":{\"file_url\":\"" + base + "/f/video.mp4\"}}");
        backend.put(ApiUrls.DUAL_RECORD_URL, "commit_dual_audit", OK);
        backend.put(ApiUrls.DUAL_INFO, "commit_information", "{\"status\":0,\"data\":{\"info_code\":\"SN-007\","
                + "\"info_title\":\"稳健一号\",\"info_remark\":\"已提交，请等待审核\",\"info_timestamp\":1700000000}}");

        Activity list = listFromMineTab();

        // task list: a record waiting for its recording needs the preparation file first
        RecyclerView rows = rowsOf(list, 1);
        clickRow(rows, 0);
        // Accepting the prompt starts the download; the instructions open only after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.cd_btn_positive).performClick();
        Activity instruction = next(list);
        assertNotNull(backend.last("/dual/prep.mp4"));
        // label is expected to be the local path of the downloaded file, whose bytes match what
        // the server served.
        String prepared = StateHolder.getInstance().getState().label;
        assertEquals("prepared video", new String(Files.readAllBytes(new File(prepared).toPath()), "UTF-8"));
        assertEquals("R7", StateHolder.getInstance().getState().name);

        // instructions: start only once the agreement is ticked
        assertTrue(instruction instanceof DualRecordInstructionActivity);
        assertFalse(instruction.findViewById(R.id.mBtnStart).isEnabled());
        click(instruction, R.id.mLayoutCheckbox);
        click(instruction, R.id.mBtnStart);

        // ID photos already on file: confirm them
        Activity photos = next(instruction);
        assertTrue(photos instanceof DualUpIDCardPhotoActivity);
        Backend.waitFor(() -> photos.findViewById(R.id.btn_next).isEnabled());
        // interface_id carries the record id R7, the state name set from the tapped row.
        assertEquals("R7", backend.last(ApiUrls.DUAL_IDENTITY).param("interface_id"));
        click(photos, R.id.btn_next);
        Activity info = next(photos);
        // The confirmed photos are sent back as the URLs the identity reply gave.
        assertEquals(base + "/img/front.jpg", backend.stub().last("/" + ApiUrls.DUAL_IDENTITY, "commit_identity_picture").param("front_picture"));
        assertEquals(base + "/img/back.jpg", backend.stub().last("/" + ApiUrls.DUAL_IDENTITY, "commit_identity_picture").param("back_picture"));

        // ID info: the loaded form is sent on
        assertTrue(info instanceof DualIDCardInfoActivity);
        // The form is filled from get_identity_data asynchronously, so the name is polled.
        Backend.waitFor(() -> "李四".equals(((InputEditText) info.findViewById(R.id.inputEditTextName)).getText().toString()));
        click(info, R.id.btn_next);
        Backend.waitFor(() -> backend.last(ApiUrls.DUAL_INFO) != null);
        assertEquals("李四", backend.last(ApiUrls.DUAL_INFO).param("info_name"));
        assertEquals("110101199001011234", backend.last(ApiUrls.DUAL_INFO).param("info_identity_code"));
        // info_card_type 1 is the card type preselected in the identity reply.
        assertEquals("1", backend.last(ApiUrls.DUAL_INFO).param("info_card_type"));

        // risk confirm: camera and microphone are asked for before recording
        Activity confirm = next(info);
        assertTrue(confirm instanceof DualRecordFlowConfirmActivity);
        // Permissions are granted before the start tap, so the auth screen can return success.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        click(confirm, R.id.mBtnStart);
        ShadowActivity.IntentForResult ask = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(SplashAuthUI.class.getName(), ask.intent.getComponent().getClassName());
        // The same request also sits in the plain started list and is consumed here, so later
        // nextStarted calls on this screen don't return it.
        AppFlow.nextStarted(confirm); // the same request, from the list of plain starts
        SplashAuthUI auth = Robolectric.buildActivity(SplashAuthUI.class, ask.intent).setup().get();
        // The auth screen's own result code is handed back to the confirm screen as if it had
        // finished.
        shadowOf(confirm).receiveResult(ask.intent, shadowOf(auth).getResultCode(), null);

        // recording: the risk video plays while the front camera records
        ShadowMediaMetadataRetriever.addMetadata(prepared, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A front camera at index 0 exists for the recorder to open.
        ShadowCamera.addCameraInfo(0, front);
        Activity video = next(confirm);
        assertTrue(video instanceof DualRecordVideoConfirmActivity);
        assertEquals(prepared, shadowOf((VideoView) video.findViewById(R.id.mVideoView)).getVideoPath());
        SurfaceView surface = video.findViewById(R.id.mSurface);
        // Robolectric never creates the surface itself, so each registered callback is told the
        // surface exists, which starts the recorder.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(surface.getHolder());
        }
        // the recorder is running into the record's folder; on a device the camera fills the file
        File recorded = new File(FileUtil.getDualRecordDir() + "R7", "record.mp4");
        try (FileOutputStream out = new FileOutputStream(recorded)) {
            out.write("recorded video".getBytes("UTF-8"));
        }
        shadowOf((VideoView) video.findViewById(R.id.mVideoView)).getOnCompletionListener().onCompletion(null);
        // Ten seconds of looper time let any delayed step after the video's completion run before
        // the button is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, video.findViewById(R.id.mBtnOverAudioRecord).getVisibility());
        click(video, R.id.mBtnOverAudioRecord);
        shadowOf(Looper.getMainLooper()).idle();

        // signature: the drawing becomes an uploaded picture
        View sign = video.findViewById(R.id.signView);
        assertNotNull(sign);
        click(video, R.id.btn_submit);
        // With nothing drawn the submit only toasts, and the next assertion shows no upload was
        // sent.
        assertEquals("请先签名", toastText());
        assertNull(backend.last(ApiUrls.UPLOAD_FILE));
        draw(sign);
        click(video, R.id.btn_submit);
        // The bottom buttons show once the signature upload has been answered.
        Backend.waitFor(() -> video.findViewById(R.id.mLayoutBottomOperaBtns).getVisibility() == View.VISIBLE);
        assertEquals("sign_picture", backend.last(ApiUrls.UPLOAD_FILE).param("upload_type"));
        assertEquals("R7", backend.last(ApiUrls.UPLOAD_FILE).param("interface_id"));
        // The file part named file_arr carries the PNG of the signature.
        assertEquals("signature.png", backend.last(ApiUrls.UPLOAD_FILE).fileNames().get("file_arr"));
        // A non-empty upload shows the drawn stroke was rendered into the file.
        assertTrue(backend.last(ApiUrls.UPLOAD_FILE).files.get(0).size > 0);

        // the recording can be watched before it is sent
        click(video, R.id.mBtnRecordPlayback);
        Activity playback = next(video);
        assertTrue(playback instanceof DualRecordPlaybackActivity);
        // The playback screen gets the absolute path of the recorded file.
        assertEquals(recorded.getAbsolutePath(), playback.getIntent().getStringExtra("key_intent_jump_data"));
        playback.finish();

        // submit: the video goes up, then the audit is committed with both files
        click(video, R.id.mBtnUploadRecord);
        // The commit follows the video upload, so waiting for it means both requests were sent.
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.DUAL_RECORD_URL, "commit_dual_audit") != null);
        assertEquals("record.mp4", backend.stub().last("/" + ApiUrls.DUAL_RECORD_URL, "upload_file").fileNames().get("file_arr"));
        assertEquals("dual_video", backend.stub().last("/" + ApiUrls.DUAL_RECORD_URL, "upload_file").param("upload_type"));
        // The audit commit carries the URLs that the two uploads returned.
        assertEquals(base + "/f/sign.png", backend.last(ApiUrls.DUAL_RECORD_URL).param("sign_picture"));
        assertEquals(base + "/f/video.mp4", backend.last(ApiUrls.DUAL_RECORD_URL).param("dual_video"));
        // the recording screen moves on a moment after the commit is answered
        Backend.waitFor(() -> {
            // Each poll advances the looper 100 ms, because the screen finishes on a delayed step
            // after the reply.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return video.isFinishing();
        });
        Activity done = next(video);
        assertTrue(done.getClass().getName(), done instanceof DualSubmitSuccessActivity);
        // The success screen fills from commit_information asynchronously.
        Backend.waitFor(() -> "SN-007".equals(text(done, R.id.tv_serial_number)));
        assertEquals("R7", backend.last(ApiUrls.DUAL_INFO).param("interface_id"));
        assertEquals("commit_information", backend.last(ApiUrls.DUAL_INFO).param("interface_type"));
        assertEquals("已提交，请等待审核", text(done, R.id.tv_des));
    }

    @Test
    public void cancelOnThePreparationPromptClosesItAndTheNextRecordFetchesItsOwnFile() throws Exception {
        String base = backend.stub().url();
        backend.put("/dual/a.mp4", "file a");
        backend.put("/dual/b.mp4", "file b");
        // Two records, each with its own file, joined into one list by tasks.
        backend.put(ApiUrls.DUAL_RECORD, "list", tasks(task("R8", 1, base + "/dual/a.mp4"), task("R9", 1, base + "/dual/b.mp4")));
        Activity list = listFromMineTab();
        RecyclerView rows = rowsOf(list, 2);
        clickRow(rows, 0);

        // the prompt can't be left by back or a tap outside: 取消 is the way to stay on the list
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("取消", ((TextView) prompt.findViewById(R.id.cd_btn_negative)).getText().toString());
        prompt.findViewById(R.id.cd_btn_negative).performClick();
        // One second of looper time lets the dialog's dismissal run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(prompt.isShowing());
        // Cancelling downloads nothing and starts no screen.
        assertNull(backend.last("/dual/a.mp4"));
        assertNull(AppFlow.nextStarted(list));

        // the other record then asks again, and its own file is fetched
        clickRow(rows, 1);
        // The same dialog object shows again for the second row.
        assertTrue(prompt.isShowing());
        prompt.findViewById(R.id.cd_btn_positive).performClick();
        assertTrue(next(list) instanceof DualRecordInstructionActivity);
        // The first record's file is still untouched; only the tapped record's file is fetched.
        assertNull(backend.last("/dual/a.mp4"));
        assertEquals("R9", StateHolder.getInstance().getState().name);
        assertEquals("file b", new String(Files.readAllBytes(new File(StateHolder.getInstance().getState().label).toPath()), "UTF-8"));
    }

    @Test
    public void laterOnAFailedDownloadClosesItAndARetryFetchesTheRecordTappedLast() {
        String base = backend.stub().url();
        // Neither URL has a registered document, so both downloads fail.
        backend.put(ApiUrls.DUAL_RECORD, "list", tasks(task("R8", 1, base + "/dual/gone-a.mp4"), task("R9", 1, base + "/dual/gone-b.mp4")));
        DualRecordListActivity list = Robolectric.buildActivity(DualRecordListActivity.class).setup().get();
        RecyclerView rows = rowsOf(list, 2);
        clickRow(rows, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.cd_btn_positive).performClick();
        // The failure prompt is recognised by its negative button reading 稍后再试, which the download
        // prompt does not use.
        Backend.waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.cd_btn_negative) != null
                && "稍后再试".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.cd_btn_negative)).getText().toString()));
        Dialog retry = ShadowDialog.getLatestDialog();
        retry.findViewById(R.id.cd_btn_negative).performClick();
        assertFalse(retry.isShowing());

        clickRow(rows, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.cd_btn_positive).performClick();
        // The second row's download also fails and reshows the same retry dialog.
        Backend.waitFor(() -> retry.isShowing());
        retry.findViewById(R.id.cd_btn_positive).performClick();
        // gone-b is requested twice, the first attempt and the retry, while gone-a stays at the
        // one request of its first tap; so the retry follows the last tapped record.
        Backend.waitFor(() -> backend.stub().requests("/dual/gone-b.mp4").size() == 2);
        assertEquals(1, backend.stub().requests("/dual/gone-a.mp4").size());
    }

    @Test
    public void idFormRefusesAnEmptyNameAndSendsWhatThePickersChose() {
        String base = backend.stub().url();
        backend.put(ApiUrls.DUAL_IDENTITY, "get_identity_data", identity(base, ""));
        backend.put(ApiUrls.DUAL_INFO, "commit_identity_data", OK);
        // The ID screen is built directly, so the record id the flow would have set is set by
        // hand.
        StateHolder.getInstance().getState().name = "R7";
        DualIDCardInfoActivity info = Robolectric.buildActivity(DualIDCardInfoActivity.class).setup().get();
        // The empty name is served with a full ID number; the number showing marks the form as
        // loaded.
        Backend.waitFor(() -> "110101199001011234".equals(((InputEditText) info.findViewById(R.id.inputEditIdCard)).getText().toString()));

        click(info, R.id.btn_next);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // No request is sent, a toast names the bad name and no next screen starts.
        assertNull(backend.last(ApiUrls.DUAL_INFO));
        assertEquals("姓名格式错误!", toastText());
        assertNull(AppFlow.nextStarted(info));

        // the pickers fill the form too: sex from its bottom dialog, the card type from its list
        click(info, R.id.inputEditTextSex);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sex_woman).performClick();
        click(info, R.id.ll_papersType);
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.list_papers_type);
        // Row 1 of the card type list is the second type, whose type code is 2.
        clickRow(types, 1);
        ((InputEditText) info.findViewById(R.id.inputEditTextName)).getEditText().setText("王五");
        click(info, R.id.btn_next);
        assertTrue(next(info) instanceof DualRecordFlowConfirmActivity);
        assertEquals("王五", backend.last(ApiUrls.DUAL_INFO).param("info_name"));
        assertEquals("女", backend.last(ApiUrls.DUAL_INFO).param("info_sex"));
        assertEquals("2", backend.last(ApiUrls.DUAL_INFO).param("info_card_type"));
    }

    @Test
    public void rejectedAuditShowsItsReason() {
        // Status 4 rows open the audit result rather than a recording.
        backend.put(ApiUrls.DUAL_RECORD, "list", task("R9", 4, ""));
        backend.put(ApiUrls.DUAL_AUDIT_URL, "information", "{\"status\":0,\"data\":{\"info_status\":4,"
                + "\"info_status_title\":\"审核未通过\",\"info_remark\":\"视频中未出示身份证件\",\"info_code\":\"SN-009\","
                + "\"info_title\":\"稳健一号\",\"info_timestamp\":1700000000}}");
        DualRecordListActivity list = Robolectric.buildActivity(DualRecordListActivity.class).setup().get();
        RecyclerView rows = rowsOf(list, 1);
        clickRow(rows, 0);

        Activity result = next(list);
        assertTrue(result instanceof DualAuditResultActivity);
        Backend.waitFor(() -> "视频中未出示身份证件".equals(text(result, R.id.tv_des)));
        assertEquals("R9", backend.last(ApiUrls.DUAL_AUDIT_URL).param("interface_id"));
        // interface_status carries the status of the tapped row.
        assertEquals("4", backend.last(ApiUrls.DUAL_AUDIT_URL).param("interface_status"));
        assertEquals("审核未通过", text(result, R.id.tv_status));
        assertEquals("SN-009", text(result, R.id.tv_serial_number));
        // no second recording for this status: the only way on is back to the list
        assertEquals(View.GONE, result.findViewById(R.id.btn_audit2).getVisibility());
        click(result, R.id.btn_audit1);
        assertTrue(result.isFinishing());
    }

    @Test
    public void anAuditPassedSinceTheListLoadedGoesBackToTheList() {
        // the list still says "may be redone"; the audit has passed since
        backend.put(ApiUrls.DUAL_RECORD, "list", task("R5", 5, ""));
        backend.put(ApiUrls.DUAL_AUDIT_URL, "information", "{\"status\":0,\"data\":{\"info_status\":3,"
                + "\"info_status_title\":\"审核通过\",\"info_remark\":\"审核已通过\",\"info_code\":\"SN-005\"}}");
        DualRecordListActivity list = Robolectric.buildActivity(DualRecordListActivity.class).setup().get();
        clickRow(rowsOf(list, 1), 0);

        Activity result = next(list);
        Backend.waitFor(() -> "审核已通过".equals(text(result, R.id.tv_des)));
        assertEquals("返回双录列表", text(result, R.id.btn_audit1));
        click(result, R.id.btn_audit1);
        assertTrue(result.isFinishing());
    }

    @Test
    public void auditThatMayBeRedoneFetchesThePreparationFileAgain() throws Exception {
        String base = backend.stub().url();
        backend.put("/dual/again.mp4", "prepared again");
        // The audit reply, not the list row, carries the download URL for the redo.
        backend.put(ApiUrls.DUAL_RECORD, "list", task("R5", 5, ""));
        backend.put(ApiUrls.DUAL_AUDIT_URL, "information", "{\"status\":0,\"data\":{\"info_status\":5,"
                + "\"info_status_title\":\"审核未通过\",\"info_remark\":\"背景嘈杂，请重新录制\",\"info_code\":\"SN-005\","
                + "\"info_download_url\":\"" + base + "/dual/again.mp4\"}}");
        DualRecordListActivity list = Robolectric.buildActivity(DualRecordListActivity.class).setup().get();
        RecyclerView rows = rowsOf(list, 1);
        clickRow(rows, 0);

        Activity result = next(list);
        Backend.waitFor(() -> "背景嘈杂，请重新录制".equals(text(result, R.id.tv_des)));
        // A redo keeps the second button visible and turns the first into the redo action.
        assertEquals(View.VISIBLE, result.findViewById(R.id.btn_audit2).getVisibility());
        assertEquals("重新双录", text(result, R.id.btn_audit1));
        click(result, R.id.btn_audit1);
        // The same download prompt as on the list appears before the redo.
        ShadowDialog.getLatestDialog().findViewById(R.id.cd_btn_positive).performClick();

        assertTrue(next(result) instanceof DualRecordInstructionActivity);
        assertNotNull(backend.last("/dual/again.mp4"));
        String prepared = StateHolder.getInstance().getState().label;
        assertEquals("prepared again", new String(Files.readAllBytes(new File(prepared).toPath()), "UTF-8"));
    }

    // ------------------------------------------------------------------ helpers

    private static String task(String id, int status, String downloadUrl) {
        // A list reply holding one record; status picks what a tap on the row does, and
        // downloadUrl may be empty when no file is needed.
        return "{\"status\":0,\"list\":[{\"list_id\":\"" + id + "\",\"list_title\":\"稳健一号\",\"list_status\":" + status
                + ",\"list_status_title\":\"状态\",\"list_time_title\":\"截止\",\"list_timestamp\":1700000000,"
                + "\"list_download_url\":\"" + downloadUrl + "\"}]}";
    }

    /** One list document holding the records of two {@link #task} documents. */
    private static String tasks(String first, String second) {
        // Trims the final "]}" off the first document, leaving its record's closing brace, then
        // appends a comma and the second document's text after its first "[": two task documents
        // give one list of both records.
        return first.substring(0, first.length() - 2) + "," + second.substring(second.indexOf('[') + 1);
    }

    /**
     * Opens the task list as a user does: the mine tab shows the dual record entry while the
     * backend has records, and the entry opens the list.
     */
    private Activity listFromMineTab() {
        // The mine tab shows the dual record entry only when this reply carries dual_record_dic.
        backend.put(ApiUrls.MINE_CENTER_URL, "personal_user", "{\"status\":0,\"data\":{\"dual_record_dic\":{\"unread_message\":\"1\"}}}");
        MainActivity main = MainActivityTest.mineTab();
        // The entry area appears after the reply, so it is polled before the tap.
        Backend.waitFor(() -> AppFlow.shownView(main, R.id.layoutDual) != null);
        return MainActivityTest.openFrom(main, R.id.itemDual, DualRecordListActivity.class);
    }

    /** The list's rows, once the served records show. */
    private static RecyclerView rowsOf(Activity list, int records) {
        RecyclerView rows = list.findViewById(R.id.listUI);
        // The adapter may be set late and filled later, so both are checked on each poll.
        Backend.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == records);
        return rows;
    }

    /**
     * Identity reply with a fixed ID number and card type 1, the two card types to pick from, and
     * photo URLs on the given base; name may be empty to test the form's check.
     */
    private static String identity(String base, String name) {
        return "{\"status\":0,\"data\":{\"info_dic\":{\"info_name\":\"" + name + "\",\"info_identity_code\":\"110101199001011234\","
                + "\"info_sex\":\"男\",\"info_birthday\":\"1990-01-01\",\"info_occupation\":\"教师\",\"info_address\":\"北京市东城区\","
                + "\"info_card_type\":\"1\",\"info_change_status\":1,\"info_card_type_list\":[{\"type\":\"1\",\"type_title\":\"身份证\"},{\"type\":\"2\",\"type_title\":\"护照\"}]},"
                + "\"picture_dic\":{\"front_picture\":\"" + base + "/img/front.jpg\",\"back_picture\":\"" + base + "/img/back.jpg\"}}}";
    }

    /** Waits for the screen {@code from} opens and shows it. */
    private static Activity next(Activity from) {
        // A one-slot array lets the lambda keep the intent it found, as a local captured by a
        // lambda cannot be reassigned.
        Intent[] started = new Intent[1];
        Backend.waitFor(() -> (started[0] = AppFlow.nextStarted(from)) != null);
        return AppFlow.open(started[0]);
    }

    private static void clickRow(RecyclerView rows, int position) {
        // A RecyclerView creates holders only after layout, so it is measured and laid out at 480
        // by 800 first; a position outside the laid-out rows would give a null holder and throw.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static void draw(View view) {
        long t = SystemClock.uptimeMillis();
        // One stroke from (20, 20) to (80, 60) over 20 ms: down, move and up, all sent to the
        // view.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 80, 60, 0));
    }

    /** Taps a view; the main looper then runs, as ButterKnife's click debouncing waits for it. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast (the app's toasts carry their own view). */
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        TextView text = toast == null ? null : findText(toast.getView());
        // When the toast has no view holding a TextView, this falls back to the shadow's text for
        // plain toasts.
        return text != null ? text.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Depth-first search that returns the first TextView found, the view itself first, or null
     * when none exists.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    /**
     * Casts the view to TextView; any other view type throws ClassCastException.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

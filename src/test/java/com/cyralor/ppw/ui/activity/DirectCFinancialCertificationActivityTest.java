/*
 * Robolectric tests drive the financial-practitioner certification form against canned backend
 * replies, each keyed by DIRECT_URL and an action name. The first test opens the form directly
 * over an application already sent and waits for its fields to fill. The second walks from the
 * main screen's option tab through the more popup and the compliance screen. It types the three
 * text fields and picks a picture for each of the three upload tiles through the gallery callback.
 * It then submits twice, first refused and then accepted, and reads the request that was recorded.
 * Every test ends by clearing the session that DirectChatActivityTest.login set up.
 */
package com.cyralor.ppw.ui.activity;

import static com.cyralor.ppw.ui.activity.MainActivityTest.tapShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.yancy.gallerypick.config.GalleryPick;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import stub.backend.BackendStub;

/** 金融从业人员认证, opened from the direct tab's 合规认证: the form typed in, three pictures picked, sent. */
@RunWith(RobolectricTestRunner.class)
public class DirectCFinancialCertificationActivityTest {

    /**
     * Replies are registered with put(url, action, json) and matched by URL and action; a later
     * put for the same action is what the next call gets, as the second submit relies on.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * Gives the picked picture a fresh file for each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void tearDown() {
        // Both tests log in through DirectChatActivityTest.login, so its logout is paired with
        // them here.
        DirectChatActivityTest.logout();
    }

    @Test
    public void aPendingApplicationShowsItsSubmittedJobTitle() {
        DirectChatActivityTest.login();
        // blue_vip_status 1 with every field filled is an application already sent; the form fills
        // its fields from this reply when it is created.
        backend.put(ApiUrls.DIRECT_URL, "blue_vip_info", "{\"status\":0,\"data\":{\"blue_vip_status\":1,\"company_name\":\"Harbor Capital\","
                + "\"department_name\":\"Research\",\"job_name\":\"Analyst\",\"voucher_image_list\":[\"http://img/v.png\"],"
                + "\"card_image\":\"http://img/c.png\",\"handheld_card_image\":\"http://img/h.png\"}}");
        Activity form = Robolectric.buildActivity(DirectCFinancialCertificationActivity.class).setup().get();
        TextView job = form.findViewById(R.id.tvJobName);
        // The reply arrives off the main thread, so the asserts wait until the job field is no
        // longer empty.
        Backend.waitFor(() -> !job.getText().toString().isEmpty());
        assertEquals("Research", ((TextView) form.findViewById(R.id.tvDepartmentName)).getText().toString());
        assertEquals("Analyst", job.getText().toString());
    }

    @Test
    public void theFilledInFormIsSentAndARefusalKeepsItOpen() throws Exception {
        DirectChatActivityTest.login();
        // Each screen on the way fetches one of these before it settles; apply_blue_vip starts as
        // a refusal with status 1 and the message the toast must show.
        backend.put(ApiUrls.DIRECT_URL, "recommend_manager_list", "{\"status\":0,\"data\":{\"list\":[]}}");
        backend.put(ApiUrls.DIRECT_URL, "personal_auth_info", "{\"status\":0,\"data\":{\"identity_status\":1,\"blue_vip_status\":0}}");
        backend.put(ApiUrls.DIRECT_URL, "blue_vip_info", "{\"status\":0,\"data\":{\"blue_vip_status\":0}}");
        backend.put(ApiUrls.DIRECT_URL, "upload_picture", "{\"status\":0,\"data\":{\"file_url\":\"http://img/c.png\"}}");
        backend.put(ApiUrls.DIRECT_URL, "apply_blue_vip", "{\"status\":1,\"msg\":\"请核对公司名称\"}");
        // The storage write permission is granted to the application before any screen opens, so
        // the picture steps meet no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The direct tab's more menu opens 合规认证, whose last row opens the form.
        MainActivity main = MainActivityTest.main("-1", "");
        MainActivityTest.tab(main, R.id.tab_option);
        Backend.waitFor(() -> AppFlow.shownView(main, R.id.iv_more) != null);
        tapShown(AppFlow.shownView(main, R.id.iv_more));
        tapShown(MainActivityTest.popup().findViewById(R.id.tv_switch_flag2));
        // The screen that the popup choice started from main.
        Activity regulation = AppFlow.follow(main);
        // "去完成" appears only once the compliance screen's data has arrived, so it marks that the
        // rows are drawn.
        Backend.waitFor(() -> AppFlow.screenText(regulation).contains("去完成"));
        assertTrue(AppFlow.screenText(regulation).contains("金融从业人员认证"));
        Activity form = MainActivityTest.openFrom(regulation, R.id.itemFinancialCertificate, DirectCFinancialCertificationActivity.class);
        Backend.waitFor(() -> form.findViewById(R.id.tvCompanyName).isShown());

        String[] typed = {"Harbor Capital", "Research", "Analyst"};
        int[] fields = {R.id.tvCompanyName, R.id.tvDepartmentName, R.id.tvJobName};
        // typed[i] goes into fields[i]; each field is tapped first, so it must be shown and usable
        // before text is set.
        for (int i = 0; i < fields.length; i++) {
            EditText field = form.findViewById(fields[i]);
            tapShown(field);
            field.setText(typed[i]);
        }
        // Each picture's tile says what it takes; the picture is picked in the gallery, uploaded and shown.
        File photo = folder.newFile("card.jpg");
        // Only the file's path reaches the callback, so four bytes of content are enough.
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        // items[i] must show titles[i]: voucher, business card, then handheld ID photo.
        int[] items = {R.id.itemForwardImg, R.id.itemPersonCardImg, R.id.itemHoldYourCardImg};
        String[] titles = {"上传转账凭证", "上传名片", "上传手持证件照"};
        for (int i = 0; i < items.length; i++) {
            View item = form.findViewById(items[i]);
            View tile = item.findViewById(R.id.maskUploadImgLayout);
            assertEquals(titles[i], ((TextView) tile.findViewById(R.id.tvUploadTips)).getText().toString());
            tapShown(tile);
            // The tap opens the picker, so the latest dialog is the one just shown.
            Dialog picker = ShadowDialog.getLatestDialog();
            // Cancel is tried on the first tile only; the tile is tapped again and the new picker
            // is fetched, because the cancelled one is closed.
            if (i == 0) {
                // The picker shows 拍照, 从相册选择 and 取消; 取消 closes it and leaves the tile.
                for (int choice : new int[]{R.id.btn_open_camera, R.id.btn_choose_img, R.id.btn_cancel}) {
                    AppFlow.assertUsable(picker.findViewById(choice));
                }
                Taps.tap(picker.findViewById(R.id.btn_cancel));
                assertFalse(picker.isShowing());
                assertTrue(tile.isShown());
                tapShown(tile);
                picker = ShadowDialog.getLatestDialog();
            }
            picker.findViewById(R.id.btn_choose_img).performClick();
            // Choosing from the album sets up the GalleryPick callback; calling its onSuccess with
            // the path acts as the gallery returning one picture.
            GalleryPick.getInstance().getGalleryConfig().getIHandlerCallBack().onSuccess(Collections.singletonList(photo.getPath()));
            Backend.waitFor(() -> item.findViewById(R.id.showImgLayout).isShown());
            // The picture is shown at a picture's size, not stretched over the form's width.
            View picture = item.findViewById(R.id.ivImageView);
            AppFlow.assertUsable(picture);
            // For example, on a 1080 px wide tile the picture must be narrower than 540 px.
            assertTrue(picture.getWidth() < item.getWidth() / 2);
            // Its delete draws 删除, not 关闭.
            android.widget.ImageView delete = item.findViewById(R.id.ivDelete);
            AppFlow.assertUsable(delete);
            // getCurrent() unwraps a drawable that holds several states, so the resource id
            // compared is that of the drawable actually drawn.
            assertEquals(R.drawable.word_delete, shadowOf(delete.getDrawable().getCurrent()).getCreatedFromResId());
        }

        // A refused reply shows its message and leaves the form open.
        tapShown(form.findViewById(R.id.tv_title_right_txt));
        // The refusal's msg must be the toast; letToastGo then clears it so it cannot pass for a
        // later toast.
        Backend.waitFor(() -> "请核对公司名称".equals(LoginTest.toastText()));
        assertFalse(form.isFinishing());
        LoginTest.letToastGo();

        // The second submit gets status 0, which closes the form.
        backend.put(ApiUrls.DIRECT_URL, "apply_blue_vip", "{\"status\":0}");
        tapShown(form.findViewById(R.id.tv_title_right_txt));
        Backend.waitFor(form::isFinishing);
        // Recorded paths carry a leading slash, so the action is looked up under "/" + DIRECT_URL.
        BackendStub.Recorded sent = backend.stub().last("/" + ApiUrls.DIRECT_URL, "apply_blue_vip");
        assertEquals("Harbor Capital", sent.param("company_name"));
        assertEquals("Research", sent.param("department_name"));
        assertEquals("Analyst", sent.param("job_name"));
        // Every upload is answered with the same file_url, so this shows that an uploaded URL, not
        // a local path, was sent for the handheld photo.
        assertEquals("http://img/c.png", sent.param("handheld_card_image"));
    }
}

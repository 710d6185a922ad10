/*
 * Robolectric tests for the yellow-VIP application form. Each test logs in and serves a
 * yellow_vip_info reply, and the open helper waits until the commit button shows before a test
 * acts. The tests check the tips colour contrast, that committing without a proof image only shows
 * a toast and sends nothing, and that an image handed in through the picker event is uploaded
 * first and its returned URL is then sent with the application.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.view.View;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.event.FundTypeEvent;
import com.cyralor.ppw.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import stub.backend.BackendStub;

/** The yellow-VIP application form: it is refused without a proof image and sent with one. */
@RunWith(RobolectricTestRunner.class)
public class DirectClientVipApplyActivityTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Holds the proof image written by the upload test; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        DirectChatActivityTest.login();
        // A yellow_vip_status of 0 is the state these tests treat as a new application, with
        // nothing yet applied for.
        backend.put(ApiUrls.DIRECT_URL, "yellow_vip_info", "{\"status\":0,\"data\":{\"yellow_vip_status\":0}}");
    }

    @After
    public void tearDown() {
        DirectChatActivityTest.logout();
    }

    /**
     * The commit button in the title bar becomes visible once the form is ready, so waiting for it
     * avoids clicking an unfilled form.
     */
    private DirectClientVipApplyActivity open() {
        DirectClientVipApplyActivity apply = Robolectric.buildActivity(DirectClientVipApplyActivity.class).setup().get();
        View commit = apply.findViewById(R.id.tv_title_right_txt);
        Backend.waitFor(() -> commit.getVisibility() == View.VISIBLE);
        return apply;
    }

    @Test
    public void theTipsPhoneReadsOnTheTipsBackground() {
        DirectClientVipApplyActivity apply = open();
        Drawable back = apply.findViewById(R.id.tvVipApplyTips).getBackground();
        // The code colours the phone #FFEACF.
        assertTrue(back instanceof ColorDrawable && ColorUtils.calculateContrast(0xFFFFEACF, ((ColorDrawable) back).getColor()) >= 4.5);
    }

    @Test
    public void aNewApplicationWithoutProofImageIsRefused() {
        DirectClientVipApplyActivity apply = open();

        apply.findViewById(R.id.tv_title_right_txt).performClick();
        // The looper run lets the click handler and its toast finish before the assertions.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请先上传购买凭证或资产证明图片", LoginTest.toastText());
        // null means no apply_yellow_vip request was recorded, so the refusal happened before any
        // network call.
        assertNull(backend.stub().last("/" + ApiUrls.DIRECT_URL, "apply_yellow_vip"));
    }

    @Test
    public void anUploadedProofImageGoesWithTheApplication() throws Exception {
        backend.put(ApiUrls.DIRECT_URL, "upload_picture", "{\"status\":0,\"data\":{\"file_url\":\"http://img/proof-1.png\"}}");
        backend.put(ApiUrls.DIRECT_URL, "apply_yellow_vip", "{\"status\":0}");
        DirectClientVipApplyActivity apply = open();
        // Three arbitrary bytes are enough, as only the file's path and upload are checked, not
        // its content as an image.
        File proof = folder.newFile("proof.png");
        try (FileOutputStream out = new FileOutputStream(proof)) {
            out.write(new byte[]{1, 2, 3});
        }

        // What the image picker posts once the user chose a picture for the first list.
        apply.imagePathEvent(new FundTypeEvent(proof.getPath(), 101));
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.DIRECT_URL, "upload_picture") != null);
        // upload_type yellow_vip tags the picture as proof for this form.
        assertEquals("yellow_vip", backend.stub().last("/" + ApiUrls.DIRECT_URL, "upload_picture").param("upload_type"));
        android.support.v7.widget.RecyclerView images = apply.findViewById(R.id.recyclerViewUploadImgType1);
        // The image list gains its row only after the upload reply, so the count is polled.
        Backend.waitFor(() -> images.getAdapter().getItemCount() == 1);
        // The picture's delete says 删除 at a size a finger can tap.
        android.widget.ImageView delete = images.getChildAt(0).findViewById(R.id.ivDeleteImg);
        com.cyralor.ppw.testing.AppFlow.assertUsable(delete);
        // 40 dp in pixels: at density 1.0 the button must be at least 40 px tall, at density 2.0
        // at least 80 px.
        assertTrue(delete.getHeight() >= 40 * delete.getResources().getDisplayMetrics().density);
        // getCurrent resolves a state-list drawable to the one now shown, whose source resource
        // must be word_delete.
        assertEquals(R.drawable.word_delete, shadowOf(delete.getDrawable().getCurrent()).getCreatedFromResId());

        apply.findViewById(R.id.tv_title_right_txt).performClick();
        Backend.waitFor(() -> backend.stub().last("/" + ApiUrls.DIRECT_URL, "apply_yellow_vip") != null);
        BackendStub.Recorded sent = backend.stub().last("/" + ApiUrls.DIRECT_URL, "apply_yellow_vip");
        // The URL returned by upload_picture is carried inside picture_list; the parameter is also
        // the failure message.
        assertTrue(sent.param("picture_list"), sent.param("picture_list").contains("http://img/proof-1.png"));
        // The first purchase method is preselected; the list numbers them from 1.
        assertEquals("[1]", sent.param("subscribe_list"));
    }
}

package com.cyralor.ppw.scratchmisc;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.util.SpUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// Temporary (helper "misc"): opens each screen of the area and prints what breaks. Deleted before hand-off.
@RunWith(RobolectricTestRunner.class)
public class ScratchMiscScreensTest {
    @Rule
    public Backend backend = new Backend();

    private static final String[] SCREENS = {
            "OptionActivity", "OptionEditActivity", "OptionAnalysisCreateActivity", "OptionAnalysisHistoryActivity",
            "OptionAnalysisResultActivity", "OptionAnalysisResultFundsRatioActivity", "OptionNavChangeInstructionActivity",
            "MyAssetHoldActivity", "MyAssetHoldDetailActivity", "HoldAssociateActivity", "MyAssetLedgerActivity",
            "LedgersActivity", "LedgerInfoActivity", "MyAttentionActivity", "MyReservationActivity",
            "CollectionAttentionActivity", "NewsActivity", "NewsDetailActivity", "NewsReportCategoryItemActivity",
            "SimuCollegeActivity", "MyMsgActivity", "MsgNoticeListActivity", "MsgNoticeDetailActivity",
            "LastNavNoticeListActivity", "NotificationRouteActivity", "CommonWebActivity", "CommonWebByTypeActivity",
            "ProtocolActivity", "WBShareActivity"};

    @SuppressWarnings("unchecked")
    @Test
    public void openAll() throws Exception {
        SpUtil.setString("key_login_user_info", "{\"status\":0,\"token\":\"t1\",\"data\":{\"token\":\"t1\",\"account_id\":\"9\","
                + "\"account_dic\":{\"account_id\":\"9\",\"account_link_type\":1}}}");
        StringBuilder report = new StringBuilder();
        for (String name : SCREENS) {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName("com.cyralor.ppw.ui.activity." + name);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls)
                    .putExtra("key_intent_jump_data", "1").putExtra("KEY_TYPE", 0).putExtra("KEY_QUERY_ID", "f1")
                    .putExtra("newsId", "n1").putExtra("newsType", 2).putExtra("msgID", "m1")
                    .putExtra("CommonWebActivity_KEY_URL", backend.stub().url() + "/x.html");
            try {
                Activity a = Robolectric.buildActivity(cls, intent).setup().get();
                Backend.waitFor(() -> true);
                report.append("OK   ").append(name).append(a.isFinishing() ? " (finishing)" : "").append('\n');
            } catch (Throwable t) {
                Throwable root = t;
                while (root.getCause() != null) root = root.getCause();
                StackTraceElement at = null;
                for (StackTraceElement e : root.getStackTrace()) {
                    if (e.getClassName().startsWith("com.cyralor")) { at = e; break; }
                }
                report.append("FAIL ").append(name).append(": ").append(root).append(" at ").append(at).append('\n');
            }
        }
        System.out.println("SCREENS\n" + report);
    }
}

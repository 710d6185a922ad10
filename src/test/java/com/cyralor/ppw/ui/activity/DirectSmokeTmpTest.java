package com.cyralor.ppw.ui.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.util.RouteUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.PrintWriter;
import java.io.StringWriter;

@RunWith(RobolectricTestRunner.class)
public class DirectSmokeTmpTest {
    @Rule
    public Backend backend = new Backend();

    private final StringBuilder report = new StringBuilder();

    private void open(String name, Class<? extends Activity> cls, Intent intent) {
        try {
            if (intent == null) intent = new Intent(RuntimeEnvironment.getApplication(), cls);
            intent.setClass(RuntimeEnvironment.getApplication(), cls);
            Activity a = Robolectric.buildActivity(cls, intent).setup().get();
            for (int i = 0; i < 50; i++) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10); }
            report.append("OK   ").append(name).append(a.isFinishing() ? " (finishing)" : "").append('\n');
        } catch (Throwable t) {
            StringWriter w = new StringWriter();
            t.printStackTrace(new PrintWriter(w));
            String[] lines = w.toString().split("\n");
            report.append("FAIL ").append(name).append(": ");
            for (int i = 0; i < Math.min(12, lines.length); i++) report.append(lines[i]).append('\n');
        }
    }

    private Intent routed(int state, String param) {
        return DirectChatActivityTest.route(state, param);
    }

    @Test
    public void smoke() throws Exception {
        DirectChatActivityTest.login();
        backend.put(ApiUrls.DIRECT_URL, "{\"status\":0,\"data\":{\"list\":[],\"base_dic\":{},\"relation_dic\":{},\"asset_dic\":{}}}");
        open("BLook 1004", DirectBLookOrFollowMeListActivity.class, routed(1004, null));
        open("CLook 1104", DirectCLookOrFollowMeListActivity.class, routed(1104, null));
        open("Notice 1006", DirectNoticeListActivity.class, routed(1006, null));
        open("ManagerDetail 1102", DirectManagerDetailActivity.class, routed(1102, "uk-1"));
        open("Regulation", DirectCRegulationActivity.class, null);
        open("InfoComplete", DirectCInfoCompleteActivity.class, null);
        open("ServiceFlag", DirectServiceFlagActivity.class, null);
        open("FinancialCert", DirectCFinancialCertificationActivity.class, null);
        open("Complain", DirectComplainActivity.class, new Intent().putExtra("key_intent_jump_data", "uk-1"));
        open("ImagePreview", IMImagePreviewActivity.class, new Intent().putExtra("path", "/nonexistent.png"));
        open("ImageView", IMImageViewActivity.class, new Intent().putExtra("filename", "none.png"));
        open("Home", DirectHomeActivity.class, null);
        open("ClientList", DirectClientListActivity.class, null);
        open("WeekReport", DirectServiceWeekReportActivity.class, null);
        open("VipApply", DirectClientVipApplyActivity.class, null);
        open("ClientDetail", DirectClientDetailActivity.class, routed(1002, "uk-9"));
        java.nio.file.Files.write(java.nio.file.Paths.get("/tmp/direct/smoke/report.txt"), report.toString().getBytes("UTF-8"));
        DirectChatActivityTest.logout();
    }
}

package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The topic page, opened by route state 2005: the served page loads under its title, its bottom bar
 * follows the served states, and add-to-optional sends the topic's collect toggle.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheServedTopicAndAddsItToOptional() {
        backend.put(ApiUrls.TOPIC_PRODUCT_LIST, "{\"status\":0,\"data\":{\"is_empty\":false,"
                + "\"base_dic\":{\"subject_id\":\"T1\",\"subject_title\":\"Quant picks\",\"subject_link\":\"" + backend.stub().url() + "/topic/T1\"},"
                + "\"oper_dic\":{\"collect_dic\":{\"collect_id\":\"T1\",\"collect_status\":0,\"collect_type\":5},"
                + "\"request_dic\":{\"request_status\":1,\"request_title\":\"Quant picks\"}}}}");
        Intent intent = FundDetailActivityTest.routed(2005, "T1");
        assertEquals(TopicActivity.class.getName(), intent.getComponent().getClassName());

        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        View bottom = activity.findViewById(R.id.ll_bottom_bar);
        TextView option = activity.findViewById(R.id.btn_option);
        TextView subscribe = activity.findViewById(R.id.btn_subscribe);
        // The served topic's state is in once the subscribe button shows it (it starts as 预约).
        Backend.waitFor(() -> "已预约".contentEquals(subscribe.getText()));
        assertEquals("T1", backend.last(ApiUrls.TOPIC_PRODUCT_LIST).param("subject_id"));
        assertEquals(View.VISIBLE, bottom.getVisibility());
        assertEquals("加自选", option.getText().toString());
        // Back and share sit in the title row, 电话咨询 in the bottom bar beside the option button.
        ImageView back = activity.findViewById(R.id.iv_title_left_1);
        View share = activity.findViewById(R.id.iv_title_right_1);
        View call = activity.findViewById(R.id.btn_call);
        for (View control : new View[] {back, share, call, option}) {
            AppFlow.assertUsable(control);
        }
        assertNotNull(back.getDrawable());
        assertEquals(AppFlow.screenTop(back), AppFlow.screenTop(share));
        assertEquals(AppFlow.screenTop(option), AppFlow.screenTop(call));
        // While the served page loads, its 加载中... is in the middle of the space between the title and the bar.
        TextView loading = activity.findViewById(R.id.layout_no_data_layout_hint_msg);
        assertEquals("加载中...", loading.getText().toString());
        assertTrue(loading.isShown());
        int middle = (AppFlow.screenTop(back) + back.getHeight() + AppFlow.screenTop(call)) / 2;
        int shown = AppFlow.screenTop(loading) + loading.getHeight() / 2;
        assertTrue("加载中... is at y " + shown + ", the page's middle at " + middle,
                Math.abs(shown - middle) < 48 * activity.getResources().getDisplayMetrics().density);

        backend.put(ApiUrls.COLLECT_URL, "{\"status\":0,\"msg\":\"ok\"}");
        option.performClick();
        Backend.waitFor(() -> "已自选".contentEquals(option.getText()));
        assertEquals("5", backend.last(ApiUrls.COLLECT_URL).param("collect_type"));
        assertEquals("1", backend.last(ApiUrls.COLLECT_URL).param("collect_status"));
    }
}

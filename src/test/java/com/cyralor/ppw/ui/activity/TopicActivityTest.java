package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The topic page, opened by route state 2005: its bottom bar follows the served states, and
 * add-to-optional sends the topic's collect toggle.
 */
@RunWith(RobolectricTestRunner.class)
public class TopicActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void showsTheServedTopicAndAddsItToOptional() {
        backend.put(ApiUrls.TOPIC_PRODUCT_LIST, "{\"status\":0,\"data\":{\"is_empty\":false,"
                + "\"base_dic\":{\"subject_id\":\"T1\",\"subject_title\":\"Quant picks\",\"subject_link\":\"\"},"
                + "\"oper_dic\":{\"collect_dic\":{\"collect_id\":\"T1\",\"collect_status\":0,\"collect_type\":5},"
                + "\"request_dic\":{\"request_status\":1,\"request_title\":\"Quant picks\"}}}}");
        Intent intent = FundDetailActivityTest.routed(2005, "T1");
        assertEquals(TopicActivity.class.getName(), intent.getComponent().getClassName());

        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        View bottom = activity.findViewById(R.id.ll_bottom_bar);
        TextView option = activity.findViewById(R.id.btn_option);
        // The bar starts shown; the served topic's state is in once the option button is styled.
        Backend.waitFor(() -> bottom.getVisibility() == View.VISIBLE && "加自选".contentEquals(option.getText()));
        assertEquals("T1", backend.last(ApiUrls.TOPIC_PRODUCT_LIST).param("subject_id"));
        assertEquals("已预约", ((TextView) activity.findViewById(R.id.btn_subscribe)).getText().toString());

        backend.put(ApiUrls.COLLECT_URL, "{\"status\":0,\"msg\":\"ok\"}");
        option.performClick();
        Backend.waitFor(() -> "已自选".contentEquals(option.getText()));
        assertEquals("5", backend.last(ApiUrls.COLLECT_URL).param("collect_type"));
        assertEquals("1", backend.last(ApiUrls.COLLECT_URL).param("collect_status"));
    }
}

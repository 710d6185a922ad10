package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.ImageView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The roadshow topic list sets itself up once: one request for the topic's subjects; its back button shows. */
@RunWith(RobolectricTestRunner.class)
public class RoadShowTopicListActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void opensWithOneSubjectListRequest() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RoadShowTopicListActivity.class)
                .putExtra("key_intent_jump_data", "7");
        RoadShowTopicListActivity page = Robolectric.buildActivity(RoadShowTopicListActivity.class, intent).setup().get();
        Backend.waitFor(() -> backend.last(ApiUrls.ROADSHOW_API) != null);
        Thread.sleep(300);
        assertEquals(1, backend.stub().requests("/" + ApiUrls.ROADSHOW_API).size());
        assertEquals("7", backend.last(ApiUrls.ROADSHOW_API).param("subject_id"));
        ImageView back = page.findViewById(R.id.iv_title_left_1);
        AppFlow.assertUsable(back);
        assertNotNull(back.getDrawable());
    }
}

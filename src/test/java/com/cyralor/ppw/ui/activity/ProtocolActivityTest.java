package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

/** The user agreement the login page links to: its agree button says 同意 and leaves the page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProtocolActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theLoginPagesAgreementIsLeftByAgreeing() {
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        Taps.tap(login.get().findViewById(R.id.smw_user_protocol));
        Activity protocol = AppFlow.follow(login.get());
        assertEquals(ProtocolActivity.class, protocol.getClass());
        assertTrue(AppFlow.screenText(protocol).startsWith("用户协议\n"));

        TextView agree = (TextView) AppFlow.shownView(protocol, R.id.btn_agreen);
        assertEquals("同意", agree.getText().toString());
        AppFlow.assertUsable(agree);
        Taps.tap(agree);
        assertTrue(protocol.isFinishing());
        login.pause().stop().destroy();
    }
}

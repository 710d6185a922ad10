/*
 * Builds a CustomDialog alert on a running ProtocolActivity and checks that tapping its negative
 * button closes it.
 */
package com.cyralor.ppw.view.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.cyralor.ppw.R;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.testing.Taps;
import com.cyralor.ppw.ui.activity.ProtocolActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The alert dialog's buttons as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class CustomDialogTest {

    /**
     * JUnit applies this rule around each test, before the activity is built.
     */
    @Rule
    public Backend backend = new Backend();

    @Test
    public void aCancelButtonWithoutAListenerClosesTheAlert() {
        // setup() takes the activity through create, start and resume, so the dialog has a window
        // to attach to.
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        Dialog alert = new CustomDialog.AlertBuilder(page)
                .setMessageText("Delete this item?")
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();
        alert.show();
        assertTrue(alert.isShowing());
        // Both button listeners are null, so the alert must close through the builder's own button
        // handling.
        Taps.tap(alert.findViewById(R.id.cd_btn_negative));
        assertFalse(alert.isShowing());
    }
}

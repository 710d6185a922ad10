/*
 * Shows ItemDeleteHintPop against a text view of ProtocolActivity, once for each vertical
 * alignment, and compares the popup's window position with the anchor's edges. popupTop reads the
 * y the popup window was laid out with, and AppFlow gives the anchor's top and bottom to compare
 * against it.
 */
package com.cyralor.ppw.view.hintpopupwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.WindowManager;

import com.cyralor.ppw.R;
import com.cyralor.ppw.testing.AppFlow;
import com.cyralor.ppw.testing.Backend;
import com.cyralor.ppw.ui.activity.ProtocolActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Where a hint popup sits against its anchor for each vertical position. */
@RunWith(RobolectricTestRunner.class)
public class RelativePopupWindowTest {

    @Rule
    public Backend backend = new Backend();

    /** The popup's top edge in its anchor's window, in px. */
    private static int popupTop(RelativePopupWindow pop) {
        // The content's root view is the popup's window decor, so its layout params are the
        // WindowManager.LayoutParams it was added with.
        return ((WindowManager.LayoutParams) pop.getContentView().getRootView().getLayoutParams()).y;
    }

    @Test
    public void alignTopAndAlignBottomLineUpThoseEdgesWithTheAnchor() {
        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class).setup().get();
        View anchor = page.findViewById(R.id.tv_content);

        ItemDeleteHintPop top = new ItemDeleteHintPop();
        top.showAsAnchored(anchor, RelativePopupWindow.VerticalPosition.ALIGN_TOP, RelativePopupWindow.HorizontalPosition.ALIGN_LEFT);
        assertTrue(top.isShowing());
        assertEquals(AppFlow.screenTop(anchor), popupTop(top));
        // Dismissed before the second popup, so only one window is over the anchor at a time.
        top.dismiss();

        ItemDeleteHintPop bottom = new ItemDeleteHintPop();
        bottom.showAsAnchored(anchor, RelativePopupWindow.VerticalPosition.ALIGN_BOTTOM, RelativePopupWindow.HorizontalPosition.ALIGN_LEFT);
        // Only the top is stored, so the bottom is the top plus the measured height. For example,
        // an anchor bottom of 300 and a 120 px popup need y = 180.
        assertEquals(AppFlow.screenBottom(anchor), popupTop(bottom) + bottom.getContentView().getMeasuredHeight());
        bottom.dismiss();
    }
}

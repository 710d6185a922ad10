/*
 * Runs ProtocolActivity under Robolectric with native graphics, so view sizes and screen positions
 * come from a real layout pass. Each test starts from a screen that links to the agreement, taps
 * that link, and uses AppFlow.follow to turn the started intent into the running protocol screen.
 * Both tests use assertTextScrollsAboveAgree for the shared layout checks. Each test then destroys
 * its starting controller itself, because the class has no @After method.
 */
package com.cyralor.ppw.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;
import android.widget.ScrollView;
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

/**
 * The agreements the login page and the dual-record instructions link to: the text padded in a scroll, its
 * heading (dual record) above it, 同意 at the bottom leaving the page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProtocolActivityTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void theLoginPagesAgreementIsLeftByAgreeing() {
        // setup() takes the login screen through create, start, resume and visible, so its views
        // exist and are laid out before the tap.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        Taps.tap(login.get().findViewById(R.id.smw_user_protocol));
        // AppFlow.follow runs the screen the login page started; the class check on the next line
        // proves that the link targets ProtocolActivity.
        Activity protocol = AppFlow.follow(login.get());
        assertEquals(ProtocolActivity.class, protocol.getClass());
        // The expected text puts a newline after the heading, after the body and after the button
        // label, so any extra or missing visible text breaks the match.
        assertEquals("用户协议\n本页为本应用的用户协议。\n同意\n", AppFlow.screenText(protocol));

        // The view is cast to TextView because its label is checked below.
        TextView agree = (TextView) AppFlow.shownView(protocol, R.id.btn_agreen);
        assertTextScrollsAboveAgree(protocol, agree);
        assertEquals("同意", agree.getText().toString());
        AppFlow.assertUsable(agree);
        Taps.tap(agree);
        // Tapping 同意 finishes the protocol screen, which returns the user to the page that opened
        // it.
        assertTrue(protocol.isFinishing());
        // The login controller is torn down here because this class has no @After to do it.
        login.pause().stop().destroy();
    }

    @Test
    public void theDualRecordAgreementShowsItsHeadingAboveItsText() {
        // as the dual-record flow reaches its instructions (DualRecordFlowTest)
        ActivityController<DualRecordInstructionActivity> instruction = Robolectric.buildActivity(DualRecordInstructionActivity.class).setup();
        Taps.tap(instruction.get().findViewById(R.id.mShowProtocol));
        Activity protocol = AppFlow.follow(instruction.get());
        assertEquals(ProtocolActivity.class, protocol.getClass());

        View heading = AppFlow.shownView(protocol, R.id.tv_protocol_title);
        View text = AppFlow.shownView(protocol, R.id.tv_content);
        assertEquals("示例机构 \n 双录用户服务协议", ((TextView) heading).getText().toString());
        // The comparison uses screen coordinates: the heading's bottom edge must not pass the
        // text's top edge, and edges that touch still pass.
        assertTrue("the heading is not above the text", AppFlow.screenBottom(heading) <= AppFlow.screenTop(text));
        assertTextScrollsAboveAgree(protocol, AppFlow.shownView(protocol, R.id.btn_agreen));
        instruction.pause().stop().destroy();
    }

    /** The text sits in a scroll, off the screen's edges, and 同意 is below it at the bottom of the screen. */
    private static void assertTextScrollsAboveAgree(Activity protocol, View agree) {
        View text = AppFlow.shownView(protocol, R.id.tv_content);
        ViewParent parent = text.getParent();
        // Walks up the parent chain until it reaches a ScrollView or the null parent above the
        // root, so the text may sit at any depth under the scroll.
        while (parent != null && !(parent instanceof ScrollView)) {
            parent = parent.getParent();
        }
        assertTrue("the text is not in a scroll", parent instanceof ScrollView);
        // 12 dp converted to pixels, for example 24 px at density 2.0. It serves as the side
        // margin and, multiplied by three, as the slack allowed at the bottom.
        float margin = 12 * protocol.getResources().getDisplayMetrics().density;
        int[] xy = new int[2];
        text.getLocationOnScreen(xy);
        assertTrue("the text starts at x " + xy[0], xy[0] >= margin);
        // The text's right edge, its x plus its width, must stay one margin inside the root view's
        // width.
        assertTrue("the text ends at the screen's edge", xy[0] + text.getWidth() <= text.getRootView().getWidth() - margin);
        // parent is the ScrollView found above, so the top of 同意 must be at or below the scroll's
        // bottom and never over the scrolling text.
        assertTrue("同意 is not under the text", AppFlow.screenTop(agree) >= AppFlow.screenBottom((View) parent));
        // Up to three margins (36 dp, or 72 px at density 2.0) may lie between the button's bottom
        // and the bottom of the content area.
        assertTrue("同意 is not at the bottom", AppFlow.screenBottom(agree) >= AppFlow.screenBottom(protocol.findViewById(android.R.id.content)) - 3 * margin);
    }
}

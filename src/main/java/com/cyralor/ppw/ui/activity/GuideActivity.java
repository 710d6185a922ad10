/*
 * Shows four full-screen guide images in a ViewPager, one GuideFragment per drawable, and tells
 * each fragment its index and the total page count. The screen fades in from getLayoutId and fades
 * out in finish. It reports bootPage page-in and page-out events to TrackManager around resume and
 * pause, and adds a desktop shortcut when its views are set up.
 */
package com.cyralor.ppw.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.ui.fragment.GuideFragment;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    private ViewPager viewPager;
    private final List<Integer> pageIds = new ArrayList<>();

    @Override protected int getLayoutId() {
        // Opening transition: this screen fades in, the previous screen gets no exit animation.
        overridePendingTransition(R.anim.activity_gradient_in, 0);
        return R.layout.activity_guide;
    }

    @Override protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Sets the page helper to MODE_NONE once the base post-create step has run.
        getPageHelper().setMode(PageHelper.MODE_NONE);
    }

    @Override protected void initViews() {
        viewPager = (ViewPager) findView(R.id.vp);

        // Cleared first, so a repeated initViews call does not append a second set of four pages.
        pageIds.clear();
        pageIds.add(R.drawable.guide_1);
        pageIds.add(R.drawable.guide_2);
        pageIds.add(R.drawable.guide_3);
        pageIds.add(R.drawable.guide_4);

        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < pageIds.size(); i++) {
            // Example: the third page receives index 2, count 4 and guide_3.
            fragments.add(GuideFragment.newInstance(i, pageIds.size(), pageIds.get(i)));
        }

        viewPager.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));

        // Runs on every initViews call.
        UiUtil.addDesktopShortcut(this);
    }

    @Override public void finish() {
        super.finish();
        // Called after super.finish, so the fade-out replaces the default exit animation.
        overridePendingTransition(0, R.anim.activity_gradient_out);
    }


    @Override protected void onResume() {
        super.onResume();
        TrackManager.addPageIn(AppRoutes.bootPage);
    }

    @Override protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(AppRoutes.bootPage);
    }

    @Override protected void onDestroy() {
        if (viewPager != null) {
            // Listeners are removed before the base teardown runs.
            viewPager.clearOnPageChangeListeners();
        }
        super.onDestroy();
    }

}

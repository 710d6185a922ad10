/*
 * Deprecated activity that only inflates the frame layout; its init does nothing.
 */
package com.cyralor.ppw.ui.activity;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;

@Deprecated
public class RoadshowActivity extends BaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_frame;
    }

    @Override
    protected void init() {
    }
}

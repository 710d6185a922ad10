/*
 * Butter Knife binding that fills the home fragment's indicator, pager and content frame fields
 * from the inflated layout and clears them on unbind.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

public class RoadShowHomeFragment_ViewBinding implements Unbinder {
    private RoadShowHomeFragment target;

    /**
     * Throws if any id is missing or its view is of another type, so all three fields are set once
     * this returns.
     */
    @UiThread
    public RoadShowHomeFragment_ViewBinding(RoadShowHomeFragment target, View source) {
        this.target = target;

        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'magicIndicator'", MagicIndicator.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fr_content, "field 'mFrameLayout'", FrameLayout.class);
    }

    /**
     * May run once; a second call throws. Clearing mFrameLayout makes the fragment's callbacks and
     * event handlers that check it do nothing afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        RoadShowHomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.magicIndicator = null;
        target.vp = null;
        target.mFrameLayout = null;
    }
}

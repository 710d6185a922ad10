/*
 * Binds the five layout views that RoadshowPlayVodActivity uses to its fields by id, using
 * ButterKnife's helpers, and clears them again on unbind.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.AllContentShowLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

import vip.okfood.vodplayercontroller.GestureMaskLayout;

public class RoadshowPlayVodActivity_ViewBinding implements Unbinder {
    private RoadshowPlayVodActivity target;

    @UiThread
    public RoadshowPlayVodActivity_ViewBinding(RoadshowPlayVodActivity target) {
        // With no source view given, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoadshowPlayVodActivity_ViewBinding(RoadshowPlayVodActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is missing or the view has a different
        // type, so the layout must contain all five views.
        target.mLayoutVideoRoot = Utils.findRequiredViewAsType(source, R.id.layout_video_root, "field 'mLayoutVideoRoot'", FrameLayout.class);
        target.mTXCloudVideoView = Utils.findRequiredViewAsType(source, R.id.cloud_video_view, "field 'mTXCloudVideoView'", TXCloudVideoView.class);
        target.mGestureMaskLayout = Utils.findRequiredViewAsType(source, R.id.gesture_mask_layout, "field 'mGestureMaskLayout'", GestureMaskLayout.class);
        target.mLayoutDatas = Utils.findRequiredViewAsType(source, R.id.frameLayoutContainer, "field 'mLayoutDatas'", FrameLayout.class);
        target.mAllContentShowLayout = Utils.findRequiredViewAsType(source, R.id.allContentLayout, "field 'mAllContentShowLayout'", AllContentShowLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadshowPlayVodActivity target = this.target;
        // unbind may run only once; a second call throws. Afterwards the activity's view fields
        // are null, which its null checks on these views allow for.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutVideoRoot = null;
        target.mTXCloudVideoView = null;
        target.mGestureMaskLayout = null;
        target.mLayoutDatas = null;
        target.mAllContentShowLayout = null;
    }
}

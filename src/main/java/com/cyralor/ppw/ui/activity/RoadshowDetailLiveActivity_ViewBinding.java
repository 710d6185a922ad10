/*
 * Connects a live-roadshow activity to its layout: it looks up each required view by id, stores it
 * in the activity's fields, and routes every clickable control to the activity's single
 * onclickOfBtns handler. The constructor does all the lookups and listener wiring in one pass, so
 * it must run after the activity's content view is set. unbind undoes that work: it nulls the
 * activity's view fields and detaches the click listeners. It may be called only once per binding.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.cyralor.ppw.R;
import com.cyralor.ppw.view.AllContentShowLayout;

public class RoadshowDetailLiveActivity_ViewBinding implements Unbinder {
    private RoadshowDetailLiveActivity target;
    /**
     * These six views are the ones that got click listeners; they are kept here so unbind can
     * detach them, including the back and title-right views that have no field in the activity.
     */
    private View viewLayoutVideoPlay;
    private View viewVideoBtnPlay;
    private View viewVideoBottomViewChange;
    private View viewVideoBottomFullscreen;
    private View viewBtnBack;
    private View viewTitleRight;

    @UiThread
    public RoadshowDetailLiveActivity_ViewBinding(RoadshowDetailLiveActivity target) {
        // Uses the window's decor view as the search root, so ids are resolved across the whole
        // window, title bar included, rather than inside one subtree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoadshowDetailLiveActivity_ViewBinding(final RoadshowDetailLiveActivity target, View source) {
        this.target = target;
        // findRequiredView throws IllegalStateException with this description if the id is absent
        // from the layout, so a renamed or removed view fails here at bind time rather than later
        // as a NullPointerException.
        target.mLayoutTitle = Utils.findRequiredView(source, R.id.layout_titlebar_root, "field 'mLayoutTitle'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        // The description names both the field and the handler because this one view fills the
        // mLayoutVideo field and also receives clicks.
        View layoutVideoPlay = Utils.findRequiredView(source, R.id.layout_video_play, "field 'mLayoutVideo' and method 'onclickOfBtns'");
        target.mLayoutVideo = layoutVideoPlay;
        this.viewLayoutVideoPlay = layoutVideoPlay;
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks, so a fast double tap runs onclickOfBtns once. Every bound control
        // calls that same method, so it must tell the controls apart by the view it is passed.
        layoutVideoPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        target.mLayoutTabsRoot = Utils.findRequiredView(source, R.id.tabsLayoutRoot, "field 'mLayoutTabsRoot'");
        target.mVideoImg = Utils.findRequiredViewAsType(source, R.id.videoImg, "field 'mVideoImg'", ImageView.class);
        View videoBtnPlay = Utils.findRequiredView(source, R.id.videoBtnPlay, "field 'mVideoBtnPlay' and method 'onclickOfBtns'");
        // The view is found as a plain View, which receives the listener, and then cast for the
        // typed field. If the layout declares a different widget class, castView throws
        // IllegalStateException naming the field instead of a bare ClassCastException.
        target.mVideoBtnPlay = Utils.castView(videoBtnPlay, R.id.videoBtnPlay, "field 'mVideoBtnPlay'", ImageView.class);
        this.viewVideoBtnPlay = videoBtnPlay;
        videoBtnPlay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        target.mVideoLoading = Utils.findRequiredView(source, R.id.videoLoading, "field 'mVideoLoading'");
        target.mVideoVideoView = Utils.findRequiredViewAsType(source, R.id.videoVideoView, "field 'mVideoVideoView'", GSVideoView.class);
        target.mVideoDocView = Utils.findRequiredViewAsType(source, R.id.videoDocView, "field 'mVideoDocView'", GSDocViewGx.class);
        target.mVideoLayoutBottom = Utils.findRequiredView(source, R.id.videoLayoutBottom, "field 'mVideoLayoutBottom'");
        target.mVideoBottomSeekbar = Utils.findRequiredViewAsType(source, R.id.videoBottomSeekbar, "field 'mVideoBottomSeekbar'", SeekBar.class);
        target.mVideoBottomTimeTotal = Utils.findRequiredViewAsType(source, R.id.videoBottomTimeTotal, "field 'mVideoBottomTimeTotal'", TextView.class);
        View videoBottomViewChange = Utils.findRequiredView(source, R.id.videoBottomViewChange, "field 'mVideoBottomViewChange' and method 'onclickOfBtns'");
        target.mVideoBottomViewChange = Utils.castView(videoBottomViewChange, R.id.videoBottomViewChange, "field 'mVideoBottomViewChange'", TextView.class);
        this.viewVideoBottomViewChange = videoBottomViewChange;
        videoBottomViewChange.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        View videoBottomFullscreen = Utils.findRequiredView(source, R.id.videoBottomFullscreen, "field 'mVideoBottomFullscreen' and method 'onclickOfBtns'");
        target.mVideoBottomFullscreen = Utils.castView(videoBottomFullscreen, R.id.videoBottomFullscreen, "field 'mVideoBottomFullscreen'", ImageView.class);
        this.viewVideoBottomFullscreen = videoBottomFullscreen;
        videoBottomFullscreen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        target.mTabsContainer = Utils.findRequiredViewAsType(source, R.id.roadshow_play_tabsContainer, "field 'mTabsContainer'", ViewPager.class);
        target.mHintPoint1 = Utils.findRequiredView(source, R.id.point1, "field 'mHintPoint1'");
        target.mHintPoint2 = Utils.findRequiredView(source, R.id.point2, "field 'mHintPoint2'");
        target.mAllContentShowLayout = Utils.findRequiredViewAsType(source, R.id.allContentLayout, "field 'mAllContentShowLayout'", AllContentShowLayout.class);
        // The back button and iv_title_right_1 are bound only for clicks: the activity keeps no
        // field for them, and only this binding holds a reference to them.
        View btnBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onclickOfBtns'");
        this.viewBtnBack = btnBack;
        btnBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        View titleRight = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onclickOfBtns'");
        this.viewTitleRight = titleRight;
        titleRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the fields be cleared after this.target is nulled. The null check
        // makes a second unbind throw instead of silently doing nothing.
        RoadshowDetailLiveActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first means any later unbind call hits the check above, even if a step
        // below throws.
        this.target = null;
        // Each view field is set to null so the activity no longer reaches views of a layout that
        // is being torn down.
        target.mLayoutTitle = null;
        target.mTitle = null;
        target.mLayoutVideo = null;
        target.mLayoutTabsRoot = null;
        target.mVideoImg = null;
        target.mVideoBtnPlay = null;
        target.mVideoLoading = null;
        target.mVideoVideoView = null;
        target.mVideoDocView = null;
        target.mVideoLayoutBottom = null;
        target.mVideoBottomSeekbar = null;
        target.mVideoBottomTimeTotal = null;
        target.mVideoBottomViewChange = null;
        target.mVideoBottomFullscreen = null;
        target.mTabsContainer = null;
        target.mHintPoint1 = null;
        target.mHintPoint2 = null;
        target.mAllContentShowLayout = null;
        // Each listener is an anonymous class that captures the activity, so it is removed before
        // the view reference is dropped; otherwise a view that outlives this binding would keep
        // the activity reachable.
        this.viewLayoutVideoPlay.setOnClickListener(null);
        this.viewLayoutVideoPlay = null;
        this.viewVideoBtnPlay.setOnClickListener(null);
        this.viewVideoBtnPlay = null;
        this.viewVideoBottomViewChange.setOnClickListener(null);
        this.viewVideoBottomViewChange = null;
        this.viewVideoBottomFullscreen.setOnClickListener(null);
        this.viewVideoBottomFullscreen = null;
        this.viewBtnBack.setOnClickListener(null);
        this.viewBtnBack = null;
        this.viewTitleRight.setOnClickListener(null);
        this.viewTitleRight = null;
    }
}

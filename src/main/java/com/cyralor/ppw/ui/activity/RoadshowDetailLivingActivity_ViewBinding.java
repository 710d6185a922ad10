/*
 * Wires the views of the roadshow live-detail activity's layout into the activity's fields and
 * routes clicks on six views to the activity's single onClick handler. The two-argument
 * constructor does all the lookups against a root view, storing each view in a field of the
 * activity and keeping the clickable ones in this class's own fields. A later unbind call clears
 * the activity's fields and detaches those click listeners. Binding must happen once per instance,
 * after the layout is inflated, and unbind may then be called exactly once.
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

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.AllContentShowLayout;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.business.widget.PPTView;

/**
 * Implements Butter Knife's Unbinder, so the activity can hold this object and release every
 * binding with one call.
 */
public class RoadshowDetailLivingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; unbind uses it as the marker for whether the
     * bindings are still live.
     */
    private RoadshowDetailLivingActivity target;

    /**
     * Holds each clicked view separately from the activity's fields, because btn_back and
     * iv_title_right_1 have no activity field and would otherwise be unreachable when detaching
     * listeners.
     */
    private View viewLayoutVideo;
    private View viewVideoBtnPlay;
    private View viewVideoBottomViewChange;
    private View viewVideoBottomFullscreen;
    private View viewBtnBack;
    private View viewTitleRight;

    @UiThread
    public RoadshowDetailLivingActivity_ViewBinding(RoadshowDetailLivingActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be set
        // before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoadshowDetailLivingActivity_ViewBinding(final RoadshowDetailLivingActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so the raw view can be both cast into a field and kept
        // for listener removal.
        View view;
        // findRequiredView throws if the id is absent from the layout; the quoted description
        // names the field in that error.
        target.mLayoutTitle = Utils.findRequiredView(source, R.id.layout_titlebar_root, "field 'mLayoutTitle'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.layout_video_play, "field 'mLayoutVideo' and method 'onClick'");
        target.mLayoutVideo = view;
        viewLayoutVideo = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so rapid taps do not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click goes to the same onClick(View), which must tell the source
                // apart by the view passed in.
                target.onClick(v);
            }
        });
        target.mVideoImg = Utils.findRequiredViewAsType(source, R.id.videoImg, "field 'mVideoImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.videoBtnPlay, "field 'mVideoBtnPlay' and method 'onClick'");
        // The view is found untyped first and then cast, so a type mismatch in the layout fails
        // here with the field named in the message.
        target.mVideoBtnPlay = Utils.castView(view, R.id.videoBtnPlay, "field 'mVideoBtnPlay'", ImageView.class);
        viewVideoBtnPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mVideoLoading = Utils.findRequiredView(source, R.id.videoLoading, "field 'mVideoLoading'");
        target.mVideoContainerLayout = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'mVideoContainerLayout'", ContainerLayout.class);
        target.mPPTView = Utils.findRequiredViewAsType(source, R.id.pptDoc, "field 'mPPTView'", PPTView.class);
        target.mVideoLayoutBottom = Utils.findRequiredView(source, R.id.videoLayoutBottom, "field 'mVideoLayoutBottom'");
        target.mVideoBottomSeekbar = Utils.findRequiredViewAsType(source, R.id.videoBottomSeekbar, "field 'mVideoBottomSeekbar'", SeekBar.class);
        target.mVideoBottomTimeTotal = Utils.findRequiredViewAsType(source, R.id.videoBottomTimeTotal, "field 'mVideoBottomTimeTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.videoBottomViewChange, "field 'mVideoBottomViewChange' and method 'onClick'");
        target.mVideoBottomViewChange = Utils.castView(view, R.id.videoBottomViewChange, "field 'mVideoBottomViewChange'", TextView.class);
        viewVideoBottomViewChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.videoBottomFullscreen, "field 'mVideoBottomFullscreen' and method 'onClick'");
        target.mVideoBottomFullscreen = Utils.castView(view, R.id.videoBottomFullscreen, "field 'mVideoBottomFullscreen'", ImageView.class);
        viewVideoBottomFullscreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mTabsContainer = Utils.findRequiredViewAsType(source, R.id.roadshow_play_tabsContainer, "field 'mTabsContainer'", ViewPager.class);
        target.mHintPoint1 = Utils.findRequiredView(source, R.id.point1, "field 'mHintPoint1'");
        target.mHintPoint2 = Utils.findRequiredView(source, R.id.point2, "field 'mHintPoint2'");
        target.mAllContentShowLayout = Utils.findRequiredViewAsType(source, R.id.allContentLayout, "field 'mAllContentShowLayout'", AllContentShowLayout.class);
        // This binding sets only a listener, so the view is stored only in viewBtnBack and never
        // on the activity.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onClick'");
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying and nulling target before clearing makes a second unbind throw instead of
        // silently running again.
        RoadshowDetailLivingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLayoutTitle = null;
        target.mTitle = null;
        target.mLayoutVideo = null;
        target.mVideoImg = null;
        target.mVideoBtnPlay = null;
        target.mVideoLoading = null;
        target.mVideoContainerLayout = null;
        target.mPPTView = null;
        target.mVideoLayoutBottom = null;
        target.mVideoBottomSeekbar = null;
        target.mVideoBottomTimeTotal = null;
        target.mVideoBottomViewChange = null;
        target.mVideoBottomFullscreen = null;
        target.mTabsContainer = null;
        target.mHintPoint1 = null;
        target.mHintPoint2 = null;
        target.mAllContentShowLayout = null;

        // Removing listeners drops the anonymous listeners, which capture the activity, so the
        // views no longer reference it once unbound.
        viewLayoutVideo.setOnClickListener(null);
        viewLayoutVideo = null;
        viewVideoBtnPlay.setOnClickListener(null);
        viewVideoBtnPlay = null;
        viewVideoBottomViewChange.setOnClickListener(null);
        viewVideoBottomViewChange = null;
        viewVideoBottomFullscreen.setOnClickListener(null);
        viewVideoBottomFullscreen = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
    }
}

/*
 * Binds the playback screen's views to fields of RoadshowDetailPlaybackActivity and wires seven
 * clickable views to its onClick method through ButterKnife's Utils lookups. The constructor
 * resolves every view from one root view, writes each into the activity, and keeps its own
 * reference to each view that gets a listener. unbind reverses this: it clears the activity's
 * fields, then detaches each listener through the kept references and drops them. The constructor
 * needs the layout already in the window, and unbind may run only once per binding.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.AllContentShowLayout;
import com.cyralor.ppw.view.AllQAListShowLayout;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.business.widget.PPTView;

public class RoadshowDetailPlaybackActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private RoadshowDetailPlaybackActivity target;

  /**
   * Views with listeners are kept here apart from the activity's fields, so unbind can still reach
   * them after those fields are cleared. The back and title-right buttons have no activity field,
   * so these are their only references.
   */
  private View viewLayoutVideo;

  private View viewVideoBtnPlay;

  private View viewVideoBottomBtnPlay;

  private View viewVideoBottomViewChange;

  private View viewVideoBottomFullscreen;

  private View viewBtnBack;

  private View viewTitleRight;

  @UiThread
  public RoadshowDetailPlaybackActivity_ViewBinding(RoadshowDetailPlaybackActivity target) {
    // Uses the window's decor view as the lookup root. The content view must already be set, or
    // each required lookup below finds nothing and throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadshowDetailPlaybackActivity_ViewBinding(final RoadshowDetailPlaybackActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the id is absent
    // from source. A layout missing any of these ids therefore fails here instead of leaving a
    // null field.
    target.mLayoutTitle = Utils.findRequiredView(source, R.id.layout_titlebar_root, "field 'mLayoutTitle'");
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    // One lookup serves both the field and the click listener, so the activity and viewLayoutVideo
    // hold the same view object.
    view = Utils.findRequiredView(source, R.id.layout_video_play, "field 'mLayoutVideo' and method 'onClick'");
    target.mLayoutVideo = view;
    viewLayoutVideo = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding. Every listener here
    // calls the same onClick, so the activity must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVideoImg = Utils.findRequiredViewAsType(source, R.id.videoImg, "field 'mVideoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.videoBtnPlay, "field 'mVideoBtnPlay' and method 'onClick'");
    // castView throws with the quoted field name if the view is not an ImageView, so a type
    // mismatch surfaces at bind time.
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
    view = Utils.findRequiredView(source, R.id.videoBottomBtnPlay, "field 'mVideoBottomBtnPlayPause' and method 'onClick'");
    target.mVideoBottomBtnPlayPause = Utils.castView(view, R.id.videoBottomBtnPlay, "field 'mVideoBottomBtnPlayPause'", ImageView.class);
    viewVideoBottomBtnPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mVideoBottomTimeCurrent = Utils.findRequiredViewAsType(source, R.id.videoBottomTimeCurrent, "field 'mVideoBottomTimeCurrent'", TextView.class);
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
    target.mAllContentShowLayout = Utils.findRequiredViewAsType(source, R.id.allContentLayout, "field 'mAllContentShowLayout'", AllContentShowLayout.class);
    target.mAllQAListShowLayout = Utils.findRequiredViewAsType(source, R.id.allQAListLayout, "field 'mAllQAListShowLayout'", AllQAListShowLayout.class);
    // Bound only for its click, because the activity has no field for this button.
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
    RoadshowDetailPlaybackActivity target = this.target;
    // A binding can be cleared only once. The second call throws because target was nulled on the
    // first.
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
    target.mVideoBottomBtnPlayPause = null;
    target.mVideoBottomTimeCurrent = null;
    target.mVideoBottomSeekbar = null;
    target.mVideoBottomTimeTotal = null;
    target.mVideoBottomViewChange = null;
    target.mVideoBottomFullscreen = null;
    target.mAllContentShowLayout = null;
    target.mAllQAListShowLayout = null;

    // Listeners are removed through the kept references because the activity fields are already
    // null. Each listener reaches the activity through target, so one left attached would keep the
    // activity reachable from its view.
    viewLayoutVideo.setOnClickListener(null);
    viewLayoutVideo = null;
    viewVideoBtnPlay.setOnClickListener(null);
    viewVideoBtnPlay = null;
    viewVideoBottomBtnPlay.setOnClickListener(null);
    viewVideoBottomBtnPlay = null;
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

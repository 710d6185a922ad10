/*
 * Wires the views of the roadshow playback screen into RoadshowPlayActivity's fields and sends its
 * clickable views to one handler. The constructor looks up every id in source, casts the typed
 * ones and stores them. It also attaches a debouncing click listener to eight views, and each
 * listener calls target.onclickOfBtns with the clicked view. unbind later nulls the 21 stored
 * fields and drops its own reference, and may run only once per binding. A missing id or a wrong
 * view class makes the constructor throw, so the layout and the fields must stay in step.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;

import android.support.annotation.UiThread;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.support.v4.view.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class RoadshowPlayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how unbind detects a second call.
   */
  private RoadshowPlayActivity target;

  /**
   * Must run on the main thread, and source must already hold the inflated layout, or the first
   * lookup throws.
   */
  @UiThread
  public RoadshowPlayActivity_ViewBinding(final RoadshowPlayActivity target, View source) {
    this.target = target;

    View view;
    // Fields bound as a plain View need no cast, so any view class is accepted at these ids.
    view = Utils.findRequiredView(source, R.id.layout_titlebar_root, "field 'mLayoutTitle'");
    target.mLayoutTitle = view;
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    // castView throws if the view at tv_title is not a TextView; the quoted text names the field
    // in that error.
    target.mTitle = Utils.castView(view, R.id.tv_title, "field 'mTitle'", TextView.class);
    // This container is both stored and clickable, so taps on the video area also reach
    // onclickOfBtns; the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.layout_video_play, "field 'mLayoutVideo' and method 'onclickOfBtns'");
    target.mLayoutVideo = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      // Every listener passes the clicked view, so onclickOfBtns has to tell the eight sources
      // apart from that view, for example by its id. DebouncingOnClickListener drops rapid
      // repeated clicks.
      @Override public void doClick(View p0) {
        target.onclickOfBtns(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fragment_container_roadshow_info, "field 'mLayoutRoadshowPlayInfo'");
    target.mLayoutRoadshowPlayInfo = view;
    view = Utils.findRequiredView(source, R.id.tabsLayoutRoot, "field 'mLayoutTabsRoot'");
    target.mLayoutTabsRoot = view;
    view = Utils.findRequiredView(source, R.id.videoImg, "field 'mVideoImg'");
    target.mVideoImg = Utils.castView(view, R.id.videoImg, "field 'mVideoImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.videoBtnPlay, "field 'mVideoBtnPlay' and method 'onclickOfBtns'");
    target.mVideoBtnPlay = Utils.castView(view, R.id.videoBtnPlay, "field 'mVideoBtnPlay'", ImageView.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclickOfBtns(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoBtnPause, "field 'mVideoBtnPause' and method 'onclickOfBtns'");
    target.mVideoBtnPause = Utils.castView(view, R.id.videoBtnPause, "field 'mVideoBtnPause'", ImageView.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclickOfBtns(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoLoading, "field 'mVideoLoading'");
    target.mVideoLoading = view;
    view = Utils.findRequiredView(source, R.id.videoVideoView, "field 'mVideoVideoView'");
    // The layout must declare the library's GSVideoView at this id, and GSDocViewGx at
    // videoDocView just below, or the cast throws.
    target.mVideoVideoView = Utils.castView(view, R.id.videoVideoView, "field 'mVideoVideoView'", GSVideoView.class);
    view = Utils.findRequiredView(source, R.id.videoDocView, "field 'mVideoDocView'");
    target.mVideoDocView = Utils.castView(view, R.id.videoDocView, "field 'mVideoDocView'", GSDocViewGx.class);
    view = Utils.findRequiredView(source, R.id.videoLayoutBottom, "field 'mVideoLayoutBottom'");
    target.mVideoLayoutBottom = view;
    view = Utils.findRequiredView(source, R.id.videoBottomBtnPlay, "field 'mVideoBottomBtnPlay' and method 'onclickOfBtns'");
    target.mVideoBottomBtnPlay = Utils.castView(view, R.id.videoBottomBtnPlay, "field 'mVideoBottomBtnPlay'", ImageView.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclickOfBtns(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoBottomTimeCurrent, "field 'mVideoBottomTimeCurrent'");
    target.mVideoBottomTimeCurrent = Utils.castView(view, R.id.videoBottomTimeCurrent, "field 'mVideoBottomTimeCurrent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoBottomSeekbar, "field 'mVideoBottomSeekbar'");
    // The seek bar is only stored here; this binding sets no listener on it.
    target.mVideoBottomSeekbar = Utils.castView(view, R.id.videoBottomSeekbar, "field 'mVideoBottomSeekbar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.videoBottomTimeTotal, "field 'mVideoBottomTimeTotal'");
    target.mVideoBottomTimeTotal = Utils.castView(view, R.id.videoBottomTimeTotal, "field 'mVideoBottomTimeTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.videoBottomViewChange, "field 'mVideoBottomViewChange' and method 'onclickOfBtns'");
    target.mVideoBottomViewChange = Utils.castView(view, R.id.videoBottomViewChange, "field 'mVideoBottomViewChange'", TextView.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclickOfBtns(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.videoBottomFullscreen, "field 'mVideoBottomFullscreen' and method 'onclickOfBtns'");
    target.mVideoBottomFullscreen = Utils.castView(view, R.id.videoBottomFullscreen, "field 'mVideoBottomFullscreen'", TextView.class);
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclickOfBtns(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.roadshow_play_tabsContainer, "field 'mTabsContainer'");
    target.mTabsContainer = Utils.castView(view, R.id.roadshow_play_tabsContainer, "field 'mTabsContainer'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.hintChat, "field 'mHintChat'");
    target.mHintChat = view;
    view = Utils.findRequiredView(source, R.id.hintQuestion, "field 'mHintQuestion'");
    target.mHintQuestion = view;
    // btn_back and iv_title_right_1 get a listener but no field, so unbind has nothing of theirs
    // to clear.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onclickOfBtns'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclickOfBtns(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onclickOfBtns'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclickOfBtns(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoadshowPlayActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the activity. Listeners set in
    // the constructor stay on the views and still call the activity through the captured
    // parameter.
    this.target = null;

    // Nulls every stored field, 21 in all, so the activity stops holding the views; code that
    // reads them after unbind sees null.
    target.mLayoutTitle = null;
    target.mTitle = null;
    target.mLayoutVideo = null;
    target.mLayoutRoadshowPlayInfo = null;
    target.mLayoutTabsRoot = null;
    target.mVideoImg = null;
    target.mVideoBtnPlay = null;
    target.mVideoBtnPause = null;
    target.mVideoLoading = null;
    target.mVideoVideoView = null;
    target.mVideoDocView = null;
    target.mVideoLayoutBottom = null;
    target.mVideoBottomBtnPlay = null;
    target.mVideoBottomTimeCurrent = null;
    target.mVideoBottomSeekbar = null;
    target.mVideoBottomTimeTotal = null;
    target.mVideoBottomViewChange = null;
    target.mVideoBottomFullscreen = null;
    target.mTabsContainer = null;
    target.mHintChat = null;
    target.mHintQuestion = null;
  }
}

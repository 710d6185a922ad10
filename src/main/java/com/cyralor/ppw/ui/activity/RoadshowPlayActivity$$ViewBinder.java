package com.cyralor.ppw.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class RoadshowPlayActivity$$ViewBinder<T extends RoadshowPlayActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_titlebar_root, "field 'mLayoutTitle'");
    target.mLayoutTitle = view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.tv_title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.layout_video_play, "field 'mLayoutVideo' and method 'onclickOfBtns'");
    target.mLayoutVideo = view;
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclickOfBtns(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_fragment_container_roadshow_info, "field 'mLayoutRoadshowPlayInfo'");
    target.mLayoutRoadshowPlayInfo = view;
    view = finder.findRequiredView(source, R.id.tabsLayoutRoot, "field 'mLayoutTabsRoot'");
    target.mLayoutTabsRoot = view;
    view = finder.findRequiredView(source, R.id.videoImg, "field 'mVideoImg'");
    target.mVideoImg = finder.castView(view, R.id.videoImg, "field 'mVideoImg'");
    view = finder.findRequiredView(source, R.id.videoBtnPlay, "field 'mVideoBtnPlay' and method 'onclickOfBtns'");
    target.mVideoBtnPlay = finder.castView(view, R.id.videoBtnPlay, "field 'mVideoBtnPlay'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclickOfBtns(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.videoBtnPause, "field 'mVideoBtnPause' and method 'onclickOfBtns'");
    target.mVideoBtnPause = finder.castView(view, R.id.videoBtnPause, "field 'mVideoBtnPause'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclickOfBtns(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.videoLoading, "field 'mVideoLoading'");
    target.mVideoLoading = view;
    view = finder.findRequiredView(source, R.id.videoVideoView, "field 'mVideoVideoView'");
    target.mVideoVideoView = finder.castView(view, R.id.videoVideoView, "field 'mVideoVideoView'");
    view = finder.findRequiredView(source, R.id.videoDocView, "field 'mVideoDocView'");
    target.mVideoDocView = finder.castView(view, R.id.videoDocView, "field 'mVideoDocView'");
    view = finder.findRequiredView(source, R.id.videoLayoutBottom, "field 'mVideoLayoutBottom'");
    target.mVideoLayoutBottom = view;
    view = finder.findRequiredView(source, R.id.videoBottomBtnPlay, "field 'mVideoBottomBtnPlay' and method 'onclickOfBtns'");
    target.mVideoBottomBtnPlay = finder.castView(view, R.id.videoBottomBtnPlay, "field 'mVideoBottomBtnPlay'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclickOfBtns(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.videoBottomTimeCurrent, "field 'mVideoBottomTimeCurrent'");
    target.mVideoBottomTimeCurrent = finder.castView(view, R.id.videoBottomTimeCurrent, "field 'mVideoBottomTimeCurrent'");
    view = finder.findRequiredView(source, R.id.videoBottomSeekbar, "field 'mVideoBottomSeekbar'");
    target.mVideoBottomSeekbar = finder.castView(view, R.id.videoBottomSeekbar, "field 'mVideoBottomSeekbar'");
    view = finder.findRequiredView(source, R.id.videoBottomTimeTotal, "field 'mVideoBottomTimeTotal'");
    target.mVideoBottomTimeTotal = finder.castView(view, R.id.videoBottomTimeTotal, "field 'mVideoBottomTimeTotal'");
    view = finder.findRequiredView(source, R.id.videoBottomViewChange, "field 'mVideoBottomViewChange' and method 'onclickOfBtns'");
    target.mVideoBottomViewChange = finder.castView(view, R.id.videoBottomViewChange, "field 'mVideoBottomViewChange'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclickOfBtns(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.videoBottomFullscreen, "field 'mVideoBottomFullscreen' and method 'onclickOfBtns'");
    target.mVideoBottomFullscreen = finder.castView(view, R.id.videoBottomFullscreen, "field 'mVideoBottomFullscreen'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclickOfBtns(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.roadshow_play_tabsContainer, "field 'mTabsContainer'");
    target.mTabsContainer = finder.castView(view, R.id.roadshow_play_tabsContainer, "field 'mTabsContainer'");
    view = finder.findRequiredView(source, R.id.hintChat, "field 'mHintChat'");
    target.mHintChat = view;
    view = finder.findRequiredView(source, R.id.hintQuestion, "field 'mHintQuestion'");
    target.mHintQuestion = view;
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onclickOfBtns'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclickOfBtns(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_title_right_1, "method 'onclickOfBtns'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclickOfBtns(p0);
      }
    });
  }

  @Override public void unbind(T target) {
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

/*
 * Connects DualRecordVideoConfirmActivity's fields to views from its layout and sends clicks from
 * five buttons to its single onClickOfBtns method. The constructor looks up each id under a source
 * view. It stores four typed views, the over-audio-record button and the fragment container on the
 * activity, and keeps every clickable view in a private field. unbind uses those private fields to
 * detach the listeners, and it nulls the activity fields. Build it once, after the layout is in
 * place, and call unbind no more than once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.librecorder.RecorderSurface;

public class DualRecordVideoConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings are already
   * gone, and a second unbind call throws.
   */
  private DualRecordVideoConfirmActivity target;

  private View viewBtnOverAudioRecord;

  /**
   * The back, playback, re-record and upload buttons have no field on the activity, so these
   * private references are the only way unbind can reach their listeners.
   */
  private View viewBtnBack;

  private View viewBtnRecordPlayback;

  private View viewBtnReRecord;

  private View viewBtnUploadRecord;

  @UiThread
  public DualRecordVideoConfirmActivity_ViewBinding(DualRecordVideoConfirmActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DualRecordVideoConfirmActivity_ViewBinding(final DualRecordVideoConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.mVideoView, "field 'mVideoView'", VideoView.class);
    target.mSurface = Utils.findRequiredViewAsType(source, R.id.mSurface, "field 'mSurface'", RecorderSurface.class);
    target.mDurationLast = Utils.findRequiredViewAsType(source, R.id.mDurationLast, "field 'mDurationLast'", TextView.class);
    target.mImgSpeak = Utils.findRequiredViewAsType(source, R.id.mImgSpeak, "field 'mImgSpeak'", ImageView.class);
    // findRequiredView throws IllegalStateException if the id is absent; the description string is
    // used only in that error message.
    view = Utils.findRequiredView(source, R.id.mBtnOverAudioRecord, "field 'mBtnOverAudioRecord' and method 'onClickOfBtns'");
    target.mBtnOverAudioRecord = view;
    viewBtnOverAudioRecord = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls onClickOfBtns once; all five buttons share that method, so it must
    // branch on p0's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOfBtns(p0);
      }
    });
    target.mFragmentContainer = Utils.findRequiredView(source, R.id.fragmentContainer, "field 'mFragmentContainer'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onClickOfBtns'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOfBtns(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnRecordPlayback, "method 'onClickOfBtns'");
    viewBtnRecordPlayback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOfBtns(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnReRecord, "method 'onClickOfBtns'");
    viewBtnReRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOfBtns(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnUploadRecord, "method 'onClickOfBtns'");
    viewBtnUploadRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOfBtns(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DualRecordVideoConfirmActivity target = this.target;
    // Fails loudly on a repeated unbind instead of calling setOnClickListener on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoView = null;
    target.mSurface = null;
    target.mDurationLast = null;
    target.mImgSpeak = null;
    target.mBtnOverAudioRecord = null;
    target.mFragmentContainer = null;

    // Removing the listeners drops the anonymous classes' captured reference to target, so views
    // that outlive the activity no longer keep it reachable.
    viewBtnOverAudioRecord.setOnClickListener(null);
    viewBtnOverAudioRecord = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnRecordPlayback.setOnClickListener(null);
    viewBtnRecordPlayback = null;
    viewBtnReRecord.setOnClickListener(null);
    viewBtnReRecord = null;
    viewBtnUploadRecord.setOnClickListener(null);
    viewBtnUploadRecord = null;
  }
}

/*
 * Binds the detail screen's views into RoadshowDetailSeeActivity's @BindView fields and sends
 * clicks from eight views to its onclickOfBtns method. The constructor resolves everything from
 * one root view, writes each view into the activity and keeps each clicked view in a private
 * field. unbind clears the activity's fields, then detaches and drops those listeners through the
 * kept references. The binding must be built after the content view is set and unbound at most
 * once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.AllContentShowLayout;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class RoadshowDetailSeeActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind detects this and throws.
   */
  private RoadshowDetailSeeActivity target;

  /**
   * btnCollect is the only clicked view that is also an activity field. The other seven can be
   * reached for listener removal only through these fields.
   */
  private View viewBtnCollect;

  private View viewTitleLeft;

  private View viewTitleRight;

  private View viewRoadshowDesc;

  private View viewSpeakerDesc;

  private View viewRoadshowAbout;

  private View viewBtnShare;

  private View viewBtnKnowMore;

  @UiThread
  public RoadshowDetailSeeActivity_ViewBinding(RoadshowDetailSeeActivity target) {
    // The window decor view covers the whole content, so every id below must exist in the layout
    // already set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RoadshowDetailSeeActivity_ViewBinding(final RoadshowDetailSeeActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent. The typed variant also throws when the view is not of the given class.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
    target.mLayoutBanner = Utils.findRequiredView(source, R.id.layout_banner, "field 'mLayoutBanner'");
    target.mBannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'mBannerImg'", ImageView.class);
    target.mBannerDesc = Utils.findRequiredViewAsType(source, R.id.banner_desc, "field 'mBannerDesc'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.speaker = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'speaker'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mLayoutRoadshowDesc = Utils.findRequiredView(source, R.id.layout_roadshow_desc, "field 'mLayoutRoadshowDesc'");
    target.desc = Utils.findRequiredViewAsType(source, R.id.info_desc, "field 'desc'", HtmlTextView.class);
    target.layoutSpeakerInfo = Utils.findRequiredView(source, R.id.layout_speaker_info, "field 'layoutSpeakerInfo'");
    target.speakerInfo = Utils.findRequiredViewAsType(source, R.id.speaker_info, "field 'speakerInfo'", HtmlTextView.class);
    target.layoutAboutRoadshow = Utils.findRequiredView(source, R.id.layout_aboutroadshow, "field 'layoutAboutRoadshow'");
    target.mListUIRoadshowAbout = Utils.findRequiredViewAsType(source, R.id.listUIRoadshow, "field 'mListUIRoadshowAbout'", RecyclerView.class);
    target.mAllContentShowLayout = Utils.findRequiredViewAsType(source, R.id.allContentLayout, "field 'mAllContentShowLayout'", AllContentShowLayout.class);
    // btn_collect is looked up once and used twice: cast to TextView for the field, and kept as
    // viewBtnCollect for its listener.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onclickOfBtns'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
    viewBtnCollect = view;
    // All eight listeners forward to the same onclickOfBtns, which switches on the view id. The
    // debouncing listener drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickOfBtns(v);
      }
    });
    // Bound only for its click, because the activity has no field for the back arrow.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onclickOfBtns'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onclickOfBtns'");
    viewTitleRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mItemTitleLayoutRoadshowDesc, "method 'onclickOfBtns'");
    viewRoadshowDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mItemTitleLayoutSpeakerDesc, "method 'onclickOfBtns'");
    viewSpeakerDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mItemTitleLayoutRoadshowAbout, "method 'onclickOfBtns'");
    viewRoadshowAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onclickOfBtns'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_knowmore, "method 'onclickOfBtns'");
    viewBtnKnowMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclickOfBtns(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowDetailSeeActivity target = this.target;
    // Unbinding twice throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mLayoutBanner = null;
    target.mBannerImg = null;
    target.mBannerDesc = null;
    target.subject = null;
    target.speaker = null;
    target.time = null;
    target.mLayoutRoadshowDesc = null;
    target.desc = null;
    target.layoutSpeakerInfo = null;
    target.speakerInfo = null;
    target.layoutAboutRoadshow = null;
    target.mListUIRoadshowAbout = null;
    target.mAllContentShowLayout = null;
    // With btnCollect cleared, the activity's collect callback sees the screen is gone and skips
    // restyling.
    target.btnCollect = null;

    // The kept references are used here because the activity's fields are already null. Removing
    // the listeners drops each listener's hold on the activity.
    viewBtnCollect.setOnClickListener(null);
    viewBtnCollect = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewTitleRight.setOnClickListener(null);
    viewTitleRight = null;
    viewRoadshowDesc.setOnClickListener(null);
    viewRoadshowDesc = null;
    viewSpeakerDesc.setOnClickListener(null);
    viewSpeakerDesc = null;
    viewRoadshowAbout.setOnClickListener(null);
    viewRoadshowAbout = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnKnowMore.setOnClickListener(null);
    viewBtnKnowMore = null;
  }
}

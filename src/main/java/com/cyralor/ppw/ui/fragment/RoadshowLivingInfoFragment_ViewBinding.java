/*
 * Binds the live roadshow info fragment's views by looking up each id in the source view and
 * writing it into the fragment's fields, and routes clicks from six views to the fragment's
 * onClickOfBtns. The constructor runs first; unbind then clears every field it set and detaches
 * every listener it attached. The six clicked views are also kept here because five of them have
 * no fragment field, and unbind still needs them to remove their listeners.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class RoadshowLivingInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private RoadshowLivingInfoFragment target;

  /**
   * Clickable views are saved so unbind can remove their listeners; only the collect button is
   * also stored on the fragment.
   */
  private View viewBtnCollect;

  private View viewRoadshowDescTitle;

  private View viewSpeakerDescTitle;

  private View viewRoadshowAboutTitle;

  private View viewBtnShare;

  private View viewBtnKnowMore;

  @UiThread
  public RoadshowLivingInfoFragment_ViewBinding(final RoadshowLivingInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is absent or the
    // view has the wrong type, so a layout that drops one of these ids breaks binding at once.
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.speaker = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'speaker'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mLayoutRoadshowDesc = Utils.findRequiredView(source, R.id.layout_roadshow_desc, "field 'mLayoutRoadshowDesc'");
    target.desc = Utils.findRequiredViewAsType(source, R.id.info_desc, "field 'desc'", HtmlTextView.class);
    target.layoutSpeakerInfo = Utils.findRequiredView(source, R.id.layout_speaker_info, "field 'layoutSpeakerInfo'");
    target.speakerInfo = Utils.findRequiredViewAsType(source, R.id.speaker_info, "field 'speakerInfo'", HtmlTextView.class);
    target.layoutAboutRoadshow = Utils.findRequiredView(source, R.id.layout_aboutroadshow, "field 'layoutAboutRoadshow'");
    target.mListUIRoadshowAbout = Utils.findRequiredViewAsType(source, R.id.listUIRoadshow, "field 'mListUIRoadshowAbout'", RecyclerView.class);
    // The collect button is looked up once as a plain view for the listener, then cast to TextView
    // for the field, so both uses share one instance.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onClickOfBtns'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
    viewBtnCollect = view;
    // Debouncing listeners drop clicks that arrive in quick succession; every handler forwards the
    // clicked view itself, so onClickOfBtns can tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mItemTitleLayoutRoadshowDesc, "method 'onClickOfBtns'");
    viewRoadshowDescTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mItemTitleLayoutSpeakerDesc, "method 'onClickOfBtns'");
    viewSpeakerDescTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mItemTitleLayoutRoadshowAbout, "method 'onClickOfBtns'");
    viewRoadshowAboutTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClickOfBtns'");
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_knowmore, "method 'onClickOfBtns'");
    viewBtnKnowMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RoadshowLivingInfoFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, so fragment code that can still run later
    // has to check them before use.
    target.subject = null;
    target.speaker = null;
    target.time = null;
    target.mLayoutRoadshowDesc = null;
    target.desc = null;
    target.layoutSpeakerInfo = null;
    target.speakerInfo = null;
    target.layoutAboutRoadshow = null;
    target.mListUIRoadshowAbout = null;
    target.btnCollect = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the fragment and would keep it reachable through the views.
    viewBtnCollect.setOnClickListener(null);
    viewBtnCollect = null;
    viewRoadshowDescTitle.setOnClickListener(null);
    viewRoadshowDescTitle = null;
    viewSpeakerDescTitle.setOnClickListener(null);
    viewSpeakerDescTitle = null;
    viewRoadshowAboutTitle.setOnClickListener(null);
    viewRoadshowAboutTitle = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnKnowMore.setOnClickListener(null);
    viewBtnKnowMore = null;
  }
}

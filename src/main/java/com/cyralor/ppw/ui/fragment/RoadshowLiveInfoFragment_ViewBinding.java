/*
 * Connects a fragment's layout to its fields. The constructor finds each required view by id in
 * the given root, stores it on the fragment, and gives six clickable views a debounced listener
 * that calls the fragment's onClickOfBtns. unbind reverses this by nulling the fragment's fields
 * and detaching every listener. One binding is built per root view and may be unbound once; after
 * that it refuses further unbinds.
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

public class RoadshowLiveInfoFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private RoadshowLiveInfoFragment target;

  /**
   * Each clickable view is kept only so unbind can detach its listener; the fragment itself holds
   * a field for btn_collect alone.
   */
  private View viewBtnCollect;

  private View viewRoadshowDescTitle;

  private View viewSpeakerDescTitle;

  private View viewRoadshowAboutTitle;

  private View viewBtnShare;

  private View viewBtnKnowMore;

  @UiThread
  public RoadshowLiveInfoFragment_ViewBinding(final RoadshowLiveInfoFragment target,
      View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming the quoted field when the id is missing from source or
    // the view has another type, so a layout change surfaces here rather than as a later null.
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.speaker = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'speaker'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.mLayoutRoadshowDesc = Utils.findRequiredView(source, R.id.layout_roadshow_desc, "field 'mLayoutRoadshowDesc'");
    target.desc = Utils.findRequiredViewAsType(source, R.id.info_desc, "field 'desc'", HtmlTextView.class);
    target.layoutSpeakerInfo = Utils.findRequiredView(source, R.id.layout_speaker_info, "field 'layoutSpeakerInfo'");
    target.speakerInfo = Utils.findRequiredViewAsType(source, R.id.speaker_info, "field 'speakerInfo'", HtmlTextView.class);
    target.layoutAboutRoadshow = Utils.findRequiredView(source, R.id.layout_aboutroadshow, "field 'layoutAboutRoadshow'");
    target.mListUIRoadshowAbout = Utils.findRequiredViewAsType(source, R.id.listUIRoadshow, "field 'mListUIRoadshowAbout'", RecyclerView.class);
    // btn_collect is both a field and a click target, so it is found once as a plain View, cast
    // for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onClickOfBtns'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
    viewBtnCollect = view;
    // Every listener forwards to the same onClickOfBtns, which tells the buttons apart by view id;
    // the debouncing base ignores a click that comes before the previous debounced click has been
    // processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
    // The remaining five views are bound only for clicks and get no fragment field.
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
    RoadshowLiveInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes a repeated call hit the guard above.
    this.target = null;

    // Nulling the fields stops the fragment from holding the view hierarchy after its views are
    // gone.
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

    // The listeners capture target, so detaching them removes the views' references back to the
    // fragment through them.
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

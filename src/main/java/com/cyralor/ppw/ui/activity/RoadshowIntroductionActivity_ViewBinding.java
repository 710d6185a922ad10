/*
 * Wires RoadshowIntroductionActivity to its layout in a single constructor pass. Twenty-four
 * fields are filled by id, widget-typed ones through a checked cast, and eleven views get a
 * debouncing listener that forwards to the one handler, onclickOfBtns. Because every listener
 * calls the same method, the handler can tell the sources apart only by the view it receives. Nine
 * of those views are also fields; the two title bar icons are not. unbind nulls the fields and
 * drops the activity reference, and may run just once.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;

import android.support.annotation.UiThread;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

/**
 * Assigns each annotated field in the activity to the view with the matching id. findRequiredView
 * fails with the quoted field name when a view is missing, so every id here must exist in the
 * layout.
 */
public class RoadshowIntroductionActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null to detect a second call.
   */
  private com.cyralor.ppw.ui.activity.RoadshowIntroductionActivity target;

  /**
   * The caller passes the root view to search; target is final because each anonymous listener
   * below captures it.
   */
  @UiThread
  public RoadshowIntroductionActivity_ViewBinding(final com.cyralor.ppw.ui.activity.RoadshowIntroductionActivity target, View source) {
    this.target = target;

    // The id and description are passed again to castView, which uses them in its error when the
    // view has another type.
    target.mTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'", TextView.class);
    // mLayoutImg is kept as a plain View, so the view with id layout_root may be of any type.
    target.mLayoutImg = Utils.findRequiredView(source, R.id.layout_root, "field 'mLayoutImg'");
    target.mTopImg = Utils.castView(Utils.findRequiredView(source, R.id.banner_img, "field 'mTopImg'"), R.id.banner_img, "field 'mTopImg'", ImageView.class);
    target.mTopDesc = Utils.castView(Utils.findRequiredView(source, R.id.banner_desc, "field 'mTopDesc'"), R.id.banner_desc, "field 'mTopDesc'", TextView.class);
    // One local is reused for every view that gets a listener; each assignment is followed by its
    // setOnClickListener before the next lookup.
    View view;
    // A view that has both a field and a click handler is looked up once, and that one lookup
    // serves both.
    view = Utils.findRequiredView(source, R.id.banner_btn, "field 'mTopBtn' and method 'onclickOfBtns'");
    target.mTopBtn = Utils.castView(view, R.id.banner_btn, "field 'mTopBtn'", ImageView.class);
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not run onclickOfBtns twice, for example sending two order requests.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        // This runs on the activity captured at bind time, even after unbind has nulled the
        // fields.
        target.onclickOfBtns(v);
      }
    });
    // Text fields are cast to their declared widget type; a layout view of another type fails here
    // rather than at first use.
    target.subject = Utils.castView(Utils.findRequiredView(source, R.id.subject, "field 'subject'"), R.id.subject, "field 'subject'", TextView.class);
    target.agency = Utils.castView(Utils.findRequiredView(source, R.id.agency, "field 'agency'"), R.id.agency, "field 'agency'", TextView.class);
    target.speaker = Utils.castView(Utils.findRequiredView(source, R.id.speaker, "field 'speaker'"), R.id.speaker, "field 'speaker'", TextView.class);
    target.time = Utils.castView(Utils.findRequiredView(source, R.id.time, "field 'time'"), R.id.time, "field 'time'", TextView.class);
    target.desc = Utils.castView(Utils.findRequiredView(source, R.id.info_desc, "field 'desc'"), R.id.info_desc, "field 'desc'", TextView.class);
    // The three see-all buttons, for the description, the speaker and the agenda, follow the same
    // bind-then-listen pattern as banner_btn.
    view = Utils.findRequiredView(source, R.id.btn_see_all_desc_roadshow, "field 'btnSeeAllRoadshowDesc' and method 'onclickOfBtns'");
    target.btnSeeAllRoadshowDesc = Utils.castView(view, R.id.btn_see_all_desc_roadshow, "field 'btnSeeAllRoadshowDesc'", TextView.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onclickOfBtns(v);
      }
    });
    // Container fields such as layoutSpeakerInfo are plain Views bound without a cast.
    target.layoutSpeakerInfo = Utils.findRequiredView(source, R.id.layout_speaker_info, "field 'layoutSpeakerInfo'");
    target.speakerInfo = Utils.castView(Utils.findRequiredView(source, R.id.speaker_info, "field 'speakerInfo'"), R.id.speaker_info, "field 'speakerInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_see_all_desc_speaker, "field 'btnSeeAllSpeakerDesc' and method 'onclickOfBtns'");
    target.btnSeeAllSpeakerDesc = Utils.castView(view, R.id.btn_see_all_desc_speaker, "field 'btnSeeAllSpeakerDesc'", TextView.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onclickOfBtns(v);
      }
    });
    target.layoutMeetingAgenda = Utils.findRequiredView(source, R.id.layout_meeting_agenda, "field 'layoutMeetingAgenda'");
    target.meetingAgenda = Utils.castView(Utils.findRequiredView(source, R.id.meeting_agenda, "field 'meetingAgenda'"), R.id.meeting_agenda, "field 'meetingAgenda'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_see_all_desc_meetingAgenda, "field 'btnSeeAllMeetingAgenda' and method 'onclickOfBtns'");
    target.btnSeeAllMeetingAgenda = Utils.castView(view, R.id.btn_see_all_desc_meetingAgenda, "field 'btnSeeAllMeetingAgenda'", TextView.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onclickOfBtns(v);
      }
    });
    // layoutAboutRoadshow is likewise an uncast View; the image bound after it is clickable.
    target.layoutAboutRoadshow = Utils.findRequiredView(source, R.id.layout_aboutroadshow, "field 'layoutAboutRoadshow'");
    view = Utils.findRequiredView(source, R.id.aboutroadshow_img, "field 'aboutRoadshowImg' and method 'onclickOfBtns'");
    target.aboutRoadshowImg = Utils.castView(view, R.id.aboutroadshow_img, "field 'aboutRoadshowImg'", ImageView.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onclickOfBtns(v);
      }
    });
    // btnCollect, btnShare and btnKnowMore are each both a text field and a click source routed to
    // onclickOfBtns.
    view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onclickOfBtns'");
    target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onclickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onclickOfBtns'");
    target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onclickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_knowmore, "field 'btnKnowMore' and method 'onclickOfBtns'");
    target.btnKnowMore = Utils.castView(view, R.id.btn_knowmore, "field 'btnKnowMore'", TextView.class);
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onclickOfBtns(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onclickOfBtns'");
    // btnOrder is declared as a plain View, so no cast is needed.
    target.btnOrder = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onclickOfBtns(v);
      }
    });
    // btnOrderTxt gets no listener of its own; only btn_order is bound to the handler.
    target.btnOrderTxt = Utils.castView(Utils.findRequiredView(source, R.id.btn_order_txt, "field 'btnOrderTxt'"), R.id.btn_order_txt, "field 'btnOrderTxt'", TextView.class);
    // The title bar icons get only a click listener and no field, which is why the activity looks
    // up iv_title_right_1 with findView to change its image.
    view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onclickOfBtns'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onclickOfBtns(v);
      }
    });
    // The right title icon feeds the same handler as the left one.
    view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onclickOfBtns'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View v
      ) {
        target.onclickOfBtns(v);
      }
    });
  }

  /**
   * Clears every bound field. The activity's posted runnables and late callbacks test these fields
   * for null to tell that the views are gone.
   */
  @Override
  public void unbind() {
    // The field is read into a local first, because it is cleared before the views are released.
    com.cyralor.ppw.ui.activity.RoadshowIntroductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the check above.
    this.target = null;

    // All twenty-four fields are nulled in binding order; the listeners stay on the views.
    target.mTitle = null;
    target.mLayoutImg = null;
    target.mTopImg = null;
    target.mTopDesc = null;
    target.mTopBtn = null;
    target.subject = null;
    target.agency = null;
    target.speaker = null;
    target.time = null;
    target.desc = null;
    target.btnSeeAllRoadshowDesc = null;
    target.layoutSpeakerInfo = null;
    target.speakerInfo = null;
    target.btnSeeAllSpeakerDesc = null;
    target.layoutMeetingAgenda = null;
    target.meetingAgenda = null;
    target.btnSeeAllMeetingAgenda = null;
    target.layoutAboutRoadshow = null;
    target.aboutRoadshowImg = null;
    target.btnCollect = null;
    target.btnShare = null;
    target.btnKnowMore = null;
    target.btnOrder = null;
    target.btnOrderTxt = null;
  }
}

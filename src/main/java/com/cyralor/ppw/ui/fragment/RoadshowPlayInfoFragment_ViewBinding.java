/*
 * Binds RoadshowPlayInfoFragment's detail page. The constructor fills nineteen fields: text views
 * for the subject, agency, speaker, time and descriptions, containers for the speaker, agenda and
 * related-roadshow sections, and the action buttons. Seven of those views send taps to
 * onClickOfBtns(View), so the passed view is the only thing that tells that method which one was
 * tapped. unbind must follow the constructor and may run once, and it empties all nineteen fields.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class RoadshowPlayInfoFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between construction and unbind, and is null afterwards, which is what
     * the guard in unbind checks.
     */
    private RoadshowPlayInfoFragment target;

    /**
     * Looks up each bound view in source, casts it to the field type and attaches the click
     * handler. findRequiredView throws when an id is missing from the inflated layout, and the
     * quoted field and method text goes into the message. Every id below must therefore exist
     * there.
     */
    @UiThread
    public RoadshowPlayInfoFragment_ViewBinding(final RoadshowPlayInfoFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.subject, "field 'subject'");
        target.subject = Utils.castView(view, R.id.subject, "field 'subject'", TextView.class);
        view = Utils.findRequiredView(source, R.id.agency, "field 'agency'");
        target.agency = Utils.castView(view, R.id.agency, "field 'agency'", TextView.class);
        view = Utils.findRequiredView(source, R.id.speaker, "field 'speaker'");
        target.speaker = Utils.castView(view, R.id.speaker, "field 'speaker'", TextView.class);
        view = Utils.findRequiredView(source, R.id.time, "field 'time'");
        target.time = Utils.castView(view, R.id.time, "field 'time'", TextView.class);
        // The field desc is filled from R.id.info_desc, so the field name and the id differ, and
        // the quoted "field 'desc'" text is what a lookup failure reports.
        view = Utils.findRequiredView(source, R.id.info_desc, "field 'desc'");
        target.desc = Utils.castView(view, R.id.info_desc, "field 'desc'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_see_all_desc_roadshow, "field 'btnSeeAllRoadshowDesc' and method 'onClickOfBtns'");
        target.btnSeeAllRoadshowDesc = Utils.castView(view, R.id.btn_see_all_desc_roadshow, "field 'btnSeeAllRoadshowDesc'", TextView.class);
        // DebouncingOnClickListener drops further clicks from any debounced listener until the
        // main thread has run one more cycle. A fast double tap on one or several of these buttons
        // therefore reaches onClickOfBtns once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            // Each anonymous listener captures the final parameter target, so it keeps calling the
            // fragment even after unbind has nulled the binder's field.
            @Override public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        // Plain View fields are assigned without a cast.
        view = Utils.findRequiredView(source, R.id.layout_speaker_info, "field 'layoutSpeakerInfo'");
        target.layoutSpeakerInfo = view;
        view = Utils.findRequiredView(source, R.id.speaker_info, "field 'speakerInfo'");
        target.speakerInfo = Utils.castView(view, R.id.speaker_info, "field 'speakerInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_see_all_desc_speaker, "field 'btnSeeAllSpeakerDesc' and method 'onClickOfBtns'");
        target.btnSeeAllSpeakerDesc = Utils.castView(view, R.id.btn_see_all_desc_speaker, "field 'btnSeeAllSpeakerDesc'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_meeting_agenda, "field 'layoutMeetingAgenda'");
        target.layoutMeetingAgenda = view;
        view = Utils.findRequiredView(source, R.id.meeting_agenda, "field 'meetingAgenda'");
        target.meetingAgenda = Utils.castView(view, R.id.meeting_agenda, "field 'meetingAgenda'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_see_all_desc_meetingAgenda, "field 'btnSeeAllMeetingAgenda' and method 'onClickOfBtns'");
        target.btnSeeAllMeetingAgenda = Utils.castView(view, R.id.btn_see_all_desc_meetingAgenda, "field 'btnSeeAllMeetingAgenda'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_aboutroadshow, "field 'layoutAboutRoadshow'");
        target.layoutAboutRoadshow = view;
        // The image is clickable as well as the text buttons, so onClickOfBtns also receives an
        // ImageView, and code there that casts the clicked view must allow for that.
        view = Utils.findRequiredView(source, R.id.aboutroadshow_img, "field 'aboutRoadshowImg' and method 'onClickOfBtns'");
        target.aboutRoadshowImg = Utils.castView(view, R.id.aboutroadshow_img, "field 'aboutRoadshowImg'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onClickOfBtns'");
        target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClickOfBtns'");
        target.btnShare = Utils.castView(view, R.id.btn_share, "field 'btnShare'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_knowmore, "field 'btnKnowMore' and method 'onClickOfBtns'");
        target.btnKnowMore = Utils.castView(view, R.id.btn_knowmore, "field 'btnKnowMore'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        // btnOrder is bound as a view only and gets no click listener here.
        view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder'");
        target.btnOrder = view;
        // The order action is bound as two fields: btnOrder as an untyped View and btnOrderTxt as
        // a TextView found under its own id.
        view = Utils.findRequiredView(source, R.id.btn_order_txt, "field 'btnOrderTxt'");
        target.btnOrderTxt = Utils.castView(view, R.id.btn_order_txt, "field 'btnOrderTxt'", TextView.class);
    }

    /**
     * Nulls every bound field. The fragment's posted line-count runnables rely on this to notice
     * that the view is gone. Click listeners stay attached to the views.
     */
    @Override
    public void unbind() {
        RoadshowPlayInfoFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Reset before the fields, so a second call hits the guard above and throws instead of
        // repeating the work.
        this.target = null;

        // Each field set in the constructor has a matching line here, so adding a binding needs
        // both a lookup above and a clearing line below.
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

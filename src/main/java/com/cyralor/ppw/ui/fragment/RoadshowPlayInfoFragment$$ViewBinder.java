package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class RoadshowPlayInfoFragment$$ViewBinder<T extends RoadshowPlayInfoFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Looks up each bound view in source, casts it to the field type and attaches the click
     * handler. findRequiredView throws when an id is missing from the inflated layout, and the
     * quoted field and method text goes into the message. Every id below must therefore exist
     * there.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.subject, "field 'subject'");
        target.subject = finder.castView(view, R.id.subject, "field 'subject'");
        view = finder.findRequiredView(source, R.id.agency, "field 'agency'");
        target.agency = finder.castView(view, R.id.agency, "field 'agency'");
        view = finder.findRequiredView(source, R.id.speaker, "field 'speaker'");
        target.speaker = finder.castView(view, R.id.speaker, "field 'speaker'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.info_desc, "field 'desc'");
        target.desc = finder.castView(view, R.id.info_desc, "field 'desc'");
        view = finder.findRequiredView(source, R.id.btn_see_all_desc_roadshow, "field 'btnSeeAllRoadshowDesc' and method 'onClickOfBtns'");
        target.btnSeeAllRoadshowDesc = finder.castView(view, R.id.btn_see_all_desc_roadshow, "field 'btnSeeAllRoadshowDesc'");
        // DebouncingOnClickListener drops further clicks from any debounced listener until the
        // main thread has run one more cycle. A fast double tap on one or several of these buttons
        // therefore reaches onClickOfBtns once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        // Plain View fields are assigned without a cast.
        view = finder.findRequiredView(source, R.id.layout_speaker_info, "field 'layoutSpeakerInfo'");
        target.layoutSpeakerInfo = view;
        view = finder.findRequiredView(source, R.id.speaker_info, "field 'speakerInfo'");
        target.speakerInfo = finder.castView(view, R.id.speaker_info, "field 'speakerInfo'");
        view = finder.findRequiredView(source, R.id.btn_see_all_desc_speaker, "field 'btnSeeAllSpeakerDesc' and method 'onClickOfBtns'");
        target.btnSeeAllSpeakerDesc = finder.castView(view, R.id.btn_see_all_desc_speaker, "field 'btnSeeAllSpeakerDesc'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_meeting_agenda, "field 'layoutMeetingAgenda'");
        target.layoutMeetingAgenda = view;
        view = finder.findRequiredView(source, R.id.meeting_agenda, "field 'meetingAgenda'");
        target.meetingAgenda = finder.castView(view, R.id.meeting_agenda, "field 'meetingAgenda'");
        view = finder.findRequiredView(source, R.id.btn_see_all_desc_meetingAgenda, "field 'btnSeeAllMeetingAgenda' and method 'onClickOfBtns'");
        target.btnSeeAllMeetingAgenda = finder.castView(view, R.id.btn_see_all_desc_meetingAgenda, "field 'btnSeeAllMeetingAgenda'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_aboutroadshow, "field 'layoutAboutRoadshow'");
        target.layoutAboutRoadshow = view;
        view = finder.findRequiredView(source, R.id.aboutroadshow_img, "field 'aboutRoadshowImg' and method 'onClickOfBtns'");
        target.aboutRoadshowImg = finder.castView(view, R.id.aboutroadshow_img, "field 'aboutRoadshowImg'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onClickOfBtns'");
        target.btnCollect = finder.castView(view, R.id.btn_collect, "field 'btnCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare' and method 'onClickOfBtns'");
        target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_knowmore, "field 'btnKnowMore' and method 'onClickOfBtns'");
        target.btnKnowMore = finder.castView(view, R.id.btn_knowmore, "field 'btnKnowMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        // btnOrder is bound as a view only and gets no click listener here.
        view = finder.findRequiredView(source, R.id.btn_order, "field 'btnOrder'");
        target.btnOrder = view;
        view = finder.findRequiredView(source, R.id.btn_order_txt, "field 'btnOrderTxt'");
        target.btnOrderTxt = finder.castView(view, R.id.btn_order_txt, "field 'btnOrderTxt'");
    }

    /**
     * Nulls every bound field. The fragment's posted line-count runnables rely on this to notice
     * that the view is gone. Click listeners stay attached to the views.
     */
    @Override
    public void unbind(T target) {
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

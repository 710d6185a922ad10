/*
 * Connects RoadshowPlaybackInfoFragment to its inflated layout with ButterKnife. The constructor
 * looks up each required view in source, assigns it to the fragment's field, and attaches a
 * DebouncingOnClickListener to eight views that forwards the click to onClickOfBtns. Those eight
 * views are also kept in this object, so unbind can detach their listeners after clearing the
 * fragment's fields. unbind may run once per binding, and a second call throws.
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

public class RoadshowPlaybackInfoFragment_ViewBinding implements Unbinder {
    /**
     * Reset to null in unbind. That is how a repeated unbind is detected.
     */
    private RoadshowPlaybackInfoFragment target;

    /**
     * Each of these keeps a view whose click listener was set here, so unbind can remove it.
     */
    private View viewBtnCollect;
    private View viewBtnConsult;
    private View viewRoadshowDesc;
    private View viewSpeakerDesc;
    private View viewQA;
    private View viewRoadshowAbout;
    private View viewBtnShare;
    private View viewBtnKnowmore;

    @UiThread
    public RoadshowPlaybackInfoFragment_ViewBinding(final RoadshowPlaybackInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView and findRequiredViewAsType throw if the id is missing from source or
        // has the wrong type. The description strings name the field or method for that error.
        target.mVideoWatchedNum = Utils.findRequiredViewAsType(source, R.id.mVideoWatchedNum, "field 'mVideoWatchedNum'", TextView.class);
        target.mVideoSharedNum = Utils.findRequiredViewAsType(source, R.id.mVideoSharedNum, "field 'mVideoSharedNum'", TextView.class);
        target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
        target.speaker = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'speaker'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.mLayoutRoadshowDesc = Utils.findRequiredView(source, R.id.layout_roadshow_desc, "field 'mLayoutRoadshowDesc'");
        target.desc = Utils.findRequiredViewAsType(source, R.id.info_desc, "field 'desc'", HtmlTextView.class);
        target.layoutSpeakerInfo = Utils.findRequiredView(source, R.id.layout_speaker_info, "field 'layoutSpeakerInfo'");
        target.speakerInfo = Utils.findRequiredViewAsType(source, R.id.speaker_info, "field 'speakerInfo'", HtmlTextView.class);
        target.layoutQA = Utils.findRequiredView(source, R.id.layout_QA, "field 'layoutQA'");
        target.mListUIQA = Utils.findRequiredViewAsType(source, R.id.listUIQA, "field 'mListUIQA'", RecyclerView.class);
        target.layoutAboutRoadshow = Utils.findRequiredView(source, R.id.layout_aboutroadshow, "field 'layoutAboutRoadshow'");
        target.mListUIRoadshowAbout = Utils.findRequiredViewAsType(source, R.id.listUIRoadshow, "field 'mListUIRoadshowAbout'", RecyclerView.class);
        // btn_collect is both a field and a click source, so one lookup serves both: it is found
        // once and then cast to TextView.
        view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onClickOfBtns'");
        target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
        viewBtnCollect = view;
        // The debouncing listener drops clicks that come too close together, so onClickOfBtns does
        // not run twice for one tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        target.mLayoutBtnOper = Utils.findRequiredView(source, R.id.mLayoutBtnOper, "field 'mLayoutBtnOper'");
        view = Utils.findRequiredView(source, R.id.btn_consult, "field 'btnConsult' and method 'onClickOfBtns'");
        target.btnConsult = Utils.castView(view, R.id.btn_consult, "field 'btnConsult'", TextView.class);
        viewBtnConsult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        // The title layouts and the share and know-more buttons have no field in the fragment.
        // They are looked up only to attach the click handler.
        view = Utils.findRequiredView(source, R.id.mItemTitleLayoutRoadshowDesc, "method 'onClickOfBtns'");
        viewRoadshowDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mItemTitleLayoutSpeakerDesc, "method 'onClickOfBtns'");
        viewSpeakerDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mItemTitleLayoutQA, "method 'onClickOfBtns'");
        viewQA = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mItemTitleLayoutRoadshowAbout, "method 'onClickOfBtns'");
        viewRoadshowAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onClickOfBtns'");
        viewBtnShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_knowmore, "method 'onClickOfBtns'");
        viewBtnKnowmore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadshowPlaybackInfoFragment target = this.target;
        // Reading target into a local first lets the fields below be cleared even though
        // this.target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, asynchronous callbacks in the fragment see null views. This is why the
        // answer and collect callbacks check for null.
        target.mVideoWatchedNum = null;
        target.mVideoSharedNum = null;
        target.subject = null;
        target.speaker = null;
        target.time = null;
        target.mLayoutRoadshowDesc = null;
        target.desc = null;
        target.layoutSpeakerInfo = null;
        target.speakerInfo = null;
        target.layoutQA = null;
        target.mListUIQA = null;
        target.layoutAboutRoadshow = null;
        target.mListUIRoadshowAbout = null;
        target.btnCollect = null;
        target.mLayoutBtnOper = null;
        target.btnConsult = null;

        // Removing each listener drops its reference to target, so a view that outlives the
        // binding no longer reaches the fragment.
        viewBtnCollect.setOnClickListener(null);
        viewBtnCollect = null;
        viewBtnConsult.setOnClickListener(null);
        viewBtnConsult = null;
        viewRoadshowDesc.setOnClickListener(null);
        viewRoadshowDesc = null;
        viewSpeakerDesc.setOnClickListener(null);
        viewSpeakerDesc = null;
        viewQA.setOnClickListener(null);
        viewQA = null;
        viewRoadshowAbout.setOnClickListener(null);
        viewRoadshowAbout = null;
        viewBtnShare.setOnClickListener(null);
        viewBtnShare = null;
        viewBtnKnowmore.setOnClickListener(null);
        viewBtnKnowmore = null;
    }
}

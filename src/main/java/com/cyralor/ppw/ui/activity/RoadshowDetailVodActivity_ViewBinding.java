/*
 * Connects a roadshow replay activity to its layout: the constructor looks up 33 views by resource
 * id and stores them in the activity's fields, and attaches one click listener to each of 15
 * views. Every click is routed to the activity's onclickOfBtns, which must tell buttons apart by
 * the clicked view's id. The binding keeps its own references to the clickable views so that
 * unbind can detach their listeners later, including views that have no field in the activity.
 * unbind reverses the work once, after which the binding is unusable.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.cyralor.ppw.R;
import com.cyralor.ppw.view.AllContentShowLayout;
import com.cyralor.ppw.view.AllQAListShowLayout_Gensee;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Implements Unbinder so the activity can hold this object and call unbind when its views should
 * be released.
 */
public class RoadshowDetailVodActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks an already unbound binding
     * and makes a second unbind throw.
     */
    private RoadshowDetailVodActivity target;

    /**
     * The fields below hold the views that received click listeners; unbind needs them to remove
     * those listeners, because eight of the views (back, title right icon, the four section title
     * rows, share, know more) are never stored in the activity.
     */
    private View viewLayoutVideoPlay;
    private View viewVideoBtnPlay;
    private View viewVideoBottomBtnPlay;
    private View viewVideoBottomViewChange;
    private View viewVideoBottomFullscreen;
    private View viewBtnCollect;
    private View viewBtnConsult;
    private View viewBtnBack;
    private View viewIvTitleRight1;
    private View viewItemTitleLayoutRoadshowDesc;
    private View viewItemTitleLayoutSpeakerDesc;
    private View viewItemTitleLayoutQA;
    private View viewItemTitleLayoutRoadshowAbout;
    private View viewBtnShare;
    private View viewBtnKnowmore;

    /**
     * Must run on the main thread, since it reads and changes views.
     */
    @UiThread
    public RoadshowDetailVodActivity_ViewBinding(RoadshowDetailVodActivity target) {
        // Uses the window's decor view as the search root, so every id below must be present
        // somewhere in the activity's content by the time this runs, normally after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view, so the same lookups can be made against any view tree that
     * contains these ids.
     */
    @UiThread
    public RoadshowDetailVodActivity_ViewBinding(final RoadshowDetailVodActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it carries the looked-up view into the field assignment,
        // the saved reference and the listener registration.
        View view;
        // findRequiredView throws if the id is missing under source; the quoted text names the
        // field in that error.
        target.mLayoutTitle = Utils.findRequiredView(source, R.id.layout_titlebar_root, "field 'mLayoutTitle'");
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        // The description mentions both the field and the method, so a missing view reports both
        // of the bindings that depend on it.
        view = Utils.findRequiredView(source, R.id.layout_video_play, "field 'mLayoutVideo' and method 'onclickOfBtns'");
        target.mLayoutVideo = view;
        viewLayoutVideoPlay = view;
        // The debouncing listener ignores clicks that arrive right after one it has just handled,
        // which guards against a double tap opening something twice; the anonymous class holds
        // target until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        // findRequiredViewAsType also checks the class, so a layout change that swaps this view
        // for another type fails here, not later with a cast error.
        target.mVideoImg = Utils.findRequiredViewAsType(source, R.id.videoImg, "field 'mVideoImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.videoBtnPlay, "field 'mVideoBtnPlay' and method 'onclickOfBtns'");
        // castView is used because the view was already looked up untyped for the listener; it
        // fails the same way if the type doesn't match.
        target.mVideoBtnPlay = Utils.castView(view, R.id.videoBtnPlay, "field 'mVideoBtnPlay'", ImageView.class);
        viewVideoBtnPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        // Kept as a plain View, so the activity can only toggle generic properties such as
        // visibility on it without casting.
        target.mVideoLoading = Utils.findRequiredView(source, R.id.videoLoading, "field 'mVideoLoading'");
        // The playback and document views come from the Gensee SDK; their layout entries must
        // declare these exact classes or the type check throws.
        target.mVideoVideoView = Utils.findRequiredViewAsType(source, R.id.videoVideoView, "field 'mVideoVideoView'", GSVideoView.class);
        target.mVideoDocView = Utils.findRequiredViewAsType(source, R.id.videoDocView, "field 'mVideoDocView'", GSDocViewGx.class);
        target.mVideoLayoutBottom = Utils.findRequiredView(source, R.id.videoLayoutBottom, "field 'mVideoLayoutBottom'");
        view = Utils.findRequiredView(source, R.id.videoBottomBtnPlay, "field 'mVideoBottomBtnPlay' and method 'onclickOfBtns'");
        target.mVideoBottomBtnPlay = Utils.castView(view, R.id.videoBottomBtnPlay, "field 'mVideoBottomBtnPlay'", ImageView.class);
        viewVideoBottomBtnPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        // Current time, seek bar and total time get no listener here; any seek handling has to be
        // attached by the activity itself.
        target.mVideoBottomTimeCurrent = Utils.findRequiredViewAsType(source, R.id.videoBottomTimeCurrent, "field 'mVideoBottomTimeCurrent'", TextView.class);
        target.mVideoBottomSeekbar = Utils.findRequiredViewAsType(source, R.id.videoBottomSeekbar, "field 'mVideoBottomSeekbar'", SeekBar.class);
        target.mVideoBottomTimeTotal = Utils.findRequiredViewAsType(source, R.id.videoBottomTimeTotal, "field 'mVideoBottomTimeTotal'", TextView.class);
        view = Utils.findRequiredView(source, R.id.videoBottomViewChange, "field 'mVideoBottomViewChange' and method 'onclickOfBtns'");
        target.mVideoBottomViewChange = Utils.castView(view, R.id.videoBottomViewChange, "field 'mVideoBottomViewChange'", TextView.class);
        viewVideoBottomViewChange = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.videoBottomFullscreen, "field 'mVideoBottomFullscreen' and method 'onclickOfBtns'");
        target.mVideoBottomFullscreen = Utils.castView(view, R.id.videoBottomFullscreen, "field 'mVideoBottomFullscreen'", ImageView.class);
        viewVideoBottomFullscreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        target.mVideoWatchedNum = Utils.findRequiredViewAsType(source, R.id.mVideoWatchedNum, "field 'mVideoWatchedNum'", TextView.class);
        target.mVideoSharedNum = Utils.findRequiredViewAsType(source, R.id.mVideoSharedNum, "field 'mVideoSharedNum'", TextView.class);
        target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
        target.speaker = Utils.findRequiredViewAsType(source, R.id.speaker, "field 'speaker'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        // The section containers and their content views are bound separately, which lets the
        // activity show or hide a whole section apart from its text or list.
        target.mLayoutRoadshowDesc = Utils.findRequiredView(source, R.id.layout_roadshow_desc, "field 'mLayoutRoadshowDesc'");
        target.desc = Utils.findRequiredViewAsType(source, R.id.info_desc, "field 'desc'", HtmlTextView.class);
        target.layoutSpeakerInfo = Utils.findRequiredView(source, R.id.layout_speaker_info, "field 'layoutSpeakerInfo'");
        target.speakerInfo = Utils.findRequiredViewAsType(source, R.id.speaker_info, "field 'speakerInfo'", HtmlTextView.class);
        target.layoutQA = Utils.findRequiredView(source, R.id.layout_QA, "field 'layoutQA'");
        target.mListUIQA = Utils.findRequiredViewAsType(source, R.id.listUIQA, "field 'mListUIQA'", RecyclerView.class);
        target.layoutAboutRoadshow = Utils.findRequiredView(source, R.id.layout_aboutroadshow, "field 'layoutAboutRoadshow'");
        target.mListUIRoadshowAbout = Utils.findRequiredViewAsType(source, R.id.listUIRoadshow, "field 'mListUIRoadshowAbout'", RecyclerView.class);
        // These two custom layouts are bound like any other view; only their declared classes are
        // checked.
        target.mAllContentShowLayout = Utils.findRequiredViewAsType(source, R.id.allContentLayout, "field 'mAllContentShowLayout'", AllContentShowLayout.class);
        target.mAllQAListShowLayout = Utils.findRequiredViewAsType(source, R.id.allQAListLayout, "field 'mAllQAListShowLayout'", AllQAListShowLayout_Gensee.class);
        // From here the lookups mix clickable views with plain ones, and the order only matters in
        // that each view is stored before its listener is attached.
        view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onclickOfBtns'");
        target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
        viewBtnCollect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        target.mLayoutBtnOper = Utils.findRequiredView(source, R.id.mLayoutBtnOper, "field 'mLayoutBtnOper'");
        view = Utils.findRequiredView(source, R.id.btn_consult, "field 'btnConsult' and method 'onclickOfBtns'");
        target.btnConsult = Utils.castView(view, R.id.btn_consult, "field 'btnConsult'", TextView.class);
        viewBtnConsult = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        // Views looked up only for a method get no activity field; their reference is kept only in
        // this binding's fields.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onclickOfBtns'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onclickOfBtns'");
        viewIvTitleRight1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        // The four section title rows share the same handler as the buttons, so onclickOfBtns must
        // also handle their ids, presumably to expand or switch sections.
        view = Utils.findRequiredView(source, R.id.mItemTitleLayoutRoadshowDesc, "method 'onclickOfBtns'");
        viewItemTitleLayoutRoadshowDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mItemTitleLayoutSpeakerDesc, "method 'onclickOfBtns'");
        viewItemTitleLayoutSpeakerDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mItemTitleLayoutQA, "method 'onclickOfBtns'");
        viewItemTitleLayoutQA = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mItemTitleLayoutRoadshowAbout, "method 'onclickOfBtns'");
        viewItemTitleLayoutRoadshowAbout = view;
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
        viewBtnKnowmore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
    }

    /**
     * CallSuper requires a subclass that overrides this to call it, or the listeners and
     * references below would stay in place.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local so the field can be cleared before the nulling work begins.
        RoadshowDetailVodActivity target = this.target;
        // Unbinding twice is treated as a usage error and throws, never a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second call fails at the check above even if something
        // below throws.
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree, so stale views
        // can't be touched after unbind.
        target.mLayoutTitle = null;
        target.mTitle = null;
        target.mLayoutVideo = null;
        target.mVideoImg = null;
        target.mVideoBtnPlay = null;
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
        target.mAllContentShowLayout = null;
        target.mAllQAListShowLayout = null;
        target.btnCollect = null;
        target.mLayoutBtnOper = null;
        target.btnConsult = null;

        // Removing each listener breaks the path from the view tree back to the activity through
        // the anonymous listener, then the saved reference is dropped.
        viewLayoutVideoPlay.setOnClickListener(null);
        viewLayoutVideoPlay = null;
        viewVideoBtnPlay.setOnClickListener(null);
        viewVideoBtnPlay = null;
        viewVideoBottomBtnPlay.setOnClickListener(null);
        viewVideoBottomBtnPlay = null;
        viewVideoBottomViewChange.setOnClickListener(null);
        viewVideoBottomViewChange = null;
        viewVideoBottomFullscreen.setOnClickListener(null);
        viewVideoBottomFullscreen = null;
        viewBtnCollect.setOnClickListener(null);
        viewBtnCollect = null;
        viewBtnConsult.setOnClickListener(null);
        viewBtnConsult = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewIvTitleRight1.setOnClickListener(null);
        viewIvTitleRight1 = null;
        viewItemTitleLayoutRoadshowDesc.setOnClickListener(null);
        viewItemTitleLayoutRoadshowDesc = null;
        viewItemTitleLayoutSpeakerDesc.setOnClickListener(null);
        viewItemTitleLayoutSpeakerDesc = null;
        viewItemTitleLayoutQA.setOnClickListener(null);
        viewItemTitleLayoutQA = null;
        viewItemTitleLayoutRoadshowAbout.setOnClickListener(null);
        viewItemTitleLayoutRoadshowAbout = null;
        viewBtnShare.setOnClickListener(null);
        viewBtnShare = null;
        // Last of the 15 listener removals; every view given a listener in the constructor has a
        // matching pair of lines here.
        viewBtnKnowmore.setOnClickListener(null);
        viewBtnKnowmore = null;
    }
}

/*
 * Connects RoadshowDetailWillActivity to its layout. The constructor looks up each required view
 * in the given root, writes it into the activity's bound fields, and gives every clickable view a
 * debounced listener that calls onclickOfBtns. Views carrying a listener are also kept in this
 * object's fields so that unbind can detach them later. unbind reverses all of it, nulling the
 * activity's fields and the listeners; that is what makes the activity's null checks on
 * mBannerDesc, btnOrder and btnCollect stop the countdown and ignore late callbacks.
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

public class RoadshowDetailWillActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private RoadshowDetailWillActivity activity;
    /**
     * Each view field here is kept only so unbind can remove that view's click listener.
     */
    private View viewCollect;
    private View viewOrder;
    private View viewTitleLeft;
    private View viewTitleRight;
    private View viewRoadshowDesc;
    private View viewSpeakerDesc;
    private View viewRoadshowAbout;
    private View viewShare;
    private View viewKnowMore;

    /**
     * Uses the window's decor view as the root, so every lookup searches the whole activity
     * layout.
     */
    @UiThread
    public RoadshowDetailWillActivity_ViewBinding(RoadshowDetailWillActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoadshowDetailWillActivity_ViewBinding(final RoadshowDetailWillActivity target, View source) {
        this.activity = target;
        // findRequiredViewAsType fails when the id is missing or the view is not of the given
        // class, and the quoted text names the field in that error.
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
        // view is reused for each lookup below; the collect and order buttons are both cast into
        // activity fields and given a listener.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_collect, "field 'btnCollect' and method 'onclickOfBtns'");
        target.btnCollect = Utils.castView(view, R.id.btn_collect, "field 'btnCollect'", TextView.class);
        this.viewCollect = view;
        // DebouncingOnClickListener collapses clicks arriving in immediate succession into one
        // call, so a rapid double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        // This container is bound only as a field and has no listener, so it needs no entry among
        // this object's fields.
        target.mLayoutBtnOper = Utils.findRequiredView(source, R.id.mLayoutBtnOper, "field 'mLayoutBtnOper'");
        view = Utils.findRequiredView(source, R.id.btn_order, "field 'btnOrder' and method 'onclickOfBtns'");
        target.btnOrder = Utils.castView(view, R.id.btn_order, "field 'btnOrder'", TextView.class);
        this.viewOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        // The remaining seven views only forward clicks; the activity keeps no field for them.
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onclickOfBtns'");
        this.viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_right_1, "method 'onclickOfBtns'");
        this.viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mItemTitleLayoutRoadshowDesc, "method 'onclickOfBtns'");
        this.viewRoadshowDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mItemTitleLayoutSpeakerDesc, "method 'onclickOfBtns'");
        this.viewSpeakerDesc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.mItemTitleLayoutRoadshowAbout, "method 'onclickOfBtns'");
        this.viewRoadshowAbout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onclickOfBtns'");
        this.viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_knowmore, "method 'onclickOfBtns'");
        this.viewKnowMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclickOfBtns(v);
            }
        });
    }

    /**
     * Throws when called a second time. Clearing target.mBannerDesc makes the countdown Runnable
     * remove itself on its next run, and clearing btnOrder and btnCollect makes pending reserve
     * and collect callbacks return without touching views.
     */
    @Override
    @CallSuper
    public void unbind() {
        RoadshowDetailWillActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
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
        target.btnCollect = null;
        target.mLayoutBtnOper = null;
        target.btnOrder = null;
        // Each listener is detached before its view reference is dropped, since the anonymous
        // listeners capture the activity as target.
        this.viewCollect.setOnClickListener(null);
        this.viewCollect = null;
        this.viewOrder.setOnClickListener(null);
        this.viewOrder = null;
        this.viewTitleLeft.setOnClickListener(null);
        this.viewTitleLeft = null;
        this.viewTitleRight.setOnClickListener(null);
        this.viewTitleRight = null;
        this.viewRoadshowDesc.setOnClickListener(null);
        this.viewRoadshowDesc = null;
        this.viewSpeakerDesc.setOnClickListener(null);
        this.viewSpeakerDesc = null;
        this.viewRoadshowAbout.setOnClickListener(null);
        this.viewRoadshowAbout = null;
        this.viewShare.setOnClickListener(null);
        this.viewShare = null;
        this.viewKnowMore.setOnClickListener(null);
        this.viewKnowMore = null;
    }
}

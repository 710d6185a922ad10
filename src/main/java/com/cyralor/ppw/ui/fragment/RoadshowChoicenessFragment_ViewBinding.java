/*
 * Binds the views of the roadshow choiceness fragment's layout to that fragment's fields and wires
 * one click handler, as a ButterKnife Unbinder. The constructor looks up each view by id inside
 * the given source view, casts it to the field's type and stores it on the target. Only the hot
 * topic title also gets a click listener, which forwards to the fragment's onclick method. unbind
 * reverses all of this, clearing every field and the listener, and it may run only once per
 * binding object.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CustomRecyclerView;
import com.cyralor.ppw.view.NestScrollViewPager;
import com.cyralor.ppw.view.RoadShowHomeTitleItem;
import com.cyralor.ppw.view.banner.RoadshowBanner;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

public class RoadshowChoicenessFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment from construction until unbind; a null value here marks the binding as
     * already cleared.
     */
    private RoadshowChoicenessFragment target;

    /**
     * Kept only so unbind can detach the click listener from the view that received it, because
     * the matching fragment field is nulled and cannot serve for that.
     */
    private View viewHotTopicTitle;

    @UiThread
    public RoadshowChoicenessFragment_ViewBinding(final RoadshowChoicenessFragment target, View source) {
        this.target = target;

        target.managerAndOrganizeMagicIndicator = Utils.findRequiredViewAsType(source, R.id.managerAndOrganizeMagicIndicator, "field 'managerAndOrganizeMagicIndicator'", MagicIndicator.class);
        target.managerAndOrganizeVp = Utils.findRequiredViewAsType(source, R.id.managerAndOrganizeVp, "field 'managerAndOrganizeVp'", NestScrollViewPager.class);
        View view;
        // The hot topic title is fetched once as a plain View and then cast, because the same
        // instance is both a field and the click target; the description string names both uses
        // for the error message.
        view = Utils.findRequiredView(source, R.id.hot_topic_title, "field 'hotTopicTitle' and method 'onclick'");
        target.hotTopicTitle = Utils.castView(view, R.id.hot_topic_title, "field 'hotTopicTitle'", RoadShowHomeTitleItem.class);
        viewHotTopicTitle = view;
        // The debouncing listener drops repeated clicks that come in quick succession, so a fast
        // double tap calls onclick once. The anonymous listener captures target, which is why
        // unbind must remove it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // The field name and the id differ here: mRoadshowCenterBanner is read from mTopBanner, so
        // a rename on either side must keep the layout and this line in step.
        target.mRoadshowCenterBanner = Utils.findRequiredViewAsType(source, R.id.mTopBanner, "field 'mRoadshowCenterBanner'", RoadshowBanner.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smartRefresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        // These are three parallel topic slots, each a container paired with the title and
        // description texts below it by its number suffix, so llTopicPosition1 goes with
        // tvTopicTitle1 and tvTopicDesc1.
        target.llTopicPosition1 = Utils.findRequiredViewAsType(source, R.id.ll_topic_position1, "field 'llTopicPosition1'", LinearLayout.class);
        target.llTopicPosition2 = Utils.findRequiredViewAsType(source, R.id.ll_topic_position2, "field 'llTopicPosition2'", LinearLayout.class);
        target.llTopicPosition3 = Utils.findRequiredViewAsType(source, R.id.ll_topic_position3, "field 'llTopicPosition3'", LinearLayout.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.fr_content, "field 'mFrameLayout'", FrameLayout.class);
        target.tvTopicTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_topic_title1, "field 'tvTopicTitle1'", TextView.class);
        target.tvTopicDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_topic_desc1, "field 'tvTopicDesc1'", TextView.class);
        target.tvTopicTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_topic_title2, "field 'tvTopicTitle2'", TextView.class);
        target.tvTopicDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_topic_desc2, "field 'tvTopicDesc2'", TextView.class);
        target.tvTopicTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_topic_title3, "field 'tvTopicTitle3'", TextView.class);
        target.tvTopicDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_topic_desc3, "field 'tvTopicDesc3'", TextView.class);
        target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        target.rcyLiving = Utils.findRequiredViewAsType(source, R.id.rcy_living, "field 'rcyLiving'", CustomRecyclerView.class);
        // The three roadshow grid sections follow one pattern: each numbered slot from 1 to 3 has
        // a container, a title item and a RecyclerView.
        target.llRoadShowGridPosition1 = Utils.findRequiredViewAsType(source, R.id.ll_roadShow_grid_position1, "field 'llRoadShowGridPosition1'", LinearLayout.class);
        target.rcRoadshowTitle1 = Utils.findRequiredViewAsType(source, R.id.rc_roadshow_title1, "field 'rcRoadshowTitle1'", RoadShowHomeTitleItem.class);
        target.rcRoadshowPosition1 = Utils.findRequiredViewAsType(source, R.id.rc_roadshow_position1, "field 'rcRoadshowPosition1'", RecyclerView.class);
        target.llRoadShowGridPosition2 = Utils.findRequiredViewAsType(source, R.id.ll_roadShow_grid_position2, "field 'llRoadShowGridPosition2'", LinearLayout.class);
        target.rcRoadshowTitle2 = Utils.findRequiredViewAsType(source, R.id.rc_roadshow_title2, "field 'rcRoadshowTitle2'", RoadShowHomeTitleItem.class);
        target.rcRoadshowPosition2 = Utils.findRequiredViewAsType(source, R.id.rc_roadshow_position2, "field 'rcRoadshowPosition2'", RecyclerView.class);
        target.llRoadShowGridPosition3 = Utils.findRequiredViewAsType(source, R.id.ll_roadShow_grid_position3, "field 'llRoadShowGridPosition3'", LinearLayout.class);
        target.rcRoadshowTitle3 = Utils.findRequiredViewAsType(source, R.id.rc_roadshow_title3, "field 'rcRoadshowTitle3'", RoadShowHomeTitleItem.class);
        target.rcRoadshowPosition3 = Utils.findRequiredViewAsType(source, R.id.rc_roadshow_position3, "field 'rcRoadshowPosition3'", RecyclerView.class);
        target.llViewHistory = Utils.findRequiredViewAsType(source, R.id.ll_view_history, "field 'llViewHistory'", LinearLayout.class);
        // emptyView is bound without a type check, so this field accepts whatever View sits at
        // this id.
        target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
        target.ivHistoryImg = Utils.findRequiredViewAsType(source, R.id.iv_history_img, "field 'ivHistoryImg'", ImageView.class);
        target.tvHistoryTitle = Utils.findRequiredViewAsType(source, R.id.tv_history_title, "field 'tvHistoryTitle'", TextView.class);
        target.tvWatchHistory = Utils.findRequiredViewAsType(source, R.id.tv_watch_history, "field 'tvWatchHistory'", TextView.class);
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvHistoryManagerCompany = Utils.findRequiredViewAsType(source, R.id.tv_history_manager_company, "field 'tvHistoryManagerCompany'", TextView.class);
        target.llivng = Utils.findRequiredViewAsType(source, R.id.llivng, "field 'llivng'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RoadshowChoicenessFragment target = this.target;
        // A second call throws at once instead of failing later on the already-null listener view.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target reference is dropped before the fields are cleared, so if a later step threw,
        // another call would report the binding as cleared instead of repeating the work.
        this.target = null;

        target.managerAndOrganizeMagicIndicator = null;
        target.managerAndOrganizeVp = null;
        target.hotTopicTitle = null;
        target.mRoadshowCenterBanner = null;
        target.smartRefresh = null;
        target.llTopicPosition1 = null;
        target.llTopicPosition2 = null;
        target.llTopicPosition3 = null;
        target.mFrameLayout = null;
        target.tvTopicTitle1 = null;
        target.tvTopicDesc1 = null;
        target.tvTopicTitle2 = null;
        target.tvTopicDesc2 = null;
        target.tvTopicTitle3 = null;
        target.tvTopicDesc3 = null;
        target.ivAd = null;
        target.rcyLiving = null;
        target.llRoadShowGridPosition1 = null;
        target.rcRoadshowTitle1 = null;
        target.rcRoadshowPosition1 = null;
        target.llRoadShowGridPosition2 = null;
        target.rcRoadshowTitle2 = null;
        target.rcRoadshowPosition2 = null;
        target.llRoadShowGridPosition3 = null;
        target.rcRoadshowTitle3 = null;
        target.rcRoadshowPosition3 = null;
        target.llViewHistory = null;
        target.emptyView = null;
        target.ivHistoryImg = null;
        target.tvHistoryTitle = null;
        target.tvWatchHistory = null;
        target.ivClose = null;
        target.tvHistoryManagerCompany = null;
        target.llivng = null;

        // Removing the listener cuts the path from this view back to the fragment through the
        // captured target; the view reference is then dropped as well.
        viewHotTopicTitle.setOnClickListener(null);
        viewHotTopicTitle = null;
    }
}

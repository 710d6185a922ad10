/*
 * Shows the detail page of a roadshow that has not started yet, built from a JSON payload carried
 * in the launching intent. initData parses that payload into roadshowData and roomId. showDetail
 * then fills the bound views, starts a once-a-minute countdown to the start time, and sets the
 * collect and order buttons from the stored operation state. onclickOfBtns routes every bound
 * click; reserving and collecting go through EasyActionManager callbacks that update the buttons
 * and, for collecting, the stored status. shareHelper is created on the first share and from then
 * on also receives the permission, activity-result and destroy callbacks.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.track.SCTrack;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.adapter.RoadshowDetailRoadshowAboutListAdapter;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.extra.BottomBtnsScrollHelper;
import com.cyralor.ppw.ui.extra.RoadshowBannerAdjuster;
import com.cyralor.ppw.ui.extra.TabNavigator;
import com.cyralor.ppw.ui.helper.SharedBoardHelper;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.StatusTextStyler;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.AllContentShowLayout;
import com.cyralor.ppw.view.FullyLinearLayoutManager;
import com.cyralor.ppw.view.FunctionGuideHelper;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

/**
 * 路演详情-待开启
 */
public class RoadshowDetailWillActivity extends BaseActivity {
    @BindView(R.id.tv_title) TextView mTitle;

    /**
     * banner
     */
    @BindView(R.id.layout_banner) View mLayoutBanner;
    @BindView(R.id.banner_img) ImageView mBannerImg;
    @BindView(R.id.banner_desc) TextView mBannerDesc;

    @BindView(R.id.subject) TextView subject;
    @BindView(R.id.speaker) TextView speaker;
    @BindView(R.id.time) TextView time;

    @BindView(R.id.layout_roadshow_desc) View mLayoutRoadshowDesc;
    @BindView(R.id.info_desc) HtmlTextView desc;

    @BindView(R.id.layout_speaker_info) View layoutSpeakerInfo;
    @BindView(R.id.speaker_info) HtmlTextView speakerInfo;

    @BindView(R.id.layout_aboutroadshow) View layoutAboutRoadshow;
    @BindView(R.id.listUIRoadshow) RecyclerView mListUIRoadshowAbout;

    @BindView(R.id.allContentLayout) AllContentShowLayout mAllContentShowLayout;

    @BindView(R.id.btn_collect) TextView btnCollect;
    @BindView(R.id.mLayoutBtnOper) View mLayoutBtnOper;
    @BindView(R.id.btn_order) TextView btnOrder;

    /**
     * Parsed payload, set once in initData; collectRoadshow later updates its collect status in
     * place so the next toggle sends the current value.
     */
    private RoadshowDetailBean.DataBean roadshowData;
    /**
     * Room id taken from basic_dic, used as the key for reserving, collecting, sharing, opening
     * the related-roadshow page and page tracking.
     */
    private String roomId;
    /**
     * Created lazily by shareRoadshow and null until the first share, which is why every lifecycle
     * forward checks it for null.
     */
    private SharedBoardHelper shareHelper;

    @Override protected int getLayoutId() {
        return R.layout.activity_roadshow_detail_will;
    }

    /**
     * Any missing piece of the launch payload closes the page: no event, an empty latestContent,
     * JSON that parses to null, or a payload without basic_dic. Past these checks, showDetail and
     * the click handlers read basic_dic without checking it again.
     */
    @Override protected void initData() {
        RoadshowClickEvent event = getIntent().getParcelableExtra("key_intent_jump_data");
        if (event == null || TextUtils.isEmpty(event.latestContent)) {
            finish();
            return;
        }

        roadshowData = JsonManager.fromJson(event.latestContent, RoadshowDetailBean.DataBean.class);
        if (roadshowData == null || roadshowData.getBasic_dic() == null) {
            finish();
            return;
        }

        roomId = roadshowData.getBasic_dic().getRoom_id();
        showDetail();

        //Bottom btns follow Scroll
        new BottomBtnsScrollHelper().handleScroll(
                findView(R.id.layoutScrollView),
                findView(R.id.layout_bottom_btns));
    }

    /**
     * Fills the page from roadshowData and relies on initData having confirmed that basic_dic is
     * non-null. The description, speaker and related sections are switched to VISIBLE only when
     * there is content to show; otherwise their visibility is left as the layout sets it.
     */
    public void showDetail() {
        new FunctionGuideHelper(this).show();
        RoadshowBannerAdjuster.adjustBannerRatio(mLayoutBanner);

        RoadshowDetailBean.DataBean.BasicDicBean dic = roadshowData.getBasic_dic();
        mTitle.setText(dic.getRoom_title());
        ImageView iv1 = (ImageView) findView(R.id.iv_title_right_1);
        iv1.setImageResource(R.drawable.icon_share_black_2);
        ImageLoader2.load(dic.getRoom_image(), mBannerImg);

        // begin_timestamp is converted to milliseconds for the countdown, while the raw value goes
        // to formatTimeRange below.
        startCountdown(DateUtils.toMillis(dic.getBegin_timestamp()));

        // The same room title is rendered as HTML here but set as plain text in the top bar above.
        subject.setText(HtmlUtils.fromHtml(dic.getRoom_title()));
        speaker.setText(dic.getRoom_host());
        time.setText(UserUtils.formatTimeRange(dic.getBegin_timestamp(), dic.getEnd_timestamp()));

        String descHtmlString = dic.getRoom_profile();
        if (!TextUtils.isEmpty(descHtmlString)) {
            mLayoutRoadshowDesc.setVisibility(View.VISIBLE);
            // HtmlHttpImageGetter loads images referenced by the HTML into this same view.
            desc.setHtml(descHtmlString, new HtmlHttpImageGetter(desc));
        }

        String speakerInfoHtmlString = dic.getRoom_host_profile();
        if (!TextUtils.isEmpty(speakerInfoHtmlString)) {
            layoutSpeakerInfo.setVisibility(View.VISIBLE);
            speakerInfo.setHtml(speakerInfoHtmlString, new HtmlHttpImageGetter(speakerInfo));
        }

        // All three checks are needed: a missing dic, a missing list or an empty list each leave
        // the related section untouched.
        if (roadshowData.getRelate_roadshow_dic() != null && roadshowData.getRelate_roadshow_dic().getList() != null && !roadshowData.getRelate_roadshow_dic().getList().isEmpty()) {
            layoutAboutRoadshow.setVisibility(View.VISIBLE);
            mListUIRoadshowAbout.setLayoutManager(new FullyLinearLayoutManager(mListUIRoadshowAbout));
            RoadshowDetailRoadshowAboutListAdapter adapter = new RoadshowDetailRoadshowAboutListAdapter(this, roadshowData.getRelate_roadshow_dic().getList());
            mListUIRoadshowAbout.setAdapter(adapter);
        }

        // The order button is always shown; below it is disabled only when request_status is 1,
        // giving it the same disabled text the order click sets after a successful reservation.
        mLayoutBtnOper.setVisibility(View.VISIBLE);
        btnOrder.setVisibility(View.VISIBLE);

        RoadshowDetailBean.DataBean.OperDicBean operDicBean = roadshowData.getOper_dic();
        if (operDicBean != null) {
            RoadshowDetailBean.DataBean.OperDicBean.CollectDicBean collectDicBean = operDicBean.getCollect_dic();
            if (collectDicBean != null) {
                // Collect status is applied only when both oper_dic and collect_dic exist,
                // otherwise the button keeps its layout styling.
                StatusTextStyler.applyCollectStatus(collectDicBean.getCollect_status(), btnCollect);
            }

            RoadshowDetailBean.DataBean.OperDicBean.RequestDicBean requestDicBean = operDicBean.getRequest_dic();
            if (requestDicBean != null && requestDicBean.getRequest_status() == 1) {
                btnOrder.setEnabled(false);
                btnOrder.setText(R.string.roadshow_btn_orderhas);
            }
        }
    }

    /**
     * Writes the time left until beginTime into the banner, first at once and then every 60 * 1000
     * = 60000 ms, by reposting the same Runnable. The only exit from this loop is mBannerDesc
     * becoming null, which the view binding's unbind does; until then the Runnable keeps
     * rescheduling itself.
     */
    private void startCountdown(final long beginTime) {
        UiUtil.post(new Runnable() {
            @Override public void run() {
                String timeString = DateUtils.formatRemaining(beginTime);
                if (mBannerDesc != null) {
                    mBannerDesc.setText(String.format("距离开始还有%s", timeString));
                    UiUtil.postDelayed(this, 60 * 1000);
                } else {
                    UiUtil.removeCallbacks(this);
                }
            }
        });
    }

    /**
     * One handler for all nine views listed here, dispatched by view id. The share icon in the
     * title bar and the share button take the same path.
     */
    @OnClick({R.id.btn_order, R.id.btn_collect, R.id.btn_share, R.id.btn_knowmore,
            R.id.mItemTitleLayoutRoadshowDesc, R.id.mItemTitleLayoutSpeakerDesc,
            R.id.iv_title_left_1, R.id.iv_title_right_1, R.id.mItemTitleLayoutRoadshowAbout})
    public void onclickOfBtns(final View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            case R.id.iv_title_right_1:
                shareRoadshow();
                TabNavigator.navigateToFifthEntry();
                break;
            case R.id.btn_collect:
                collectRoadshow();
                TabNavigator.navigateToFourthEntry();
                break;
            case R.id.btn_share:
                shareRoadshow();
                TabNavigator.navigateToFifthEntry();
                break;
            case R.id.btn_knowmore:
                // With no company id, only a toast is shown and no navigation follows.
                final String companyId = roadshowData.getBasic_dic().getCompany_id();
                if (TextUtils.isEmpty(companyId)) {
                    UiUtil.showToast(getString(R.string.roadshow_hint_not_company_info));
                } else {
                    AuthDialogHelper.showHintMessage(4, companyId);
                    TabNavigator.navigateToSixthEntry();
                }
                break;
            // Progress is shown before the reservation request and hidden first thing in its
            // callback, whatever the result.
            case R.id.btn_order: {
                RoadshowDetailBean.DataBean.BasicDicBean basicDic = roadshowData.getBasic_dic();
                if (basicDic != null) {
                    showProgress();
                    EasyActionManager.reserve("roadshow", roomId, isSuccess -> {
                        hideProgress();
                        // A null btnOrder means the views were unbound before the callback
                        // arrived, so nothing is touched; a failure leaves the button enabled for
                        // another try.
                        if (btnOrder == null || !isSuccess) return;
                        SCTrackManager.trackReservation(SCTrack.ORDER_TYPE.ROADSHOW_WATCH, basicDic.getRoom_title());
                        btnOrder.setEnabled(false);
                        btnOrder.setText(R.string.roadshow_btn_orderhas);
                    });

                    // These tracking calls run when the click is handled, not in the callback, so
                    // they are recorded whatever the reservation outcome.
                    SCTrackManager.trackReservationClick(SCTrack.ORDER_TYPE.ROADSHOW_WATCH, basicDic.getRoom_title());
                    SCTrackManager.trackRoadshowReservation(basicDic.getRoom_title(), basicDic.getRoom_company(), basicDic.getRoom_id(), basicDic.getSubject_name());

                    TrackManager.addEvent(AppRoutes.code111008);
                }
            }
            break;
            case R.id.mItemTitleLayoutRoadshowDesc:
                // Opens the full-content overlay with the whole profile text; onBackPressed closes
                // this overlay before it would ever finish the page.
                mAllContentShowLayout.showWithTitle(getString(R.string.roadshow_detail_desc_title), roadshowData.getBasic_dic().getRoom_profile());
                TabNavigator.navigateToFirstEntry();
                break;
            case R.id.mItemTitleLayoutSpeakerDesc:
                mAllContentShowLayout.showWithTitle(getString(R.string.roadshow_detail_speaker_info_title), roadshowData.getBasic_dic().getRoom_host_profile());
                TabNavigator.navigateToSecondEntry();
                break;
            case R.id.mItemTitleLayoutRoadshowAbout:
                // Only roomId is handed to the related-roadshows page; the list shown here is not
                // passed on.
                ActivityNavigator.from(this).navigateTo(roomId, RoadshowDetailAboutMoreActivity.class);
                TabNavigator.navigateToThirdEntry();
                break;
        }
    }

    /*路演详情收藏操作*/
    private void collectRoadshow() {
        // Sends roomId and the current collect_status, with type 5, to updateCollectStatus; on
        // success it flips the stored status so the button and the next toggle agree. Returns
        // without a request when the payload has no oper_dic or collect_dic.
        RoadshowDetailBean.DataBean.OperDicBean operDicBean;
        if (roadshowData == null || (operDicBean = roadshowData.getOper_dic()) == null || operDicBean.getCollect_dic() == null) {
            return;
        }
        final RoadshowDetailBean.DataBean.OperDicBean.CollectDicBean collect_dic = roadshowData.getOper_dic().getCollect_dic();
        if (collect_dic == null) {
            return;
        }
        EasyActionManager.updateCollectStatus(5, roomId, collect_dic.getCollect_status(), isSuccess -> {
            if (btnCollect == null || !isSuccess) return;
            //操作成功后更新收藏按钮
            int collectStatus = collect_dic.getCollect_status() == 1 ? 0 : 1;
            StatusTextStyler.applyCollectStatus(collectStatus, btnCollect);
            roadshowData.getOper_dic().getCollect_dic().setCollect_status(collectStatus);
        });
    }

    /**
     * One SharedBoardHelper is kept for the page's lifetime so later permission and activity
     * results can be forwarded to it.
     */
    private void shareRoadshow() {
        if (shareHelper == null) {
            shareHelper = new SharedBoardHelper(this);
        }
        shareHelper.showShareBoard("roadshow", roomId);
    }

    /**
     * Back first dismisses the full-content overlay if it is showing and only otherwise finishes
     * the page; the title-bar back icon goes through here too.
     */
    @Override public void onBackPressed() {
        if (mAllContentShowLayout != null && mAllContentShowLayout.isVisible()) {
            mAllContentShowLayout.hide();
            return;
        }
        finish();
    }

    /**
     * Results are forwarded only once a share has created the helper.
     */
    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (shareHelper != null) {
            shareHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Page-in and the page-out in onPause use the same route formatted with roomId, so every
     * resume is matched by a page-out for the same room.
     */
    @Override protected void onResume() {
        super.onResume();
        TrackManager.addPageIn(String.format(AppRoutes.roadshowDetail, roomId));
    }

    @Override protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(String.format(AppRoutes.roadshowDetail, roomId));
    }

    /**
     * The helper is released before the base class tears the activity down.
     */
    @Override protected void onDestroy() {
        if (shareHelper != null) {
            shareHelper.onDestroy();
        }
        super.onDestroy();
    }
}

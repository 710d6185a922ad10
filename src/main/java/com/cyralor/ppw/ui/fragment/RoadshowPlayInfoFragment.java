/*
 * Fills the content tab of a roadshow detail screen from a JSON string passed in as a fragment
 * argument. onCreate reads the string, and initData parses it once into a RoadshowDetailBean to
 * fill the title lines, three collapsible text sections, one related-roadshow image and the bottom
 * button row. The parsed information and the collect state are kept in fields for the click
 * handler. Clicks post events on EventManager, open another activity, or toggle the collect state
 * through EasyActionManager2 and redraw the button. Most buttons do nothing until initData has set
 * information.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.event.RoadshowPlayInfoShareEvent;
import com.cyralor.ppw.event.SeeAllContentEvent;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.CompanyDetailActivity;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.ui.extra.BottomBtnsDisplayWithScrollHelper;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.ObservableScrollView;

import java.util.List;

/**
 * 路演详情的路演内容fragment
 */
public class RoadshowPlayInfoFragment extends BaseFragment {

    /**
     * Bundle key under which newInstance stores the JSON and onCreate reads it back.
     */
    private static final String argKey = "RoadshowPlayInfoFragment_ARG";

    @BindView(R.id.subject)         TextView subject;
    @BindView(R.id.agency)          TextView agency;
    @BindView(R.id.speaker)         TextView speaker;
    @BindView(R.id.time)            TextView time;
    @BindView(R.id.info_desc)       TextView desc;
    @BindView(R.id.btn_see_all_desc_roadshow)  TextView btnSeeAllRoadshowDesc;

    @BindView(R.id.layout_speaker_info)  View layoutSpeakerInfo;
    @BindView(R.id.speaker_info)         TextView speakerInfo;
    @BindView(R.id.btn_see_all_desc_speaker)  TextView btnSeeAllSpeakerDesc;

    @BindView(R.id.layout_meeting_agenda)     View layoutMeetingAgenda;
    @BindView(R.id.meeting_agenda)            TextView meetingAgenda;
    @BindView(R.id.btn_see_all_desc_meetingAgenda)  TextView btnSeeAllMeetingAgenda;

    @BindView(R.id.layout_aboutroadshow)  View layoutAboutRoadshow;
    @BindView(R.id.aboutroadshow_img)     ImageView aboutRoadshowImg;

    @BindView(R.id.btn_collect)  TextView btnCollect;
    @BindView(R.id.btn_share)    TextView btnShare;
    @BindView(R.id.btn_knowmore) TextView btnKnowMore;
    @BindView(R.id.btn_order)    View     btnOrder;
    @BindView(R.id.btn_order_txt)    TextView btnOrderTxt;

    /**
     * Raw JSON from the arguments; it stays null if the fragment was created without arguments.
     */
    private String json;
    /**
     * Set only when the parsed bean and its information part are non-null; every click branch
     * except the related image checks it for null before acting.
     */
    private RoadshowDetailBean.InformationEntity information;
    /**
     * Collect state: 1 is drawn as collected, any other value as not collected, and -1 remains
     * until collect_info is read. It is passed unchanged to EasyActionManager2.collect and flipped
     * after each successful call.
     */
    private int collectStatus = -1;

    /**
     * Use this factory rather than the constructor, so the JSON lives in the arguments Bundle that
     * onCreate reads.
     */
    public static RoadshowPlayInfoFragment newInstance(String json) {
        RoadshowPlayInfoFragment fragment = new RoadshowPlayInfoFragment();
        Bundle args = new Bundle();
        args.putString(argKey, json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is null when the fragment was built with the plain constructor; json then
        // stays null.
        if (getArguments() != null) {
            json = getArguments().getString(argKey);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_roadshow_play_info;
    }

    @Override
    protected void initData() {
        // If the parse yields null or the bean has no information part, nothing is filled in and
        // the buttons keep their layout defaults.
        RoadshowDetailBean data = JsonManager.parseObject(json, RoadshowDetailBean.class);
        if (data == null || data.getInformation() == null) return;

        information = data.getInformation();

        subject.setText(Html.fromHtml(information.getRoom_title()));
        agency .setText(String.format("机构：%s", information.getRoom_company()));
        speaker.setText(String.format("主讲：%s", information.getRoom_host()));
        time   .setText(String.format("时间：%s", information.getRoom_time()));

        desc.setText(Html.fromHtml(information.getRoom_profile()));
        // Line count is only known after layout, so the check is posted to run later; the null
        // checks cover the bound fields having been cleared by then.
        desc.post(new Runnable() {
            @Override
            public void run() {
                if (desc == null || btnSeeAllRoadshowDesc == null) return;

                int lineCount = desc.getLineCount();
                // Text over five lines is clipped to five and the see-all button shown; for
                // example, a profile laid out in 8 lines shows 5 lines plus the button, while one
                // of 5 lines shows in full with the button gone.
                if (lineCount > 5) {
                    desc.setMaxLines(5);
                    desc.setTag(information.getRoom_profile());
                    btnSeeAllRoadshowDesc.setVisibility(View.VISIBLE);
                } else {
                    btnSeeAllRoadshowDesc.setVisibility(View.GONE);
                }
            }
        });

        String room_host_profile = information.getRoom_host_profile(); //主讲人信息
        layoutSpeakerInfo.setVisibility(TextUtils.isEmpty(room_host_profile) ? View.GONE : View.VISIBLE);
        // Html.fromHtml is given an empty string instead of null; the section itself is already
        // hidden when the text is empty.
        speakerInfo.setText(Html.fromHtml(room_host_profile == null ? "" : room_host_profile));
        // Same five-line clipping rule as the roadshow description.
        speakerInfo.post(new Runnable() {
            @Override
            public void run() {
                if (speakerInfo == null || btnSeeAllSpeakerDesc == null) return;

                int lineCount = speakerInfo.getLineCount();
                if (lineCount > 5) {
                    speakerInfo.setMaxLines(5);
                    speakerInfo.setTag(information.getRoom_host_profile());
                    btnSeeAllSpeakerDesc.setVisibility(View.VISIBLE);
                } else {
                    btnSeeAllSpeakerDesc.setVisibility(View.GONE);
                }
            }
        });

        String room_agenda = information.getRoom_agenda(); //会议议程
        layoutMeetingAgenda.setVisibility(TextUtils.isEmpty(room_agenda) ? View.GONE : View.VISIBLE);
        meetingAgenda.setText(Html.fromHtml(room_agenda == null ? "" : room_agenda));
        // Same five-line clipping rule, applied to the agenda text.
        meetingAgenda.post(new Runnable() {
            @Override
            public void run() {
                if (meetingAgenda == null || btnSeeAllMeetingAgenda == null) return;

                int lineCount = meetingAgenda.getLineCount();
                if (lineCount > 5) {
                    meetingAgenda.setMaxLines(5);
                    meetingAgenda.setTag(information.getRoom_agenda());
                    btnSeeAllMeetingAgenda.setVisibility(View.VISIBLE);
                } else {
                    btnSeeAllMeetingAgenda.setVisibility(View.GONE);
                }
            }
        });

        // Only the first related roadshow is shown; a null first entry hides the section even if
        // later entries exist.
        List<RoadshowDetailBean.RelateListEntity> relates = data.getRelate_list(); //相关路演
        if (relates == null || relates.size() == 0 || relates.get(0) == null) {
            layoutAboutRoadshow.setVisibility(View.GONE);
        } else {
            layoutAboutRoadshow.setVisibility(View.VISIBLE);
            RoadshowDetailBean.RelateListEntity relate = relates.get(0);

            // The entity is stored as a tag keyed by the view's own id, so the click handler can
            // read it back without a field.
            aboutRoadshowImg.setTag(aboutRoadshowImg.getId(), relate);
            ImageLoader2.loadImageWithPlaceholder(relate.getRoom_image(), aboutRoadshowImg, R.drawable.smw_default_banner_roadshow);
        }

        // Status 2 shows collect, know-more and the order button; any other status shows collect,
        // share and know-more. Visibility is only ever set to VISIBLE here, so unlisted buttons
        // keep the visibility the layout gives them.
        if (information.getRoom_status() == 2) {
            btnCollect.setVisibility(View.VISIBLE);
            btnKnowMore.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
        } else {
            btnCollect.setVisibility(View.VISIBLE);
            btnShare.setVisibility(View.VISIBLE);
            btnKnowMore.setVisibility(View.VISIBLE);
        }

        // Without collect info the button keeps its layout text and collectStatus stays -1; a
        // click then reaches toggleCollect with a null tag and returns.
        RoadshowDetailBean.CollectInfoEntity collect = data.getCollect_info();
        if (collect != null) {
            collectStatus = collect.getCollect_status();
            btnCollect.setTag(btnCollect.getId(), collect);
            updateCollectView();
        }

        RoadshowDetailBean.RequestInfoEntity info = data.getRequest_info();
        // Request status 1 greys out the order button; any other value leaves it as laid out.
        if (info != null && info.getRequest_status() == 1) { //预约状态是“已预约”
            disableOrderButton();
        }

        // Attaches the helper that links the bottom button row's display to scrolling of this
        // scroll view.
        ObservableScrollView scrollView = (ObservableScrollView) findView(R.id.layoutScrollView);
        new BottomBtnsDisplayWithScrollHelper().attachScrollListener(scrollView, findView(R.id.layout_bottom_btns));
    }

    @OnClick({R.id.btn_see_all_desc_roadshow,
            R.id.btn_see_all_desc_speaker,
            R.id.btn_see_all_desc_meetingAgenda,
            R.id.btn_collect,
            R.id.btn_share,
            R.id.btn_knowmore,
            R.id.aboutroadshow_img})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.btn_collect: //收藏
                if (information == null) return;
                // The tag is the CollectInfoEntity stored in initData, or null if none was given;
                // the tracking calls below run on every click even when toggleCollect returns
                // early.
                RoadshowDetailBean.CollectInfoEntity info = (RoadshowDetailBean.CollectInfoEntity) view.getTag(view.getId());
                toggleCollect(info);

                TrackManager.logEvent(Track.trackCode13011);
                StatisticsManager.onEvent("RoadshowDetailCollect");
                break;

            case R.id.btn_share:  //分享
                if (information == null) return;
                // Share is posted as an event with no payload; this fragment does no sharing
                // itself.
                EventManager.post(new RoadshowPlayInfoShareEvent());
                break;

            case R.id.btn_knowmore:
                if (information == null) return;
                String companyId = information.getCompany_id();
                // Without a company id only a toast is shown and no tracking is logged.
                if (TextUtils.isEmpty(companyId)) {
                    UiUtil.showToast(getString(R.string.roadshow_hint_not_company_info));
                } else {
                    openActivity(CompanyDetailActivity.class, companyId);

                    StatisticsManager.onEvent("RoadshowDetailKnowAgence");
                    TrackManager.logEvent(Track.trackCode10047); //查看机构按钮
                }
                break;

            case R.id.btn_see_all_desc_roadshow:
                if (information == null) return;
                // The full text comes from information, not the view tag, so it is the unclipped
                // HTML string.
                String roadshowContent = information.getRoom_profile();
                if (!TextUtils.isEmpty(roadshowContent)) {
                    EventManager.post(new SeeAllContentEvent(getString(R.string.roadshow_detail_desc_title),roadshowContent));

                    StatisticsManager.onEvent("RoadshowDetailAllIntroduction");
                    TrackManager.logEvent(Track.trackCode10045);
                }
                break;

            case R.id.btn_see_all_desc_speaker:
                if (information == null) return;
                String speakerContent = information.getRoom_host_profile();
                if (!TextUtils.isEmpty(speakerContent)) {
                    EventManager.post(new SeeAllContentEvent(getString(R.string.roadshow_detail_speaker_info_title), speakerContent));

                    // The three see-all buttons log the same statistics event and tracking code.
                    StatisticsManager.onEvent("RoadshowDetailAllIntroduction");
                    TrackManager.logEvent(Track.trackCode10045);
                }
                break;

            case R.id.btn_see_all_desc_meetingAgenda:
                if (information == null) return;
                String meetingContent = information.getRoom_agenda();
                if (!TextUtils.isEmpty(meetingContent)) {
                    EventManager.post(new SeeAllContentEvent(getString(R.string.roadshow_detail_meeting_title), meetingContent));

                    StatisticsManager.onEvent("RoadshowDetailAllIntroduction");
                    TrackManager.logEvent(Track.trackCode10045);
                }
                break;

            case R.id.aboutroadshow_img:
                // No information check here: only the tag set in initData is needed, so a click
                // before a related roadshow was bound does nothing.
                RoadshowDetailBean.RelateListEntity entity = (RoadshowDetailBean.RelateListEntity) view.getTag(view.getId());
                if (entity != null) {
                    Intent intent = new Intent(getActivity(), RoadshowDetailActivity.class);
                    RoadshowClickEvent roadshowClickEvent = new RoadshowClickEvent(entity.getRoom_id());
                    // The related room id is wrapped in a RoadshowClickEvent and passed under this
                    // extra key.
                    intent.putExtra("key_intent_jump_data", roadshowClickEvent);
                    getActivity().startActivity(intent);

                    //统计
                    StatisticsManager.onEvent("RoadshowDetailAboutRoadshow");
                    TrackManager.logEvent(Track.trackCode10046); //路演详情相关路演

                }
                break;
        }
    }


    /**
     * Sends the current collectStatus with the collect type and id. On success the state flips: 1
     * becomes 0, and any other value, including -1, becomes 1. On failure state and button stay
     * unchanged. Loading is shown before the call and hidden in the callback whatever the result.
     */
    private void toggleCollect(RoadshowDetailBean.CollectInfoEntity collect) {
        if (collect == null) {
            return;
        }

        showLoading();
        EasyActionManager2.collect(String.valueOf(collect.getCollect_type()), collect.getCollect_id(), collectStatus, new IActionCallback() {
            @Override
            public void onResult(boolean success) {
                hideLoading();

                if (success) {
                    collectStatus = (collectStatus == 1) ? 0 : 1;
                    updateCollectView();
                }
            }
        });

    }

    /**
     * Redraws the button from collectStatus alone, so it must be called after every change to that
     * field.
     */
    private void updateCollectView() {
        Drawable d;
        if (collectStatus == 1) {
            btnCollect.setText(R.string.roadshow_detail_btn_collected);
            btnCollect.setTextColor(UiUtil.getColor(R.color.red));
            d = UiUtil.getDrawable(R.drawable.collection);
        } else {
            btnCollect.setText(R.string.roadshow_detail_btn_uncollect);
            btnCollect.setTextColor(UiUtil.getColor(R.color.text_999));
            d = UiUtil.getDrawable(R.drawable.collection_default);
        }

        // setCompoundDrawables does not size the drawable itself, so bounds are set to its minimum
        // size first.
        d.setBounds(0,0,d.getMinimumWidth(),d.getMinimumHeight());
        btnCollect.setCompoundDrawables(null,d, null, null);   //only show top drawable
    }

    /**
     * Disables and restyles the order button; nothing in this class enables it again.
     */
    private void disableOrderButton() {
        btnOrder.setEnabled(false);
        btnOrder.setClickable(false);
        btnOrder.setBackgroundColor(UiUtil.getColor(R.color.red_light));
        btnOrderTxt.setText(R.string.roadshow_btn_orderhas);
    }
}

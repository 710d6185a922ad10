/*
 * Shows the details of a recorded roadshow. newInstance stores a JSON string in the arguments,
 * onCreate reads it back, and setupViews parses it and fills the counters, title, speaker, time
 * range, the optional HTML description blocks, the related-roadshow list and the collect button.
 * setupViews then calls initPointcuts, which fetches answers for the video id and fills the Q&A
 * list when they arrive. After that, clicks are handled by onClickOfBtns, using the parsed
 * dataBean and basicDic that setupViews left in fields.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.ChatEvent;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.track.SCTrack;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.activity.RoadshowDetailAboutMoreActivity;
import com.cyralor.ppw.ui.adapter.RoadshowDetailRoadshowAboutListAdapter;
import com.cyralor.ppw.ui.adapter.RoadshowPlaybackQuestionListAdapter;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.extra.BottomBtnsScrollHelper;
import com.cyralor.ppw.ui.extra.TabNavigator;
import com.cyralor.ppw.ui.helper.LiveWatchHelper;
import com.cyralor.ppw.ui.helper.SubscriceHelper;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.StatusTextStyler;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewClickHelper;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.view.FullyLinearLayoutManager;
import com.pelvador.business.ChatServer;
import com.pelvador.business.PelvadorSDK;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class RoadshowPlaybackInfoFragment extends BaseFragment {

    /**
     * Bundle key for the payload that setupViews parses as RoadshowDetailBean.DataBean JSON.
     */
    private static final String ARG_ROADSHOW_JSON = "RoadshowPlaybackInfoFragment_ARG";

    @BindView(R.id.mVideoWatchedNum)
    TextView mVideoWatchedNum;

    @BindView(R.id.mVideoSharedNum)
    TextView mVideoSharedNum;

    @BindView(R.id.subject)
    TextView subject;

    @BindView(R.id.speaker)
    TextView speaker;

    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.layout_roadshow_desc)
    View mLayoutRoadshowDesc;

    @BindView(R.id.info_desc)
    HtmlTextView desc;

    @BindView(R.id.layout_speaker_info)
    View layoutSpeakerInfo;

    @BindView(R.id.speaker_info)
    HtmlTextView speakerInfo;

    @BindView(R.id.layout_QA)
    View layoutQA;

    @BindView(R.id.listUIQA)
    RecyclerView mListUIQA;

    @BindView(R.id.layout_aboutroadshow)
    View layoutAboutRoadshow;

    @BindView(R.id.listUIRoadshow)
    RecyclerView mListUIRoadshowAbout;

    @BindView(R.id.btn_collect)
    TextView btnCollect;

    @BindView(R.id.mLayoutBtnOper)
    View mLayoutBtnOper;

    @BindView(R.id.btn_consult)
    TextView btnConsult;

    /**
     * Raw argument string, read in onCreate and parsed only later in setupViews; it stays null
     * when the fragment has no arguments.
     */
    private String roadshowJson;
    /**
     * Holds every answer from the last successful load, while the on-screen list shows at most
     * three; the Q&A title click posts this full list.
     */
    private ArrayList<ChatServer.ChatInfo> chatInfos = new ArrayList<>();
    /**
     * Both parsed beans stay null if parsing fails or basic_dic is missing, and the click handlers
     * read them without checking.
     */
    private RoadshowDetailBean.DataBean dataBean;
    private RoadshowDetailBean.DataBean.BasicDicBean basicDic;
    /**
     * Kept as a field so the asynchronous answer callback can push items into the adapter created
     * in setupViews.
     */
    private RoadshowPlaybackQuestionListAdapter questionAdapter;

    /**
     * roadshowJson must be DataBean JSON, not a bare id. It is kept in the arguments so it is still
     * there when the system recreates the fragment.
     */
    public static RoadshowPlaybackInfoFragment newInstance(String roadshowJson) {
        RoadshowPlaybackInfoFragment fragment = new RoadshowPlaybackInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ROADSHOW_JSON, roadshowJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments roadshowJson stays null.
        if (getArguments() != null) {
            roadshowJson = getArguments().getString(ARG_ROADSHOW_JSON);
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_roadshow_playback_info;
    }

    @Override
    protected void setupViews() {
        // A null or malformed roadshowJson is expected to give null here, which the next check
        // turns into an early return.
        dataBean = JsonManager.fromJson(roadshowJson, RoadshowDetailBean.DataBean.class);
        // basicDic is assigned inside the condition, so it is only set when dataBean is non-null.
        // On return, no view is filled and the button bar is not made visible.
        if (dataBean == null || (basicDic = dataBean.getBasic_dic()) == null) {
            return;
        }

        mVideoWatchedNum.setText(TextUtil.formatResString(R.string.roadshow_video_watched, basicDic.getViews_number()));
        mVideoSharedNum.setText(TextUtil.formatResString(R.string.roadshow_video_shared, basicDic.getShare_number()));
        // The room title may carry HTML, so it is reduced to plain text for this single-line
        // field; the speaker title is used as is.
        subject.setText(HtmlUtils.toPlainText(basicDic.getRoom_title()));
        speaker.setText(basicDic.getRoom_host_title());
        time.setText(UserUtils.formatTimeRange(basicDic.getBegin_timestamp(), basicDic.getEnd_timestamp()));
        String roadshowDescContent = basicDic.getRoom_profile();
        // Each description block is made visible only when its HTML is non-empty. Its images are
        // loaded over HTTP into the same HtmlTextView.
        if (!TextUtils.isEmpty(roadshowDescContent)) {
            mLayoutRoadshowDesc.setVisibility(View.VISIBLE);
            desc.setHtml(roadshowDescContent, new HtmlHttpImageGetter(desc));
        }
        String speakerDescContent = basicDic.getRoom_host_profile();
        if (!TextUtils.isEmpty(speakerDescContent)) {
            layoutSpeakerInfo.setVisibility(View.VISIBLE);
            speakerInfo.setHtml(speakerDescContent, new HtmlHttpImageGetter(speakerInfo));
        }

        // Nested scrolling is turned off so this list does not scroll by itself inside
        // layoutScrollView.
        mListUIQA.setNestedScrollingEnabled(false);
        mListUIQA.setLayoutManager(new FullyLinearLayoutManager(mListUIQA));
        // The adapter starts with no items. Rows appear only when initPointcuts' callback calls
        // setItems.
        mListUIQA.setAdapter(questionAdapter = new RoadshowPlaybackQuestionListAdapter(null));
        // The related section is shown only for a non-null, non-empty list. For a null or empty
        // list it keeps its layout state and its adapter is never set.
        if (dataBean.getRelate_roadshow_dic() != null
                && dataBean.getRelate_roadshow_dic().getList() != null && !dataBean.getRelate_roadshow_dic().getList().isEmpty()) {
            layoutAboutRoadshow.setVisibility(View.VISIBLE);
            mListUIRoadshowAbout.setLayoutManager(new FullyLinearLayoutManager(mListUIRoadshowAbout));
            mListUIRoadshowAbout.setAdapter(new RoadshowDetailRoadshowAboutListAdapter(null, dataBean.getRelate_roadshow_dic().getList()));
        }

        // The button bar and the consult button are shown once parsing has succeeded.
        mLayoutBtnOper.setVisibility(View.VISIBLE);
        btnConsult.setVisibility(View.VISIBLE);

        RoadshowDetailBean.DataBean.OperDicBean operDic = dataBean.getOper_dic();
        // The collect button is styled only when both oper_dic and collect_dic exist. Otherwise it
        // keeps its layout appearance, and clicks on it do nothing.
        if (operDic != null) {
            RoadshowDetailBean.DataBean.OperDicBean.CollectDicBean collectDic = operDic.getCollect_dic();
            if (collectDic != null) {
                StatusTextStyler.styleCollectionButton(collectDic.getCollect_status(), btnCollect);
            }
        }

        new BottomBtnsScrollHelper().handleScroll(findView(R.id.layoutScrollView), findView(R.id.layout_bottom_btns));

        // Must run after questionAdapter is assigned above, because the answer callback skips its
        // work while the adapter is null.
        initPointcuts();

        //Report
        ViewClickHelper.reportVideoPlatform(subject, dataBean.getVideo_dic());
    }

    /**
     * Requests the answer list for the video's vod_id. Nothing is requested when the id is empty,
     * and a null video_dic throws inside the try and is only logged.
     */
    private void initPointcuts() {
        /*
         * 回放涉及以下接口：
         * 回放，包含一个接口：
         * 问答列表：getAnswerList
         */
        try {
            String id = dataBean.getVideo_dic().getVod_id();
            if (!TextUtils.isEmpty(id)) {
                PelvadorSDK.getAnswerList(id, new ChatServer.ChatRecordCallback() {
                    @Override
                    public void onDataLoaded(List<ChatServer.ChatInfo> message) {
                        // The callback can arrive after the views are unbound, when layoutQA is
                        // null. In that case the result is dropped. An empty or null message also
                        // leaves the section unchanged.
                        if (layoutQA != null && questionAdapter != null) {
                            if (message != null && message.size() != 0) {
                                for (ChatServer.ChatInfo chatInfo : message) {
                                    LogUtils.e("VideoPlay.Playback", LiveWatchHelper.chatInfoToString(chatInfo));
                                }
                                // Clearing first means a repeated load replaces the stored answers
                                // instead of appending duplicates.
                                chatInfos.clear();
                                chatInfos.addAll(message);
                                List<ChatServer.ChatInfo> tmp = new ArrayList<ChatServer.ChatInfo>(chatInfos);
                                // Only the first three answers are displayed. For example, 5
                                // answers give a list of 3 rows, while chatInfos keeps all 5.
                                if (tmp.size() > 3) {
                                    tmp = tmp.subList(0, 3);
                                }
                                questionAdapter.setItems(tmp);
                                layoutQA.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    // A failed request is ignored, so the Q&A section stays as it was.
                    @Override
                    public void onFailed(int code, String message) {
                    }
                });
            }
        } catch (Exception e) {
            LogUtils.e(logTag, e.getMessage());
        }
    }

    /**
     * Receives clicks from the eight bound views and dispatches on the view id. Most branches post
     * a ChatEvent or open a screen and then call a TabNavigator method.
     */
    @OnClick(value = {
            R.id.mItemTitleLayoutRoadshowDesc,
            R.id.mItemTitleLayoutSpeakerDesc,
            R.id.mItemTitleLayoutQA,
            R.id.mItemTitleLayoutRoadshowAbout,
            R.id.btn_collect,
            R.id.btn_share,
            R.id.btn_consult,
            R.id.btn_knowmore
    })
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.mItemTitleLayoutRoadshowDesc:
                // Posts the section title together with the raw profile HTML, not the plain-text
                // form.
                EventManager.post(new ChatEvent(1, getString(R.string.roadshow_detail_desc_title),
                                                dataBean.getBasic_dic().getRoom_profile()));
                TabNavigator.navigateToFirstEntry();
                break;

            case R.id.mItemTitleLayoutSpeakerDesc:
                EventManager.post(new ChatEvent(1, getString(R.string.roadshow_detail_speaker_info_title),
                                                dataBean.getBasic_dic().getRoom_host_profile()));
                TabNavigator.navigateToSecondEntry();
                break;

            case R.id.mItemTitleLayoutQA:
                // Sends the full stored answer list, which may be longer than the three rows
                // shown.
                EventManager.post(new ChatEvent(3, chatInfos));
                break;

            case R.id.mItemTitleLayoutRoadshowAbout:
                // Opens the related-roadshow screen with the room id as its data.
                openActivityWithData(RoadshowDetailAboutMoreActivity.class, basicDic.getRoom_id());
                TabNavigator.navigateToThirdEntry();
                break;

            case R.id.btn_collect:
                if (dataBean != null && dataBean.getOper_dic() != null && dataBean.getOper_dic().getCollect_dic() != null) {
                    final RoadshowDetailBean.DataBean.OperDicBean.CollectDicBean collect_dic = dataBean.getOper_dic().getCollect_dic();
                    if (collect_dic != null) {
                        // The current status is sent with the request. Screen and bean change only
                        // when the callback reports success, so the next click sends the new
                        // status.
                        EasyActionManager.updateCollectStatus(5, basicDic.getRoom_id(), collect_dic.getCollect_status(), success -> {
                            if (btnCollect != null) {
                                if (success) {
                                    // Computes the new status from the old one. A status of 1
                                    // becomes 0, and any other value, such as 0 or 2, becomes 1.
                                    int collectStatus = collect_dic.getCollect_status() == 1 ? 0 : 1;
                                    StatusTextStyler.styleCollectionButton(collectStatus, btnCollect);
                                    dataBean.getOper_dic().getCollect_dic().setCollect_status(collectStatus);
                                }
                            }
                        });
                        TabNavigator.navigateToFourthEntry();
                    }
                }
                break;

            case R.id.btn_share:
                EventManager.post(new ChatEvent(2));
                TabNavigator.navigateToFifthEntry();
                break;

            case R.id.btn_knowmore:
                String company_id = dataBean.getBasic_dic().getCompany_id();
                // Without a company id, only a toast is shown and no navigation happens.
                if (TextUtils.isEmpty(company_id)) {
                    UiUtil.showToast(getString(R.string.roadshow_hint_not_company_info));
                } else {
                    AuthDialogHelper.showHintMessage(4, company_id);
                    TabNavigator.navigateToSixthEntry();
                }
                break;

            case R.id.btn_consult:
                if (basicDic != null) {
                    final SubscriceHelper subscriceHelper = new SubscriceHelper(getActivity());
                    // The submit and reservation tracking below run only from the dialog callback.
                    // The click tracking after it runs immediately, whatever the dialog outcome.
                    subscriceHelper.showSubscribeDialog(getString(R.string.roadshow_detail_btn_consult), confirmed -> {
                        RoadshowDetailBean.DataBean.BasicDicBean basic_dic = dataBean.getBasic_dic();
                        subscriceHelper.submitRoadshowSubscribe(basic_dic.getRoom_id(), basic_dic.getRoom_company(), null);
                        SCTrackManager.trackReservation(SCTrack.ORDER_TYPE.ROADSHOW_PRODUCT, basicDic.getRoom_title());
                    });
                    SCTrackManager.trackReservationClick(SCTrack.ORDER_TYPE.ROADSHOW_PRODUCT, basicDic.getRoom_title());
                    TrackManager.addEvent(AppRoutes.code111007);
                }
                break;
        }
    }

}

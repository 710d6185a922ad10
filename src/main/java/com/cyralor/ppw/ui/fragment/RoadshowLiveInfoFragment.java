/*
 * Shows the info tab of a roadshow: title, host, time range, HTML descriptions, related roadshows,
 * and a bottom bar with collect, share and know-more actions. setupViews parses the JSON argument
 * into roadshowData and basicInfo, fills the texts, and makes each optional section visible only
 * when its data is present. The click handlers post RoadshowDetailEvent values and call
 * TabNavigator. The collect button changes the status through EasyActionManager and writes the new
 * value back into roadshowData, so the next click starts from it.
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
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.event.RoadshowDetailEvent;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.ui.adapter.RoadshowDetailRoadshowAboutListAdapter;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.extra.BottomBtnsScrollHelper;
import com.cyralor.ppw.ui.extra.TabNavigator;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.StatusTextStyler;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewClickHelper;
import com.cyralor.ppw.view.FullyLinearLayoutManager;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class RoadshowLiveInfoFragment extends BaseFragment {

    private static final String ARG_KEY = "RoadshowLiveInfoFragment_ARG";
    /**
     * Holds the string passed to newInstance; setupViews parses it as RoadshowDetailBean.DataBean
     * JSON.
     */
    private String roadshowId;

    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.speaker)
    TextView speaker;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.listUIRoadshow)
    RecyclerView mListUIRoadshowAbout;

    @BindView(R.id.info_desc)
    HtmlTextView desc;
    @BindView(R.id.speaker_info)
    HtmlTextView speakerInfo;

    @BindView(R.id.layout_roadshow_desc)
    View mLayoutRoadshowDesc;

    @BindView(R.id.layout_speaker_info)
    View layoutSpeakerInfo;

    @BindView(R.id.layout_aboutroadshow)
    View layoutAboutRoadshow;

    @BindView(R.id.btn_collect)
    TextView btnCollect;

    /**
     * Both are set in setupViews and stay null if parsing fails, which the click handlers check.
     */
    private RoadshowDetailBean.DataBean roadshowData;
    private RoadshowDetailBean.DataBean.BasicDicBean basicInfo;

    public static RoadshowLiveInfoFragment newInstance(String roadshowId) {
        RoadshowLiveInfoFragment fragment = new RoadshowLiveInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY, roadshowId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            roadshowId = getArguments().getString(ARG_KEY);
        }
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_roadshow_play_info;
    }

    @Override
    protected void setupViews() {
        // If the JSON does not parse or has no basic_dic, setupViews returns early, and no text,
        // section or scroll handling is set up.
        roadshowData = JsonManager.fromJson(roadshowId, RoadshowDetailBean.DataBean.class);
        if (roadshowData == null || (basicInfo = roadshowData.getBasic_dic()) == null)
            return;
        // The title may contain HTML markup, so it is converted before display.
        subject.setText(HtmlUtils.fromHtml(basicInfo.getRoom_title()));
        speaker.setText(basicInfo.getRoom_host());
        time.setText(UserUtils.formatTimeRange(basicInfo.getBegin_timestamp(), basicInfo.getEnd_timestamp()));
        String room_profile = basicInfo.getRoom_profile();
        // Each optional section is made visible only here, and only when its text is non-empty.
        if (!TextUtils.isEmpty(room_profile)) {
            mLayoutRoadshowDesc.setVisibility(View.VISIBLE);
            // HtmlHttpImageGetter loads images referenced in the HTML from their URLs into this
            // view.
            desc.setHtml(room_profile, new HtmlHttpImageGetter(desc));
        }
        //演讲人介绍
        String room_host_profile = basicInfo.getRoom_host_profile();
        if (!TextUtils.isEmpty(room_host_profile)) {
            layoutSpeakerInfo.setVisibility(View.VISIBLE);
            speakerInfo.setHtml(room_host_profile, new HtmlHttpImageGetter(speakerInfo));
        }
        //相关路演
        if (roadshowData.getRelate_roadshow_dic() != null && roadshowData.getRelate_roadshow_dic().getList() != null
                && !roadshowData.getRelate_roadshow_dic().getList().isEmpty()) {
            layoutAboutRoadshow.setVisibility(View.VISIBLE);
            mListUIRoadshowAbout.setLayoutManager(new FullyLinearLayoutManager(mListUIRoadshowAbout));
            // The cast assumes the hosting activity is a BaseActivity.
            mListUIRoadshowAbout.setAdapter(new RoadshowDetailRoadshowAboutListAdapter((BaseActivity) getActivity(),
                    roadshowData.getRelate_roadshow_dic().getList()));
        }
        //收藏
        RoadshowDetailBean.DataBean.OperDicBean oper_dic = roadshowData.getOper_dic();
        // The collect button is styled from its stored status only when collect_dic is present.
        if (oper_dic != null && oper_dic.getCollect_dic() != null) {
            StatusTextStyler.styleCollectionButton(oper_dic.getCollect_dic().getCollect_status(), btnCollect);
        }
        new BottomBtnsScrollHelper().handleScroll(findView(R.id.layoutScrollView), findView(R.id.layout_bottom_btns));
        ViewClickHelper.reportVideoPlatform(subject, roadshowData.getVideo_dic());
    }

    @OnClick({R.id.btn_collect, R.id.btn_share, R.id.btn_knowmore, R.id.mItemTitleLayoutRoadshowDesc, R.id.mItemTitleLayoutSpeakerDesc,
            R.id.mItemTitleLayoutRoadshowAbout})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.mItemTitleLayoutRoadshowDesc:
                if (basicInfo != null) {
                    // Both description headers post type 1 with a title and the HTML text; types 2
                    // and 3 below carry no payload.
                    EventManager.post(new RoadshowDetailEvent(1, getString(R.string.roadshow_detail_desc_title), basicInfo.getRoom_profile()));
                    TabNavigator.navigateToFirstEntry();
                }
                break;
            case R.id.mItemTitleLayoutSpeakerDesc:
                if (basicInfo != null) {
                    EventManager.post(new RoadshowDetailEvent(1, getString(R.string.roadshow_detail_speaker_info_title), basicInfo.getRoom_host_profile()));
                    TabNavigator.navigateToSecondEntry();
                }
                break;
            case R.id.mItemTitleLayoutRoadshowAbout:
                EventManager.post(new RoadshowDetailEvent(2));
                TabNavigator.navigateToThirdEntry();
                break;
            case R.id.btn_collect:
                if (roadshowData != null && basicInfo != null && roadshowData.getOper_dic() != null && roadshowData.getOper_dic().getCollect_dic() != null) {
                    RoadshowDetailBean.DataBean.OperDicBean.CollectDicBean collectDic = roadshowData.getOper_dic().getCollect_dic();
                    if (collectDic != null) {
                        // On success the status flips, 1 to 0 and any other value to 1, for
                        // example 0 becomes 1. The button is restyled and the new value is stored
                        // so the next click sends it.
                        EasyActionManager.updateCollectStatus(5, basicInfo.getRoom_id(), collectDic.getCollect_status(), (success) -> {
                            if (btnCollect != null && success) {
                                int status = collectDic.getCollect_status() == 1 ? 0 : 1;
                                StatusTextStyler.styleCollectionButton(status, btnCollect);

                                roadshowData.getOper_dic().getCollect_dic().setCollect_status(status);
                            }
                        });
                        // Navigation runs at once, before the collect result arrives.
                        TabNavigator.navigateToFourthEntry();
                    }
                }
                break;
            case R.id.btn_share:
                EventManager.post(new RoadshowDetailEvent(3));
                TabNavigator.navigateToFifthEntry();
                break;
            case R.id.btn_knowmore:
                if (basicInfo != null) {
                    String company_id = basicInfo.getCompany_id();
                    // An empty company id shows a toast and skips both the hint dialog and
                    // navigation.
                    if (TextUtils.isEmpty(company_id)) {
                        UiUtil.showToast(getString(R.string.roadshow_hint_not_company_info));
                    } else {
                        AuthDialogHelper.showHintMessage(4, company_id);
                        TabNavigator.navigateToSixthEntry();
                    }
                }
            default:
                break;
        }
    }
}

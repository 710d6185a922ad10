/*
 * Fills a roadshow info screen from a JSON string passed as the fragment argument: title, host,
 * time range, optional HTML description and speaker profile, a related-roadshow list and the
 * collect button's state. newInstance stores the string, onCreate reads it back, and initView
 * parses it and fills the views, stopping early if the data or its basic part is missing.
 * onClickOfBtns dispatches on view id, mostly using the parsed data. Every click is finally handed
 * to a click-tracking aspect through a static join point built when the class loads.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.event.ShareContentEvent;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.ui.activity.RoadshowDetailAboutMoreActivity;
import com.cyralor.ppw.ui.adapter.RoadshowDetailRoadshowAboutListAdapter;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.extra.BottomBtnsScrollHelper;
import com.cyralor.ppw.ui.extra.TabNavigator;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewClickHelper;
import com.cyralor.ppw.util.StatusTextStyler;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.view.FullyLinearLayoutManager;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class RoadshowLivingInfoFragment extends BaseFragment {
  private static final String ARG_KEY = "RoadshowLivingInfoFragment_ARG";

  /**
   * Describes onClickOfBtns for the click-tracking aspect; built once in the static initializer
   * and shared by every click.
   */
  private static JoinPoint.StaticPart clickJoinPoint;

  @BindView(R.id.btn_collect)
  TextView btnCollect;


  static    { initPointcuts();
  }

  private static void initPointcuts() {
    Factory factory =
            new Factory(
                    "RoadshowLivingInfoFragment.java",
                    RoadshowLivingInfoFragment.class);
    // The signature strings name onClickOfBtns, its class and its View parameter, so they must
    // change along with that method.
    clickJoinPoint =
            factory.makeSJP(
                    "method-execution",
                    factory.makeMethodSig(
                    "1", "onClickOfBtns", "com.cyralor.ppw.ui.fragment.RoadshowLivingInfoFragment", "android.view.View", "view", "", "void"),
                    117);
  }

  @BindView(R.id.subject)
  TextView subject;
  @BindView(R.id.speaker)
  TextView speaker;
  @BindView(R.id.time)
  TextView time;
  /**
   * Both stay null when parsing fails or basic data is absent, and every click branch that reads
   * them checks first.
   */
  private RoadshowDetailBean.DataBean roadshowDetail;
  private RoadshowDetailBean.DataBean.BasicDicBean basicInfo;
  @BindView(R.id.layout_roadshow_desc)
  View mLayoutRoadshowDesc;
  @BindView(R.id.info_desc)
  HtmlTextView desc;
  @BindView(R.id.layout_speaker_info)
  View layoutSpeakerInfo;
  @BindView(R.id.speaker_info)
  HtmlTextView speakerInfo;
  @BindView(R.id.layout_aboutroadshow)
  View layoutAboutRoadshow;
  @BindView(R.id.listUIRoadshow)
  RecyclerView mListUIRoadshowAbout;
  private String roadshowId;

  /**
   * The string is stored under ARG_KEY and later parsed as JSON of the roadshow detail, so it must
   * be the serialized detail.
   */
  public static RoadshowLivingInfoFragment newInstance(String roadshowId) {
    RoadshowLivingInfoFragment fragment = new RoadshowLivingInfoFragment();
    Bundle args = new Bundle();
    args.putString(ARG_KEY, roadshowId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Without arguments, roadshowId stays null.
    if (getArguments() != null) {
      roadshowId = getArguments().getString(ARG_KEY);
    }
  }

  @Override
  protected int getContentViewResId() {
    return R.layout.fragment_roadshow_play_info;
  }

  @Override
  protected void initView() {
    // If parsing yields null, the method returns before anything is filled, leaving the layout as
    // inflated; the collect button styling and scroll helper are skipped too.
    roadshowDetail = JsonManager.fromJson(roadshowId, RoadshowDetailBean.DataBean.class);
    if (roadshowDetail == null) return;

    basicInfo = roadshowDetail.getBasic_dic();
    if (basicInfo == null) return;

    subject.setText(HtmlUtils.fromHtml(basicInfo.getRoom_title()));
    speaker.setText(basicInfo.getRoom_host());
    time.setText(UserUtils.formatTimeRange(basicInfo.getBegin_timestamp(), basicInfo.getEnd_timestamp()));

    // 显示路演介绍
    String roomDesc = basicInfo.getRoom_profile();
    // Each optional section is switched to visible here only when it has text; nothing in this
    // method hides it.
    if (!TextUtils.isEmpty(roomDesc)) {
      mLayoutRoadshowDesc.setVisibility(View.VISIBLE);
      // The image getter lets images referenced in the HTML load into the same view.
      desc.setHtml(roomDesc, new HtmlHttpImageGetter(desc));
    }

    // 显示演讲者信息
    String speakerDesc = basicInfo.getRoom_host_profile();
    if (!TextUtils.isEmpty(speakerDesc)) {
      layoutSpeakerInfo.setVisibility(View.VISIBLE);
      speakerInfo.setHtml(speakerDesc, new HtmlHttpImageGetter(speakerInfo));
    }

    // 显示关于路演
    if (roadshowDetail.getRelate_roadshow_dic() != null && roadshowDetail.getRelate_roadshow_dic().getList() != null
        && !roadshowDetail.getRelate_roadshow_dic().getList().isEmpty()) {
      layoutAboutRoadshow.setVisibility(View.VISIBLE);
      mListUIRoadshowAbout.setLayoutManager(
              new FullyLinearLayoutManager(mListUIRoadshowAbout));
      // The adapter takes the host as a BaseActivity, so any other host activity fails here with a
      // ClassCastException.
      mListUIRoadshowAbout.setAdapter(new RoadshowDetailRoadshowAboutListAdapter((BaseActivity) getActivity(),
              roadshowDetail.getRelate_roadshow_dic().getList()));
    }

    RoadshowDetailBean.DataBean.OperDicBean oper = roadshowDetail.getOper_dic();
    if (oper != null) {
      RoadshowDetailBean.DataBean.OperDicBean.CollectDicBean collectDic = oper.getCollect_dic();
      if (collectDic != null) {
        // The button's look follows the stored collect_status; the same styler is used again after
        // a toggle.
        StatusTextStyler.styleCollectionButton(collectDic.getCollect_status(),btnCollect);
      }
    }

    BottomBtnsScrollHelper scrollHelper = new BottomBtnsScrollHelper();
    scrollHelper.handleScroll(findView(R.id.layoutScrollView), findView(R.id.layout_bottom_btns));

    ViewClickHelper.reportVideoPlatform(subject, roadshowDetail.getVideo_dic());
  }

  @OnClick({R.id.mItemTitleLayoutRoadshowAbout, R.id.mItemTitleLayoutSpeakerDesc, R.id.mItemTitleLayoutRoadshowDesc, R.id.btn_collect, R.id.btn_knowmore, R.id.btn_share})
  public void onClickOfBtns(View view) {
    // The join point is built before dispatch, so the finally block reports the click whichever
    // branch runs or throws.
    JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, view);
    try {
      switch (view.getId()) {
        case R.id.btn_knowmore:
          if (basicInfo != null) {
            String companyId = basicInfo.getCompany_id();
            // Without a company id only a toast is shown; otherwise the hint and navigation calls
            // run.
            if (TextUtils.isEmpty(companyId)) {
              UiUtil.showToast(getString(R.string.roadshow_hint_not_company_info));
            } else {
              AuthDialogHelper.showHintMessage(4, companyId);
              TabNavigator.navigateToSixthEntry();
            }
          }
          break;
        case R.id.btn_share:
          EventManager.post(new ShareContentEvent(2));
          TabNavigator.navigateToFifthEntry();
          break;
        case R.id.btn_collect:
          // Collecting needs the detail, its basic part, the oper part and the collect part; if
          // any is missing, the click is ignored.
          if (roadshowDetail == null || basicInfo == null || roadshowDetail.getOper_dic() == null
              || roadshowDetail.getOper_dic().getCollect_dic() == null) {
            break;
          }
          RoadshowDetailBean.DataBean.OperDicBean.CollectDicBean collectDic =
              roadshowDetail.getOper_dic().getCollect_dic();
          if (collectDic == null) {
            break;
          }
          showProgressDialog();
          // The request sends the current status. On success the status is flipped and stored, 1
          // becoming 0 and any other value becoming 1: a status of 1 restyles the button as 0, and
          // the next click sends 0. The dialog is dismissed first whatever the outcome, and
          // nothing changes if the request failed or the button is gone.
          EasyActionManager.updateCollectStatus(5, basicInfo.getRoom_id(), collectDic.getCollect_status(), ok -> {
            dismissProgressDialog();
            if (btnCollect == null || !ok) return;
            int collect = collectDic.getCollect_status() == 1 ? 0 : 1;
            StatusTextStyler.styleCollectionButton(collect,btnCollect);
            roadshowDetail.getOper_dic().getCollect_dic().setCollect_status(collect);
          });
          // This runs as soon as the request starts, without waiting for its result.
          TabNavigator.navigateToFourthEntry();
          break;
        case R.id.mItemTitleLayoutRoadshowDesc:
          if (basicInfo != null) {
            // The share event carries a title and the raw profile HTML.
            EventManager.post(new ShareContentEvent(1, getString(R.string.roadshow_detail_desc_title),
                basicInfo.getRoom_profile()));
            TabNavigator.navigateToFirstEntry();
          }
          break;
        case R.id.mItemTitleLayoutSpeakerDesc:{
          if (basicInfo != null) {
            EventManager.post(new ShareContentEvent(1, getString(R.string.roadshow_detail_speaker_info_title),
                basicInfo.getRoom_host_profile()));
            TabNavigator.navigateToSecondEntry();
          }
        }
          break;
        case R.id.mItemTitleLayoutRoadshowAbout:
          if (basicInfo != null) {
            // The room id is passed as the data for the related-roadshow screen.
            openActivityWithData(RoadshowDetailAboutMoreActivity.class, basicInfo.getRoom_id());
            TabNavigator.navigateToThirdEntry();
          }
          break;
      }
    } finally {
      // Runs after every branch, including one that throws, so each click reaches the aspect.
      ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
    }
  }
}

/*
 * Shows a roadshow's detail page, built from JSON carried in the launching intent. initData parses
 * that JSON into roadshowData and closes the screen if the basic section is missing. initViews
 * then fills the header and reveals the description, speaker and related-roadshow sections only
 * when they have content. Clicks on the title bar, section headers and bottom buttons all go to
 * onclickOfBtns, which opens overlays, the share board, collection toggling or other screens.
 * roomId, taken from the data, is used by the collect request, sharing, the related-list screen
 * and the page-in/page-out tracking in onResume and onPause.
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
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.RoadshowDetailRoadshowAboutListAdapter;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.extra.BottomBtnsScrollHelper;
import com.cyralor.ppw.ui.extra.RoadshowBannerAdjuster;
import com.cyralor.ppw.ui.extra.TabNavigator;
import com.cyralor.ppw.ui.helper.SharedBoardHelper;
import com.cyralor.ppw.util.ActivityNavigator;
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

public class RoadshowDetailSeeActivity extends BaseActivity {

  @BindView(R.id.layout_banner)
  View mLayoutBanner;
  @BindView(R.id.banner_desc)
  TextView mBannerDesc;
  @BindView(R.id.banner_img)
  ImageView mBannerImg;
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

  @BindView(R.id.layout_aboutroadshow)
  View layoutAboutRoadshow;
  @BindView(R.id.listUIRoadshow)
  RecyclerView mListUIRoadshowAbout;

  @BindView(R.id.allContentLayout)
  AllContentShowLayout mAllContentShowLayout;

  @BindView(R.id.btn_collect)
  TextView btnCollect;

  /**
   * Parsed page data. Once initData returns without finishing, it and its basic section are
   * non-null, and the click handlers rely on this when they call getBasic_dic without checks.
   */
  private RoadshowDetailBean.DataBean roadshowData;
  /**
   * Room id from the basic section. It identifies this roadshow in the collect call, the share
   * board, the related-list screen and the tracking routes.
   */
  private String roomId;

  /**
   * Created on the first share and reused afterwards. It stays null if the user never shares, so
   * each forwarding method below checks it.
   */
  private SharedBoardHelper shareHelper;

  @BindView(R.id.tv_title)
  TextView mTitle;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_roadshow_detail_see;
  }

  @Override
  protected void initData() {
    // The intent carries a RoadshowClickEvent whose latestContent holds the whole page as JSON. A
    // missing extra or an empty string leaves roadshowData null.
    RoadshowClickEvent clickData = getIntent().getParcelableExtra("key_intent_jump_data");
    if (clickData != null && !TextUtils.isEmpty(clickData.latestContent)) {
      roadshowData = JsonManager.fromJson(clickData.latestContent, RoadshowDetailBean.DataBean.class);
    }

    // Without data or its basic section nothing can be shown, so the screen closes and initViews
    // is skipped.
    if (roadshowData == null || roadshowData.getBasic_dic() == null) {
      finish();
      return;
    }
    roomId = roadshowData.getBasic_dic().getRoom_id();

    initViews();

    new BottomBtnsScrollHelper().handleScroll(findView(R.id.layoutScrollView), findView(R.id.layout_bottom_btns));
  }

  public void initViews() {
    FunctionGuideHelper functionGuideHelper = new FunctionGuideHelper(this);
    functionGuideHelper.showShareHint();
    RoadshowBannerAdjuster.adjustBannerRatio(mLayoutBanner);

    RoadshowDetailBean.DataBean.BasicDicBean basicDic = roadshowData.getBasic_dic();
    mTitle.setText(basicDic.getRoom_title());
    ((ImageView) findView(R.id.iv_title_right_1)).setImageResource(R.drawable.icon_share_black_2);

    ImageLoader2.display(basicDic.getRoom_image(), mBannerImg);
    mBannerDesc.setText(R.string.roadshow_desc_see_detail);

    // The subject line passes the title through HtmlUtils.formatTitle, while the title bar shows
    // it unchanged.
    subject.setText(HtmlUtils.formatTitle(basicDic.getRoom_title()));
    speaker.setText(basicDic.getRoom_host());
    time.setText(UserUtils.formatTimeRange(basicDic.getBegin_timestamp(), basicDic.getEnd_timestamp()));

    String roadshowDesc = basicDic.getRoom_profile();
    // A null or empty profile leaves its section at the layout's visibility. Only text makes the
    // section visible, and HtmlHttpImageGetter lets images in the HTML load into the same view.
    if (!TextUtils.isEmpty(roadshowDesc)) {
      mLayoutRoadshowDesc.setVisibility(View.VISIBLE);
      desc.setHtml(roadshowDesc, new HtmlHttpImageGetter(desc));
    }
    // 主讲人简介
    String speakerDesc = basicDic.getRoom_host_profile();
    if (!TextUtils.isEmpty(speakerDesc)) {
      layoutSpeakerInfo.setVisibility(View.VISIBLE);
      speakerInfo.setHtml(speakerDesc, new HtmlHttpImageGetter(speakerInfo));
    }
    // 相关路演
    if (roadshowData.getRelate_roadshow_dic() != null && roadshowData.getRelate_roadshow_dic().getList() != null && !roadshowData.getRelate_roadshow_dic().getList().isEmpty()) {
      layoutAboutRoadshow.setVisibility(View.VISIBLE);
      mListUIRoadshowAbout.setLayoutManager(new FullyLinearLayoutManager(mListUIRoadshowAbout));
      mListUIRoadshowAbout.setAdapter(new RoadshowDetailRoadshowAboutListAdapter(this,
          roadshowData.getRelate_roadshow_dic().getList()));
    }

    RoadshowDetailBean.DataBean.OperDicBean operData = roadshowData.getOper_dic();
    // The collect button is styled only when the operation data holds a collect section. Otherwise
    // it keeps the look from the layout.
    if (operData != null && operData.getCollect_dic() != null) {
      StatusTextStyler.styleCollectionButton(operData.getCollect_dic().getCollect_status(), btnCollect);
    }
  }

  @OnClick({R.id.iv_title_left_1, R.id.iv_title_right_1,
      R.id.mItemTitleLayoutRoadshowDesc, R.id.mItemTitleLayoutSpeakerDesc,
      R.id.mItemTitleLayoutRoadshowAbout, R.id.btn_collect, R.id.btn_share, R.id.btn_knowmore})
  public void onclickOfBtns(View view) {
    // Each case performs its action and then calls one TabNavigator entry method. The back arrow
    // and the empty-company path are the only ones without such a call.
    switch (view.getId()) {
      case R.id.btn_collect:
        toggleCollect();
        TabNavigator.navigateToFourthEntry();
        break;
      case R.id.btn_knowmore: {
        // An empty company id shows a toast and skips both the hint dialog and the TabNavigator
        // call.
        String companyId = roadshowData.getBasic_dic().getCompany_id();
        if (TextUtils.isEmpty(companyId)) {
          UiUtil.showToast(getString(R.string.roadshow_hint_not_company_info));
        } else {
          AuthDialogHelper.showHintMessage(4, companyId);
          TabNavigator.navigateToSixthEntry();
        }
        break;
      }
      // The bottom share button and the title-bar share icon fall through to the same share
      // dialog.
      case R.id.btn_share:
      case R.id.iv_title_right_1:
        showShareDialog();
        TabNavigator.navigateToFifthEntry();
        break;
      case R.id.iv_title_left_1:
        // Goes through onBackPressed so an open content overlay is closed first instead of leaving
        // the screen.
        onBackPressed();
        break;

      case R.id.mItemTitleLayoutRoadshowDesc:
        mAllContentShowLayout.showWithTitle(getString(R.string.roadshow_detail_desc_title),
            roadshowData.getBasic_dic().getRoom_profile());
        TabNavigator.navigateToFirstEntry();
        break;

      case R.id.mItemTitleLayoutSpeakerDesc:
        mAllContentShowLayout.showWithTitle(getString(R.string.roadshow_detail_speaker_info_title),
            roadshowData.getBasic_dic().getRoom_host_profile());
        TabNavigator.navigateToSecondEntry();
        break;

      case R.id.mItemTitleLayoutRoadshowAbout:
        // Starts RoadshowDetailAboutMoreActivity with only roomId as its argument.
        ActivityNavigator.from(this).start(roomId, RoadshowDetailAboutMoreActivity.class);
        TabNavigator.navigateToThirdEntry();
        break;
      default:
        break;
    }
  }

  /**
   * Sends the current collect status and flips it locally only when the callback reports success.
   * If there is no collect section, nothing happens.
   */
  private void toggleCollect() {
    if (roadshowData == null || roadshowData.getOper_dic() == null || roadshowData.getOper_dic().getCollect_dic() == null) {
      return;
    }

    final RoadshowDetailBean.DataBean.OperDicBean.CollectDicBean collectData = roadshowData.getOper_dic().getCollect_dic();
    if (collectData != null) {
      // The request carries the status from before the change. The button keeps showing that
      // status until the callback arrives.
      EasyActionManager.updateCollectStatus(5, roomId, collectData.getCollect_status(), success -> {
        // btnCollect is null once the views are unbound, so a reply after the screen is gone
        // changes nothing. A failed reply also leaves the old state.
        if (btnCollect != null && success) {
          // Status 1 becomes 0 and any other value becomes 1. For example, status 0 with a
          // successful reply gives 1, and the button is restyled for 1.
          int newStatus = collectData.getCollect_status() == 1 ? 0 : 1;
          StatusTextStyler.styleCollectionButton(newStatus, btnCollect);
          // The new status is stored back into the same bean so the next toggle sends it.
          roadshowData.getOper_dic().getCollect_dic().setCollect_status(newStatus);
        }
      });
    }
  }

  private void showShareDialog() {
    if (shareHelper == null) {
      shareHelper = new SharedBoardHelper(this);
    }
    shareHelper.showShareBoard("roadshow", roomId);
  }

  @Override
  public void onBackPressed() {
    // Back first hides the full-content overlay if it is visible. Only a later back press closes
    // the activity.
    if (mAllContentShowLayout != null && mAllContentShowLayout.isVisible()) {
      mAllContentShowLayout.hide();
    } else {
      finish();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Results are forwarded only after a share board has been created.
    if (shareHelper != null) {
      shareHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (shareHelper != null) {
      shareHelper.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Page-in here and page-out in onPause use the same route filled with roomId, so each visit is
    // recorded as a matching pair.
    TrackManager.addPageIn(String.format(AppRoutes.roadshowDetail, roomId));
  }

  @Override
  protected void onPause() {
    super.onPause();
    TrackManager.addPageOut(String.format(AppRoutes.roadshowDetail, roomId));
  }

  @Override
  protected void onDestroy() {
    // The share helper is released before the base class tears down the activity.
    if (shareHelper != null) {
      shareHelper.onDestroy();
    }
    super.onDestroy();
  }

}

/*
 * Screen for applying for client VIP status: it loads the current application through
 * YellowVipPresenter, then either lets the user pick purchase methods and upload proof images or
 * shows a submitted application read-only. The presenter answers through the DirectClientView
 * callbacks; showVipApply picks the mode from the status value and stores it for the submit check.
 * Picked images arrive as an Otto event, are uploaded by the presenter and land in one of two
 * UploadImageAdapter lists chosen by request code. Submitting sends the selected method indices
 * and both path lists to the presenter.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.DirectClientVipApplyBean;
import com.cyralor.ppw.bean.DirectUploadImgBean;
import com.cyralor.ppw.bean.net.UploadYellowVipImgBean;
import com.cyralor.ppw.event.FundTypeEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.helper.ImageUpHelper;
import com.cyralor.ppw.ui.helper.YellowVipPresenter;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.view.FlowWeightMultiSelectLayout;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DirectClientVipApplyActivity extends BaseActivity implements DirectClientView {

  @BindView(R.id.tv_title_right_txt)
  TextView tvCommit;
  @BindView(R.id.recyclerViewUploadImgType1)
  RecyclerView recyclerViewUploadImgType1;
  @BindView(R.id.recyclerViewUploadImgType2)
  RecyclerView recyclerViewUploadImgType2;
  @BindView(R.id.layoutAddImgType1)
  View layoutAddImgType1;
  @BindView(R.id.layoutAddImgType2)
  View layoutAddImgType2;
  @BindView(R.id.flowWeightMultiSelectLayout)
  FlowWeightMultiSelectLayout flowWeightMultiSelectLayout;
  @BindView(R.id.maskMultiSelectedLayout)
  View maskMultiSelectedLayout;
  @BindView(R.id.tvVipApplyTips)
  TextView tvVipApplyTips;

  private YellowVipPresenter yellowVipPresenter;
  /**
   * Two independent image lists: the first holds at most 8 uploads, the second at most 3, and
   * their paths are what submit sends.
   */
  private UploadImageAdapter typeOneAdapter, typeTwoAdapter;
  private StateViewHelper stateViewHelper;
  /**
   * Passed to the picker dialog to mark which list a pick is for; showUploadedImage sends
   * requestCode1 to the first list and any other code to the second.
   */
  private final int requestCode1 = 101, requestCode2 = 102;//图片选择请求码
  private ImageUpHelper imageUpHelper;

  // 审核状态，3 为审核未通过
  private int yellowVipStatus = 0;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_direct_client_vip_apply;
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  @Override
  protected void initData() {
    // Formats the client's identity name and the masked account phone into the tip string; the
    // phone is wrapped in a font tag so fromHtml renders it in its own colour.
    String clientName = UserState.getAuthInfo().getInfo_dic().getIdentity_name();
    String account_phone = "<font color='#FFEACF'>" + TextUtil
        .maskPhone(UserUtils.getAccountPhone()) + "</font>";
    tvVipApplyTips.setText(HtmlUtils.fromHtml(
        TextUtil.formatString(UiUtil.getString(R.string.client_vip_apply_tips), clientName,
            account_phone)));

    // Two-column multi-select over the purchase-method array; its selected indices are sent on
    // submit and reported by hideLoading.
    flowWeightMultiSelectLayout.setColumnCount(2)
        .setDataList(Arrays.asList(UiUtil.getStringArray(R.array.vip_buy_methods)));

    // Submit stays hidden until showVipApply reports the loaded status, so nothing is submitted
    // before the status is known.
    tvCommit.setVisibility(View.GONE);
    typeOneAdapter = new UploadImageAdapter(8);
    recyclerViewUploadImgType1.setLayoutManager(new LinearLayoutManager(this));
    recyclerViewUploadImgType1.setAdapter(typeOneAdapter);
    typeTwoAdapter = new UploadImageAdapter(3);
    recyclerViewUploadImgType2.setLayoutManager(new LinearLayoutManager(this));
    recyclerViewUploadImgType2.setAdapter(typeTwoAdapter);
    stateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.frameLayoutContainer));
    yellowVipPresenter = new YellowVipPresenter(this);
    yellowVipPresenter.loadYellowVipInfo();
    // The loading state stays until showVipApply or showApplyError replaces it.
    stateViewHelper.stateLoading();
  }

  @OnClick({R.id.iv_title_left_1, R.id.tv_title_right_txt,
      R.id.layoutAddImgType1, R.id.layoutAddImgType2,
      2131297308})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_title_left_1:
        onBackPressed();
        break;
      case R.id.layoutAddImgType1:
      case R.id.layoutAddImgType2:
        // Created lazily on the first tap and reused for both lists.
        if (imageUpHelper == null) {
          imageUpHelper = new ImageUpHelper(this, true);
        }
        imageUpHelper
            .showSelectDialog(view.getId() == R.id.layoutAddImgType1 ? requestCode1 : requestCode2);
        break;
      case R.id.tv_title_right_txt:
        // For status 0 or 3 at least one image must exist in either list; e.g. status 3 with both
        // lists empty shows a toast and submits nothing, while status 1 submits without this
        // check.
        if (yellowVipStatus == 0 || yellowVipStatus == 3) {
          if (typeOneAdapter.getItemCount() == 0 && typeTwoAdapter.getItemCount() == 0) {
            UiUtil.showToast("请先上传购买凭证或资产证明图片");
            break;
          }
        }
        yellowVipPresenter.applyYellowVip(flowWeightMultiSelectLayout.getResultIndexList(),
            typeOneAdapter.paths, typeTwoAdapter.paths);
        break;
      default:
        break;
    }
  }

  //图片选择返回通知
  @Subscribe
  public void imagePathEvent(FundTypeEvent fundTypeEvent) {
    // The picked path travels in the event's fund-code field, and the event's type goes to the
    // presenter with it; an empty path is reported instead of uploaded.
    String path = fundTypeEvent.getFundCode();
    if (!TextUtil.isEmptyOrNull(path)) {
      yellowVipPresenter.uploadPicture(path, fundTypeEvent.getType());
    } else {
      UiUtil.showToast("图片地址为空，请重新上传!");
    }
  }

  @Override
  public void showVipApply(DirectClientVipApplyBean clientDetailBean) {
    stateViewHelper.stateNormal();
    tvCommit.setVisibility(View.VISIBLE);
    // Stored for the submit check in onClick.
    yellowVipStatus = clientDetailBean.getData().getYellow_vip_status();
    switch (yellowVipStatus) {
      case 0:
        // Status 0 and 3 both preselect the first method and hide the mask so the choices stay
        // editable; status 0 also demands real-name authentication first.
        flowWeightMultiSelectLayout.setCheckedIndex(0);
        maskMultiSelectedLayout.setVisibility(View.GONE);
        if (!UserState.isIdentityAuthed()) {
            showRealNameDialog();
        }
        break;
      case 1:
      case 2:
        // 已提交的申请只读展示
        tvCommit.setVisibility(yellowVipStatus == 1 ? View.VISIBLE : View.GONE);
        // Read-only mode: add buttons disappear, images lose their delete buttons and the mask
        // view is shown, so the stored selection and images are displayed as loaded.
        layoutAddImgType1.setVisibility(View.GONE);
        layoutAddImgType2.setVisibility(View.GONE);
        typeOneAdapter.setShowDelete(false);
        typeTwoAdapter.setShowDelete(false);
        maskMultiSelectedLayout.setVisibility(View.VISIBLE);

        flowWeightMultiSelectLayout
            .setCheckedList(clientDetailBean.getData().getSubscribe_list());
        List<UploadYellowVipImgBean> urls = clientDetailBean.getData().getPicture_list();
        // A null or empty picture list leaves both image lists empty.
        if (urls != null && urls.size() != 0) {
          for (int i = 0; i < urls.size(); i++) {
            // Type "1" goes to the first list and any other type to the second, each group with all
            // its images.
            if ("1".equals(urls.get(i).getType())) {
              typeOneAdapter.addImages(urls.get(i).getImage());
            } else {
              typeTwoAdapter.addImages(urls.get(i).getImage());
            }
          }
        }
        break;
      case 3:
        flowWeightMultiSelectLayout.setCheckedIndex(0);
        maskMultiSelectedLayout.setVisibility(View.GONE);
        showWarmPromptDialog();
        break;
      default:
        break;
    }
  }

  @Override
  public void showApplyError(Exception throwable) {
    UserUtils.showThrowableMessage(throwable);
    // On load failure the state view shows an error whose reload action repeats the fetch.
    stateViewHelper
        .onReloadClickListener(view -> yellowVipPresenter.loadYellowVipInfo()).stateError();
  }

  @Override
  public void showLoading() {
    showLoadingDialog();
  }

  @Override
  public void showUploadedImage(DirectUploadImgBean uploadImgBean, int requestCode) {
    dismissLoadingDialog();
    // Any code other than requestCode1 goes to the second list; addImage may refuse the path when
    // that list is full.
    if (requestCode == requestCode1) {
      typeOneAdapter.addImage(uploadImgBean.getData().getFile_url());
    } else {
      typeTwoAdapter.addImage(uploadImgBean.getData().getFile_url());
    }
  }

  @Override
  public void showUploadError(Exception throwable) {
    dismissLoadingDialog();
    UserUtils.showThrowableMessage(throwable);
  }

  @Override
  public void hideLoading() {
    // Maps the selected indices to yes/no tracking flags: indices 1 to 4 each set one flag and
    // index 0 sets none, e.g. selection [0, 2] tracks only buy_ten_private_fund as yes. It then
    // reports the submission, shows a success toast and closes the screen.
    String buy_ten_fund = "否", buy_ten_private_fund = "否", buy_one_private_fund_t = "否", pay_one_private_fund = "否";
    for (Integer integer : flowWeightMultiSelectLayout.getResultIndexList()) {
      int subscribe_flag = integer;
      if (subscribe_flag == 1) {
        buy_ten_fund = "是";
      } else if (subscribe_flag == 2) {
        buy_ten_private_fund = "是";
      } else if (subscribe_flag == 3) {
        buy_one_private_fund_t = "是";
      } else if (subscribe_flag == 4) {
        pay_one_private_fund = "是";
      }
    }
    SCTrackManager
        .trackVipSubmit(buy_ten_fund, buy_ten_private_fund, buy_one_private_fund_t, pay_one_private_fund);
    UiUtil.showToast("提交成功");
    finish();
  }

  private CommonDialog warmPromptDialog = null;

  private void showWarmPromptDialog() {
    // Built once and reused; both buttons dismiss it, and the negative one also opens the
    // service-call dialog.
    if (warmPromptDialog == null) {
      warmPromptDialog = new CommonDialog.Builder(this)
          .setTitle("温馨提示")
          .setMessage("您的申请未通过审核，请再次申请或者联系客服。")
          .setMessageColor(UiUtil.getColor(R.color._92))
          .setPositiveButton("再次申请", (di, i) -> {
            di.dismiss();
          })
          .setNegativeButton("联系客服", (di, i) -> {
            di.dismiss();
            DialogHelper.showServiceCallDialog(this);
          })
          .setCancelable(false).create();
    }
    warmPromptDialog.show();
  }

  private CommonDialog realNameDialog = null;

  private void showRealNameDialog() {
    if (realNameDialog == null) {
      View contentAuthView = UiUtil
          .inflateLayout(R.layout.dialog_content_financial_certificate_real_name);
      // Both buttons share onReloadListener, which tells them apart by id; the dialog cannot be
      // cancelled and hides its own buttons, so the user leaves it through these two.
      contentAuthView.findViewById(R.id.btn_cancel_back).setOnClickListener(onReloadListener);
      contentAuthView.findViewById(R.id.btn_go_real_name_cert).setOnClickListener(onReloadListener);
      realNameDialog = new CommonDialog.Builder(this)
          .setCancelable(false).setCanceledOnTouchOutside(false)
          .setButtonVisibility(View.GONE)
          .setContentView(contentAuthView)
          .create();
    }
    realNameDialog.show();
  }

  private View.OnClickListener onReloadListener = view -> {
    switch (view.getId()) {
      case R.id.btn_cancel_back:
        // Cancel closes the whole screen, not only the dialog.
        finish();
        break;
      case R.id.btn_go_real_name_cert:
        // Opens authentication without dismissing; onEventDataVisible closes the dialog once the
        // user state reports authenticated.
        openActivity(RealNameAuthActivity.class);
        break;
      default:
        break;
    }
  };

  @Subscribe
  public void onEventDataVisible(UserStateHelper userStateHelper) {
    if (UserState.isIdentityAuthed()) {
      if (realNameDialog != null) {
        realNameDialog.dismiss();
      }
    }
  }

  /**
   * RecyclerView adapter over a list of image paths, with a size cap that only addImage enforces.
   */
  private class UploadImageAdapter extends RecyclerView.Adapter {

    private int maxCount;
    private boolean showDelete = true;

    public void setShowDelete(boolean showDelete) {
      this.showDelete = showDelete;
    }

    private List<String> paths;

    public UploadImageAdapter(int maxCount) {
      this.maxCount = maxCount;
      paths = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new ImageViewHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.item_vip_apply_upload_img_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
      ImageViewHolder vipHolder = (ImageViewHolder) holder;
      // Skips binding for a position past the current list size.
      if (position >= getItemCount()) {
        return;
      }
      ImageLoader2.loadImage(paths.get(position), vipHolder.uploadImg);
      vipHolder.deleteImg.setVisibility(showDelete ? View.VISIBLE : View.GONE);
      // The listener captures the bind-time position; notifyDataSetChanged rebinds every row, so
      // after each removal the listeners hold fresh positions.
      vipHolder.deleteImg.setOnClickListener(view -> {
        paths.remove(position);
        notifyDataSetChanged();
      });
    }

    @Override
    public int getItemCount() {
      return paths.size();
    }

    private void addImage(String path) {
      // At the cap the path is dropped with a toast, e.g. a fourth image for the second list.
      if (getItemCount() >= maxCount) {
        UiUtil.showToast("最多只能选择" + maxCount + "张图片");
      } else {
        paths.add(path);
        notifyDataSetChanged();
      }
    }

    /**
     * Adds the whole list without checking maxCount; null or empty input changes nothing.
     */
    private void addImages(List<String> pathsAdd) {
      if (pathsAdd == null || pathsAdd.size() == 0) {
        return;
      }
      paths.addAll(pathsAdd);
      notifyDataSetChanged();
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {

      ImageView uploadImg;
      ImageView deleteImg;

      public ImageViewHolder(View view) {
        super(view);
        uploadImg = view.findViewById(R.id.uploadImg);
        deleteImg = view.findViewById(R.id.ivDeleteImg);
      }
    }
  }
}

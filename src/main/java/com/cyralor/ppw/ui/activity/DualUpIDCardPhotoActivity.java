/*
 * Lets the user photograph or pick the front and back of an ID card, watermark each image, upload
 * it, and then submit both uploaded URLs. initData reads the card identifier from StateHolder and
 * asks IdentityPhotoPresenter for any pictures already stored. Tapping a card area opens
 * ImageUpHelper's picker with a side-specific request code. The chosen path comes back as an Otto
 * FundTypeEvent, and the watermarked copy goes to uploadFile. The presenter reports through the
 * IdentityPhotoView callbacks. frontPictureUrl and backPictureUrl are the shared state that drives
 * the previews, the next button and the final commit, which opens DualIDCardInfoActivity on
 * success.
 */
package com.cyralor.ppw.ui.activity;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.DualIDCardInfoBean;
import com.cyralor.ppw.bean.DualUpPaperPhotoBean;
import com.cyralor.ppw.event.FundTypeEvent;
import com.cyralor.ppw.manager.StateHolder;
import com.cyralor.ppw.ui.helper.IdentityPhotoPresenter;
import com.cyralor.ppw.ui.helper.IdentityPhotoView;
import com.cyralor.ppw.ui.helper.ImageUpHelper;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.FileUtil;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.TextViewUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewSizeUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.squareup.otto.Subscribe;

/**
 * 身份证照片上传
 */
public class DualUpIDCardPhotoActivity extends BaseActivity implements IdentityPhotoView {
    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_idcard_opposite)
    ImageView ivIdcardOpposite;
    @BindView(R.id.iv_idcard_front)
    ImageView ivIdcardFront;
    @BindView(R.id.ll_idcard_front)
    LinearLayout llIdcardFront;
    @BindView(R.id.ll_idcard_opposite)
    LinearLayout llIdcardOpposite;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.iv_water_mark_opposite)
    ImageView ivWaterMarkOpposite;
    @BindView(R.id.iv_water_mark_front)
    ImageView ivWaterMarkFront;
    /**
     * Together with llContent, this view is swapped by ViewUtils between a state view and the
     * content. Callbacks treat a null llContent as a sign that the bindings were cleared, and then
     * do nothing.
     */
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.ll_content)
    ScrollView llContent;

    /**
     * 身份证上传进度框
     */
    private ProgressBar upProgressBar;
    /**
     * The progress dialog parts are built once, on the first onUploadProgress call, and reused for
     * later uploads.
     */
    private TextView upProgressText;
    private CommonDialog upProgressDialog;
    private LinearLayout cancelLayout;

    /**
     * 标记是反面还是正面
     */
    private final int frontRequestCode = 201;
    private final int backRequestCode = 202;

    /**
     * 正反面图片URL
     */
    private String frontPictureUrl = "";
    private String backPictureUrl = "";


    /**
     * 上传身份证的id标识
     */
    private String cardIdentifier;

    private ImageUpHelper imageUpHelper;

    /**
     * Passed to uploadFile as the file type and echoed back to onUploadSuccess. Any value other
     * than FRONT_PICTURE is treated as the back side.
     */
    private static final String FRONT_PICTURE = "front_picture";
    private static final String BACK_PICTURE = "back_picture";


    private IdentityPhotoPresenter uploadPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_id_card_photo;
    }

    @Override
    protected void initData() {
        tvTitle.setText(TextUtil.formatResString(R.string.dual_idcard_up));
        imageUpHelper = new ImageUpHelper(this);
        uploadPresenter = new IdentityPhotoPresenter(this);
        ViewSizeUtil.setPosterHeight(ivIdcardFront);
        ViewSizeUtil.setPosterHeight(ivIdcardOpposite);
        cardIdentifier = StateHolder.getInstance().getState().name;
        if (!TextUtil.isEmptyOrNull(cardIdentifier)) {
            uploadPresenter.loadIdentityData(cardIdentifier);
        }
    }

    /**
     * Both card areas open the same picker; only the request code differs. Next refuses to commit
     * unless both URLs are set.
     */
    @OnClick({R.id.btn_next, R.id.ll_idcard_opposite, R.id.ll_idcard_front, R.id.iv_title_left_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.ll_idcard_opposite:
                if (imageUpHelper != null) {
                    imageUpHelper.showPickDialog(backRequestCode);
                }
                break;
            case R.id.ll_idcard_front:
                if (imageUpHelper != null) {
                    imageUpHelper.showPickDialog(frontRequestCode);
                }
                break;
            case R.id.btn_next:
                if (uploadPresenter == null) {
                    uploadPresenter = new IdentityPhotoPresenter(this);
                }
                //图片地址都不能为空
                if (TextUtil.isEmptyOrNull(frontPictureUrl) || TextUtil.isEmptyOrNull(backPictureUrl)) {
                    UiUtil.showToast("图片地址不能为空!");
                    return;
                }
                // The loading indicator is cleared in both onCommitError and onCommitSuccess.
                showLoading();
                uploadPresenter.commitIdentityPictures(cardIdentifier, frontPictureUrl, backPictureUrl);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void imagePathEvent(FundTypeEvent event) {
        String path = event.getPath();
        if (TextUtil.isEmptyOrNull(path)) {
            UiUtil.showToast("图片地址为空，请重新上传!");
            return;
        }
        switch (event.getRequestCode()) {
            case backRequestCode://反面
                // Decodes the picked file and overlays the watermark drawable. If the result is
                // null, nothing is uploaded and no message is shown.
                Bitmap bitmap = TextViewUtils.addWaterMark(TextViewUtils.decodeBitmap(path), UiUtil.getBitmap(R.drawable.smw_dual_water_mark));
                if (bitmap != null) {
                    // Each side writes to a fixed file name under the image directory, so a new
                    // pick overwrites the previous file for that side.
                    String saveFilePath = FileUtil.getImageDir() + "opposite.jpg";
                    TextViewUtils.saveBitmap(bitmap, saveFilePath);
                    uploadPresenter.uploadFile(saveFilePath, cardIdentifier, BACK_PICTURE);
                }
                break;
            case frontRequestCode://正面
                Bitmap frontBitmap = TextViewUtils.addWaterMark(TextViewUtils.decodeBitmap(path), UiUtil.getBitmap(R.drawable.smw_dual_water_mark));
                if (frontBitmap != null) {
                    String saveFilePath = FileUtil.getImageDir() + "front.jpg";
                    TextViewUtils.saveBitmap(frontBitmap, saveFilePath);
                    uploadPresenter.uploadFile(saveFilePath, cardIdentifier, FRONT_PICTURE);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == ImageUpHelper.REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (imageUpHelper != null) {
                    imageUpHelper.openGallery();
                }
            } else {
                //读取存储卡图片失败
                UiUtil.showToast(UiUtil.getString(R.string.read_img_fail));
            }
        } else if (requestCode == ImageUpHelper.REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (imageUpHelper != null) {
                    imageUpHelper.openCamera();
                }
            } else {
                //打开照相失败
                UiUtil.showToast(UiUtil.getString(R.string.camery_fail));
            }
        }
    }

    @Override
    public void onUploadError(String fileType, String msg) {
        if (llContent == null) {
            return;
        }
        if (upProgressDialog != null) {
            upProgressDialog.cancel();
        }
        UiUtil.showToast(UiUtil.getString(R.string.upload_fail));
        refreshIdCardImages();
    }

    /**
     * 根据正反面照片的Url判断来设置默认还是请求的图片
     */
    private void refreshIdCardImages() {
        if (TextUtil.isEmptyOrNull(frontPictureUrl)) {
            ivWaterMarkFront.setVisibility(View.GONE);
            ivIdcardFront.setImageDrawable(UiUtil.getDrawable(R.drawable.smw_dual_idcard_front));
        } else {
            ivWaterMarkFront.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageWithPlaceholder(frontPictureUrl, ivIdcardFront, R.drawable.smw_dual_idcard_front);
        }
        if (TextUtil.isEmptyOrNull(backPictureUrl)) {
            ivWaterMarkOpposite.setVisibility(View.GONE);
            ivIdcardOpposite.setImageDrawable(UiUtil.getDrawable(R.drawable.smw_dual_idcard_opposite));
        } else {
            ivWaterMarkOpposite.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageWithPlaceholder(backPictureUrl, ivIdcardOpposite, R.drawable.smw_dual_idcard_opposite);
        }
    }

    @Override
    public void onUploadSuccess(DualUpPaperPhotoBean response, String fileType) {
        if (llContent == null || response == null || response.getData() == null) {
            return;
        }
        if (response.getStatus() != 0) {
            UiUtil.showToast(UiUtil.getString(R.string.upload_fail));
            refreshIdCardImages();
        } else {
            DualUpPaperPhotoBean.DataBean data = response.getData();
            UiUtil.showToast(UiUtil.getString(R.string.upload_success));
            if (fileType.equals(FRONT_PICTURE)) { //上传身份证正面
                frontPictureUrl = data.getFile_url();
            } else {
                backPictureUrl = data.getFile_url();
            }
        }
        refreshIdCardImages();
        updateNextButtonState();
    }

    /**
     * 更新"下一步"按钮的enabled状态
     */
    private void updateNextButtonState() {
        if (TextUtil.isEmptyOrNull(frontPictureUrl) || TextUtil.isEmptyOrNull(backPictureUrl)) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }
    }

    @Override
    public void onLoadError(String msg) {
        if (null == llContent) {
            return;
        }
        UiUtil.showToast(msg);
        updateNextButtonState();
        ViewUtils.showStateWithRetry(2, layoutNoData, llContent, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (llContent == null) {
                    return;
                }
                ViewUtils.showState(0, layoutNoData, llContent);
                uploadPresenter.loadIdentityData(cardIdentifier);
            }
        });
    }

    @Override
    public void onIdentityLoaded(DualIDCardInfoBean data) {
        if (llContent == null || data == null) {
            return;
        }
        ViewUtils.showState(3, layoutNoData, llContent);
        // A null payload or picture dictionary leaves both URLs
        // unchanged.
        DualIDCardInfoBean.DataBean.PictureDicBean pictureDicBean =
                data.getData() == null ? null : data.getData().getPicture_dic();
        if (pictureDicBean != null) {
            this.frontPictureUrl = pictureDicBean.getFront_picture();
            this.backPictureUrl = pictureDicBean.getBack_picture();
            refreshIdCardImages();
        }
        updateNextButtonState();
    }

    @Override
    public void onCommitError(String msg) {
        hideLoading();
        UiUtil.showToast(UiUtil.getString(R.string.submit_fail));
    }

    @Override
    public void onCommitSuccess(BaseResponse response) {
        hideLoading();
        ActivityNavigator.create(this).jump(DualIDCardInfoActivity.class);
    }

    @Override
    public void onUploadProgress(String upProgressAll) {
        if (upProgressDialog == null) {
            View baseView = UiUtil.inflateLayout
                    (R.layout.layout_dialog_id_card_photo_up);
            upProgressBar = baseView.findViewById(R.id.upProgressbar);
            upProgressText = baseView.findViewById(R.id.upProgressTxt);
            cancelLayout = baseView.findViewById(R.id.ll_dialog_cancel);
            upProgressDialog = new CommonDialog.Builder(this)
                    .setTitleVisibility(View.GONE)
                    .setContentView(baseView)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        upProgressDialog.show();
        String realRate = upProgressAll.replace("%", "");
        int rate = NumberUtil.parseInt(realRate);
        if (rate == 100) {
            upProgressDialog.cancel();
        } else {
            upProgressBar.setProgress(rate);
            upProgressText.setText(TextUtil.formatResString(R.string.dual_idcard_up_percent,
                    upProgressAll));
            // The cancel row closes the dialog and sets the presenter's cancelled flag. The
            // listener is reattached on every progress update.
            cancelLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    upProgressDialog.cancel();
                    uploadPresenter.setCancelled(true);
                }
            });
        }
    }
}

/*
 * Drives a real-name verification screen: it loads the user's current verification state through
 * RealNameAuthPresenter, shows one of four page states from it, lets the user pick a card type,
 * and submits either a name and ID number or two uploaded card photos. The presenter is built with
 * this activity as its RealNameAuthView, and its results come back through the on* callbacks
 * implemented here, which update views, show toasts, and either open risk assessment or reload the
 * state. Picked images arrive over an Otto FundTypeEvent and are previewed, then uploaded. The
 * returned URLs are kept in frontPictureUrl and backPictureUrl and sent with the commit. The card
 * type is held as text in tvCardType; getCardTypeIndex and selectCardType convert between that
 * text and an index from 1 to 4 by position in cardTypeList.
 */
package com.cyralor.ppw.ui.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RealNameAuthPhotoBean;
import com.cyralor.ppw.bean.RealNameAuthResultBean;
import com.cyralor.ppw.bean.UserAuthBean;
import com.cyralor.ppw.event.FundTypeEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.interf.CardTypeSelectListener;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.adapter.RealNameAuthCardTypeAdapter;
import com.cyralor.ppw.ui.helper.ImageUpHelper;
import com.cyralor.ppw.ui.helper.RealNameAuthPresenter;
import com.cyralor.ppw.ui.helper.RealNameAuthView;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.avalidations.EditTextRule;
import com.cyralor.ppw.util.avalidations.EditTextValidator;
import com.cyralor.ppw.util.avalidations.rules.NotEmptyValidator;
import com.cyralor.ppw.util.ViewSizeUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.view.InputEditText;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;

public class RealNameAuthActivity extends BaseActivity implements CardTypeSelectListener, RealNameAuthView {

    /**
     * Keys passed to uploadAuthPicture and handed back to onPhotoUploaded, which uses them to
     * decide which URL a result fills. Any key other than FRONT_PICTURE_KEY is treated as the
     * hand-held picture.
     */
    private static final String FRONT_PICTURE_KEY = "front_picture";
    private static final String BACK_PICTURE_KEY = "back_picture";
    /**
     * Request codes given to showPickDialog. imagePathEvent matches them as the literals 201 and
     * 202, so changing a value here also means changing that switch.
     */
    private final int frontRequestCode = 201;
    private final int backRequestCode = 202;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_save)
    TextView btnSave;
    @BindView(R.id.ll_content_view)
    LinearLayout llContentView;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.input_name)
    InputEditText name;
    @BindView(R.id.input_idcard_num)
    InputEditText inputIdcardNum;
    @BindView(R.id.iv_real_name_auth_arror)
    ImageView ivRealNameAuthArror;
    @BindView(R.id.ll_other_card)
    LinearLayout llOtherCard;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.et_front)
    EditText etFront;
    @BindView(R.id.et_front_hand)
    EditText etFrontHand;
    @BindView(R.id.checkbox)
    CheckBox mCheckBox;
    @BindView(R.id.tv_auth_msg)
    TextView tvAuthMsg;
    @BindView(R.id.ll_sel_id_card)
    LinearLayout llSelIdCard;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    //以下几个是其他证件照的上传控件
    @BindView(R.id.iv_card_front)
    ImageView ivCardFront;
    @BindView(R.id.tv_mask_front)
    TextView tvMaskFront;
    @BindView(R.id.ll_iv_card_front_mask)
    LinearLayout llIvCardFrontMask;
    @BindView(R.id.iv_card_front_hand)
    ImageView ivCardFrontHand;
    @BindView(R.id.tv_card_front_hand_mask)
    TextView tvMaskFrontHand;
    @BindView(R.id.ll_iv_card_front_hand_mask)
    LinearLayout llIvCardFrontHandMask;
    private RealNameAuthPresenter presenter;
    private ImageUpHelper imageUpHelper;
    private EditTextValidator validator;
    private View cardTypePopupView;
    private RealNameAuthCardTypeAdapter cardTypeAdapter;
    private PopupWindow cardTypePopup;
    private CommonDialog uploadDialog;
    private ProgressBar upProgressBar;
    private TextView upProgressTxt;
    private LinearLayout dialogCancelLayout;
    /**
     * Text of the currently chosen card type. getCardTypeIndex and updateValidator refresh it from
     * tvCardType, and showCardTypePopup passes it to the adapter to mark the current row.
     */
    private String cardType;

    @BindView(R.id.ll_card_front)
    LinearLayout llCardFront;
    @BindView(R.id.ll_card_front_hand)
    LinearLayout llCardFrontHand;

    /**
     * Both URLs stay "" until an upload succeeds. They are sent unchanged in commitIdentity, and
     * resetCardImages uses them to restore the previews.
     */
    private String frontPictureUrl = "";//正面照地址
    private String backPictureUrl = "";//背面照地址
    /**
     * When true, a successful commit goes to RiskAssessmentActivity unless the server reports
     * risk_status 1; initViews clears it when the intent carries jump data.
     */
    private boolean needRiskAssessment = true;

    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;

    private List<String> cardTypeList;

    /**
     * The list is loaded once when the activity is constructed. Its order defines the 1 to 4
     * card-type indices used throughout, and its first entry is the default type.
     */
    public RealNameAuthActivity() {
        cardTypeList = Arrays.asList(UiUtil.getStringArray(R.array.real_name_auth_card_type));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_real_name_information;
    }

    @Override
    protected void initViews() {
        // The first type is used until onAuthResultLoaded selects the stored one.
        cardType = cardTypeList.get(0);
        tvTitle.setText(R.string.real_name_auth_title);
        setTitle(R.string.real_name_auth_title);

        //带跳转数据进来的, 不需要风险评测了
        String id = getIntent().getStringExtra("key_intent_jump_data");
        if (!TextUtil.isEmptyOrNull(id)) {
            needRiskAssessment = false;
        }
        //需要限制图片的大小
        ViewSizeUtil.limitImageSize(ivCardFrontHand, 100);
        ViewSizeUtil.limitImageSize(ivCardFront, 100);

        presenter = new RealNameAuthPresenter(this);
        // The page content is filled in later, when onAuthResultLoaded receives this result.
        presenter.loadAuthResult();
    }

    @OnClick({R.id.ll_sel_id_card, R.id.ll_card_front, R.id.ll_card_front_hand, R.id.btn_save, R.id.iv_title_left_1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                tvErrorMsg.setText("");
                tvErrorMsg.setVisibility(View.VISIBLE);
                // Read from the text currently shown in tvCardType, not from a stored index.
                int cardTypeIndex = getCardTypeIndex();
                // Re-creates the presenter if it is missing, so a tap never dereferences null.
                if (presenter == null) {
                    presenter = new RealNameAuthPresenter(this);
                }
                // The first card type needs a name of 1 to 20 characters, an ID number of exactly
                // 18 characters, and a ticked checkbox. For example, a 17-character number stops
                // here with the ID-format message, and the message view is shaken.
                if (cardTypeIndex == 1) {
                    String nameString = name.getText().toString();
                    if (TextUtil.isEmptyOrNull(nameString) || nameString.length() < 1 || nameString.length() > 20) {
                        tvErrorMsg.setText("姓名格式错误");
                        UiUtil.shakeView(tvErrorMsg);
                        return;
                    }
                    String idCardCode = inputIdcardNum.getText().toString();
                    if (TextUtil.isEmptyOrNull(idCardCode) || idCardCode.length() != 18) {
                        tvErrorMsg.setText("身份证号码格式错误");
                        UiUtil.shakeView(tvErrorMsg);
                        return;
                    }
                    if (!mCheckBox.isChecked()) {
                        tvErrorMsg.setText("请确认是否为中国税收居民");
                        UiUtil.shakeView(tvErrorMsg);
                        return;
                    }
                    // The loading state shown here is cleared by onIdentityCommitted or
                    // onCommitFailed.
                    showLoading();
                    tvErrorMsg.setVisibility(View.GONE);
                    presenter.commitIdentity(cardTypeIndex, nameString, idCardCode, frontPictureUrl, backPictureUrl);
                } else {
                    // Other card types are only checked for the ticked box here. They send empty
                    // name and code, and the two photo URLs are watched by the validator rules on
                    // etFront and etFrontHand built in updateValidator.
                    if (!mCheckBox.isChecked()) {
                        tvErrorMsg.setText("请确认是否为中国税收居民");
                        UiUtil.shakeView(tvErrorMsg);
                        return;
                    }
                    showLoading();
                    tvErrorMsg.setVisibility(View.GONE);
                    SCTrackManager.bindViewId(btnSave, "提交");

                    presenter.commitIdentity(cardTypeIndex, "", "", frontPictureUrl, backPictureUrl);
                }
                break;
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.ll_sel_id_card:
                showCardTypePopup();
                break;
            case R.id.ll_card_front://证件正面照
                // The first tap on either tile creates the helper, which both tiles then share.
                if (imageUpHelper == null) {
                    imageUpHelper = new ImageUpHelper(RealNameAuthActivity.this);
                }
                imageUpHelper.showPickDialog(frontRequestCode);
                break;
            case R.id.ll_card_front_hand://手持证件正面照
                if (imageUpHelper == null) {
                    imageUpHelper = new ImageUpHelper(RealNameAuthActivity.this);
                }
                imageUpHelper.showPickDialog(backRequestCode);
                break;
        }
    }

    /**
     * Maps the trimmed tvCardType text to its 1-based position among the first four entries of
     * cardTypeList, or to 0 if none match. As a side effect it also refreshes cardType. For
     * example, text equal to the third entry gives 3; it needs at least four entries whenever the
     * text matches none of the first three.
     */
    private int getCardTypeIndex() {
        cardType = tvCardType.getText().toString().trim();
        int cardTypeIndex;
        if (cardType.equals(cardTypeList.get(0))) {
            cardTypeIndex = 1;
        } else if (cardType.equals(cardTypeList.get(1))) {
            cardTypeIndex = 2;
        } else if (cardType.equals(cardTypeList.get(2))) {
            cardTypeIndex = 3;
        } else if (cardType.equals(cardTypeList.get(3))) {
            cardTypeIndex = 4;
        } else {
            cardTypeIndex = 0;
        }
        return cardTypeIndex;
    }


    /**
     * Picked-image callback delivered over Otto. The path travels in getFundCode and the event
     * type is the request code given to showPickDialog: 201 is the front picture and 202 the
     * hand-held picture. Other types are ignored.
     */
    @Subscribe
    public void imagePathEvent(FundTypeEvent event) {
        String path = event.getFundCode();
        if (TextUtil.isEmptyOrNull(path)) {
            UiUtil.showToast("图片地址为空，请重新上传!");
            return;
        }
        switch (event.getType()) {
            case 201:
                // The picked image is previewed before the upload finishes; if the upload fails,
                // resetCardImages puts back the last uploaded image or the placeholder.
                ImageLoader2.loadImageWithPlaceholder(path, ivCardFront, R.drawable.smw_real_name_auth_card_img1);
                presenter.uploadAuthPicture(path, FRONT_PICTURE_KEY);
                break;
            case 202:
                ImageLoader2.loadImageWithPlaceholder(path, ivCardFrontHand, R.drawable.smw_real_name_auth_card_img2);
                presenter.uploadAuthPicture(path, BACK_PICTURE_KEY);
                break;
        }
    }

    /**
     * Repeats the gallery or camera action once the matching ImageUpHelper permission is granted,
     * or shows a failure toast if it is denied or the result is empty. This does nothing if no
     * tile has been tapped yet, because the helper is still null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == ImageUpHelper.REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (imageUpHelper != null) {
                    imageUpHelper.openGallery();
                }
            } else {
                UiUtil.showToast(UiUtil.getString(R.string.read_img_fail));
            }
        } else if (requestCode == ImageUpHelper.REQUEST_CAMERA) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (imageUpHelper != null) {
                    imageUpHelper.openCamera();
                }
            } else {
                UiUtil.showToast(UiUtil.getString(R.string.camery_fail));
            }
        }
    }

    /**
     * Does nothing while cardType is empty. Otherwise it opens a drop-down list of all card types
     * under llSelIdCard and points the arrow up until the popup closes.
     */
    private void showCardTypePopup() {
        if (TextUtil.isEmptyOrNull(cardType)) {
            return;
        }
        tvErrorMsg.setText("");

        // A new adapter is made on each opening, so the highlighted row matches the current
        // cardType, while the popup and its view are inflated once and reused.
        cardTypeAdapter = new RealNameAuthCardTypeAdapter(this, this, cardType);
        if (cardTypePopup == null || cardTypePopupView == null) {
            cardTypePopupView = LayoutInflater.from(this).inflate(R.layout.view_real_name_auth_sel_card, null);
            cardTypePopup = new PopupWindow(cardTypePopupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            cardTypePopup.setOutsideTouchable(true);
            // Together with setOutsideTouchable, the background drawable lets a tap outside close
            // the popup, and the dismiss listener then turns the arrow back down.
            cardTypePopup.setBackgroundDrawable(new ColorDrawable());
            cardTypePopup.setOnDismissListener(() -> ivRealNameAuthArror.setImageResource(R.drawable.smw_real_name_auth_down));
        }
        RecyclerView recyclerView = cardTypePopupView.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(cardTypeAdapter);
        cardTypeAdapter.setItems(cardTypeList);
        cardTypePopup.showAsDropDown(llSelIdCard);
        ivRealNameAuthArror.setImageResource(R.drawable.smw_real_name_auth_up);
    }

    @Override
    public void onCardTypeSelected(int index) {
        cardTypePopup.dismiss();
        ivRealNameAuthArror.setImageResource(R.drawable.smw_real_name_auth_down);
        if (cardTypeList.size() > index) {
            cardType = cardTypeList.get(index);

            tvCardType.setText(cardType);
            cardTypeAdapter.setSelectedType(cardType);
            cardTypeAdapter.setItems(cardTypeList);
            cardTypeAdapter.notifyDataSetChanged();
            updateValidator();
        }
    }

    /**
     * Rebuilds the validator from scratch, discarding the previous rule set, based on the text in
     * tvCardType. The first type shows the name and ID-number inputs with not-empty rules on both.
     * Every other type shows the photo tiles and puts not-empty rules on the two hidden EditTexts
     * that receive the uploaded URLs; both rule sets are tied to btnSave.
     */
    private void updateValidator() {
        tvErrorMsg.setText("");
        tvErrorMsg.setVisibility(View.GONE);
        validator = null;
        cardType = tvCardType.getText().toString();

        validator = new EditTextValidator(this);
        if (cardType.equals(cardTypeList.get(0))) {
            llIdCard.setVisibility(View.VISIBLE);
            llOtherCard.setVisibility(View.GONE);
            validator.setButton(btnSave)
                    .add(new EditTextRule(name.getEditText(), new NotEmptyValidator()))
                    .add(new EditTextRule(inputIdcardNum.getEditText(), new NotEmptyValidator()))
                    .execute();
        } else {
            llIdCard.setVisibility(View.GONE);
            llOtherCard.setVisibility(View.VISIBLE);
            validator.setButton(btnSave)
                    .add(new EditTextRule(etFront, new NotEmptyValidator()))
                    .add(new EditTextRule(etFrontHand, new NotEmptyValidator()))
                    .execute();
        }
    }

    @Override
    public void onUploadFailed(String key, String errorMessage) {
        if (llIdCard != null) {
            if (uploadDialog != null) {
                uploadDialog.cancel();
            }
            UiUtil.showToast(UiUtil.getString(R.string.upload_fail));
            resetCardImages();
        }

    }

    @Override
    public void onPhotoUploaded(RealNameAuthPhotoBean data, String key) {
        //获取返回正常的情况下
        if (llIdCard != null && data != null && data.getData() != null) {
            if (uploadDialog != null) {
                uploadDialog.cancel();
            }
            if (data.getStatus() != 0) {
                UiUtil.showToast(UiUtil.getString(R.string.upload_fail));
                resetCardImages();
            } else {
                RealNameAuthPhotoBean.DataBean dataBean = data.getData();
                UiUtil.showToast(UiUtil.getString(R.string.upload_success));
                // The key passed to uploadAuthPicture selects which URL field and which hidden
                // EditText receive the result.
                if (key.equals(FRONT_PICTURE_KEY)) {
                    frontPictureUrl = dataBean.getFile_url();
                    if (!TextUtil.isEmptyOrNull(frontPictureUrl)) {
                        // Writing the URL into the hidden EditText is what lets the validator's
                        // not-empty rule pass. Clearing the mask text and drawable leaves the
                        // preview uncovered.
                        etFront.setText(frontPictureUrl);
                        llIvCardFrontMask.setBackground(null);
                        tvMaskFront.setText("");
                        tvMaskFront.setCompoundDrawablePadding(0);
                        tvMaskFront.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else {
                        // For the front picture an empty URL only resets the field to "". The
                        // hand-held branch below clears etFrontHand instead.
                        frontPictureUrl = "";
                    }
                } else {
                    backPictureUrl = dataBean.getFile_url();
                    if (!TextUtil.isEmptyOrNull(backPictureUrl)) {
                        etFrontHand.setText(backPictureUrl);
                        llIvCardFrontHandMask.setBackground(null);
                        tvMaskFrontHand.setText("");
                        tvMaskFrontHand.setCompoundDrawablePadding(0);
                        tvMaskFrontHand.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    } else {
                        etFrontHand.setText("");
                    }
                }
            }
        }
    }

    @Override
    public void onUploadProgress(String progress) {
        if (uploadDialog == null) {
            View dialogView = UiUtil.inflateLayout(R.layout.layout_dialog_id_card_photo_up);
            upProgressBar = dialogView.findViewById(R.id.upProgressbar);
            upProgressTxt = dialogView.findViewById(R.id.upProgressTxt);
            dialogCancelLayout = dialogView.findViewById(R.id.ll_dialog_cancel);
            uploadDialog = new CommonDialog.Builder(this)
                    .setTitleVisibility(View.GONE)
                    .setContentView(dialogView)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .create();
        }
        uploadDialog.show();
        // The percent sign is stripped before parsing; for example, "45%" becomes "45", which sets
        // the bar to 45. The raw string is still shown in the text.
        int percent = NumberUtil.parseInt(progress.replace("%", ""));
        upProgressBar.setProgress(percent);
        upProgressTxt.setText(TextUtil.formatResString(R.string.dual_idcard_up_percent, progress));
        // The listener is set again on every update. Tapping cancel closes the dialog and marks
        // the presenter as cancelled.
        dialogCancelLayout.setOnClickListener(v -> {
            uploadDialog.cancel();
            presenter.setCancelled(true);
        });
    }

    /**
     * Restores each preview from its stored URL, or from its placeholder when no upload has
     * succeeded. For example, if the front upload succeeded and the hand-held one then fails, the
     * front keeps its uploaded image and the hand-held tile reverts to its placeholder.
     */
    private void resetCardImages() {
        if (TextUtil.isEmptyOrNull(frontPictureUrl)) {
            ivCardFront.setImageDrawable(UiUtil.getDrawable(R.drawable.smw_real_name_auth_card_img1));
        } else {
            ImageLoader2.loadImageWithPlaceholder(frontPictureUrl, ivCardFront, R.drawable.smw_real_name_auth_card_img1);
        }
        if (TextUtil.isEmptyOrNull(backPictureUrl)) {
            ivCardFrontHand.setImageDrawable(UiUtil.getDrawable(R.drawable.smw_real_name_auth_card_img2));
        } else {
            ImageLoader2.loadImageWithPlaceholder(backPictureUrl, ivCardFrontHand, R.drawable.smw_real_name_auth_card_img2);
        }
    }

    @Override
    public void onIdentityCommitted(UserAuthBean data) {
        // The tracking call runs before any check, so it fires even when the view is gone or the
        // data is null.
        SCTrackManager.trackIdentify(true);
        if (llIdCard != null && !isDestroyed()) {
            hideLoading();
            if (data == null || data.getData() == null) {
                UiUtil.showToast("数据错误！");
                return;
            }

            UserAuthBean.DataBean.StatusDicBean status = data.getData().getStatus_dic();

            // The card type is read again from tvCardType at response time. The first type
            // succeeds only when identity_status is 1; other types are treated as submitted for
            // review and always saved.
            if (getCardTypeIndex() == 1) {
                if (status.getIdentity_status() == 1) {
                    DialogHelper.showActionDialog(R.drawable.smw_real_name_auth_success, "实名认证成功", null);
                    saveUserAuth(data);
                    if (needRiskAssessment) {
                        if (status.getRisk_status() != 1) {
                            //先退出实名认证
                            //认证成功后跳转到-风险评测流程
                            MyApp.getInstance().finishActivitiesOf(RealNameAuthActivity.class);
                            // Instances of this activity are finished before
                            // RiskAssessmentActivity starts, so back from risk assessment does not
                            // return here.
                            ActivityNavigator.from(this).startActivity(RiskAssessmentActivity.class);
                        } else {
                            goToNextStep();
                        }
                    } else {
                        goToNextStep();
                    }

                } else {
                    UiUtil.showToast("实名认证失败，请重新再试");
                }
            } else {
                UiUtil.showToast("提交成功，我司在3个工作日内审核完毕");
                saveUserAuth(data);
                //提交成功后跳转到-风险评测流程
                if (needRiskAssessment) {
                    if (status.getRisk_status() != 1) {
                        //先退出实名认证
                        MyApp.getInstance().finishActivitiesOf(RealNameAuthActivity.class);
                        ActivityNavigator.from(this).startActivity(RiskAssessmentActivity.class);
                    } else {
                        goToNextStep();
                    }
                } else {
                    goToNextStep();
                }
            }
        }
    }

    /**
     * Reloads the verification state, so onAuthResultLoaded redraws the page for its new status,
     * for example the locked view after a successful ID check.
     */
    private void goToNextStep() {
        showLoading();
        presenter.loadAuthResult();
    }

    //保存认证结果
    public void saveUserAuth(UserAuthBean data) {
        if (data != null && data.getData() != null) {
            UserState.saveAuthInfo(data.getData());
            //通知认证状态已更新
            EventManager.post(new UserStateHelper());
        }
    }

    @Override
    public void onCommitFailed(String errorMessage) {
        if (llIdCard != null && !isDestroyed()) {
            hideLoading();
            if (getCardTypeIndex() == 1) {
                tvErrorMsg.setVisibility(View.VISIBLE);
                tvErrorMsg.setText(errorMessage);
                UiUtil.shakeView(tvErrorMsg);
            } else {
                tvErrorMsg.setVisibility(View.GONE);
                UiUtil.showToast(errorMessage);
            }
        }
    }

    /**
     * Turns the ID layout into read-only text: the type selector stops responding, the arrow and
     * save button are hidden, both inputs lose focus and key input, and their text is
     * right-aligned. The checkbox is greyed, and its box is replaced by a transparent drawable so
     * only its label remains.
     */
    private void showLockedIdentity(int cardType, String cardName, String cardCode) {
        llSelIdCard.setClickable(false);
        ivRealNameAuthArror.setVisibility(View.GONE);
        inputIdcardNum.getEditText().setEnabled(false);
        inputIdcardNum.getEditText().setFocusable(false);
        // A null key listener stops keyboard input even if focus is regained.
        inputIdcardNum.getEditText().setKeyListener(null);
        inputIdcardNum.getEditText().setGravity(Gravity.RIGHT);
        inputIdcardNum.getEditText().setText(cardCode);
        ImageView imageView = inputIdcardNum.getBtnClear();
        if (imageView != null) {
            imageView.setVisibility(View.GONE);
        }


        name.getEditText().setEnabled(false);
        name.getEditText().setFocusable(false);
        name.getEditText().setKeyListener(null);
        name.getEditText().setGravity(Gravity.RIGHT);
        name.getEditText().setText(cardName);
        ImageView clearButton = name.getBtnClear();
        if (clearButton != null) {
            clearButton.setVisibility(View.GONE);
        }

        selectCardType(cardType);
        //一直右对齐
        tvCardType.setPadding(0, 0, UiUtil.dpToPx(15.0F), 0);
        tvCardType.setGravity(Gravity.RIGHT);
        btnSave.setVisibility(View.GONE);
        mCheckBox.setTextColor(UiUtil.getColor(R.color._aaa));
        mCheckBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        llIdCard.setVisibility(View.VISIBLE);
        llOtherCard.setVisibility(View.GONE);
    }

    @Override
    public void onAuthResultLoaded(RealNameAuthResultBean data) {
        if (llIdCard == null || isDestroyed()) {
            return;
        }
        hideLoading();
        ViewUtils.showState(3, layoutNoData, llContentView);
        if (data == null || data.getData() == null) {
            UiUtil.showToast("数据错误");
            return;
        }

        RealNameAuthResultBean.DataBean.IdentityDicBean identity_dic = data.getData().getIdentity_dic();
        // This must run before updateValidator, which reads tvCardType to choose the layout and
        // rules. The status branches below then override visibility as needed.
        selectCardType(identity_dic.getCard_type());
        updateValidator();
        // Status 1 locks the page. Status 2 shows both uploaded photos under a tinted mask and
        // disables every input. Status 3 shows both photos with a failure mask and lets them be
        // uploaded again. Any other value leaves the form editable with empty-tile prompts.
        if (identity_dic.getIdentity_status() == 1) {
            showLockedIdentity(identity_dic.getCard_type(), identity_dic.getIdentity_name(), identity_dic.getIdentity_code());
        } else if (identity_dic.getIdentity_status() == 2) {
            llIvCardFrontHandMask.setBackground(null);
            llIvCardFrontMask.setBackground(null);
            llIvCardFrontHandMask.setBackgroundColor(UiUtil.getColor(R.color.bg_real_name_mask));
            llIvCardFrontMask.setBackgroundColor(UiUtil.getColor(R.color.bg_real_name_mask));
            llSelIdCard.setClickable(false);
            btnSave.setVisibility(View.GONE);
            ivRealNameAuthArror.setVisibility(View.GONE);
            tvAuthMsg.setText(UiUtil.getString(R.string.real_name_auth_result_notice1));

            tvMaskFrontHand.setVisibility(View.VISIBLE);
            // The status drawable is placed above the empty mask text, on both tiles, using the
            // same Drawable instance.
            Drawable upDrawable = getResources().getDrawable(R.drawable.smw_real_name_auth_status_ing);
            tvMaskFrontHand.setText("");
            tvMaskFrontHand.setCompoundDrawablePadding(0);
            tvMaskFrontHand.setCompoundDrawablesWithIntrinsicBounds(null, upDrawable, null, null);
            // The first picture fills ivCardFront and the second fills ivCardFrontHand, matching
            // the keys used when uploading.
            ImageLoader2.loadImageWithPlaceholder(identity_dic.getFirst_picture(), ivCardFront, R.drawable.smw_real_name_auth_card_img1);
            llCardFrontHand.setClickable(false);
            tvMaskFront.setVisibility(View.VISIBLE);
            tvMaskFront.setText("");
            tvMaskFront.setCompoundDrawablePadding(0);
            tvMaskFront.setCompoundDrawablesWithIntrinsicBounds(null, upDrawable, null, null);
            ImageLoader2.loadImageWithPlaceholder(identity_dic.getSecond_picture(), ivCardFrontHand, R.drawable.smw_real_name_auth_card_img2);
            llCardFront.setClickable(false);
            llIdCard.setVisibility(View.GONE);
            llOtherCard.setVisibility(View.VISIBLE);
            mCheckBox.setTextColor(UiUtil.getColor(R.color._aaa));
            mCheckBox.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else if (identity_dic.getIdentity_status() == 3) {// 实名认证失败
            btnSave.setVisibility(View.VISIBLE);
            llIdCard.setVisibility(View.GONE);
            llOtherCard.setVisibility(View.VISIBLE);
            llIvCardFrontHandMask.setBackground(UiUtil.getDrawable(R.drawable.smw_real_name_auth_fail));
            llIvCardFrontMask.setBackground(UiUtil.getDrawable(R.drawable.smw_real_name_auth_fail));
            tvMaskFrontHand.setText("重新上传");
            tvMaskFrontHand.setTextColor(UiUtil.getColor(R.color.white));
            tvMaskFront.setText("重新上传");
            tvMaskFront.setTextColor(UiUtil.getColor(R.color.white));
            ImageLoader2.loadImageWithPlaceholder(identity_dic.getFirst_picture(), ivCardFront, R.drawable.smw_real_name_auth_card_img1);
            ImageLoader2.loadImageWithPlaceholder(identity_dic.getSecond_picture(), ivCardFrontHand, R.drawable.smw_real_name_auth_card_img2);
        } else {//未通过审核的情况下，可以进行修改
            btnSave.setVisibility(View.VISIBLE);
            llIdCard.setVisibility(View.VISIBLE);
            llOtherCard.setVisibility(View.GONE);
            llIvCardFrontHandMask.setBackground(null);
            llIvCardFrontMask.setBackground(null);
            tvMaskFrontHand.setText("上传本人手持证件正面照片");
            tvMaskFront.setText("上传证件正面照片");
        }
    }

    @Override
    public void onLoadFailed(String errorMessage) {
        if (llIdCard != null && !isDestroyed()) {
            UiUtil.showToast(errorMessage);
        }
    }

    public void selectCardType(int cardType) {
        // Sets tvCardType from a server card_type of 1 to 4, using the same positions that
        // getCardTypeIndex maps back. Any other value leaves the text unchanged.
        switch (cardType) {
            case 1:
                tvCardType.setText(cardTypeList.get(0));
                break;
            case 2:
                tvCardType.setText(cardTypeList.get(1));
                break;
            case 3:
                tvCardType.setText(cardTypeList.get(2));
                break;
            case 4:
                tvCardType.setText(cardTypeList.get(3));
                break;
        }
    }
}

/*
 * Shows a single notice message. initView reads the message id from the KEY_MSG_ID extra. If the
 * id is empty, it shows a toast and leaves the screen. Otherwise it shows loading and asks
 * MsgDetailPresenter for the message. The presenter reports back through the MsgDetailCallback
 * methods showMsgDetail or showError. Both callbacks return early once the activity is finishing
 * or destroyed, or once its views have been unbound. onDestroy releases the presenter.
 */
package com.cyralor.ppw.ui.activity;

import android.text.Html;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.MsgDetailBean;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.ui.helper.MsgDetailCallback;
import com.cyralor.ppw.ui.helper.MsgDetailPresenter;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

/**
 * 消息中心-公告公示
 */
public class MsgNoticeDetailActivity extends BaseActivity implements MsgDetailCallback {
    /**
     * Intent extra that a caller must set to the message id.
     */
    public static final String KEY_MSG_ID = "msgID";
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.wv)
    WebView mWebView;
    @BindView(R.id.iv_newsImg)
    ImageView ivNewsImg;
    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;

    private MsgDetailPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    protected void initView() {
        String msgID = getIntent().getStringExtra(KEY_MSG_ID);
        if (TextUtil.isEmptyOrNull(msgID)) {
            UiUtil.showToast("消息ID为空!");
            onBackPressed();
            // Returning here means the presenter is never created. This is why onDestroy checks it
            // for null.
            return;
        }
        showLoading();
        presenter = new MsgDetailPresenter(this);
        presenter.loadMsgDetail(msgID);
    }

    @OnClick({R.id.iv_title_left_1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
        }
    }

    @Override
    public void showError(String errMsg) {
        // The event is recorded before the lifecycle guard, so it is sent even when the screen has
        // already gone.
        AnalyticsManager.trackEvent("FeedbackSubmitFailed");

        // tvTitle becomes null when the view binding is cleared. This guard stops a late presenter
        // callback from touching views that are no longer bound.
        if (isFinishing() || isDestroyed() || tvTitle == null) {
            return;
        }

        hideLoading();
        if (errMsg != null) {
            UiUtil.showToast(errMsg);
        }
    }

    @Override
    public void showMsgDetail(MsgDetailBean msgDetailBean) {
        if (isFinishing() || isDestroyed() || tvTitle == null) {
            return;
        }

        hideLoading();
        // A null bean or a null info still hides the loading indicator but leaves the views
        // unfilled.
        if (msgDetailBean != null) {
            MsgDetailBean.InfoBean infoBean = msgDetailBean.getInfo();
            if (infoBean != null) {
                tvDate.setText(infoBean.getMessage_from_time());
                tvTitle.setText(infoBean.getMessage_title());
                // Only the content is parsed as HTML. The title and the date are set as plain
                // text.
                tvContent.setText(Html.fromHtml(infoBean.getMessage_content()));
                // The image view is shown only for a non-empty image URL, and a default banner
                // drawable is passed as the placeholder. With no URL the view is removed from the
                // layout.
                if (!TextUtil.isEmptyOrNull(infoBean.getMessage_image())) {
                    ivNewsImg.setVisibility(View.VISIBLE);
                    ImageLoader2.loadImageWithPlaceholder(infoBean.getMessage_image(), ivNewsImg, R.drawable.smw_default_banner_boutique);
                } else {
                    ivNewsImg.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Null when initView returned early because the id was missing.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}

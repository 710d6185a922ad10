package com.cyralor.ppw.ui.activity;

import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.GetWebUrlBean;
import com.cyralor.ppw.ui.helper.AboutUrlPresenter;
import com.cyralor.ppw.ui.helper.AboutUrlView;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UserUtils;

/**
 * 关于我们: app name and version, and the pages about the company and the app (web pages whose
 * address AboutUrlPresenter fetches).
 */
public class AboutUsActivity extends BaseActivity implements AboutUrlView {

    /**
     * Preference: the Mine page shows a red point on its About Us entry until it is opened (it
     * stores false itself).
     */
    public static final String KEY_SHOW_RED_POINT = "key_about_us_show_red_point";
    /**
     * Preference: the Mine tab shows its point for this page's news until the page has been seen
     * from there; this page stores false when opened with {@link #START_PARAM}.
     */
    public static final String KEY_TIPS_CENTER = "key_about_us_tips_center";
    /** Jump data the Mine page passes when it opens this page. */
    public static final String START_PARAM = "start_from_mine";

    private AboutUrlPresenter urlPresenter;
    /** Title of the page whose address is being fetched. */
    private String pendingTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initViews() {
        TextView tvTitle = findView(R.id.tv_title);
        tvTitle.setText(R.string.ui_missing_about_title);
        findView(R.id.iv_title_left_1).setOnClickListener(v -> finish());

        TextView tvVersion = findView(R.id.tv_about_version);
        tvVersion.setText(TextUtil.formatResString(R.string.ui_missing_about_version, getVersionName()));

        if (START_PARAM.equals(getIntent().getStringExtra(KEY_INTENT_JUMP_DATA))) {
            SpUtil.setBoolean(KEY_TIPS_CENTER, false);
        }

        urlPresenter = new AboutUrlPresenter(this);
        findView(R.id.tv_about_company).setOnClickListener(
                v -> loadPage(AboutUrlPresenter.aboutCompany, getString(R.string.ui_missing_about_company)));
        findView(R.id.tv_about_app).setOnClickListener(
                v -> loadPage(AboutUrlPresenter.aboutApp, getString(R.string.ui_missing_about_app)));
    }

    private String getVersionName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.e(TAG, e.getMessage());
            return "";
        }
    }

    private void loadPage(String urlType, String title) {
        pendingTitle = title;
        showLoading();
        urlPresenter.loadUrl(urlType);
    }

    @Override
    public void showUrl(GetWebUrlBean urlBean) {
        hideLoading();
        String url = urlBean == null || urlBean.getData() == null ? null : urlBean.getData().getUrl();
        if (TextUtils.isEmpty(url)) {
            UserUtils.showToast(urlBean == null ? null : urlBean.getMsg());
            return;
        }
        ActivityNavigator.from(this)
                .putExtra(CommonWebActivity.KEY_TITLE, pendingTitle)
                .putExtra(CommonWebActivity.KEY_URL, url)
                .start(CommonWebActivity.class);
    }

    @Override
    public void showError(String msg) {
        hideLoading();
        UserUtils.showToast(msg);
    }

    @Override
    protected void onDestroy() {
        if (urlPresenter != null) {
            urlPresenter.onDestroy();
        }
        super.onDestroy();
    }
}

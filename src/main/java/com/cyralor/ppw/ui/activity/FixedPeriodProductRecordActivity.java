/*
 * Requests a fixed-period product record through FixedPeriodProductRecordHelper and switches
 * between the content layout and the no-data layout depending on the result. loadRecords creates
 * the helper on first use, passes state 0 to ViewUtils and sends the request. The helper answers
 * through onRecordLoaded or onLoadError, and each picks another state. An error also offers a
 * retry that calls loadRecords again. onDestroy passes destruction on to the helper.
 */
package com.cyralor.ppw.ui.activity;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.FixedPeriodProductRecordBean;
import com.cyralor.ppw.bean.FixedPeriodProductRecordHelper;
import com.cyralor.ppw.ui.helper.FixedProductRecordView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

public class FixedPeriodProductRecordActivity extends BaseActivity implements FixedProductRecordView {

    private FixedPeriodProductRecordHelper recordHelper;

    @BindView(R.id.ll_content_view)
    LinearLayout mContentView;
    @BindView(R.id.layout_no_data)
    LinearLayout mLayoutNoDataView;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_fixed_period_product_record;
    }

    @Override
    protected void initData() {
        initViews();

    }

    protected void initViews() {

    }

    private void loadRecords() {
        // Created lazily and reused, so a retry sends its request through the same helper.
        if (recordHelper == null) {
            recordHelper = new FixedPeriodProductRecordHelper(this);
        }
        ViewUtils.showState(0, mLayoutNoDataView, mContentView);
        recordHelper.request("");
    }

    @Override
    public void onRecordLoaded(FixedPeriodProductRecordBean data) {
        // Results that arrive after the screen is finishing or destroyed, or after its views are
        // unbound, are ignored.
        if (!isDestroyed() && !isFinishing() && mContentView != null) {
            // Any non-null payload gives state 3. A null bean or a null payload gives state 1 with
            // the no-data hint.
            if (data != null && data.getData() != null) {
                ViewUtils.showState(3, mLayoutNoDataView, mContentView);
            } else {
                ViewUtils.showStateWithText(1, mLayoutNoDataView, mContentView,
                        UiUtil.getString(R.string.hint_no_data)
                );
            }
        }
    }

    @Override
    public void onLoadError(String message) {
        if (!isDestroyed() && !isFinishing() && mContentView != null) {
            // A null or empty message skips the toast, but state 2 with its retry listener is
            // still shown.
            if (!TextUtil.isEmptyOrNull(message)) {
                UiUtil.showToast(message);
            }
            ViewUtils.showStateWithRetry(2, mLayoutNoDataView, mContentView,
                    v -> {
                        loadRecords();
                    });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper exists only if loadRecords has run, hence the null check.
        if (recordHelper != null) {
            recordHelper.onDestroy();
        }
    }
}

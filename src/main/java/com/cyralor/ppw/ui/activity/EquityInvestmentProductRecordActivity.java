/*
 * Shows two pages in a ViewPager, with tab titles from a string array. The first page gets the
 * urlPath extra and the second gets the jumpData extra. initData checks the intent extras and
 * closes the activity if a needed one is missing, otherwise it calls initViews. initViews builds
 * the indicator, the fragments and the adapter, then opens the page named by PAGE_SEL_EXTRA_KEY.
 * The back arrow finishes the activity.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.ui.fragment.EquityInvestmentIntroducingProductsFragment;
import com.cyralor.ppw.ui.fragment.EquityInvestmentManagementOrganizationFragment;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 股权类产品记录，包含产品介绍与管理机构两个页面
 */
public class EquityInvestmentProductRecordActivity extends BaseActivity {

    @BindView(R.id.ll_content_view)
    LinearLayout mContentView;
    @BindView(R.id.layout_no_data)
    LinearLayout mLayoutNoDataView;
    @BindView(R.id.magicindicator)
    MagicIndicator magicindicator;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    public static final String PAGE_SEL_EXTRA_KEY = "key_page_sel";                //初始选中的页面
    /**
     * These indexes must match the order in which initViews adds the fragments and the order of
     * the title array.
     */
    public static final int PAGE_INTRODUCING_PRODUCTS = 0;
    public static final int PAGE_MANAGEMENT_ORGANIZATION = 1;
    private String urlPath, jumpData;
    private int pageSelect;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_equity_investment_product_record;
    }

    @Override
    protected void initData() {
        // The extras are read under literal keys, so the caller must put them under exactly these
        // strings.
        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        urlPath = getIntent().getStringExtra("key_intent_url_path");
        // jumpData is required whichever page opens first. finish plus return skips initViews, so
        // no fragments are created.
        if (TextUtil.isEmptyOrNull(jumpData)) {
            finish();
            return;
        }
        // A missing extra gives 0, so the introducing-products page opens by default.
        pageSelect = getIntent().getIntExtra(PAGE_SEL_EXTRA_KEY, 0);
        // urlPath is checked only when the first page opens initially. With page 1 selected,
        // newInstance still receives whatever urlPath holds.
        if (pageSelect == PAGE_INTRODUCING_PRODUCTS) {
            if (TextUtil.isEmptyOrNull(urlPath)) {
                finish();
                return;
            }
        }
        initViews();
    }

    protected void initViews() {
        tvTitle.setText(UiUtil.getString(R.string.equity_investment_product_record));

        //加载页面上的标题title
        String[] strings = UiUtil.getStringArray(R.array.equityInvestmentProductRecord);
        IndicatorUtil.bindAdjustableTitles(this, Arrays.asList(strings), magicindicator, vp, UiUtil.dpToPx(19.0F),true);
        //标题对应的页面
        List<Fragment> fragmentList = new ArrayList<>();
        // The list order fixes which fragment sits under which title: index 0 is the product
        // introduction and index 1 is the management organization.
        fragmentList.add(EquityInvestmentIntroducingProductsFragment.newInstance(urlPath));
        fragmentList.add(EquityInvestmentManagementOrganizationFragment.newInstance(jumpData));

        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(getSupportFragmentManager(),fragmentList);
        //菜单组件缓存页面的数量跟标题的数量绑定一起
        vp.setOffscreenPageLimit(strings.length);
        vp.setAdapter(fragmentListAdapter);
        // ViewPager ignores setCurrentItem while it has no adapter, so this call must come after
        // setAdapter. An out-of-range value is clamped, so 5 opens page 1.
        vp.setCurrentItem(pageSelect);
    }

    @OnClick({R.id.iv_title_left_1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}

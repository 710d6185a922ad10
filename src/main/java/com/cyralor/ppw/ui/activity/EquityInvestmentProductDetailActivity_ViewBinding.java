/*
 * Connects the product-detail activity's layout to its fields and sends clicks on seven views to
 * target.onclick. The two-argument constructor finds each required view by ID inside source, casts
 * it to the field's type and stores it on the activity. For each clickable view it also keeps the
 * view in a private field, so that unbind can remove the listener later. unbind releases
 * everything in one pass and may run only once per binding.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CustomScrollView;
import com.cyralor.ppw.view.FlowLayout2;

public class EquityInvestmentProductDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and cleared first thing in unbind,
     * where a null value marks a binding that is already released.
     */
    private EquityInvestmentProductDetailActivity target;

    /**
     * Each of the seven View fields holds one view that got a click listener, kept only so unbind
     * can detach that listener. Four of them, this one included, are also stored on a target
     * field.
     */
    private View viewProductManagementOrganization;

    private View viewProductQueryMore;

    private View viewProductTopic;

    private View viewAboutNewsMore;

    /**
     * The title-left, management-organization and product views are bound only for clicks, so
     * these three fields are the binding's only reference to them.
     */
    private View viewTitleLeft;

    private View viewManagementOrganization;

    private View viewProduct;

    @UiThread
    public EquityInvestmentProductDetailActivity_ViewBinding(EquityInvestmentProductDetailActivity target) {
        // Searches the window's decor view, so every ID is looked up across the whole activity
        // window. The layout must already be set on the activity, or the required lookups below
        // throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EquityInvestmentProductDetailActivity_ViewBinding(final EquityInvestmentProductDetailActivity target, View source) {
        // The target is stored before any lookup, which lets unbind later tell a live binding from
        // a cleared one.
        this.target = target;

        // A single scratch variable is reused for every clickable view: it is found untyped, cast
        // when a field needs it, saved in its private field, and then given its listener.
        View view;
        // A required lookup throws IllegalStateException when no view has the ID or the view is
        // not the requested class. The quoted description is what the error message names.
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", FlowLayout2.class);
        target.mContentView = Utils.findRequiredViewAsType(source, R.id.ll_content_view, "field 'mContentView'", LinearLayout.class);
        target.mLayoutNoDataView = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'mLayoutNoDataView'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom_btn, "field 'llBottom'", LinearLayout.class);
        target.mCustomScrollView = Utils.findRequiredViewAsType(source, R.id.customScrollView, "field 'mCustomScrollView'", CustomScrollView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvEquityInvestmentProductFundName = Utils.findRequiredViewAsType(source, R.id.tv_equity_investment_product_fund_name, "field 'tvEquityInvestmentProductFundName'", TextView.class);
        // The description names both the field and the onclick method, so an error for a missing
        // view reports both uses of it.
        view = Utils.findRequiredView(source, R.id.tv_equity_investment_product_management_organization, "field 'tvEquityInvestmentProductManagementOrganization' and method 'onclick'");
        // The view is found first and cast afterwards, so the same untyped reference can be kept
        // for unbind while the typed one goes to the activity.
        target.tvEquityInvestmentProductManagementOrganization = Utils.castView(view, R.id.tv_equity_investment_product_management_organization, "field 'tvEquityInvestmentProductManagementOrganization'", TextView.class);
        viewProductManagementOrganization = view;
        // Butterknife's DebouncingOnClickListener drops a click that arrives before its posted
        // re-enable has run on the main thread, then forwards the accepted click to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every bound click goes to the same target.onclick, which has to tell the views
                // apart by v.getId(). This anonymous class captures target, which is why unbind
                // clears the listener.
                target.onclick(v);
            }
        });
        target.tvEquityInvestmentProductFundTypeValue = Utils.findRequiredViewAsType(source, R.id.tv_equity_investment_product_fund_type_value, "field 'tvEquityInvestmentProductFundTypeValue'", TextView.class);
        target.tvEquityInvestmentProductTermTitle = Utils.findRequiredViewAsType(source, R.id.tv_equity_investment_product_term_title, "field 'tvEquityInvestmentProductTermTitle'", TextView.class);
        target.tvEquityInvestmentProductTerm = Utils.findRequiredViewAsType(source, R.id.tv_equity_investment_product_term, "field 'tvEquityInvestmentProductTerm'", TextView.class);
        target.llEquityInvestmentProductRemark = Utils.findRequiredViewAsType(source, R.id.ll_equity_investment_product_remark, "field 'llEquityInvestmentProductRemark'", LinearLayout.class);
        target.ivEquityInvestmentProducRecomentTopic = Utils.findRequiredViewAsType(source, R.id.iv_equity_investment_produc_recoment_topic, "field 'ivEquityInvestmentProducRecomentTopic'", ImageView.class);
        target.tvEquityInvestmentProductRemark = Utils.findRequiredViewAsType(source, R.id.tv_equity_investment_product_remark, "field 'tvEquityInvestmentProductRemark'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_equity_investment_product_query_more, "field 'tvEquityInvestmentProductQueryMore' and method 'onclick'");
        target.tvEquityInvestmentProductQueryMore = Utils.castView(view, R.id.tv_equity_investment_product_query_more, "field 'tvEquityInvestmentProductQueryMore'", TextView.class);
        viewProductQueryMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.rclEquityInvestmentProductRoadshow = Utils.findRequiredViewAsType(source, R.id.rcl_equity_investment_product_roadshow, "field 'rclEquityInvestmentProductRoadshow'", RecyclerView.class);
        target.rclEquityInvestmentProductRecord = Utils.findRequiredViewAsType(source, R.id.rcl_equity_investment_product_record, "field 'rclEquityInvestmentProductRecord'", RecyclerView.class);
        target.rclEquityInvestmentProductFqa = Utils.findRequiredViewAsType(source, R.id.rcl_equity_investment_product_fqa, "field 'rclEquityInvestmentProductFqa'", RecyclerView.class);
        target.llEquityInvestmentProductRoadshow = Utils.findRequiredViewAsType(source, R.id.ll_equity_investment_product_roadshow, "field 'llEquityInvestmentProductRoadshow'", LinearLayout.class);
        target.llEquityInvestmentProductRecords = Utils.findRequiredViewAsType(source, R.id.ll_equity_investment_product_records, "field 'llEquityInvestmentProductRecords'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_equity_investment_product_topic, "field 'llEquityInvestmentProductTopic' and method 'onclick'");
        // The topic container is cast to RelativeLayout, so the layout's view with this ID must be
        // a RelativeLayout or a subclass, or the cast throws.
        target.llEquityInvestmentProductTopic = Utils.castView(view, R.id.ll_equity_investment_product_topic, "field 'llEquityInvestmentProductTopic'", RelativeLayout.class);
        viewProductTopic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.llEquityInvestmentFqa = Utils.findRequiredViewAsType(source, R.id.ll_equity_investment_fqa, "field 'llEquityInvestmentFqa'", LinearLayout.class);
        target.llSuccessCase = Utils.findRequiredViewAsType(source, R.id.ll_success_case, "field 'llSuccessCase'", LinearLayout.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.equity_investment_produc_smartrefreshlayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.llEquityAboutNews = Utils.findRequiredViewAsType(source, R.id.ll_equity_about_news, "field 'llEquityAboutNews'", LinearLayout.class);
        target.rclEquityInvestmentAboutNews = Utils.findRequiredViewAsType(source, R.id.rcl_equity_investment_about_news, "field 'rclEquityInvestmentAboutNews'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_equity_investment_about_news_more, "field 'tvEquityInvestmentAboutNewsMore' and method 'onclick'");
        target.tvEquityInvestmentAboutNewsMore = Utils.castView(view, R.id.tv_equity_investment_about_news_more, "field 'tvEquityInvestmentAboutNewsMore'", TextView.class);
        viewAboutNewsMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.tvManagementOrganization = Utils.findRequiredViewAsType(source, R.id.tv_management_organization, "field 'tvManagementOrganization'", TextView.class);
        // From here on, the views get only a listener and no target field, so the description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onclick'");
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_management_organization, "method 'onclick'");
        viewManagementOrganization = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_product, "method 'onclick'");
        viewProduct = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and the field is nulled before any other work. A second
        // call therefore throws "Bindings already cleared" instead of failing part-way through.
        EquityInvestmentProductDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field on the activity lets the views be collected even if the activity
        // lives on. After this, code in the activity sees null in these fields.
        target.flowLayout = null;
        target.mContentView = null;
        target.mLayoutNoDataView = null;
        target.llBottom = null;
        target.mCustomScrollView = null;
        target.tvTitle = null;
        target.tvEquityInvestmentProductFundName = null;
        target.tvEquityInvestmentProductManagementOrganization = null;
        target.tvEquityInvestmentProductFundTypeValue = null;
        target.tvEquityInvestmentProductTermTitle = null;
        target.tvEquityInvestmentProductTerm = null;
        target.llEquityInvestmentProductRemark = null;
        target.ivEquityInvestmentProducRecomentTopic = null;
        target.tvEquityInvestmentProductRemark = null;
        target.tvEquityInvestmentProductQueryMore = null;
        target.rclEquityInvestmentProductRoadshow = null;
        target.rclEquityInvestmentProductRecord = null;
        target.rclEquityInvestmentProductFqa = null;
        target.llEquityInvestmentProductRoadshow = null;
        target.llEquityInvestmentProductRecords = null;
        target.llEquityInvestmentProductTopic = null;
        target.llEquityInvestmentFqa = null;
        target.llSuccessCase = null;
        target.mSmartRefreshLayout = null;
        target.llEquityAboutNews = null;
        target.rclEquityInvestmentAboutNews = null;
        target.tvEquityInvestmentAboutNewsMore = null;
        target.tvManagementOrganization = null;

        // Removing each listener drops the anonymous listener that holds target, so the views no
        // longer reference the activity. The field is then nulled as well.
        viewProductManagementOrganization.setOnClickListener(null);
        viewProductManagementOrganization = null;
        viewProductQueryMore.setOnClickListener(null);
        viewProductQueryMore = null;
        viewProductTopic.setOnClickListener(null);
        viewProductTopic = null;
        viewAboutNewsMore.setOnClickListener(null);
        viewAboutNewsMore = null;
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewManagementOrganization.setOnClickListener(null);
        viewManagementOrganization = null;
        viewProduct.setOnClickListener(null);
        viewProduct = null;
    }
}

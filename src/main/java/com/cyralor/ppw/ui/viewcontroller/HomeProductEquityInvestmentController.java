/*
 * Fills the private equity section of the home page from one JSON element string: a header row
 * with title, description and click routing, and a non-scrolling list of items. bindViews attaches
 * the fields and gives the recycler its layout manager, so it must run before bindData touches any
 * view. bindData parses the element into an ElementListBean. It fills the header from header_dic,
 * then parses body_data as a JSON array of HomeTemplete4 and hands it to a new
 * HomeEquityInvestmentAdapter. The Context from the constructor is shared by the click handler and
 * the adapter.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.NewHomeBean;
import com.cyralor.ppw.bean.local.HomeTemplete4;
import com.cyralor.ppw.manager.CustomLinearLayoutManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.adapter.HomeEquityInvestmentAdapter;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

/**
 * 首页产品 - 私募股权
 */

public class HomeProductEquityInvestmentController extends ViewController<String> {

    /**
     * 标题
     */
    @BindView(R.id.tv_equity_investment_title)
    TextView tvEquityInvestmentTitle;
    /**
     * 描述
     */
    @BindView(R.id.tv_equity_investment_desc)
    TextView tvEquityInvestmentDesc;
    /**
     * recycler
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView ;
    /**
     * Header row; bindData gives it the click listener that opens the header's route.
     */
    @BindView(R.id.rl_equity_invest_ment)
    RelativeLayout rlEquityInvestMent ;

    /**
     * Kept for the click handler and for the adapter, which casts it to BaseActivity. The
     * controller must therefore be built with a BaseActivity, or bindData throws
     * ClassCastException once there are items to show.
     */
    private Context context ;

    public HomeProductEquityInvestmentController(Context context) {
        super(context);
        this.context = context ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_product_equity_invest_ment;
    }

    @Override
    protected void bindViews(View view) {
        // Fills the @BindView fields through HomeProductEquityInvestmentController_ViewBinding;
        // recyclerView is null until this returns.
        ButterKnife.bind(this,view);

        CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getContext()) ;
        // Turns off the list's own scrolling through the custom layout manager.
        linearLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void bindData(String data) {
        // Null or empty input leaves every view as it was, and so does a parse that yields null.
        if (!TextUtil.isEmptyOrNull(data)) {
            NewHomeBean.DataBean.ElementListBean item = JsonManager.fromJson(data, NewHomeBean.DataBean.ElementListBean.class);
            if (item != null){
                // Declared final so the anonymous click listener can capture it. With no header,
                // the title, description and click handler stay unchanged, but the body is still
                // loaded.
                final NewHomeBean.DataBean.ElementListBean.HeaderDicBean header_dic = item.getHeader_dic();
                if (header_dic != null) {
                    //改变标题
                    ViewUtils.applyTitleStyle(tvEquityInvestmentTitle);
                    tvEquityInvestmentTitle.setText(header_dic.getTitle());
                    tvEquityInvestmentDesc.setText(header_dic.getRemark());
                    // Each bindData call replaces the previous listener. A click first tags the
                    // view for tracking, then passes the header's route port and key to
                    // AuthDialogHelper, using the stored context.
                    rlEquityInvestMent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SCTrackManager.bindViewId(v,"首页——私募股权");
                            AuthDialogHelper.showMessageOrToast(context, header_dic.getRoute_port(), header_dic.getRoute_key());
                        }
                    });
                }


                //加载数值
                String body_data = item.getBody_data();
                // An empty body, or one that parses to null or to zero items, keeps whatever
                // adapter the recycler already had.
                if (!TextUtil.isEmptyOrNull(body_data)) {
                    List<HomeTemplete4> items = JsonManager.fromJsonArray(body_data, HomeTemplete4.class);
                    if (items != null && items.size() > 0) {
                        // A new adapter is made on every call and attached before setItems
                        // supplies the parsed list.
                        HomeEquityInvestmentAdapter adapter = new HomeEquityInvestmentAdapter((BaseActivity)context);
                        recyclerView.setAdapter(adapter);
                        adapter.setItems(items);
                    }
                }
            }
        }
    }
}

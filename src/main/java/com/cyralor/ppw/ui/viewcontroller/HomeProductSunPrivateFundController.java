/*
 * Fills the home-page section titled 阳光私募 from one JSON element string. It shows a header with
 * title and remark, and a non-scrolling list of HomeTemplete3 items. bindViews must run before
 * bindData, because bindData writes to the bound fields and relies on the recycler already having
 * its layout manager. bindData parses the string into an ElementListBean, updates the header from
 * header_dic, and then, independently, parses body_data into a list for a new
 * HomeSunPrivateFundAdapter. The constructor's Context is reused by the click handler and cast to
 * BaseActivity for the adapter.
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
import com.cyralor.ppw.bean.local.HomeTemplete3;
import com.cyralor.ppw.manager.CustomLinearLayoutManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.adapter.HomeSunPrivateFundAdapter;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

/**
 * 阳光私募首页组件
 */

public class HomeProductSunPrivateFundController extends ViewController<String> {

    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_desc)
    TextView tvProductDesc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Header row that bindData makes clickable.
     */
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle ;

    /**
     * Must be a BaseActivity when the body has items, since the adapter receives it through a cast
     * that otherwise throws ClassCastException.
     */
    private Context context ;
    public HomeProductSunPrivateFundController(Context context) {
        super(context);
        this.context = context ;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_product_sun_private_fund;
    }

    @Override
    protected void bindViews(View view) {
        // Attaches the fields through HomeProductSunPrivateFundController_ViewBinding; nothing
        // below can use the views before this.
        ButterKnife.bind(this,view);

        //设置recycler 配置
        CustomLinearLayoutManager linearL = new CustomLinearLayoutManager(context);
        linearL.setScrollEnabled(false);

        recyclerView.setLayoutManager(linearL);
    }

    @Override
    public void bindData(String data) {
        // Null or empty data, or a parse that yields null, leaves all views untouched.
        if (!TextUtil.isEmptyOrNull(data)){
            NewHomeBean.DataBean.ElementListBean elementListBean = JsonManager.fromJson(data,NewHomeBean.DataBean.ElementListBean.class);
            if (elementListBean != null) {
               // Final so the click listener below can read the route fields. A null header skips
               // only the header update, not the list.
               final NewHomeBean.DataBean.ElementListBean.HeaderDicBean header_dic = elementListBean.getHeader_dic();
                if (header_dic != null) {
                    //字符改变
                    ViewUtils.applyTitleStyle(tvProductTitle);
                    tvProductTitle.setText(header_dic.getTitle());
                    tvProductDesc.setText(header_dic.getRemark());
                    // Any earlier listener is replaced on each bind. A click first tags the view
                    // for tracking, then passes the route port and key to AuthDialogHelper.
                    rlTopTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SCTrackManager.bindViewId(v,"首页——阳光私募");
                            AuthDialogHelper.showMessageOrToast(context, header_dic.getRoute_port(), header_dic.getRoute_key());
                        }
                    });
                }

                //加载数据
                String body_data = elementListBean.getBody_data();
                // If the body is empty, or parses to null or to no items, the recycler keeps its
                // previous adapter and rows.
                if (!TextUtil.isEmptyOrNull(body_data)) {
                    List<HomeTemplete3> items = JsonManager.fromJsonArray(body_data, HomeTemplete3.class);
                    if (items != null && items.size() > 0) {
                        // A fresh adapter is attached on each call, then filled with the parsed
                        // items.
                        HomeSunPrivateFundAdapter adapter = new HomeSunPrivateFundAdapter((BaseActivity)context);
                        recyclerView.setAdapter(adapter);
                        adapter.setItems(items);
                    }
                }

            }
        }
    }
}

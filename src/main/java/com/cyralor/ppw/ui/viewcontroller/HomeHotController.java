/*
 * Shows a home-screen block made of a title and a horizontally scrolling list. bindViews creates
 * the adapter and attaches it to the RecyclerView, so it must run before bindData. bindData parses
 * a JSON element, sets the title and hands the parsed body items to the adapter.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.NewHomeBean;
import com.cyralor.ppw.bean.local.HomeTemplete2;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.ui.adapter.HomeHotAdapter;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

public class HomeHotController extends ViewController<String> {
    private Context context;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_home_hot_title)
    TextView tvHomeHotTitle;
    private HomeHotAdapter adapter;

    public HomeHotController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_hot;
    }


    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);

        // The context is cast to BaseActivity, so this controller must be built with such an
        // activity or this line throws ClassCastException.
        adapter = new HomeHotAdapter((BaseActivity) context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void bindData(String jsonStr) {
        // Empty or null JSON, a failed parse or a missing header leaves the title and the list
        // unchanged; the list is refreshed only when a header is present.
        if(!TextUtil.isEmptyOrNull(jsonStr)){
            NewHomeBean.DataBean.ElementListBean elementListBean = JsonManager.fromJson(jsonStr, NewHomeBean.DataBean.ElementListBean.class);
            if(elementListBean !=null){
                NewHomeBean.DataBean.ElementListBean.HeaderDicBean headerDicBean = elementListBean.getHeader_dic();
                if (headerDicBean != null) {
                    ViewUtils.fitTextSize(tvHomeHotTitle);
                    tvHomeHotTitle.setText(headerDicBean.getTitle());

                    List<HomeTemplete2> list = JsonManager.fromJsonArray(elementListBean.getBody_data(), HomeTemplete2.class);
                    adapter.setItems(list);
                }
            }
        }
    }
}

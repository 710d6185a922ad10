/*
 * Builds the home-screen news block: a tappable header plus a tabbed ViewPager whose pages are
 * HomeNewsFragment instances. bindData parses one JSON element, fills the header, and turns each
 * body item into a tab title and a fragment. It then wires the pager, its height-tracking listener
 * and the tab indicator, and broadcasts the parsed list. onPageEvent and getViewPager let the host
 * feed page views into the pager and reach it from outside; the pager holds pages only after
 * bindData has built them.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.NewHomeBean;
import com.cyralor.ppw.bean.local.HomeTemplete6;
import com.cyralor.ppw.event.HomeTemplateListEvent;
import com.cyralor.ppw.event.ViewPositionEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.ui.fragment.HomeNewsFragment;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.CustomViewPager;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.List;

public class HomeNewsController extends ViewController<String> {
    @BindView(R.id.tv_news_title)
    TextView tvNewsTitle;
    @BindView(R.id.tv_news_desc)
    TextView tvNewsDesc;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    CustomViewPager vp;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    private Context context;
    /**
     * Supplied by the host and handed to FragmentListAdapter when the tabs are built.
     */
    private FragmentManager fragmentManager;
    /**
     * Kept so that a later bindData can remove the listener it added before it adds a new one.
     */
    private CustomViewPager.PageChangeListener pageChangeListener;

    public HomeNewsController(Context context, FragmentManager fragmentManager) {
        super(context);
        this.context = context;
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_news;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * A null event is ignored. Otherwise paging is switched on and the event's anchor view is
     * passed to addPageView with its index.
     */
    public void onPageEvent(ViewPositionEvent event) {
        if (event != null) {
            vp.setScrollble(true);
            vp.addPageView(event.getAnchor(), event.getIndex());
        }
    }

    public CustomViewPager getViewPager(){
        return vp;
    }


    @Override
    public void bindData(String jsonStr) {
        if(!TextUtil.isEmptyOrNull(jsonStr)){
            NewHomeBean.DataBean.ElementListBean elementListBean = JsonManager.fromJson(jsonStr, NewHomeBean.DataBean.ElementListBean.class);
            if(elementListBean !=null) {
                final NewHomeBean.DataBean.ElementListBean.HeaderDicBean headerDicBean = elementListBean.getHeader_dic();
                if (headerDicBean != null) {
                    ViewUtils.fitTextSize(tvNewsTitle);
                    tvNewsTitle.setText(headerDicBean.getTitle());
                    tvNewsDesc.setText(headerDicBean.getRemark());

                    // The route comes from the header captured at bind time, and a tap also tags
                    // the view with a title for tracking.
                    rlTitle.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouteUtil.route(context, headerDicBean.getRoute_port(), headerDicBean.getRoute_key());
                            
                            SCTrackManager.bindViewTitle(v, "首页——大咖路演");
                        }
                    });
                }

                // Tabs are built only when body JSON is present. If that JSON parses to null or to
                // an empty list, the method returns with only the header updated.
                List<String> tabTitles=new ArrayList<>();
                String bodyJsonStr = elementListBean.getBody_data();
                if(!TextUtil.isEmptyOrNull(bodyJsonStr)){
                    List<HomeTemplete6> list = JsonManager.fromJsonArray(bodyJsonStr, HomeTemplete6.class);
                    if(list==null || list.size()==0){
                        return;
                    }
                    // One tab per item, in list order. Each fragment gets only its index as
                    // "position"; for example, three items give fragments at positions 0, 1 and 2.
                    for (HomeTemplete6 templete6:list){
                        tabTitles.add(templete6.getTag_title());
                    }
                    List<Fragment> fragments = new ArrayList<>();
                    for (int i = 0; i < tabTitles.size(); i++) {
                        HomeNewsFragment fragment = new HomeNewsFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", i);
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                    }
                    FragmentListAdapter adapter = new FragmentListAdapter(fragmentManager, fragments);
                    vp.setAdapter(adapter);
                    // The first page is selected and the pager is sized for it before any page
                    // change fires.
                    vp.setCurrentItem(0);
                    vp.updateHeightForPage(0);

                    //预先加载fragment
                    vp.setOffscreenPageLimit(fragments.size());
                    // Removing the previous listener stops repeated bindData calls from stacking
                    // up listeners that each resize the pager.
                    if (pageChangeListener != null) {
                        vp.removeOnPageChangeListener(pageChangeListener);
                    }
                    // On every page change, the pager's height is recomputed for the page now
                    // shown.
                    pageChangeListener = new CustomViewPager.PageChangeListener(vp, (position) -> {
                        vp.updateHeightForPage(position);
                    });
                    vp.addOnPageChangeListener(pageChangeListener);
                    // The indicator's titles come from the same list as the fragments, so tab i
                    // matches fragment i.
                    IndicatorUtil.bindSelectableTitles(context, tabTitles, magicIndicator, vp, R.color.border_circle_pink);

                    // Posted after the pager and indicator are set up, carrying the full parsed
                    // list; through the pager's queue, so that a block bound before it is attached
                    // posts once its pages (the subscribers) exist.
                    vp.post(() -> EventManager.post(new HomeTemplateListEvent(list)));
                }
            }
        }
    }
}

/*
 * Hosts two roadshow pages in a ViewPager with a MagicIndicator tab strip, plus icons for search
 * and watch history. setupViews takes the tab titles from a string array but lists the pages in
 * code: RoadShowHomeFragment first, then RoadShowNewsFragment. The two orders are therefore
 * maintained separately.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.ui.activity.RoadshowWatchHistoryActivity;
import com.cyralor.ppw.ui.activity.SearchActivity;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.ui.extra.StatusBarHelper;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewRoadShowFragment extends BaseFragment {

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_new_roadshow;
    }

    @Override
    protected void setupViews() {
        // Padding is applied to the whole content view, unlike the home screen, which inserts a
        // status bar view into its title wrapper.
        StatusBarHelper.applyStatusBarPadding(getContentView());
        //indicator init
        List<String> titleList = Arrays.asList(UiUtil.getStringArray(R.array.roadshow_switch_title));
        IndicatorUtil.bindHighlightedTitlesWithMode(getActivity(),titleList,magicIndicator,vp,0);
        //vp init
        List<Fragment> listFragment = new ArrayList<>();
        listFragment.add(new RoadShowHomeFragment());
        listFragment.add(new RoadShowNewsFragment());
        // The child fragment manager is used because the pages are nested inside this fragment.
        FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), listFragment);
        vp.setAdapter(adapter);
    }


    @OnClick({R.id.iv_search, R.id.iv_roadshow_history})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                // This search passes "luyan", where the home screen opens SearchActivity with
                // "all".
                ActivityNavigator.from(getActivity()).openWithData("luyan", SearchActivity.class);
                break;
            case R.id.iv_roadshow_history:
                ActivityNavigator.from(getActivity()).open(RoadshowWatchHistoryActivity.class);
                break;
        }
    }
}

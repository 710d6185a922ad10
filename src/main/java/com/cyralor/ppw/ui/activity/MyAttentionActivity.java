/*
 * Shows the user's followed items as a tab strip over a ViewPager of fragments. initData hands off
 * to initViews, which first has initFragments fill tabTitles and build the adapter, then attaches
 * the indicator to the pager and adds a listener that retitles the activity per page. tabTitles is
 * the shared state: the indicator, the offscreen limit and the tab labels all read it, so it must
 * be filled before those calls. The account link type picks which first tab appears, and the other
 * four tabs are the same in both layouts.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.ui.adapter.AttentionFragmentAdapter;
import com.cyralor.ppw.ui.fragment.AttentionClientFragment;
import com.cyralor.ppw.ui.fragment.AttentionCompanyFragment;
import com.cyralor.ppw.ui.fragment.AttentionManagerFragment;
import com.cyralor.ppw.ui.fragment.AttentionNewsFragment;
import com.cyralor.ppw.ui.fragment.AttentionPrivatePlacementFragment;
import com.cyralor.ppw.ui.fragment.AttentionRoadShowFragment;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的关注
 */
public class MyAttentionActivity extends BaseActivity {
    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Filled only by initFragments; it stays empty when the link type is 0, which gives a pager
     * with no pages.
     */
    private List<String> tabTitles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_attention;
    }

    @Override
    protected void initData() {
        initViews();
    }

    protected void initViews() {

        tvTitle.setText(UiUtil.getString(R.string.title_my_attention));

        // Must run before the post and setOffscreenPageLimit below, since both read tabTitles.
        initFragments();

        ivTitleLeft1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Deferred through tvAttention's message queue, so the indicator is set up after this
        // method returns and the pager already has its adapter; the 30dp size is converted to
        // pixels here.
        tvAttention.post(() -> IndicatorUtil.initIndicator(this, tabTitles, magicIndicator, vp, UiUtil.dp2px(30.0F), true));
        // With five tabs this keeps all five fragments alive; with none the size is 0, which
        // ViewPager raises to its minimum of 1.
        vp.setOffscreenPageLimit(tabTitles.size());

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            // Calls the activity's setTitle with a label chosen by page index; index 1 is the
            // manager tab in both tab layouts, so the labels line up either way.
            @Override
            public void onPageSelected(int position) {
                // Only positions 1 to 4 get a suffixed title. Position 0 and any higher index get
                // the plain title.
                setTitle(position == 1 ? "我的关注-经理" :
                        position == 2 ? "我的关注-公司" :
                                position == 3 ? "我的关注-资讯" :
                                        position == 4 ? "我的关注-路演" :
                                                "我的关注");
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });
    }

    private void initFragments() {
        List<Fragment> list = new ArrayList<>();

        // Link type 2 puts a client tab first, any other non-zero value puts the private-placement
        // tab first, and 0 adds no tabs or fragments.
        int linkType = UserUtils.getAccountLinkType();
        if (linkType != 0) {
            if (linkType == 2) {

                tabTitles.add("客户");
                tabTitles.add("经理");
                tabTitles.add("公司");
                tabTitles.add("资讯");
                tabTitles.add("路演");

                // Fragment order must match tabTitles order, since the indicator labels pages by
                // index.
                list.add(new AttentionClientFragment());
                list.add(new AttentionManagerFragment());
                list.add(new AttentionCompanyFragment());
                list.add(new AttentionNewsFragment());
                list.add(new AttentionRoadShowFragment());

            } else {

                // The list is empty at this point, so inserting at index 0 has the same effect as
                // appending.
                tabTitles.add(0, "私募大佬");
                tabTitles.add("经理");
                tabTitles.add("公司");
                tabTitles.add("资讯");
                tabTitles.add("路演");

                list.add(new AttentionPrivatePlacementFragment());
                list.add(new AttentionManagerFragment());
                list.add(new AttentionCompanyFragment());
                list.add(new AttentionNewsFragment());
                list.add(new AttentionRoadShowFragment());
            }
        }

        // With link type 0 the adapter receives an empty list.
        AttentionFragmentAdapter adapter = new AttentionFragmentAdapter(getSupportFragmentManager(), list);
        vp.setAdapter(adapter);
    }


    @Override
    protected void onDestroy() {
        // Removes the anonymous page listener, which holds a reference to this activity, before
        // the base teardown; the null check covers a field that was never bound or is already
        // cleared.
        if (vp != null) {
            vp.clearOnPageChangeListeners();
        }
        super.onDestroy();
    }


}

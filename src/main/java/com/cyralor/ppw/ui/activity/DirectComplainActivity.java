/*
 * Shows a complaint flow of two pages in a pager, a list page and then a content page, with
 * swiping turned off so that only code changes the page. When a ContentEvent arrives on the Otto
 * bus, the pager moves to the content page and the right-hand title text is styled and shown as
 * the submit button. Tapping that button posts a QueryEvent carrying the jump data from the
 * intent, and whichever subscriber receives it performs the submission. The activity finishes at
 * once when that intent extra is missing or empty.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.event.ContentEvent;
import com.cyralor.ppw.event.QueryEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.ui.fragment.DirectComplainContentFragment;
import com.cyralor.ppw.ui.fragment.DirectComplainListFragment;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.NestScrollViewPager;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class DirectComplainActivity extends BaseActivity {

    @BindView(R.id.tv_title_right_txt) TextView tvTitleRightTxt;
    @BindView(R.id.vp) NestScrollViewPager vp;
    @BindView(R.id.iv_title_left_1) ImageView ivTitleLeft1;
    @BindView(R.id.tv_title) TextView tvTitle;
    /**
     * Read from the "key_intent_jump_data" extra in initViews and passed on unchanged in the
     * QueryEvent.
     */
    private String jumpData;

    @Override protected int getLayoutId() {
        return R.layout.activity_direct_complain;
    }

    @Override protected void initViews() {
        tvTitle.setText("投诉");
        ivTitleLeft1.setImageDrawable(UiUtil.getDrawable(R.drawable.icon_login_close));
        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        // The return after finish keeps the pager from being set up without an identifier; a toast
        // is shown first.
        if (TextUtil.isEmptyOrNull(jumpData)) {
            UiUtil.showToast("参数错误！");
            finish();
            return;
        }

        // The order matters: index 0 is the list page, and index 1 is the content page that the
        // event handler selects.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new DirectComplainListFragment());
        fragments.add(new DirectComplainContentFragment());

        FragmentListAdapter adapter = new FragmentListAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(adapter);
        // With scrolling off the user cannot swipe between pages; only setCurrentItem changes
        // them.
        vp.setEnableScroll(false);
    }

    @Subscribe
    public void onDirectComplainTypeEvent(ContentEvent contentEvent) {
        // Any non-null ContentEvent triggers the switch, and its contents are not read here.
        if (contentEvent != null) {
            vp.setCurrentItem(1);
            tvTitleRightTxt.setTextColor(UiUtil.getColor(R.color.accent));
            tvTitleRightTxt.setVisibility(View.VISIBLE);
            tvTitleRightTxt.setText("提交");
        }
    }

    @OnClick({ R.id.tv_title_right_txt, R.id.iv_title_left_1 }) public void onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right_txt:
                // The activity only forwards the jump data, and the subscribers of QueryEvent do
                // the actual submission.
                EventManager.post(new QueryEvent(jumpData));
                break;
            case R.id.iv_title_left_1:
                finish();
                break;
        }
    }
}

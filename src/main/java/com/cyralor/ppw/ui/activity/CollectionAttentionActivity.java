/*
 * Hosts the full collection list as a single fragment under a title bar whose left icon goes back.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.ui.fragment.AllCollectionAttentionFragment;
import com.cyralor.ppw.util.UiUtil;

public class CollectionAttentionActivity extends BaseActivity {
    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection_attention;
    }

    @Override
    protected void initView() {
        tvTitle.setText(UiUtil.getString(R.string.all_collection));
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tran = fm.beginTransaction();
        // After the activity is recreated, the fragment manager has already restored the fragment
        // in the container. Adding it only when none is found avoids stacking a second copy. The
        // commit still runs either way, even when the transaction is empty.
        if (fm.findFragmentById(R.id.container) == null) tran.add(R.id.container,new AllCollectionAttentionFragment());
        tran.commit();
    }

    @OnClick(R.id.iv_title_left_1)
    public void onclick(View view) {
        // The click binding only covers the back icon, so this one case handles every click.
        switch (view.getId()) {

            case R.id.iv_title_left_1:
                onBackPressed();
                break;
        }
    }

}

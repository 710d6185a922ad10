/*
 * Shows a company's extra details on one screen. The intent's jump data is parsed as JSON into a
 * MoreDicBean, whose fields fill the text views and whose profile HTML is rendered with its
 * images. The back icon and the acknowledge button both just close the screen.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.CompanyDetailBean;
import com.cyralor.ppw.manager.JsonManager;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class CompanyDetailMoreInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.mICP)
    TextView mICP;
    @BindView(R.id.mLocation)
    TextView mLocation;
    @BindView(R.id.mCreateDate)
    TextView mCreateDate;
    @BindView(R.id.mAsset)
    TextView mAsset;
    @BindView(R.id.mProfileContent)
    HtmlTextView mProfileContent;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_company_detail_moreinfo;
    }

    @Override
    protected void initViewsAndData() {
        findView(R.id.iv_title_left_1).setOnClickListener(this);
        findView(R.id.tv_i_know).setOnClickListener(this);

        mTitle.setText(R.string.company_more_title_info);

        String data = getIntent().getStringExtra("key_intent_jump_data");
        // A null bean closes the screen before any field is filled.
        CompanyDetailBean.DataBean.MoreDicBean moreDic = JsonManager.fromJson(data, CompanyDetailBean.DataBean.MoreDicBean.class);
        if (moreDic == null) {
            finish();
            return;
        }

        mTitle.setText(moreDic.getCompany_short_name());
        mICP.setText(moreDic.getRegister_number());
        mLocation.setText(moreDic.getLocation_city());
        mAsset.setText(moreDic.getRegister_assets());
        mCreateDate.setText(moreDic.getCreate_date());
        // HtmlHttpImageGetter loads the image sources named in the HTML over HTTP and draws them
        // into mProfileContent.
        mProfileContent.setHtml(moreDic.getCompany_profile(), new HtmlHttpImageGetter(mProfileContent));
    }

    @Override
    public void onClick(View view) {
        // Both ids close the screen; any other view falls to the default branch and does nothing.
        switch (view.getId()) {
            case R.id.iv_title_left_1:
            case R.id.tv_i_know:
                finish();
                break;
            default:
                break;
        }
    }
}

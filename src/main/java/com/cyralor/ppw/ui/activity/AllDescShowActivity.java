/*
 * Shows a title and an HTML body passed in the launching intent, and closes at once when the body
 * is missing or empty. The close icon in the title bar also finishes the screen, and the views are
 * filled in by the companion binding class.
 */
package com.cyralor.ppw.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

public class AllDescShowActivity extends BaseActivity {

    /**
     * Intent extra keys a caller sets; a missing title just leaves the title blank.
     */
    public static final String TITLE_KEY = "KEY_TITLE";
    public static final String CONTENT_KEY = "KEY_CONTENT";

    @BindView(R.id.iv_title_left_1)
    ImageView ivLeft1;
    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.info_desc)
    HtmlTextView content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_desc_show;
    }

    @Override
    protected void initData() {
        ivLeft1.setImageResource(R.drawable.smw_title_close);

        mTitle.setText(getIntent().getStringExtra(TITLE_KEY));
        String desc = getIntent().getStringExtra(CONTENT_KEY);

        // Null or empty content finishes the activity, so the view is never given an empty body.
        if(TextUtils.isEmpty(desc)){
            finish();
        }else {
            // HtmlHttpImageGetter fetches the images that the HTML references and draws them into
            // the same view.
            content.setHtml(desc, new HtmlHttpImageGetter(content));
        }

    }

    @OnClick({R.id.iv_title_left_1})
    public void onClickOfBtns(View view){
        finish();
    }

}

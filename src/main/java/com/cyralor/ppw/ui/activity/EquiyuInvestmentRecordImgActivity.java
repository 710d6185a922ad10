/*
 * Shows a zoomable viewer over the image URLs passed in the intent, starting at the given
 * position, and closes the activity when the viewer completes. If no URLs were passed, the
 * activity closes at once. onDestroy clears the viewer's pages if a viewer was created.
 */
package com.cyralor.ppw.ui.activity;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.view.ScaleImageDialog;

import java.util.List;

public class EquiyuInvestmentRecordImgActivity extends BaseActivity {

    private ScaleImageDialog imageViewer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_equity_investment_product_img;
    }

    @Override
    protected void initData() {

        List<String> jumpData = getIntent().getStringArrayListExtra("key_intent_jump_data");
        int position = getIntent().getIntExtra("position", 0);
        // A null or empty list finishes immediately and leaves imageViewer null, which is why
        // onDestroy checks it.
        if (null != jumpData && jumpData.size() > 0) {
            imageViewer = new ScaleImageDialog(this);
            imageViewer.setUrls(jumpData, position); // 设置要显示的图片url
            imageViewer.show();
            imageViewer.setOnCompletedListener(event -> finish());
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (imageViewer != null) {
            imageViewer.clearPages();
        }
    }
}

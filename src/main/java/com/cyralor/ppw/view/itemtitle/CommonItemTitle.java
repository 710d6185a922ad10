package com.cyralor.ppw.view.itemtitle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cyralor.ppw.view.itemtitle.baseview.BaseItemTitle;

public class CommonItemTitle extends BaseItemTitle {
    public CommonItemTitle(Context context) {
        super(context);
    }

    public CommonItemTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonItemTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // This runs in the base constructor before any layout pass, so changing the params in
        // place needs no setLayoutParams call.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dividerView.getLayoutParams();
        params.setMargins(dpToPx(15), 0, 0, 0);
    }
}

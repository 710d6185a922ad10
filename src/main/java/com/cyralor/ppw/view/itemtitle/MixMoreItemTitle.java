/*
 * A title row that hides the left icon by default, uses 15sp title text and appends a small grey
 * info label to the container. setInfo fills that label, and showViewMore sets a fixed right-hand
 * text and shows the arrow.
 */
package com.cyralor.ppw.view.itemtitle;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.view.itemtitle.baseview.BaseItemTitle;

public class MixMoreItemTitle extends BaseItemTitle {
    /**
     * Set in setupViews during the base constructor; an initializer here would run after that and
     * reset it to null.
     */
    private TextView infoTextView;

    public MixMoreItemTitle(Context context) {
        super(context);
    }

    public MixMoreItemTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MixMoreItemTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void setupViews() {
        super.setupViews();

        // These presets run before the base constructor reads attributes, so they act as defaults
        // that XML attributes can still override.
        this.iconVisible = false;

        this.leftTextSize = 15;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dpToPx(5), 0, dpToPx(5), 0);
        infoTextView = new TextView(context);
        infoTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
        infoTextView.setTextColor(0xff666666);
        this.containerLayout.addView(infoTextView, params);
    }

    public void setInfo(String info) {
        this.infoTextView.setText(info);
    }

    public void showViewMore() {
        setRightText("查看更多");
        this.rightTextGravity = 1;

        this.rightArrowView.setVisibility(View.VISIBLE);

    }
}

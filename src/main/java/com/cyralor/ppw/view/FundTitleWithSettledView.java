/*
 * Lays out a title with an optional settled tag. It uses one row when the estimated width fits and
 * otherwise two rows, where the tag never wraps. setTitle stores the text and posts a rebuild that
 * measures against the view's width, removes all children and creates new TextViews.
 * createSettledTag builds the tag from pixel sizes computed at construction. Widths are estimated
 * as character count times text size, not measured from the font.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

/**
 * 固定标题可换行，已清算tag不换行
 */

public class FundTitleWithSettledView extends LinearLayout {
    private String title;
    /**
     * titleTextSize is the tag's 9sp text size in pixels and titleTextSizePx is the title's 13sp
     * size; at a scaled density of 3 they are 27 and 39.
     */
    private int titleTextSize = spToPx(9), tagPadding = dpToPx(5), titleTextSizePx = spToPx(13);
    private int textColor = UiUtil.getColor(R.color._92);
    private int tagMargin = dpToPx(5);
    private String settledText = "已清算";
    /**
     * Computed once at construction from the default tag text's length, for example 3 × 27 + 2 ×
     * 15 = 111 px at density 3.
     */
    private int tagWidth = settledText.length() * titleTextSize + tagPadding * 2;

    public FundTitleWithSettledView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public FundTitleWithSettledView(Context context) {
        this(context, null);
    }

    public FundTitleWithSettledView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TextView createSettledTag() {
        TextView tv = new TextView(getContext());
        tv.setText(settledText);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        tv.setTextColor(textColor);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundResource(R.drawable.circle_corner_bg_tag_settled);
        tv.setPadding(tagPadding, 1, tagPadding, 1);
        // The fixed width keeps the tag at its size, so in the two-row layout it is not squeezed
        // by the weighted title.
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(tagWidth, LayoutParams.WRAP_CONTENT);
        ll.leftMargin = tagMargin;
        tv.setLayoutParams(ll);
        return tv;
    }

    public void setTitle(String title, boolean isShowSettled) {
        setTitle(title, isShowSettled, null);
    }

    public void setTitle(String title, boolean isShowSettled, String settledText) {
        this.title = title;
        if (this.title == null) {
            this.title = "";
        }
        if (settledText != null) {
            this.settledText = settledText;
        }
        // Deferred with post so getWidth() reflects the laid-out container. Each call posts its
        // own rebuild, and the last one to run decides the children, reading this.title as it is
        // at that moment.
        post(() -> {
            int titleTextWidth = this.title.length() * titleTextSizePx;    //标题长度
            int containerWidth = getWidth();   //容器宽度
            int titleAndTagWidth = (isShowSettled ? (titleTextWidth + tagMargin + tagWidth) : titleTextWidth);  //容器所需宽度
            removeAllViews();
            // Example at density 3: a 10-character title is 390 px, and adding the 15 px margin
            // and the 111 px tag makes 516, which fits a 1080 px container on one row.
            if (titleAndTagWidth < containerWidth) {
                //单行展示
                setOrientation(HORIZONTAL);
                TextView tvTitle = new TextView(getContext());
                tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSizePx);
                tvTitle.setTextColor(textColor);
                tvTitle.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
                tvTitle.setText(this.title);
                addView(tvTitle);
                if (isShowSettled) {
                    addView(createSettledTag());
                }
            } else {
                //双行展示
                String topStr = "";
                String bottomStr = "";
                // The number of characters that fit on the top row, for example 1080 / 39 = 27.7,
                // truncated to 27; a width of 0 gives 0, which puts the whole title on the bottom
                // row.
                int maxAutoWarpNum = (int) (containerWidth * 1.0f / titleTextSizePx);
                if (this.title.length() >= maxAutoWarpNum) {
                    topStr = this.title.substring(0, maxAutoWarpNum);
                    bottomStr = this.title.substring(maxAutoWarpNum, this.title.length());
                } else {
                    topStr = this.title;
                }
                setOrientation(VERTICAL);
                TextView tvTopTitle = new TextView(getContext());
                tvTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSizePx);
                tvTopTitle.setTextColor(textColor);
                // The top row is single-line, so a slightly underestimated width clips the text
                // instead of wrapping it onto a third line.
                tvTopTitle.setSingleLine();
                tvTopTitle.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                tvTopTitle.setText(topStr);
                addView(tvTopTitle);
                LinearLayout bottomLayout = new LinearLayout(getContext());
                ViewGroup.LayoutParams bottomParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                ((LayoutParams) bottomParams).topMargin = dpToPx(1);
                bottomLayout.setLayoutParams(bottomParams);
                bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
                bottomLayout.setOrientation(HORIZONTAL);
                TextView tvBottomTitle = new TextView(getContext());
                LinearLayout.LayoutParams bottomTitleParams;
                // When the remaining text plus the tag is wider than the container, the title gets
                // zero width and weight 1, so it takes only the space left after the tag and ends
                // with an ellipsis.
                if (bottomStr.length() * titleTextSizePx + tagMargin + tagWidth > containerWidth) {  //底部标题过长，tag不折行，标题折行
                    bottomTitleParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                } else {
                    bottomTitleParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                tvBottomTitle.setLayoutParams(bottomTitleParams);
                tvBottomTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSizePx);
                tvBottomTitle.setTextColor(textColor);
                tvBottomTitle.setSingleLine();
                tvBottomTitle.setEllipsize(TextUtils.TruncateAt.END);
                tvBottomTitle.setText(bottomStr);
                bottomLayout.addView(tvBottomTitle);
                if (isShowSettled) {
                    bottomLayout.addView(createSettledTag());
                }
                addView(bottomLayout);
            }
        });
    }

    private int spToPx(float sp) {
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        // Adding 0.5 before truncation rounds to the nearest pixel, so 13 × 2.75 = 35.75 becomes
        // 36.
        return (int) (sp * fontScale + 0.5f);
    }

    private int dpToPx(float dp) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}

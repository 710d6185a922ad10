/*
 * Shows a centred, accent-coloured line reporting how many search results were found, then hides
 * it again. The view starts GONE; showResultCount makes it visible, sets the formatted count and
 * queues hide on the view itself, which returns it to GONE after three seconds.
 */
package com.cyralor.ppw.view.search;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

public class SearchHintCountTextView extends AppCompatTextView {

    /**
     * Milliseconds between showResultCount making the view visible and the queued hide call.
     */
    private static final long HIDE_DELAY_MILLIS = 3000L;

    public SearchHintCountTextView(Context context) {
        this(context, null);
    }

    public SearchHintCountTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    public SearchHintCountTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setPadding(0, UiUtil.dpToPx(12.0F), 0, UiUtil.dpToPx(12.0F));
        setTextColor(UiUtil.getColor(R.color.accent));
        setTextSize(12);
        // Starts hidden so nothing is shown until a count arrives.
        setVisibility(View.GONE);
    }

    /**
     * 显示结果统计数量
     *
     * @param resultCount 结果总数
     */
    public void showResultCount(int resultCount) {
        setVisibility(View.VISIBLE);
        setText(TextUtil.formatString("为您找到%d个结果", resultCount));
        // Each call queues its own hide and none is removed, so a count shown soon after another
        // is hidden when the earlier timer fires.
        postDelayed(this::hide, HIDE_DELAY_MILLIS);
    }

    /**
     * 隐藏统计数量
     */
    public void hide() {
        if (getVisibility() != GONE)
            setVisibility(View.GONE);
    }
}

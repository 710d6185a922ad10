/*
 * Builds a fixed-size corner badge from a background image with a white text label layered on top.
 * The label's canvas is shifted and then rotated by -45 degrees before drawing, so the text runs
 * diagonally across the corner. setText hides the badge when the text is empty and shows it
 * otherwise.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

/**
 * 斜着的角标
 */
public class CardCornerTagView extends FrameLayout {

    /**
     * Applied directly as layout params, so the badge is 180 raw pixels square, not a
     * density-scaled size.
     */
    private static final int TAG_SIZE = 180;

    private TextView textView;

    public CardCornerTagView(@NonNull Context context) {
        this(context, null);
    }

    public CardCornerTagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardCornerTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        setLayoutParams(new LayoutParams(TAG_SIZE, TAG_SIZE));
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.drawable.home_card_corner_tag_bg);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        textView = new InnerTextView(getContext());
        // The single-argument setTextSize is in sp, so this is 10 sp.
        textView.setTextSize(10);
        textView.setTextColor(Color.WHITE);
        textView.setText(" ");
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setText(@StringRes int strRes) {
        setText(getResources().getString(strRes));
    }

    public void setText(CharSequence text) {
        // INVISIBLE rather than GONE, so an empty badge keeps its 180 px space in the parent's
        // layout.
        setVisibility(TextUtils.isEmpty(text) ? INVISIBLE : VISIBLE);
        if (textView != null) {
            textView.setText(text);
        }
    }

    /**
     * 内部文本控件用于绘制时变换坐标系角度
     */
    private static class InnerTextView extends AppCompatTextView {
        public InnerTextView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The translate comes first, so the rotation turns around the shifted origin: 10 px
            // right and 32 dp down. Swapping the two calls would move the text along the diagonal
            // instead.
            canvas.translate(10.f, UiUtil.dpToPx(32.f));
            canvas.rotate(-45);
            super.onDraw(canvas);
        }
    }
}

/*
 * A TextView that can draw an icon before its text, centered vertically on the text line.
 * setTextWithIcon puts a placeholder character in front of the text and covers it with an image
 * span. The span's draw method centers the drawable between the font's ascent and descent, so the
 * icon does not sit on the baseline.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

/**
 * 支持文字前图片在垂直方向上居中的TextView
 */
public class SpanTextView extends AppCompatTextView {

    public SpanTextView(Context context) {
        super(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpanTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextWithIcon(String text, int iconRes) {
        // A resource id of 0 or less means no icon, and the text is set as it is.
        if (iconRes > 0) {
            // The dot is the character the icon replaces, and the space after it leaves a gap
            // before the text.
            text = ". " + text;
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(new VerticalCenterImageSpan(getContext(), iconRes), 0, 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
            setText(spannableString);
        } else {
            setText(text);
        }
    }

    private static class VerticalCenterImageSpan extends ImageSpan {

        VerticalCenterImageSpan(Context context, int res) {
            super(context, res);
        }

        @Override
        public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
            Drawable b = getDrawable();
            Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
            // Ascent is negative: with baseline y 40, ascent -30, descent 8 and a drawable 20
            // high, the text center is (48 + 10) / 2 = 29, so the icon top goes to 29 - 10 = 19.
            int transY = ((fontMetricsInt.descent + y ) + (fontMetricsInt.ascent+ y)) / 2 - b.getBounds().bottom / 2;
            // save and restore keep the translation from affecting the text drawn after the icon.
            canvas.save();
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }
    }
}

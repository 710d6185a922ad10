/*
 * Marks a range of text as tappable. The range is painted in one colour, red unless a non-zero
 * colour is given, with no underline, and taps go to an optional View.OnClickListener. applyTo
 * wraps the text, attaches this span over [start, end) and prepares the TextView to receive taps.
 */
package com.cyralor.ppw.view;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class ColorClickableSpan extends ClickableSpan {


    private int color = Color.RED;
    private View.OnClickListener listener;

    public ColorClickableSpan() {
    }

    public ColorClickableSpan(int colorId) {
        // Any non-zero value replaces the default red; zero keeps it.
        if (colorId != 0)
            color = colorId;
    }

    /**
     * The span instance itself is attached, so the colour and listener set here also apply to any
     * text this instance was attached to before.
     */
    public void applyTo(TextView textView, CharSequence string, int colorId, int start, int end,
                        View.OnClickListener listener) {
        SpannableString spannableString = new SpannableString(string);
        if (colorId != 0) {
            color = colorId;
        }
        this.listener = listener;
        spannableString.setSpan(this, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // Without LinkMovementMethod the TextView would not deliver taps to onClick.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明，否则会一直出现高亮
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(color);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        if (listener != null)
            listener.onClick(widget);
    }
}

/*
 * Makes one substring of a TextView's text clickable and coloured, and forwards taps on it to a
 * View.OnClickListener. setClickableText wraps the text, attaches this span over [startIndex,
 * endIndex) and installs the movement method that delivers span clicks. updateDrawState then
 * paints that range.
 */
package com.cyralor.ppw.view;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class SubStringClickSpan extends ClickableSpan {

    private View.OnClickListener clickListener;

    private int highlightColor = 0xffff0000;

    public void setClickableText(TextView txt, CharSequence fullText, int colorResId, int startIndex, int endIndex, View.OnClickListener listener) {

        SpannableString spannableString = new SpannableString(fullText);
        // A colorResId of zero or less keeps the current colour, which is opaque red unless an
        // earlier call changed it.
        if (colorResId > 0) {
            highlightColor = txt.getResources().getColor(colorResId);
        }
        clickListener = listener;

        spannableString.setSpan(this, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt.setText(spannableString);
        // Without LinkMovementMethod the TextView does not route taps to ClickableSpan.onClick.
        txt.setMovementMethod(LinkMovementMethod.getInstance());
        txt.setHighlightColor(Color.TRANSPARENT);//这句很重要，清空点击后出现的背景色
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(highlightColor);
        ds.setUnderlineText(false);   //  为不显示下划线
    }

    @Override
    public void onClick(View widget) {
        if (clickListener != null) {
            clickListener.onClick(widget);
        }
    }
}

// Stand-in for HtmlTextView (org.sufficientlysecure.htmltextview, not served): a TextView that
// renders its HTML with Html.fromHtml.
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Parses html and shows it; images go through imageGetter (none when null). Links are made
     * clickable. A null html shows nothing.
     */
    @SuppressWarnings("deprecation")
    public void setHtml(String html, @Nullable Html.ImageGetter imageGetter) {
        setText(html == null ? "" : Html.fromHtml(html, imageGetter, null));
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}

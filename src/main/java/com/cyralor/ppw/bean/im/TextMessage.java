/*
 * Wraps a text message, built from an SDK message, a plain string or the chat input's Editable,
 * where null becomes an empty string. The shown text joins every text element of the wrapped
 * message in order and skips the others. showMessage empties the recycled bubble, stops at the
 * revoke notice if needed, then adds a 15sp TextView, white for own messages and black for others,
 * and finally shows the send status.
 */
package com.cyralor.ppw.bean.im;

import android.content.Context;
import android.text.Editable;
import android.util.TypedValue;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.ui.adapter.ChatAdapter;
import com.cyralor.ppw.util.UiUtil;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import java.util.List;

/**
 * 文本消息
 */
public class TextMessage extends Message {

    public TextMessage(TIMMessage message) {
        this.message = message;
    }

    public TextMessage(String s) {
        // Builds a new one-element message locally; nothing is sent here.
        message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(s);
        message.addElement(elem);
    }

    /**
     * Takes the text typed in the chat input.
     */
    public TextMessage(Editable s) {
        this(s == null ? "" : s.toString());
    }

    /**
     * Joins the text of the given elements, e.g. of a saved draft; other element types are
     * skipped.
     */
    public static String getString(List<TIMElem> elems, Context context) {
        // Example: elements [Text "ab", Image, Text "c"] give "abc"; a null list gives "".
        StringBuilder result = new StringBuilder();
        if (elems != null) {
            for (TIMElem elem : elems) {
                if (elem != null && elem.getType() == TIMElemType.Text) {
                    result.append(((TIMTextElem) elem).getText());
                }
            }
        }
        return result.toString();
    }

    private String getText() {
        StringBuilder result = new StringBuilder();
        // Walks every element, not just the first, so multi-part text is joined in order.
        for (int i = 0; i < message.getElementCount(); ++i) {
            TIMElem elem = message.getElement(i);
            if (elem != null && elem.getType() == TIMElemType.Text) {
                result.append(((TIMTextElem) elem).getText());
            }
        }
        return result.toString();
    }

    @Override
    public void showMessage(ChatAdapter.ChatMessageViewHolder viewHolder, Context context) {
        // The bubble is cleared before the revoke check, so a recycled holder never keeps an
        // earlier message's views.
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        TextView tv = new TextView(UiUtil.getAppContext());
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        // Text colour follows the side: white on the own bubble, black on the other.
        tv.setTextColor(UiUtil.getAppContext().getResources().getColor(isSelf() ? R.color.white : R.color.black));
        tv.setText(getText());
        getBubbleView(viewHolder).addView(tv);
        // Status comes last, after getBubbleView has already set which panel is visible.
        showStatus(viewHolder);
    }

    @Override
    public String getSummary() {
        // A revoke notice takes precedence over the message text.
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null) {
            return revokeSummary;
        }
        return getText();
    }

    /**
     * Text has nothing to save.
     */
    @Override
    public void save() {
    }
}

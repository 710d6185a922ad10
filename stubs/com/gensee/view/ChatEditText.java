// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/** Chat input; emoticons are inserted as their key, so plain and rich text are the typed text. */
public class ChatEditText extends EditText {
    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getChatText() { return getText().toString(); }

    public String getRichText() { return getText().toString(); }

    public void insertAvatar(String key, int offset) {
        int at = Math.max(0, getSelectionStart());
        getText().insert(Math.min(at, getText().length()), key);
    }
}

// Stand-in for the Tencent IM demo "presentation" module (not published): routes the IM stand-in's messages to the screens.
package com.tencent.qcloud.ui;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.model.FrequentTermListBean;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;

import java.util.ArrayList;
import java.util.List;

/** Chat input bar: a text field and a send button that asks the ChatView to send the text. */
public class ChatInput extends LinearLayout {
    public enum InputMode { TEXT, VOICE, EMOTICON, MORE, VIDEO, NONE, USERFULLEXPRESSION }

    private final EditText editText;
    private final Button sendButton;
    private ChatView chatView;
    private InputMode inputMode = InputMode.NONE;
    private int userType;
    private List<FrequentTermListBean> userFulExpressions = new ArrayList<>();

    public ChatInput(Context context) {
        this(context, null);
    }

    public ChatInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a text field and a send button are built here. The demo's input bar also has voice,
        // emoticon and more panels, which InputMode selects between.
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(context);
        sendButton.setText("Send");
        sendButton.setOnClickListener(v -> {
            if (chatView != null && editText.getText().length() > 0) chatView.sendText();
        });
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatView(ChatView chatView) { this.chatView = chatView; }

    public Editable getText() { return editText.getText(); }

    public void setText(String text) { editText.setText(text); }

    public Button getSendButton() { return sendButton; }

    public void setInputMode(InputMode mode) { inputMode = mode; }

    public void initUserType(int userType) { this.userType = userType; }

    public void setUserFulExpressionList(List<FrequentTermListBean> list) {
        userFulExpressions = list == null ? new ArrayList<FrequentTermListBean>() : list;
    }
}

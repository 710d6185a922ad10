/*
 * A chat input bar that combines a text field, a send button and a swipeable emoji panel that the
 * user toggles against the soft keyboard. init inflates the layout, builds five emoji grid pages
 * from one shared list together with the text field, and wires the click and editor listeners.
 * Sending goes through the host's OnSendContentCallback: the send button stays disabled until that
 * callback reports back, and the text is cleared only on success. touchCloseKeybord lets the host
 * close both the keyboard and the emoji panel.
 */
package com.cyralor.ppw.pelvador.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.util.KeyboardUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.pelvador.util.emoji.EmojiPagerAdapter;
import com.cyralor.ppw.pelvador.util.emoji.EmojiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 表情输入View
 */

@SuppressLint("ClickableViewAccessibility")
public class InputChatView extends LinearLayout {

    /**
     * Shows the emoji icon in keyboard mode and the keyboard icon while the emoji panel is open.
     */
    private ImageView mBtnEmoji;
    private EditText mInputUI;
    private TextView mBtnSend;
    private ViewPager mPagerEmoji;

    /**
     * Null until setOnSendContentCallback is called; without it, a send only hides the keyboard.
     */
    private OnSendContentCallback mOnSendContentCallback;

    public interface OnSendContentCallback {
        /**
         * Implementations must eventually call callback, or the send button stays disabled.
         */
        void onSend(String message, CompletionCallback callback);
    }

    public InputChatView(Context context) {
        this(context, null);
    }

    public InputChatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain to this one, so init runs once whichever constructor is
     * used.
     */
    public InputChatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Attaches the inflated layout to this view, which must happen before the findViewById
        // calls below can find the children.
        LayoutInflater.from(getContext()).inflate(R.layout.pelvador_emoji_inputview_layout, this, true);

        mInputUI = findViewById(R.id.et_content);
        mBtnEmoji = findViewById(R.id.iv_emoji);
        mBtnSend = findViewById(R.id.tv_send);
        mPagerEmoji = findViewById(R.id.vp_emoji);

        // Loads 90 emoji entries shared by all five pages built below.
        List<String> emojis = EmojiUtils.getExpressionRes(90);
        List<View> gvs = new ArrayList<>();

        // Each page receives the same list and its 1-based page index.
        for (int i = 1; i <= 5; i++) {
            gvs.add(EmojiUtils.getGridChildView(getContext(), i, emojis, mInputUI));
        }
        EmojiPagerAdapter emojiAdapter = new EmojiPagerAdapter(gvs);
        mPagerEmoji.setAdapter(emojiAdapter);


        // Tapping the field always returns to keyboard mode: the emoji panel is hidden, the
        // keyboard is shown and the toggle icon is reset.
        mInputUI.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputUI.requestFocus();
                mPagerEmoji.setVisibility(View.GONE);
                KeyboardUtils.showKeyboard(mInputUI);
                mBtnEmoji.setImageResource(R.drawable.smw_btn_emoji);
            }
        });

        // Switches between the emoji panel and the keyboard; focus is requested first so that a
        // shown keyboard targets this field.
        mBtnEmoji.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mInputUI.requestFocus();
                if (mPagerEmoji.getVisibility() == View.VISIBLE) {
                    mPagerEmoji.setVisibility(View.GONE);
                    KeyboardUtils.showKeyboard(mInputUI);
                    mBtnEmoji.setImageResource(R.drawable.smw_btn_emoji);
                } else {
                    KeyboardUtils.hideKeyboard(mInputUI);
                    mPagerEmoji.setVisibility(View.VISIBLE);
                    mBtnEmoji.setImageResource(R.drawable.smw_btn_keyboard);
                }
            }
        });

        mInputUI.setOnEditorActionListener((textView, actionId, event) -> {
            boolean handled = false;
            // Both the IME send action and a hardware Enter key trigger a send.
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                // A key press arrives as down and then up, so only down, or the null event of an
                // IME action, clicks; both are reported as handled so Enter is consumed.
                if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                    mBtnSend.performClick();
                }
                handled = true;
            }
            return handled;
        });
        mBtnSend.setOnClickListener(mSendClickListener);
    }

    private OnClickListener mSendClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            String text = mInputUI.getText().toString();
            // Empty text shakes the field instead of sending.
            if (TextUtils.isEmpty(text)) {
                UiUtil.shakeView(mInputUI);
            } else {

                if (mOnSendContentCallback != null) {
                    // Disabled so that repeat taps cannot send again while the callback is
                    // pending; it is re-enabled on any result, and the text is kept on failure so
                    // the user can retry.
                    mBtnSend.setEnabled(false);
                    mOnSendContentCallback.onSend(text, (success)->{
                        mBtnSend.setEnabled(true);
                        if (success) {
                            mInputUI.setText("");
                        }
                    });
                }
                // The keyboard hides as soon as the text is handed off, before the send completes.
                KeyboardUtils.hideKeyboard(mInputUI);
            }
        }
    };

    public void setInputHintText(String text) {
        if (null != mInputUI)
            mInputUI.setHint(text);
    }

    /**
     * Hides the emoji panel if it is open, resets the toggle icon and hides the keyboard.
     */
    public void touchCloseKeybord() {
        if (null != mPagerEmoji) {
            if (mPagerEmoji.getVisibility() == View.VISIBLE) {
                mPagerEmoji.setVisibility(View.GONE);
            }
            mBtnEmoji.setImageResource(R.drawable.smw_btn_emoji);
            KeyboardUtils.hideKeyboard(mInputUI);
        }
    }


    public void setOnSendContentCallback(OnSendContentCallback onSendContentCallback) {
        mOnSendContentCallback = onSendContentCallback;
    }
}

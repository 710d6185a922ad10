/*
 * Edit text that shows a clear icon in the right compound-drawable slot only while it has focus
 * and holds text. Releasing a touch inside that icon's area empties the field. When formatEnabled
 * is set, every text change is rebuilt into groups of four characters separated by two spaces,
 * with an optional leading group of three, and the caret is moved to the end. It also sets the
 * cursor drawable through TextViewFieldSetter under the field name mCursorDrawableRes.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.TextViewFieldSetter;

public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener {
    /**
     * Set just before formatText calls setText itself, so the onTextChanged that this causes is
     * skipped once instead of reformatting again.
     */
    private boolean skipNextChange = false;
    /**
     * Public switches read on every text change; they can be set at any time.
     */
    public boolean formatEnabled;
    public boolean firstGroupThree;
    private Drawable clearDrawable;
    private boolean hasFocus;

    public ClearEditText(Context context, AttributeSet attrs,
                         int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    private void init() {
        // Index 2 is the right-hand drawable; the order is left, top, right, bottom.
        clearDrawable = getCompoundDrawables()[2];//获取右边图片
        if (clearDrawable == null) {
            clearDrawable = ContextCompat.getDrawable(getContext(), R.drawable.selector_delete_edit);
        }
        // Bounds are required because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws using the drawable's existing bounds.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(),
                clearDrawable.getIntrinsicHeight());
        setClearIconVisible(false);
        setOnFocusChangeListener(this);
        TextViewFieldSetter.setTextViewField(this, "mCursorDrawableRes",
                R.drawable.shape_editext_cursor);//设置光标样式

        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start,
                                          int count, int after) {
            }

            /** 文本改变时，调用此方法
             *
             * */
            @Override
            public void onTextChanged(CharSequence sequence, int start,
                                      int before, int count) {
                if (hasFocus) {
                    setClearIconVisible(sequence.length() > 0);
                }
                formatText(sequence);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 手指抬起
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                // The tap counts when x falls between the left edge of the right padding area,
                // which holds the icon, and the plain right padding.
                boolean inside = (event.getX() > getWidth()
                        - getTotalPaddingRight())
                        && (event.getX() < getWidth() - getPaddingRight());
                if (inside) {
                    setText("");
                    // Returning false after clearing skips the superclass handling of this release
                    // event.
                    return false;
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 焦点变化时 显示或隐藏删除图标
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.hasFocus = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        // Keeps the other three compound drawables and only swaps the right one.
        Drawable right = visible ? clearDrawable : null;
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1], right, getCompoundDrawables()[3]);
    }

    private void formatText(CharSequence sequence) {
        if (!formatEnabled) return;
        if (skipNextChange) {
            skipNextChange = false;
            return;
        }
        skipNextChange = true;
        String newText = "";
        // All spaces are removed first, so separators from earlier formatting are rebuilt and
        // never doubled.
        String str = sequence.toString().replace(" ", "");
        int i = 0;
        // Example with "12345678901": firstGroupThree gives "123  4567  8901"; without it the
        // result is "1234  5678  901". The strict less-than in the loop keeps the last group free
        // of trailing spaces.
        if (firstGroupThree && 3 < str.length()) {
            newText = str.substring(0, 3) + "  ";
            i = 3;
        }
        for (; i + 4 < str.length(); i += 4) {
            newText += str.substring(i, i + 4) + "  ";
        }
        newText += str.substring(i, str.length());
        setText(newText);
        setSelection(newText.length());
    }
}

/*
 * Entry pane for a verification code. An EditText from the inflated layout, with its cursor
 * hidden, receives the typing. Each change is copied one character per box into a row of
 * TextViews, and the EditText is then emptied. init reads the styled attributes in the
 * constructor. onFinishInflate, which runs after the constructor when the pane is inflated from
 * XML, builds the boxes from those attributes. onMeasure depends on those boxes already existing.
 * The delete key empties the last filled box, and the listener fires when the joined box text
 * reaches codeTextNumber characters.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.event.NotifyEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.util.UiUtil;

public class CheckCodePaneView extends RelativeLayout {

    /**
     * One box per code character, in order; it is created in onFinishInflate and is null before
     * then.
     */
    private TextView[] codeViews;
    /**
     * Normal digit colour, restored by resetTextColor after highlight has switched the boxes to
     * the accent colour.
     */
    private int textColor = 0xff222222;
    private float textSize;
    private int itemSize;
    /**
     * Gap in pixels placed before every box except the first. onMeasure can only raise it, because
     * it recalculates only when the row would be narrower than the width.
     */
    private int itemMargin = 10;
    private int codeTextNumber;
    private Context context;
    private OnInputCompleteListener onInputCompleteListener;
    private LinearLayout container;
    private EditText editText;
    private Drawable filledBackground;
    private Drawable normalBackground;


    public CheckCodePaneView(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public CheckCodePaneView(Context context) {
        this(context, null);
    }

    public CheckCodePaneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public void setOnInputCompleteListener(OnInputCompleteListener onInputCompleteListener) {
        this.onInputCompleteListener = onInputCompleteListener;
    }

    public int getCodeTextNumber() {
        return codeTextNumber;
    }

    private void init(Context context, AttributeSet attrs,
                      int defStyleAttr) {
        // Inflates the layout into this pane, so tv_container and editText are children found
        // directly below.
        LayoutInflater.from(context).inflate(R.layout.layout_register_check_code_pane, this);
        container = findViewById(R.id.tv_container);
        editText = findViewById(R.id.editText);

        this.context = context;

        // 获得定义的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CheckCodePaneView, defStyleAttr, 0);

        // Attributes are read by their R.styleable.CheckCodePaneView names. The defaults are 6
        // boxes of 40 px with 14 sp text.
        codeTextNumber = typedArray.getInteger(R.styleable.CheckCodePaneView_ccp_codeTextNumber, 6);
        // Kept in pixels, which is why onFinishInflate applies it with COMPLEX_UNIT_PX.
        textSize = typedArray.getDimensionPixelSize(R.styleable.CheckCodePaneView_ccp_textSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics()));
        // Unlike the text size, this default is 40 raw pixels, not a density-scaled value.
        itemSize = typedArray.getDimensionPixelSize(R.styleable.CheckCodePaneView_ccp_itemSize, 40);
        normalBackground = typedArray.getDrawable(R.styleable.CheckCodePaneView_ccp_normalBackground);
        filledBackground = typedArray.getDrawable(R.styleable.CheckCodePaneView_ccp_filledBackground);

        typedArray.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Spreads the boxes across the full width. Example: width 400, six 40 px boxes and a
        // margin of 10 give 240 + 50 = 290, which is less than 400. The margin becomes (400 - 240)
        // / 5 = 32, so the last box ends at the right edge, give or take integer truncation.
        if (itemSize * codeTextNumber + itemMargin * (codeTextNumber - 1) < width) {
            itemMargin = (width - itemSize * codeTextNumber) / (codeTextNumber - 1);
        }
        // Updates the existing params of every box after the first, matching the gaps set when the
        // boxes were added.
        for (int i = 0; i < codeViews.length; i++) {
            LinearLayout.LayoutParams linearParam = (LinearLayout.LayoutParams) codeViews[i].getLayoutParams();
            if (i > 0) {
                linearParam.setMargins(itemMargin, 0, 0, 0);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The EditText only captures keys; the boxes display the code. That is why its cursor is
        // hidden.
        editText.setCursorVisible(false);
        editText.setFocusable(true);
        // Limits one change, such as a paste, to codeTextNumber characters. Extra characters are
        // also dropped later, once every box is full.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(codeTextNumber)});
        codeViews = new TextView[codeTextNumber];

        //动态添加codeViews
        for (int i = 0; i < codeViews.length; i++) {
            TextView codeView = new TextView(context);

            codeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            codeView.setTextColor(textColor);

            codeView.setWidth(itemSize);
            codeView.setHeight(itemSize);

            //居中
            codeView.setGravity(Gravity.CENTER);

            codeView.setBackgroundDrawable(normalBackground);
            // The boxes are not focusable, so focus and key events stay with editText.
            codeView.setFocusable(false);

            codeViews[i] = codeView;
        }

        for (int i = 0; i < codeViews.length; i++) {
            LinearLayout.LayoutParams linearParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            if (i > 0) {
                linearParam.setMargins(itemMargin, 0, 0, 0);
            }
            container.addView(codeViews[i], linearParam);
        }

        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String content = editable.toString();

                if (!TextUtils.isEmpty(content)) {
                    // The field is cleared before the boxes are filled, so the next keystroke
                    // arrives as a single new character. The empty text this produces triggers
                    // afterTextChanged again, and the isEmpty check ignores it.
                    editText.setText("");
                    setInputText(content);
                }
            }
        });

        editText.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts on ACTION_DOWN only, so one press clears one box instead of two. Returning
                // true consumes the event.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                    resetTextColor();
                    // The NotifyEvent is posted on every delete press, even when all boxes are
                    // already empty.
                    EventManager.post(new NotifyEvent());
                    // Scans from the end, so the last filled box is the one cleared.
                    for (int i = codeViews.length - 1; i >= 0; i--) {
                        String code = codeViews[i].getText().toString().trim();
                        if (!code.equals("")) {
                            codeViews[i].setText("");
                            codeViews[i].setBackgroundDrawable(normalBackground);
                            break;
                        }
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Fills the first empty box, one character per box. When every box is full the entry is dropped.
     */
    private void setInputText(String content) {
        // Multi-character input, such as a paste, is fed back one character at a time, so each
        // character takes the next empty box.
        if (content.length() > 1) {
            for (char c : content.toCharArray()) {
                setInputText(String.valueOf(c));
            }
            return;
        }
        // Any new input removes a previous highlight.
        resetTextColor();
        for (TextView codeView : codeViews) {
            String code = codeView.getText().toString().trim();
            // A box counts as empty after trimming, so a typed space is overwritten by the next
            // character and does not count toward completion.
            if (code.equals("")) {
                codeView.setText(content);

                // Only when every box holds one character does the length equal codeTextNumber.
                // The listener runs before this box gets its filled background.
                if (onInputCompleteListener != null && getCodeStr().length() == codeTextNumber) {
                    onInputCompleteListener.onInputComplete();
                }

                codeView.setBackgroundDrawable(filledBackground);
                return;
            }
        }
    }

    /**
     * Joins the trimmed box texts in order. For example, boxes "1", "2" and an empty one give
     * "12".
     */
    public String getCodeStr() {
        StringBuffer sb = new StringBuffer();
        for (TextView codeView : codeViews) {
            sb.append(codeView.getText().toString().trim());
        }
        return sb.toString();
    }

    /**
     * Leaves the text colour unchanged and posts no event; only the text and background are reset.
     */
    public void clearCode() {
        for (TextView textView : codeViews) {
            textView.setText("");
            textView.setBackground(normalBackground);
        }
    }

    /**
     * The accent colour stays until the next typed character or delete press calls resetTextColor.
     */
    public void highlight() {
        for (int i = 0; i < codeViews.length; i++) {
            codeViews[i].setTextColor(UiUtil.getColor(R.color.accent));
        }
    }

    private void resetTextColor() {
        for (int i = 0; i < codeViews.length; i++) {
            codeViews[i].setTextColor(textColor);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public interface OnInputCompleteListener {
        void onInputComplete();
    }
}

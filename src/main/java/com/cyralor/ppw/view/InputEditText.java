/*
 * Builds an input row: an optional icon, an EditText that takes the remaining width and, depending
 * on iet_mode, a clear button, a password-visibility toggle or both. The constructor reads the
 * iet_ attributes into fields, then buildViews creates and adds the children in that order. The
 * mode is a bit set matched as exact combinations. A text watcher shows the clear button only
 * while the field holds text, and the toggle switches the field between masked and plain text.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.TextViewFieldSetter;
import com.cyralor.ppw.util.UiUtil;

public class InputEditText extends LinearLayout {

    /**
     * Bit flags combined in iet_mode: 2 gives only a clear button, 4 only the toggle and 6 both;
     * 0, 1 or any other value adds no buttons.
     */
    private static final int MODE_PLAIN = 0X01;
    private static final int MODE_CLEAR = 0X02;
    private static final int MODE_PASSWORD = 0X04;

    private int mode = 0;

    /**
     * -1 marks a resource as unset, and each -1 resource is skipped when the views are built.
     */
    private int iconResId = -1;
    private int iconPadding = 0;

    private EditText editText;
    private ImageView clearButton;
    private int clearIconRes = -1;

    private ImageView eyeButton;
    private int eyeOffRes = -1;
    private int eyeOnRes = -1;

    private int editBackgroundRes = -1;

    /**
     * Field initializers run after the LinearLayout constructor, so getContext is available to
     * dpToPx here; the default is 14dp in pixels.
     */
    private int textSize = dpToPx(14);
    private int textColor = Color.BLACK;

    private String hint = null;
    private int hintColor = Color.GRAY;

    /**
     * With this default, the length filter below allows any length an int can count.
     */
    private int maxLength = Integer.MAX_VALUE;

    public InputEditText(Context context) {
        this(context, null);
    }

    public InputEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InputEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    private View.OnClickListener clearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clears the text in place and puts the cursor at the start; the watcher then hides
            // the clear button.
            editText.getText().clear();
            editText.setSelection(0);
        }
    };
    private View.OnClickListener toggleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (editText != null) {
                // plainVisible tells what the next click shows. It starts true, so the first click
                // reveals the text and sets the eye-on icon, and the second masks it again with
                // the eye-off icon.
                final TransformationMethod method = plainVisible ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance();
                eyeButton.setBackgroundResource(plainVisible ? eyeOnRes : eyeOffRes);
                editText.setTransformationMethod(method);
                // Puts the cursor back at the end of the text after the display changes.
                editText.setSelection(editText.getText().toString().length());
                plainVisible = !plainVisible;
            }
        }
    };


    public EditText getEditText() {
        return editText;
    }

    public Editable getText() {
        // Without a field, a new empty Editable is returned on each call, so edits to it are not
        // kept.
        return editText != null ? editText.getText() : new Editable.Factory().newEditable("");
    }

    private boolean plainVisible = true;

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Only modes with the clear flag react; in plain or password-only mode the clear
            // button is never added.
            switch (mode) {
                case MODE_CLEAR:
                case MODE_CLEAR | MODE_PASSWORD:
                    if (clearButton != null) {
                        // Hidden at length 0, e.g. after the clear click empties the field.
                        clearButton.setVisibility(charSequence.length() == 0 ? GONE : VISIBLE);
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    };

    private void initAttrs(Context ctx, AttributeSet attrs) {
        if (ctx != null && attrs != null) {
            // 下标对应 R.styleable.InputEditText 中的属性
            TypedArray arr = ctx.obtainStyledAttributes(attrs, R.styleable.InputEditText);
            // Each read falls back to the field's current value, so unset attributes keep the
            // defaults above; hint instead becomes null when absent.
            mode = arr.getInt(R.styleable.InputEditText_iet_mode, mode);
            iconResId = arr.getResourceId(R.styleable.InputEditText_iet_icon, iconResId);
            iconPadding = arr.getDimensionPixelSize(R.styleable.InputEditText_iet_iconPadding, iconPadding);
            clearIconRes = arr.getResourceId(R.styleable.InputEditText_iet_clearIcon, clearIconRes);
            eyeOffRes = arr.getResourceId(R.styleable.InputEditText_iet_eyeOff, eyeOffRes);
            eyeOnRes = arr.getResourceId(R.styleable.InputEditText_iet_eyeOn, eyeOnRes);
            editBackgroundRes = arr.getResourceId(R.styleable.InputEditText_iet_editBackground, editBackgroundRes);
            textSize = arr.getDimensionPixelSize(R.styleable.InputEditText_iet_textSize, textSize);
            textColor = arr.getColor(R.styleable.InputEditText_iet_textColor, textColor);
            hint = arr.getString(R.styleable.InputEditText_iet_hint);
            hintColor = arr.getColor(R.styleable.InputEditText_iet_hintColor, hintColor);
            maxLength = arr.getInt(R.styleable.InputEditText_iet_maxLength, maxLength);
            arr.recycle();
        }
        // Runs even without attributes, so an instance built in code gets a plain row with the
        // default text size and colours.
        buildViews(ctx, attrs);
    }

    private void buildViews(Context ctx, AttributeSet attrs) {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Starts from an empty row, so the children are exactly those added below.
        removeAllViews();

        if (iconResId != -1) {
            // Children take the same attribute set, so standard view attributes on this tag in XML
            // also apply to them; the icon's padding is then overridden.
            ImageView icon = new ImageView(ctx, attrs);
            icon.setBackgroundResource(iconResId);
            // 5dp above and below, with iconPadding between the icon and the field.
            icon.setPadding(0, dpToPx(5), iconPadding, dpToPx(5));
            addView(icon, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }

        editText = new EditText(ctx, attrs);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.setClickable(true);
        // Pixel units because the size was already converted to pixels, so it is not scaled twice.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        editText.setTextColor(textColor);
        editText.setHintTextColor(hintColor);
        // Replaces any existing filters with a single length cap.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.addTextChangedListener(textWatcher);
        // Plain text by default; the password modes replace this input type below.
        editText.setInputType(EditorInfo.TYPE_CLASS_TEXT);

        // Hands the field name and the cursor shape drawable to the helper for this EditText.
        TextViewFieldSetter.setTextViewField(editText, "mCursorDrawableRes", R.drawable.shape_editext_cursor);

        if (editBackgroundRes != -1) {
            editText.setBackgroundResource(editBackgroundRes);
        }
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        // A width of 0 with weight 1 lets the field take all the width left after the icon and
        // buttons.
        addView(editText, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0F));

        clearButton = new ImageView(ctx, attrs);
        clearButton.setPadding(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5));

        eyeButton = new ImageView(ctx, attrs);
        eyeButton.setPadding(dpToPx(5), dpToPx(5), dpToPx(5), dpToPx(5));

        // Both start hidden; only the toggle is made visible below, while the clear button waits
        // for the watcher to see text.
        clearButton.setVisibility(GONE);
        eyeButton.setVisibility(GONE);

        LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;

        // Example: iet_mode 6 adds the clear button followed by the toggle with an 8dp left
        // margin.
        switch (mode) {
            case MODE_CLEAR:
                if (clearIconRes != -1) {
                    clearButton.setBackgroundResource(clearIconRes);
                }
                clearButton.setOnClickListener(clearClickListener);
                addView(clearButton, params);
                break;
            case MODE_PASSWORD:
                eyeButton.setVisibility(VISIBLE);
                if (eyeOffRes != -1) {
                    eyeButton.setBackgroundResource(eyeOffRes);
                }
                eyeButton.setOnClickListener(toggleClickListener);
                // The field starts masked, which matches the eye-off icon and plainVisible being
                // true.
                editText.setLines(1);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                addView(eyeButton, params);
                break;
            case MODE_CLEAR | MODE_PASSWORD:
                if (clearIconRes != -1) {
                    clearButton.setBackgroundResource(clearIconRes);
                }
                clearButton.setOnClickListener(clearClickListener);
                eyeButton.setVisibility(VISIBLE);
                if (eyeOffRes != -1) {
                    eyeButton.setBackgroundResource(eyeOffRes);
                }
                eyeButton.setOnClickListener(toggleClickListener);
                editText.setLines(1);
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                addView(clearButton, params);
                // Separate params so the margin applies only to the toggle and not to the clear
                // button.
                LayoutParams eyeParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                eyeParams.gravity = Gravity.CENTER_VERTICAL;
                eyeParams.setMargins(UiUtil.dpToPx(8.0F), 0, 0, 0);
                addView(eyeButton, eyeParams);
                break;
            case MODE_PLAIN:
            default:
                break;
        }
    }

    /**
     * Empty or null text is ignored; returns this so calls can be chained.
     */
    public InputEditText setHint(CharSequence text) {
        if (editText != null && !TextUtils.isEmpty(text)) {
            editText.setHint(text);
        }
        return this;
    }


    private int dpToPx(final int dp) {
        final float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 2.75, 14dp gives 38.5 + 0.5 = 39px.
        return (int) (dp * density + 0.5f);
    }

    public ImageView getBtnClear() {
        return clearButton;
    }
}

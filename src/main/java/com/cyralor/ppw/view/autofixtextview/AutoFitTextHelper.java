package com.cyralor.ppw.view.autofixtextview;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.Editable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.SingleLineTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.cyralor.ppw.R;

import java.util.ArrayList;

public class AutoFitTextHelper {
    private static final String TAG = "AutoFitTextHelper";
    private static final boolean DEBUG = false;
    private static final int DEFAULT_MIN_TEXT_SIZE_SP = 8;
    // 影响 setText 后，此值越大，效果越差
    private static final float DEFAULT_PRECISION = 0.5f;

    private TextView textView;
    private TextPaint paint;
    private TextWatcher textWatcher = new AutoFitTextWatcher();
    private View.OnLayoutChangeListener layoutChangeListener = new LayoutChangeListener();
    private float originalTextSize;
    private float maxTextSize;
    private float minTextSize;
    private float precision;
    private int maxLines;
    private boolean enabled;
    private boolean resizing;
    private ArrayList<OnTextSizeChangeListener> listeners;

    public static AutoFitTextHelper create(TextView textView) {
        return create(textView, null, 0);
    }

    public static AutoFitTextHelper create(TextView textView, AttributeSet attrs) {
        return create(textView, attrs, 0);
    }

    public static AutoFitTextHelper create(TextView textView, AttributeSet attrs, int defStyle) {
        boolean enabled = true;
        AutoFitTextHelper helper = new AutoFitTextHelper(textView);

        if (attrs != null) {
            Context context = textView.getContext();
            // The cast truncates a fractional pixel size, for example 24.5 to 24, before it serves
            // as the attribute default.
            int minTextSize = (int) helper.getMinTextSize();
            float precision = helper.getPrecision();

            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.AutofitTextView, defStyle, 0);

            // aft_sizeToFit is read as the enabled flag, aft_minTextSize as the minimum size in
            // pixels, and aft_precision as the precision.
            enabled = ta.getBoolean(R.styleable.AutofitTextView_aft_sizeToFit, true);
            minTextSize = ta.getDimensionPixelSize(R.styleable.AutofitTextView_aft_minTextSize, minTextSize);
            precision = ta.getFloat(R.styleable.AutofitTextView_aft_precision, precision);

            ta.recycle();

            // The minimum from attributes is already in pixels, so it is passed as
            // COMPLEX_UNIT_PX.
            helper.setMinTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize)
                    .setPrecision(precision);
        }

        helper.setEnabled(enabled);

        return helper;
    }

    /**
     * Re-sizes the textView such that the text fits within the bounds of the
     * View.
     *
     * @param textView The text view.
     * @param textPaint A reusable text paint object already initialized with things like text size and
     *                  style info.
     * @param maxSize The upper limit on the text size. This ensures the text is not resized above
     *                this limit.
     * @param maxLines The maximum number of lines the text can occupy.
     * @param precision The amount of precision used by the size search.
     */
    private static void resizeText(TextView textView, TextPaint textPaint, float maxSize, int maxLines, float precision) {
        float textSize = textView.getTextSize();

        // Below 0 means no usable limit (readMaxLines gives -1 before API 16), and
        // Integer.MAX_VALUE means unlimited lines. In both cases the size is left unchanged.
        if (maxLines <= 0 || maxLines == Integer.MAX_VALUE) {
            return;
        }

        int textWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        // Width is 0 before the first layout. The layout-change listener calls refit again once
        // the view has a size.
        if (textWidth <= 0) {
            return;
        }

        CharSequence charSequence = textView.getText();

        final TransformationMethod transformationMethod = textView.getTransformationMethod();
        if (transformationMethod != null) {
            // Measures the text as displayed, for example after a single-line or password
            // transformation.
            charSequence = transformationMethod.getTransformation(charSequence, textView);
        }

        Context context = textView.getContext();
        Resources resources = (context != null) ? context.getResources() : Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        // Each pass starts from maxSize, so a size that shrank earlier can grow back once the
        // text fits again. A NaN current size is also replaced by maxSize.
        if (textSize != maxSize) {
            textSize = maxSize;
        }

        // Update the text paint object
        textPaint.set(textView.getPaint());
        textPaint.setTextSize(textSize);

        // A single line is checked by measured width, since a one-line layout cannot show overflow
        // as extra lines. Other texts are checked by line count.
        if ((maxLines == 1 && textPaint.measureText(charSequence, 0, charSequence.length()) > textWidth) ||
                (countLines(charSequence, textPaint, textSize, textWidth, displayMetrics) > maxLines)) {
            // The search runs between 0 and maxSize and only happens when the text overflows at
            // the current size.
            textSize = searchTextSize(charSequence, textPaint, textWidth, maxLines, 0, maxSize, precision, displayMetrics);
        }

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /**
     * Recursive binary search to find the best size for the text.
     *
     */
    private static float searchTextSize(CharSequence text, TextPaint textPaint, float availableWidth, int maxLines,
                                        float lower, float upper, float precision, DisplayMetrics displayMetrics) {

        // Halves the range each call. With lower 0, upper 40 and precision 0.5, the range shrinks
        // 40, 20, 10, 5, 2.5, 1.25, 0.625, 0.3125, so the search ends after about 7 overflowing
        // steps and returns lower.
        float currentSize = (lower + upper) / 2.0f;

        // With the pixel unit, applyDimension returns the size unchanged, so the sizes here stay
        // in pixels.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, currentSize, displayMetrics));

        StaticLayout layout = null;
        int lineCount = 1;
        float maxLineWidth = 0;
        // For one line no layout is built and lineCount stays 1, so only the width comparison
        // below decides the size.
        if (maxLines != 1) {
            layout = new StaticLayout(text, textPaint, (int) availableWidth, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            lineCount = layout.getLineCount();
        }

        if (lineCount > maxLines) {
            // too high
            if ((upper - lower) < precision) {
                // sufficient precision
                return lower;
            }
            return searchTextSize(text, textPaint, availableWidth, maxLines,
                    lower, currentSize, precision, displayMetrics);
        } else if (lineCount < maxLines) {
            // too low
            return searchTextSize(text, textPaint, availableWidth, maxLines,
                    currentSize, upper, precision, displayMetrics);
        } else {
            // may be just right
            if (maxLines == 1) {
                maxLineWidth = textPaint.measureText(text, 0, text.length());
            } else {
                // With exactly maxLines lines, the widest line decides whether the size can still
                // grow.
                for (int i = 0; i < lineCount; i++) {
                    if (layout.getLineWidth(i) > maxLineWidth) {
                        maxLineWidth = layout.getLineWidth(i);
                    }
                }
            }
            // Returning lower, not currentSize, favors the last size known not to exceed the
            // bounds.
            if ((upper - lower) < precision) {
                // sufficient precision
                return lower;
            }
            if (maxLineWidth > availableWidth) {
                // too wide
                return searchTextSize(text, textPaint, availableWidth, maxLines,
                        lower, currentSize, precision, displayMetrics);
            } else if (maxLineWidth < availableWidth) {
                // too narrow
                return searchTextSize(text, textPaint, availableWidth, maxLines,
                        currentSize, upper, precision, displayMetrics);
            } else {
                // just right
                return currentSize;
            }
        }
    }

    /**
     * Determines the minimum number of lines needed to draw a series of text.
     *
     * @param text 需要测量的文本
     * @param paint  传入的TextPaint对象，用来重新设置text size
     * @param size 设置text的size
     * @param width 在指定的size情况下，text的最大宽度
     *
     * @return 返回计算得到的line
     */
    private static int countLines(CharSequence text, TextPaint paint, float size, float width, DisplayMetrics displayMetrics) {
        // Setup the TextPaint with the supplied width.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, size, displayMetrics));

        // The width is truncated to whole pixels, and includepad is true, matching the layout in
        // searchTextSize.
        StaticLayout layout = new StaticLayout(text, paint, (int) width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);

        return layout.getLineCount();
    }

    private static int readMaxLines(TextView textView) {
        int maxLines = -1;

        TransformationMethod method = textView.getTransformationMethod();
        // setSingleLine installs SingleLineTransformationMethod, which counts as one line whatever
        // getMaxLines reports.
        if (method != null && method instanceof SingleLineTransformationMethod) {
            maxLines = 1;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            maxLines = textView.getMaxLines();
        }

        return maxLines;
    }

    private AutoFitTextHelper(TextView textView) {
        Context context = textView.getContext();
        Resources resources = context.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();

        this.textView = textView;

        paint = new TextPaint();

        setOriginalTextSizeInternal(textView.getTextSize());
        maxLines = readMaxLines(textView);
        // The default minimum is 8sp in pixels; for example, with scaledDensity 3 it is 24px.
        minTextSize = DEFAULT_MIN_TEXT_SIZE_SP * dm.scaledDensity;
        // The starting text size is the ceiling, so fitting only ever shrinks text below it.
        maxTextSize = originalTextSize;
        precision = DEFAULT_PRECISION;
    }

    public AutoFitTextHelper addListener(OnTextSizeChangeListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<OnTextSizeChangeListener>();
        }

        listeners.add(listener);

        return this;
    }

    public AutoFitTextHelper removeListener(OnTextSizeChangeListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }

        return this;
    }

    public float getPrecision() {
        return precision;
    }

    /**
     * Set the amount of precision used to calculate the correct text size to fit within it's bounds.
     * Lower precision is more precise and takes more time.
     *
     * @param precision The amount of precision.
     */
    public AutoFitTextHelper setPrecision(float precision) {
        // refit runs even while the helper is disabled. The same holds for the other size setters.
        if (this.precision != precision) {
            this.precision = precision;

            refit();
        }

        return this;
    }

    /**
     * @return the minimum text size.
     */
    public float getMinTextSize() {
        return minTextSize;
    }

    /**
     * Set the minimum text size to the given value, interpreted as
     * {@link TypedValue#COMPLEX_UNIT_SP}.
     *
     * @param size The scaled pixel size.
     */
    public AutoFitTextHelper setMinTextSize(float size) {
        return setMinTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Set the minimum text size to a given unit and value.
     * <p>
     * See TypedValue for the possible dimension units.
     *
     * @param unit The desired dimension unit.
     * @param size The desired size in the given units.
     */
    public AutoFitTextHelper setMinTextSize(int unit, float size) {
        Context context = textView.getContext();
        Resources resources = (context != null) ? context.getResources() : Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        setMinTextSizeInternal(TypedValue.applyDimension(unit, size, metrics));

        return this;
    }

    private void setMinTextSizeInternal(float minTextSize) {
        if (minTextSize != this.minTextSize) {
            this.minTextSize = minTextSize;

            refit();
        }
    }

    /**
     * @return the maximum text size.
     */
    public float getMaxTextSize() {
        return maxTextSize;
    }

    /**
     * Set the maximum text size to the given value, interpreted as
     * {@link TypedValue#COMPLEX_UNIT_SP}.
     *
     * @param size The scaled pixel size.
     */
    public AutoFitTextHelper setMaxTextSize(float size) {
        return setMaxTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Set the maximum text size to a given unit and value.
     * <p>
     * See TypedValue for the possible dimension units.
     *
     * @param unit The desired dimension unit.
     * @param size The desired size in the given units.
     */
    public AutoFitTextHelper setMaxTextSize(int unit, float size) {
        Context context = textView.getContext();
        Resources resources = (context != null) ? context.getResources() : Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        setMaxTextSizeInternal(TypedValue.applyDimension(unit, size, metrics));

        return this;
    }

    private void setMaxTextSizeInternal(float maxTextSize) {
        if (maxTextSize != this.maxTextSize) {
            this.maxTextSize = maxTextSize;

            refit();
        }
    }

    public int getMaxLines() {
        return maxLines;
    }

    public AutoFitTextHelper setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;

            refit();
        }

        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public AutoFitTextHelper setEnabled(boolean enabled) {
        if (this.enabled != enabled) {
            this.enabled = enabled;

            // Enabling attaches both listeners and fits at once. Disabling detaches them and
            // restores the original size.
            if (enabled) {
                textView.addTextChangedListener(textWatcher);
                textView.addOnLayoutChangeListener(layoutChangeListener);

                refit();
            } else {
                textView.removeTextChangedListener(textWatcher);
                textView.removeOnLayoutChangeListener(layoutChangeListener);

                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, originalTextSize);
            }
        }

        return this;
    }

    public float getOriginalTextSize() {
        return originalTextSize;
    }

    public void setOriginalTextSize(float size) {
        setOriginalTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setOriginalTextSize(int unit, float size) {
        // Calls made while refit is applying a size are ignored, so the fitted size is never
        // recorded as the original.
        if (!resizing) {
            Context context = textView.getContext();
            Resources resources = (context != null) ? context.getResources() : Resources.getSystem();
            DisplayMetrics metrics = resources.getDisplayMetrics();

            setOriginalTextSizeInternal(TypedValue.applyDimension(unit, size, metrics));
        }
    }

    private void setOriginalTextSizeInternal(float originalTextSize) {
        if (this.originalTextSize != originalTextSize) {
            this.originalTextSize = originalTextSize;
        }
    }

    private void refit() {
        // This local holds the size before this pass, not the originalTextSize field. Listeners
        // are told only when the size really changes.
        float originalTextSize = textView.getTextSize();

        resizing = true;
        resizeText(textView, paint, maxTextSize, maxLines, precision);
        if (textView.getTextSize() != originalTextSize && textView.getTextSize() < minTextSize) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, minTextSize);
        }
        resizing = false;

        float newTextSize = textView.getTextSize();
        if (newTextSize != originalTextSize) {
            notifyTextSizeChanged(newTextSize, originalTextSize);
        }
    }

    private void notifyTextSizeChanged(float newSize, float oldSize) {
        if (listeners != null) {
            for (OnTextSizeChangeListener listener : listeners) {
                listener.onTextSizeChanged(newSize, oldSize);
            }
        }
    }

    private class AutoFitTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs on every text change, before afterTextChanged, using the text as it now stands.
            refit();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    private class LayoutChangeListener implements View.OnLayoutChangeListener {

        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
                                   int oldBottom) {
            refit();
        }
    }

    public interface OnTextSizeChangeListener {
        void onTextSizeChanged(float newSize, float oldSize);
    }
}

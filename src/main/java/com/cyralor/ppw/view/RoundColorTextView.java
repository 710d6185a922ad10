package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.cyralor.ppw.R;

/**
 * 以圆角纯色位图作为背景的TextView
 */
public class RoundColorTextView extends AppCompatTextView {

    /**
     * The background is a bitmap of a rounded rectangle filled with this colour, rebuilt on a
     * draw when the size or colour has changed.
     */
    private int bgColor;
    private int cornerRadius;
    private int bgWidth = -1;
    private int bgHeight = -1;
    private int bgDrawnColor;

    public RoundColorTextView(Context context) {
        super(context, null);
    }

    public RoundColorTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundColorTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.getTheme().obtainStyledAttributes(attrs, R.styleable
                .RoundColorTextView, defStyleAttr, 0);
        // The colour defaults to 0 (fully transparent) and the corner radius, in pixels, to 0
        // (square corners).
        bgColor = array.getColor(R.styleable.RoundColorTextView_rct_bgColor, 0);
        cornerRadius = array.getDimensionPixelSize(R.styleable.RoundColorTextView_rct_cornerRadius, 0);

        array.recycle();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        // Invalidating leads to onDraw, which regenerates the background bitmap with the new
        // colour.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Text is drawn first, then, if the size or colour has changed, a new bitmap of the
        // measured size replaces the background. A zero width or height makes Bitmap.createBitmap
        // throw.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (width != bgWidth || height != bgHeight || bgColor != bgDrawnColor) {
            bgWidth = width;
            bgHeight = height;
            bgDrawnColor = bgColor;
            drawRoundBackground(width, height);
        }
    }

    private void drawRoundBackground(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAntiAlias(true);
        paint.setColor(bgColor);

        canvas.drawRoundRect(new RectF(0, 0, width, height), cornerRadius, cornerRadius, paint);
        setBackgroundDrawable(new BitmapDrawable(getResources(), bitmap));
    }

}

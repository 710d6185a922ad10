/*
 * A signature pad that records finger strokes into an off-screen bitmap. onTouchEvent builds the
 * current stroke as a smoothed path; on finger up it draws the stroke into the bitmap and resets
 * the path. onDraw paints the bitmap and then the stroke in progress. clear wipes and drops the
 * bitmap, getBitmap returns a copy on white, and the listener hears the first touch after creation
 * or a clear, plus each clear.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class HandwrittenSignView extends View {
    private Path path;
    private float lastX, lastY;
    private OnDrawListener drawListener;
    /**
     * Reset by clear() so that onStartDrawing fires once per signature, on the first touch event
     * after the reset.
     */
    private boolean hasChanged;
    private Paint paint;

    private Bitmap bitmap;
    private Canvas bitmapCanvas;

    /**
     * A backgroundColor of 0 is fully transparent, so the stored bitmap holds only strokes until
     * getBitmap places them on white.
     */
    private int backgroundColor,paintColor,paintWidth ;


    public HandwrittenSignView(Context context) {
        this(context,null);
    }

    public HandwrittenSignView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public HandwrittenSignView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        backgroundColor = 0;
        paintColor = Color.BLACK;
        paintWidth = 8;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        path = new Path();
        hasChanged = false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap != null && paint != null) {
            // Width and colour are applied to the shared paint only here, so the stroke committed
            // on finger up uses the values from the last draw.
            paint.setStrokeWidth(paintWidth);
            paint.setColor(paintColor);
            // 将背景bitmap画到canvas上
            canvas.drawBitmap(bitmap, 0 ,0, paint);
            canvas.drawPath(path, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || bitmapCanvas ==null){
            // Created lazily on the first touch at the view's size at that moment, and created
            // again after clear() drops it.
            bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            bitmapCanvas.drawColor(backgroundColor);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                path.moveTo(lastX, lastY);
                break;
            case MotionEvent.ACTION_MOVE:
                float preX = lastX;
                float preY = lastY;
                float dx = Math.abs(x - preX);
                float dy = Math.abs(y - preY);
                // Moves of 3 px or less on both axes add no segment, yet the last point still
                // advances, so such small steps are dropped rather than accumulated.
                if (dx > 3 || dy > 3) {
                    float cX = (x + preX) / 2;
                    float cY = (y + preY) / 2;
                    // The previous point is the control point and the midpoint is the end; from
                    // (10,10) to (20,14) the curve ends at (15,12), which gives a smooth join with
                    // the next segment.
                    path.quadTo(preX, preY, cX, cY);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (bitmapCanvas != null) {
                    bitmapCanvas.drawPath(path, paint);
                }
                path.reset();
                break;
        }
        invalidate();
        if(!hasChanged){
            if(drawListener!=null){
                drawListener.onStartDrawing();
            }
            hasChanged = true;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    public void clear() {
        hasChanged = false;
        if (bitmapCanvas != null) {
            bitmapCanvas.drawColor(backgroundColor, PorterDuff.Mode.CLEAR);
            bitmapCanvas.drawColor(backgroundColor);
            invalidate();
        }
        bitmapCanvas = null;
        bitmap = null;
        if(drawListener!=null){
            drawListener.onSignCleared();
        }
    }

    public void setPaintWidth(int width) {
        this.paintWidth = width;
    }

    public void setPaintColor(int color){
        this.paintColor = color;
    }

    /**
     * Needs the internal bitmap, which exists only after a touch since creation or the last clear.
     */
    public Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawColor(Color.WHITE);
        bitmapCanvas.drawBitmap(this.bitmap, 0,0,null);
        return bitmap;
    }

    public void setOnDrawListener(OnDrawListener listener) {
        drawListener = listener;
    }

    public interface OnDrawListener {
        void onStartDrawing();
        void onSignCleared();
    }
}

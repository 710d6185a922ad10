/*
 * Draws its drawable as a circle, a rounded rectangle or an oval, filled through a bitmap shader
 * and outlined by an optional stroke. The constructor reads type, border and radii from XML in
 * pixels, and onMeasure squares the view for circles. onSizeChanged sets the rect that round-rect
 * and oval shapes fill, and onDraw rebuilds the shader with a centre-crop scale before painting
 * the shape and its border. The chainable setters take dp, convert it to pixels and redraw, and
 * setType also requests layout.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.cyralor.ppw.R;

/**
 * 可实现圆形、圆角矩形、椭圆3种效果（可带边框）的ImageView
 */

public class RoundImageView extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND_RECT = 1;
    public static final int TYPE_OVAL = 2;

    /**
     * Set only in onMeasure for circles, and used by updateShader to scale the image to that
     * square.
     */
    private int viewSize;
    private int type;

    private float topLeftRadius;
    private float topRightRadius;
    private float bottomLeftRadius;
    private float bottomRightRadius;
    /**
     * Field initializers run after the super constructor, so getContext() works here. This dp
     * default is replaced by the XML value or by setCornerRadius.
     */
    private float cornerRadius = dpToPx(10);

    private Paint imagePaint;
    private Paint borderPaint;

    private int borderColor = Color.parseColor("#20ffffff");
    private float borderWidth;
    /**
     * The image radius for circles is half the size less the whole border width, so that the
     * stroke fits between the image edge and the view edge.
     */
    private float radius;

    private RectF contentRect;
    private Path clipPath;

    private Matrix shaderMatrix;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView,
                defStyleAttr, 0);

        // The type defaults to oval. XML sizes arrive in pixels, while the setters take dp.
        type = array.getInt(R.styleable.RoundImageView_riv_type, TYPE_OVAL);

        borderColor = array.getColor(R.styleable.RoundImageView_riv_borderColor, borderColor);
        borderWidth = array.getDimensionPixelSize(R.styleable.RoundImageView_riv_borderWidth, 0);

        // The per-corner radii below default to 0, and buildClipPath reads all four at 0 as a
        // signal to use cornerRadius for every corner.
        cornerRadius = array.getDimensionPixelSize(R.styleable.RoundImageView_riv_cornerRadius,
                (int) cornerRadius);
        topLeftRadius = array.getDimensionPixelSize(R.styleable.RoundImageView_riv_topLeftRadius, 0);
        bottomLeftRadius = array.getDimensionPixelSize(R.styleable.RoundImageView_riv_bottomLeftRadius,
                0);
        topRightRadius = array.getDimensionPixelSize(R.styleable.RoundImageView_riv_topRightRadius, 0);
        bottomRightRadius = array.getDimensionPixelSize(R.styleable.RoundImageView_riv_bottomRightRadius, 0);

        array.recycle();
        initPaints();
    }

    private void initPaints() {
        clipPath = new Path();
        shaderMatrix = new Matrix();
        imagePaint = new Paint();
        imagePaint.setAntiAlias(true);
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Uses the sizes offered by the parent rather than the measured ones, and overrides
        // whatever the base class measured.
        if (type == TYPE_CIRCLE) {
            viewSize = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize
                    (heightMeasureSpec));
            // Integer halving applies here, so a 101 px square with a 4 px border gives 50 - 4 =
            // 46.
            radius = viewSize / 2 - borderWidth;
            setMeasuredDimension(viewSize, viewSize);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept for every type, so a later setType to round-rect or oval that leaves the size
        // unchanged still has a rect to draw in. Inset by half the border so the stroke, centred
        // on the rect edge, stays inside the view. For example, w 100 with border 4 gives x from
        // 2 to 98.
        contentRect = new RectF(borderWidth / 2, borderWidth / 2, w - borderWidth / 2, h -
                borderWidth / 2);
    }

    /**
     * super.onDraw is not called, so the shader-filled shape is the only picture drawn, and with
     * no drawable nothing is drawn at all.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        if (getDrawable() == null) {
            return;
        }

        updateShader();

        if (type == TYPE_ROUND_RECT) {
            buildClipPath();
            canvas.drawPath(clipPath, imagePaint);
            canvas.drawPath(clipPath, borderPaint);
        } else if (type == TYPE_CIRCLE) {
            // For a 100 px circle with a 4 px border the radius is 46. The image fills out to 46
            // around the centre at 50, and the stroke, centred at 48, covers 46 to 50.
            float circleRadius = radius + borderWidth;
            float borderRadius = radius + borderWidth / 2;
            canvas.drawCircle(circleRadius, circleRadius, radius, imagePaint);
            canvas.drawCircle(circleRadius, circleRadius, borderRadius, borderPaint);
        } else { // 椭圆
            canvas.drawOval(contentRect, imagePaint);
            canvas.drawOval(contentRect, borderPaint);
        }
    }

    private void buildClipPath() {
        clipPath.reset();
        // Any single non-zero corner switches to the per-corner array, where the other corners
        // stay square and cornerRadius is ignored.
        if (topLeftRadius == 0 && bottomLeftRadius == 0 && topRightRadius == 0 &&
                bottomRightRadius == 0) {
            clipPath.addRoundRect(contentRect, new float[]{cornerRadius, cornerRadius,
                    cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius,
                    cornerRadius}, Path.Direction.CW);
        } else {
            // Path takes x and y radii in pairs, clockwise from the top-left: top-left, top-right,
            // bottom-right, then bottom-left.
            clipPath.addRoundRect(contentRect, new float[]{topLeftRadius, topLeftRadius,
                            topRightRadius, topRightRadius,
                            bottomRightRadius, bottomRightRadius,
                            bottomLeftRadius, bottomLeftRadius},
                    Path.Direction.CW);
        }
    }

    /**
     * 更新shader,设置缩放比例
     */
    private void updateShader() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }

        // A new shader is built on each draw from the current drawable.
        Bitmap bitmap = toBitmap(drawable);
        BitmapShader shader;
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        float scale = 1.0f;
        if (type == TYPE_CIRCLE) {
            // 让图片宽或高中较小的那个铺满控件，多余部分将被抠去
            int bSize = Math.min(bitmap.getWidth(), bitmap.getHeight());
            // The shorter side is scaled to the square. A 200x100 bitmap in a 50 px view gets
            // scale 0.5, becomes 100x50, and shifts left by 25 to centre it.
            scale = viewSize * 1.0f / bSize;
            float dx = (bitmap.getWidth() * scale - viewSize) / 2;
            float dy = (bitmap.getHeight() * scale - viewSize) / 2;
            shaderMatrix.setTranslate(-dx, -dy);
        } else if ((type == TYPE_ROUND_RECT || type == TYPE_OVAL)) {
            if (bitmap.getWidth() != getWidth() || bitmap.getHeight() != getHeight()) {
                // 如果图片的宽或者高与view的宽高不匹配，计算出需要缩放的比例；缩放后的图片的宽高，一定要大于我们view的宽高；
                // 所以我们这里取大值；
                scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f /
                        bitmap.getHeight());
                // Scaling by the larger ratio makes the image cover both sides. A 100x100 bitmap
                // in a 300x200 view gets scale 3, becomes 300x300, and shifts up by 50.
                float dx = (bitmap.getWidth() * scale - getWidth()) / 2;
                float dy = (bitmap.getHeight() * scale - getHeight()) / 2;
                shaderMatrix.setTranslate(-dx, -dy);
            }
        }

        // preScale puts the scale before the translation, so each bitmap point is scaled first and
        // then shifted by the offsets found above.
        shaderMatrix.preScale(scale, scale);
        shader.setLocalMatrix(shaderMatrix);
        shader.setLocalMatrix(shaderMatrix);
        imagePaint.setShader(shader);
    }

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn into a new bitmap at
     * its intrinsic size, which must be positive or createBitmap throws.
     */
    private Bitmap toBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            bitmap = bitmapDrawable.getBitmap();
        } else {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }

        return bitmap;
    }

    public RoundImageView setType(int type) {
        if (this.type != type) {
            this.type = type;
            // Unknown values fall back to TYPE_OVAL. requestLayout is needed because a circle
            // measures itself as a square.
            if (this.type != TYPE_ROUND_RECT && this.type != TYPE_CIRCLE && this.type != TYPE_OVAL) {
                this.type = TYPE_OVAL;
            }
            requestLayout();
        }

        return this;
    }

    public RoundImageView setCornerRadius(int cornerRadius) {
        int radiusPx = dpToPx(cornerRadius);
        // The value is compared after conversion to pixels, so a dp size that rounds to the
        // current pixel value causes no redraw.
        if (this.cornerRadius != radiusPx) {
            this.cornerRadius = radiusPx;
            invalidate();
        }

        return this;
    }

    public RoundImageView setTopLeftRadius(int radius) {
        int radiusPx = dpToPx(radius);
        if (this.topLeftRadius != radiusPx) {
            this.topLeftRadius = radiusPx;
            invalidate();
        }

        return this;
    }

    public RoundImageView setTopRightRadius(int radius) {
        int radiusPx = dpToPx(radius);
        if (this.topRightRadius != radiusPx) {
            this.topRightRadius = radiusPx;
            invalidate();
        }

        return this;
    }

    public RoundImageView setBottomLeftRadius(int radius) {
        int radiusPx = dpToPx(radius);
        if (this.bottomLeftRadius != radiusPx) {
            this.bottomLeftRadius = radiusPx;
            invalidate();
        }

        return this;
    }

    public RoundImageView setBottomRightRadius(int radius) {
        int radiusPx = dpToPx(radius);
        if (this.bottomRightRadius != radiusPx) {
            this.bottomRightRadius = radiusPx;
            invalidate();
        }

        return this;
    }

    /**
     * This only redraws. onMeasure and onSizeChanged read borderWidth for the circle radius and
     * the content rect only when they next run.
     */
    public RoundImageView setBorderWidth(int width) {
        int widthPx = dpToPx(width);
        if (this.borderWidth != widthPx) {
            this.borderWidth = widthPx;
            invalidate();
        }

        return this;
    }

    public RoundImageView setBorderColor(int color) {
        if (this.borderColor != color) {
            this.borderColor = color;
            invalidate();
        }

        return this;
    }

    /**
     * Rounds to the nearest pixel, so 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to
     * 28.
     */
    private int dpToPx(int dp) {
        float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

}

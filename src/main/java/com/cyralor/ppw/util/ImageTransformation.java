/*
 * Picasso transformation that redraws a bitmap, through a shader-filled rounded rectangle, into a
 * new ARGB_8888 bitmap of the same size, so only pixels inside the rounded corners keep the image.
 * The key carries the radius, so results with different radii are cached separately.
 */
package com.cyralor.ppw.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso 圆角变换: rounds the image's corners with the given radius in px.
 */
public class ImageTransformation implements Transformation {

    private final int radius;

    public ImageTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // A zero or negative radius returns the source untouched, so no new bitmap is made and
        // nothing is recycled.
        if (radius <= 0) {
            return source;
        }
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        // The source is recycled once its pixels are drawn into output, which is returned in its
        // place.
        if (output != source) {
            source.recycle();
        }
        return output;
    }

    @Override
    public String key() {
        // A radius of 12 gives the key "rounded(12)".
        return "rounded(" + radius + ")";
    }
}

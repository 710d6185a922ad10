/*
 * An ImageView that clips its drawing to a rectangle with corners of cornerRadius pixels. onLayout
 * caches the view's size, and onDraw builds a clockwise outline with a straight line along each
 * edge and a quadratic curve through each corner, clips to it, then lets the normal image drawing
 * run inside the clip. Below API 18 the view uses a software layer, because clipPath is not
 * supported on hardware-accelerated canvases there.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

public class BannerRoundImageView extends AppCompatImageView {

    /**
     * A fixed pixel value, not scaled by screen density.
     */
    private int cornerRadius = 30;
    /**
     * View宽高
     */
    float viewWidth, viewHeight;

    public BannerRoundImageView(Context context)
    {
        this(context,null);
    }

    public BannerRoundImageView(Context context, AttributeSet attr)
    {
        this(context,attr,0);
    }

    public BannerRoundImageView(Context context, AttributeSet attr, int defStyle)
    {
        super(context, attr, defStyle);
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Before the first layout both sizes are 0, so onDraw skips clipping until the view has been
     * laid out.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
    /**
     * 绘制View(完成对图像的圆角切割)
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 宽高都大于cornerRadius时才进行切割
        if (viewWidth > cornerRadius && viewHeight > cornerRadius) {
            //沿顺时针构造圆角矩形轮廓,起点在左上圆角的结束处
            Path path = new Path();
            // Example: a 50 × 20 px view skips this path because 20 is not above 30, and its image
            // is drawn with square corners.
            path.moveTo(cornerRadius, 0);

            // 第一条直线和第一个圆角
            path.lineTo(viewWidth - cornerRadius, 0);
            // 这里我们沿着顺时针开始绘制,也就是第一个圆角的起始点是右上角的圆的部分
            // quadTo的两个点分别是控制点(View的角顶点)和圆角的终点
            path.quadTo(viewWidth, 0, viewWidth, cornerRadius);

            // 第二条直线和第二个圆角
            path.lineTo(viewWidth, viewHeight - cornerRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - cornerRadius, viewHeight);

            // 第三条直线和第三个圆角
            path.lineTo(cornerRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - cornerRadius);

            // 第四条直线和第四个圆角
            path.lineTo(0, cornerRadius);
            path.quadTo(0, 0, cornerRadius, 0);
            // The clip stays in force for super.onDraw below, so the image is drawn only inside
            // the rounded outline.
            canvas.clipPath(path);
        }

        super.onDraw(canvas);
    }
}

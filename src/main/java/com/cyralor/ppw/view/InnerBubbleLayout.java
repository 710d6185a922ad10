/*
 * Draws a filled triangular arrow next to a target child and places a tip box, inflated from
 * layout_bubble_tip, at the arrow's base so the tip points at the target. After XML inflation the
 * tip is added as the last child, and the target is found by the view_has_tip id. Each measure
 * pass records the target's offset within this layout and the tip's size. Each draw pass, while
 * both attached and shown are set, rebuilds the arrow path from those values, paints it over the
 * children and moves the tip through its margins; otherwise the tip stays invisible. Only TOP and
 * BOTTOM with CENTER alignment produce an arrow.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

public class InnerBubbleLayout extends FrameLayout {

    /**
     * The arrow size is in raw pixels, while the gap to the target and the side padding are
     * converted from dp.
     */
    private final int arrowHeight = 24;
    private final int arrowWidth = 24;
    private final int arrowGap = UiUtil.dpToPx(3.0F);
    private int padding = UiUtil.dpToPx(10.0F);//标签左右自留间隙
    private FrameLayout.LayoutParams tipParams;

    public enum Position {
        LEFT, RIGHT, TOP, BOTTOM
    }

    public enum ALIGN {
        START, CENTER, END
    }

    /**
     * Usable width for the tip: the layout's width minus padding on both sides, recomputed on each
     * draw.
     */
    private int maxWidth;
    private int viewHeight;
    private int targetWidth;
    private int targetHeight;
    /**
     * The target's left and top in this layout's coordinates, summed over its ancestors in
     * getAndSetParams.
     */
    private int targetLeft;
    private int targetTop;
    private int tipWidth;
    private int tipHeight;

    private Position position;
    private ALIGN align;

    private Paint paint;
    private Path path;

    /**
     * Where the tip box goes; its left and top become the tip's margins in dispatchDraw.
     */
    private RectF tipBounds = new RectF();


    /**
     * Both must be true for the bubble to draw; getAndSetParams also sets attached when it finds
     * the target inside this layout.
     */
    private boolean attached = false;
    private boolean shown = false;

    private int bubbleColor = Color.parseColor("#e60012");

    private LinearLayout tipLayout;
    private TextView tipText;
    private View targetView;

    public InnerBubbleLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public InnerBubbleLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public InnerBubbleLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bubbleColor);
        path = new Path();
        position = Position.TOP;
        align = ALIGN.CENTER;

        // Inflated without a parent so that onFinishInflate can add it as a child; the tv_tip text
        // view inside it is looked up there too.
        tipLayout = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_bubble_tip, null);
        tipParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * 设置标签的文字
     */
    public void setTipText(String text) {
        // Null or empty text is ignored and the current tip text stays. tipText is assigned in
        // onFinishInflate, so the layout must have been inflated from XML before this is called.
        if (!TextUtils.isEmpty(text)) {
            tipText.setText(text);
            postInvalidate();
        }
    }

    /**
     * 判断气泡标签是否正在显示
     */
    public boolean isShowing() {
        return attached && shown;
    }

    /**
     * 隐藏
     */
    public void hide() {
        // Clearing shown is what keeps the bubble hidden, because a later measure may set attached
        // back to true.
        attached = false;
        shown = false;
        postInvalidate();
    }

    /**
     * 显示
     */
    public void show() {
        attached = true;
        shown = true;
        postInvalidate();
    }

    /**
     * 设置气泡标签位置
     */
    public void setPosition(Position position) {
        this.position = position;
        postInvalidate();
    }

    public View getTipView() {
        return tipLayout;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the XML children, so the tip is drawn above them.
        addView(tipLayout, tipParams);
        try {
            tipText = tipLayout.findViewById(R.id.tv_tip);
            // Stays hidden until the first draw with attached and shown both set.
            tipLayout.setVisibility(INVISIBLE);

            targetView = findViewById(R.id.view_has_tip);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getAndSetParams() {
        if (targetView == null) {
            return;
        }
        // Size and position come from the target's last layout pass, so the first measure may
        // still see zeros.
        targetWidth = targetView.getWidth();
        targetHeight = targetView.getHeight();
        targetLeft = targetView.getLeft();
        targetTop = targetView.getTop();
        ViewGroup parent = (ViewGroup) targetView.getParent();
        // Walks up from the target's parent, adding each ancestor's left and top until this layout
        // is reached. Example: a target at left 20 inside a child at left 100 of this layout gives
        // targetLeft 120.
        while (parent != null) {
            if (parent == this) {
                attached = true;
                break;
            } else {
                targetLeft += parent.getLeft();
                targetTop += parent.getTop();
                parent = (ViewGroup) parent.getParent();
            }
        }

        // The tip's size from its last layout; buildArrowPath reads tipWidth again.
        tipWidth = tipLayout.getWidth();
        tipHeight = tipLayout.getHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        getAndSetParams();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the arrow paints over them.
        super.dispatchDraw(canvas);
        if (attached && shown) {
            path = buildArrowPath();
            canvas.drawPath(path, paint);
            // The casts drop fractions, so a left of 720.5 becomes a 720px margin. Setting the
            // params requests a new layout, which moves the tip to these margins.
            tipParams.leftMargin = (int) tipBounds.left;
            tipParams.topMargin = (int) tipBounds.top;
            tipLayout.setLayoutParams(tipParams);
            tipLayout.setVisibility(VISIBLE);
        } else {
            tipLayout.setVisibility(INVISIBLE);
        }
    }

    private Path buildArrowPath() {
        // Example: a width of 1080 and a padding of 30px give a maxWidth of 1020.
        maxWidth = getWidth()  - padding * 2;
        viewHeight = getHeight();
        tipWidth = tipLayout.getWidth();
        if (align != ALIGN.CENTER) {
            path.reset();
            return path;
        }

        int leftOffset;
        switch (position) {
            case TOP:
                // Horizontal centre of the target, where the arrow points.
                leftOffset = targetLeft + targetWidth / 2;
                // The arrow's point sits arrowGap above the target's top edge, and its base is
                // arrowHeight higher.
                int bottomOffset = targetTop - arrowGap;
                //tip不超出左右边界
                tipBounds.left = leftOffset - tipWidth / 2;
                tipBounds.right = leftOffset + tipWidth / 2;
                // A tip at least as wide as maxWidth gets no arrow and no new top or bottom.
                // Otherwise it is slid sideways to fit: with maxWidth 1020, leftOffset 1000 and
                // tipWidth 300, the bounds 850..1150 shift left by 130 to 720..1020.
                if (tipWidth < maxWidth) {
                    if (tipBounds.left < 0) {
                        tipBounds.right -= tipBounds.left;
                        tipBounds.left = 0;
                    } else if (tipBounds.right > maxWidth) {
                        tipBounds.left -= tipBounds.right - maxWidth;
                        tipBounds.right = maxWidth;
                    }

                    // The tip's bottom meets the arrow's base.
                    tipBounds.bottom = bottomOffset - arrowHeight;
                    tipBounds.top = tipBounds.bottom - tipHeight;

                    path.reset();
                    path.moveTo(leftOffset, bottomOffset);
                    path.lineTo(leftOffset - arrowWidth / 2, bottomOffset - arrowHeight);
                    path.lineTo(leftOffset + arrowWidth / 2, bottomOffset - arrowHeight);
                    path.close();
                } else {
                    path.reset();
                    return path;
                }
                break;
            case BOTTOM:
                leftOffset = targetLeft + targetWidth / 2;
                // Mirror of TOP: the arrow points up from arrowGap below the target's bottom edge,
                // and the tip hangs below its base.
                bottomOffset = targetTop + targetHeight + arrowGap;
                //tip不超出左右边界
                tipBounds.left = leftOffset - tipWidth / 2;
                tipBounds.right = leftOffset + tipWidth / 2;
                if (tipWidth < maxWidth) {
                    if (tipBounds.left < 0) {
                        tipBounds.right -= tipBounds.left;
                        tipBounds.left = 0;
                    } else if (tipBounds.right > maxWidth) {
                        tipBounds.left -= tipBounds.right - maxWidth;
                        tipBounds.right = maxWidth;
                    }

                    tipBounds.top = bottomOffset + arrowHeight;
                    tipBounds.bottom = tipBounds.top + tipHeight;

                    path.reset();
                    path.moveTo(leftOffset, bottomOffset);
                    path.lineTo(leftOffset - arrowWidth / 2, bottomOffset + arrowHeight);
                    path.lineTo(leftOffset + arrowWidth / 2, bottomOffset + arrowHeight);
                    path.close();
                } else {
                    path.reset();
                    return path;
                }
                break;
        }
        return path;
    }
}

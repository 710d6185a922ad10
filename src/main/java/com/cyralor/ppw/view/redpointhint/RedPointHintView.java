/*
 * Lets a badge-like text view be dragged away with a rubber-band effect. On touch down the view
 * snapshots itself into a DragView, adds that copy to the root view and hides itself. Moves feed
 * raw screen coordinates into the DragView, which draws a shrinking circle at the view's centre
 * joined to the snapshot by a curved bridge while within maxDistance. On release the copy springs
 * back, snaps back or plays an explosion frame sequence, and each outcome is reported through
 * DragListener. Detaching the copy makes the original view visible again.
 */
package com.cyralor.ppw.view.redpointhint;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.GeometryUtils;

public class RedPointHintView extends AppCompatTextView {

    public DragView dragView;
    private DragListener listener;
    /**
     * Opaque red in ARGB, used for the anchored circle and the bridge.
     */
    private int dragColor = 0xffff0000;
    private float viewWidth;
    private float viewHeight;

    public RedPointHintView(Context context) {
        this(context, null);
    }

    public RedPointHintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RedPointHintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View rootView = getRootView();
        float rawX = event.getRawX();
        float rawY = event.getRawY();

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Stops ancestors such as scrolling containers from intercepting the rest of the
                // gesture; the request is released again on UP and CANCEL.
                getParent().requestDisallowInterceptTouchEvent(true);
                int[] locs=new int[2];
                getLocationOnScreen(locs);
                if (rootView instanceof ViewGroup){
                    dragView = new DragView(getContext());
                    // Screen location plus half the size gives the view's centre in the same
                    // screen space as getRawX/getRawY; for example, a 40x30 view at (100, 200)
                    // anchors at (120, 215).
                    dragView.startDrag(
                            locs[0] + viewWidth / 2, // 传入中心点坐标
                            locs[1] + viewHeight / 2, rawX, rawY);
                    // The drawing cache is the snapshot the copy draws under the finger; if it is
                    // null, the copy is never attached and this view stays visible.
                    setDrawingCacheEnabled(true);
                    Bitmap cacheBitmap = getDrawingCache();
                    if (cacheBitmap != null) {
                        // setCacheBitmap must follow startDrag: startDrag ran while baseRadius was
                        // still 0 and so clamped radius to 10, and setCacheBitmap recomputes
                        // radius from the distance startDrag stored.
                        dragView.setCacheBitmap(cacheBitmap);
                        ((ViewGroup) rootView).addView(dragView);
                        // Hidden so that only the moving copy is seen; removeFromParent makes it
                        // visible again.
                        setVisibility(INVISIBLE);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (dragView != null) {
                    dragView.moveDrag(rawX, rawY);
                }
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (dragView != null) {
                    dragView.release();
                }
                break;
            // Cancel skips the animations and listener calls and only detaches the copy and shows
            // this view.
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                if (dragView != null) {
                    dragView.removeFromParent();
                }
                break;
        }
        // Consuming every event keeps MOVE and UP coming to this view after DOWN.
        return true;
    }

    public void setOnDragListener(DragListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from DragView: onDragOutside fires the first time a drag leaves range, onRestored
     * after the spring-back animation, onDropped after the instant snap-back, and onExploded when
     * the explosion animation ends.
     */
    public interface DragListener {
        void onDragOutside();
        void onRestored();
        void onDropped();
        void onExploded();
    }

    /**
     * An inner class, so it can read the outer view's listener and colour and restore its
     * visibility. State goes to IDLE or DRAGGING in startDrag, from DRAGGING to OUT_OF_RANGE in
     * moveDrag, and from OUT_OF_RANGE to EXPLODING in release.
     */
    public class DragView extends View {
        private static final int STATE_IDLE = 0;
        private static final int STATE_DRAGGING = 1;
        private static final int STATE_OUT_OF_RANGE = 2;
        private static final int STATE_EXPLODING = 3;
        // 四种状态: 静止, 拖拽中, 拖出有效范围, 松开在范围外触发爆炸
        private int state;

        private PointF originPoint;
        private PointF touchPoint;
        private PointF controlPoint;

        // 绘制辅助工具: 画笔和路径
        private Paint paint;
        private Path path;
        // 起点端圆的基准半径
        private int baseRadius;
        /**
         * radius is the anchored circle's current size; endRadius is recomputed in onDraw from the
         * snapshot size.
         */
        private int radius, endRadius;
        // 有效拖动距离
        private float maxDistance = 400;
        // 触摸点与起点的距离
        private float distance;
        // 图片
        private Bitmap cacheBitmap;
        private float cacheWidth;
        private float cacheHeight;

        // 爆炸动画
        private int[] explodeDrawables = {
                R.drawable.explode1, R.drawable.explode2, R.drawable.explode3,
                R.drawable.explode4, R.drawable.explode5};
        /**
         * Decoded once per DragView, one bitmap per entry in explodeDrawables, and indexed by
         * explodeFrame.
         */
        private Bitmap[] explodeFrames; // 帧
        private int explodeFrame;

        public DragView(Context context) {
            this(context, null);
        }

        public DragView(Context context, @Nullable AttributeSet attrs) {
            this(context, attrs, 0);
        }

        public DragView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);

            // 初始化绘制工具
            initResources();
        }

        private void initResources() {
            path = new Path();

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);
            paint.setColor(dragColor);

            touchPoint = new PointF();
            originPoint = new PointF();
            // cacheWidth is still 0 here because setCacheBitmap runs after construction, so
            // setCacheBitmap sets baseRadius again once the bitmap size is known.
            baseRadius = (int) cacheWidth;
            radius = baseRadius;
            endRadius = (int) (cacheWidth + 10);
            state = STATE_IDLE;

            explodeFrames = new Bitmap[explodeDrawables.length];
            for (int i = 0; i < explodeDrawables.length; ++i) {
                // 加载各张帧图片
                explodeFrames[i] = BitmapFactory.decodeResource(getResources(), explodeDrawables[i]);
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The circle and bridge are drawn only while the state is DRAGGING, so they stay
            // hidden once a drag has gone out of range, even if it comes back.
            if (isInRange() && state == STATE_DRAGGING) {
                paint.setColor(dragColor);
                // 绘制固定端圆
                canvas.drawCircle(originPoint.x, originPoint.y, radius, paint);

                // 利用切点坐标辅助计算贝塞尔曲线
                Float jiaodu = GeometryUtils.pointSlope(touchPoint, originPoint);
                PointF[] pointFsOrigin = GeometryUtils.offsetPoints(originPoint, radius, jiaodu);
                // The cast binds before the division, so a 40x30 snapshot gives (int) 30 / 2 = 15.
                endRadius = (int) Math.min(cacheWidth, cacheHeight) / 2; // 松开点端的半径为缓存图短边的一半
                PointF[] pointFsDrag = GeometryUtils.offsetPoints(touchPoint, endRadius, jiaodu);

                paint.setColor(dragColor);

                controlPoint = GeometryUtils.midpoint(touchPoint, originPoint);
                // 贝塞尔曲线绘制
                path.reset();
                // The outline runs from the first origin offset point along a quadratic curve bent
                // toward the control point to the first touch offset point, then across to the
                // second, back along a second curve, and closes at the start, which gives a filled
                // bridge.
                path.moveTo(pointFsOrigin[0].x, pointFsOrigin[0].y);
                path.quadTo(controlPoint.x, controlPoint.y, pointFsDrag[0].x, pointFsDrag[0].y);
                path.lineTo(pointFsDrag[1].x, pointFsDrag[1].y);
                path.quadTo(controlPoint.x, controlPoint.y, pointFsOrigin[1].x, pointFsOrigin[1].y);
                path.lineTo(pointFsOrigin[0].x, pointFsOrigin[0].y);
                canvas.drawPath(path, paint);
            }

            if (cacheBitmap != null && state != STATE_EXPLODING) {
                // The snapshot is centred on touchPoint, so it follows the finger and, during the
                // spring-back, the animated point.
                canvas.drawBitmap(cacheBitmap, touchPoint.x - cacheWidth / 2, touchPoint.y - cacheHeight / 2, paint);
            }

            // 绘制爆炸动画
            if (state == STATE_EXPLODING) {
                // The frame animator ends at explodeDrawables.length, one past the last index, so
                // this guard draws nothing on the final update.
                if (explodeFrame < explodeDrawables.length) {
                    canvas.drawBitmap(explodeFrames[explodeFrame],
                            touchPoint.x - cacheWidth / 2, touchPoint.y - cacheHeight / 2, paint);
                }
            }
        }

        public void setCacheBitmap(Bitmap bitmap) {
            this.cacheBitmap = bitmap;
            cacheWidth = bitmap.getWidth();
            cacheHeight = bitmap.getHeight();
            // Radius starts from the full snapshot width and loses a tenth of the drag distance,
            // with a floor of 10: width 40 at distance 200 gives 40 - 20 = 20, and at distance 350
            // gives max(5, 10) = 10.
            baseRadius = (int) cacheWidth;
            radius = Math.max((int) (baseRadius - distance / 10), 10);
        }

        public void startDrag(float originX, float originY, float touchX, float touchY) {
            originPoint.set(originX, originY);
            touchPoint.set(touchX, touchY);

            distance = GeometryUtils.distance(touchPoint, originPoint);
            // A touch farther than maxDistance from the centre leaves the copy IDLE; moveDrag then
            // only moves the snapshot, and release does nothing.
            if (distance <= maxDistance) {
                radius = ((int) (baseRadius - distance / 10)) >= 10 ? (int) (baseRadius - distance / 10) : 10; // 根据距离设置起点端圆的半径
                state = STATE_DRAGGING;
            } else {
                state = STATE_IDLE;
            }
        }

        public void moveDrag(float touchX, float touchY) {
            touchPoint.set(touchX, touchY);
            distance = GeometryUtils.distance(touchPoint, originPoint);
            if (state == STATE_DRAGGING) {
                if (isInRange()) {
                    radius = ((int) (baseRadius - distance / 10)) >= 10 ? (int) (baseRadius - distance / 10) : 10;
                } else {
                    // Changing the state here makes onDragOutside fire once per drag and stops the
                    // radius updates after that.
                    state = STATE_OUT_OF_RANGE;
                    if (listener != null) {
                        listener.onDragOutside();
                    }
                }
            }
            invalidate();
        }

        public void release() {
            if (state == STATE_DRAGGING) {
                // A DRAGGING release is always in range, because startDrag and moveDrag both leave
                // DRAGGING as soon as the distance exceeds maxDistance.
                if (isInRange()) { // 如果在有效范围内松开就归位
                    startReturnAnimation();
                }
            } else if (state == STATE_OUT_OF_RANGE) {
                // Here startReturnAnimation takes its OUT_OF_RANGE branch: there is no spring,
                // only an instant snap back, removal and onDropped.
                if (isInRange()) { // 如果从外部移回内部再松开，同样归位
                    startReturnAnimation();
                } else {
                    // The state must change before the animator starts, so that onDraw swaps the
                    // snapshot for the explosion frames.
                    state = STATE_EXPLODING;
                    startExplodeAnimation();
                }
            }
        }

        private boolean isInRange() {
            return distance <= maxDistance;
        }

        private void startExplodeAnimation() {
            ValueAnimator animator = ValueAnimator.ofInt(0, explodeDrawables.length);
            animator.setDuration(300);
            animator.addUpdateListener(animation -> {
                explodeFrame = (int) animation.getAnimatedValue();
                invalidate();
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (listener != null) {
                        listener.onExploded();
                    }
                }
            });
            animator.start();
        }

        private void startReturnAnimation() {
            if (state == STATE_DRAGGING) {
                ValueAnimator animator = ValueAnimator.ofObject(
                        new PointFEvaluator(),
                        new PointF(touchPoint.x, touchPoint.y),
                        new PointF(originPoint.x, originPoint.y));
                animator.setDuration(500);
                // The curve starts at 0 and settles at 1 with a decaying overshoot: at x = 0 it is
                // 2^0 * sin(-π/2) + 1 = 0, and at x = 1 it is 2^-4 * sin(3π) + 1 ≈ 1, so the
                // snapshot springs past the centre and wobbles back.
                animator.setInterpolator(input -> {
                    // 数学函数: y = 2^(-4x) * sin((x - 0.571429/4) * 2π / 0.571429) + 1
                    return (float) (Math.pow(2, -4 * input)
                            * Math.sin((input - 0.571429f / 4) * Math.PI * 2 / 0.571429f) + 1);
                });
                animator.addUpdateListener(animation -> {
                    PointF pointF = (PointF) animation.getAnimatedValue();
                    // Only touchPoint moves and distance keeps its release value, so onDraw keeps
                    // drawing the bridge with the release-time radius while the snapshot travels
                    // home.
                    touchPoint.set(pointF.x, pointF.y);
                    invalidate();
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Detaching also makes the original view visible, so it reappears exactly
                        // when the spring ends.
                        removeFromParent();
                        if (listener != null) {
                            listener.onRestored();
                        }
                    }
                });
                animator.start();
            } else if (state == STATE_OUT_OF_RANGE) {
                // With no animation, the copy is removed in the same call, so the original view
                // reappears at once.
                touchPoint.set(originPoint.x, originPoint.y);
                invalidate();
                removeFromParent();
                if (listener != null) {
                    listener.onDropped();
                }
            }
        }

        /**
         * Shared by the spring-back end, the snap-back and ACTION_CANCEL; the parent check lets it
         * run even when the copy was never attached.
         */
        private void removeFromParent() {
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            RedPointHintView.this.setVisibility(VISIBLE);
        }
    }
}

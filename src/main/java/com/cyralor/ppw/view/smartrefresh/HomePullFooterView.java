/*
 * Provides a footer for the refresh layout that is 50 dp wide, as tall as its parent and filled
 * with a background colour, and draws no content of its own. The layout reports movement through
 * onMoving, and while the finger is down onPulling stores the percent in pullPercent. When
 * onStateChanged later sees PullUpCanceled, it reads that stored percent. If the last dragged
 * value was at least 0.5, it calls the listener set through setPullUpListener. The remaining
 * callbacks do nothing.
 */
package com.cyralor.ppw.view.smartrefresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

public class HomePullFooterView extends RelativeLayout implements RefreshFooter
{

    /**
     * Holds the last percent reported while dragging. Release movement never writes it, so it
     * still holds the finger's final value when the cancel state arrives.
     */
    private float            pullPercent;
    private PullUpListener   pullUpListener;

    public HomePullFooterView(Context context) {
        this(context, null);
    }

    public HomePullFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomePullFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
            initView();
    }

    private void initView(){
        setBackgroundColor( UiUtil.getColor(R.color.f4));
        // The width is a fixed 50 dp converted to pixels, while the height follows the parent.
        setLayoutParams(new LayoutParams(UiUtil.dpToPx(50f),ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // Splitting on isDragging keeps the spring-back values, which fall toward 0, out of
        // pullPercent.
        if (isDragging) {
            onPulling(percent, offset, height, maxDragHeight);
        } else {
            onReleasing(percent, offset, height, maxDragHeight);
        }
    }

    private void onPulling(float percent, int offset, int headerHeight, int extendHeight) {

        pullPercent = percent;
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int footerHeight) {

    }

    private void onReleasing(float percent, int offset, int footerHeight, int extendHeight) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {

        // notify when the pull-up is cancelled after being pulled at least halfway
        if(newState == RefreshState.PullUpCanceled && pullUpListener != null && pullPercent >= 0.5f){

            // The threshold is inclusive: a drag last reported at 0.5 fires and one at 0.49 does
            // not. With no listener set, the state change is ignored.
            pullUpListener.onTrigger();
        }

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        return true;
    }

    public interface PullUpListener
    {

        void onTrigger();
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public HomePullFooterView setPullUpListener(PullUpListener pullUpListener){

        this.pullUpListener = pullUpListener;

        return this;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }
}

/*
 * A pull-to-refresh header that inflates refresh_header_view. Each time a pull passes half the
 * header, it changes its tv_adv_text line to the next entry of pull_adv_content. Movement arrives
 * through onMoving. Dragging frames go to onPulling, which swaps the text and raises advShown, and
 * non-dragging frames go to onReleasing, which lowers advShown again once the percent reaches 0.
 * That flag limits the swap to one per gesture, while textIndex carries the rotation across
 * gestures. The remaining RefreshHeader callbacks do nothing.
 */
package com.cyralor.ppw.view.smartrefresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.UiUtil;

public class RefreshHeaderView extends FrameLayout implements RefreshHeader
{

    private int textIndex = 0;
    private TextView advTextView;
    private String[] advTexts = UiUtil.getStringArray( R.array.pull_adv_content );;
    /**
     * Set from the first qualifying dragging frame until the header closes. While it is set,
     * further frames past 0.5 leave the text unchanged.
     */
    private boolean advShown = false;

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        // Matches the field initializer, so the first pull shows advTexts[0].
        textIndex = 0;
    }

    public RefreshHeaderView(Context context) {
        this( context, null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        this( context, attrs, 0);

    }


    private void initView(){

        advTextView = LayoutInflater.from( getContext() )
                .inflate( R.layout.refresh_header_view, this, true )
                .findViewById( R.id.tv_adv_text );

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
        if (isDragging) {
            onPulling(percent, offset, height, maxDragHeight);
        } else {
            onReleasing(percent, offset, height, maxDragHeight);
        }
    }

    private void onPulling(float percent, int offset, int height, int maxDragHeight) {

        // show the next advert text once per pull, after passing half the height
        if( !advShown && percent > 0.5f ){
            advShown = true;
            if( advTextView != null ){
                // With textIndex 7 and four lines, 7 % 4 picks advTexts[3] and the index moves to
                // 8.
                advTextView.setText( advTexts[textIndex ++ % advTexts.length]);
            }
        }

    }

    private void onReleasing(float percent, int offset, int height, int extendHeight) {
        // The comparison is exact: a percent of 0.02 on the way back keeps advShown set, and only
        // the frame at 0 re-arms the next swap.
        if( percent == 0 ){
            advShown = false;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onHorizontalDrag(float v, int i, int i1) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    @Override
    public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {

    }
}

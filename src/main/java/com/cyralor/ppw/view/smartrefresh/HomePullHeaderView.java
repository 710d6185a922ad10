/*
 * Shows a rotating line of text in a pull-to-refresh header, taking the lines from the
 * pull_adv_content string array. The layout drives it through onMoving, which sends finger-driven
 * movement to onPulling and spring-back movement to onReleasing. onPulling puts the next line into
 * tv_adv_text once per gesture and sets advShown. onReleasing clears advShown only when the header
 * is fully closed, so each pull changes the text at most once. The other callbacks are empty.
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

public class HomePullHeaderView extends FrameLayout implements RefreshHeader
{

    private TextView advTextView;
    /**
     * Counts the lines shown so far. The modulo in onPulling wraps it, so with three lines
     * successive pulls show indexes 0, 1, 2, 0.
     */
    private int textIndex = 0;
    private String[] advTexts = UiUtil.getStringArray( R.array.pull_adv_content );;
    private boolean advShown = false;

    public HomePullHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
         initView();
         textIndex = 0;
    }

    public HomePullHeaderView(Context context) {
        this( context, null);
    }

    public HomePullHeaderView(Context context, AttributeSet attrs) {
        this( context, attrs, 0);
    }

    private void initView(){

        // Inflating with attachToRoot true adds the layout to this view and returns this view, so
        // the lookup searches the newly added children.
        advTextView = LayoutInflater.from( getContext() )
                .inflate( R.layout.refresh_header_view_home, this, true )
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
                // The postfix increment reads before adding: with textIndex 4 and three lines,
                // advTexts[1] is shown and textIndex becomes 5.
                advTextView.setText( advTexts[textIndex ++ % advTexts.length]);
            }
        }

    }

    private void onReleasing(float percent, int offset, int height, int extendHeight) {
        // Only an exact 0 resets the flag. A release that settles at any other percent leaves
        // advShown set until a later call reports 0.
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

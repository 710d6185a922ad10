/*
 * Builds a section title row from an inflated layout that holds a title, a detail text and a
 * refresh icon, set up once from XML attributes. A refresh state of null or "0" shows the detail
 * text with an optional arrow, and any other state shows a change-batch label with the icon. In
 * state "1", tapping that label spins the icon and reports the position and index stored by
 * setRefreshListener. The icon keeps spinning until finishRefresh is called.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.TextUtil;

public class RoadShowHomeTitleItem extends LinearLayout {
    private TextView tvTitle;
    private TextView tvDetailEnter;
    /**
     * Read from XML in initView. It stays "0" when the row is built from code, because then no
     * attributes are read and no click handler is set.
     */
    private String refreshState = "0";
    private String changeBatchText = "换一批";
    private ImageView ivRefresh;
    private Context context;

    /**
     * The two numbers are stored only to be handed back unchanged in onRefreshClick, and they are
     * 0 until this is called.
     */
    public void setRefreshListener(OnRefreshClickListener listener, int itemPosition, int
            itemIndex) {
        this.itemPosition = itemPosition;
        this.itemIndex = itemIndex;
        this.refreshListener = listener;
    }

    private OnRefreshClickListener refreshListener;
    private RotateAnimation rotateAnimation;
    private LinearInterpolator interpolator;
    private Animation animation;
    private int itemPosition;
    private int itemIndex;

    public RoadShowHomeTitleItem(Context context) {
        super(context);
        initView(context, null);
    }

    public RoadShowHomeTitleItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public RoadShowHomeTitleItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, @Nullable AttributeSet attrs) {
        this.context = context;
        // Inflated without a parent and attached by addView at the end. The early return below
        // attaches it first, so without attrs the row still shows the layout.
        View view = LayoutInflater.from(this.context).inflate(R.layout
                .view_roadshow_home_title_item, null);
        tvTitle = view.findViewById(R.id.tv_itle);
        tvDetailEnter = view.findViewById(R.id.tv_detail_enter);
        ivRefresh = view.findViewById(R.id.iv_refresh);
        if (context == null || attrs == null) {
            addView(view);
            return;
        }
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoadShowTitleItem);
        // The arrow flag defaults to true.
        String title = typedArray.getString(R.styleable.RoadShowTitleItem_rsti_title);
        String enterTxt = typedArray.getString(R.styleable.RoadShowTitleItem_rsti_enterTxt);
        boolean hasArrow = typedArray.getBoolean(R.styleable.RoadShowTitleItem_rsti_hasArrow, true);
        // This is null when the attribute is absent, and the check below treats null like "0".
        refreshState = typedArray.getString(R.styleable.RoadShowTitleItem_rsti_refreshState);
        if (!TextUtil.isEmptyOrNull(title)) {
            tvTitle.setText(title);
        }
        Drawable drawable = context.getResources().getDrawable(R.drawable
                .arrow_more_ic_new_small);
        // With hasArrow false, the icon and the detail text's drawables stay as the layout
        // inflated them.
        if (refreshState == null || refreshState.equals("0")) {
            if (hasArrow) {
                ivRefresh.setVisibility(GONE);
                //设置上下左右的距离
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable
                        .getMinimumHeight());
                tvDetailEnter.setCompoundDrawables(null, null, drawable, null);
            }
            if (!TextUtil.isEmptyOrNull(enterTxt)) {
                tvDetailEnter.setText(enterTxt);
            }
        } else {
            // Any state other than null or "0" shows this mode, but only "1" lets the click below
            // do anything, because startRefreshAnimation checks for it.
            ivRefresh.setVisibility(VISIBLE);
            tvDetailEnter.setText(changeBatchText);
            tvDetailEnter.setCompoundDrawables(null, null, null, null);
            //此动作归此类内处理，其他更新方法由回调方法处理。
            tvDetailEnter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    startRefreshAnimation();
                }
            });
        }
        addView(view);
        // Recycled after its last read so that the typed array goes back to the pool, and it must
        // not be used after this.
        typedArray.recycle();
    }

    public TextView getTvTitle() {
        return tvTitle;
    }


    /**
     * Public, so a caller can start a refresh without a tap. Outside state "1" it does nothing and
     * does not notify the listener.
     */
    public void startRefreshAnimation() {
        if ("1".equals(refreshState)) {
            // Built once and reused: a linear full turn every 3000 ms around the icon centre,
            // repeating until finishRefresh clears it.
            if (rotateAnimation == null) {
                rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation
                                .RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setRepeatCount(Animation.INFINITE);// 动画无限的执行下去
                rotateAnimation.setFillAfter(true);
                rotateAnimation.setStartOffset(10);// 执行前的等待时间
                interpolator = new LinearInterpolator();
                rotateAnimation.setInterpolator(interpolator);
                rotateAnimation.setDuration(3000); // 3s/r
            }
            // startAnimation restarts the rotation from zero, so a second tap during a spin begins
            // a new turn and fires the listener again.
            ivRefresh.setAnimation(rotateAnimation);
            ivRefresh.startAnimation(rotateAnimation);
            // The listener is notified after the spin starts, and the caller must call
            // finishRefresh to end it.
            if (refreshListener != null) {
                refreshListener.onRefreshClick(itemPosition, itemIndex);
            }
        }
    }

    /**
     * 动画停止
     */
    public void finishRefresh() {
        // Before the first spin there is no animation to clear, so the call does nothing. After
        // that, clearing stops the rotation and removes its transform from the icon.
        if (rotateAnimation != null) {
            ivRefresh.clearAnimation();
        }
    }

    /**
     * Implemented by the owner of the row, which receives the two numbers given to
     * setRefreshListener and must call finishRefresh when its reload ends.
     */
    public interface OnRefreshClickListener {
        void onRefreshClick(int itemPosition, int itemIndex);
    }
}

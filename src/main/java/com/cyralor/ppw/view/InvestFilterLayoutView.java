/*
 * A filter bar widget that shows an anchor (label plus icon) and, when the anchor is clicked,
 * drops a full-width popup with two left tabs, each paired with a flow layout of tag items.
 * setFilterListener must run before the first anchor click, since it builds the popup content and
 * fills leftTabs and flowLayouts, which the click handler indexes. Checking an item stores its id
 * as that flow layout's tag, recolours the anchor and dismisses the popup. Each dismissal reports
 * the popup as hidden, then 200 ms later passes the current tab and its stored id to
 * onFilterChanged.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @intro:数据筛选View
 */

public class InvestFilterLayoutView extends LinearLayout {
    /**
     * Indices match flowLayouts: tab i selects flow layout i; both lists are filled together in
     * initPopupView.
     */
    private List<TextView> leftTabs = new ArrayList<>(2);//左侧Tabs
    private List<FlowWeightItemsLayout> flowLayouts = new ArrayList<>(2);    //右侧标签
    private List<Integer> tagStates = new ArrayList<>(); //记录tag状态

    private View popupView;
    private PopupWindow popupWindow;
    /**
     * Index 0 or 1 into leftTabs and flowLayouts, set by tab clicks and setLeftPosition; it
     * survives closing the popup, so reopening restores the last tab.
     */
    private int leftPosition; //记录左侧选中项
    private View anchorView;
    private TextView filterText;
    private ImageView filterIcon;
    private TextView filterTitle;
    private TextView leftTab0;
    private TextView leftTab1;
    private FlowWeightItemsLayout flowLayout0;
    private FlowWeightItemsLayout flowLayout1;

    private FilterListener filterListener; //回调接口

    public InvestFilterLayoutView(Context context) {
        this(context, null);
    }

    public InvestFilterLayoutView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvestFilterLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated without attaching so that addView below can give the anchor its own params:
        // content width, full parent height.
        anchorView = LayoutInflater.from(context).inflate(R.layout.view_product_filter_layout, this,
                false);
        filterText = anchorView.findViewById(R.id.filter_tv);
        filterIcon = anchorView.findViewById(R.id.filter_iv);
        addView(anchorView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        anchorView.setOnClickListener(anchorClickListener);
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
        //初始化标签状态,0:未选择
        for (int i = 0; i < 2; i++) {
            tagStates.add(0);
        }
        // The popup content exists only from this point, so updateTabState and the anchor click
        // depend on this call having happened.
        initPopupView();
    }

    //筛选锚View点击事件,显示或隐藏弹窗
    private View.OnClickListener anchorClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //添加点击页面元素统计
            TrackManager.addEvent(AppRoutes.code119015);
            //如果当前popupWindow显示,则隐藏
            if (popupWindow == null || !popupWindow.isShowing()) {
                // The PopupWindow is created on first open and reused afterwards; content and
                // settings are reapplied on every open.
                if (popupWindow == null) {
                    popupWindow = new PopupWindow(getContext());
                }
                //默认进来是0
                leftTabs.get(leftPosition).performClick();
                popupWindow.setContentView(popupView);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                popupWindow.setFocusable(true);
                popupWindow.setBackgroundDrawable(new ColorDrawable(UiUtil.getColor(R.color.white)));
                popupWindow.update();
                popupWindow.setOnDismissListener(dismissListener);
                popupWindow.setAnimationStyle(R.style.popuWindowAnimStyleForTop);
                // A y offset of minus the anchor height puts the popup's top edge level with the
                // anchor's top, covering the anchor instead of opening below it.
                popupWindow.showAsDropDown(anchorView, 0, -anchorView.getHeight());
                if (filterListener != null) {
                    filterListener.onPopupVisibilityChanged(true);
                }
            } else {
                // Dismissing here also goes through dismissListener, so the delayed filter
                // callback fires as for any other close.
                popupWindow.dismiss();
            }
        }
    };

    //弹窗消失监听,遮罩层消失
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            /**
             * 弹窗消失后,延迟200ms回调筛选数据
             */
            if (filterListener != null) {
                filterListener.onPopupVisibilityChanged(false);
            }
            // Every dismissal schedules this, including a tap outside with no new item checked;
            // the runnable reads leftPosition and the tag when it runs, not at dismissal.
            UiUtil.postDelayedOnMain(notifyRunnable, 200);
        }
    };

    //item标签点击事件监听器
    private FlowWeightItemsLayout.OnItemCheckedListener flowItemListener = new FlowWeightItemsLayout
            .OnItemCheckedListener() {
        @Override
        public void onItemChecked(View flowLayout, CompoundButton button, boolean isChecked,
                                  String name, int id) {
            // The cast holds because initPopupView registers this listener only on the two
            // FlowWeightItemsLayout instances.
            FlowWeightItemsLayout layout = (FlowWeightItemsLayout) flowLayout;
            // Checks while the popup is hidden are ignored, so they don't change the tab tag.
            if (popupWindow != null && popupWindow.isShowing()) {
                //保存右侧标签选择状态
                layout.setTagForView(id);
                //更新tab状态
                updateTabState(leftPosition);
                popupWindow.dismiss();
            }
        }
    };

    //根据tab状态,更新筛选锚View样式
    public void setLeftPosition(int position) {
        // Goes through updateTabState, which reads flowLayouts, so this needs setFilterListener to
        // have been called first.
        this.leftPosition = position;
        updateTabState(leftPosition);
    }

    //分别根据各自tab状态,更新筛选样式为已筛选or未选
    private void updateTabState(int position) {
        // The tag is the checked item id; 0 means nothing chosen, matching the setTagForView(0)
        // done in initPopupView, and picks the grey style over the accent style.
        int tagId = (int) flowLayouts.get(position).getTagForView();
        //未选择
        if (tagId == 0) {
            filterText.setTextColor(UiUtil.getColor(R.color._4f));
            filterIcon.setImageResource(R.drawable.icon_product_filter_normal);
        } else {
            filterText.setTextColor(UiUtil.getColor(R.color.accent));
            filterIcon.setImageResource(R.drawable.icon_product_filter_selected);
        }
    }

    //初始化popupWindow显示内容
    private void initPopupView() {
        // Inflated with no parent, so the root's layout params are not applied; the popup sets
        // width and height itself when shown.
        popupView = LayoutInflater.from(getContext()).inflate(R.layout
                .view_product_filter_popupwindow_layout, null);
        filterTitle = popupView.findViewById(R.id.filter_title);
        leftTab0 = popupView.findViewById(R.id.left_item_0);
        leftTab1 = popupView.findViewById(R.id.left_item_1);
        flowLayout0 = popupView.findViewById(R.id.mFlowLayout0);
        flowLayout1 = popupView.findViewById(R.id.mFlowLayout1);
        leftTabs.add(leftTab0);
        leftTabs.add(leftTab1);

        // Both flow layouts use three rows; tab 0 lists the preferred filters and tab 1 the equity
        // filters.
        flowLayout0.setRowCount(3).setDataList(AppConstants.PRODUCT_PREFERRED_FILTERS);
        flowLayout1.setRowCount(3).setDataList(AppConstants.PRODUCT_EQUITY_FILTERS);
        flowLayouts.add(flowLayout0);
        flowLayouts.add(flowLayout1);

        // Two passes, one per tab/flow pair; every flow layout starts with tag 0, so the anchor
        // starts in the unselected style.
        for (int i = 0; i < 2; i++) {
            //设置tabs点击事件监听器
            leftTabs.get(i).setOnClickListener(tabClickListener);
            //初始化TAG选择状态,0:未选中
            flowLayouts.get(i).setTagForView(0).setOnItemCheckedListener(flowItemListener);
        }
    }

    //popupWindow左侧tabs点击事件监听器
    private View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Switching tabs only changes visibility and leftPosition; each tab keeps its own
            // checked item.
            switch (view.getId()) {
                case R.id.left_item_0:
                    // resetTabs first greys both tabs and hides both flow layouts, so exactly one
                    // flow layout is visible after the switch.
                    resetTabs();
                    leftTab0.setBackgroundColor(UiUtil.getColor(R.color.white));
                    filterTitle.setVisibility(GONE);
                    flowLayout0.setVisibility(VISIBLE);
                    leftPosition = 0;
                    break;
                case R.id.left_item_1:
                    resetTabs();
                    leftTab1.setBackgroundColor(UiUtil.getColor(R.color.white));
                    filterTitle.setVisibility(GONE);
                    flowLayout1.setVisibility(VISIBLE);
                    leftPosition = 1;
                    break;
            }
        }
    };

    //恢复Tabs,背景色
    private void resetTabs() {
        // Restores the unselected look: window-background colour on the tabs and both flow layouts
        // hidden.
        for (int i = 0; i < 2; i++) {
            leftTabs.get(i).setBackgroundColor(UiUtil.getColor(R.color.bg_window));
            flowLayouts.get(i).setVisibility(GONE);
        }
    }

    //回调接口
    public interface FilterListener {
        /**
         * Receives true right after the popup is shown and false at the start of each dismissal,
         * before the delayed filter callback.
         */
        void onPopupVisibilityChanged(boolean show);

        /**
         * Called 200 ms after each dismissal with the tab index (0 or 1) and the item id saved for
         * that tab.
         */
        void onFilterChanged(int leftPosition, int rightPosition);
    }

    //回调
    private Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            if (filterListener != null) {
                filterListener.onFilterChanged(leftPosition,
                        (int) flowLayouts.get(leftPosition).getTagForView());
            }
        }
    };
}

/*
 * A filter bar with up to three tabs. Each tab opens one shared PopupWindow below the bar, holding
 * lists of tags. The user's choices are kept as one index per tag group and reported to a
 * FilterChangeListener after the popup closes. setup builds the popup contents and the index
 * lists, so it is expected to run before any tab is tapped. A tab tap shows the matching content,
 * and a tag tap writes its position into selectedIndexes. Closing the popup refreshes the bar and,
 * if the selection differs from appliedIndexes, posts a delayed runnable that notifies the
 * listener and records the selection as applied.
 */
package com.cyralor.ppw.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.config.TrackEvents;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.util.ScreenUtil;
import com.cyralor.ppw.util.TextStyleUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class RankFilterLayoutView extends LinearLayout {

    private View container;
    private View tabPolicy;
    private View tabPeriod;
    private View tabCompany;
    private TextView policyTitle;
    private TextView periodTitle;
    private TextView companyTitle;
    private ImageView policyIcon;
    private ImageView periodIcon;
    private ImageView companyIcon;

    private PopupWindow popupWindow;
    // 筛选器类型
    private int filterType = -1;
    public static final int TYPE_POLICY = 0;    // 基金筛选
    public static final int TYPE_MANAGER = 1;   // 基金经理筛选
    public static final int TYPE_COMPANY = 2;   // 基金公司筛选

    private FilterChangeListener filterListener;
    // 当前已经选中的筛选条件列表
    private List<Integer> selectedIndexes = new ArrayList<>();
    // 当前已经应用的筛选条件列表
    private List<Integer> appliedIndexes = new ArrayList<>();
    /**
     * When false, tab taps do nothing at all, not even closing an open popup; dismissPopup and the
     * confirm button still work.
     */
    private boolean enabled = true;

    // 当前展开的Tab，-1表示没有展开
    private int activeTab = -1;
    /**
     * The policy index as it was when the popup last closed in policy mode. updateDetailVisibility
     * compares the new index with it, and it also chooses the popup height and the close-on-select
     * behaviour of the third tab.
     */
    private int lastPolicyIndex = 0;    // Tab0(policy)选中之前的值

    /**
     * Chooses the tab-click event from the filter type and activeTab, so it must run after
     * activeTab is set. In policy mode any tab other than 0 and 1 gets the third code; for the
     * other two types, any tab other than 0 gets the second code.
     */
    private void trackTabClick() {
        int tag = -1;
        switch (filterType) {
            case TYPE_POLICY:
                if (activeTab == 0) {
                    tag = TrackEvents.code104002;
                } else if (activeTab == 1) {
                    tag = TrackEvents.code104003;
                } else {
                    tag = TrackEvents.code104004;
                }
                break;
            case TYPE_MANAGER:
                if (activeTab == 0) {
                    tag = TrackEvents.code105000;
                } else {
                    tag = TrackEvents.code105002;
                }
                break;
            case TYPE_COMPANY:
                if (activeTab == 0) {
                    tag = TrackEvents.code106000;
                } else {
                    tag = TrackEvents.code106002;
                }
                break;
        }
        if (tag != -1) {
            TrackManager.addEvent(tag);
        }
    }

    /**
     * Same selection scheme for a tag tap. In policy mode every group shares one code, so the
     * group is not told apart.
     */
    private void trackItemSelect() {
        int tag = -1;
        switch (filterType) {
            case TYPE_POLICY:
                tag = TrackEvents.code104005;
                break;
            case TYPE_MANAGER:
                if (activeTab == 0) {
                    tag = TrackEvents.code105001;
                } else {
                    tag = TrackEvents.code105003;
                }
                break;
            case TYPE_COMPANY:
                if (activeTab == 0) {
                    tag = TrackEvents.code106001;
                } else {
                    tag = TrackEvents.code106003;
                }
                break;
        }
        if (tag != -1) {
            TrackManager.addEvent(tag);
        }
    }

    /**
     * While the popup is showing, any tab tap only dismisses it. Switching to another tab
     * therefore takes two taps: one to close and one to open.
     */
    private OnClickListener tabClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (enabled) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    // Reads the 0–2 tag the constructor set on each tab.
                    activeTab = (int) v.getTag();
                    if (activeTab == -1 || activeTab > 2) {
                        return;
                    }

                    // A single PopupWindow is created lazily and reused for every tab; only its
                    // content and height change between openings.
                    if (popupWindow == null) {
                        popupWindow = new PopupWindow(getContext());
                    }

                    popupWindow.setContentView(activeTab == 0 ? policyContent :
                            (activeTab == 1 ? periodContent : multiContent));

                    popupWindow.setWidth(LayoutParams.MATCH_PARENT);

                    int windowHeight = LayoutParams.WRAP_CONTENT;
                    // For the third tab, the height fills the screen below the bar while
                    // lastPolicyIndex is 0–8, the state in which the extra groups and buttons are
                    // shown; otherwise the popup wraps its content. Portrait example: screen 1920,
                    // title bar 144, status bar 72, bar 132 gives 1920 − 144 − (72 + 132) = 1572.
                    // Landscape uses the screen width as the starting value instead.
                    if (activeTab == 2) {
                        // 更多筛选项完整显示时，弹窗高度占满筛选栏下方的剩余屏幕
                        if (container != null && lastPolicyIndex <= 8) {
                            windowHeight = getContext().getResources().getConfiguration().orientation
                                    == Configuration.ORIENTATION_PORTRAIT ?
                                    (DeviceInfo.screenHeightPixels - UiUtil.getDimensionPixelSize(R.dimen.titlebar_height))
                                    : DeviceInfo.screenWidthPixels;
                            windowHeight -= (ScreenUtil.getStatusBarHeight(getContext()) + container.getHeight());
                        }
                    }
                    popupWindow.setHeight(windowHeight);
                    // A focusable popup with a background drawable can be closed by the back key
                    // or a tap outside, and any such close runs dismissListener.
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(UiUtil.getColor(R.color.white)));
                    popupWindow.update();
                    popupWindow.setOnDismissListener(dismissListener);
                    popupWindow.setAnimationStyle(R.style.popuWindowAnimStyleForTop);
                    // Anchored to the bar container, so the popup drops directly beneath it.
                    popupWindow.showAsDropDown(container, 0, 0);

                    updateTabStyles();

                    if (filterListener != null) {
                        filterListener.onPopupVisibilityChanged(true);
                    }
                    trackTabClick();
                }
            }
        }
    };

    /**
     * The FlowTagLayout's tag picks the entry and pos is the tapped item's position; for example,
     * tapping the third city item stores 2 at index 3.
     */
    private FlowTagLayout.OnTagSelectListener tagSelectListener = new FlowTagLayout.OnTagSelectListener() {
        @Override
        public void onTagSelected(View view, CompoundButton button, boolean isSelected, String text, int pos) {
            Integer tag = (Integer) ((FlowTagLayout) view).getTagForView();

            selectedIndexes.set(tag, pos);
            trackItemSelect();

            // 前两个Tab选中后立即收起弹窗；更多筛选项只在策略序号大于8时立即收起
            if (activeTab == 0 || activeTab == 1 ||
                    (activeTab == 2 && lastPolicyIndex > 8)) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        }
    };


    /**
     * Order matters here: updateDetailVisibility needs the old lastPolicyIndex, so lastPolicyIndex
     * is overwritten only afterwards. The comparison loop stops at the first differing entry, so
     * applyRunnable is posted at most once per close.
     */
    private PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
        @Override
        public void onDismiss() {
            activeTab = -1;
            updateTabStyles();
            updateTitles(selectedIndexes.get(0), selectedIndexes.get(1));

            if (filterType == TYPE_POLICY) {
                updateDetailVisibility(lastPolicyIndex, selectedIndexes.get(0));
            }

            if (filterListener != null) {
                filterListener.onPopupVisibilityChanged(false);
            }

            if (filterType == TYPE_POLICY) {
                lastPolicyIndex = selectedIndexes.get(0);
            }

            for (int i = 0; i < selectedIndexes.size(); i++) {
                if (!selectedIndexes.get(i).equals(appliedIndexes.get(i))) {
                    UiUtil.postDelayedOnMain(applyRunnable, 200);
                    break;
                }
            }
        }
    };

    /**
     * Passes selectedIndexes itself rather than a copy, then copies it into appliedIndexes so the
     * next close fires only on a new change.
     */
    private Runnable applyRunnable = new Runnable() {
        @Override
        public void run() {
            // 当前选择与已经应用的值有差异，通知外部做处理
            if (filterListener != null) {
                filterListener.onItemsChanged(selectedIndexes);
            }
            appliedIndexes.clear();
            appliedIndexes.addAll(selectedIndexes);
        }
    };


    public RankFilterLayoutView(Context context) {
        this(context, null);
    }

    public RankFilterLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the bar and tags the three tabs 0, 1 and 2. tabClickListener turns those tags into
     * activeTab.
     */
    public RankFilterLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        container = LayoutInflater.from(context).inflate(R.layout.view_rank_filter_layout, this, false);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        tabPolicy = container.findViewById(R.id.filter0);
        tabPolicy.setTag(0);
        tabPolicy.setOnClickListener(tabClickListener);

        tabPeriod = container.findViewById(R.id.filter1);
        tabPeriod.setTag(1);
        tabPeriod.setOnClickListener(tabClickListener);

        tabCompany = container.findViewById(R.id.filterOther);
        tabCompany.setTag(2);
        tabCompany.setOnClickListener(tabClickListener);

        policyTitle = container.findViewById(R.id.filter0Title);
        periodTitle = container.findViewById(R.id.filter1Title);
        companyTitle = container.findViewById(R.id.filterOtherTitle);

        policyIcon = container.findViewById(R.id.filter0Icon);
        periodIcon = container.findViewById(R.id.filter1Icon);
        companyIcon = container.findViewById(R.id.filterOtherIcon);
    }

    /**
     * 设置筛选器是否可用
     */
    public void setEnable(boolean enable) {
        this.enabled = enable;
    }


    /**
     * 设置筛选菜单项
     *
     * @param type     筛选器类型
     * @param listener 数据变更监听
     */
    public void setup(int type, FilterChangeListener listener) {
        // Defaults for policy mode are [0, 3, 0, 0, 0, 1]. These match periodTags.selectTag(3) and
        // companyTags.selectTag(1) in initContentViews, so the bar text and the highlighted tags
        // agree. The other two types get [0, 0] and hide the third tab.
        this.filterType = type;
        this.filterListener = listener;
        selectedIndexes.clear();

        tabPolicy.setVisibility(VISIBLE);
        tabPeriod.setVisibility(VISIBLE);

        if (filterType == TYPE_POLICY) {
            tabCompany.setVisibility(VISIBLE);
            for (int i = 0; i < 6; i++) {
                int index = 0;
                if (i == 1) {
                    // Tab1 默认选中第4项
                    index = 3;
                } else if (i == 5) {
                    // 第6组筛选项默认选中第2项
                    index = 1;
                }
                selectedIndexes.add(index);
            }

        } else if (filterType == TYPE_MANAGER) {
            tabCompany.setVisibility(GONE);
            for (int i = 0; i < 2; i++) {
                selectedIndexes.add(0);
            }
        } else if (filterType == TYPE_COMPANY) {
            tabCompany.setVisibility(GONE);
            for (int i = 0; i < 2; i++) {
                selectedIndexes.add(0);
            }
        } else {
            throw new IllegalArgumentException("指定type类型非法.");
        }

        // Seeding the applied list with the defaults means the first close without a change
        // reports nothing.
        appliedIndexes.addAll(selectedIndexes);

        // Must follow the assignment of filterType, because initContentViews branches on it;
        // updateTitles then reads the freshly seeded indexes.
        initContentViews();
        updateTitles(selectedIndexes.get(0), selectedIndexes.get(1));
        updateTabStyles();
    }

    /**
     * multiContent and the extra group views below are inflated only for TYPE_POLICY and stay null
     * otherwise, which is why resetSelections and selectOtherTab check for null.
     */
    private View periodContent;
    private View policyContent;     // 第一个Tab的弹窗内容
    private View multiContent;      // 更多筛选项的弹窗内容

    private FlowTagLayout policyTags;
    private FlowTagLayout periodTags;
    private FlowTagLayout fundTypeTags;
    private FlowTagLayout cityTags;
    private FlowTagLayout ratingTags;
    private FlowTagLayout companyTags;
    private View fundTypeContainer;
    private View ratingContainer;
    private View companyContainer;
    private View bottomButtons;

    /**
     * 初始化弹窗布局
     */
    private void initContentViews() {
        // Inflated without a parent, the reason for the class-level InflateParams suppression; the
        // popup supplies the window that hosts it.
        policyContent = LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_filter_contentview_single, null);
        TextView title = policyContent.findViewById(R.id.layoutTitle);
        TextStyleUtil.applyTitleStyle(title);
        policyTags = policyContent.findViewById(R.id.layoutItems);
        // 设置筛选项点击的监听，参数代表当前布局对应的筛选类型TAG
        policyTags.setTagForView(0).setOnTagSelectListener(tagSelectListener);

        periodContent = LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_filter_contentview_single, null);
        TextView periodTitle = periodContent.findViewById(R.id.layoutTitle);
        TextStyleUtil.applyTitleStyle(periodTitle);
        periodTags = periodContent.findViewById(R.id.layoutItems);

        // Both single-list tabs reuse the same layout; only the group tag, title and data differ.
        periodTags.setTagForView(1).setOnTagSelectListener(tagSelectListener);

        if (filterType == TYPE_POLICY) {
            title.setText(R.string.rank_fund_fitlter_policy_title);
            policyTags.setDataList(AppConstants.RANK_FUND_POLICY_LIST);
            periodTitle.setText(R.string.rank_fund_fitlter_period_title);
            periodTags.setDataList(AppConstants.RANK_FUND_PERIOD_LIST);
            periodTags.selectTag(3);

            // 更多筛选项
            multiContent = LayoutInflater.from(getContext()).inflate(R.layout.layout_rank_filter_contentview_multi, null);
            multiContent.findViewById(R.id.btn_sure).setOnClickListener(actionClickListener);
            multiContent.findViewById(R.id.btn_reset).setOnClickListener(actionClickListener);

            TextStyleUtil.applyTitleStyle((TextView) multiContent.findViewById(R.id.tvFundTypeTitle));
            TextStyleUtil.applyTitleStyle((TextView) multiContent.findViewById(R.id.tvCityTitle));
            TextStyleUtil.applyTitleStyle((TextView) multiContent.findViewById(R.id.tvRatingTitle));
            TextStyleUtil.applyTitleStyle((TextView) multiContent.findViewById(R.id.tvCompanyTitle));

            fundTypeTags = multiContent.findViewById(R.id.layoutItems_type);
            cityTags = multiContent.findViewById(R.id.layoutItems_city);
            ratingTags = multiContent.findViewById(R.id.layoutItems_rating);
            companyTags = multiContent.findViewById(R.id.layoutItems_company);

            ratingContainer = multiContent.findViewById(R.id.rating_layout_container);
            fundTypeContainer = multiContent.findViewById(R.id.fund_type_layout_container);
            companyContainer = multiContent.findViewById(R.id.company_type_layout_container);
            bottomButtons = multiContent.findViewById(R.id.bottom_btn_layout);

            // Group tags 2 to 5 line up with entries 2 to 5 of selectedIndexes as seeded in setup.
            fundTypeTags.setTagForView(2).setOnTagSelectListener(tagSelectListener).setDataList(AppConstants.RANK_FUND_TYPE_LIST);
            cityTags.setTagForView(3).setOnTagSelectListener(tagSelectListener).setDataList(AppConstants.RANK_FUND_CITY_LIST);
            ratingTags.setTagForView(4).setOnTagSelectListener(tagSelectListener).setDataList(AppConstants.RANK_FUND_RATING_LIST);
            companyTags.setTagForView(5).setOnTagSelectListener(tagSelectListener).setDataList(AppConstants.RANK_FUND_COMPANY_LIST);
            companyTags.selectTag(1);
        } else if (filterType == TYPE_MANAGER) {
            title.setText(R.string.rank_manager_fitlter_bg_title);
            policyTags.setDataList(AppConstants.RANK_MANAGER_BG_LIST);

            periodTitle.setText(R.string.rank_manager_fitlter_worklife_title);
            periodTags.setDataList(AppConstants.RANK_MANAGER_WORKLIFE_LIST);
        } else if (filterType == TYPE_COMPANY) {
            title.setText(R.string.rank_company_fitlter_foundedyear_title);
            policyTags.setDataList(AppConstants.FOUNDED_YEAR_LIST);

            periodTitle.setText(R.string.rank_company_fitlter_city_title);
            periodTags.setDataList(AppConstants.RANK_COMPANY_CITY_LIST);
        } else {
            throw new IllegalArgumentException("指定type类型非法.");
        }

    }

    /**
     * 根据筛选值更新标题文案
     */
    private void updateTitles(int index0, int index1) {
        switch (filterType) {
            case TYPE_POLICY:
                policyTitle.setText(AppConstants.RANK_FUND_POLICY_LIST.get(index0));
                periodTitle.setText(AppConstants.RANK_FUND_PERIOD_LIST.get(index1));
                break;
            case TYPE_MANAGER:
                policyTitle.setText(AppConstants.RANK_MANAGER_BG_LIST.get(index0));
                periodTitle.setText(AppConstants.RANK_MANAGER_WORKLIFE_LIST.get(index1));
                break;
            case TYPE_COMPANY:
                policyTitle.setText(AppConstants.FOUNDED_YEAR_LIST.get(index0));
                periodTitle.setText(AppConstants.RANK_COMPANY_CITY_LIST.get(index1));
                break;
        }
    }

    /**
     * 根据点击状态/类型更新Tab样式
     */
    private void updateTabStyles() {
        policyTitle.setTextColor(UiUtil.getColor(R.color._333));
        periodTitle.setTextColor(UiUtil.getColor(R.color._333));
        companyTitle.setTextColor(UiUtil.getColor(R.color._333));

        policyIcon.setImageResource(R.drawable.filter_arrow_down);
        periodIcon.setImageResource(R.drawable.filter_arrow_down);
        companyIcon.setImageResource(R.drawable.filter_icon_normal);

        switch (activeTab) {
            case 0:
                policyTitle.setTextColor(UiUtil.getColor(R.color.red));
                policyIcon.setImageResource(R.drawable.filter_arrow_up);
                break;
            case 1:
                periodTitle.setTextColor(UiUtil.getColor(R.color.red));
                periodIcon.setImageResource(R.drawable.filter_arrow_up);
                break;
            case 2:
                companyTitle.setTextColor(UiUtil.getColor(R.color.red));
                companyIcon.setImageResource(R.drawable.filter_icon_selected);
                break;
        }
    }

    /**
     * 点击更多筛选项的Tab标题
     */
    public void selectOtherTab() {
        if (multiContent != null && tabCompany != null) {
            tabCompany.performClick();
        }
    }

    /**
     * 如果筛选弹窗正在显示就将其关闭，否则不处理
     */
    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Reset only re-selects the extra groups' default tags and leaves the popup open. Confirm
     * closes the popup, which starts the compare-and-notify path in dismissListener.
     */
    private OnClickListener actionClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_reset:
                    resetSelections();
                    break;
                case R.id.btn_sure:
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                    break;
            }
        }
    };

    /**
     * 策略选项在 0~8 与 9~11 两组之间切换时，显示/隐藏更多筛选项并重置其选择
     *
     * @param index0 之前选中的策略序号
     * @param index1 当前选中的策略序号
     */
    private void updateDetailVisibility(int index0, int index1) {
        // Only a crossing between the two ranges changes anything: 2 → 10 hides the extra groups
        // and buttons and resets them, 10 → 4 shows them and resets them, while 3 → 7 or 9 → 11 do
        // nothing.
        if (index0 >= 0 && index0 <= 8 &&
                index1 >= 9 && index1 <= 11) {
            fundTypeContainer.setVisibility(GONE);
            ratingContainer.setVisibility(GONE);
            companyContainer.setVisibility(GONE);
            bottomButtons.setVisibility(GONE);
            resetSelections();
        } else if (index0 >= 9 && index0 <= 11 &&
                index1 >= 0 && index1 <= 8) {
            fundTypeContainer.setVisibility(VISIBLE);
            ratingContainer.setVisibility(VISIBLE);
            companyContainer.setVisibility(VISIBLE);
            bottomButtons.setVisibility(VISIBLE);
            resetSelections();
        }
    }

    /**
     * 使Tab对应筛选选中指定项
     */
    public boolean updateSelection(int tab, int index) {
        // Only tab 1 is accepted; any other tab returns false but still refreshes styles and
        // titles. appliedIndexes is not updated here, so the next popup close reports this change
        // to the listener.
        boolean result = tab == 1;
        try {
            if (result && periodTags != null) {
                periodTags.selectTag(index);
                selectedIndexes.set(tab, index);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        try {
            updateTabStyles();
            updateTitles(selectedIndexes.get(0), selectedIndexes.get(1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 重置筛选项的选择
     */
    private void resetSelections() {

        // Selects 0, 0, 0 and 1 in groups 2 to 5, the same defaults setup seeds for those entries.
        if (fundTypeTags != null) {
            fundTypeTags.selectTag(0);
        }
        if (cityTags != null) {
            cityTags.selectTag(0);
        }
        if (ratingTags != null) {
            ratingTags.selectTag(0);
        }
        if (companyTags != null) {
            companyTags.selectTag(1);
        }

    }


    /**
     * 筛选条件变更监听
     */
    public interface FilterChangeListener {
        /**
         * @param items 当前选中的数据
         */
        void onItemsChanged(List<Integer> items);

        /**
         * 筛选弹窗显示/隐藏了
         */
        void onPopupVisibilityChanged(boolean visible);
    }
}

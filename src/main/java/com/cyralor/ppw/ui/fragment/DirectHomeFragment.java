/*
 * Hosts the direct-placement home screen: a ViewPager whose pages depend on the account link type,
 * plus a title bar whose taps switch pages or open popups. Type 2 gets a client list and type 1 a
 * private-placement list, and DirectInteractFragment is always added after them. setupViews reads
 * the entry type, queries audit status and calls initPointcuts to build the pages, and onclick
 * routes title-bar taps to the switch, filter and more popups. Popup choices are kept in fields
 * (switchChoice and three filter selections) and sent out as bus events for the lists to reload,
 * while two Otto subscribers rebuild the pages and update the interaction count.
 */
package com.cyralor.ppw.ui.fragment;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.event.SignalEvent;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.PageIndexEvent;
import com.cyralor.ppw.event.DirectHomePlacementSwitchEvent;
import com.cyralor.ppw.event.ProgressEvent;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.activity.DirectCInfoCompleteActivity;
import com.cyralor.ppw.ui.activity.DirectCRegulationActivity;
import com.cyralor.ppw.ui.activity.DirectServiceFlagActivity;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.ui.extra.StatusBarHelper;
import com.cyralor.ppw.util.CutomViewPager;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.view.CustomPopuWindow;
import com.cyralor.ppw.view.labsview.LabelsView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description 直连私募首页
 */

public class DirectHomeFragment extends BaseFragment {
    /**
     * Marks a filter group with nothing chosen; it is stored in the three selection fields and
     * returned by getSelectedIndex.
     */
    public static final int NO_SELECTION = -1;
    /**
     * Serves as both the index of the first pager page and the switchChoice value of the first
     * list option.
     */
    public static final int TYPE_DEFAULT = 0;

    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.ll_interact)
    LinearLayout llInteract;
    @BindView(R.id.layoutTitleWrap)
    LinearLayout layoutTitleWrap;
    @BindView(R.id.iv_sel)
    ImageView ivSel;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_emptyView)
    View emptyView;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.vp)
    CutomViewPager vp;
    @BindView(R.id.tv_interact)
    TextView tvInteract;
    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Pages in pager order, rebuilt by initPointcuts; onLoginStatesChange treats a non-empty list
     * as proof that the pages were built.
     */
    private List<Fragment> fragments;
    private FragmentListAdapter fragmentAdapter;
    /**
     * Account link type read in initPointcuts; the values 2 and 1 pick the first page and the
     * switch popup texts.
     */
    private int userType;
    private View switchPopupView;
    private View morePopupView;
    /**
     * Set to 0 for the first switch option and 1 for the followed option; it is sent with filter
     * commits so the list keeps its mode.
     */
    private int switchChoice;

    private View filterPopupView;
    private LabelsView riskLabels;
    private LabelsView profitLabels;
    private LabelsView timeLabels;
    TextView tvFlag1;
    TextView tvFlag2;
    private String enterType;
    private String keyword;
    /**
     * Committed filter choices, each a label index or NO_SELECTION; they outlive popup dismissal
     * and are restored on the next showFilterPopup.
     */
    private int riskSelection = NO_SELECTION;
    private int profitSelection = NO_SELECTION;
    private int timeSelection = NO_SELECTION;
    private TextView resetButton;
    private TextView commitButton;
    /**
     * Kept so that a rebuild can remove the old listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_direct_home;
    }

    @Override
    protected void setupViews() {
        // Arguments may be absent; in that case enterType stays null and no placeholder is added.
        Bundle bundle = getArguments();
        if (bundle != null) {
            enterType = bundle.getString("key_direct_list_enter_type");
            if (enterType != null && enterType.equals("0")) {
                // The cast requires the content view root to be a LinearLayout; any other root
                // throws ClassCastException.
                StatusBarHelper.addStatusBarPlaceholder((LinearLayout) getContentView());
            }
        }
        EasyActionManager.queryAccountAuditStatus();
        initPointcuts();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initPointcuts() {
        fragments = new ArrayList<>();
        // Type 2 shows the more button and adds the client list, and type 1 hides the filter
        // button and adds the private-placement list. Any other value leaves the interact page as
        // the only page.
        userType = UserUtils.getAccountLinkType();
        if (userType == 2) {
            ivMore.setVisibility(View.VISIBLE);
            tvTitleLeft.setText("高净值客户推荐");
            fragments.add(new DirectClientListFragment());
        } else if (userType == 1) {
            ivSel.setVisibility(View.GONE);
            tvTitleLeft.setText("私募大佬");
            fragments.add(new DirectPrivatePlacementListFragment());

        }
        // The interact page is added last, so it sits at index 1 whenever one of the two types
        // matched.
        fragments.add(new DirectInteractFragment());
        fragmentAdapter = new FragmentListAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(fragmentAdapter);
        // The page listener is attached only afterwards, so the first tab's typeface is set
        // directly here.
        vp.setCurrentItem(TYPE_DEFAULT);
        updateTabTypeface(TYPE_DEFAULT);
        // initPointcuts runs again on login changes; removing the previous listener keeps a single
        // listener on the pager.
        if (pageChangeListener != null) {
            vp.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateTabTypeface(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        };
        vp.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Bolds the title for page 0, and bolds the interact label with its count for any other page;
     * for example, position 1 bolds tvInteract and tvNum.
     */
    private void updateTabTypeface(int position) {
        if (position == TYPE_DEFAULT) {
            tvTitleLeft.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvInteract.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tvNum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            tvInteract.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTitleLeft.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
    }

    private void showSwitchPopup() {
        // The layout is inflated once and reused. Listeners are set again on every show because
        // each show builds a new window, and the lambdas must dismiss that window.
        if (switchPopupView == null) {
            switchPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_direct_home_list_switch, null);
        }

        final CustomPopuWindow windowPop = buildPopup(switchPopupView, -1, rlTitlebar);
        // Dismissal by any route, including an outside touch, switches the title arrow through
        // updateTitleArrow(1).
        windowPop.getPopupWindow().setOnDismissListener(() -> {
            updateTitleArrow(1);
            windowPop.dismiss();
        });
        View contentView = windowPop.getPopupWindow().getContentView();
        TextView tvFlag1 = contentView.findViewById(R.id.tv_switch_flag1);
        TextView tvFlag2 = contentView.findViewById(R.id.tv_switch_flag2);
        // Type 2 reports through DirectHomePlacementSwitchEvent, which also carries the filter
        // state; other types send only the index in PageIndexEvent.
        if (userType == 2) {
            tvFlag1.setText("高净值客户推荐");
            tvFlag2.setText("已关注");
            // emptyView is shown for type 2 and hidden otherwise, each time the popup opens.
            emptyView.setVisibility(View.VISIBLE);

            tvFlag1.setOnClickListener(v -> {
                switchChoice = TYPE_DEFAULT;
                windowPop.dismiss();
                tvTitleLeft.setText("高净值客户推荐");
                SCTrackManager.bindViewTitle(tvFlag1, "推荐按钮", "直连私募-用户推荐页");
                //通知高净值列表去更新
                EventManager.post(new DirectHomePlacementSwitchEvent(switchChoice, riskSelection, profitSelection, timeSelection, keyword));
            });
            tvFlag2.setOnClickListener(v -> {
                switchChoice = 1;
                tvTitleLeft.setText("已关注");
                windowPop.dismiss();
                SCTrackManager.bindViewTitle(tvFlag1, "已关注按钮", "直连私募-用户推荐页");
                //通知高净值列表去更新
                EventManager.post(new DirectHomePlacementSwitchEvent(switchChoice, riskSelection, profitSelection, timeSelection, keyword));
            });
        } else {
            emptyView.setVisibility(View.GONE);
            tvFlag1.setText("私募大佬");
            tvFlag2.setText("已关注");
            tvFlag1.setOnClickListener(v -> {
                switchChoice = TYPE_DEFAULT;
                windowPop.dismiss();
                tvTitleLeft.setText("私募大佬");
                SCTrackManager.bindViewTitle(tvFlag1, "推荐按钮", "直连私募-用户推荐页");
                //通知私募列表去更新
                EventManager.post(new PageIndexEvent(switchChoice));
            });
            tvFlag2.setOnClickListener(v -> {
                switchChoice = 1;
                tvTitleLeft.setText("已关注");
                windowPop.dismiss();
                SCTrackManager.bindViewTitle(tvFlag1, "已关注按钮", "直连私募-用户推荐页");
                //通知私募列表去更新
                EventManager.post(new PageIndexEvent(switchChoice));
            });
        }
        // Sets the title arrow with type 0 while the popup is open; the dismiss listener sets the
        // other arrow.
        updateTitleArrow(TYPE_DEFAULT);
    }

    private void showMorePopup() {
        // The two flag views are cached in fields on first inflation and reused with the same
        // popup view.
        if (morePopupView == null) {
            morePopupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_direct_home_list_more, null);
            tvFlag1 = morePopupView.findViewById(R.id.tv_switch_flag1);
            tvFlag2 = morePopupView.findViewById(R.id.tv_switch_flag2);
        }
        final CustomPopuWindow windowPop = buildPopup(morePopupView, -2, ivMore);

        // Reads the link type again instead of using userType; type 2 wires only the first entry,
        // while other types wire both entries to open activities.
        if (UserUtils.getAccountLinkType() == 2) {
            tvFlag1.setText("服务标签");
            tvFlag2.setText("敬请期待");
            tvFlag1.setOnClickListener(view -> {
                windowPop.dismiss();
                ActivityNavigator.from(getContext()).open(DirectServiceFlagActivity.class);
            });
        } else {
            tvFlag1.setText("理财标签");
            tvFlag2.setText("合规认证");
            tvFlag1.setOnClickListener(view -> {
                SCTrackManager.bindViewTitle(llInteract, "理财标签按钮", "直连私募-用户推荐页");
                windowPop.dismiss();
                ActivityNavigator.from(getContext()).open(DirectCInfoCompleteActivity.class);
            });
            tvFlag2.setOnClickListener(view -> {
                SCTrackManager.bindViewTitle(llInteract, "合规认证按钮", "直连私募-用户推荐页");
                windowPop.dismiss();
                ActivityNavigator.from(getContext()).open(DirectCRegulationActivity.class);
            });
        }
    }

    private void showFilterPopup() {
        // 1. 实例化Popup映射对应的布局视图
        if (filterPopupView == null) {
            // The label arrays are loaded only on first inflation, so the label texts stay fixed
            // while filterPopupView is kept.
            filterPopupView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_direct_home_private_list_filter, null);
            riskLabels = filterPopupView.findViewById(R.id.labs_view_risk);
            profitLabels = filterPopupView.findViewById(R.id.labs_view_profit);
            timeLabels = filterPopupView.findViewById(R.id.labs_view_time);
            resetButton = filterPopupView.findViewById(R.id.tv_reset);
            commitButton = filterPopupView.findViewById(R.id.tv_commit);
            riskLabels.setLabels(Arrays.asList(UiUtil.getStringArray(R.array.grade_product)));
            profitLabels.setLabels(Arrays.asList(UiUtil.getStringArray(R.array.direct_profit)));
            timeLabels.setLabels(Arrays.asList(UiUtil.getStringArray(R.array.direct_time)));
        }

        // 2. 使用Builder来初始化PopuWindow
        final CustomPopuWindow windowPop = buildPopup(filterPopupView, -1, rlTitlebar);

        // The reused LabelsViews may still show clicks from a popup that closed without a commit,
        // so this restores the committed choices. For example, riskSelection 2 selects the third
        // risk label, and NO_SELECTION clears the group.
        selectLabel(riskLabels, riskSelection);
        selectLabel(profitLabels, profitSelection);
        selectLabel(timeLabels, timeSelection);

        // Reset clears the stored fields at once, so after a reset and a dismissal without commit
        // no filter is stored, though no event is posted until commit.
        resetButton.setOnClickListener(v -> resetFilter());

        // Label clicks only report tracking; the selection itself is read back on commit.
        riskLabels.setOnLabelClickListener((label, data, position) -> {
            SCTrackManager.bindViewTitle(llInteract, "风险承受能力", "直连私募-用户推荐页");
        });
        profitLabels.setOnLabelClickListener((label, data, position) -> {
            SCTrackManager.bindViewTitle(llInteract, "期望收益", "直连私募-用户推荐页");
        });
        timeLabels.setOnLabelClickListener((label, data, position) -> {
            SCTrackManager.bindViewTitle(llInteract, "投资期限", "直连私募-用户推荐页");
        });

        // Commit stores the first selected index of each group, then posts the whole state
        // together with switchChoice and keyword.
        commitButton.setOnClickListener(v -> {
            windowPop.dismiss();
            riskSelection = getSelectedIndex(riskLabels);
            profitSelection = getSelectedIndex(profitLabels);
            timeSelection = getSelectedIndex(timeLabels);
            EventManager.post(new DirectHomePlacementSwitchEvent(switchChoice,
                    riskSelection,
                    profitSelection,
                    timeSelection,
                    keyword));
        });
    }

    private void resetFilter() {
        riskSelection = NO_SELECTION;
        profitSelection = NO_SELECTION;
        timeSelection = NO_SELECTION;
        riskLabels.clearAllSelect();
        profitLabels.clearAllSelect();
        timeLabels.clearAllSelect();
    }

    private void selectLabel(LabelsView labelsView, int position) {
        if (position != NO_SELECTION) {
            labelsView.setSelects(position);
        } else {
            labelsView.clearAllSelect();
        }
    }

    /**
     * Only the first selected index counts, and a null or empty selection gives NO_SELECTION; for
     * example, [3] gives 3 and [] gives -1.
     */
    private int getSelectedIndex(LabelsView labelsView) {
        List<? extends Integer> labels = labelsView.getSelectLabels();
        return (labels != null && labels.size() > 0) ? labels.get(0) : NO_SELECTION;
    }

    /**
     * Type 0 puts the down arrow to the right of the title, and any other type the up arrow.
     * Bounds are set first because setCompoundDrawables draws only drawables that already have
     * bounds.
     */
    private void updateTitleArrow(int type) {
        Drawable drawable;
        if (type == 0) {
            drawable = getResources().getDrawable(R.drawable.icon_white_arror_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        } else {
            drawable = getResources().getDrawable(R.drawable.icon_white_arror_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
        }
        tvTitleLeft.setCompoundDrawables(null, null, drawable, null);
    }


    @OnClick({R.id.tv_title_left, R.id.ll_interact, R.id.iv_sel, R.id.iv_more})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_left:
                // On the first page the title opens the switch popup; on another page it returns
                // to the first page and restores the filter icon.
                if (vp.getCurrentItem() == TYPE_DEFAULT) {
                    showSwitchPopup();
                } else {
                    vp.setCurrentItem(TYPE_DEFAULT);
                    updateFilterIconVisibility(TYPE_DEFAULT);
                }
                break;
            case R.id.ll_interact:
            // tv_num shares the interact branch: go to page 1, hide the filter icon and post
            // SignalEvent.
            case R.id.tv_num:
                SCTrackManager.bindViewTitle(llInteract, "互动按钮", "直连私募-用户推荐页");
                vp.setCurrentItem(1);
                updateFilterIconVisibility(1);
                EventManager.post(new SignalEvent());
                break;
            case R.id.iv_sel:
                SCTrackManager.bindViewTitle(ivSel, "筛选按钮", "直连私募-用户推荐页");
                showFilterPopup();
                break;
            case R.id.iv_more:
                showMorePopup();
                break;
        }
    }

    /**
     * The filter icon appears only on page 0 and only for link type 2.
     */
    private void updateFilterIconVisibility(int position) {
        if (position == TYPE_DEFAULT) {
            if (UserUtils.getAccountLinkType() == 2) {
                ivSel.setVisibility(View.VISIBLE);
            } else {
                ivSel.setVisibility(View.GONE);
            }
        } else {
            ivSel.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a focusable, outside-touchable popup with a dimmed background and shows it below
     * anchor. A width of -1 or -2 follows Android's match-parent and wrap-content values, and the
     * height is always -2.
     */
    private CustomPopuWindow buildPopup(View view, int width, View anchor) {
        return new CustomPopuWindow.PopupWindowBuilder(getActivity())
                .setContentView(view)
                .setFocusable(true)
                .setBackgroundAlpha(0.7f)
                .setSize(width, -2)
                .setOutsideTouchable(true)
                .build()
                .showAsDropDown(anchor);
    }


    /**
     * When the event is enabled and pages exist, re-reads the link type and rebuilds the pages.
     * clear empties the old list before initPointcuts replaces it with a new list and a new
     * adapter.
     */
    @Subscribe
    public void onLoginStatesChange(BooleanFlagEvent booleanFlagEvent) {
        if (booleanFlagEvent.enabled && fragments != null && fragments.size() > 0) {
            fragments.clear();
            initPointcuts();
            fragmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 用于互动数量提醒
     */
    @Subscribe
    public void onDirectHomeNumEvent(ProgressEvent event) {
        //展示红点数
        if (event != null && event.getProgress() != 0) {
            // A non-zero count is shown as " (n) ", so 5 becomes " (5) "; a null event or zero
            // hides the label.
            tvNum.setVisibility(View.VISIBLE);
            tvNum.setText(" (" + event.getProgress() + ") ");
        } else {
            tvNum.setVisibility(View.GONE);
        }
    }
}

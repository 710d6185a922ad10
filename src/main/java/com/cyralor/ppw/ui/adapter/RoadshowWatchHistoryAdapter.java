/*
 * Feeds a two-level expandable list of watch history, where each group model gives a header title
 * and a child list of room beans, and each child row shows the room image, title, host and a
 * status line picked by the room status code. A shared edit-mode flag decides what a row click
 * does. In edit mode the click toggles the bean in the selection list and hands that list to the
 * listener; otherwise it opens the room detail screen with the parsed history position and records
 * a track event. selectedCount holds the number of selectable children, and isAllSelected compares
 * the selection size against it.
 */
package com.cyralor.ppw.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RoadshowWatchHistoryBean;
import com.cyralor.ppw.bean.local.RoadshowWatchHistoryModel;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.TextViewUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewCache;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播间 -》 观看记录 -》 记录分类Adapter
 */
@SuppressLint("UseSparseArrays")
public class RoadshowWatchHistoryAdapter extends BaseExpandableListAdapter {

    /**
     * Static drawables are loaded once, when the class is initialized, and every adapter instance
     * shares them as the left icon of the status line.
     */
    private static final
    Drawable playingIcon = UiUtil.getDrawable(R.drawable.roadshow_ic_playing); // 正在直播中...
    private static final
    Drawable clockIcon = UiUtil.getDrawable(R.drawable.roadshow_ic_clock);     // 观看至
    private static final
    Drawable eyeIcon = UiUtil.getDrawable(R.drawable.icon_home_view_eye);      // 直播已结束，点击观看视频

    /**
     * The adapter's own list: setGroups clears it and copies in the caller's entries.
     */
    private List<RoadshowWatchHistoryModel> groups = new ArrayList<>();
    /* 编辑模式选中的项 (此adapter决定哪些被选中) */
    private List<RoadshowWatchHistoryBean.DataBean.ListBean> selectedBeans = new ArrayList<>();
    /* 是否处于编辑模式，编辑模式下，每个item可以被选中 */
    private boolean editMode;
    /* 可选总量 (== 全选时选中的个数) */
    private int selectedCount;

    /**
     * Used only as the start context for the detail screen.
     */
    private BaseActivity activity;

    /**
     * Called after every selection change with no null check, so it must be non-null.
     */
    private OnSelectionChangedListener listener;

    public RoadshowWatchHistoryAdapter(BaseActivity activity, OnSelectionChangedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * @param groups 分组显示的数据源
     */
    public void setGroups(List<RoadshowWatchHistoryModel> groups) {
        // A null argument is ignored, keeping the current groups and selection.
        if (null != groups) {
            this.groups.clear();
            this.groups.addAll(groups);
            // The selection is emptied because the old beans may not appear in the new data.
            selectedBeans.clear();
            // Only in edit mode is the total recounted from the child lists, with null or empty
            // lists adding nothing; for example, groups with 2, 3 and null children give 5.
            if (editMode) {
                selectedCount = 0;
                for (RoadshowWatchHistoryModel model : this.groups) {
                    List<RoadshowWatchHistoryBean.DataBean.ListBean> childList = model.getList();
                    if (childList != null && !childList.isEmpty()) {
                        selectedCount += childList.size();
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Out-of-range positions and groups with a null list count as having no children.
        if (groupPosition >= 0 && groupPosition < groups.size()) {
            RoadshowWatchHistoryModel groupModel = groups.get(groupPosition);
            if (null != groupModel && null != groupModel.getList()) {
                return groupModel.getList().size();
            }
        }
        return 0;
    }

    // @formatter:off
    @Override public Object getGroup(int groupPosition) { return getGroupModel(groupPosition); }
    // @formatter:on

    public RoadshowWatchHistoryModel getGroupModel(int groupPosition) {
        // Returns null rather than throwing for a position outside the list.
        return groupPosition >= 0 && groupPosition < groups.size() ? groups.get(groupPosition) : null;
    }

    // @formatter:off
    @Override public Object getChild(int groupPosition, int childPosition) { return getChildBean(groupPosition, childPosition); }
    // @formatter:on

    public RoadshowWatchHistoryBean.DataBean.ListBean getChildBean(int groupPosition, int childPosition) {
        if (groupPosition >= 0 && groupPosition < groups.size()) {
            RoadshowWatchHistoryModel groupModel = groups.get(groupPosition);
            if (null != groupModel && null != groupModel.getList() &&
                    childPosition >= 0 && childPosition < groupModel.getList().size()) {
                return groupModel.getList().get(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the raw positions, with the child id being only the index inside its group.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * @return 显示一级分组
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (null == view) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow_watch_history_group, parent, false);
        }
        TextView groupName = ViewCache.findCachedView(view, R.id.groupName);
        // The header text is the group's area name.
        String title = getGroupModel(groupPosition).getAreaName();
        groupName.setText(title);

        return view;
    }

    /**
     * @return 显示二级明细
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        if (null == view) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow_watch_history_child, parent, false);
        }
        CheckBox checkBox = ViewCache.findCachedView(view, R.id.checkbox);
        ImageView itemImg = ViewCache.findCachedView(view, R.id.img);
        ImageView imgBtnPlay = ViewCache.findCachedView(view, R.id.imgBtnPlay);
        TextView stateType = ViewCache.findCachedView(view, R.id.stateType);
        TextView subject = ViewCache.findCachedView(view, R.id.subject);
        TextView speaker = ViewCache.findCachedView(view, R.id.speaker);
        TextView watchState = ViewCache.findCachedView(view, R.id.watchState);

        final RoadshowWatchHistoryBean.DataBean.ListBean bean = getChildBean(groupPosition, childPosition);

        // The bean is stored under the row's own view id so that the single shared click listener
        // can find out which bean was tapped.
        view.setTag(view.getId(), bean);
        view.setOnClickListener(itemClickListener);

        // Both visibility and checked state are set on every bind because recycled rows keep the
        // state of the bean they showed before.
        checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);
        checkBox.setChecked(selectedBeans.contains(bean));
        ImageLoader2.display(bean.getRoom_image(), itemImg, R.drawable.placeholder_roadshow_thumb);
        subject.setText(bean.getRoom_title());
        speaker.setText(bean.getRoom_host_title());
        // The play button is hidden by default and is shown again only for status 3 and 4.
        imgBtnPlay.setVisibility(View.GONE);

        // 直播间状态
        int room_status = bean.getRoom_status();
        // Status 3 is live, 4 is ended with replay and 5 is ended without replay; any other code
        // leaves stateType and watchState as the recycled row had them.
        switch (room_status) {
            case 3:
                // 直播中
                stateType.setText(UiUtil.getString(R.string.roadshow_tag_ing));
                // 播放按钮
                imgBtnPlay.setVisibility(View.VISIBLE);
                // 正在直播中...
                TextViewUtils.setDrawables(watchState, playingIcon, null, null, null, UiUtil.dp2px(5.0F));
                watchState.setText("正在直播中...");
                break;
            case 4:
                // 直播已结束 (回看状态)
                stateType.setText(UiUtil.getString(R.string.roadshow_tag_end));
                // 播放按钮
                imgBtnPlay.setVisibility(View.VISIBLE);
                // 已观看至xxx / 直播已结束，点击观看视频
                int history_time = NumberUtil.parseInt(bean.getHistory_key());
                // A positive history value, for example 90, picks the clock icon and text built
                // from formatDurationChinese(90); any other value shows the ended-with-video
                // prompt.
                if (history_time > 0) {
                    // 已观看至...
                    TextViewUtils.setDrawables(watchState, clockIcon, null, null, null, UiUtil.dp2px(5.0F));
                    watchState.setText(String.format("观看至%s", NumberUtil.formatDurationChinese(history_time)));
                } else {
                    // 直播已结束，点击观看视频
                    TextViewUtils.setDrawables(watchState, eyeIcon, null, null, null, UiUtil.dp2px(5.0F));
                    watchState.setText("直播已结束，点击观看视频");
                }
                break;
            case 5:
                // 直播已结束 (无回看状态)
                stateType.setText(UiUtil.getString(R.string.roadshow_tag_see));
                // 直播已结束，点击查看详情
                TextViewUtils.setDrawables(watchState, eyeIcon, null, null, null, UiUtil.dp2px(5.0F));
                watchState.setText("直播已结束，点击查看详情");
                break;
        }

        return view;
    }

    // 列表item点击事件
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads back the bean that getChildView stored under the same key.
            RoadshowWatchHistoryBean.DataBean.ListBean bean = (RoadshowWatchHistoryBean.DataBean.ListBean) v.getTag(v.getId());
            if (null != bean) {

                if (editMode) {
                    // 编辑模式下，改变选中状态 & 反馈选中列表
                    if (selectedBeans.contains(bean)) {
                        selectedBeans.remove(bean);
                    } else {
                        selectedBeans.add(bean);
                    }
                    // Redraws so the checkboxes match, then passes the adapter's live selection
                    // list itself to the listener.
                    notifyDataSetChanged();
                    listener.onSelectionChanged(selectedBeans);
                } else {
                    // 直播间详情
                    int history_time = NumberUtil.parseInt(bean.getHistory_key());
                    // The detail screen gets the room id and the parsed history position, with
                    // null for its second argument.
                    RoadshowDetailActivity.start(activity, null, bean.getRoom_id(), history_time);
                    // 统计点击事件
                    TrackManager.addEvent(AppRoutes.code110011);
                }
            }
        }
    };

    /**
     * @param editMode true: 每个item前出现选择框，点击item切换选中状态
     *                 false: 点击item进入直播间详情
     */
    public void setEditMode(boolean editMode) {

        // Switching in either direction clears the selection. Entering edit mode counts all
        // children (for example 2 + 3 = 5), while leaving it resets the count to 0.
        this.editMode = editMode;
        selectedBeans.clear();
        selectedCount = 0;
        if (editMode) {
            for (RoadshowWatchHistoryModel model : groups) {
                List<RoadshowWatchHistoryBean.DataBean.ListBean> childList = model.getList();
                if (childList != null && !childList.isEmpty()) {
                    selectedCount += model.getList().size();
                }
            }
        }
        notifyDataSetChanged();
        listener.onSelectionChanged(selectedBeans);
    }

    /**
     * 全选、取消全选
     */
    public void toggleSelectAll() {
        // With nothing selectable, including after leaving edit mode, the call does nothing.
        if (selectedCount == 0) {
            return;
        }

        // A full selection is cleared; otherwise every child not yet selected is added, and the
        // contains check keeps duplicates out.
        if (isAllSelected()) {
            // 取消全选
            selectedBeans.clear();
        } else {
            // 全选所有
            for (RoadshowWatchHistoryModel model : groups) {
                List<RoadshowWatchHistoryBean.DataBean.ListBean> childList = model.getList();
                if (childList != null && !childList.isEmpty()) {
                    for (RoadshowWatchHistoryBean.DataBean.ListBean listBean : model.getList()) {
                        if (!selectedBeans.contains(listBean)) {
                            selectedBeans.add(listBean);
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
        listener.onSelectionChanged(selectedBeans);
    }

    /**
     * @return 是否全选
     */
    public boolean isAllSelected() {
        // Compares sizes only, so 5 selected of 5 is true, and an empty selection with a count of
        // 0 also returns true.
        return selectedBeans.size() == selectedCount;
    }

    /**
     * 选中列表变化的回调
     */
    public interface OnSelectionChangedListener {
        /**
         * Receives the adapter's own selection list, not a copy.
         */
        void onSelectionChanged(@NonNull List<RoadshowWatchHistoryBean.DataBean.ListBean> list);
    }
}

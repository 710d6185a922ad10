/*
 * Adapter for an editable list of entries: each row has a checkbox, a name, a move-to-top button
 * and a drag handle. Check state lives in checkedMap, keyed by row position rather than by item,
 * so every reorder (move to top, drag swap, deletion) must rewrite the map in step with items.
 * Checkbox changes count the checked rows and post enabled and checked flag events through
 * EventManager. deleteSelected records the edit keys it removes, and getEditKeysJson and
 * getDeletedKeysJson turn the current order and the deletions into JSON. A drag starts through
 * OnDragListener, and onItemMove is then called once for each swap.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.OptionEditListBean;
import com.cyralor.ppw.event.CheckedFlagEvent;
import com.cyralor.ppw.event.EnabledFlagEvent;
import com.cyralor.ppw.interf.OnItemMoveListener;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑自选Tab的adapter
 */
public class OptionEditListAdapter extends BaseRecyclerViewAdapter<OptionEditListBean.DataBean.ListBean, OptionEditListAdapter.ItemViewHolder> implements OnItemMoveListener {

    /**
     * 管理列表是否为勾选状态
     */
    private Map<Integer, Boolean> checkedMap = new LinkedHashMap<>();
    /**
     * 列表删除的地方的item的id
     */
    private List<Integer> deletedKeys = new ArrayList<>();

    public OptionEditListAdapter(BaseActivity activity) {
        super(activity);
    }


    @Override
    protected void onItemClick(View view, int position) {
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        // Returning true consumes the long press, so nothing else reacts to it.
        return true;
    }

    @Override
    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_edit, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    protected void bindItemViewHolder(final ItemViewHolder holder, final int position) {
        final OptionEditListBean.DataBean.ListBean item = getItem(position);

        // Runs before the new listeners are attached: it detaches the old listener first, so
        // setChecked on a recycled holder does not fire the previous row's listener or post
        // events.
        initCheckBox(holder, position);

        holder.tvFundName.setText(item.getEdit_title());

        // 置顶
        holder.ivToTop.setOnClickListener(v -> {
            // Moves the row to index 0, then shifts the flags of positions 1..p down by one and
            // puts the moved row's flag at 0. Example: flags {0:a,1:b,2:c}, moving row 2 to the
            // top gives {0:c,1:a,2:b}.
            items.remove(holder.getPosition());
            items.add(0, item);
            //  添加置顶记录勾选状态
            boolean flag = checkedMap.get(holder.getPosition());
            for (int i = holder.getPosition(); i >= 1; i--) {
                checkedMap.put(i, checkedMap.get(i - 1));
            }
            checkedMap.put(0, flag);
            notifyDataSetChanged();
        });

        // 拖拽
        holder.ivDrag.setOnTouchListener((v, event) -> {
            boolean result = false;
            // Only ACTION_DOWN returns true and starts the drag, so the handle takes the press;
            // every other action returns false.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                result = true;
                if (dragListener != null)
                    dragListener.onDragStart(holder);
            }
            return result;
        });

        // 勾选
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Stores the new state under the holder's position before counting, so the count
            // includes this change.
            checkedMap.put(holder.getPosition(), isChecked);
            // None checked: both flags true/false; some checked: both true; all checked: enabled
            // false. The count is compared with items.size(), so rows not yet bound count as
            // unchecked.
            int num = getCheckedCount();
            if (num == 0) {
                EventManager.post(new EnabledFlagEvent(true));
                EventManager.post(new CheckedFlagEvent(false));
            } else if (num > 0 && num < items.size()) {
                EventManager.post(new EnabledFlagEvent(true));
                EventManager.post(new CheckedFlagEvent(true));
            } else if (num == items.size()) {
                EventManager.post(new EnabledFlagEvent(false));
                EventManager.post(new CheckedFlagEvent(true));
            }
        });
    }

    private void initCheckBox(ItemViewHolder holder, int position) {
        // Positions past the end of the map count as unchecked, so rows bound for the first time
        // start unchecked.
        boolean isChecked = isChecked(position);
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(isChecked);
        // Writes the state back so every bound row has an entry in the map.
        checkedMap.put(position, isChecked);
    }

    private boolean isChecked(int position) {
        // The size check assumes the keys run 0..size-1 with no gaps; a position inside that range
        // with no entry would unbox null.
        return position <= checkedMap.size() - 1 && (boolean) checkedMap.get(position);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Items and flags are swapped together so each flag stays with its row.
        Collections.swap(items, fromPosition, toPosition);
        boolean tempFlag = checkedMap.get(fromPosition);
        checkedMap.put(fromPosition, checkedMap.get(toPosition));
        checkedMap.put(toPosition, tempFlag);
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * 得到勾选的数量
     */
    public int getCheckedCount() {
        int nums = 0;
        for (int position : checkedMap.keySet()) {
            // Counts every map entry whose value is true.
            nums = checkedMap.get(position) ? nums + 1 : nums;
        }
        return nums;
    }

    /**
     * 设置全部为勾选状态
     */
    public void selectAll() {
        // Writes a flag for each index 0..size-1; notifyDataSetChanged rebinds the rows, and
        // initCheckBox then shows the new states.
        for (int i = 0; i < items.size(); i++) {
            checkedMap.put(i, true);
        }
        notifyDataSetChanged();
    }

    /**
     * 设置全部为非勾选状态
     */
    public void deselectAll() {
        for (int i = 0; i < items.size(); i++) {
            checkedMap.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * 删除勾选状态的列表
     */
    public void deleteSelected() {
        List<OptionEditListBean.DataBean.ListBean> ListBeans = new ArrayList<>();
        ListBeans.clear();
        // Walks indices 0..map size-1 and assumes every index has an entry; the rows are only
        // collected here and removed after the loop, so getItem(i) still sees the old positions.
        for (int i = 0; i < checkedMap.size(); i++) {
            if (checkedMap.get(i)) {
                ListBeans.add(getItem(i));
                // deletedKeys is never cleared, so the keys from repeated calls build up.
                deletedKeys.add(getItem(i).getEdit_key());
            }
        }
        if (ListBeans.size() > 0) {
            items.removeAll(ListBeans);
            // The map is rebuilt with every row unchecked, because removal shifted the positions
            // and the old keys no longer match.
            checkedMap.clear();
            for (int i = 0; i < items.size(); i++) {
                checkedMap.put(i, false);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 得到在当前列表model的顺序key值得集合的JsonString
     *
     * @return List Json
     */
    public String getEditKeysJson() {
        List<Integer> keys = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            // Keys follow the displayed order, so drags and moves to the top show up in this list.
            keys.add(items.get(i).getEdit_key());
        }
        return JsonManager.toJson(keys);
    }

    /**
     * 得到该次修改 的删除列表的详情
     *
     * @return list Json
     */
    public String getDeletedKeysJson() {
        return JsonManager.toJson(deletedKeys);
    }

    public static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkBox;
        @BindView(R.id.tv_fund_name)
        TextView tvFundName;
        @BindView(R.id.iv_to_top)
        ImageView ivToTop;
        @BindView(R.id.iv_drag)
        ImageView ivDrag;

        public ItemViewHolder(View view) {
            super(view);
        }
    }

    public interface OnDragListener {
        /**
         * Called when the drag handle of an item is pressed.
         *
         * @param viewHolder the ViewHolder whose drag handle has been touched
         */
        void onDragStart(ItemViewHolder viewHolder);
    }

    /**
     * While this is null, pressing the handle is consumed but no drag starts.
     */
    private OnDragListener dragListener;

    public void setDragListener(OnDragListener dragListener) {
        this.dragListener = dragListener;
    }
}

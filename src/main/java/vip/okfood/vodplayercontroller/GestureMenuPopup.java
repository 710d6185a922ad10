/*
 * Side menu popup for the player, built once around the gesture mask layout and refreshed each
 * time it opens. showMenu reloads both grids from the PlayerState source, with its lists and
 * selected indexes, before showing the popup at the top edge of the mask. Clicking a grid item
 * moves that adapter's selection and passes the new index to the PlayerControls listener, and the
 * switch sends its checked state to setDanmuVisible. The two adapters share one item layout and
 * find its radio button through AppUtils.findViewCached.
 */
package vip.okfood.vodplayercontroller;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Switch;

import java.util.ArrayList;
import java.util.List;

class GestureMenuPopup extends PopupWindow implements CompoundButton.OnCheckedChangeListener {
    private GestureMaskLayout maskLayout;
    private GMLInterface.PlayerState dataSource;
    private QualityAdapter qualityAdapter;
    private SpeedAdapter speedAdapter;
    private GMLInterface.PlayerControls listener;

    GestureMenuPopup(GestureMaskLayout maskLayout, GMLInterface.PlayerState dataSource, GMLInterface.PlayerControls listener) {
        // PopupWindow is given the Activity found behind the mask's context rather than the
        // context itself.
        super(AppUtils.getActivity(maskLayout.getContext()));
        this.maskLayout = maskLayout;
        this.dataSource = dataSource;
        this.listener = listener;
        setupContent();
    }

    private void setupContent() {
        // Passing the mask as parent without attaching lets the layout's root parameters resolve
        // while the popup owns the view.
        View content = LayoutInflater.from(maskLayout.getContext()).inflate(R.layout.gml_lay_menu_pop_content, maskLayout, false);
        GridView qualityGridView = content.findViewById(R.id.mListQuality);
        GridView speedGridView = content.findViewById(R.id.mListSpeed);
        Switch contentFrameSwitch = content.findViewById(R.id.switch_content_frame);
        // Set before the listener is attached, so this initial state does not call the listener.
        contentFrameSwitch.setChecked(false);
        contentFrameSwitch.setOnCheckedChangeListener(this);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(content);
        // Together with the focusable flag and a non-null background, a touch outside dismisses
        // the popup.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        qualityGridView.setAdapter(qualityAdapter = new QualityAdapter(maskLayout.getContext()));
        speedGridView.setAdapter(speedAdapter = new SpeedAdapter(maskLayout.getContext()));
        setAnimationStyle(R.style.GML_pop_menu);
    }

    public void showMenu() {
        qualityAdapter.setItems(dataSource.getQualityList(), dataSource.getQualityIndex());
        speedAdapter.setItems(dataSource.getAudioList(), dataSource.getAudioIndex());
        // The x offset is the mask width minus the popup content width.
        showAtLocation(maskLayout, Gravity.TOP, maskLayout.getWidth() - getContentView().getWidth(), 0);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.listener != null) {
            // Only this callback checks for a null listener; the adapter click handlers call it
            // directly.
            this.listener.setDanmuVisible(isChecked);
        }
    }

    /**
     * Keeps its own copy of the quality list and the selected position.
     */
    private class QualityAdapter extends BaseAdapter {
        private List<VideoQuality> items = new ArrayList<>();
        private Context context;
        private int selectedIndex;

        QualityAdapter(Context context) {
            this.context = context;
            this.items.clear();
        }

        /**
         * Copies the entries, so later changes to the caller's list have no effect until the next
         * call; null or empty clears the grid. The index is not range-checked, and a value outside
         * the list leaves no button checked.
         */
        void setItems(List<VideoQuality> items, int selectedIndex) {
            this.items.clear();
            if (items != null && items.size() > 0) {
                this.items.addAll(items);
            }
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.gml_lay_pop_menu_item, parent, false);
            }
            RadioButton radioButton = AppUtils.findViewCached(convertView, R.id.itemTxt);
            radioButton.setChecked(selectedIndex == position);
            radioButton.setText(getQuality(position).title);
            // The listener is set again on every bind because recycled views can show a different
            // position.
            radioButton.setOnClickListener(v -> {
                selectedIndex = position;
                notifyDataSetChanged();
                listener.setSpeed(selectedIndex);
            });
            return convertView;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getQuality(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public VideoQuality getQuality(int position) {
            return items.get(position);
        }
    }

    /**
     * Same structure as QualityAdapter, but holds SpeedOption entries and shows their name.
     */
    private class SpeedAdapter extends BaseAdapter {
        private List<SpeedOption> items = new ArrayList<>();
        private int selectedIndex;
        private Context context;

        SpeedAdapter(Context context) {
            this.context = context;
            this.items.clear();
        }

        void setItems(List<SpeedOption> items, int selectedIndex) {
            this.items.clear();
            if (items != null && items.size() > 0) {
                this.items.addAll(items);
            }
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.gml_lay_pop_menu_item, parent, false);
            }
            RadioButton radioButton = AppUtils.findViewCached(convertView, R.id.itemTxt);
            radioButton.setChecked(selectedIndex == position);
            radioButton.setText(getOption(position).name);
            // Rebinds on each call for the same reason as the quality grid, then passes the new
            // index to the listener.
            radioButton.setOnClickListener(v -> {
                selectedIndex = position;
                notifyDataSetChanged();
                listener.setVolume(selectedIndex);
            });
            return convertView;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return getOption(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public SpeedOption getOption(int position) {
            return items.get(position);
        }
    }
}

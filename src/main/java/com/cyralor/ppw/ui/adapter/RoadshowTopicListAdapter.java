/*
 * Shows a roadshow list whose first row can be a strip of subject labels. getItemViewType gives
 * position 0 the label row only when setData has supplied a non-empty subject list; every other
 * row is a big-image roadshow row. Clicking a label updates subjectId and calls the
 * SubjectSelectListener given in setData. The label row is filled once per inflated holder,
 * guarded by columnBound, and its first selection comes from matching subjectId against the
 * subject ids. When subjects exist, position 0 is the label row, so the item at index 0 is neither
 * shown as a roadshow nor routed on click.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.RoadShowInfoBean;
import com.cyralor.ppw.bean.RoadshowTopicListInitBean;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.view.labsview.LabelsView;

import java.util.List;

public class RoadshowTopicListAdapter extends BaseRecyclerViewAdapter<RoadShowInfoBean, BaseViewHolder> {

    /**
     * View type for the subject label row, used only at position 0.
     */
    private static final int TYPE_COLUMN = 0;
    private static final int TYPE_LIST = 1;

    private View columnView;

    public RoadshowTopicListAdapter(BaseActivity activity) {
        super(activity);
    }

    public interface SubjectSelectListener {
        void onSubjectSelected(String subjectId);
    }

    /**
     * Told the subject id on each label click. It may be null, which the click handler checks.
     */
    private SubjectSelectListener subjectSelectListener;
    private List<RoadshowTopicListInitBean.DataBean.SubjectDicBean.ListBean> subjects;
    /**
     * Id of the chosen subject, as text. setData sets it, each label click replaces it, and it is
     * matched against subject ids when a label row is first bound.
     */
    private String subjectId;
    /**
     * Set to 1 after the current column holder's first bind. Later binds of that holder leave the
     * labels, the click handler and the selection untouched.
     */
    private int columnBound = 0;
    /**
     * Index of the label shown as selected. It is 0 when subjectId is empty or null, and it keeps
     * its previous value when no subject id matches.
     */
    private int selectedIndex = 0;

    /**
     * Only stores the values and triggers no refresh, so it must be called before the rows are
     * laid out, since getItemViewType and bindViewHolder read subjects.
     */
    public void setData(List<RoadshowTopicListInitBean.DataBean.SubjectDicBean.ListBean> dic, SubjectSelectListener subjectSelectListener, String subjectId) {
        this.subjects = dic;
        this.subjectId = subjectId;
        this.subjectSelectListener = subjectSelectListener;
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case TYPE_COLUMN:
                // Each new subject column holder gets its labels at its first bind
                columnView = LayoutInflater.from(activity).inflate(R.layout.item_roadhow_column, parent, false);
                holder = new ColumnViewHolder(columnView);
                // Resetting the flag lets the new label row get its labels, click handler and
                // selection in bindViewHolder.
                columnBound = 0;
                break;

            default:
                // Any view type other than TYPE_COLUMN gets a big-image row.
                holder = new ListViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_roadhow_home_big_img, parent, false));
                break;
        }
        return holder;
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int position) {
        // With no subjects, position 0 skips this block and is bound as a roadshow row below.
        if (position == 0) {
            if (subjects != null && subjects.size() > 0) {
                if (columnBound == 0) {
                    final ColumnViewHolder columnViewHolder = (ColumnViewHolder) holder;
                    columnViewHolder.labsView.setLabels(subjects, new LabelsView.LabelTextProvider<RoadshowTopicListInitBean.DataBean.SubjectDicBean.ListBean>() {
                        @Override
                        public CharSequence getLabelText(TextView label, int position, RoadshowTopicListInitBean.DataBean.SubjectDicBean.ListBean data) {
                            // Each label shows its subject's title.
                            return data.getSubject_title();
                        }
                    });
                    columnViewHolder.labsView.setOnLabelClickListener((label, data, position1) -> {
                        // The label is marked selected first. subjectId then takes the clicked id,
                        // so a later first bind of a new label row reselects the same subject.
                        columnViewHolder.labsView.setSelects(position1);
                        RoadshowTopicListInitBean.DataBean.SubjectDicBean.ListBean item = (RoadshowTopicListInitBean.DataBean.SubjectDicBean.ListBean) data;
                        subjectId = String.valueOf(item.getSubject_id());
                        if (subjectSelectListener != null) {
                            subjectSelectListener.onSubjectSelected(String.valueOf(item.getSubject_id()));
                        }
                    });
                    // Finds the first subject whose id, as text, equals subjectId. For example,
                    // subjectId "7" selects the first subject whose getSubject_id() gives 7.
                    if (!TextUtil.isEmptyOrNull(subjectId)) {
                        for (int i = 0; i < subjects.size(); i++) {
                            RoadshowTopicListInitBean.DataBean.SubjectDicBean.ListBean item = subjects.get(i);
                            if (item != null && subjectId.equals(String.valueOf(item.getSubject_id()))) {
                                selectedIndex = i;
                                break;
                            }
                        }
                    } else {
                        selectedIndex = 0;
                    }
                    columnViewHolder.labsView.setSelects(selectedIndex);
                    columnBound = 1;
                }
                // Returning here stops position 0 from being bound as a roadshow row while
                // subjects exist, even on the rebinds that skip the setup.
                return;
            }
        }
        // Reads the backing list by adapter position, so positions and item indexes match one to
        // one.
        RoadShowInfoBean bean = items.get(position);

        ListViewHolder listViewHolder = (ListViewHolder) holder;
        if (bean != null) {
            listViewHolder.tvTopDesc.setText(bean.getRoom_title());
            listViewHolder.tvManagerCompany.setText(bean.getRoom_host_title());
            // The bare count is set first. Statuses 2 to 5 replace it with formatted text, and any
            // other status keeps the bare number.
            listViewHolder.tvViewNum.setText(String.valueOf(bean.getViews_number()));

            // Loaded without a placeholder image.
            ImageLoader2.load(bean.getRoom_image(), listViewHolder.ivRoadshow);
            String viewsNum = String.valueOf(bean.getViews_number());
            switch (bean.getRoom_status()) {
                case 5:
                    listViewHolder.tvViewNum.setText(TextUtil.formatResString(R.string.roadshow_state_number_see, viewsNum));
                    break;
                case 4:
                    listViewHolder.tvViewNum.setText(TextUtil.formatResString(R.string.roadshow_state_number_end, viewsNum));
                    break;
                case 3:
                    listViewHolder.tvViewNum.setText(TextUtil.formatResString(R.string.roadshow_state_number_ing, viewsNum));
                    break;
                case 2:
                    listViewHolder.tvViewNum.setText(TextUtil.formatResString(R.string.roadshow_state_number_will, viewsNum));
                    break;
            }

        }
    }

    @Override
    protected void onItemClick(View v, int position) {
        RoadShowInfoBean bean = items.get(position);
        if (bean != null) {
            // With subjects present, position 0 is the label row and a tap there does not route.
            // Otherwise every non-null item routes by its route port and key.
            if (subjects != null && subjects.size() != 0) {
                if (position != 0) {
                    RouteUtil.route(activity, bean.getRoute_port(), bean.getRoute_key());
                }
            } else {
                RouteUtil.route(activity, bean.getRoute_port(), bean.getRoute_key());
            }
        }
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the check in bindViewHolder, because the casts there to ColumnViewHolder
        // or ListViewHolder depend on the type returned here.
        return position == 0 && subjects != null && subjects.size() > 0 ? TYPE_COLUMN : TYPE_LIST;
    }


    static class ColumnViewHolder extends BaseViewHolder {
        @BindView(R.id.labs_view)
        LabelsView labsView;

        ColumnViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
        }
    }

    static class ListViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_roadshow)
        ImageView ivRoadshow;
        @BindView(R.id.tv_top_desc)
        TextView tvTopDesc;
        @BindView(R.id.tv_manager_company)
        TextView tvManagerCompany;
        @BindView(R.id.tv_view_num)
        TextView tvViewNum;

        ListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(itemView);
        }
    }
}

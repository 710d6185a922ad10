/*
 * Groups direct notices into dated sections for an expandable list and binds each notice to one of
 * two row layouts. setNotices and appendNotices both feed updateNotices, which files each notice
 * under a date label computed from its last timestamp. modelsByDate finds an existing bucket,
 * while groups keeps the buckets in first-seen order, so the two must stay in step. The list then
 * reads groups through the count and item methods, and getChildType decides for each child whether
 * getChildView fills the complaint layout or the recommend layout. Complaint rows end in a
 * clickable range that opens the service call dialog on the hosting activity.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.DirectNoticeListBean;
import com.cyralor.ppw.bean.local.DirectNoticeListModel;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewCache;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectNoticeListAdapter extends BaseExpandableListAdapter {

    /**
     * View type codes returned by getChildType. They must stay within 0 to getChildTypeCount() -
     * 1, which is why the two values are 0 and 1.
     */
    private final int complaintType = 0;
    private final int recommendType = 1;
    /**
     * Maps a date label to its group. It is used only to find an existing bucket during updates
     * and holds the same objects as groups.
     */
    private Map<String,DirectNoticeListModel> modelsByDate;
    private List<DirectNoticeListModel> groups;
    /**
     * Kept so that the clickable span can open its dialog on this activity.
     */
    private Activity activity;

    public DirectNoticeListAdapter(Activity activity) {
        modelsByDate = new HashMap<>();
        groups = new ArrayList<>();
        this.activity = activity;
    }

    public void setNotices(List<DirectNoticeListBean.DataBean.ListBean> models) {
        updateNotices(models, false);
    }

    public void appendNotices(List<DirectNoticeListBean.DataBean.ListBean> models) {
        updateNotices(models, true);
    }

    /**
     * Replaces or extends the grouped data. In replace mode both collections are cleared first, so
     * a null or empty list still notifies and leaves the list empty. In append mode an empty or
     * null list returns without notifying. An appended notice whose date label already exists
     * joins that earlier group instead of starting a new one, so group order stays the order in
     * which each label first appeared.
     */
    private void updateNotices(List<DirectNoticeListBean.DataBean.ListBean> models, boolean append) {
        if (!append) {
            groups.clear();
            modelsByDate.clear();
        }

        if (models != null && models.size() > 0) {
            for (DirectNoticeListBean.DataBean.ListBean model : models) {
                // The label is both the map key and the header text, so notices that format to the
                // same string share one group.
                String data = DateUtils.formatRecentYears(model.getBase_dic().getLast_timestamp());

                DirectNoticeListModel outModel = modelsByDate.get(data);

                if (outModel == null) {
                    outModel = new DirectNoticeListModel(data);
                    outModel.addInGroupModel(model);

                    modelsByDate.put(data, outModel);
                    // The group goes into both collections together, so map lookups and list
                    // positions refer to the same object.
                    groups.add(outModel);
                } else {
                    outModel.addInGroupModel(model);
                }
            }
        } else {
            if (append) {
                return;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // An out-of-range position reports no children instead of throwing.
        if (groupPosition < 0 || groupPosition >= groups.size()) {
            return 0;
        }
        List<DirectNoticeListBean.DataBean.ListBean> list = groups.get(groupPosition).getList();
        return list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupItem(groupPosition);
    }

    /**
     * Typed accessor behind getGroup. It returns null for a position outside groups.
     */
    public DirectNoticeListModel getGroupItem(int groupPosition) {
        DirectNoticeListModel model = null;
        if (groupPosition >= 0 && groupPosition < groups.size()) {
            model = groups.get(groupPosition);
        }
        return model;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildItem(groupPosition, childPosition);
    }

    /**
     * Returns null unless both positions are in range. The child bound is checked through
     * getChildrenCount.
     */
    public DirectNoticeListBean.DataBean.ListBean getChildItem(int groupPosition, int childPosition) {
        DirectNoticeListBean.DataBean.ListBean model = null;
        if (groupPosition >= 0 && groupPosition < groups.size()
                && childPosition >= 0 && childPosition < getChildrenCount(groupPosition)) {

            model = groups.get(groupPosition).getList().get(childPosition);
        }
        return model;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids equal positions, so they change whenever a replacing update reorders or clears
        // groups.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_direct_group_date_layout, parent, false);
        }
        TextView group = (TextView) ViewCache.findCachedView(convertView, R.id.tv_group_name);
        TextView childSize = (TextView) ViewCache.findCachedView(convertView, R.id.tv_children_size);

        DirectNoticeListModel model = getGroupItem(groupPosition);
        group.setText(model.getDate());
        // The header shows how many notices share this date label.
        childSize.setText(String.valueOf(model.getList().size()));

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        DirectNoticeListBean.DataBean.ListBean model = getChildItem(groupPosition, childPosition);

        // The type is decided before any inflation, so each branch inflates only its own layout
        // when convertView is null.
        int viewType = getChildType(groupPosition, childPosition);

        if (viewType == complaintType) {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_direct_notice_complaint_layout, parent, false);
            }
            TextView title = (TextView) ViewCache.findCachedView(convertView, R.id.tv_notice_title);
            TextView content = (TextView) ViewCache.findCachedView(convertView, R.id.tv_notice_content);
            TextView time = (TextView) ViewCache.findCachedView(convertView, R.id.tv_notice_time);

            title.setText(model.getBase_dic().getTitle());

            // 禁止类型：1警告，2停用，其他封号
            int type = model.getBase_dic().getNotice_type();
            // Types 1 and 2 pick their own labels. Every other type keeps this default.
            String noticeType = "封号";
            if (type == 1) {
                noticeType = "警告";
            } else if (type == 2) {
                noticeType = "停用";
            }

            String contentStr = TextUtil.formatString(UiUtil.getString(R.string.notice_complain_content), noticeType);
            DirectNoticeSpan directNoticeSpan = new DirectNoticeSpan();
            // The clickable span covers the last four characters of the formatted text. For a
            // 30-character string it spans 26 to 30, so the link lines up only if the formatted
            // resource text ends with those four characters.
            directNoticeSpan.applySpan(content, contentStr, contentStr.length() - 4, contentStr.length());

            // Only hour and minute are shown here, because the group header already carries the
            // date label.
            time.setText(DateUtils.formatWithPattern(model.getBase_dic().getLast_timestamp(), "HH:mm"));
        } else {
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_direct_notice_recommend_layout, parent, false);
            }

            TextView title = (TextView) ViewCache.findCachedView(convertView, R.id.tv_notice_title);
            TextView content = (TextView) ViewCache.findCachedView(convertView, R.id.tv_notice_content);
            TextView time = (TextView) ViewCache.findCachedView(convertView, R.id.tv_notice_time);


            title.setText(model.getBase_dic().getTitle());

            // Builds "name  grade  R:range  term". For example, "A  G  R:5%  T". When the range is
            // empty or null, "--" stands in for it, giving "A  G  R:--  T".
            StringBuffer buffer = new StringBuffer();
            buffer.append(model.getBase_dic().getUser_name() + "  ")
                    .append(UserUtils.getProductGradeName(model.getBase_dic().getRisk_status()) + "  R:")
                    .append(((TextUtil.isEmptyOrNull(model.getBase_dic().getIncome_range())) ? "--" : model.getBase_dic().getIncome_range()) + "  ")
                    .append(model.getBase_dic().getInvestment_term());
            content.setText(buffer.toString());
            time.setText(DateUtils.formatWithPattern(model.getBase_dic().getLast_timestamp(), "HH:mm"));
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // 通知类型 10 使用推荐布局，其他使用投诉布局
        return (getChildItem(groupPosition, childPosition).getBase_dic().getNotice_type() == 10) ? recommendType : complaintType;
    }

    @Override
    public int getChildTypeCount() {
        // Must equal the number of distinct values getChildType can return, which here are
        // complaintType and recommendType.
        return 2;
    }

    /**
     * Styles a text range as a link and opens the service call dialog when that range is tapped. A
     * new instance is created each time a complaint row is bound.
     */
    private class DirectNoticeSpan extends ClickableSpan {

        public void applySpan(TextView textView, CharSequence text, int start, int end) {
            SpannableString spannableString = new SpannableString(text);
            spannableString.setSpan(this, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            // LinkMovementMethod routes taps on the TextView to the span's onClick. Without it the
            // span is only drawn and never clicked.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // The transparent highlight stops the tapped range from flashing the default selection
            // color.
            textView.setHighlightColor(Color.TRANSPARENT);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // The superclass applies the default link styling first, and the color and underline
            // settings below then override it.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#3272F5"));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            DialogHelper.showServiceCallDialog(activity);
        }
    }
}

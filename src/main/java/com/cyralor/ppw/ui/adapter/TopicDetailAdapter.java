/*
 * Shows a topic detail list in which every row, whatever its view type, is inflated from one
 * layout into a TopicDetailHolder. Binding goes through the protected bindTopicHolder hook, which
 * does nothing here, and clicks and long clicks are ignored.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;

/**
 * Description: topic detail list adapter
 */
public class TopicDetailAdapter extends BaseRecyclerViewAdapter {

    public TopicDetailAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int type) {
        return createTopicHolder(parent, type);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        // The cast holds because inflateViewHolder only returns what createTopicHolder builds.
        bindTopicHolder(((TopicDetailHolder) holder), position);
    }

    @Override
    protected void onItemClick(View view, int position) {

    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }

    protected TopicDetailHolder createTopicHolder(ViewGroup parent, int type) {
        // Passing the parent with attachToRoot set to false gives the row its layout params
        // without adding it to the parent.
        return new TopicDetailHolder(LayoutInflater.from(activity).inflate(R.layout.item_roadshow_topic_detail_list, parent, false));
    }

    protected void bindTopicHolder(TopicDetailHolder holder, int position) {

    }

    static class TopicDetailHolder extends BaseViewHolder {

        public TopicDetailHolder(View itemView) {
            super(itemView);
        }
    }
}

/*
 * Shows hot search keywords as tags and acts on tag clicks. setDataList collapses the beans into a
 * title-keyed, insertion-ordered map, hands the titles to TagGroup and highlights those that carry
 * a route key. onTagClick looks the clicked title up in the same map. It either posts a keyword
 * event or opens the route hint dialog. setDataList must run first, since it also registers this
 * view as its own click listener.
 */
package com.cyralor.ppw.view.tagview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.SearchHotAllBean;
import com.cyralor.ppw.event.MessageEvents;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SearchAllHotKeyTagList extends TagGroup implements TagGroup.OnTagClickListener {
    /**
     * Keyed by title, so a repeated title keeps the position of its first bean but the data of its
     * last; insertion order keeps tag positions equal to iteration order here.
     */
    private Map<String, SearchHotAllBean.DataBean.HotKeyListBean> hotKeyMap = new LinkedHashMap<>();


    public SearchAllHotKeyTagList(Context context) {
        this(context, null);
    }

    public SearchAllHotKeyTagList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchAllHotKeyTagList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDataList(List<SearchHotAllBean.DataBean.HotKeyListBean> dataList) {
        // Cleared before the empty check, so a null or empty list leaves no beans that a click
        // could resolve.
        hotKeyMap.clear();
        if (dataList == null || dataList.size() == 0) {
            return;
        }
        // indexes of tags that carry a route and are drawn in the accent color
        List<Integer> routeIndexes = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            SearchHotAllBean.DataBean.HotKeyListBean bean = dataList.get(i);
            if (bean != null) {
                hotKeyMap.put(bean.getTitle(), bean);
            }
        }
        int tagIndex = 0;
        // Indexes are counted over the deduplicated map, not dataList, so they match the tags
        // actually set: titles A, B, A with a route on the last A give tags A, B and index 0
        // highlighted.
        for (SearchHotAllBean.DataBean.HotKeyListBean bean : hotKeyMap.values()) {
            if (!TextUtils.isEmpty(bean.getRoute_key())) {
                routeIndexes.add(tagIndex);
            }
            tagIndex++;
        }
        setTags(hotKeyMap.keySet());
        highlightTags(routeIndexes, UiUtil.getColor(R.color.accent));
        setOnTagClickListener(this);
    }

    @Override
    public void onTagClick(String tag) {
        // Clicks on text that is not a current title are ignored.
        if (hotKeyMap.containsKey(tag)) {
            SearchHotAllBean.DataBean.HotKeyListBean bean = hotKeyMap.get(tag);
            // A negative port or an empty route key means the tag is a plain keyword, which is
            // sent out as a search event; otherwise the port and key go to the hint dialog.
            if (bean.getRoute_port() < 0 || TextUtils.isEmpty(bean.getRoute_key())) {
                EventManager.post(new MessageEvents.KeywordEvent(bean.getTitle()));
            } else {
                AuthDialogHelper.showHintMessage(bean.getRoute_port(), bean.getRoute_key());
            }
        }
    }
}

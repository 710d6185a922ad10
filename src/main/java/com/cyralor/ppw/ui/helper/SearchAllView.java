package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.SearchAllHotBean;
import com.cyralor.ppw.bean.SearchGroupBean;

import java.util.List;

/**
 * Results of SearchAllHelper: the hot list, the quick matches while typing, and the grouped search
 * result (null when the search failed or found nothing).
 */
public interface SearchAllView {

    void showHotList(List<SearchAllHotBean.ListEntity> hots);

    void showSearchMatches(List<SearchGroupBean.MatchesEntity> matches);

    void showSearchGroups(List<SearchGroupBean> groups);
}

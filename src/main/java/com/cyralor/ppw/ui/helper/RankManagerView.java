/*
 * Callbacks RankManagerHelper uses to replace, extend or position a ranking list, or to report an
 * error.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RankManagerBean;

public interface RankManagerView {
    void showRankings(RankManagerBean rankings);

    void showRankingsError(boolean isSwitch, String errMsg);

    void appendRankings(RankManagerBean rankings);

    void showLoadError(boolean isFirst, String errMsg);

    void showPosition(RankManagerBean rankings);

    void appendPreviousRankings(RankManagerBean data);

    void appendLaterRankings(RankManagerBean data);

    void showLoading();
}

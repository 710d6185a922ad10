package com.cyralor.ppw.ui.helper;

/**
 * Pages through the questions and answers of an equity product (the requests of
 * QuestionListPresenter) and tells which kind of load a result belongs to.
 */
public class EquityInvestmentProductFQAHelper extends QuestionListPresenter {

    /** The first page (a load or a pull-to-refresh). */
    private static final int LOAD_TYPE_FIRST = 1;
    /** A later page (load more). */
    private static final int LOAD_TYPE_MORE = 2;

    public EquityInvestmentProductFQAHelper(EquityInvestmentProductFQACallback callback) {
        super(callback);
    }

    public void loadMoreQuestions() {
        loadNextPage();
    }

    /**
     * Kind of the latest load: {@link #LOAD_TYPE_FIRST} or {@link #LOAD_TYPE_MORE}.
     */
    public int getLoadType() {
        return getPage() <= 1 ? LOAD_TYPE_FIRST : LOAD_TYPE_MORE;
    }
}

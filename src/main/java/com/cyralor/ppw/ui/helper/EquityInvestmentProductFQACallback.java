package com.cyralor.ppw.ui.helper;

/**
 * Receives the question pages of an equity product from EquityInvestmentProductFQAHelper.
 */
public interface EquityInvestmentProductFQACallback extends QuestionListView {
}

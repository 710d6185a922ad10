package com.cyralor.ppw.bean;

/**
 * Rules part of a currency fund reply, posted as an event once loaded: the same rules as a fund's,
 * so the rules list subscribing to those receives it.
 */
public class QuizDicBean extends FundDetailBean.DataBean.QuizDicBean {
}

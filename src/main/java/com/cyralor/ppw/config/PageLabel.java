/*
 * Holds eleven fixed statistics labels for home-page modules; each value is Chinese display text
 * beginning with 首页——.
 */
package com.cyralor.ppw.config;

/**
 * 首页各模块的统计标签
 */
public final class PageLabel {

    /**
     * PageLabel1 and PageLabel11 both label the customer-service phone, marked top and bottom in
     * parentheses.
     */
    public static final String PageLabel1 = "首页——客服电话（顶部）";
    public static final String PageLabel2 = "首页——搜索栏";
    public static final String PageLabel3 = "首页——轮播图";
    public static final String PageLabel4 = "首页——头条";
    public static final String PageLabel5 = "首页——占位广告";
    public static final String PageLabel6 = "首页——热点关注";
    public static final String PageLabel7 = "首页——阳光私募";
    public static final String PageLabel8 = "首页——私募股权";
    public static final String PageLabel9 = "首页——大咖路演";
    public static final String PageLabel10 = "首页——投研资讯";
    public static final String PageLabel11 = "首页——客服电话（底部）";

}

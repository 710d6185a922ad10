package com.cyralor.ppw.base;

/**
 * Base fragment for pages shown in a pager.
 */
public abstract class BasePagerFragment extends BaseFragment {

    /**
     * Each pager page must accept a title; how it is used is up to the subclass.
     */
    public abstract void setPageTitle(String title);

}

/*
 * Receives a first page via showList, later pages via showMore, and failure messages.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.AllCollectionAttionBean;

public interface AllCollectionAttentionListView {

	void showList(AllCollectionAttionBean bean);

	void showMore(AllCollectionAttionBean bean);

	void showError(String errorMsg);
}

/*
 * Loads a paged list over NetManager and routes each response to an
 * AllCollectionAttentionListView. loadPage fetches a given page and shows it as a fresh list, and
 * loadNextPage asks for the page after the stored counter and appends it. Responses arriving after
 * detachView are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.AllCollectionAttionBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class AllCollectionAttentionListHelper extends BaseHelper {
	/**
	 * Last page number requested by loadPage or confirmed by a successful loadNextPage.
	 */
	private int page;
	private AllCollectionAttentionListView view;

	public AllCollectionAttentionListHelper(AllCollectionAttentionListView view) {
		this.view = view;
	}

	public void loadPage(int page) {
		// Stored before the view check, so loadNextPage follows on from this number even when the
		// load fails or is skipped.
		this.page = page;
		// No request is sent once detachView has cleared the view.
		if (view != null) {
			Map<String, String> params = new HashMap<>();
			params.put("page", String.valueOf(page));
			NetManager.request(URLConstant.ALL_COLLECTION_ATTENTION_LIST, params, new IRequestCallback<AllCollectionAttionBean>() {

				@Override
				public void onFailure(Exception e) {
					if (view != null) {
						view.showError(e == null ? null : e.getMessage());
					}
				}

				@Override
				public void onSuccess(AllCollectionAttionBean bean) {
					if (view != null) {
						view.showList(bean);
					}
				}
			});
		}
	}

	public void loadNextPage() {
		if (view != null) {
			Map<String, String> params = new HashMap<>();
			// The counter advances only once the page has loaded, so after a failed request the
			// next call asks for the same page again.
			final int nextPage = page + 1;
			params.put("page", String.valueOf(nextPage));
			NetManager.request(URLConstant.ALL_COLLECTION_ATTENTION_LIST, params, new IRequestCallback<AllCollectionAttionBean>() {

				@Override
				public void onFailure(Exception e) {
					if (view != null) {
						view.showError(e == null ? null : e.getMessage());
					}
				}

				@Override
				public void onSuccess(AllCollectionAttionBean bean) {
					// Example: after loadPage(1), a successful next load sets page to 2, so the
					// following call asks for 3.
					page = nextPage;
					if (view != null) {
						view.showMore(bean);
					}
				}
			});
		}
	}

	@Override
	public void detachView() {
		view = null;
	}
}

/*
 * Fetches a paged list for one fund id through NetManager and hands results to a BabyFundListView.
 * loadPage requests a chosen page with the fund id and a token value, and loadNextPage requests
 * the following page. Callbacks check the view, so nothing reaches it after detachView.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.BabyFundListBean;
import com.cyralor.ppw.common.Configs;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class BabyFundListHelper extends BaseHelper {
	private int page;
	private BabyFundListView view;

	public BabyFundListHelper(BabyFundListView view) {
		this.view = view;
	}

	public void loadPage(int page, String fundId) {
		// Stored before the view check, so the next-page counter starts from here either way.
		this.page = page;
		// No request is sent once detachView has cleared the view.
		if (view != null) {
			Map<String, String> params = new HashMap<>();
			params.put("fund_id", fundId);
			params.put("page", String.valueOf(page));
			params.put("token", Configs.sdCardPath);
			NetManager.request(URLConstant.BABY_FUND_LIST, params, new IRequestCallback<BabyFundListBean>() {

				@Override
				public void onFailure(Exception e) {
					if (view != null) {
						view.showError(e == null ? null : e.getMessage());
					}
				}

				@Override
				public void onSuccess(BabyFundListBean bean) {
					if (view != null) {
						view.showFirstPage(bean);
					}
				}
			});
		}
	}

	public void loadNextPage(String fundId) {
		if (view != null) {
			Map<String, String> params = new HashMap<>();
			// The counter is bumped before sending and never rolled back; e.g. after loadPage(1)
			// this sends 2, and a failure still leaves page at 2, so the next call sends 3.
			params.put("page", String.valueOf(++page));
			params.put("fund_id", fundId);
			NetManager.request(URLConstant.BABY_FUND_LIST, params, new IRequestCallback<BabyFundListBean>() {

				@Override
				public void onFailure(Exception e) {
					if (view != null) {
						view.showError(e == null ? null : e.getMessage());
					}
				}

				@Override
				public void onSuccess(BabyFundListBean bean) {
					if (view != null) {
						view.showNextPage(bean);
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

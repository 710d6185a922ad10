/*
 * Sends the device id to GET_CHECK_CODE_INIT_URL and hands the GetCheckCodeInitBean, or the error
 * message, to the attached view. detachView clears the view so that late replies go nowhere.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.GetCheckCodeInitBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class GetCheckCodeInitHelper extends BaseHelper {

	public GetCheckCodeInitHelper(GetCheckCodeInitView view) {
		this.view = view;
	}

	/**
	 * Declared after the constructor but set by it. Once detachView clears it, the callbacks skip
	 * the view.
	 */
	private GetCheckCodeInitView view;

	public void loadCheckCodeInit(String deviceId) {
		String url = URLConstant.GET_CHECK_CODE_INIT_URL;

		// Sent whether or not a view is attached. The callbacks drop the reply after detachView.
		Map<String, String> map = new HashMap<String, String>();
		map.put("device_uuid", deviceId);

		NetManager.request(url, map, new IRequestCallback<GetCheckCodeInitBean>() {

					@Override
					public void onSuccess() {
						if (view != null) {
						}

					}

					@Override
					public void onFailure(Exception e) {
						if (view != null) {
							// The message passed on is null when e is null or carries no message.
							view.showError(e == null ? null : e.getMessage());
						}

					}

					@Override
					public void onSuccess(GetCheckCodeInitBean bean) {
						if (view != null) {
							view.showInit(bean);
						}

					}
				});
	}

	@Override
	public void detachView() {
		view = null;

	}
}

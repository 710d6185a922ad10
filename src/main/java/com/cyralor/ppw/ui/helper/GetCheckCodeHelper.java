/*
 * Requests a check code from GET_CHECK_CODE_URL with a device id, phone number, send type and a
 * value passed through SignUtil.encrypt. It parses the JSON reply itself and gives the view either
 * the bean or error text. The request is sent even with no view attached. Replies after detachView
 * are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.GetCheckCodeBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.util.SignUtil;
import com.cyralor.ppw.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class GetCheckCodeHelper extends BaseHelper {

 private GetCheckCodeView view;
	public GetCheckCodeHelper(GetCheckCodeView view) {
		this.view = view;
	}

	public void requestCheckCode(String deviceId, String phoneNum,
			String user_new_pw, String serviceType) {

		Map<String, String> map = new HashMap<String, String>();
		map.put("device_uuid", deviceId);
		map.put("phone", phoneNum);
		map.put("send_type", serviceType);
		// user_new_pw goes through SignUtil.encrypt and is sent under the key "code".
		map.put("code", SignUtil.encrypt(user_new_pw));

		NetManager.request(URLConstant.GET_CHECK_CODE_URL, map,
				new IRequestCallback<String>() {

					@Override
					public void onSuccess() {
						if (view != null) {
						}

					}

					@Override
					public void onFailure(Exception e) {
						if (view != null) {
							view.showCheckCodeError(e == null ? null : e.getMessage());
						}

					}

					@Override
					public void onSuccess(String json) {
						if (view != null) {

							// An empty reply is not parsed. It is reported through
							// showCheckCodeError with a fixed text.
							if (StringUtil.isEmpty(json)) {
								view.showCheckCodeError("请求失败!");
							} else {
								GetCheckCodeBean bean = JsonManager.parseObject(
										json, GetCheckCodeBean.class);
								// Status 4000 sends the server msg to showCheckCodeError. Every
								// other status value goes to showResult.
								if (bean.getStatus() == 4000) {
									view.showCheckCodeError(bean.getMsg());
								} else {
									view.showResult(bean);
								}
							}
						}

					}
				});
	}

	@Override
	public void detachView() {
		view = null;
	}
}

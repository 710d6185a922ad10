/*
 * Builds a feedback request from a type code and text, sends it through NetManager, and passes the
 * outcome to an AdviceView once the asynchronous callback fires.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseBean;
import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends user feedback and reports the result to the view; detachView drops the view so later
 * responses are ignored.
 */
public class AdviceHelper extends BaseHelper {
	private AdviceView view;

	public AdviceHelper(AdviceView view) {
		this.view = view;
	}

	/**
	 * The type code is sent as its decimal string under comment_type; the text is passed unchanged
	 * as comment_text, even when null.
	 */
	public void submitAdvice(int commentType, String commentContent) {
		Map<String, String> params = new HashMap<>();
		params.put("comment_type", String.valueOf(commentType));
		params.put("comment_text", commentContent);
		NetManager.request(URLConstant.ADVICE_SUBMIT, params, new IRequestCallback<BaseBean>() {

			@Override
			public void onFailure(Exception e) {
				if (view != null) {
					// A null exception yields a null message for the view.
					view.showAdviceError(e == null ? null : e.getMessage());
				}
			}

			@Override
			public void onSuccess(BaseBean bean) {
				if (view != null) {
					view.showAdviceSuccess(bean);
				}
			}
		});
	}

	@Override
	public void detachView() {
		view = null;
	}
}

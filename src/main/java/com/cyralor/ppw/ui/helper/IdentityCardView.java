/*
 * Callbacks for IdentityCardPresenter: loaded card data, a commit response, and separate load and
 * commit errors whose message may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.DualIDCardInfoBean;

public interface IdentityCardView {
    void onIdentityLoaded(DualIDCardInfoBean idCardInfo);
    void onCommitSuccess(BaseResponse response);

    void onLoadError(String errMsg);
    void onCommitError(String errMsg);
}

/*
 * Display callbacks for a product carousel or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.ProductBannerBean;

public interface BannerView {
    void showBanner(ProductBannerBean bean);
    void showError(boolean showToast, String err);
}

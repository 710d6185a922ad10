/*
 * Reads and submits identity card details for a product. loadIdentityData asks the dual identity
 * endpoint for the stored data and passes it to onIdentityLoaded. commitIdentityData copies each
 * field of a DualIDCardInfoModel into a request to the dual info endpoint and reports through
 * onCommitSuccess or onCommitError. The two calls are independent and share only the view, which
 * onDestroy clears so late responses are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.DualIDCardInfoBean;
import com.cyralor.ppw.bean.local.DualIDCardInfoModel;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class IdentityCardPresenter extends TaggedDestroyable {
    private IdentityCardView view;

    public IdentityCardPresenter(IdentityCardView view) {
        this.view = view;
    }

    public void loadIdentityData(String productId) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("interface_type", "get_identity_data");
        // The product id travels under interface_id, not fund_id as on the product endpoints.
        params.put("interface_id", productId);

        HttpManager.request(ApiUrls.DUAL_IDENTITY, params, new ResponseCallback<DualIDCardInfoBean>() {

            @Override
            public void onSuccess(DualIDCardInfoBean data) {
                if (view != null) {
                    view.onIdentityLoaded(data);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onLoadError(e == null ? null : e.getMessage());
                }
            }
        });
    }

    /**
     * idCardInfo must not be null. Its productId becomes interface_id, and each remaining getter
     * fills the info_ field of the same name.
     */
    public void commitIdentityData(DualIDCardInfoModel idCardInfo) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("interface_type", "commit_identity_data");
        // Values are copied exactly as the model returns them; HashMap keeps nulls, so empty
        // fields are not filtered out here.
        params.put("info_card_type", idCardInfo.getInfo_card_type());
        params.put("interface_id", idCardInfo.getProductId());
        params.put("info_name", idCardInfo.getInfo_name());
        params.put("info_identity_code", idCardInfo.getInfo_identity_code());
        params.put("info_sex", idCardInfo.getInfo_sex());
        params.put("info_birthday", idCardInfo.getInfo_birthday());
        params.put("info_occupation", idCardInfo.getInfo_occupation());
        params.put("info_address", idCardInfo.getInfo_address());

        HttpManager.request(ApiUrls.DUAL_INFO, params, new ResponseCallback<DualIDCardInfoBean>() {

            @Override
            public void onSuccess(DualIDCardInfoBean data) {
                if (view != null) {
                    view.onCommitSuccess(data);
                }
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.onCommitError(e == null ? null : e.getMessage());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}

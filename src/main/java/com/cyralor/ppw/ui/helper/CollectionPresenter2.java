/*
 * Loads a paged collection list from the server and hands each page to a CollectionView.
 * loadFirstPage sets the page counter and loadNextPage advances it. Both go through one request
 * method, whose callback either replaces the shown list or appends to it, depending on the more
 * flag. Once onDestroy clears the view, late responses are dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BasePresenter;
import com.cyralor.ppw.bean.FundCollectionAttionBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.RequestCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;

public class CollectionPresenter2 extends BasePresenter {

    private CollectionView view;
    /**
     * Last page number requested. loadFirstPage sets it, and each loadNextPage raises it by one
     * before sending.
     */
    private int page;

    public CollectionPresenter2(CollectionView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {
        view = null;
    }


    // more 为 true 时结果作为下一页追加
    private void loadCollectionData(int page, final boolean more) {
        if (view != null) {

            HashMap<String, String> querys = new HashMap<>();
            querys.put("page", String.valueOf(page));


            HttpManager.instance.request(ApiUrls.COLLECTION_LIST, querys, new RequestCallback() {

                @Override
                public void onSuccess(Object result) {
                    handleSuccess((FundCollectionAttionBean) result);
                }

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                public void handleSuccess(FundCollectionAttionBean bean) {
                    if (view != null) {
                        if (more) {
                            view.showMoreCollections(bean);
                        } else {
                            view.showCollections(bean);
                        }
                    }
                }
            });
        }
    }

    public void loadFirstPage(int page) {
        this.page = page;
        loadCollectionData(this.page, false);

    }

    public void loadNextPage() {
        if (view != null) {
            // The counter rises before the request goes out. After loadFirstPage(1) the next call
            // asks for page 2, and the one after for page 3, even if the earlier request failed.
            loadCollectionData(this.page += 1, true);
        }

    }
}

/*
 * Pages through entries from the collection endpoint for a CollectionCallback. loadPage sets the
 * page counter and requests that page, reporting through onCollectionLoaded. loadNextPage
 * increments the same counter before requesting and reports through onCollectionChanged. Both skip
 * the request entirely once onDestroy has cleared the view, and both report failures through
 * onCollectionError.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.AllCollectionAttionBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class CollectionPresenter extends TaggedDestroyable {
    private CollectionCallback view;
    private int page;

    public CollectionPresenter(CollectionCallback view) {
        this.view = view;
    }

    /**
     * The page is recorded before the view check, so it changes even when the request is skipped.
     */
    public void loadPage(int page) {
        this.page = page;
        if (view != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("page", String.valueOf(page));
            HttpManager.request(ApiUrls.COLLECTION, params, new ResponseCallback<AllCollectionAttionBean>() {
                @Override
                public void onSuccess(AllCollectionAttionBean data) {
                    if (view != null) {
                        view.onCollectionLoaded(data);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.onCollectionError(e == null ? null : e.getMessage());
                    }
                }
            });
        }
    }

    public void loadNextPage() {
        if (view != null) {
            Map<String, String> params = new HashMap<String, String>();
            // The pre-increment sends the new value: after loadPage(2) this asks for page 3. The
            // page stays at 3 whether the request succeeds or fails, because neither callback
            // restores it.
            params.put("page", String.valueOf(++page));
            HttpManager.request(ApiUrls.COLLECTION, params, new ResponseCallback<AllCollectionAttionBean>() {
                @Override
                public void onSuccess(AllCollectionAttionBean data) {
                    if (view != null) {
                        view.onCollectionChanged(data);
                    }
                }

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.onCollectionError(e == null ? null : e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        view = null;

    }
}

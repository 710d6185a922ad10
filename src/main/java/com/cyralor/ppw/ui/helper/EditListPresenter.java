/*
 * Fetches the option edit list for one collect type and passes it to an EditListView, or reports
 * an error. onDestroy clears the view so a late response is dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.OptionEditListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.LinkedHashMap;
import java.util.Map;

public class EditListPresenter extends TaggedDestroyable {

    private EditListView view;
    private int collectType;

    public EditListPresenter(EditListView view,int collectType) {
        this.view = view;
        this.collectType = collectType;
    }

    /**
     * There is no check for a destroyed view here; the callbacks skip a null view instead.
     */
    public void loadList() {

        Map<String, String> map = new LinkedHashMap<>();
        // The collect type given to the constructor is the only request parameter.
        map.put("collect_type", String.valueOf(collectType));
        HttpManager.request(ApiUrls.OPTION_EDIT_LIST_URL, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleList((OptionEditListBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if (view == null) {
                    return;
                }
                view.showError(e == null ? null : e.getMessage());
            }

            public void handleList(OptionEditListBean bean) {
                if (view == null) {
                    return;
                }
                // An empty body or missing data is reported directly as an error with a null
                // message, the same result as calling onFailure(null).
                if (bean == null || bean.getData() == null) {
                    view.showError(null);
                } else {
                    view.showList(bean);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}

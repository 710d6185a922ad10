/*
 * Loads combinations page by page and shows them through a MyCombinationListView, replacing the
 * list for page 1 and appending for later ones. refresh and loadNextPage set the shared page
 * counter and call requestPage. Its callback records the total count from page 1 and moves the
 * counter back when a later page fails. getPage and getTotalCount expose that state.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.OptionAnalysisListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

public class MyCombinationListPresenter extends TaggedDestroyable {

    private int page = 1;

    private MyCombinationListView view;

    /**
     * Only page-1 responses set it; it stays 0 until the first successful refresh.
     */
    private int totalCount;

    final String requestUrl = String.format(ApiUrls.OPTION_ANALYSIS_URL,"myCombinationListRequest");

    public MyCombinationListPresenter(MyCombinationListView view){
        this.view = view;
    }

    public void refresh() {
        // After onDestroy, neither the page nor the request changes.
        if(view!=null){
            page = 1;
            requestPage();
        }
    }

    public void loadNextPage() {
        if(view!=null){
            // The page number advances before the request and moves back if the request fails.
            page ++ ;
            requestPage();
        }
    }

    private void requestPage() {

        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        final int requestedPage = page;
        HttpManager.request(requestUrl, map, new ResponseCallback() {
            @Override
            public void onSuccess(Object response) {
                handleList((OptionAnalysisListBean) response);
            }

            @Override
            public void onFailure(Exception e) {
                if(view!=null)
                    view.showError(e==null?null:e.getMessage());
                // A failed later page returns the counter only if nothing changed it since. Page 2
                // failing while page is still 2 goes back to 1; a failed page 1 never moves it.
                if(requestedPage>1&&page==requestedPage)
                    page--;
            }

            public void handleList(OptionAnalysisListBean bean){
                if (view!=null){
                    if(bean==null||bean.getData()==null){
                        onFailure(null);
                    }else{
                        // The page this request was sent for decides between replace and append.
                        if(requestedPage==1){
                            totalCount = bean.getData().getFund_count();
                            view.showList(bean.getData().getList());
                        }else{
                            view.appendList(bean.getData().getList());
                        }
                    }
                }
            }
        });
    }

    public int getPage() {
        return page;
    }

    public int getTotalCount(){
        return totalCount;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}

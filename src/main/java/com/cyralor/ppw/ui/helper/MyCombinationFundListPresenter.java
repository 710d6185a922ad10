/*
 * Requests the combination fund list and gives the view only the inner list, or an error. Nothing
 * is sent once onDestroy has cleared the view, and any response that arrives after that is
 * dropped.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.OptionAnalysisCreateFundListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;

public class MyCombinationFundListPresenter extends TaggedDestroyable{

    private MyCombinationFundListView view;

    public MyCombinationFundListPresenter(MyCombinationFundListView view){
        this.view = view;
    }

    public void loadFundList() {
        if(view!=null){

            // The endpoint name fills the option analysis URL format, and the request carries no
            // parameters.
            HttpManager.request(String.format(ApiUrls.OPTION_ANALYSIS_URL,"myCombinationFundListRequest"),new HashMap<>(), new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleFundList((OptionAnalysisCreateFundListBean) response);
                }

                @Override
                public void onFailure(Exception e) {
                    if(view!=null)
                        view.showError(e==null?null:e.getMessage());
                }

                public void handleFundList(OptionAnalysisCreateFundListBean bean){
                    if (view!=null){
                        // A missing body or missing data becomes an error with a null message
                        // through onFailure.
                        if(bean==null||bean.getData()==null){
                            onFailure(null);
                        }else {
                            // Only the list inside the data is passed on; other fields of the
                            // response are dropped.
                            view.showFundList(bean.getData().getList());
                        }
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

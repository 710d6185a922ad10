/*
 * Requests a fund combination's details and its chart from the option analysis service and passes
 * them to a CombinationAnalysisView. loadInfo picks the endpoint and parameter key from isAnalysis
 * and stores both inputs, and loadChart reuses them, so loadInfo must run first. Each response
 * with data goes to the view. A missing body or missing data is routed to the matching error
 * callback with a null message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.OptionAnalysisResultBean;
import com.cyralor.ppw.bean.OptionAnalysisResultChartBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;

public class CombinationAnalysisPresenter extends TaggedDestroyable {

    private CombinationAnalysisView view;

    /**
     * Set by loadInfo and read by loadChart; before any loadInfo call it is false and
     * combinationId is null.
     */
    private boolean isAnalysis;

    private String combinationId;

    public CombinationAnalysisPresenter(CombinationAnalysisView view) {
        this.view = view;
    }

    public void loadInfo(boolean isAnalysis, String combinationId) {
        if (view!=null){

            // These are stored only while a view is attached, so a call after onDestroy leaves the
            // earlier values in place for loadChart.
            this.isAnalysis = isAnalysis;
            this.combinationId = combinationId;

            // The endpoint name is put into the URL format; true selects the analysis request,
            // false the detail request.
            final String requestUrl = String.format(ApiUrls.OPTION_ANALYSIS_URL,isAnalysis?"analysisCombinationRequest":"combinationInfomationDetailRequest");

            HashMap<String,String> map = new HashMap<>();
            // In analysis mode the same string is sent as fund_list, otherwise as combination_id.
            map.put(isAnalysis?"fund_list":"combination_id",combinationId);
            map.put("interface_type","information");
            HttpManager.request(requestUrl, map, new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleInfo((OptionAnalysisResultBean) response);
                }

                @Override
                public void onFailure(Exception e) {
                    if(view!=null)
                        view.showError(e==null?null:e.getMessage());
                }

                public void handleInfo(OptionAnalysisResultBean bean){
                    if(view!=null){
                        if(bean==null||bean.getData()==null){
                            onFailure(null);
                        }else {
                            view.showInfo(bean.getData());
                        }
                    }
                }
            });
        }
    }

    public void loadChart(){
        if (view!=null){

            final String requestUrl = String.format(ApiUrls.OPTION_ANALYSIS_URL,isAnalysis?"analysisCombinationRequest":"combinationInfomationDetailRequest");

            HashMap<String,String> map = new HashMap<>();
            map.put(isAnalysis?"fund_list":"combination_id",combinationId);
            // Same endpoint and key as loadInfo; only interface_type differs, asking for chart
            // data instead of information.
            map.put("interface_type","chart");
            HttpManager.request(requestUrl, map, new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleChart((OptionAnalysisResultChartBean) response);
                }

                @Override
                public void onFailure(Exception e) {
                    if(view!=null)
                        view.showChartError(e==null?null:e.getMessage());
                }

                public void handleChart(OptionAnalysisResultChartBean bean){
                    if(view!=null){
                        if(bean==null||bean.getData()==null){
                            onFailure(null);
                        }else {
                            view.showChart(bean);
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

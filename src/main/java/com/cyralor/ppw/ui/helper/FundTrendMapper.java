/*
 * Converts the two chart sections of a money fund's profit response into FundDtailNavTrendModel
 * objects for a trend chart. One section is the seven-day rate list and the other is the
 * per-ten-thousand income list. Both methods wrap the title in a one-item list, parse the y-axis
 * maximum and minimum, then copy each point's date into the x list and its parsed value into a
 * single y series. The data status tells the caller what happened: 1 when the section is missing,
 * 0 when the model was built, and -1 when parsing threw. A section with fewer than two points
 * yields null instead of a model.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.CurrencyFundProfitChartBean;
import com.cyralor.ppw.bean.local.FundDtailNavTrendModel;
import com.cyralor.ppw.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class FundTrendMapper {


    /**
     * 七日收益率走势图配置
     */
    public FundDtailNavTrendModel toSevenDaysModel(CurrencyFundProfitChartBean.DataBean.SevenDaysListBean sevenDaysListModel, String modelTitle) {
        // Returns one of four results. A null section gives a model with status 1. A rate list
        // that is null or holds one point or none gives null. A filled model has status 0. A model
        // with status -1 means something in the conversion threw. Callers have to test for the
        // null return separately from the status codes.
        FundDtailNavTrendModel source = new FundDtailNavTrendModel();
        try {
            if (sevenDaysListModel == null) {
                source.setDataStatus(1);
                return source;
            } else {

                /** ======================================基础配置===================================================**/
                // 标题
                List<String> model_title = new ArrayList<>();
                model_title.add(modelTitle);
                source.setModelTitle(model_title);
                /** ======================================y轴Max===================================================**/
                String max_rate = sevenDaysListModel.getMax_rate();
                // An empty or missing bound is treated as 0 instead of failing, while a
                // non-numeric one throws NumberFormatException and ends in status -1. For example,
                // "" gives 0.0 and "3.25" gives 3.25f.
                max_rate = TextUtil.isEmptyOrNull(max_rate) ? "0" : max_rate;
                source.setMaxValue(Float.parseFloat(max_rate));

                /** ======================================y轴Min===================================================**/
                String min_rate = sevenDaysListModel.getMin_rate();
                min_rate = TextUtil.isEmptyOrNull(min_rate) ? "0" : min_rate;
                source.setMinValue(Float.parseFloat(min_rate));

                /** ======================================x轴，ys===================================================**/
                List<CurrencyFundProfitChartBean.DataBean.SevenDaysListBean.RateListBean> rate_list_modelList = sevenDaysListModel.getRate_list();
                // 少于两个点时不生成图表
                if (rate_list_modelList == null || rate_list_modelList.size() <= 1) {
                    return null;
                }
                List<String> xDate_model = new ArrayList<>();
                List<Float> y_model = new ArrayList<>();
                List<List<Float>> yList = new ArrayList<>();
                // Dates and values stay index-aligned because both lists grow once per point, in
                // list order. A null or unparsable rate throws, and the whole model gets status -1
                // instead of the point being skipped.
                for (CurrencyFundProfitChartBean.DataBean.SevenDaysListBean.RateListBean RateListBean : rate_list_modelList) {
                    xDate_model.add(RateListBean.getPublish_date());
                    y_model.add(Float.parseFloat(RateListBean.getPublish_income_rate()));
                }
                // The model holds a list of series; this section supplies exactly one.
                yList.add(y_model);
                source.setxDates(xDate_model);
                source.setyDates(yList);
                /** ======================================数据类型 ===================================================**/
                source.setDataStatus(0);
                return source;
            }
        } catch (Exception e) {
            // The model may already hold the title and axis bounds set before the failure; only
            // the status of -1 tells it apart.
            source.setDataStatus(-1);
        }
        return source;
    }


    /**
     * Same contract as toSevenDaysModel, but it reads the income bounds and each point's
     * publish_income instead of rates.
     */
    public FundDtailNavTrendModel toTenThousandModel(CurrencyFundProfitChartBean.DataBean.TenThousandListBean tenThousandListModel, String modelTitle) {
        FundDtailNavTrendModel source = new FundDtailNavTrendModel();
        try {
            if (tenThousandListModel == null) {
                source.setDataStatus(1);
                return source;
            } else {

                /** ======================================基础配置===================================================**/
                // 标题
                List<String> model_title = new ArrayList<>();
                model_title.add(modelTitle);
                source.setModelTitle(model_title);

                /** ======================================y轴Max===================================================**/
                String max_income = tenThousandListModel.getMax_income();
                // Empty bounds default to 0 here too, so a section without bounds still builds if
                // its points parse.
                max_income = TextUtil.isEmptyOrNull(max_income) ? "0" : max_income;
                source.setMaxValue(Float.parseFloat(max_income));

                /** ======================================y轴Min===================================================**/
                String min_income = tenThousandListModel.getMin_income();
                min_income = TextUtil.isEmptyOrNull(min_income) ? "0" : min_income;
                source.setMinValue(Float.parseFloat(min_income));


                /** ======================================x轴，ys===================================================**/
                List<CurrencyFundProfitChartBean.DataBean.TenThousandListBean.IncomeListBean> income_list_modelList = tenThousandListModel.getIncome_list();
                // 少于两个点时不生成图表
                if (income_list_modelList == null || income_list_modelList.size() <= 1) {
                    return null;
                }
                List<String> xDate_model = new ArrayList<>();
                List<Float> y_model = new ArrayList<>();
                List<List<Float>> yList = new ArrayList<>();
                // A single null or unparsable income value turns the whole model into status -1.
                for (CurrencyFundProfitChartBean.DataBean.TenThousandListBean.IncomeListBean RateListBean : income_list_modelList) {
                    xDate_model.add(RateListBean.getPublish_date());
                    y_model.add(Float.parseFloat(RateListBean.getPublish_income()));
                }
                yList.add(y_model);
                source.setxDates(xDate_model);
                source.setyDates(yList);

                source.setDataStatus(0);
                return source;
            }
        } catch (Exception e) {
            source.setDataStatus(-1);
        }

        return source;
    }


}

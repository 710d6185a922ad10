/*
 * Fetches comparison data for a set of funds and turns it into row models and a chart model for a
 * side-by-side comparison. loadFundCompare sends the selected fund ids and hands the response to a
 * FundCompareView. The build methods then take parts of that response and pair each entry with a
 * fund id from the caller's ordered id-to-name map. Each one fills the given title view with
 * column headings and returns one CompareFundModel per compared attribute. buildProfitChartModel
 * works separately on a trend response and groups its points into per-fund x and y series. Each
 * row carries at most three value columns.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BasePresenter;
import com.cyralor.ppw.bean.FundCompareBean;
import com.cyralor.ppw.bean.FundCompareProfitChartBean;
import com.cyralor.ppw.bean.local.CompareFundModel;
import com.cyralor.ppw.bean.local.FundCompareChartModel;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.RequestCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.util.ResUtils;
import com.cyralor.ppw.view.FundCompareItemTitle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FundComparePresenter extends BasePresenter {

    /**
     * Cleared in onDestroy. Each callback checks it, so responses that arrive later are dropped.
     */
    private FundCompareView view;

    public FundComparePresenter(FundCompareView view) {
        this.view = view;
    }

    @Override
    public void onDestroy() {

        view = null;
    }

    /**
     * Only the keys of idNames are sent, serialized by JsonManager from the key array in the map's
     * insertion order. The request goes out whether or not a view is attached; only the callbacks
     * check for one.
     */
    public void loadFundCompare(LinkedHashMap<String, String> idNames) {
        Map<String, String> params = new HashMap<>();
        params.put("interface_type", "ex_nav_trend");
        final Set<String> ids = idNames.keySet();
        final String fundIds = JsonManager.toJson(ids.toArray());
        params.put("fund_list", fundIds);
        HttpManager.instance.request(ApiUrls.FUND_COMPARE, params, new RequestCallback() {

            @Override
            public void onSuccess(Object result) {
                // The cast relies on the FUND_COMPARE result being a FundCompareBean; any other
                // type throws ClassCastException here.
                handleSuccess((FundCompareBean) result);
            }

            @Override
            public void onFailure(Exception e) {
                if (view != null) {

                    view.showError(e == null ? null : e.getMessage());
                }
            }

            public void handleSuccess(FundCompareBean bean) {
                if (view != null) {
                    view.showFundCompare(bean);
                }
            }
        });
    }


    /**
     * Builds the chart model for the entry at position, or returns null. It collects fund ids and
     * names from fund_list in order, then groups trend points per fund into y values (nav_income
     * parsed as float) and x values (price_date). It gathers the distinct dates in first-seen
     * order and pads funds that have no points. Any exception inside gives null: a non-numeric
     * nav_income, a null list or an index past the end.
     */
    public FundCompareChartModel buildProfitChartModel(int position,
                                                        List<FundCompareProfitChartBean.ListBean> listBeen) {
        FundCompareChartModel profitChartModel = null;
        try {
            profitChartModel = new FundCompareChartModel();
            // A position greater than the size returns null here. A position equal to the size
            // passes this check, but get below throws, and the catch also turns that into null.
            if (listBeen.size() < position) {
                return null;
            }
            List<String> ids = new ArrayList<>();
            // Maps fund id to display name in fund_list order. A repeated id keeps its first
            // position but takes the last name.
            LinkedHashMap<String, String> names = new LinkedHashMap<>();
            FundCompareProfitChartBean.ListBean listBean = listBeen.get(position);
//            处理图表的标题
            List<FundCompareProfitChartBean.ListBean.FundListBean> fImes = listBean.getFund_list();
            for (FundCompareProfitChartBean.ListBean.FundListBean fund : fImes) {
                String id = fund.getFund_id();
                ids.add(id);
                String name = fund.getFund_name();
                names.put(id, name);
            }
            // Per-fund series keyed by fund id, in the order each id first appears in trend_list,
            // which may differ from fund_list order.
            LinkedHashMap<String, List<Float>> yDatas = new LinkedHashMap<>();
            LinkedHashMap<String, List<String>> xDatas = new LinkedHashMap<>();
//            x轴坐标取所有x值去重后得到
            List<String> txDatas = new ArrayList<>();
//            取传递过来的所有值的最大和最小值
            float max = 0;
            float min = 0;
            List<FundCompareProfitChartBean.ListBean.TrendListBean> trendBeen = listBean.getTrend_list();
            // Each point adds one x and one y entry to the same fund, so a fund's two lists stay
            // equal in length and aligned by index.
            for (FundCompareProfitChartBean.ListBean.TrendListBean trend : trendBeen) {
                String fundId = trend.getFund_id();
                String value = trend.getNav_income();

//                值处理
                float fy = Float.parseFloat(value);
                if (!yDatas.containsKey(fundId)) {
                    yDatas.put(fundId, new ArrayList<Float>());
                }
                yDatas.get(fundId).add(fy);
                max = max < fy ? fy : max;

                min = fy < min ? fy : min;
//          x值处理
                String time = trend.getPrice_date();
                if (!xDatas.containsKey(fundId)) {
                    xDatas.put(fundId, new ArrayList<String>());
                }
                xDatas.get(fundId).add(time);
                // The shared axis keeps dates in first-seen order. With fund A at d1, d2 and fund
                // B at d2, d3, the axis is d1, d2, d3.
                if (!txDatas.contains(time)) {
                    txDatas.add(time);
                }
            }
            // These aliases are what gets returned when cNum is not positive, and they then keep
            // trend_list order.
            LinkedHashMap<String, List<String>> xxDatas = xDatas;
            LinkedHashMap<String, List<Float>> yyDatas = yDatas;
            //          以基金id为依据补上缺失的数据
            int cNum = ids.size() - xDatas.keySet().size();
            if (cNum > 0) {
                for (String id : ids) {
                    if (!xDatas.containsKey(id)) {
                        xDatas.put(id, new ArrayList<String>());
                        // A padded fund gets a single point at the first axis date with value 0.
                        // If no fund had any point, txDatas is empty, get(0) throws, and the
                        // method returns null.
                        xDatas.get(id).add(txDatas.get(0));
                    }
                    if (!yDatas.containsKey(id)) {
                        yDatas.put(id, new ArrayList<Float>());
                        yDatas.get(id).add(0f);
                    }
                }
                // Rebuilding in ids order puts the series in fund_list order, matching the title
                // map. Any id that appears only in trend_list is left out of the rebuilt maps.
                xxDatas = new LinkedHashMap<>();
                yyDatas = new LinkedHashMap<>();
                for (String id : ids) {
                    List<String> xValue = xDatas.get(id);
                    xxDatas.put(id, xValue);

                    List<Float> yValues = yDatas.get(id);
                    yyDatas.put(id, yValues);
                }
            }
//            设置图列
            profitChartModel.setModelTitle(names);
            profitChartModel.setLineXdates(xxDatas);
            profitChartModel.setLineYdates(yyDatas);
            profitChartModel.setTotalXdates(txDatas);
            // max and min span all funds' values together, not each fund separately.
            profitChartModel.setMaxValue(max);
            profitChartModel.setMinValue(min);


        } catch (Exception e) {
            profitChartModel = null;

        }
        return profitChartModel;

    }

    /**
     * Fills comparePadingTitle with a heading followed by one name per fund. Returns three rows
     * labelled from R.array.fun_compare_manager: manager name, working life and career background,
     * so that array needs at least three entries. Columns follow the key order of ids. A fund
     * missing from managerListBean shows its name from ids and R.string.temp in each row.
     */
    public List<CompareFundModel> buildManagerModels(
            FundCompareItemTitle comparePadingTitle,
            LinkedHashMap<String, String> ids,
            List<FundCompareBean.DataBean.ManagerListBean> managerListBean) {
        List<CompareFundModel> managerDatas;
//        移除所有的title的view
       comparePadingTitle.removeAllViews();
//        初始化变量
        LinkedHashMap<String, FundCompareBean.DataBean.ManagerListBean> idMapBean = new
                LinkedHashMap<>();
        List<String> fundNames = new ArrayList<>();
//        基金经理背景
        List<String> managerNames = new ArrayList<>();
        List<String> managerLives = new ArrayList<>();
        List<String> managerDrops = new ArrayList<>();
//        基金经理展示模型数据
        String[] texts = ResUtils.getStringArray(R.array.fun_compare_manager);
        idMapBean.clear();
        // Indexing by fund id lets the rows follow the caller's order whatever order the server
        // used. A repeated id keeps the last bean.
        for (FundCompareBean.DataBean.ManagerListBean bean : managerListBean) {
            String fundId = bean.getFund_id();
            idMapBean.put(fundId, bean);
        }
        // Each field list gets exactly one entry per id, so index i of every list refers to the
        // same fund.
        for (String id : ids.keySet()) {
            if (!idMapBean.containsKey(id)) {
                // The fallback name comes from the caller's map, while a found fund uses the
                // server's fund_name.
                fundNames.add(ids.get(id));
                managerNames.add(ResUtils.getString(R.string.temp));
                managerLives.add(ResUtils.getString(R.string.temp));
                managerDrops.add(ResUtils.getString(R.string.temp));
            } else {
                FundCompareBean.DataBean.ManagerListBean bean = idMapBean.get(id);
                fundNames.add(bean.getFund_name());
                managerNames.add(bean.getManager_name());
                managerLives.add(bean.getWorking_life());
                managerDrops.add(bean.getCareer_background());
            }

        }
//        取标题
        fundNames.add(0, ResUtils.getString(R.string.fund_compare_element));
        comparePadingTitle.setTitles(fundNames);
//        取经理信息
        managerDatas = new ArrayList<>();
        // buildCompareModel uses at most the first three values of a list, so a fourth fund
        // appears in no row.
        managerDatas.add(buildCompareModel(managerNames, texts[0]));
        managerDatas.add(buildCompareModel(managerLives, texts[1]));
        managerDatas.add(buildCompareModel(managerDrops, texts[2]));


        return managerDatas;

    }

    /**
     * Same layout as buildManagerModels, with five rows: company name, creation date, asset size,
     * fund count and city. They are labelled from R.array.fun_compare_company, which needs at
     * least five entries.
     */
    public List<CompareFundModel> buildCompanyModels(
            FundCompareItemTitle comparePadingTitle,
            LinkedHashMap<String, String> ids,
            List<FundCompareBean.DataBean.CompanyListBean> companyListBeen) {
        comparePadingTitle.removeAllViews();
        List<CompareFundModel> companyModelDatas;
        List<String> fundNames = new ArrayList<>();
        LinkedHashMap<String, FundCompareBean.DataBean.CompanyListBean> idMapBean = new
                LinkedHashMap<>();
//        公司背景
        List<String> companyNames = new ArrayList<>();
        List<String> companyBirths = new ArrayList<>();
        List<String> companyMoneys = new ArrayList<>();
        List<String> companyFunds = new ArrayList<>();
        List<String> companyAdds = new ArrayList<>();
        String[] companyTexts = ResUtils.getStringArray(R.array.fun_compare_company);
//        处理公司相关数据
        idMapBean.clear();
        for (FundCompareBean.DataBean.CompanyListBean bean : companyListBeen) {
            String fundId = bean.getFund_id();
            idMapBean.put(fundId, bean);
        }
        for (String id : ids.keySet()) {

            if (!idMapBean.containsKey(id)) {
                fundNames.add(ids.get(id));
                companyNames.add(ResUtils.getString(R.string.temp));
                companyBirths.add(ResUtils.getString(R.string.temp));
                companyMoneys.add(ResUtils.getString(R.string.temp));
                companyFunds.add(ResUtils.getString(R.string.temp));
                companyAdds.add(ResUtils.getString(R.string.temp));

            } else {

                FundCompareBean.DataBean.CompanyListBean bean =
                        idMapBean.get(id);
                fundNames.add(bean.getFund_name());
                companyNames.add(bean.getCompany_name());
                companyBirths.add(bean.getCreate_date());
                companyMoneys.add(bean.getAsset_size());
                companyFunds.add(bean.getFund_count());
                companyAdds.add(bean.getLocation_city());
            }

        }

//      建立模型
        companyModelDatas = new ArrayList<>();
        companyModelDatas.add(buildCompareModel(companyNames, companyTexts[0]));
        companyModelDatas.add(buildCompareModel(companyBirths, companyTexts[1]));
        companyModelDatas.add(buildCompareModel(companyMoneys, companyTexts[2]));
        companyModelDatas.add(buildCompareModel(companyFunds, companyTexts[3]));
        companyModelDatas.add(buildCompareModel(companyAdds, companyTexts[4]));
//取标题
        fundNames.add(0, ResUtils.getString(R.string.fund_compare_element));
        comparePadingTitle.setTitles(fundNames);
        return companyModelDatas;
    }

    /**
     * Same layout, with eleven rows from the element beans, labelled in order from
     * R.array.fun_compare_element, which needs at least eleven entries. The rows are strategy,
     * type, buy and ransom fee rates, management fee, performance reward, warn, cut, buy and add
     * points, and open date.
     */
    public List<CompareFundModel> buildElementModels(
            FundCompareItemTitle comparePadingTitle,
            LinkedHashMap<String, String> ids,
            List<FundCompareBean.DataBean.ElementListBean> elementListBeen) {
        comparePadingTitle.removeAllViews();
        List<CompareFundModel> elemnetModelDatas;
        LinkedHashMap<String, FundCompareBean.DataBean.ElementListBean> idMapBean = new
                LinkedHashMap<>();
        List<String> fundNames = new ArrayList<>();
//        属性
        List<String> elementTrags = new ArrayList<>();
        List<String> elementTypes = new ArrayList<>();
        List<String> elementGorms = new ArrayList<>();
        List<String> elementFlows = new ArrayList<>();
        List<String> elementBuys = new ArrayList<>();
        List<String> elementBonus = new ArrayList<>();
        List<String> elementScals = new ArrayList<>();
        List<String> elementSells = new ArrayList<>();
        List<String> elementStops = new ArrayList<>();
        List<String> elementMores = new ArrayList<>();
        List<String> elementLive = new ArrayList<>();
        String[] elementTexts = ResUtils.getStringArray(R.array.fun_compare_element);
//        处理属性数据
        idMapBean.clear();
        for (FundCompareBean.DataBean.ElementListBean bean : elementListBeen) {
            String fundId = bean.getFund_id();

            idMapBean.put(fundId, bean);
        }

        for (String id : ids.keySet()) {

            if (!idMapBean.containsKey(id)) {
                fundNames.add(ids.get(id));
                elementTrags.add(ResUtils.getString(R.string.temp));
                elementTypes.add(ResUtils.getString(R.string.temp));
                elementGorms.add(ResUtils.getString(R.string.temp));
                elementFlows.add(ResUtils.getString(R.string.temp));
                elementBuys.add(ResUtils.getString(R.string.temp));
                elementBonus.add(ResUtils.getString(R.string.temp));
                elementScals.add(ResUtils.getString(R.string.temp));
                elementSells.add(ResUtils.getString(R.string.temp));

                elementStops.add(ResUtils.getString(R.string.temp));
                elementMores.add(ResUtils.getString(R.string.temp));
                elementLive.add(ResUtils.getString(R.string.temp));

            } else {
                FundCompareBean.DataBean.ElementListBean bean =
                        idMapBean.get(id);
                fundNames.add(bean.getFund_name());
                elementTrags.add(bean.getInvestment_strategy());
                elementTypes.add(bean.getFund_type());
                elementGorms.add(bean.getBuy_fee_rate());
                elementFlows.add(bean.getRansom_fee_rate());
                // Row labels are matched by position only. The list filled here with the
                // management fee becomes the fifth row and takes elementTexts[4], whatever the
                // local list is called.
                elementBuys.add(bean.getManagementfee_consult());
                elementBonus.add(bean.getPerformance_reward());
                elementScals.add(bean.getWarn_point());
                elementSells.add(bean.getCut_point());

                elementStops.add(bean.getBuy_point());
                elementMores.add(bean.getAdd_point());
                elementLive.add(bean.getOpen_date());
            }
        }

//        建立模型
        elemnetModelDatas = new ArrayList<>();
        elemnetModelDatas.add(buildCompareModel(elementTrags, elementTexts[0]));
        elemnetModelDatas.add(buildCompareModel(elementTypes, elementTexts[1]));
        elemnetModelDatas.add(buildCompareModel(elementGorms, elementTexts[2]));
        elemnetModelDatas.add(buildCompareModel(elementFlows, elementTexts[3]));
        elemnetModelDatas.add(buildCompareModel(elementBuys, elementTexts[4]));
        elemnetModelDatas.add(buildCompareModel(elementBonus, elementTexts[5]));
        elemnetModelDatas.add(buildCompareModel(elementScals, elementTexts[6]));
        elemnetModelDatas.add(buildCompareModel(elementSells, elementTexts[7]));
        elemnetModelDatas.add(buildCompareModel(elementStops, elementTexts[8]));
        elemnetModelDatas.add(buildCompareModel(elementMores, elementTexts[9]));
        elemnetModelDatas.add(buildCompareModel(elementLive, elementTexts[10]));
        fundNames.add(0, ResUtils.getString(R.string.fund_compare_element));
//        取标题
        comparePadingTitle.setTitles(fundNames);
        return elemnetModelDatas;
    }

    /**
     * Fills the title view with "时间" followed by each fund name in income_list order; unlike the
     * other build methods, the column order comes from the server. Returns one row per cycle_list
     * entry, holding each fund's income for that cycle. Only one, two or three funds fill columns;
     * with any other count, rows carry just the cycle name. Each fund's cycle_income_list needs at
     * least as many entries as cycle_list, or get throws.
     */
    public List<CompareFundModel> buildIncomeModels(FundCompareItemTitle mFundCompareIncomeTimeTitle,
                                                     FundCompareBean.DataBean.IncomeDicBean
                                                             incomeDataBean) {
        mFundCompareIncomeTimeTitle.removeAllViews();
        List<String> comparePandingTitles = new ArrayList<>();
        List<CompareFundModel> modelList = new ArrayList<>();
        List<String> timeCycles = incomeDataBean.getCycle_list();
        List<FundCompareBean.DataBean.IncomeDicBean.IncomeListBean> incomeListBeen = incomeDataBean
                .getIncome_list();
        comparePandingTitles.add(0, "时间");
        for (FundCompareBean.DataBean.IncomeDicBean.IncomeListBean income : incomeListBeen) {
            String name = income.getFund_name();
            comparePandingTitles.add(name);
        }
//          加载头标题
        mFundCompareIncomeTimeTitle.setTitles(comparePandingTitles);
//        处理标题

        for (int index = 0; index < timeCycles.size(); index++) {
            // With cycle_list [c1, c2] and two funds with incomes [a1, a2] and [b1, b2], the rows
            // are (c1, a1, b1) and (c2, a2, b2).
            CompareFundModel model = new CompareFundModel();
            model.setCompareName(timeCycles.get(index));

            if (incomeListBeen.size() == 1) {
                model.setCompareValue1(incomeListBeen.get(0).getCycle_income_list().get(index));
            }
            if (incomeListBeen.size() == 2) {
                model.setCompareValue1(incomeListBeen.get(0).getCycle_income_list().get(index));
                model.setCompareValue2(incomeListBeen.get(1).getCycle_income_list().get(index));
            }
            if (incomeListBeen.size() == 3) {
                model.setCompareValue1(incomeListBeen.get(0).getCycle_income_list().get(index));
                model.setCompareValue2(incomeListBeen.get(1).getCycle_income_list().get(index));
                model.setCompareValue3(incomeListBeen.get(2).getCycle_income_list().get(index));
            }

            modelList.add(model);
        }

        return modelList;

    }

    /**
     * Copies up to three values into the row's value columns and ignores any after the third.
     * Three values end as v1=r0, v2=r1, v3=r2. Two values end as v1=r0, v2=r1, v3=r1. One value
     * puts r0 in all three columns. An empty list leaves only the name set.
     */
    private CompareFundModel buildCompareModel(List<String> compareResults, String compareName) {
        CompareFundModel model = new CompareFundModel();
        model.setCompareName(compareName);
        for (int max = 0; max < compareResults.size(); max++) {
            // case 之间没有 break，前面的值会先填入后面的列
            switch (max) {
                case 0:
                    model.setCompareValue1(compareResults.get(max));
                case 1:
                    model.setCompareValue2(compareResults.get(max));
                case 2:
                    model.setCompareValue3(compareResults.get(max));
            }
        }
        return model;
    }

}

package com.cyralor.ppw.config;

import com.cyralor.ppw.R;
import com.cyralor.ppw.common.Const;
import com.cyralor.ppw.util.UiUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Constants of the newer screens: markers in web addresses, and the rank and product filters
 * (labels shown, values sent). The filter lists are those of {@link Const} under the names the
 * newer screens use; value lists line up with their label lists by index.
 */
public class AppConstants {

    private AppConstants() {
    }

    /**
     * A web address containing this marker needs a signed-in user (the token is added to it).
     */
    public static final String LOGIN_SOURCE_NAME = "need_login";

    /**
     * The same marker, as the news list checks it.
     */
    public static final String LOGIN_URL_MARK = LOGIN_SOURCE_NAME;

    /**
     * App key sent to the live-video service's API.
     */
    public static final String PELVADOR_APP_ID = "ppw_live_app";

    /**
     * Time-interval codes of the four profit-chart tabs (months).
     */
    public static final String[] DEFAULT_CODE_ARRAY = {"1", "3", "6", "12"};

    // ---------------------------------------------------------------- sorting

    public static final List<String> SORT_TYPES = Arrays.asList("desc", "asc");
    public static final List<String> RANK_SORT_TYPE_LIST = SORT_TYPES;

    /**
     * Fund rank columns, in the order of the list header.
     */
    public static final List<String> FUND_SORT_KEYS = Arrays.asList("income", "nav", "cumulative_income",
            "sharp", "download_rate", "stddev", "grade");
    public static final List<String> MANAGER_SORT_KEYS = Arrays.asList("income", "fund_cumulative_income",
            "fund_nav", "fund_count", "working_life");
    public static final List<String> RANK_MANAGER_SORT_KEYS = MANAGER_SORT_KEYS;
    public static final List<String> COMPANY_SORT_KEYS = Arrays.asList("income", "fund_cumulative_income",
            "fund_nav", "fund_count", "create_year");

    // ---------------------------------------------------------------- fund rank filters

    public static final List<String> RANK_FUND_POLICY_LIST = Const.FUND_FILTER_POLICY_OPTIONS;
    public static final List<String> RANK_FUND_PERIOD_LIST = Const.FUND_FILTER_PERIOD_OPTIONS;
    public static final List<String> RANK_FUND_TYPE_LIST = Const.FUND_FILTER_TYPE_OPTIONS;
    public static final List<String> RANK_FUND_CITY_LIST = Const.FUND_FILTER_CITY_OPTIONS;
    public static final List<String> RANK_FUND_RATING_LIST = Const.FUND_FILTER_LEVEL_OPTIONS;
    public static final List<String> RANK_FUND_COMPANY_LIST = Const.FUND_FILTER_COMPANY_OPTIONS;

    /**
     * Values in the order of the fund filter rows: policy, period, type, city, rating, company.
     */
    public static final List<Integer> TYPE_LIST_ALL = Const.FUND_POLICY_VALUES;
    public static final List<Integer> MONTH_PERIOD_LIST = Const.FUND_PERIOD_VALUES;
    public static final List<Integer> SCORE_LIST_A = Const.FUND_TYPE_VALUES;
    public static final List<Integer> SCORE_LIST_B = Const.FUND_CITY_VALUES;
    public static final List<Integer> SCORE_LIST_C = Const.FUND_LEVEL_VALUES;
    public static final List<Integer> SCORE_LIST_D = Const.FUND_COMPANY_VALUES;

    /**
     * The same values under the names the fund rank presenter starts from.
     */
    public static final List<Integer> FUND_COMBINATION_CONDITIONS = Const.FUND_POLICY_VALUES;
    public static final List<Integer> FUND_RANK_CYCLES = Const.FUND_PERIOD_VALUES;
    public static final List<Integer> FUND_TYPES = Const.FUND_TYPE_VALUES;
    public static final List<Integer> FUND_CITY_INDEXES = Const.FUND_CITY_VALUES;
    public static final List<Integer> FUND_GRADES = Const.FUND_LEVEL_VALUES;
    public static final List<Integer> FUND_COMPANY_TYPES = Const.FUND_COMPANY_VALUES;

    /**
     * City names sent with a rank request, by city index.
     */
    public static final List<String> FUND_CITIES = Const.FUND_CITIES;
    public static final List<String> COMPANY_CITIES = Const.COMPANY_CITIES;

    // ---------------------------------------------------------------- manager rank filters

    public static final List<String> RANK_MANAGER_BG_LIST = Const.MANAGER_FILTER_BG_OPTIONS;
    public static final List<String> RANK_MANAGER_WORKLIFE_LIST = Const.MANAGER_FILTER_WORKLIFE_OPTIONS;
    /**
     * Background values (first manager filter row).
     */
    public static final List<Integer> CATEGORY_LIST = Const.MANAGER_FILTER_BG_VALUES;
    /**
     * Work-life values (second manager filter row).
     */
    public static final List<Integer> WEEKDAY_LIST = Const.MANAGER_FILTER_WORKLIFE_VALUES;

    // ---------------------------------------------------------------- company rank filters

    public static final List<String> FOUNDED_YEAR_LIST = Const.COMPANY_FILTER_FOUNDED_YEAR_OPTIONS;
    public static final List<String> RANK_COMPANY_CITY_LIST = Const.COMPANY_FILTER_CITY_OPTIONS;
    /**
     * Founded-year values (first company filter row).
     */
    public static final List<Integer> YEAR_OFFSET_LIST = Const.COMPANY_FILTER_FOUNDED_YEAR_VALUES;
    /**
     * City values (second company filter row).
     */
    public static final List<Integer> LEVEL_LIST = Const.COMPANY_FILTER_CITY_VALUES;
    public static final List<Integer> COMPANY_INCEPTION_YEARS = Const.COMPANY_FILTER_FOUNDED_YEAR_VALUES;
    public static final List<Integer> COMPANY_CITY_INDEXES = Const.COMPANY_FILTER_CITY_VALUES;

    // ---------------------------------------------------------------- product and preference tags

    /**
     * Strategy tags of the float-income products; a product's strategy_tag indexes it (0: none).
     */
    public static final List<String> PRODUCT_PREFERRED_FILTERS = Arrays.asList(UiUtil.getStringArray(R.array.product_preferred_filters));
    /**
     * Tags of the second product filter row.
     */
    public static final List<String> PRODUCT_EQUITY_FILTERS = Arrays.asList(UiUtil.getStringArray(R.array.product_equity_filters));

    /**
     * Investment preferences of a user; codes are 1-based positions.
     */
    public static final List<String> PREFER_STRATEGY_LIST = Arrays.asList(UiUtil.getStringArray(R.array.prefer_strategy_array));
    public static final List<String> PREFER_TYPE_LIST = Arrays.asList(UiUtil.getStringArray(R.array.prefer_type_array));
}

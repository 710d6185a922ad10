/*
 * Gathers constants shared across the app: link prefixes and type names for the smpp scheme;
 * numeric jump, route, sort, page, status and request codes; key strings; and option lists for the
 * fund, manager and company rank filters. Most filter label lists are read from string-array
 * resources through UiUtil while the class initializes, and three lists also get entries computed
 * from the current year returned by DateTimeUtil. Each label list has a value list in the same
 * order, so one index selects both a label and its value.
 */
package com.cyralor.ppw.common;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.DateTimeUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every member is static; the class holds no instance state.
 */
public final class Const {

    public static final String APP_INFO_TAG = "AppInfo";

    public static final String KEY_OPTION_FUND_LIST_NUMBER = "key_option_fund_list_number";

    /************************** ppw.smpp 相关开始 *******************************/

    /** 新闻跳转 smpp 链接前缀 */
    public static final String NEWS_DETAIL_LINK_PREFIX = "smpp://newsDetail?id=";
    /** 路演跳转 smpp 链接前缀 */
    public static final String ROAD_SHOW_DETAIL_LINK_PREFIX = "smpp://roadShowDetail?id=";
    /** 公司跳转 smpp 链接前缀 */
    public static final String COMPANY_DETAIL_LINK_PREFIX = "smpp://companyDetail?id=";
    /** 投顾跳转 smpp 链接前缀 */
    public static final String MANAGER_DETAIL_LINK_PREFIX = "smpp://managerDetail?id=";
    /** 专题跳转 smpp 链接前缀 */
    public static final String TOPIC_ORDER_LINK_PREFIX = "smpp://topicOrder?id=";
    /** smpp 路由链接 */
    public static final String ROUTER_LINK = "smpp://router";
    public static final String LNEBI_TOKEN = "lnebi1";
    /** 跳转类型-平台运营 */
    public static final String OPERATION_TYPE = "operation";
    /** 跳转类型-预约 */
    public static final String PREORDER_TYPE = "preorder";
    /** 跳转类型-准入 */
    public static final String ACCESS_TYPE = "access";
    /** 跳转类型-关闭 */
    public static final String CLOSE_TYPE = "close";
    /** 跳转类型-搜索 */
    public static final String SEARCH_TYPE = "search";

    /**
     * Compile-time constants like these are inlined into the classes that read them, so reading
     * one does not initialize Const or run the resource and year lookups further down.
     */
    public static final int JUMP_CODE_NONE = 0;
    public static final int JUMP_CODE_101 = 101;
    public static final int JUMP_CODE_201 = 201;
    public static final int JUMP_CODE_202 = 202;
    public static final int JUMP_CODE_301 = 301;
    public static final int JUMP_CODE_401 = 401;
    public static final int JUMP_CODE_501 = 501;
    public static final int JUMP_CODE_601 = 601;
    public static final int JUMP_CODE_602 = 602;
    public static final int JUMP_CODE_603 = 603;
    public static final int JUMP_CODE_701 = 701;
    public static final int JUMP_CODE_801 = 801;
    public static final int JUMP_CODE_802 = 802;
    public static final int JUMP_CODE_901 = 901;

    /**
     * ROUTE_TYPE_11 also appears among the jump codes in JUMP_CODE_LIST, right after
     * JUMP_CODE_101.
     */
    public static final int ROUTE_TYPE_1 = 1;
    public static final int ROUTE_TYPE_2 = 2;
    public static final int ROUTE_TYPE_3 = 3;
    public static final int ROUTE_TYPE_4 = 4;
    public static final int ROUTE_TYPE_5 = 5;
    public static final int ROUTE_TYPE_6 = 6;
    public static final int ROUTE_TYPE_7 = 7;
    public static final int ROUTE_TYPE_11 = 11;

    /**
     * Each code is wrapped in asterisks and followed by a comma, which gives text such as
     * "*0*,*101*,*11*,"; a substring search for "*1*" therefore cannot match inside "*101*" or
     * "*11*". Because it is built only from constants, the whole string is itself a compile-time
     * constant.
     */
    public static final String JUMP_CODE_LIST = "*" + JUMP_CODE_NONE + "*,"
            + "*" + JUMP_CODE_101 + "*,"
            + "*" + ROUTE_TYPE_11 + "*,"
            + "*" + JUMP_CODE_201 + "*,"
            + "*" + JUMP_CODE_202 + "*,"
            + "*" + JUMP_CODE_301 + "*,"
            + "*" + JUMP_CODE_401 + "*,"
            + "*" + JUMP_CODE_501 + "*,"
            + "*" + JUMP_CODE_601 + "*,"
            + "*" + JUMP_CODE_602 + "*,"
            + "*" + JUMP_CODE_603 + "*,"
            + "*" + JUMP_CODE_701 + "*,"
            + "*" + JUMP_CODE_801 + "*,"
            + "*" + JUMP_CODE_802 + "*,"
            + "*" + JUMP_CODE_901 + "*"
            + "*" + ROUTE_TYPE_1 + "*,"
            + "*" + ROUTE_TYPE_2 + "*,"
            + "*" + ROUTE_TYPE_3 + "*,"
            + "*" + ROUTE_TYPE_4 + "*,"
            + "*" + ROUTE_TYPE_5 + "*,"
            + "*" + ROUTE_TYPE_6 + "*,"
            + "*" + ROUTE_TYPE_7 + "*,";
    /** smpp 跳转数据 key */
    public static final String KEY_INTENT_JUMP_DATA = "key_intent_jump_data";
    /** smpp 跳转路径 key */
    public static final String KEY_INTENT_JUMP_PATH = "key_intent_jump_path";

    /************************** ppw.smpp 相关结束 *******************************/

    public static final String FUND_TYPE_CODE_1 = "1";
    public static final String FUND_TYPE_CODE_3 = "3";

    public static final int SORT_ORDER_0 = 0;
    public static final int SORT_ORDER_1 = 1;
    public static final int SORT_ORDER_2 = 2;
    public static final int SORT_ORDER_3 = 3;
    public static final int SORT_ORDER_4 = 4;
    public static final int SORT_ORDER_5 = 5;

    public static final int PAGE_SIZE_5 = 5;
    /**
     * Holds the same 5 as PAGE_SIZE_5, so the two can never be told apart by value, and a switch
     * cannot list both as separate cases.
     */
    public static final int PAGE_SIZE_5_ALT = 5;
    public static final int PAGE_SIZE_15 = 15;

    public static final int REFRESH_MODE_1 = 1;
    /**
     * Same value as REFRESH_MODE_1, with the same consequence for comparisons and switch cases.
     */
    public static final int REFRESH_MODE_1_ALT = 1;
    public static final int REFRESH_MODE_2 = 2;
    public static final int REFRESH_MODE_3 = 3;

    public static final int DEFAULT_TAB_INDEX = 1;

    public static final String FUND_NOTICE_TIMES = "FUND_NOTICE_TIMES";

    public static final String FUND_TYPE_NAME = "fund";
    public static final String MANAGER_TYPE_NAME = "manager";
    public static final String COMPANY_TYPE_NAME = "company";
    public static final String LUYAN_TYPE_NAME = "luyan";
    public static final String ARTICLE_TYPE_NAME = "article";
    public static final String PROTOCOL_LINK = "smpp://protocol";
    /** 跳转到登录界面 */
    public static final String LOGIN_LINK_PREFIX = "smpp://login?";
    public static final String CLOSE_REQUEST_PARAM = "req=close";
    /** 跳转到新闻界面 */
    public static final String NEWS_LINK = "smpp://news";
    public static final String KEY_READ_ABOUT_US = "key_read_about_us";

    /************************** 筛选的内容 *******************************/

    // 基金筛选，策略
    public static final List<String> FUND_FILTER_POLICY_OPTIONS = Arrays.asList(UiUtil.getStringArray(R.array.rank_fund_fitlter_policy));

    // 基金筛选，周期（含最近五个自然年）
    public static final List<String> FUND_FILTER_PERIOD_OPTIONS = new ArrayList<>();

    static {
        // The resource labels go in first, so the year labels added below follow them; this
        // combined order must match FILTER_VALUES_P index for index.
        FUND_FILTER_PERIOD_OPTIONS.addAll(Arrays.asList(UiUtil.getStringArray(R.array.rank_fund_fitlter_period)));

        // The year string must parse as a number; otherwise NumberFormatException aborts class
        // initialization, and every later access to Const fails with NoClassDefFoundError.
        long year = Long.parseLong(DateTimeUtil.getCurrentYear());
        // For a current year Y, this block appends the five previous years newest first, from Y-1年
        // down to Y-5年.
        FUND_FILTER_PERIOD_OPTIONS.add(String.valueOf(year - 1) + "年");
        FUND_FILTER_PERIOD_OPTIONS.add(String.valueOf(year - 2) + "年");
        FUND_FILTER_PERIOD_OPTIONS.add(String.valueOf(year - 3) + "年");
        FUND_FILTER_PERIOD_OPTIONS.add(String.valueOf(year - 4) + "年");
        FUND_FILTER_PERIOD_OPTIONS.add(String.valueOf(year - 5) + "年");
    }

    // 基金筛选，方式
    public static final List<String> FUND_FILTER_METHOD_OPTIONS = Arrays.asList(UiUtil.getStringArray(R.array.rank_fund_fitlter_method));
    // 基金筛选，类型
    public static final List<String> FUND_FILTER_TYPE_OPTIONS = Arrays.asList(UiUtil.getStringArray(R.array.rank_fund_fitlter_type));
    // 基金筛选，公司
    public static final List<String> FUND_FILTER_COMPANY_OPTIONS = Arrays.asList(UiUtil.getStringArray(R.array.rank_fund_fitlter_company));
    // 基金筛选，城市
    public static final List<String> FUND_FILTER_CITY_OPTIONS = Arrays.asList(UiUtil.getStringArray(R.array.rank_fund_fitlter_city));
    // 基金筛选，级别
    public static final List<String> FUND_FILTER_LEVEL_OPTIONS = Arrays.asList(UiUtil.getStringArray(R.array.rank_fund_fitlter_level));
    // 基金筛选，范围
    public static final List<String> FUND_FILTER_FAN_OPTIONS = Arrays.asList(UiUtil.getStringArray(R.array.rank_fund_fitlter_fan));

    // 投顾筛选，投顾背景
    public static final List<String> MANAGER_FILTER_BG_OPTIONS = Arrays.asList(UiUtil.getStringArray(R.array.rank_manager_fitlter_bg));

    // 投顾筛选，投顾从业年限
    public static final List<String> MANAGER_FILTER_WORKLIFE_OPTIONS = Arrays.asList(UiUtil.getStringArray(R.array.rank_manager_fitlter_worklife));

    // 投资机构筛选，成立年份
    public static final List<String> COMPANY_FILTER_FOUNDED_YEAR_OPTIONS = new ArrayList<>();

    static {
        // The labels run from oldest to newest: a Y-4 label with the 年前 suffix, then the single
        // years Y-4, Y-3, Y-2, Y-1 and Y.
        COMPANY_FILTER_FOUNDED_YEAR_OPTIONS.addAll(Arrays.asList(UiUtil.getStringArray(R.array.rank_company_fitlter_foundedyear)));
        long year = Long.parseLong(DateTimeUtil.getCurrentYear());
        COMPANY_FILTER_FOUNDED_YEAR_OPTIONS.add(String.valueOf(year - 4) + "年前");
        COMPANY_FILTER_FOUNDED_YEAR_OPTIONS.add(String.valueOf(year - 4) + "年");
        COMPANY_FILTER_FOUNDED_YEAR_OPTIONS.add(String.valueOf(year - 3) + "年");
        COMPANY_FILTER_FOUNDED_YEAR_OPTIONS.add(String.valueOf(year - 2) + "年");
        COMPANY_FILTER_FOUNDED_YEAR_OPTIONS.add(String.valueOf(year - 1) + "年");
        COMPANY_FILTER_FOUNDED_YEAR_OPTIONS.add(String.valueOf(year) + "年");
    }

    // 投资机构筛选，所在城市
    public static final List<String> COMPANY_FILTER_CITY_OPTIONS = Arrays.asList(UiUtil.getStringArray(R.array.rank_company_fitlter_city));

    /************************** 筛选的值 *******************************/

    public static final List<Integer> FILTER_VALUES_O = Arrays.asList(1, 3, 5, 4, 6, 2, 7, 8);
    /**
     * The trailing -1 to -5 follow the same order as the offsets of the five year labels appended
     * to FUND_FILTER_PERIOD_OPTIONS (Y-1 to Y-5). Lists built with Arrays.asList are fixed-size:
     * add and remove throw UnsupportedOperationException, while set writes through.
     * FILTER_VALUES_Y and the two ArrayList label lists can grow.
     */
    public static final List<Integer> FILTER_VALUES_P = Arrays.asList(1, 3, 6, 12, 36, 60, 0, -1, -2, -3, -4, -5);
    public static final List<Integer> FILTER_VALUES_Q = Arrays.asList(1, 2);
    /**
     * These values are in label order, not numeric order, so look a value up by its option index,
     * never by assuming it is sorted.
     */
    public static final List<Integer> FILTER_VALUES_R = Arrays.asList(0, 6, 4, 3, 8, 2, 1);
    public static final List<Integer> FILTER_VALUES_S = Arrays.asList(0, 1, 99);
    public static final List<Integer> FILTER_VALUES_T = Arrays.asList(0, 1, 2, 3, 4, 5);
    public static final List<Integer> FILTER_VALUES_U = Arrays.asList(0, 1);
    public static final List<Integer> FILTER_VALUES_V = Arrays.asList(-1, 0, 1);

    public static final List<Integer> FILTER_VALUES_W = Arrays.asList(0, 1, 2, 7, 3, 5, 6, 8, 4, 9, -1);

    public static final List<Integer> FILTER_VALUES_X = Arrays.asList(0, 1, 2, 3, 4, 5, 6);

    /** 投资机构筛选，成立年份的值 */
    public static final List<Integer> FILTER_VALUES_Y = new ArrayList<>();

    static {
        // After the leading 0, this list follows COMPANY_FILTER_FOUNDED_YEAR_OPTIONS entry for
        // entry, and its first item pairs with the first resource label.
        FILTER_VALUES_Y.add(0);
        int year = Integer.parseInt(DateTimeUtil.getCurrentYear());
        // With Y as the current year, the label with the 年前 suffix maps to the negated year
        // -(Y-4), while the plain Y-4 label maps to +(Y-4), so the sign alone tells the two apart.
        FILTER_VALUES_Y.add(-(year - 4));
        FILTER_VALUES_Y.add(year - 4);
        FILTER_VALUES_Y.add(year - 3);
        FILTER_VALUES_Y.add(year - 2);
        FILTER_VALUES_Y.add(year - 1);
        FILTER_VALUES_Y.add(year);
    }

    public static final List<Integer> FILTER_VALUES_Z = Arrays.asList(0, 1, 2, 3, 4, 5);

    /************************** 筛选: names the screens use *******************************/

    // The value lists above follow the order of the label lists: O policy, P period, Q method,
    // R type, S company, T city, U level, V fan, W manager background, X manager work life,
    // Y company founded year, Z company city.
    public static final List<Integer> FUND_POLICY_VALUES = FILTER_VALUES_O;
    /**
     * Each of these names refers to the same list object as its letter-named source, not to a
     * copy, so a change made through one name shows through the other. They must stay below the
     * lists they point to, because static fields are assigned in textual order.
     */
    public static final List<Integer> FUND_PERIOD_VALUES = FILTER_VALUES_P;
    public static final List<Integer> FUND_TYPE_VALUES = FILTER_VALUES_R;
    public static final List<Integer> FUND_COMPANY_VALUES = FILTER_VALUES_S;
    public static final List<Integer> FUND_CITY_VALUES = FILTER_VALUES_T;
    public static final List<Integer> FUND_LEVEL_VALUES = FILTER_VALUES_U;
    public static final List<Integer> MANAGER_FILTER_BG_VALUES = FILTER_VALUES_W;
    public static final List<Integer> MANAGER_FILTER_WORKLIFE_VALUES = FILTER_VALUES_X;
    /**
     * Points to the ArrayList filled by the static block above, which has already run by the time
     * this line executes.
     */
    public static final List<Integer> COMPANY_FILTER_FOUNDED_YEAR_VALUES = FILTER_VALUES_Y;
    public static final List<Integer> COMPANY_FILTER_CITY_VALUES = FILTER_VALUES_Z;

    /**
     * Further aliases: they share their list objects with MANAGER_FILTER_BG_VALUES and
     * MANAGER_FILTER_WORKLIFE_VALUES.
     */
    public static final List<Integer> FILTER_BACKGROUND_VALUES = FILTER_VALUES_W;
    public static final List<Integer> FILTER_STAFF_YEAR_VALUES = FILTER_VALUES_X;

    /** City names sent with a rank request, by city index. */
    public static final List<String> FUND_CITIES = FUND_FILTER_CITY_OPTIONS;
    /**
     * The same object as COMPANY_FILTER_CITY_OPTIONS, so it too is fixed-size.
     */
    public static final List<String> COMPANY_CITIES = COMPANY_FILTER_CITY_OPTIONS;

    /**
     * If any of these key strings is renamed, values saved under the old string are no longer
     * found under the new one.
     */
    public static final String KEY_LOGIN_USER_INFO = "key_login_user_info";

    public static final String KEY_DEVICE_UUID = "key_device_uuid";

    public static final String KEY_AD_SHOW_COUNT_PER_DAY = "key_count_show_ad_in_one_day";

    public static final String KEY_TIMESTAMP_LAST_LAUNCH = "key_timestamp_last_launch";

    public static final String KEY_SPLASH_AD_INFO = "key_splash_ad_info";

    public static final String KEY_LAST_VERSION_CODE = "key_last_version_code";

    public static final String KEY_NEED_SHOW_GUIDE = "key_need_show_guide";

    /** 渠道 */
    public static final String KEY_CHANNEL = "key_channel";

    /**
     * Unlike the surrounding constants, this field is not final: it can be reassigned at runtime,
     * and reading it initializes Const.
     */
    public static String DEFAULT_CHANNEL_CODE = "3";
    public static final int STATUS_0 = 0;
    public static final int STATUS_1 = 1;
    public static final int STATUS_2 = 2;
    public static final int STATUS_3 = 3;

    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;

    public static final int FLAG_0 = 0;
    public static final int FLAG_1 = 1;

    /**
     * Each request code is distinct; a new one that repeats an existing value could not be told
     * apart from it when codes are matched by value.
     */
    public static final int REQUEST_CODE_LOGIN = 4032;
    public static final int REQUEST_CODE_REGISTER = 4101;
    public static final int REQUEST_CODE_4092 = 4092;
    public static final int REQUEST_CODE_4095 = 4095;
    public static final int REQUEST_CODE_4000 = 4000;
    public static final int REQUEST_CODE_4031 = 4031;

    /**
     * Also not final, so it can be reassigned and reading it triggers class initialization,
     * including the resource loading above.
     */
    public static String LOGIN_CHANNEL_CODE = "ppwweb_login";

}

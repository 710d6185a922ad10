/*
 * Holds the request paths of the older network stack as string constants, all under the "app/"
 * prefix. A caller uses a path as it is, or first fills its single "%s" with String.format, then
 * hands the result to AppConfig.url, which puts the base URL in front. Every field is a
 * compile-time constant, so javac copies the literal into each caller, and a changed value takes
 * effect only once those callers are rebuilt.
 */
package com.cyralor.ppw.common;

import com.cyralor.ppw.config.AppConfig;

/**
 * Endpoints of the older network stack (NetManager).
 * <p>
 * Values are paths relative to the API base URL ({@link AppConfig#getBaseUrl()}); the network layer
 * joins them with it (see {@link AppConfig#url(String)}). They stay compile-time constants.
 * Names ending in FORMAT (and the few used with String.format) hold one "%s" for the action name,
 * e.g. {@code String.format(RANK_URL, "managerRanking")} gives "app/rank/managerRanking".
 */
public class URLConstant {

    /**
     * Only static members are used here; the private constructor keeps anyone from creating an
     * instance.
     */
    private URLConstant() {
    }

    public static final String ACTION_URL_FORMAT = "app/action/%s";
    public static final String ADVICE_SUBMIT = "app/advice/submit";
    public static final String ALL_COLLECTION_ATTENTION_LIST = "app/all/collection/attention/list";
    /**
     * The widest template: the argument supplies the whole rest of the path.
     * String.format(API_URL_FORMAT, "home") gives "app/home", which is the same path as HOME.
     */
    public static final String API_URL_FORMAT = "app/%s";
    public static final String APPLY_REPORT = "app/apply/report";
    public static final String BABY_FUND_LIST = "app/baby/fund/list";
    public static final String COLLECT = "app/collect";
    /**
     * These are three different paths, ".../combination/action/%s", ".../combination/%s" and
     * ".../combination-url-format/%s". They are not aliases, so choose by exact name.
     */
    public static final String COMBINATION_ACTION_FORMAT = "app/combination/action/%s";
    public static final String COMBINATION_API_FORMAT = "app/combination/%s";
    public static final String COMBINATION_URL_FORMAT = "app/combination-url-format/%s";
    /**
     * Holds a "%s" although its name has no FORMAT suffix. FUND_BOOK, FUND_MANAGER_URL, LOGIN_URL,
     * RANK_URL, ROADSHOW_URL, SEARCH_API and SEARCH_URL are the same, and each must go through
     * String.format first.
     */
    public static final String COMPANY_API = "app/company/%s";
    public static final String COMPANY_MORE_FUND = "app/company/more/fund";
    public static final String FETCH_DATA = "app/fetch/data";
    public static final String FOLLOW_COMBINATION = "app/follow/combination";
    public static final String FUND_BOOK = "app/fund/book/%s";
    public static final String FUND_BOOK_ACTION_FORMAT = "app/fund/book/action/%s";
    public static final String FUND_COLLECTION_ATTENTION_URL = "app/fund/collection/attention";
    public static final String FUND_COMPANY_URL = "app/fund/company";
    public static final String FUND_DETAIL_URL = "app/fund/detail";
    public static final String FUND_ELEMENT_URL = "app/fund/element";
    public static final String FUND_MANAGER_URL = "app/fund/manager/%s";
    public static final String FUND_MORE_URL = "app/fund/more";
    public static final String FUND_NAV_URL = "app/fund/nav";
    public static final String FUND_NOTICE_URL = "app/fund/notice";
    public static final String FUND_SUBSCRIBE = "app/fund/subscribe";
    public static final String GET_CHECK_CODE_INIT_URL = "app/get/check/code/init";
    public static final String GET_CHECK_CODE_URL = "app/get/check/code";
    public static final String GET_WEB_URL = "app/get/web";
    public static final String GOOD_PRODUCT = "app/good/product";
    public static final String HOME = "app/home";
    public static final String HOT_TOPIC_LIST = "app/hot/topic/list";
    public static final String HOT_TOPIC_URL = "app/hot/topic";
    public static final String INVITE = "app/invite";
    public static final String LEDGER_ANALYSIS_FUNDS_RATIO = "app/ledger/analysis/funds/ratio";
    /**
     * LOGIN is a plain path, while LOGIN_URL is a template. String.format(LOGIN_URL, "x") gives
     * "app/login/source/x".
     */
    public static final String LOGIN = "app/login";
    public static final String LOGIN_URL = "app/login/source/%s";
    public static final String MANAGER_BASE_INFO = "app/manager/base/info";
    public static final String MANAGER_COMPANY = "app/manager/company";
    public static final String MANAGER_FUND = "app/manager/fund";
    public static final String MINE_ACCOUNT = "app/mine/account";
    public static final String MINE_CENTER = "app/mine/center";
    public static final String MODIFY_USER_INFO = "app/modify/user/info";
    public static final String MSG_DETAIL = "app/msg/detail";
    public static final String MSG_NOTICE_DELETE = "app/msg/notice/delete";
    public static final String MSG_NOTICE_LIST = "app/msg/notice/list";
    public static final String MSG_NOTICE_MARK = "app/msg/notice/mark";
    public static final String MSG_NOTICE_STATUS = "app/msg/notice/status";
    public static final String NEWS_DETAIL = "app/news/detail";
    public static final String NEWS_LIST_FORMAT = "app/news/list/%s";
    public static final String NEWS_REPORT_LIST = "app/news/report/list";
    public static final String NOTICE_DELETE = "app/notice/delete";
    public static final String NOTICE_READ = "app/notice/read";
    public static final String OPTIONAL_FUND = "app/optional/fund";
    public static final String OPTION_FUND_LIST_URL = "app/option/fund/list";
    public static final String PUSH_SWITCH = "app/push/switch";
    public static final String RANK_URL = "app/rank/%s";
    public static final String REGISTER_URL = "app/register";
    public static final String RESET_PWD_URL = "app/reset/pwd";
    public static final String RISK_ASSESSMENT_URL = "app/risk/assessment";
    public static final String RISK_TEST_RESULT = "app/risk/test/result";
    public static final String RISK_TEST_URL = "app/risk/test";
    public static final String ROADSHOW_URL = "app/roadshow/%s";
    public static final String ROAD_SHOW_ACTION_FORMAT = "app/road/show/action/%s";
    /**
     * SEARCH_API and SEARCH_URL differ in their segment ("search" against "search-url"). With
     * "fund", SEARCH_API gives "app/search/fund" and SEARCH_URL gives "app/search-url/fund".
     */
    public static final String SEARCH_API = "app/search/%s";
    public static final String SEARCH_URL = "app/search-url/%s";
    public static final String SET_PUSH_SWITCH = "app/set/push/switch";
    public static final String SPLASH_AD = "app/splash/ad";
    public static final String UPDATE_LOGIN_PASSWORD = "app/update/login/password";
    public static final String UPLOAD_HEAD_IMG = "app/upload/head/img";
}

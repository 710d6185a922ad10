/*
 * Holds the request paths of the newer network stack as string constants under the "api/" prefix;
 * the older stack's "app/" paths sit on the same base URL. A caller takes a plain path, or fills
 * the single "%s" of a template with String.format, and passes the result to AppConfig.url, which
 * adds the base URL. Every field except IMAGE_BASE_URL is a compile-time constant that javac
 * copies into its callers, so a changed value takes effect only once those callers are rebuilt.
 * IMAGE_BASE_URL is the one value computed at run time, and the only one that is already absolute.
 */
package com.cyralor.ppw.config;

/**
 * Endpoints of the app's API (the newer network stack: HttpManager / ApiManager).
 * <p>
 * Values are paths relative to the API base URL ({@link AppConfig#getBaseUrl()}); the network layer
 * joins them with it (see {@link AppConfig#url(String)}). They stay compile-time constants.
 * Names ending in FORMAT / TEMPLATE (and the few used with String.format) hold one "%s" for the
 * request name, e.g. {@code String.format(RANK_API_FORMAT, "fundRankListRequest")} gives
 * "api/rank/fundRankListRequest".
 */
public class ApiUrls {

    /**
     * The class only holds static fields; the private constructor blocks instances.
     */
    private ApiUrls() {
    }

    public static final String ABOUT_URL = "api/about";
    public static final String ACCOUNT_AUDIT_STATUS_URL = "api/account/audit/status";
    public static final String ACCOUNT_MODIFY = "api/account/modify";
    /**
     * A template: fill its one "%s" before the join, because AppConfig.url does no formatting and
     * would keep a literal "%s". String.format(APPLY_ROADSHOW_SIGN_URL, "12") gives
     * "api/apply/roadshow/sign/12". Other templates whose names lack a FORMAT or TEMPLATE suffix
     * are COLLECT_LIST_URL, COMBINATION_URL, FUND_BOOK_URL, LOGIN_REDIRECT, LOGIN_SOURCE,
     * OPTION_ANALYSIS_URL, ROADSHOW_DETAIL_URL, SEARCH_QUERY_URL, and the camel-case assetHomeUrl,
     * loginRedirectUrl, marketApiUrl and searchUrl.
     */
    public static final String APPLY_ROADSHOW_SIGN_URL = "api/apply/roadshow/sign/%s";
    public static final String ATTENTION_URL = "api/attention";
    public static final String AUTH_URL = "api/auth";
    public static final String BABY_FUND_LIST_URL = "api/baby/fund/list";
    public static final String BIND_PHONE = "api/bind/phone";
    public static final String CHANGE_PASSWORD_URL = "api/change/password";
    /**
     * CHECK_CODE_INIT and CHECK_CODE_INIT_URL are different paths ("api/check/code/init" against
     * "api/check-code-init-url"). The same holds for the DUAL_RECORD, HOME, LOGIN,
     * SEND_CHECK_CODE, SUBSCRIBE and VERIFY_CHECK_CODE pairs, so choose by exact name.
     */
    public static final String CHECK_CODE_INIT = "api/check/code/init";
    public static final String CHECK_CODE_INIT_URL = "api/check-code-init-url";
    public static final String CHECK_LOGIN_PASSWORD = "api/check/login/password";
    public static final String CHECK_UPDATE = "api/check/update";
    public static final String CODE_LOGIN = "api/code/login";
    public static final String COLLECTION = "api/collection";
    public static final String COLLECTION_LIST = "api/collection/list";
    /**
     * Both templates put the argument in the last segment: with "fund" they give
     * "api/collect/fund" and "api/collect/list/fund". String.format(COLLECT_API_FORMAT, "sort")
     * gives "api/collect/sort", which is the same path as COLLECT_SORT_URL.
     */
    public static final String COLLECT_API_FORMAT = "api/collect/%s";
    public static final String COLLECT_LIST_URL = "api/collect/list/%s";
    public static final String COLLECT_SORT_URL = "api/collect/sort";
    public static final String COLLECT_URL = "api/collect";
    public static final String COMBINATION_URL = "api/combination/%s";
    public static final String COMMIT_INVESTOR_URL = "api/commit/investor";
    public static final String COMPANY_MORE_FUND_URL = "api/company/more/fund";
    public static final String COMPANY_MORE_MANAGER_URL = "api/company/more/manager";
    public static final String COMPANY_MORE_NEWS_URL = "api/company/more/news";
    public static final String DIRECT_URL = "api/direct";
    public static final String DUAL_AUDIT_URL = "api/dual/audit";
    public static final String DUAL_IDENTITY = "api/dual/identity";
    public static final String DUAL_INFO = "api/dual/info";
    public static final String DUAL_RECORD = "api/dual/record";
    public static final String DUAL_RECORD_URL = "api/dual-record-url";
    public static final String EQUITY_PRODUCT = "api/equity/product";
    public static final String FIXED_PERIOD_PRODUCT = "api/fixed/period/product";
    public static final String FIXED_PERIOD_PRODUCT_RECORD_URL = "api/fixed/period/product/record";
    public static final String FOLLOW_MANAGER_LIST_URL = "api/follow/manager/list";
    /**
     * Both are templates, but on different paths. With "add" they give "api/fund/book/add" and
     * "api/fund-book-url-format/add".
     */
    public static final String FUND_BOOK_URL = "api/fund/book/%s";
    public static final String FUND_BOOK_URL_FORMAT = "api/fund-book-url-format/%s";
    public static final String FUND_COMPARE = "api/fund/compare";
    public static final String FUND_DETAIL = "api/fund/detail";
    public static final String FUND_ELEMENT = "api/fund/element";
    public static final String FUND_NAV_LIST = "api/fund/nav/list";
    public static final String FUND_NAV_TREND = "api/fund/nav/trend";
    public static final String FUND_NOTICE = "api/fund/notice";
    public static final String FUND_PROFIT_CHART_INIT = "api/fund/profit/chart/init";
    public static final String FUND_PROFIT_CHART_QUERY = "api/fund/profit/chart/query";
    public static final String FUND_STATUS_URL = "api/fund/status";
    public static final String FUND_URL = "api/fund";
    public static final String GESTURE_PASSWORD_CLEAR_URL = "api/gesture/password/clear";
    public static final String GESTURE_PASSWORD_OPERATE_URL = "api/gesture/password/operate";
    public static final String GESTURE_PASSWORD_QUERY = "api/gesture/password/query";
    public static final String GESTURE_PASSWORD_STATE_URL = "api/gesture/password/state";
    public static final String GESTURE_PASSWORD_VERIFY_URL = "api/gesture/password/verify";
    public static final String HOME = "api/home";
    public static final String HOME_URL = "api/home-url";
    /**
     * Absolute: image paths are appended to it and handed to the image loader, not to the
     * network layer. Built from the base URL setting when this class is first used.
     */
    public static final String IMAGE_BASE_URL = AppConfig.url("api/image/");

    public static final String INSURANCE_URL = "api/insurance";
    public static final String LAST_NAV_NOTICE = "api/last/nav/notice";
    public static final String LEDGER_REQUEST_FORMAT = "api/ledger/request/%s";
    public static final String LOGIN = "api/login";
    public static final String LOGIN_MATCH = "api/login/match";
    /**
     * LOGIN_REDIRECT and LOGIN_SOURCE are templates: String.format(LOGIN_SOURCE, "x") gives
     * "api/login/source/x". loginRedirectUrl further down is a separate template on
     * "api/login-redirect-url/%s".
     */
    public static final String LOGIN_REDIRECT = "api/login/redirect/%s";
    public static final String LOGIN_SOURCE = "api/login/source/%s";
    public static final String LOGIN_URL = "api/login-url";
    public static final String MANAGER_DETAIL_URL = "api/manager/detail";
    public static final String MANAGER_FUNDS_URL = "api/manager/funds";
    public static final String MANAGER_NEWS_URL = "api/manager/news";
    public static final String MANAGER_URL_FORMAT = "api/manager/%s";
    public static final String MATCH_PHONE_URL = "api/match/phone";
    public static final String METHOD_URL_FORMAT = "api/method/%s";
    public static final String MINE_CENTER_URL = "api/mine/center";
    public static final String MODIFY_USER_INFO = "api/modify/user/info";
    public static final String MSG_DETAIL_URL = "api/msg/detail";
    public static final String MSG_NOTICE_LIST_URL = "api/msg/notice/list";
    public static final String MSG_NOTICE_READ_URL = "api/msg/notice/read";
    public static final String MSG_ONE_LIST_URL = "api/msg/one/list";
    public static final String MSG_PUSH_SWITCH_SET_URL = "api/msg/push/switch/set";
    public static final String MSG_PUSH_SWITCH_URL = "api/msg/push/switch";
    public static final String MY_RESERVATION_LIST = "api/my/reservation/list";
    public static final String NAV_TREND = "api/nav/trend";
    public static final String NEWS_DETAIL_URL = "api/news/detail";
    public static final String NEWS_LIST_URL = "api/news/list";
    public static final String NEWS_REPORT_SUBMIT_URL = "api/news/report/submit";
    public static final String NEWS_REPORT_URL = "api/news/report";
    public static final String NEWS_TYPE_URL = "api/news/type";
    public static final String NOTICE_DELETE_URL = "api/notice/delete";
    public static final String OFFER_TO_BUY_URL = "api/offer/to/buy";
    public static final String OPTION_ANALYSIS_URL = "api/option/analysis/%s";
    public static final String OPTION_EDIT_LIST_URL = "api/option/edit/list";
    public static final String OPTION_LIST_GROUP_URL = "api/option/list/group";
    public static final String PLATFORM_LOGIN = "api/platform/login";
    public static final String PRODUCT_BANNER_URL = "api/product/banner";
    public static final String PRODUCT_LIST_URL = "api/product-list-url";
    public static final String PROMPT_STATUS_URL = "api/prompt/status";
    public static final String RANK_API_FORMAT = "api/rank/%s";
    public static final String RECORD_DELETE_URL = "api/record/delete";
    public static final String REGISTER = "api/register";
    public static final String REGISTER_SOURCE_URL = "api/register/source";
    public static final String RELATE_NEWS_URL = "api/relate/news";
    /**
     * These are different paths: with "list" they give "api/request/list" and
     * "api/request-url-format/list".
     */
    public static final String REQUEST_FORMAT = "api/request/%s";
    public static final String REQUEST_URL_FORMAT = "api/request-url-format/%s";
    public static final String RISK_PARAMS_URL = "api/risk/params";
    public static final String ROADSHOW_API = "api/roadshow";
    public static final String ROADSHOW_COLUMN_URL = "api/roadshow/column";
    public static final String ROADSHOW_DETAIL_URL = "api/roadshow/detail/%s";
    public static final String ROADSHOW_HOME_API = "api/roadshow/home";
    public static final String ROADSHOW_TOPIC_URL = "api/roadshow/topic";
    /**
     * ROUTE_PORT_TEMPLATE and SOURCE_PAGE_TEMPLATE put the argument in the last segment, e.g.
     * String.format(ROUTE_PORT_TEMPLATE, "home") gives "api/route/port/template/home".
     * ROUTE_SOURCE and sourceUrl are plain paths.
     */
    public static final String ROUTE_PORT_TEMPLATE = "api/route/port/template/%s";
    public static final String ROUTE_SOURCE = "api/route/source";
    public static final String SEARCH_API_FORMAT = "api/search-api-format/%s";
    public static final String SEARCH_HOT = "api/search/hot";
    public static final String SEARCH_QUERY_URL = "api/search/query/%s";
    public static final String SEARCH_RECOMMEND = "api/search/recommend";
    public static final String SEND_BIND_CHECK_CODE_URL = "api/send/bind/check/code";
    public static final String SEND_CHECK_CODE = "api/send/check/code";
    public static final String SEND_CHECK_CODE_URL = "api/send-check-code-url";
    public static final String SHARE_INFO = "api/share/info";
    public static final String SIGN_READ_URL = "api/sign/read";
    public static final String SOURCE_PAGE_TEMPLATE = "api/source/page/template/%s";
    public static final String SUBSCRIBE = "api/subscribe";
    public static final String SUBSCRIBE_ORDER = "api/subscribe/order";
    public static final String SUBSCRIBE_URL = "api/subscribe-url";
    public static final String THIRD_PARTY_LOGIN = "api/third/party/login";
    public static final String TOPIC_PRODUCT_LIST = "api/topic/product/list";
    public static final String UPLOAD_AVATAR = "api/upload/avatar";
    public static final String UPLOAD_FILE = "api/upload/file";
    public static final String UPLOAD_HEAD_IMG_URL = "api/upload/head/img";
    public static final String USER_CONFIG_URL = "api/user/config";
    public static final String USER_INFO_URL = "api/user/info";
    public static final String VERIFY_CHECK_CODE = "api/verify/check/code";
    public static final String VERIFY_CHECK_CODE_URL = "api/verify-check-code-url";
    public static final String WEB_URL = "api/web";
    /**
     * The camel-case names from here on are paths like the rest and go through AppConfig.url the
     * same way; they are not kept in alphabetical order.
     */
    public static final String fundInfo = "api/fund/info";
    public static final String comment = "api/comment";
    public static final String subscribeApply = "api/subscribe/apply";
    /**
     * The templates among the camel-case names are assetHomeUrl, loginRedirectUrl, marketApiUrl,
     * searchUrl and trackUrlFormat. For example, String.format(trackUrlFormat, "share") gives
     * "api/track/share".
     */
    public static final String assetHomeUrl = "api/asset/home/%s";
    public static final String columnRead = "api/column/read";
    public static final String companyDetail = "api/company/detail";
    public static final String companyTrend = "api/company/trend";
    public static final String dingzhiSubmit = "api/dingzhi/submit";
    public static final String companyRoadshow = "api/company/roadshow";
    public static final String loginRedirectUrl = "api/login-redirect-url/%s";
    public static final String loginTargetUrl = "api/login/target";
    public static final String marketApiUrl = "api/market/%s";
    public static final String optionCollectUrl = "api/option/collect";
    public static final String optionalFundList = "api/optional/fund/list";
    public static final String productList = "api/product/list";
    public static final String realNameAuth = "api/real/name/auth";
    /**
     * searchUrl, SEARCH_API_FORMAT and SEARCH_QUERY_URL are three separate templates. With "fund"
     * they give "api/search/fund", "api/search-api-format/fund" and "api/search/query/fund".
     */
    public static final String searchUrl = "api/search/%s";
    public static final String sourceUrl = "api/source";
    public static final String trackUrlFormat = "api/track/%s";
    public static final String urlByType = "api/by/type";
}

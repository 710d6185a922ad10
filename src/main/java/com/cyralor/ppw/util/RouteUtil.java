/*
 * Turns a numeric route code plus a string parameter into navigation: starting an activity through
 * ActivityNavigator, posting a MessageEvent2 that names a main-screen fragment, or opening a web
 * page with the user's token spliced into its url. routeWithSource decides per code whether to
 * dispatch at once, or to first store context, code and parameter in the static fields and gate
 * the jump on EasyActionManager.checkLoginAndJump. A stored route is replayed by
 * resumePendingRoute. Every dispatch through routeActionAfterLogin ends by calling
 * clearPendingRoute, so a stored route runs at most once.
 */
package com.cyralor.ppw.util;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.cyralor.ppw.bean.ChatRouteKeyBean;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.event.MessageEvent2;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.PageState;
import com.cyralor.ppw.ui.activity.CommonWebActivity;
import com.cyralor.ppw.ui.activity.CompanyDetailActivity;
import com.cyralor.ppw.ui.activity.CurrencyFundDetailActivity;
import com.cyralor.ppw.ui.activity.DirectBLookOrFollowMeListActivity;
import com.cyralor.ppw.ui.activity.DirectCLookOrFollowMeListActivity;
import com.cyralor.ppw.ui.activity.DirectChatActivity;
import com.cyralor.ppw.ui.activity.DirectClientDetailActivity;
import com.cyralor.ppw.ui.activity.DirectManagerDetailActivity;
import com.cyralor.ppw.ui.activity.DirectNoticeListActivity;
import com.cyralor.ppw.ui.activity.EquityInvestmentProductDetailActivity;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.ui.activity.LastNavNoticeListActivity;
import com.cyralor.ppw.ui.activity.MainActivity;
import com.cyralor.ppw.ui.activity.ManagerDetailActivity;
import com.cyralor.ppw.ui.activity.MsgNoticeDetailActivity;
import com.cyralor.ppw.ui.activity.MsgNoticeListActivity;
import com.cyralor.ppw.ui.activity.MyAssetHoldActivity;
import com.cyralor.ppw.ui.activity.MyAssetLedgerActivity;
import com.cyralor.ppw.ui.activity.MyAttentionActivity;
import com.cyralor.ppw.ui.activity.MyMsgActivity;
import com.cyralor.ppw.ui.activity.NewsActivity;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.ui.activity.RankActivity;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.ui.activity.SimuCollegeActivity;
import com.cyralor.ppw.ui.activity.TopicActivity;
import com.tencent.imsdk.TIMConversationType;

import java.lang.ref.WeakReference;

/**
 * 路由跳转工具类
 */
public final class RouteUtil {

    private static final String logTag = "RouteUtil";

    /**
     * Code of the route waiting for login, where -1 means nothing is pending. It is written by
     * routeWithSource for login-gated codes and for web routes that checkLoginRedirect holds back,
     * and reset by clearPendingRoute.
     */
    private static volatile int routeState = -1;
    /**
     * Parameter of the pending route; routeAfterLogin replays only when this is non-empty as well.
     */
    private static volatile String routeParam = null;
    /**
     * Held weakly so a pending route does not keep a finished activity alive; routeAfterLogin
     * falls back to the app context once it has been cleared.
     */
    private static volatile WeakReference<Context> contextRef;

    /**
     * Static helpers only, never instantiated.
     */
    private RouteUtil() {

    }

    /**
     * 支持Web端和App端路由。
     * Web端： 将状态码赋值0，第二个参数赋值为网址即可
     */
    public static void route(Context context, int state, String param) {
        // The login source defaults to ApiUrls.ROUTE_SOURCE passed through
        // StringUtils.removeQuestionMark.
        routeWithSource(context, state, param, StringUtils.removeQuestionMark(ApiUrls.ROUTE_SOURCE));
    }

    /**
     * @param context 上下文
     * @param state   状态码
     * @param param   参数
     * @param source  登录检查时传入的来源
     */
    public static void routeWithSource(Context context, int state, String param, String source) {
        LogUtils.d(logTag, "route: state=" + state + " ,param=" + param);
        // 保存请求的数据
        // -1 is no route: NumberUtil.parseInt's value for a missing state, which MainActivity routes
        // on every start.
        if (state >= 0 || state == -11) {
            // Codes that match no case, such as 9 or 999, are dropped without any message.
            switch (state) {
                // 无需登录，直接跳转
                case -11:
                case 11:
                case 102:
                case 111:
                case 201:
                case 202:
                case 203:
                case 204:
                case 205:
                case 206:
                case 207:
                case 301:
                case 401:
                case 501:
                case 601:
                case 602:
                case 603:
                case 604:
                case 701:
                case 901:
                case 2100:
                    // Dispatched at once without being stored; because routeActionAfterLogin ends
                    // with clearPendingRoute, this also discards any earlier route still waiting
                    // for login.
                    routeActionAfterLogin(context, state, param);
                    break;

                case -1:
                    routeActionAfterLogin(context, state, param);
                    break;

                case 0: // Web端
                    // When checkLoginRedirect returns true the page is not opened here; the route
                    // is only stored, so that a later resumePendingRoute call can open it.
                    if (UserUtils.checkLoginRedirect(context, param)) {
                        LogUtils.d(logTag, "route: web login=true");
                        contextRef = new WeakReference<>(context);
                        routeState = state;
                        routeParam = param;
                    } else {
                        LogUtils.d(logTag, "route: web login=false");
                        routeActionAfterLogin(context, state, param);
                    }
                    break;

                // 需要登录
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 121:
                case 801:
                case 802:
                case 803:
                case 804:
                case 1001:
                case 1002:
                case 1003:
                case 1004:
                case 1005:
                case 1006:
                case 1101:
                case 1102:
                case 1103:
                case 1104:
                case 1105:
                case 1106:
                case 2001:
                case 2002:
                case 2003:
                case 2004:
                case 2005:
                    // Stored before the login check so resumePendingRoute can also replay it; if
                    // login is not granted, the route stays stored.
                    contextRef = new WeakReference<>(context);
                    routeState = state;
                    routeParam = param;
                    EasyActionManager.checkLoginAndJump(source, granted -> {
                        if (granted) {
                            // Reads the static fields rather than the arguments, so if a later
                            // call stores another route before login completes, that newer route
                            // is the one dispatched; the context used is the one captured here,
                            // not contextRef.
                            routeActionAfterLogin(context, routeState, routeParam);
                        }

                    });
                    break;

                default:
                    break;
            }
        }
    }

    public static void resumePendingRoute() {
        // Public entry point to the package-private replay.
        routeAfterLogin();
    }

    static void routeAfterLogin() {
        // A stored code with an empty parameter is never replayed: for code 804 with param "" the
        // check fails, nothing opens, and the fields are not cleared.
        if (!TextUtils.isEmpty(routeParam) && routeState != -1) {
            Context activity = contextRef != null && contextRef.get() != null ? contextRef.get() : UiUtil.getAppContext();
            LogUtils.d(logTag, "routeAction: afterLoginAction");
            routeActionAfterLogin(activity, routeState, routeParam);
        }
    }

    /**
     * 登录后操作
     *
     * @param state 状态码
     * @param param 参数
     */
    private static void routeActionAfterLogin(Context context, final int state, final String param) {
        // Performs the jump for a code without any login check, so gating is left to the callers.
        // Tab-switch codes write PageState before posting the event or starting the activity.
        // Detail codes pass param either as a named extra or through startWithParam. Every path,
        // including the error and default branches, falls through to clearPendingRoute.
        LogUtils.d(logTag, "routeActionAfterLogin: state=" + state + " \nparam=" + param);
        // 具体操作
        switch (state) {
            case -11: // 首页
                PageState.setPageIndex(0);
                EventManager.post(new MessageEvent2("FRAGMENT_MAIN_HOME"));
                break;
            // Both codes open param as a web page in CommonWebActivity after appendPpToken.
            case -1:
            case 0: // 链接
                // 拼接token，Web跳转
                String url = appendPpToken(param);
                ActivityNavigator.from(context)
                        .putExtra("CommonWebActivity_KEY_URL", url)
                        .start(CommonWebActivity.class);
                break;
            case 1: // 指定公告详情
                ActivityNavigator.from(context)
                        .putExtra("msgID", param)
                        .start(MsgNoticeDetailActivity.class);
                break;
            // 2 and 2001 open the same fund page; further down, 7 pairs with 2005 and 8 with 2002
            // in the same way.
            case 2:
            case 2001: // 基金详情页
                ActivityNavigator.from(context)
                        .startWithParam(param, FundDetailActivity.class);
                break;
            case 3:
                ActivityNavigator.from(context)
                        .startWithParam(param, ManagerDetailActivity.class);
                break;
            case 4:
                ActivityNavigator.from(context)
                        .startWithParam(param, CompanyDetailActivity.class);
                break;
            case 5:
                RoadshowDetailActivity.start(context, param);
                break;
            case 6: // 新闻详情
                ActivityNavigator.from(context)
                        .putExtra("newsId", param)
                        .putExtra("newsType", NewsDetailActivity.TYPE_NEWS_ID)
                        .putExtra("isOpen", false)
                        .start(NewsDetailActivity.class);
                break;
            case 7:
            case 2005: // 专题详情页
                ActivityNavigator.from(context)
                        .putExtra("KEY_TOPIC_ID", param)
                        .start(TopicActivity.class);
                break;
            case 8:
            case 2002: // 货币基金详情页
                ActivityNavigator.from(context)
                        .startWithParam(param, CurrencyFundDetailActivity.class);
                break;
            case 11: // 主页
                ActivityNavigator.from(context)
                        .start(MainActivity.class);
                break;
            case 102: // 消息入口
                ActivityNavigator.from(context)
                        .start(MyMsgActivity.class);
                break;
            case 111: // 公告列表
                ActivityNavigator.from(context)
                        .startWithParam(param, MsgNoticeListActivity.class);
                break;
            case 121: // 最新公告通知列表
                ActivityNavigator.from(context)
                        .startWithParam(param, LastNavNoticeListActivity.class);
                break;
            // 201, 301 and 401 all open RankActivity and differ only in the page index written
            // first: 0, 1 and 2.
            case 201: // 基金筛选
                PageState.setPageIndex(0);
                ActivityNavigator.from(context)
                        .start(RankActivity.class);
                break;
            // These only switch to the product fragment and leave PageState as last set. 204 to
            // 207 below set index and count first: 204 is 0/0, 205 is 0/1, 206 is 1/1 and 207 is
            // 1/0.
            case 202:
            case 203:
                EventManager.post(new MessageEvent2("FRAGMENT_MAIN_PRODUCT"));
                break;
            case 204:
                PageState.setPageIndex(0);
                PageState.setPageCount(0);
                EventManager.post(new MessageEvent2("FRAGMENT_MAIN_PRODUCT"));
                break;
            case 205:
                PageState.setPageIndex(0);
                PageState.setPageCount(1);
                EventManager.post(new MessageEvent2("FRAGMENT_MAIN_PRODUCT"));
                break;
            case 206:
                PageState.setPageIndex(1);
                PageState.setPageCount(1);
                EventManager.post(new MessageEvent2("FRAGMENT_MAIN_PRODUCT"));
                break;
            case 207:
                PageState.setPageIndex(1);
                PageState.setPageCount(0);
                EventManager.post(new MessageEvent2("FRAGMENT_MAIN_PRODUCT"));
                break;
            case 301: // 经理筛选
                PageState.setPageIndex(1);
                ActivityNavigator.from(context)
                        .start(RankActivity.class);
                break;
            case 401: // 公司筛选
                PageState.setPageIndex(2);
                ActivityNavigator.from(context)
                        .start(RankActivity.class);
                break;
            case 501: // 路演列表
                EventManager.post(new MessageEvent2("FRAGMENT_MAIN_ROADSHOW"));
                break;
            // Five codes share one list screen and pass no parameter.
            case 601:
            case 602:
            case 603:
            case 604:
            case 701: // 资讯列表
                ActivityNavigator.from(context)
                        .start(NewsActivity.class);
                break;
            case 801: // 我的资产-资产台账
                ActivityNavigator.from(context)
                        .start(MyAssetLedgerActivity.class);
                break;
            case 803: // 我的资产-持仓资产
                ActivityNavigator.from(context)
                        .start(MyAssetHoldActivity.class);
                break;
            case 804: // 我的关注
                ActivityNavigator.from(context)
                        .start(MyAttentionActivity.class);
                break;
            case 901: // 书院
                ActivityNavigator.from(context)
                        .start(SimuCollegeActivity.class);
                break;

            // The client list and manager list codes post the same fragment event.
            case 1001: // 客户列表
            case 1101: // 经理列表
                EventManager.post(new MessageEvent2("FRAGMENT_MAIN_DIRECT"));
                break;
            case 1002: // 客户详情
                ActivityNavigator.from(context)
                        .startWithParam(param, DirectClientDetailActivity.class);
                break;
            case 1003: // 客户的客服对话
                // param must be JSON for ChatRouteKeyBean with both chat_key and info_key
                // non-empty; otherwise a toast is shown and break still reaches clearPendingRoute.
                // The client chat passes 1 as the second argument, while the manager chat at 1103
                // passes 2.
                ChatRouteKeyBean clientBean = JsonManager.fromJson(param, ChatRouteKeyBean.class);
                if (clientBean == null || TextUtil.isEmptyOrNull(clientBean.getChat_key())
                        || TextUtil.isEmptyOrNull(clientBean.getInfo_key())) {
                    UiUtil.showToast("参数不正确");
                    break;
                }
                DirectChatActivity.start(context, 1,
                        clientBean.getChat_key(), clientBean.getInfo_key(), TIMConversationType.C2C);
                break;
            case 1004: // 客户谁看过我
                ActivityNavigator.from(context)
                        .putExtra("key_intent_jump_data", 2)
                        .start(DirectBLookOrFollowMeListActivity.class);
                break;
            case 1005: // 客户我看过谁
                ActivityNavigator.from(context)
                        .putExtra("key_intent_jump_data", 1)
                        .start(DirectBLookOrFollowMeListActivity.class);
                break;
            case 1006: // 客户系统通告
                ActivityNavigator.from(context)
                        .putExtra("key_intent_jump_data", 1)
                        .start(DirectNoticeListActivity.class);
                break;

            case 1102: // 经理详情
                ActivityNavigator.from(context)
                        .startWithParam(param, DirectManagerDetailActivity.class);
                break;
            case 1103: // 经理的客服对话
                ChatRouteKeyBean managerBean = JsonManager.fromJson(param, ChatRouteKeyBean.class);
                if (managerBean == null || TextUtil.isEmptyOrNull(managerBean.getChat_key())
                        || TextUtil.isEmptyOrNull(managerBean.getInfo_key())) {
                    UiUtil.showToast("参数不正确");
                    break;
                }
                DirectChatActivity.start(context, 2,
                        managerBean.getChat_key(), managerBean.getInfo_key(), TIMConversationType.C2C);
                break;
            case 1104: // 经理谁看过我
                ActivityNavigator.from(context)
                        .putExtra("key_intent_jump_data", 2)
                        .start(DirectCLookOrFollowMeListActivity.class);
                break;
            case 1105: // 经理我看过谁
                ActivityNavigator.from(context)
                        .putExtra("key_intent_jump_data", 1)
                        .start(DirectCLookOrFollowMeListActivity.class);
                break;
            case 1106: // 经理系统通告
                ActivityNavigator.from(context)
                        .putExtra("key_intent_jump_data", 2)
                        .start(DirectNoticeListActivity.class);
                break;

            case 2003: // 股权投资：认申购产品详情
                ActivityNavigator.from(context)
                        .startWithParam(param, EquityInvestmentProductDetailActivity.class);
                break;
            case 2100: //股权基金筛选
                PageState.setPageIndex(2);
                EventManager.post(new MessageEvent2("FRAGMENT_MAIN_PRODUCT"));
                break;
            default:
                break;
        }
        // Runs after every branch, so a replayed route is consumed even when its branch did
        // nothing or failed validation.
        clearPendingRoute();
    }

    /** Opens a detail page: same as {@link #route(Context, int, String)}. */
    public static void openDetail(Context context, int state, String param) {
        route(context, state, param);
    }

    /**
     * The url (as text) with its pp_token parameter replaced by the logged-in user's token, when
     * it is a web url carrying one.
     */
    public static String rewriteUrlWithToken(Object url) {
        // String.valueOf turns a null url into the text "null", which is not a network url and so
        // comes back unchanged.
        return appendPpToken(String.valueOf(url));
    }

    private static String appendPpToken(String url) {
        StringBuilder sb = new StringBuilder();
        LoginUserInfo info = UserUtils.getLoginUserInfo();
        if (info != null
                && info.getData() != null
                && info.getData().getUrl_param_dic() != null) {
            if (URLUtil.isNetworkUrl(url)
                    && url.contains("pp_token")) {
                String[] split = url.split("\\?");
                // Exactly one '?' with text after it is required. A url with two '?', or with a
                // trailing '?' (split drops the empty tail, giving length 1), is returned
                // untouched.
                if (split.length == 2) {
                    sb.append(split[0]).append("?");
                    String[] split2 = split[1].split("&");
                    for (int i = 0; i < split2.length; i++) {
                        String s = split2[i];

                        if (s.contains("pp_token")) {
                            sb.append("pp_token=")
                                    .append(info.getData().getUrl_param_dic().getPp_token());
                        } else {
                            sb.append(s);
                        }
                        if (i != split2.length - 1) {
                            sb.append("&");
                        }
                    }
                } else {
                    return url;
                }
            } else {
                // A non-network url, or one without pp_token, is copied as is, so url ends up
                // unchanged.
                sb.append(url);
            }
            url = sb.toString();
        }
        return url;
    }

    // 参数清空
    public static void clearPendingRoute() {
        // Drops the stored context and resets both fields to the no-route values that
        // routeAfterLogin checks.
        if (contextRef != null) {
            contextRef.clear();
        }
        routeState = -1;
        routeParam = null;
    }
}

package com.cyralor.ppw.util;

import android.content.Context;
import android.content.Intent;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.ui.activity.CommonWebActivity;
import com.cyralor.ppw.ui.activity.CompanyDetailActivity;
import com.cyralor.ppw.ui.activity.CurrencyFundDetailActivity;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.ui.activity.LastNavNoticeListActivity;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.MainActivity;
import com.cyralor.ppw.ui.activity.ManagerDetailActivity;
import com.cyralor.ppw.ui.activity.MsgNoticeDetailActivity;
import com.cyralor.ppw.ui.activity.MsgNoticeListActivity;
import com.cyralor.ppw.ui.activity.MyAssetHoldActivity;
import com.cyralor.ppw.ui.activity.MyAttentionActivity;
import com.cyralor.ppw.ui.activity.MyMsgActivity;
import com.cyralor.ppw.ui.activity.NewsActivity;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.ui.activity.SplashActivity;
import com.cyralor.ppw.ui.activity.TopicActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.Map;

/**
 * Handles custom-action clicks on push notifications. dealWithCustomAction stores the context and
 * message in fields, parseExtras copies the routing keys from the message extras, and
 * dispatchIntent picks the screen and starts it. Because the fields are shared state, parseExtras
 * must run before dispatchIntent for each message. pageType and pageId are reset on every parse.
 * Page types other than 102 and 11 send users who are not logged in to LoginActivity.
 */
class PushClickHandler extends UmengNotificationClickHandler {

    private String openType;
    private String url;
    private String noticeId;
    private int pageType = 0;
    private String pageId;

    private Context context;
    private UMessage message;

    // 未登录也可以打开的页面类型
    private ArrayList<Integer> noLoginPageTypes = new ArrayList<>();

    @Override
    public void dealWithCustomAction(Context startActivity, UMessage msg) {
        context = startActivity;
        // The message is kept because buildUrlIntent reads its title.
        message = msg;
        parseExtras();
        dispatchIntent();
    }

    private void parseExtras() {
        Map<String, String> result = message.extra;

        openType = result.get("open_type");
        noticeId = result.get("notice_id");

        if ("url".equals(openType)) {
            url = result.get("url");
        }
        // Reset so a non-page message never reuses the previous message's page routing.
        pageType = 0;
        pageId = null;
        // For example page_type "abc" or a missing page_type becomes 0, which buildPageIntent
        // routes to MainActivity.
        if ("page".equals(openType)) {
            // page_type must be numeric when open_type is "page". A missing or non-numeric value
            // becomes 0.
            try {
                pageType = Integer.parseInt(result.get("page_type"));
            } catch (NumberFormatException e) {
                pageType = 0;
            }
            pageId = result.get("page_id");
        }

        // These page types skip the login check in buildPageIntent.
        noLoginPageTypes.add(102);
        noLoginPageTypes.add(11);
    }

    private void dispatchIntent() {
        Intent pushIntent = null;
        // A missing open_type reopens the app at the splash screen. FLAG_ACTIVITY_NEW_TASK lets
        // the start work from a non-activity context.
        if (TextUtil.isEmptyOrNull(openType)) {
            pushIntent = new Intent(MyApp.getInstance(), SplashActivity.class);
            pushIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (openType.equals("url")) {
            pushIntent = buildUrlIntent();
        } else {
            pushIntent = buildPageIntent();
        }

        // null comes back only from the roadshow case, which has already started its own screen.
        if (pushIntent != null) {
            context.startActivity(pushIntent);
        }
    }

    private Intent buildUrlIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // An empty url opens the main screen. A url containing LOGIN_SOURCE_NAME with no logged-in
        // user opens the login screen. Otherwise the url opens in the web page, titled with the
        // notification title.
        if (TextUtil.isEmptyOrNull(url)) {
            intent.setClass(MyApp.getInstance(), MainActivity.class);
        } else if ((url.contains(AppConstants.LOGIN_SOURCE_NAME)) && UserUtils.getLoginUserInfo() == null) {
            intent.setClass(MyApp.getInstance(), LoginActivity.class);
        } else {
            intent.setClass(MyApp.getInstance(), CommonWebActivity.class);
            intent.putExtra("CommonWebActivity_KEY_TITLE", message.title);
            intent.putExtra("CommonWebActivity_KEY_URL", url);
        }
        return intent;
    }

    private Intent buildPageIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A known type still falls back to MainActivity when page_id is empty; for example type 2
        // without an id does not open fund details.
        if (pageType == 0 || TextUtil.isEmptyOrNull(pageId)) {
            intent.setClass(MyApp.getInstance(), MainActivity.class);

        } else if ((!noLoginPageTypes.contains(pageType)
                && UserUtils.getLoginUserInfo() == null)) {
            intent.setClass(MyApp.getInstance(), LoginActivity.class);
        } else {
            switch (pageType) {
                case 1:
                    intent.setClass(context, MsgNoticeDetailActivity.class);
                    intent.putExtra("msgID", pageId);
                    break;
                case 2:
                    intent.setClass(context, FundDetailActivity.class);
                    intent.putExtra("key_intent_jump_data", pageId);
                    break;
                case 3:
                    intent.setClass(context, ManagerDetailActivity.class);
                    intent.putExtra("key_intent_jump_data", pageId);
                    break;
                case 4:
                    intent.setClass(context, CompanyDetailActivity.class);
                    intent.putExtra("key_intent_jump_data", pageId);
                    break;
                case 5:
                    // When some activity is on top, the roadshow screen is started directly.
                    // Otherwise MainActivity is launched with the id and the route extra "5", so
                    // it can forward there.
                    if (MyApp.getInstance().getTopActivity() != null) {
                        RoadshowDetailActivity.start(context, pageId);
                        // 已直接打开页面，不再启动返回的intent
                        return null;
                    } else {
                        intent.setClass(context, MainActivity.class);
                        intent.putExtra("key_intent_jump_data", pageId);
                        intent.putExtra("KEY_ROUTE_STATE_GO_FROM_MAIN", String.valueOf(5));
                    }
                    break;
                case 6:
                    intent.setClass(context, NewsDetailActivity.class);
                    intent.putExtra("newsId", pageId);
                    intent.putExtra("newsType", NewsDetailActivity.TYPE_NEWS_ID);
                    intent.putExtra("isOpen", false);
                    break;

                case 7:
                    intent.setClass(context, TopicActivity.class);
                    intent.putExtra("KEY_TOPIC_ID", pageId);
                    break;

                case 8:
                    intent.setClass(context, CurrencyFundDetailActivity.class);
                    intent.putExtra("key_intent_jump_data", pageId);
                    break;

                // Opens the main screen without passing page_id.
                case 11:
                    intent.setClass(context, MainActivity.class);
                    break;

                // All four types open the same news screen, and page_id is not passed.
                case 601:
                case 602:
                case 603:
                case 604:
                    intent.setClass(context, NewsActivity.class);
                    break;

                case 803:
                    intent.setClass(context, MyAssetHoldActivity.class);
                    break;
                case 804:
                    intent.setClass(context, MyAttentionActivity.class);
                    break;

                case 102:
                    intent.setClass(context, MyMsgActivity.class);
                    break;

                case 111:
                    intent.setClass(context, MsgNoticeListActivity.class);
                    intent.putExtra("key_intent_jump_data", pageId);
                    break;

                case 121:
                    intent.setClass(context, LastNavNoticeListActivity.class);
                    break;

                // Unrecognized page types from a logged-in user, or from the no-login types, land
                // on the splash screen.
                default:
                    intent.setClass(context, SplashActivity.class);
                    break;

            }
        }
        return intent;
    }
}

/*
 * Handles clicks on push notifications that carry a custom action. It copies open_type and the
 * related keys from the message's extra map into fields, marks the notice read when a notice_id is
 * present, then builds one Intent and starts it from the supplied context. The fields are shared
 * state between parsing and intent building, so parseMessageExtras must run before
 * startTargetActivity; dealWithCustomAction keeps that order. A missing open type goes to the
 * splash screen, "url" goes to the web, login or home screen, and any other value goes through
 * numeric page_type routing with a login gate.
 */
package com.cyralor.ppw.util;

import android.content.Context;
import android.content.Intent;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.common.Const;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.ui.activity.CommonWebActivity;
import com.cyralor.ppw.ui.activity.CompanyDetailActivity;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.MainActivity;
import com.cyralor.ppw.ui.activity.ManagerDetailActivity;
import com.cyralor.ppw.ui.activity.MsgNoticeDetailActivity;
import com.cyralor.ppw.ui.activity.MsgNoticeListActivity;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.ui.activity.SplashActivity;
import com.cyralor.ppw.ui.activity.TopicActivity;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.Map;

/**
 *Desc: 消息推送后处理工具类
 */

class PushMsgTypeDealUtil extends UmengNotificationClickHandler {
    private Context context; //上下文
    private UMessage message; //消息
    private String openType; //打开类型
    private String url; //链接
    private int pageType = 0; // 页面类型
    private String pageId; // 跳转的类的标识符
    private String noticeId;
    /**
     * Page types that buildPageIntent opens without checking for a logged-in user. The list is
     * filled during parseMessageExtras.
     */
    private ArrayList<Integer> noLoginPageTypes=new ArrayList<>();

    //React to custom push messages  响应用户自定义消息
    @Override
    public void dealWithCustomAction(Context context, UMessage umsg) {
        // The context must be stored before parsing and building, because buildPageIntent and
        // startTargetActivity use it for setClass and startActivity.
        this.context = context;
        this.message = umsg;
        parseMessageExtras(); //对现有的参数进行解析
        if (!StringUtil.isEmpty(noticeId)) {
            // The notice is marked read before any screen opens, whatever the open type is.
            EasyActionManager2.setNoticeRead(noticeId, "notice", MsgNoticeListActivity.defaultTag);
        }
        startTargetActivity();
    }

    //对现有的参数进行解析
    private void parseMessageExtras() {
        // Values are cast to String, so a non-String value under any of these keys throws
        // ClassCastException.
        Map map = message.extra;
        openType = (String) map.get("open_type");
        noticeId = (String) map.get("notice_id");
        // url is only refreshed for "url" messages, which is the only case in which buildUrlIntent
        // reads it.
        if ("url".equals(openType)) {
            url = (String) map.get("url");
        }
        // Resetting here keeps page values from an earlier message on the same handler out of a
        // non-page message.
        pageType = 0;
        pageId = null;
        if ("page".equals(openType)) {
            // For page messages, page_type must be a numeric string; a missing or non-numeric
            // value becomes 0.
            try {
                pageType = Integer.parseInt((String) map.get("page_type"));
            } catch (NumberFormatException e) {
                pageType = 0;
            }
            pageId = (String) map.get("page_id");
        }
        // 无需登录即可打开的页面类型：消息列表、首页
        noLoginPageTypes.add(101);
        noLoginPageTypes.add(11);
    }

    //启动目标activity
    private void startTargetActivity() {
        Intent intent;
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not an Activity.
        // Each branch sets this flag.
        if (StringUtil.isEmpty(openType)) {
            intent = new Intent(MyApp.getContext(), SplashActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (openType.equals("url")) {
            intent = buildUrlIntent();
        } else {
            intent = buildPageIntent();
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到链接
     *
     * @return
     */
    private Intent buildUrlIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        /*
            1、推送的url为空，点击消息进入‘首页’
            2、需要登录的链接在用户未登录时进入登录页
         */
        if (StringUtil.isEmpty(url)) {
            intent.setClass(MyApp.getContext(), MainActivity.class);
        } else if (url.contains(Const.LOGIN_CHANNEL_CODE) && Util.loadLoginUserInfo() == null) {
            intent.setClass(MyApp.getContext(), LoginActivity.class);
        } else {
            intent.setClass(MyApp.getContext(), CommonWebActivity.class);
            // The notification title becomes the web page title.
            intent.putExtra("CommonWebActivity_KEY_TITLE", message.title);
            intent.putExtra("CommonWebActivity_KEY_URL", url);
        }
        return intent;
    }

    /**
     * page type=0或page id为空时，跳转到首页
     * @return
     */
    private Intent buildPageIntent() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // This check comes before the switch. So page_type "abc" parses to 0 and opens
        // MainActivity, and page_type "101" with an empty page_id also opens MainActivity rather
        // than the message list.
        if(pageType==0||StringUtil.isEmpty(pageId)){
            intent.setClass(MyApp.getContext(), MainActivity.class);
        }else{
            // Types 101 and 11 skip the login check. For example, type 2 sent while logged out
            // opens LoginActivity.
            if (noLoginPageTypes.contains(pageType) || Util.loadLoginUserInfo() != null) {
                switch (pageType) {
                    case 1:// 消息通知
                        intent.setClass(context, MsgNoticeDetailActivity.class);
                        intent.putExtra("msgID", pageId);
                        break;
                    case 2:// 基金
                        intent.setClass(context, FundDetailActivity.class);
                        intent.putExtra("key_intent_jump_data", pageId);
                        break;
                    case 3:// 经理人
                        intent.setClass(context, ManagerDetailActivity.class);
                        intent.putExtra("key_intent_jump_data", pageId);
                        break;
                    case 4:// 基金公司
                        intent.setClass(context, CompanyDetailActivity.class);
                        intent.putExtra("key_intent_jump_data", pageId);
                        break;
                    case 5:// 路演
                        intent.setClass(context, RoadshowDetailActivity.class);
                        // Unlike the other cases, the roadshow id is wrapped in a
                        // RoadshowClickEvent object instead of being passed as a plain string.
                        intent.putExtra("key_intent_jump_data", new RoadshowClickEvent(pageId));
                        break;
                    case 6:// 新闻
                        intent.setClass(context, NewsDetailActivity.class);
                        intent.putExtra("newsId", pageId);
                        intent.putExtra("newsType", NewsDetailActivity.TYPE_NEWS_ID);
                        intent.putExtra("isOpen", false);
                        break;
                    case 7: //专题
                        intent.setClass(context, TopicActivity.class);
                        intent.putExtra("KEY_TOPIC_ID", pageId);
                        break;
                    case 11: //首页
                        intent.setClass(context, MainActivity.class);
                        break;
                    case 101://消息页面
                        intent.setClass(context, MsgNoticeListActivity.class);
                        break;
                    // Unlisted numbers such as 8 or 12 land here.
                    default:
                        //其它类型跳转到开屏页
                        intent.setClass(context, SplashActivity.class);
                        break;
                }
            } else {
                intent.setClass(MyApp.getContext(), LoginActivity.class);
            }
        }
        return intent;
    }
}

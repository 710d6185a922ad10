/*
 * Links the app's logged-in account to the live-video backend: it logs that account into the SDK,
 * registers or updates it as a backend user over HTTP, and fetches details of one webinar. Both
 * HTTP paths build a parameter map, pass it through appendCommParamAndSort to add common auth
 * fields and an MD5 sign, then post it to a URL built by api(). Results return only through the
 * caller's callback, as a boolean or a parsed bean. The account-based calls read the account from
 * UserUtils and, when none is found, report failure and show a toast.
 */
package com.cyralor.ppw.pelvador;

import android.support.annotation.NonNull;

import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.PelvaDorDataBean;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.interf.DataCallback;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.network.HttpClient;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.MapUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.UserInfo;
import com.pelvador.business.data.source.UserInfoDataSource;
import com.pelvador.business.utils.Md5Encode;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PelvaDorAPI {

    private static final String TAG = "PelvaDorAPI";

    private PelvaDorAPI() {
    }

    public static void loginPelvadorUser(final CompletionCallback callback) {
        // Any exception along the getter chain, such as a missing login, is logged and leaves
        // account null.
        LoginUserInfo.DataBean.AccountDicBean account = null;
        try {
            account = UserUtils.getLoginUserInfo().getData().getAccount_dic();
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }

        // The callback is used here without a null check, unlike in userOperation, so callers must
        // pass one.
        if (account == null) {
            callback.onCompleted(false);
            UiUtil.showToast("您没有登录呀");
            return;
        }

        // Uses the account id as the SDK user name with the same fixed password that userOperation
        // registers, so the two values must stay in step.
        PelvadorSDK.login(String.valueOf(account.getAccount_id()), "123456", new UserInfoDataSource.UserInfoCallback() {
            @Override
            public void onSuccess(UserInfo user) {
                LogUtils.d(TAG, "login: onSuccess. {user_id=" + user.user_id + ",account=" + user.account + ",nick_name=" + user.nick_name + "}");
                callback.onCompleted(true);
            }

            @Override
            public void onError(int i, String s) {
                LogUtils.d(TAG, "login: onError=" + i + ",errorMsg=" + s);
                callback.onCompleted(false);
            }
        });
    }
    
    /**
     * Adds auth_type, app_key and a signed_at timestamp, orders the entries with
     * MapUtils.sortByKey, and joins every key directly followed by its value with no separator, so
     * entries a=1 and b=2 give a1b2. The MD5 of that string, wrapped in the same fixed key on both
     * sides, is stored as sign.
     */
    @NonNull
    private static Map<String, String> appendCommParamAndSort(Map<String, String> params) {
        params.put("auth_type", "2");
        params.put("app_key", AppConstants.PELVADOR_APP_ID);
        params.put("signed_at", String.valueOf(DateUtils.getCurrentTime()));
        params = MapUtils.sortByKey(params);

        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.append(param.getKey()).append(param.getValue());
        }
        // sign is added only after the string has been built, so it is never part of what it
        // signs.
        params.put("sign", Md5Encode.getMD5("YOUR_PELVADOR_APP_SECRET" + builder.toString() + "YOUR_PELVADOR_APP_SECRET"));
        return params;
    }    

    /**
     * The live service's API is a setting (system property ppw.pelvador.api), by default on the
     * app's own base URL.
     */
    private static String api(String path) {
        String base = System.getProperty("ppw.pelvador.api");
        // The path is appended directly to the property value, so that value needs its own
        // trailing slash.
        return base != null ? base + path : AppConfig.url("api/vhallapi/v2/" + path);
    }

    /**
     * Register and update send identical parameters and differ only in the endpoint.
     */
    public static void registerMe(CompletionCallback callback) {
        userOperation(api("user/register"), callback);
    }

    public static void updateMe(CompletionCallback callback) {
        userOperation(api("user/update"), callback);
    }

    private static void userOperation(String url, CompletionCallback callback) {
        LoginUserInfo.DataBean.AccountDicBean account = null;
        try {
            account = UserUtils.getLoginUserInfo().getData().getAccount_dic();
        } catch (Exception e) {
            LogUtils.e(TAG, e.getMessage());
        }

        // Here the callback is optional; the toast is shown either way.
        if (account == null) {
            if (null != callback) {
                callback.onCompleted(false);
            }
            UiUtil.showToast("您没有登录呀");
            return;
        }

        Map<String, String> param = new LinkedHashMap<>();
        // The display name is a fixed prefix plus the account id, third_user_id ties the backend
        // user to the app account, and the password matches the one loginPelvadorUser sends.
        param.put("name", "投资者 " + account.getAccount_id());
        param.put("pass", "123456");
        param.put("third_user_id", String.valueOf(account.getAccount_id()));
        param = appendCommParamAndSort(param);
        HttpClient.getInstance().post(url, param, new ResponseCallback<String>() {
            @Override
            public void onFailure(Exception e) {
                if (null != callback) {
                    callback.onCompleted(false);
                }
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.d(TAG, data);
                PelvaDorDataBean json = JsonManager.fromJson(data, PelvaDorDataBean.class);
                if (null != callback) {
                    // Success needs a non-null parse result whose code is 200; any other code, or
                    // a null parse, is reported as false.
                    callback.onCompleted(json != null && json.getCode() == 200);
                }
            }
        }, null);
    }

    /**
     * Requests the listed fields of one webinar and returns the parsed bean; a network failure
     * delivers null.
     */
    public static void queryVideoInfo(String videoId, final DataCallback<PelvaDorDataBean.VideoInfoBean> callback) {
        //需要获取的视频字段
        Map<String, String> param = new LinkedHashMap<>();
        param.put("fields", "id,alias_name,user_id,subject,introduction,img_url,category,is_open,layout,verify,password,type,topics,is_iframe,auto_record,is_chat,buffer,t_start,end_time,host,live_start_time");
        param.put("webinar_id", videoId);
        param = appendCommParamAndSort(param);
        HttpClient.getInstance().post(api("webinar/fetch"), param, new ResponseCallback<String>() {
            @Override
            public void onFailure(Exception e) {
                LogUtils.e(TAG, e.getMessage());
                if (null != callback) {
                    callback.onDataLoaded(null);
                }
            }

            @Override
            public void onSuccess(String data) {
                LogUtils.d(TAG, data);
                // Parsing happens only when a callback is present, and its result, possibly null,
                // is passed through unchecked.
                if (null != callback) {
                    PelvaDorDataBean.VideoInfoBean json = JsonManager.fromJson(data, PelvaDorDataBean.VideoInfoBean.class);
                    callback.onDataLoaded(json);
                }
            }
        }, null);
    }
}

/*
 * Sends analytics events as HTTP GET requests. A singleton holds device and app details gathered
 * once by init, and each onCollection call merges them into a caller-supplied JSON object,
 * Base64-encodes it and sends it as the token query parameter. init must run before onCollection:
 * host, bu and the device fields are read from instance state and would otherwise appear as null
 * in the URL and payload. Requests go out asynchronously through a shared OkHttp client, failures
 * are dropped and responses are only closed.
 */
package com.pelvador.datareport;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.pelvador.datareport.Utils.OkHttpUtils;
import com.pelvador.datareport.Utils.SystemTool;

import java.io.IOException;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报打点
 */

public final class DataReport {
    public static final String TAG = DataReport.class.getName();

    public static final String COLLECTION_EVENT_INIT ="*init";
    public static final String COLLECTION_EVENT_WATCHLIVE ="*watchlive";
    public static final String COLLECTION_EVENT_PUNLISH ="*publish";
    public static final String COLLECTION_EVENT_WATCHPLAYBACK ="*watchplayback";
    public static final String PAAS = "1";
    public static final String SAAS = "0";

    /**
     * Placeholders in order: host, event (k), a request id of "Android" plus the current millis
     * (id), the session id (s), the business type (bu) and the encoded payload (token).
     */
    public static final String hostFormat="%s?k=%s&id=%s&s=%s&bu=%s&token=%s";
    private static DataReport mInstance;
    private String host;
    private String mPhone;
    private String mVersion;
    private String os;
    private String cn;
    private String imei;
    private String bu;

    private String appId;
    private String third_party_user_id;


    private String session_id;

    private Context context;
    /**
     * Read at each log call, so showLog must be called before init for init's own device summary
     * to be printed.
     */
    private boolean isShow =false;
    public static DataReport getInstance() {
        if (mInstance==null){
            mInstance=new DataReport();
        }
        return mInstance;
    }

    public void init(Context context,String host,String versionName,String bu){
        // Passes an empty appId and user id. With bu "1" this triggers the missing-appid log, and
        // the user id falls back to the device id.
        init(context, host,versionName,bu,"","");
    }

    public void showLog(boolean isShow){
        this.isShow=isShow;
    }
    /**
     * context 上下文参数
     * host 统计打点地址
     * bu  业务类型
     * versionName sdk版本号
     * appId 标记用户所属的第三方的账号
     * third_party_user_id 用户账号(为空时使用设备ID)
     */
    public void init(Context context,String host,String versionName,String bu, String appId, String third_party_user_id){
        this.context=context;
        this.host=host;
        this.bu=bu;
        this.appId=appId;
        this.third_party_user_id=third_party_user_id;
        // bu must be non-null, since equals is called on it. A missing appId is only logged and
        // does not stop init.
        if (bu.equals("1")&& TextUtils.isEmpty(appId)){
           Log.e(TAG," appid = null !!!!!!!");
        }
        // A null or empty user id is replaced by the device id from SystemTool.getIMEI, which may
        // itself be empty or null.
        if (TextUtils.isEmpty(third_party_user_id)) {
            this.third_party_user_id = SystemTool.getIMEI(context);
        }
        mPhone=android.os.Build.MANUFACTURER+android.os.Build.MODEL;
        mVersion=versionName;
        os="android "+SystemTool.getSystemVersion();
        // Sampled once, so later payloads keep this value even if the connection changes. It is
        // null when no usable Wi-Fi or mobile network is active.
        cn=SystemTool.getNetworkType(context);
        imei=SystemTool.getIMEI(context);
        if (isShow) {
            Log.e(TAG,"version = "+versionName+ " mPhone = "
                    +mPhone+ " host = " +host+ " os = "
                    +os+ " cn = "+cn+ " imei = "+imei);
        }
    }

    /**
     * event 事件
     * senssion_id  页面id，为空时随机生成
     * innerData 经Base64编码的上报数据
     */
    private void onReport(String event, String senssion_id, String innerData) {
        String str=null;
        Random r=new Random();
        // A null, empty or literal "null" session id is replaced by a random number and the
        // current millis joined as text, e.g. random 42 and millis 1000 give "421000".
        if(TextUtils.isEmpty(senssion_id)||senssion_id.equals("null"))
            senssion_id=r.nextInt(9999999)+""+System.currentTimeMillis();
            // Despite the indentation this runs every time; only the line above is guarded.
            // Uri.encode escapes Base64 characters such as +, / and = for the query string.
            str=String.format(hostFormat,host, event, "Android" + System.currentTimeMillis(),senssion_id,bu,Uri.encode(innerData));
        if (isShow) {
            Log.e(TAG, " host = " + str);
        }
        Request request = new Request.Builder().url(str).get().build();
        // enqueue sends off the calling thread. Failures are ignored and the response is closed
        // unread, so nothing reports back to the caller.
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {}
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                response.close();
            }
        });
    }

    /**
     * A JSONException while building the payload is printed and the event is dropped. The null
     * session id makes onReport generate a fresh one.
     */
    public void onCollection(String event, boolean isSuccess,JSONObject json){
        try {
            onReport(event,null,createInnerDataJson(isSuccess,json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Same as the overload above, with isSuccess fixed to true.
     */
    public void onCollection(String event,JSONObject json){
        try {
            onReport(event,null,createInnerDataJson(true,json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onCollection(String event, String senssion_id, boolean isSuccess,JSONObject json){
        try {
            onReport(event,senssion_id,createInnerDataJson(isSuccess,json));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Mutates the caller's object in place, overwriting any existing cv, dt, os, cn and imei keys.
     * A null json starts from an empty object.
     */
    private String createInnerDataJson(boolean isSuccess,JSONObject json) throws JSONException {
        if (json==null)
            json=new JSONObject();
        json.put("cv",mVersion);
        json.put("dt",mPhone);
        json.put("os",os);
        json.put("cn",cn);
        json.put("imei",imei);
        // A failure adds err:"err", while success adds no marker.
        if (!isSuccess)
            json.put("err", "err");
        String temp = json.toString();
        if (isShow) {
            Log.e(TAG, "collectionStr = " + temp);
        }
        // NO_WRAP keeps the Base64 output on one line for the URL. getBytes uses the platform
        // default charset.
        return new String(Base64.encode(temp.getBytes(), Base64.NO_WRAP));
    }


}

/*
 * Records user analytics (events, preorders, page entries and exits, searches) and sends them to
 * the tracking server in batches. Each public add* call moves the work to the IO pool. There a
 * save* method builds a PPWTrack row, stamped with the shared static ip, sessionId and uid, and
 * addTrack stores it through TrackStore. Once 30 rows are ready and no batch is already in flight,
 * those rows are marked, turned into a JSON array and posted. A successful reply deletes them.
 * Separately, onAppStart opens a server session, may report the install and registers the device
 * when it is not yet bound.
 */
package com.cyralor.ppw.manager;

import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.TrackSessionBean;
import com.cyralor.ppw.bean.db.PPWTrack;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppConfig;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.interf.SilentCallback;
import com.cyralor.ppw.manager.store.db.track.TrackStore;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.AppInfo;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.FileUtils;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.NetworkUtils;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.umeng.analytics.AnalyticsConfig;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 埋点统计管理
 *
 */
public class TrackManager {

    private static final String TAG = "TrackManager";

    // 设备是否已绑定成功
    private static final String KEY_BIND_DEVICE_RESULT = "TrackManager_KEY_RESULT_BIND_DEVICE";

    // 会话ID
    private static final String KEY_SESSION_ID = "TrackManager_KEY_SESSION_ID";

    /**
     * The stored ready count that starts an upload. With 29 ready rows nothing is sent; adding the
     * 30th starts a batch.
     */
    private static final int UPLOAD_THRESHOLD = 30;
    // 空字符串代替
    private static final String EMPTY_VALUE = " ";

    /**
     * Turns on the verbose per-record logging in the save methods and addTrack.
     */
    private static final boolean DEBUG = AppConfig.logEnable;

    /**
     * Holds the singleton; getInstance sets it with compare-and-set instead of a lock.
     */
    private static final AtomicReference<TrackManager> INSTANCE = new AtomicReference<>();

    // 存储
    private static volatile String ip = EMPTY_VALUE;
    /**
     * Starts as the placeholder, is replaced by the stored id in loadState, and can become null in
     * createAppSession when nothing is stored. uploadAppInstall treats null or empty as having no
     * session.
     */
    private static volatile String sessionId = EMPTY_VALUE;
    /**
     * "0" stands for no known logged-in user; addTrack replaces it as soon as a login is found.
     */
    private static volatile String uid = "0";

    // referer url
    private String refererUrl = EMPTY_VALUE;

    // 是否有批次正在上传
    private volatile boolean uploadInFlight = false;


    /**
     * 获取实例
     */
    public static TrackManager getInstance() {
        // If another thread's compare-and-set wins, the loop reads and returns that instance. The
        // extra object is dropped, though its constructor, and so loadState, has already run.
        for (; ; ) {
            TrackManager instance = INSTANCE.get();
            if (instance != null) return instance;

            instance = new TrackManager();
            if (INSTANCE.compareAndSet(null, instance))
                return instance;
        }
    }

    private TrackManager() {
        loadState();
    }

    /**
     * First uses the device's Wi-Fi address. The asynchronous external-IP lookup replaces it
     * later, but only with a non-empty result. The session id falls back to its current value when
     * none is stored.
     */
    public static void loadState() {
        ip = NetworkUtils.getWifiIpAddress(UiUtil.getAppContext());
        sessionId = SpUtil.getString(KEY_SESSION_ID, sessionId);

        LoginUserInfo info = UserUtils.getLoginUserInfo();
        if (info != null && info.getData() != null && info.getData().getAccount_dic() != null) {
            uid = String.valueOf(info.getData().getAccount_dic().getAccount_id());
        }

        LogUtils.d(TAG, "IP:" + ip);

        NetworkUtils.fetchExternalIp(new NetworkUtils.IpCallback() {
            @Override
            public void onIpReceived(String receivedIp) {
                if (!TextUtils.isEmpty(receivedIp)) {
                    ip = receivedIp;
                }
                LogUtils.d(TAG, "IP:" + ip);
            }
        });
    }


    /**
     * 应用启动
     */
    public synchronized void onAppStart() {
        // The session is requested first. A version code above the stored one clears the bind
        // flag, so an upgrade from version 12 to 13 sends bindDevice again.
        createAppSession();
        // 取得登录用户ID，始终保持最新数据
        LoginUserInfo info = UserUtils.getLoginUserInfo();
        if (info != null && info.getData() != null && info.getData().getAccount_dic() != null) {
            uid = String.valueOf(info.getData().getAccount_dic().getAccount_id());
        }

        int lastVersionCode = SpUtil.getInt("key_last_version_code", 0);
        if (AppInfo.getVersionCode(UiUtil.getAppContext()) > lastVersionCode) {
            SpUtil.setBoolean(KEY_BIND_DEVICE_RESULT, false);
        }

        if (!SpUtil.getBoolean(KEY_BIND_DEVICE_RESULT, false)) {
            bindDevice();
        }
    }

    /**
     * 向服务端注册设备
     */
    private static void bindDevice() {
        // The bind flag becomes true only on a status-0 reply. A failure or any other status
        // leaves it false, so the next onAppStart tries again.
        String url = String.format(ApiUrls.trackUrlFormat, "bindDevice");
        Map<String, String> params = new HashMap<>();
        params.put("device_uuid", DeviceInfo.deviceUUID);
        params.put("device_imei", DeviceInfo.deviceIMEI);
        params.put("device_mac", DeviceInfo.deviceMac);
        // Height comes first, for example "1920x1080".
        params.put("device_size", String.valueOf(DeviceInfo.screenHeightPixels) + "x" + String.valueOf(DeviceInfo.screenWidthPixels));
        params.put("mUid", uid);
        params.put("app_os", "android");
        params.put("app_version", AppInfo.getVersionName(UiUtil.getAppContext()));
        params.put("device_os", "android");
        params.put("device_os_version", Build.VERSION.RELEASE);
        params.put("device_manufacturer", Build.MANUFACTURER);
        params.put("device_brand", Build.BRAND);
        params.put("device_mode", Build.MODEL);

        HttpManager.post(url, params, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                handleResponse(response);
            }

            @Override
            public void onFailure(Exception e) {
                SpUtil.setBoolean(KEY_BIND_DEVICE_RESULT, false);
            }

            public void handleResponse(BaseResponse response) {
                if (response != null && response.getStatus() == 0) {
                    SpUtil.setBoolean(KEY_BIND_DEVICE_RESULT, true);
                }
            }
        });
    }

    /**
     * 重置设备绑定状态
     */
    public void resetBindDevice() {
        SpUtil.setBoolean(KEY_BIND_DEVICE_RESULT, false);
    }

    /**
     * 应用启动创建会话
     */
    private void createAppSession() {
        // Reads the stored id with a null default. The install upload right after uses that stored
        // id, and it is sent again once the server issues a new session.
        sessionId = SpUtil.getString(KEY_SESSION_ID, null);
        LogUtils.e(TAG, "has SessionId = " + sessionId);
        // 尝试发送安装信息
        uploadAppInstall(true);

        LoginUserInfo info = UserUtils.getLoginUserInfo();
        // A local copy; the shared uid field is not changed here.
        String uid = "0";
        if (info != null && info.getData() != null && info.getData().getAccount_dic() != null) {
            uid = String.valueOf(info.getData().getAccount_dic().getAccount_id());
        }

        String url = String.format(ApiUrls.trackUrlFormat, "createAppSession");
        Map<String, String> params = new HashMap<>();
        params.put("device_uuid", DeviceInfo.deviceUUID);
        params.put("mUid", uid);
        params.put("platform", "android");

        HttpManager.post(url, params, new ResponseCallback<TrackSessionBean>() {
            @Override
            public void onSuccess(TrackSessionBean data) {
                handleSession(data);
            }

            // On failure the session id stays as read from storage.
            @Override
            public void onFailure(Exception e) {

            }

            public void handleSession(TrackSessionBean data) {
                if (data != null && data.getStatus() == 0 && !TextUtils.isEmpty(data.getSession_id())) {
                    sessionId = data.getSession_id();
                    SpUtil.setString(KEY_SESSION_ID, data.getSession_id());
                    uploadAppInstall(true);
                }
            }
        });
    }

    /**
     * 安装上传处理
     *
     * @param needGuide 是否判断引导状态
     */
    public void uploadAppInstall(boolean needGuide) {
        // Skipped when there is no session. With needGuide true it is sent only while
        // key_need_show_guide is set; with false it is always sent. utm_source and uid are added
        // only when a channel or a login exists. The reply is not examined.
        if (TextUtils.isEmpty(sessionId)) {
            Log.d(TAG, "no need upload appinstall. session is null");
        } else if (!needGuide || SpUtil.getBoolean("key_need_show_guide", false)) {
            Log.d(TAG, "upload appinstall. session=" + sessionId);
            String url = String.format(ApiUrls.trackUrlFormat, "appInstallation");
            Map<String, String> params = new HashMap<>();
            params.put("device_uuid", DeviceInfo.deviceUUID);
            params.put("session_id", sessionId);
            params.put("app_version", AppInfo.getVersionName(UiUtil.getAppContext()));
            params.put("platform", "android");
            params.put("device_os_version", DeviceInfo.systemVersion);
            params.put("device_mode", DeviceInfo.deviceModel);
            params.put("device_brand", DeviceInfo.deviceBrand);
            params.put("imei", DeviceInfo.deviceIMEI);
            params.put("mac", DeviceInfo.deviceMac);
            params.put("device_type", DeviceInfo.deviceType);
            params.put("device_screen_size", String.valueOf(DeviceInfo.screenHeightPixels) + "x" + String.valueOf(DeviceInfo.screenWidthPixels));
            params.put("create_time", currentTime());
            params.put("app_store_id", AnalyticsConfig.getChannel(UiUtil.getAppContext()));
            String channel = SpUtil.getString("key_channel", "");
            if (!TextUtil.isEmptyOrNull(channel)) {
                params.put("utm_source", channel);
            }
            LoginUserInfo info = UserUtils.getLoginUserInfo();
            if (info != null && info.getData() != null && info.getData().getAccount_dic() != null) {
                params.put("uid", String.valueOf(info.getData().getAccount_dic().getAccount_id()));
            }
            HttpManager.post(url, params, new SilentCallback());
        }

    }


    /**
     * 添加事件数据
     */
    public static void addEvent(int event) {
        // Events without a page are stored with the single-space placeholder as their URL.
        addEventWithUrl(EMPTY_VALUE, event);
    }

    /**
     * 添加事件数据
     */
    public static void addEventWithUrl(final String url, final int event) {
        // Saving runs on the IO pool, so storage work stays off the caller's thread. That pool has
        // two threads, and addTrack's lock keeps their store-and-count steps in order.
        ThreadPoolManager.getIoPool().execute(() -> getInstance().saveEvent(url, event));
    }

    public static void addPreorder(String fund_name, String fund_id) {
        addPreorderWithUrl(EMPTY_VALUE, fund_name, fund_id);
    }

    public static void addPreorderWithUrl(final String url, final String fund_name, final String fund_id) {
        ThreadPoolManager.getIoPool().execute(() -> getInstance().savePreorder(url, fund_name, fund_id));
    }


    /**
     * 记录页面进入
     */
    public static void addPageIn(final String url) {
        ThreadPoolManager.getIoPool().execute(() -> getInstance().savePageIn(url));
    }

    /**
     * 记录页面离开
     */
    public static void addPageOut(final String url) {
        ThreadPoolManager.getIoPool().execute(() -> getInstance().savePageOut(url));
    }


    /**
     * 记录搜索
     */
    public static void addSearch(final String kw, final String searchType) {
        // Only this entry point moves work to the IO pool; addSearchWithUrl saves on the caller's
        // thread.
        ThreadPoolManager.getIoPool().execute(() -> addSearchWithUrl(EMPTY_VALUE, kw, searchType));
    }

    public static void addSearchWithUrl(final String url, final String kw, final String searchType) {
        getInstance().saveSearch(url, kw, searchType);
    }

    // Older names of the calls above that callers still use: an int is an event code, a String a
    // page path.

    public static void init() {
        getInstance();
    }

    public static void logEvent(int event) {
        addEvent(event);
    }

    public static void logEvent(String url) {
        addPageIn(url);
    }

    public static void onEvent(int event) {
        addEvent(event);
    }

    public static void trackEvent(int event) {
        addEvent(event);
    }

    public static void track(int event) {
        addEvent(event);
    }

    public static void track(String url) {
        addPageIn(url);
    }

    public static void logAccess(int event) {
        addEvent(event);
    }

    public static void logAccess(String url) {
        addPageIn(url);
    }

    public static void trackPage(String url) {
        addPageIn(url);
    }

    public static void onPageStart(String url) {
        addPageIn(url);
    }

    public static void logClose(String url) {
        addPageOut(url);
    }

    public static void trackEnd(String url) {
        addPageOut(url);
    }

    public static void endEvent(String url) {
        addPageOut(url);
    }

    public static void onPageEnd(String url) {
        addPageOut(url);
    }

    public static void addEvent(String url) {
        addPageIn(url);
    }

    public static void addPageIn(int event) {
        addEvent(event);
    }

    public static void logSearchKeyword(String kw) {
        addSearch(kw, EMPTY_VALUE);
    }

    public static void trackSearch(String kw, String searchType) {
        addSearch(kw, searchType);
    }


    private void saveEvent(final String url, final int event) {
        if (DEBUG) {
            LogUtils.v(TAG, "addEvent: c_url=" + url + " , event=" + event);
        }
        PPWTrack data = new PPWTrack();
        data.setState(PPWTrack.STATE_READY);
        data.setLog_type("operation");
        data.setSession_id(sessionId);
        data.setUid(uid);
        data.setIp(ip);
        data.setCreate_time(currentTime());
        // A null URL becomes the placeholder, so c_url is never null in the JSON.
        data.setC_url(url == null ? EMPTY_VALUE : url);
        data.setEvent(event);
        addTrack(data);
    }


    /**
     * Unlike the other records, preorders carry no IP.
     */
    private void savePreorder(final String url, final String fund_name, final String fund_id) {
        if (DEBUG) {
            LogUtils.v(TAG, "addOrder: c_url=" + url + " , fund_name=" + fund_name + " , fund_id=" + fund_id);
        }
        PPWTrack data = new PPWTrack();
        data.setLog_type("preorder");
        data.setSession_id(sessionId);
        data.setUid(uid);
        data.setCreate_time(currentTime());
        data.setC_url(url == null ? EMPTY_VALUE : url);
        data.setFund_name(fund_name == null ? EMPTY_VALUE : fund_name);
        data.setFund_id(fund_id == null ? EMPTY_VALUE : fund_id);
        addTrack(data);
    }

    private void savePageIn(String url) {
        if (DEBUG) {
            LogUtils.v(TAG, "addPageIn: c_url=" + url);
        }
        PPWTrack data = new PPWTrack();
        data.setLog_type("access");
        data.setSession_id(sessionId);
        data.setUid(uid);
        data.setIp(ip);
        data.setCreate_time(currentTime());
        data.setC_url(url == null ? EMPTY_VALUE : url);
        // The referer is the URL of the last page left. Leaving "/a" and then entering "/b" stores
        // r_url "/a".
        data.setR_url(refererUrl);
        addTrack(data);
    }


    private void savePageOut(final String url) {
        if (DEBUG) {
            LogUtils.v(TAG, "addPageOut: c_url=" + url);
        }
        PPWTrack data = new PPWTrack();
        data.setLog_type("close");
        data.setSession_id(sessionId);
        data.setUid(uid);
        // Closing records use leave_time in place of create_time.
        data.setLeave_time(currentTime());
        data.setC_url(url == null ? EMPTY_VALUE : url);
        // Sets the referer that the next savePageIn will use.
        refererUrl = data.getC_url();
        addTrack(data);
    }

    private void saveSearch(final String url, final String kw, final String searType) {
        if (DEBUG) {
            LogUtils.v(TAG, "addSearch: c_url=" + url + " , kw=" + kw);
        }
        PPWTrack data = new PPWTrack();
        data.setLog_type("search");
        data.setSession_id(sessionId);
        data.setUid(uid);
        data.setIp(ip);
        data.setCreate_time(currentTime());
        data.setC_url(url == null ? EMPTY_VALUE : url);
        data.setKw(kw == null ? EMPTY_VALUE : kw);
        // The search type is stored as given, even if null.
        data.setSearType(searType);
        addTrack(data);
    }

    private static String currentTime() {
        // Second-level local time, for example "2020-01-02 13:04:05".
        return DateUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }


    /**
     * Synchronized, so storing, counting and claiming a batch happen as one step per record.
     */
    private synchronized void addTrack(PPWTrack data) {
        if (DEBUG) {
            LogUtils.v(TAG, "Thread:" + Thread.currentThread().getName());
        }

        // A record made before login finishes is given the current login's id, which is also
        // cached in the shared field.
        if (TextUtils.equals(data.getUid(), "0")) {
            LoginUserInfo info = UserUtils.getLoginUserInfo();
            if (info != null && info.getData() != null && info.getData().getAccount_dic() != null) {
                uid = String.valueOf(info.getData().getAccount_dic().getAccount_id());
                data.setUid(uid);
            }
        }

        TrackStore.add(data);
        long readyCount = TrackStore.countReady();
        // The flag is set before upload starts, so later records can build up past 30 without
        // starting a second batch while one is in flight.
        if (readyCount >= UPLOAD_THRESHOLD && !uploadInFlight) {
            uploadInFlight = true;
            LogUtils.d(TAG, "countReady:" + readyCount);
            // Marks the stored rows for upload; upload then reads that set back through
            // getUploading.
            TrackStore.markUploading();
            upload();
        }
    }

    // 上传埋点数据
    private void upload() {
        // Runs on the IO thread that reached the threshold, while still holding addTrack's lock.
        List<PPWTrack> trackDataList = TrackStore.getUploading();
        LogUtils.d(TAG, "upload count:" + trackDataList.size());
        String data = buildTrackJson(trackDataList);
        // Writes a debug copy of the batch before the request is sent.
        saveToLocal(data);

        String url = String.format(ApiUrls.trackUrlFormat, "importLogData");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("log_data_list", data);

        HttpManager.post(url, params, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                handleUploadResponse(response);
            }

            @Override
            public void onFailure(Exception e) {
                LogUtils.e(TAG, "upload failed.");
                uploadInFlight = false;
            }

            public void handleUploadResponse(BaseResponse response) {
                LogUtils.d(TAG, "upload success.");
                // Only status 0 deletes the uploaded rows; any other reply follows the failure
                // path, which clears the flag so a later addTrack can start a new batch.
                if (response != null && response.getStatus() == 0) {
                    TrackStore.deleteUploaded();
                    uploadInFlight = false;
                } else {
                    // The null argument is never read; onFailure only logs and clears the flag.
                    onFailure(null);
                }
            }
        });
    }

    // json格式数据
    @NonNull
    private String buildTrackJson(List<PPWTrack> trackDataList) {
        // Builds the array by hand: each log type writes its own field set, and a type not listed
        // here adds no object.
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (int i = 0; i < trackDataList.size(); i++) {
            PPWTrack data = trackDataList.get(i);
            if (data != null) {
                if ("operation".equals(data.getLog_type())) {
                    JSONObject o = new JSONObject();
                    try {
                        o.put("log_type", data.getLog_type());
                        o.put("session_id", data.getSession_id());
                        o.put("uid", data.getUid());
                        o.put("c_url", data.getC_url());
                        o.put("ip", data.getIp());
                        o.put("create_time", data.getCreate_time());
                        o.put("event", data.getEvent());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    builder.append(o.toString());
                } else if ("preorder".equals(data.getLog_type())) {
                    JSONObject o = new JSONObject();
                    try {
                        o.put("log_type", data.getLog_type());
                        o.put("session_id", data.getSession_id());
                        o.put("uid", data.getUid());
                        o.put("c_url", data.getC_url());
                        o.put("create_time", data.getCreate_time());
                        o.put("fund_name", data.getFund_name());
                        o.put("fund_id", data.getFund_id());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    builder.append(o.toString());
                } else if ("access".equals(data.getLog_type())) {
                    JSONObject o = new JSONObject();
                    try {
                        o.put("log_type", data.getLog_type());
                        o.put("session_id", data.getSession_id());
                        o.put("uid", data.getUid());
                        o.put("c_url", data.getC_url());
                        o.put("r_url", data.getR_url());
                        o.put("ip", data.getIp());
                        o.put("create_time", data.getCreate_time());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    builder.append(o.toString());
                } else if ("close".equals(data.getLog_type())) {
                    JSONObject o = new JSONObject();
                    try {
                        o.put("log_type", data.getLog_type());
                        o.put("session_id", data.getSession_id());
                        o.put("c_url", data.getC_url());
                        o.put("uid", data.getUid());
                        o.put("leave_time", data.getLeave_time());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    builder.append(o.toString());
                } else if ("search".equals(data.getLog_type())) {
                    JSONObject o = new JSONObject();
                    try {
                        o.put("log_type", data.getLog_type());
                        o.put("session_id", data.getSession_id());
                        o.put("uid", data.getUid());
                        o.put("c_url", data.getC_url());
                        o.put("ip", data.getIp());
                        o.put("create_time", data.getCreate_time());
                        o.put("kw", data.getKw());
                        o.put("search_type", data.getSearType());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    builder.append(o.toString());
                }

                // A comma goes after each non-null row except the last index, for example two
                // operations give "[{...},{...}]".
                if (i != trackDataList.size() - 1) {
                    builder.append(",");
                }
            }
        }
        builder.append("]");
        return builder.toString();
    }


    /**
     * Only when logging is on. The write happens on the shared single-thread pool, so the catch
     * only covers scheduling; an error inside the write happens on that pool's thread.
     */
    private void saveToLocal(String data) {
        if (AppConfig.logEnable && !TextUtils.isEmpty(data)) {
            try {
                ThreadPoolManager.getDefaultSinglePool().execute(() -> FileUtils.writeString(new File(UiUtil.getAppContext().getExternalFilesDir(null), "track.json").getAbsolutePath(), data));
            } catch (Exception e) {
                LogUtils.e(TAG, "save to local failed. casue:" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the local Wi-Fi address until the external lookup finishes.
     */
    public static String getIp() {
        return ip;
    }

    public static String getSessionId() {
        return sessionId;
    }

}

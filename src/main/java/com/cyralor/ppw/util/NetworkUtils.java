/*
 * Static helpers for the device's network state: local and Wi-Fi addresses, whether an active
 * network is available and of what type, and the external address fetched over HTTP on a
 * background thread. The connectivity checks share one path: getNetworkType asks
 * ConnectivityManager for the active network, and isWifiConnected compares its result with
 * TYPE_WIFI.
 */
package com.cyralor.ppw.util;

import com.cyralor.ppw.config.AppConfig;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.util.Enumeration;

/**
 *  网络操作工具类
 *
 */
public class NetworkUtils {

    private final static String TAG = NetworkUtils.class.getSimpleName();

    /**
     * Returns the first non-loopback address found, in interface enumeration order, which may be
     * IPv4 or IPv6 text. It returns an empty string when none is found or listing the interfaces
     * fails.
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static String getWifiIpAddress(Context context) {
        @SuppressLint("WifiManagerLeak") WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = null;
        if (wifiManager != null) {
            wifiInfo = wifiManager.getConnectionInfo();
        }
        String strIp = null;
        if (wifiInfo != null) {
            // The int holds the first octet in its low byte, so the address is read from the least
            // significant byte up: 0x0100A8C0 becomes 192.168.0.1. The method returns null when
            // there is no Wi-Fi service or connection info.
            int ipAdress = wifiInfo.getIpAddress();
            strIp = (ipAdress & 0xFF) + "." +
                    ((ipAdress >> 8) & 0xFF) + "." +
                    ((ipAdress >> 16) & 0xFF) + "." +
                    (ipAdress >> 24 & 0xFF);
        }
        return strIp;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = null;
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            if (networkInfo != null) {
                return networkInfo.isAvailable();
            }
        }

        return false;
    }

    public static int getNetworkType(Context context) {
        // -1 stands for no context, no active network, or an unavailable one; otherwise the value
        // is a ConnectivityManager TYPE_ constant.
        int networkType = -1;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = null;
            if (connectivityManager != null) {
                networkInfo = connectivityManager.getActiveNetworkInfo();
            }
            if (networkInfo != null && networkInfo.isAvailable()) {
                networkType = networkInfo.getType();
            }
        }

        return networkType;
    }

    public static boolean isWifiConnected(Context context) {
        int networkType = getNetworkType(context);
        if (networkType == ConnectivityManager.TYPE_WIFI) {
            return true;
        }

        return false;
    }

    public interface IpCallback {
        void onIpReceived(String externalIp);
    }

    /**
     * 获取外网IP，结果在主线程通过回调返回
     *
     * @param callback 接收外网IP的回调，可为 null
     */
    public static void fetchExternalIp(IpCallback callback) {
        // Each call starts a new thread. The callback runs on the main thread only when the
        // response code is 200 and a value can be cut out of the body; it is not called otherwise.
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                // The lookup service is a setting (system property ppw.ip.lookup), by default on
                // the app's own base URL.
                URL infoUrl = new URL(System.getProperty("ppw.ip.lookup", AppConfig.url("ic.asp")));
                connection = (HttpURLConnection) infoUrl.openConnection();
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream inStream = connection.getInputStream();
                    //将流转化为字符串
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inStream, "gb2312"));
                    StringBuilder tmpString = new StringBuilder();
                    String line;
                    while ((line = reader.readLine()) != null) {
                        tmpString.append(line);
                    }
                    inStream.close();
                    LogUtils.d("NetworkUtil", "externamIPInfo: " + tmpString.toString());
                    // Takes the text between the first '[' and the first ']'. If ']' is missing or
                    // comes before '[', substring throws and the catch only logs it, so the
                    // callback is skipped; with no '[' at all, the text from the start up to ']'
                    // is used.
                    String ip = tmpString.substring(tmpString.indexOf("[") + 1,
                            tmpString.indexOf("]"));
                    if (callback != null) {
                        UiUtil.postOnMain(() -> callback.onIpReceived(ip));
                    }
                }
            } catch (Exception ex) {
                LogUtils.d("NetworkUtil", "Exception: " + ex.getMessage());
            } finally {
                if (connection != null) {
                    // Runs on every path, including failures, so the connection is always
                    // released.
                    connection.disconnect();
                }
            }
        }).start();
    }
}

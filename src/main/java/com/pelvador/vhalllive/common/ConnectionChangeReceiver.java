/*
 * Sorts the device's connectivity into one of four integer codes. ConnectionDetect reads the
 * active network and then the mobile and wifi networks from ConnectivityManager. onReceive runs
 * the same lookups on each connectivity broadcast through ConnectionAutoDetect, which returns
 * nothing.
 */
package com.pelvador.vhalllive.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/*
 * 网络状态广播接收者
 */
public class ConnectionChangeReceiver extends BroadcastReceiver {

	public static final int NET_ERROR = 0; // 没有网络
	public static final int NET_UNKNOWN = 1; // 未知
	public static final int NET_2G3G = 2; // 2g3g网络
	public static final int NET_WIFI = 3; // wifi网络

	/**
	 * Returns NET_ERROR when there is no active network or it is unavailable. Otherwise it returns
	 * NET_2G3G or NET_WIFI by whichever type is connected, or NET_UNKNOWN if neither is.
	 */
	public static int ConnectionDetect(Context context) {

		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mMobileInfo = manager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo mWifi = manager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		NetworkInfo mNetworkInfo = manager.getActiveNetworkInfo();

		if (mNetworkInfo != null) {
			if (mNetworkInfo.isAvailable()) {
				// Mobile is checked before wifi, so mobile wins when both report connected.
				// true 则表示2G/3G连接
				if (mMobileInfo != null && mMobileInfo.isConnected()) {
					return NET_2G3G;
				} else if (mWifi != null && mWifi.isConnected()) {
					return NET_WIFI;
				} else {
					return NET_UNKNOWN;
				}
			} else {
				return NET_ERROR;
			}
		} else {
			return NET_ERROR;
		}

	}

	/**
	 * Repeats ConnectionDetect's lookups but returns no value.
	 */
	public static void ConnectionAutoDetect(Context context) {

		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mMobileInfo = manager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo mWifi = manager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		NetworkInfo mNetworkInfo = manager.getActiveNetworkInfo();

		if (mNetworkInfo != null && mNetworkInfo.isAvailable()) {
			if (mMobileInfo != null) {
				// true 则表示2G/3G连接
				if (mMobileInfo.isConnected()) {
				} else if (mWifi != null && mWifi.isConnected()) {
				}
			}
		}

	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// The receiver keeps no state, so each broadcast is handled on its own.
		ConnectionAutoDetect(context);
	}
}

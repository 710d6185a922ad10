/*
 * Static helpers that read device and app details from Android system services: device id, app
 * version name, OS release, a coarse network-type label, package name and the SHA-1 fingerprint of
 * the app's signing certificate. The simple getters catch their own failures and return an empty
 * string or null. getSignatureSHA1 chains a package lookup, X.509 parsing, a digest and hex
 * formatting, each step feeding the next.
 */
package com.pelvador.datareport.Utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;


import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SystemTool {

	/**
	 * 获取设备ID
	 */
	@SuppressLint("MissingPermission")
	public static String getIMEI(Context context) {
		String deviceId = "";
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			// Any failure, such as a SecurityException without phone-state permission or a missing
			// telephony service, is caught and leaves the empty string. getDeviceId can also
			// return null.
			deviceId = tm.getDeviceId();
		} catch (Exception exc) {
			exc.printStackTrace();
		}
		return deviceId;
	}
	/**
	 * 获取版本号
	 */
	public static String getVersion(Context context) {
		String version = "";
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			// A failed package lookup leaves the empty string.
			version = pi.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获取系统版本
	 */
	public static String getSystemVersion() {
		return android.os.Build.VERSION.RELEASE;
	}

	/**
	 * 获取网络类型
	 */
	public static String getNetworkType(Context context) {
		// Stays null when context is null, when no network is active or available, or when the
		// type is neither Wi-Fi nor mobile.
		String netType = null;
		if (context != null) {
			ConnectivityManager cm = (ConnectivityManager)
					context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo networkInfo = cm.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isAvailable()) {
				int nType = networkInfo.getType();
				if (nType == ConnectivityManager.TYPE_WIFI) {
					netType = "WIFI";
				} else if (nType == ConnectivityManager.TYPE_MOBILE) {
					int nSubType = networkInfo.getSubtype();
					// Needed only for the roaming checks on the EVDO_0 and CDMA subtypes below.
					TelephonyManager mTelephony = (TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE);
					// Roaming on EVDO_0 skips the 3G branch and ends in "2G". Any
					// subtype not listed is also reported as "2G".
					if (nSubType == TelephonyManager.NETWORK_TYPE_LTE) {
						netType = "4G";
					} else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
							|| nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
							|| nSubType == TelephonyManager.NETWORK_TYPE_HSPA
							|| nSubType == TelephonyManager.NETWORK_TYPE_HSPAP
							|| nSubType == TelephonyManager.NETWORK_TYPE_EVDO_A
							|| nSubType == TelephonyManager.NETWORK_TYPE_EHRPD
							|| (nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0 && !mTelephony.isNetworkRoaming())) {
						netType = "3G";
					} else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
							|| nSubType == TelephonyManager.NETWORK_TYPE_EDGE
							|| (nSubType == TelephonyManager.NETWORK_TYPE_CDMA && !mTelephony.isNetworkRoaming())) {
						netType = "2G";
					} else {
						// Roaming CDMA also lands here, so CDMA is labelled "2G" whether or not it
						// is roaming.
						netType = "2G";
					}
				}
			}
		}
		return netType;
	}

	/**
	 * 获取包名
	 *
	 * @param context
	 * @return
	 */
	public static String getPackageName(Context context) {
		PackageManager packageManager = context.getPackageManager();
		return context.getPackageName();
	}

	public static String getSignatureSHA1(Context context) {
		String SHA1 = null;
		PackageManager packageManager = context.getPackageManager();
		String packageName = context.getPackageName();
		PackageInfo packageInfo = null;
		try {
			packageInfo = packageManager
					.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Only the first signature is used. If the package lookup above failed, packageInfo is
		// null and this line throws.
		byte[] cert = packageInfo.signatures[0].toByteArray();
		InputStream input = new ByteArrayInputStream(cert);
		CertificateFactory cf = null;
		try {
			// The raw signature bytes are parsed as an X.509 certificate.
			cf = CertificateFactory.getInstance("X509");
		} catch (CertificateException e) {
			e.printStackTrace();
		}
		X509Certificate c = null;
		try {
			c = (X509Certificate) cf.generateCertificate(input);
		} catch (CertificateException e) {
			e.printStackTrace();
		}
		try {
			MessageDigest md = MessageDigest.getInstance("SHA1");
			// Digests the certificate's full DER encoding, not just its key, giving 20 bytes that
			// are formatted as colon-separated hex.
			byte[] publicKey = md.digest(c.getEncoded());
			SHA1 = byte2HexFormatted(publicKey);
		} catch (NoSuchAlgorithmException e1)
		{
			e1.printStackTrace();
		} catch (CertificateEncodingException e)
		{
			e.printStackTrace();
		}
		return SHA1;
	}

	/**
	 * Formats bytes as uppercase hex pairs joined by colons, e.g. {0x0A, (byte) 0xF3} gives
	 * "0A:F3".
	 */
	private static String byte2HexFormatted(byte[] arr)
	{
		StringBuilder str = new StringBuilder(arr.length * 2);
		for (int i = 0; i < arr.length; i++)
		{
			// Negative bytes sign-extend to eight hex digits, e.g. (byte) 0xF3 gives "fffffff3".
			// The substring below keeps the last two digits, and a single digit such as "a" gets a
			// leading zero.
			String h = Integer.toHexString(arr[i]);
			int l = h.length();
			if (l == 1)
				h = "0" + h;
			if (l > 2)
				h = h.substring(l - 2, l);
			str.append(h.toUpperCase());
			if (i < (arr.length - 1))
				str.append(':');
		}
		return str.toString();
	}
}

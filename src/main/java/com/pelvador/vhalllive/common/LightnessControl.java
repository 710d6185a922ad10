/*
 * Reads and changes screen brightness at two levels. setLightness sets only the calling activity's
 * window brightness through its layout params. The Settings.System calls read or write the
 * device-wide brightness value and auto-brightness mode, and writing those needs the
 * system-settings write permission. setLightnessMax combines both levels.
 */
package com.pelvador.vhalllive.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 亮度调节工具类
 */
public class LightnessControl {

	public static boolean isAutoBrightness(Activity aty) {
		// Stays false if the mode setting cannot be read, since every exception is swallowed.
		boolean automicBrightness = false;
		ContentResolver aContentResolver = aty.getContentResolver();
		try {
			automicBrightness = Settings.System.getInt(aContentResolver,
					Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
		} catch (Exception e) {
		}
		return automicBrightness;
	}

	/*
	 * 设置亮度 lightness 取值范围 0...255
	 */
	public static void setLightness(Activity activity, int lightness) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		// Maps 0..255 onto the 0..1 scale that screenBrightness uses, so 128 becomes about 0.50.
		float f = lightness / 255f;
		lp.screenBrightness = f;
		activity.getWindow().setAttributes(lp);
	}

	/*
	 * 获取当前亮度
	 */
	public static int getLightness(Activity activity) {
		// Returns 0 when the brightness setting is not found.
		int nowBrightnessValue = 0;
		ContentResolver resolver = activity.getContentResolver();
		try {
			nowBrightnessValue = android.provider.Settings.System.getInt(
					resolver, Settings.System.SCREEN_BRIGHTNESS);
		} catch (Settings.SettingNotFoundException e) {
		}
		return nowBrightnessValue;
	}

	/*
	 * 关闭自动调节亮度
	 */
	public static void stopAutoBrightness(Activity activity) {
		Settings.System.putInt(activity.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
	}

	/*
	 * 打开自动调节亮度
	 */
	public static void startAutoBrightness(Activity activity) {
		Settings.System.putInt(activity.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS_MODE,
				Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
	}

	/*
	 * 更改当前屏幕的亮度
	 */
	public static void saveBrightness(Activity activity, int brightness) {

		// Builds the URI of the brightness setting so registered content observers can be told
		// about the change afterwards.
		Uri uri = android.provider.Settings.System
				.getUriFor("screen_brightness");

		Settings.System.putInt(activity.getContentResolver(),
				Settings.System.SCREEN_BRIGHTNESS, brightness);

		activity.getContentResolver().notifyChange(uri, null);
	}

	/*
	 * 设置最大亮度
	 */
	public static void setLightnessMax(Activity activity) {
		// Switches the global mode to manual as a side effect before applying full brightness to
		// this window only.
		if (isAutoBrightness(activity)) {
			stopAutoBrightness(activity);
		}
		setLightness(activity, 255);
	}
}

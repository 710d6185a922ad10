/*
 * Logs when a service is created, started and destroyed, using the subclass's simple class name,
 * then runs the normal Service behaviour.
 */
package com.cyralor.ppw.base;

import android.app.Service;
import android.content.Intent;

import com.cyralor.ppw.util.LogUtils;

/**
 * Base service that logs its lifecycle.
 */
public abstract class BaseService extends Service {

	/**
	 * The simple name of the concrete subclass, used as the log tag.
	 */
	protected final String tag = getClass().getSimpleName();

	@Override
	public void onCreate() {
		LogUtils.d(tag, tag + "-->onCreate()");
		super.onCreate();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		LogUtils.d(tag, tag + "-->onStart()");
		super.onStart(intent, startId);
	}
	
	@Override
	public void onDestroy() {
		LogUtils.d(tag, tag + "-->onDestroy()");
		super.onDestroy();
	}
}

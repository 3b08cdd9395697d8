/*
 * Holds the plug-in's process-wide state in plain static fields, which AppActivity.onCreate fills
 * on every launch, so readers see whatever the last launch set. Also gives the other parts shared
 * helpers for total memory, epoch seconds and yyyymmdd day numbers.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;

import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Shared state of the plug-in and the helpers its classes use.
 */
public class DreamPub {
	
	public static Activity _activity = null;
	public static PubAdjustNew _adjustnew = null;
	// Reached by the C++ game for the cloud login and save calls.
	public static PubServer _pubserver = null;
	
	// Result of the last rewarded video: 1 rewarded, 2 cancelled.
	public static long il_vedio_state = 0;
	
	// Separates the fields of a message to the C++ game.
	public static String pub_dev_key = "@#@";
	
	/**
	 * The device's total memory in MB.
	 */
	public static long of_get_memory_total() {
		// _activity must already be set by AppActivity.onCreate, or this throws
		// NullPointerException.
		ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
		((ActivityManager) _activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
		// Bytes to MB by integer division: 2147483648 / 1024 / 1024 = 2048. Any remainder below 1
		// MB is dropped.
		return memoryInfo.totalMem / 1024 / 1024;
	}
	
	public static long of_get_current_time_seconds() {
		// Whole seconds since the epoch; the millisecond part is truncated.
		return System.currentTimeMillis() / 1000;
	}
	
	/**
	 * Today as the local day number yyyymmdd.
	 */
	public static long of_get_today_number() {
		return of_get_day_number(Calendar.getInstance());
	}
	
	public static long of_get_yesterday_number() {
		Calendar calendar = Calendar.getInstance();
		// Calendar.add rolls the month and year back as needed, so the first of a month gives the
		// last day of the month before.
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		return of_get_day_number(calendar);
	}
	
	static long of_get_day_number(Calendar calendar) {
		// MONTH is zero-based, hence the + 1. For year Y, month index 6 and day 5 the result is Y
		// * 10000 + 700 + 5. The 10000L makes the arithmetic long.
		return calendar.get(Calendar.YEAR) * 10000L + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
	}
	
	/**
	 * Sets user properties in YFDataAgent; a property that already has a value keeps it.
	 */
	public static void of_static_yifan_track_user_once(HashMap<String, String> map) {
		YFDataAgent.trackUserSetOnce(map);
	}
}

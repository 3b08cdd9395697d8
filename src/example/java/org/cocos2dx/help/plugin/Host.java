/*
 * Sets up the Robolectric device and reads back what the game received. install gives the runner's
 * application a device with DEVICE_MEMORY_MB of total memory, launch drives AppActivity through
 * create, start and resume, messages collects the log lines logged under AppActivity.TAG, and
 * waitFor runs the main looper until a condition holds. install must come before launch, so that
 * code reading the total memory during onCreate sees this value.
 */
package org.cocos2dx.help.plugin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.cocos2dx.cpp.AppActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The hosts' part under Robolectric: the device, the launch, and what the C++ game reads back.
 * The runner creates the app as HostApplication.
 */
public final class Host {

	static final long DEVICE_MEMORY_MB = 2048;

	private Host() {
	}

	/**
	 * The app (HostApplication) on a device with DEVICE_MEMORY_MB.
	 */
	public static Application install() {
		Application app = RuntimeEnvironment.getApplication();
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// MB to bytes: 2048 * 1024 * 1024 = 2147483648, which DreamPub.of_get_memory_total turns
		// back into 2048. The product is long because DEVICE_MEMORY_MB is long.
		memory.totalMem = DEVICE_MEMORY_MB * 1024 * 1024;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		return app;
	}

	/** Launches AppActivity: create, start, resume. */
	public static ActivityController<AppActivity> launch() {
		return Robolectric.buildActivity(AppActivity.class).setup();
	}

	/** Every message sent to the C++ game so far. */
	public static List<String> messages() {
		List<String> messages = new ArrayList<>();
		// Reads Robolectric's captured log in logging order, so the list holds everything logged
		// under that tag, which includes each AppActivity.sendMessage call.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AppActivity.TAG)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Runs the main thread's work until the condition holds; fails after ten seconds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		// Each round runs the main looper's pending work before checking, so callbacks posted
		// there by background threads can run. Rounds are 20 ms apart and stop after 10000 ms of
		// wall-clock time.
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
		}
		throw new AssertionError("timed out waiting");
	}
}

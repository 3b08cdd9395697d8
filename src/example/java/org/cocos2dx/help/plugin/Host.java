package org.cocos2dx.help.plugin;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.app.UiAutomation;
import android.content.Context;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.AdjustTestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.stubs.AdjustServer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.robolectric.Shadows.shadowOf;

/**
 * The hosts' part under Robolectric: what Android does at install and at launch, and what the C++
 * game reads back. Runs in a test runner, before the Application exists (lazyApplication).
 */
public final class Host {

	static final String PACKAGE = "org.cocos2dx.cpp";
	static final long DEVICE_MEMORY_MB = 2048;

	private Host() {
	}

	/**
	 * Puts Adjust's server stand-in in place and grants the manifest's permissions, then creates
	 * the Application on a device with DEVICE_MEMORY_MB.
	 */
	public static Application install() {
		AdjustTestOptions options = new AdjustTestOptions();
		options.teardown = true;
		Adjust.setTestOptions(options);
		AdjustFactory.setHttpsURLConnectionProvider(new AdjustServer());
		UiAutomation automation = InstrumentationRegistry.getInstrumentation().getUiAutomation();
		for (String permission : new String[] { Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.WAKE_LOCK }) {
			automation.grantRuntimePermission(PACKAGE, permission);
		}
		Application app = RuntimeEnvironment.getApplication();
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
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
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AppActivity.TAG)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** Runs the main thread's work until the condition holds; fails after ten seconds. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
		}
		throw new AssertionError("timed out waiting");
	}
}

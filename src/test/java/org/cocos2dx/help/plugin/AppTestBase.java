/*
 * Gives each Robolectric test a fresh install. Before every test it resets the static fields of
 * MaxAdHelper, DreamPub, PubAssetsDelivery and the library classes, so nothing carries over from
 * an earlier test in the same JVM. It then installs the app through Host and records the names of
 * Firebase Analytics events. Subclasses call launch or relaunch, wait through Host.waitFor for
 * Adjust requests, messages, log lines or Firebase events, and read saved counters through saved
 * and today.
 */
package org.cocos2dx.help.plugin;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.adjust.sdk.Adjust;
import com.applovin.mediation.MaxAd;
import com.fineboost.auth.YFAuthAgent;
import com.fineboost.sdk.dataacqu.YFDataAgent;
import com.fineboost.storage.YFStorageAgent;
import com.google.android.gms.measurement.AppMeasurement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.stubs.AdjustServer;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Each test starts as a new install in a new process: the static state of the plug-in and of the
 * stand-ins is cleared, then the hosts install the app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public abstract class AppTestBase {

	Application app;
	ActivityController<AppActivity> launch;
	/** The names of the events Firebase Analytics logged. */
	final List<String> firebaseEvents = new CopyOnWriteArrayList<>();

	@Before
	public void installApp() {
		// These statics outlive a single test. Leaving any of them set would let a later test find
		// ads already loaded, retry counts already used or a video result already given.
		MaxAdHelper._activity = null;
		MaxAdHelper.interObj = null;
		MaxAdHelper.rewardObj = null;
		MaxAdHelper.m_inter_reload_count = 0;
		MaxAdHelper.m_reward_reload_count = 0;
		MaxAdHelper.b_video_rewarded = false;
		MaxAdHelper.ii_init_state = 0;
		MaxAdHelper.ib_is_slow_device = false;
		MaxAd.clearOffers();
		PubAssetsDelivery.pub_string_packname_current = "";
		DreamPub.il_vedio_state = 0;
		YFDataAgent.userProperties.clear();
		YFAuthAgent.users.clear();
		YFAuthAgent.currentUser = null;
		YFStorageAgent.local.clear();
		YFStorageAgent.cloud.clear();
		AdjustServer.requests.clear();
		// Every test starts with an Organic attribution unless it sets another one before
		// launching.
		AdjustServer.attribution = AdjustServer.attribution("Organic", "Organic", null);
		// Runs after the resets, so the device memory is in place before any launch.
		app = Host.install();
		// Registered after the install, so only events logged from this point on are recorded.
		AppMeasurement.getInstance(app).registerOnMeasurementEventListener((origin, name, params, time) -> firebaseEvents.add(name));
	}

	void launch() {
		launch = Host.launch();
	}

	/** Closes the app and launches it again in the same process. */
	void relaunch() {
		// pause, stop and destroy run PubAdjustNew.onPause and PubAssetsDelivery.exit before the
		// next launch. Static state is not reset, so the relaunch behaves like a return to the app
		// in the same process.
		launch.pause().stop().destroy();
		launch();
	}

	void waitForAdid() throws InterruptedException {
		Host.waitFor(() -> Adjust.getAdid() != null);
	}

	/** Waits until Adjust's server got the request ("/event token") that many times. */
	void waitForAdjust(String request, int times) throws InterruptedException {
		Host.waitFor(() -> adjustCount(request) >= times);
	}

	static int adjustCount(String request) {
		// Counts exact matches only, so "/event abc" does not count toward "/event abcd".
		return Collections.frequency(AdjustServer.requests, request);
	}

	void waitForMessage(String message) throws InterruptedException {
		Host.waitFor(() -> Host.messages().contains(message));
	}

	/** Waits for a log line of the tag that contains the text. */
	static void waitForLog(String tag, String text) throws InterruptedException {
		Host.waitFor(() -> ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text)));
	}

	void waitForFirebase(String event) throws InterruptedException {
		Host.waitFor(() -> firebaseEvents.contains(event));
	}

	SharedPreferences saved() {
		// The file where PubAdjustNew keeps its lasting counters and attribution fields.
		return app.getSharedPreferences("pub_adjust_new_info_saved", Context.MODE_PRIVATE);
	}

	SharedPreferences today() {
		// The file name ends in today's yyyymmdd number, so a test that runs across midnight reads
		// a different file.
		return app.getSharedPreferences("adjust_save_" + DreamPub.of_get_today_number(), Context.MODE_PRIVATE);
	}
}

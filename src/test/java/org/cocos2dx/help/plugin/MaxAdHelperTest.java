/*
 * Tests MaxAdHelper through the launched activity. Offers queued with MaxAd.offer are what the
 * next ad loads receive, and a load with no queued offer fails with no fill. The tests cover init
 * running once, the memory floor, show callbacks and what they report to the game, Adjust,
 * YFDataAgent and saved counters, retry counts and delays after failed loads, and the saved play
 * time.
 */
package org.cocos2dx.help.plugin;

import android.app.ActivityManager;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MaxAdHelperTest extends AppTestBase {

	static final String INTER = "8529103b8e096f6b";
	static final String VIDEO = "15361b04aba79fe6";

	/**
	 * The name is inter-home for the INTER unit and video-spin for any other unit. The placement
	 * field is always "placement".
	 */
	static void offer(String adUnit, String network, double revenue, boolean watchedToEnd) {
		MaxAd.offer(new MaxAd(adUnit, network, revenue, "placement", adUnit.equals(INTER) ? "inter-home" : "video-spin", watchedToEnd));
	}

	@Test
	public void adsStartOnceWithAnInterstitialAndARewardedAd() {
		offer(INTER, "AppLovin", 0.01, false);
		offer(VIDEO, "AppLovin", 0.01, true);
		launch();
		// Runs the loads posted during launch, so both offers are taken before the checks.
		ShadowLooper.idleMainLooper();
		assertTrue(MaxAdHelper.of_can_show_inter("home"));
		assertTrue(MaxAdHelper.of_can_show_video("spin"));
		MaxInterstitialAd interstitial = MaxAdHelper.interObj;
		// A second init with the same activity must keep the existing interstitial object.
		MaxAdHelper.init_max_ad(launch.get());
		assertSame(interstitial, MaxAdHelper.interObj);
	}

	@Test
	public void deviceUnder300MegabytesGetsNoAds() {
		ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
		// 256 MB, below the 300 MB of the test's name. It is set after install but before launch,
		// because the ad setup reads the memory in onCreate.
		memory.totalMem = 256L * 1024 * 1024;
		shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
		offer(VIDEO, "AppLovin", 0.01, true);
		launch();
		assertNull(MaxAdHelper.rewardObj);
		assertFalse(MaxAdHelper.of_can_show_video("spin"));
		MaxAdHelper.of_show_video("spin", 1);
		ShadowLooper.idleMainLooper();
		// Nothing is shown, so the rewarded result stays 0 instead of becoming 2.
		assertEquals(0, DreamPub.il_vedio_state);
	}

	@Test
	public void interstitialShowIsCountedEverywhereAndTheNextOneLoads() throws Exception {
		offer(INTER, "AppLovin", 0.012, false);
		// The first offer fills the load made at launch, and the second fills the reload after the
		// show, which is why of_can_show_inter is true again afterwards.
		offer(INTER, "AppLovin", 0.02, false);
		launch();
		MaxAdHelper.of_show_inter("home", 3);
		ShadowLooper.idleMainLooper();
		// A revenue of 0.012 becomes 12000 in the message (0.012 * 1000000) and 12 in total_ecpm
		// (0.012 * 1000).
		assertTrue(Host.messages().contains("ON_AD_SHOW:inter-home:interstitial:AppLovin:home:12000"));
		assertEquals(1.0, YFDataAgent.userProperties.get("ad_count_interstitial"));
		assertEquals(1, saved().getLong("il_count_ad_inter", 0));
		assertEquals(12f, app.getSharedPreferences("pub_ad_ecpm_save", Context.MODE_PRIVATE).getFloat("total_ecpm", 0), 0.001);
		assertTrue(MaxAdHelper.of_can_show_inter("home"));
		waitForAdjust("/event 3oicpr", 1); // the LTV event, after n_inter_all and the ad revenue
		assertEquals(1, adjustCount("/event ujc0iy"));
		assertEquals(1, adjustCount("/ad_revenue"));
		waitForFirebase("ad_impression");
	}

	@Test
	public void interstitialLoadFailuresRetryThreeTimesButAFailedShowReloads() {
		launch();
		ShadowLooper.idleMainLooper();
		// With no offers queued, the load at launch and the retries after it all fail, leaving the
		// count at 4.
		assertEquals(4, MaxAdHelper.m_inter_reload_count);
		offer(INTER, "AppLovin", 0.01, false);
		// The offer was queued after the retries stopped, so nothing is loaded yet.
		assertFalse(MaxAdHelper.of_can_show_inter("home"));
		// Showing with nothing loaded starts a new load, and that load takes the offer.
		MaxAdHelper.of_show_inter("home", 1);
		ShadowLooper.idleMainLooper();
		assertTrue(MaxAdHelper.of_can_show_inter("home"));
		MaxAdHelper.of_show_inter("home", 1); // shown; the loads after it fail three times more
		ShadowLooper.idleMainLooper();
		// The 4 failures at launch plus the 4 after the show give 8 no-fill lines.
		assertEquals(8, ShadowLog.getLogsForTag("MaxAdNetwork").stream().filter(item -> item.msg.equals("loadAd " + INTER + ": no fill")).count());
	}

	@Test
	public void rewardedVideoWatchedToTheEndSucceeds() throws Exception {
		offer(VIDEO, "Liftoff+Monetize", 0.035, true);
		launch();
		MaxAdHelper.of_show_video("spin", 3);
		ShadowLooper.idleMainLooper();
		assertEquals(1, DreamPub.il_vedio_state);
		assertTrue(Host.messages().contains("VIDEO_PLAY_SUCC"));
		// The network field of the message differs from the offer's network string, and 0.035
		// becomes 35000.
		assertTrue(Host.messages().contains("ON_AD_SHOW:video-spin:video:vungle:spin:35000"));
		assertEquals(1.0, YFDataAgent.userProperties.get("ad_count_video"));
		assertEquals(1, saved().getLong("il_count_ad_video", 0));
		waitForAdjust("/event 3oicpr", 1);
	}

	@Test
	public void rewardedVideoClosedEarlyOrNotShownIsCancelled() {
		offer(VIDEO, "AppLovin", 0.01, false);
		launch();
		MaxAdHelper.of_show_video("spin", 3);
		ShadowLooper.idleMainLooper();
		// The video was closed before the end, so the result is 2 and VIDEO_PLAY_SUCC is never
		// sent.
		assertEquals(2, DreamPub.il_vedio_state);
		assertFalse(Host.messages().contains("VIDEO_PLAY_SUCC"));
		DreamPub.il_vedio_state = 0;
		// The only offer is used up, so this show finds nothing loaded; it is cancelled too and
		// sends a second VIDEO_PLAY_CANCEL.
		MaxAdHelper.of_show_video("spin", 3);
		ShadowLooper.idleMainLooper();
		assertEquals(2, DreamPub.il_vedio_state);
		assertEquals(2, Host.messages().stream().filter("VIDEO_PLAY_CANCEL"::equals).count());
	}

	@Test
	public void rewardedLoadFailuresRetryAfterDoublingDelays() {
		launch();
		ShadowLooper.idleMainLooper(); // failed: the next load in 2 s
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // failed again: the next in 4 s
		offer(VIDEO, "AppLovin", 0.01, true);
		// The offer is queued before the 4 s retry. At 3.9 s that retry has not run yet, and at
		// 4.0 s it loads the offer.
		ShadowLooper.idleMainLooper(3900, TimeUnit.MILLISECONDS);
		assertFalse(MaxAdHelper.of_can_show_video("spin"));
		ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
		assertTrue(MaxAdHelper.of_can_show_video("spin"));
	}

	@Test
	public void saveFileStoresTheInterstitialPlayTime() {
		launch();
		// The before and after readings of currentTimeMillis bound the stored value, which shows
		// it is saved in milliseconds.
		long before = System.currentTimeMillis();
		MaxAdHelper.of_save_file(MaxAdHelper.CACHE_FILE_NAME, "home");
		long stored = app.getSharedPreferences(MaxAdHelper.CACHE_FILE_NAME, Context.MODE_PRIVATE).getLong(MaxAdHelper.CACHE_FILE_KEY_INTERSTITIAL_PLAY_TIME, 0);
		assertTrue(stored >= before && stored <= System.currentTimeMillis());
	}
}

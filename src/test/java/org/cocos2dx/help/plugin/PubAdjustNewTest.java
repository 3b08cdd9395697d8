/*
 * Tests PubAdjustNew's counters, saved in the pub_adjust_new_info_saved preferences, and the
 * Adjust events, game messages and Firebase events they trigger. Tests write saved values before
 * launching to place the install in time, move il_temp_onresume_second back to stand for play
 * time, and assert on how many times AdjustServer received each event token. Covered are launch
 * and login-streak counting, play-time milestones, attribution reporting, the event table's repeat
 * rules, purchases, ad revenue thresholds and ad counts by format and network.
 */
package org.cocos2dx.help.plugin;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.applovin.mediation.MaxAd;
import com.fineboost.sdk.dataacqu.YFDataAgent;

import java.util.Calendar;

import org.cocos2dx.cpp.PubApplication;
import org.cocos2dx.stubs.AdjustServer;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PubAdjustNewTest extends AppTestBase {

	/**
	 * The field separator of messages to the game, taken from DreamPub so the expected strings
	 * follow any change to it.
	 */
	static final String KEY = DreamPub.pub_dev_key;

	/**
	 * Built with DreamPub.of_get_day_number, so the value matches the stored yyyymmdd format.
	 */
	static long daysAgo(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, -days);
		return DreamPub.of_get_day_number(calendar);
	}

	/** Plays for that many seconds, then pauses and comes back. */
	void playAndPause(long seconds) {
		// Moving the resume timestamp back makes the pause count that many seconds of play without
		// the test having to wait.
		DreamPub._adjustnew.il_temp_onresume_second -= seconds;
		launch.pause();
		launch.resume();
	}

	@Test
	public void launchReadsCountersCountsTheLaunchAndStartsTheParts() throws Exception {
		// Four earlier launches are saved, so this launch makes the count 5.
		saved().edit().putLong("il_start_times_oncreate", 4).commit();
		MaxAd.offer(new MaxAd("8529103b8e096f6b", "AppLovin", 0.01, "home", "inter-home", false));
		launch();
		assertEquals(5, saved().getLong("il_start_times_oncreate", 0));
		waitForAdjust("/session", 1);
		assertTrue(MaxAdHelper.of_can_show_inter("home"));
		PubAssetsDelivery.fetch("assets_package_none");
		waitForMessage("ROOM_ASSET_DOWN_STATE: 0%");
		waitForLog("YFStorageAgent", "openCloudArchive true");
	}

	@Test
	public void resumeOnTheNextDayExtendsTheLoginStreak() throws Exception {
		// Last played yesterday with a one-day streak, so the resume raises the streak to 2. The
		// total days come out as the days since il_date_first plus one: 3 + 1 = 4.
		saved().edit().putLong("il_date_first", daysAgo(3)).putLong("il_date_last", daysAgo(1))
				.putLong("il_date_continue", 1).commit();
		launch();
		assertEquals(2, saved().getLong("il_date_continue", 0));
		assertEquals(4, saved().getLong("il_date_total", 0));
		waitForAdjust("/event nqobvy", 1); // n_login_continue_2d
	}

	@Test
	public void loginStreakRestartsAfterAGapAndHoldsWithinTheDay() {
		// A two-day gap resets the streak to 1, and the relaunch on the same day keeps it at 1.
		saved().edit().putLong("il_date_first", daysAgo(5)).putLong("il_date_last", daysAgo(2))
				.putLong("il_date_continue", 3).commit();
		launch();
		assertEquals(1, saved().getLong("il_date_continue", 0));
		relaunch();
		assertEquals(1, saved().getLong("il_date_continue", 0));
		// Days since il_date_first plus one: 5 + 1 = 6. The same-day relaunch does not change it
		// but does raise the resume count to 2.
		assertEquals(6, saved().getLong("il_date_total", 0));
		assertEquals(2, saved().getLong("il_start_times_onresume", 0));
	}

	@Test
	public void pauseAddsSessionSecondsAndSendsPlayTimeMilestonesOnce() throws Exception {
		launch();
		playAndPause(1000);
		// The tolerance of 5 s allows for the time the test itself takes.
		assertEquals(1000, saved().getLong("il_total_seconds_count", 0), 5);
		assertEquals(1000, today().getLong("il_today_seconds_count", 0), 5);
		// After this pause the total is 2000 s. Milestones the first pause already sent are not
		// sent again.
		playAndPause(1000);
		waitForAdjust("/event j61v7o", 1); // day3_sec_1800, the second pause's last
		assertEquals(1, adjustCount("/event mz4wqu")); // today_sec_900, once a day
		assertEquals(1, adjustCount("/event kcdcvk")); // day1_sec_0900, once
		assertEquals(1, adjustCount("/event jqswwh")); // today_sec_1800
	}

	@Test
	public void playTimeAfterTheFirstThreeDaysCountsOnlyTotalHours() throws Exception {
		// First play four days ago and three hours already counted put the install past its first
		// three days, so the day-three events no longer apply.
		saved().edit().putLong("il_first_seconds_game", DreamPub.of_get_current_time_seconds() - 4 * 86400)
				.putLong("il_total_seconds_count", 3 * 3600).commit();
		launch();
		playAndPause(1000);
		waitForAdjust("/event psqkdh", 1); // all_hour_01
		assertEquals(1, adjustCount("/event hgk2vx")); // all_hour_02
		assertEquals(0, adjustCount("/event djdllp")); // day3_sec_10800
		assertEquals(0, adjustCount("/event bqtsbp")); // all_hour_03
	}

	/** Launches, waits for Adjust's attribution and comes back, which reads it. */
	void launchWithAttribution() throws Exception {
		launch();
		// Adjust delivers the attribution asynchronously. The pause and resume after it makes
		// PubAdjustNew read it.
		Host.waitFor(() -> Adjust.getAttribution() != null);
		launch.pause();
		launch.resume();
	}

	@Test
	public void attributionFromANetworkIsSavedAndReported() throws Exception {
		// The message has five fields separated by KEY. The network is also set as user_network in
		// YFDataAgent, and the campaign is saved to user_campaign.
		AdjustServer.attribution = AdjustServer.attribution("Google Ads", "Google Ads ACI", null);
		launchWithAttribution();
		waitForMessage("ON_ADJUST_USER_INFO_GET:google_ads" + KEY + "Google Ads ACI" + KEY + "Google Ads ACI campaign" + KEY + KEY);
		assertEquals("Google Ads ACI", YFDataAgent.userProperties.get("user_network"));
		Host.waitFor(() -> saved().getString("user_campaign", "").equals("Google Ads ACI campaign"));
	}

	@Test
	public void unattributedInstallTakesTheFacebookInstallReferrer() throws Exception {
		// For an Unattributed install the referrer JSON becomes the first field. The network
		// becomes facebook followed by the ad objective name, then come the campaign group,
		// campaign and adgroup names.
		String referrer = "{\"fb_install_referrer_ad_objective_name\":\"APP_INSTALLS\",\"fb_install_referrer_adgroup_name\":\"set 1\","
				+ "\"fb_install_referrer_campaign_group_name\":\"spring\",\"fb_install_referrer_campaign_name\":\"spring us\"}";
		AdjustServer.attribution = AdjustServer.attribution("Unattributed", "Unattributed", referrer);
		launchWithAttribution();
		waitForMessage("ON_ADJUST_USER_INFO_GET:" + referrer + KEY + "facebookAPP_INSTALLS" + KEY + "spring" + KEY + "spring us" + KEY + "set 1");
	}

	@Test
	public void organicInstallKeepsTheSavedCampaign() throws Exception {
		// An Organic attribution keeps the saved token and campaign in the message and saves
		// Organic as the network.
		saved().edit().putString("user_tracktoken", "t1").putString("user_campaign", "spring").commit();
		launchWithAttribution();
		waitForMessage("ON_ADJUST_USER_INFO_GET:t1" + KEY + "Organic" + KEY + "spring" + KEY + KEY);
		assertEquals("Organic", saved().getString("user_network", ""));
	}

	@Test
	public void trackAdjustSendsTableEventsUnderTheirRepeatRules() throws Exception {
		launch();
		// Each name is tracked twice in the first launch and some again after a relaunch, so the
		// counts below show each name's repeat rule.
		for (String name : new String[] { "n_start_1", "ad_today_10", "n_event_goon_coin_done", "money3_1000", "no_such_event" }) {
			DreamPub._adjustnew.of_track_adjust(name);
			DreamPub._adjustnew.of_track_adjust(name);
		}
		relaunch();
		DreamPub._adjustnew.of_track_adjust("n_start_1");
		DreamPub._adjustnew.of_track_adjust("ad_today_10");
		// Tracked last and used as the marker: once its request has arrived, the earlier requests
		// have had their turn.
		DreamPub._adjustnew.of_track_adjust("n_video_all");
		waitForAdjust("/event v84q8s", 1); // n_video_all
		assertEquals(1, adjustCount("/event ejrbcs")); // n_start_1, once per install
		assertEquals(1, adjustCount("/event cj697c")); // ad_today_10, once a day
		assertEquals(2, adjustCount("/event ufj5ws")); // n_event_goon_coin_done, every time
		assertEquals(1, adjustCount("/event men69p")); // money3_1000, once per install
		// A name outside the table leaves no log line under the XXXXX tag.
		assertFalse(ShadowLog.getLogsForTag("XXXXX").stream().anyMatch(item -> item.msg.contains("no_such_event")));
	}

	@Test
	public void purchaseIsCountedReportedAndVerified() throws Exception {
		launch();
		PubAdjustNew adjust = DreamPub._adjustnew;
		assertEquals("buy0499", adjust.of_get_buy_name_by_purchaseid("game.coins.0499"));
		adjust.of_track_moneypay("order-1", "game.coins.0499");
		// The message ends with the id's last digits, 0499, and purchase_sum grows by 4.99, that
		// is 499 / 100.
		assertTrue(Host.messages().contains("ON_PURCHASE_VERIFIED:game.coins.0499" + KEY + "order-1" + KEY + "0499"));
		assertEquals(4.99, (Double) YFDataAgent.userProperties.get("purchase_sum"), 0.001);
		waitForAdjust("/event wzxubg", 1); // money_pay_1
		waitForFirebase("Total_Pur_Revenue_001");
	}

	@Test
	public void purchaseTiersStopAtFiveAndWaitForAppInit() throws Exception {
		launch();
		// Cleared after launch, so the purchases below run as if the application setup had not
		// finished.
		PubApplication.ib_application_init_done = false;
		PubAdjustNew adjust = DreamPub._adjustnew;
		for (int i = 0; i < 6; i++) {
			adjust.of_track_moneypay("order", "game.coins.0099");
		}
		// An id with no dotted parts is still verified, with amount 0.
		adjust.of_track_moneypay("order", "099");
		adjust.of_track_adjust("n_video_all");
		waitForAdjust("/event v84q8s", 1);
		// Six purchases send each of the five tier tokens exactly once; the sixth purchase sends
		// none.
		for (String token : new String[] { "wzxubg", "knscr7", "i6s9ye", "xhrlvo", "21k1cq" }) {
			assertEquals(1, adjustCount("/event " + token));
		}
		assertFalse(YFDataAgent.userProperties.containsKey("purchase_times"));
		assertTrue(Host.messages().contains("ON_PURCHASE_VERIFIED:099" + KEY + "order" + KEY + "0"));
		// Ids not of the form game.<item>.<digits> give an empty name. coinspack1 maps to
		// buycoinpack1, but coinspack10 maps to nothing.
		assertEquals("", adjust.of_get_buy_name_by_purchaseid("coins.0499"));
		assertEquals("buycoinpack1", adjust.of_get_buy_name_by_purchaseid("game.coinspack1.0799"));
		assertEquals("", adjust.of_get_buy_name_by_purchaseid("game.coinspack10.0799"));
	}

	@Test
	public void adRevenueOfATenthOfADollarIsReported() throws Exception {
		launch();
		// Amounts are in thousandths: 120 is 0.12, which passes the 0.1 threshold. So qe9rd3 is
		// sent and total_ecpm goes back to 0.
		DreamPub._adjustnew.of_add_ad_revenue(120f);
		waitForAdjust("/event qe9rd3", 1);
		waitForFirebase("Total_Ads_Revenue_001");
		assertEquals(0f, app.getSharedPreferences("pub_ad_ecpm_save", Context.MODE_PRIVATE).getFloat("total_ecpm", -1), 0);
	}

	@Test
	public void adRevenueAccumulatesPerThresholdAndSendsEachThresholdsToken() throws Exception {
		launch();
		PubAdjustNew adjust = DreamPub._adjustnew;
		// A zero amount adds nothing and sends nothing. 60 and 45 together pass the first
		// threshold, and 120 passes it again.
		adjust.of_add_ad_revenue(0f);
		adjust.of_add_ad_revenue(60f);
		adjust.of_add_ad_revenue(45f);
		adjust.of_add_ad_revenue(120f);
		waitForAdjust("/event hvs281", 2); // C09, the third call's last
		assertEquals(2, adjustCount("/event qe9rd3")); // 0.105 and 0.12
		assertEquals(1, adjustCount("/event um3hqt")); // 002: 60.5 + 45.5 + 100 buckets
		assertEquals(0, adjustCount("/event khfl30")); // 003
		waitForFirebase("Total_Ads_Revenue_002");
	}

	@Test
	public void adCountsSendVideoMilestones() throws Exception {
		launch();
		for (int i = 0; i < 5; i++) {
			// Five admob video views reach the 5-view milestones for today, for day one and for
			// the admob network.
			DreamPub._adjustnew.of_add_cal_ad_count("video", "admob");
		}
		waitForAdjust("/event oyzbrn", 1); // day1_ad_video_admob_5
		assertEquals(1, adjustCount("/event xf0j1e")); // today_video_5
		assertEquals(1, adjustCount("/event izef32")); // day1_ad_video_5
		assertEquals(5, saved().getLong("il_count_admob_video", 0));
	}

	@Test
	public void biddingCountsAsFacebookAndUnknownFormatsCountNothing() throws Exception {
		launch();
		for (int i = 0; i < 10; i++) {
			// fbidding counts as facebook: il_count_facebook_inter rises while
			// il_count_admob_inter stays 0.
			DreamPub._adjustnew.of_add_cal_ad_count("inter", "fbidding");
		}
		// An unknown format leaves every counter unchanged.
		DreamPub._adjustnew.of_add_cal_ad_count("banner", "admob");
		waitForAdjust("/event ev7ic0", 1); // day1_ad_facebook_10
		assertEquals(1, adjustCount("/event prb5je")); // ad_facebook_10
		assertEquals(10, saved().getLong("il_count_facebook_inter", 0));
		assertEquals(10, saved().getLong("il_count_ad_inter", 0));
		assertEquals(0, saved().getLong("il_count_admob_inter", 0));
	}
}

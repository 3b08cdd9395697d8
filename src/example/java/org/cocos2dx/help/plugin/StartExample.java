/*
 * Walks the plug-in through one scripted session as the C++ game would, printing results instead
 * of asserting them. It queues two ad offers and a 40000-byte garden pack, launches, waits for
 * Adjust's adid, then sends Adjust events, a purchase and ad revenue, shows an interstitial and a
 * rewarded video, and fetches the garden pack until the 100% message and a location appear. It
 * then destroys that launch and launches again, waits for the cloud user, and saves, binds and
 * deletes level progress. Finally it prints AdjustServer's requests and every message sent to the
 * game.
 */
package org.cocos2dx.help.plugin;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.applovin.mediation.MaxAd;
import com.fineboost.auth.YFAuthAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.cocos2dx.cpp.AppActivity;
import org.cocos2dx.stubs.AdjustServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

/**
 * The start: Android (Robolectric) launches the game twice, and this class plays the C++ game's
 * part, calling the plug-in's methods and printing every message the plug-in sends back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApplication.class)
public class StartExample {

	@Test
	public void run() throws Exception {
		Application app = Host.install();
		// What the ad network and the Play Store have for this device.
		MaxAd.offer(new MaxAd("8529103b8e096f6b", "AppLovin", 0.012, "home", "inter-home", false));
		MaxAd.offer(new MaxAd("15361b04aba79fe6", "Liftoff+Monetize", 0.035, "spin", "video-spin", true));
		// Files under assetpack_store/assets_package_garden are what a fetch of the garden pack
		// installs. 40000 zero bytes are enough to produce several progress reports.
		File room = new File(app.getFilesDir(), "assetpack_store/assets_package_garden");
		room.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(room, "garden.png"))) {
			out.write(new byte[40000]);
		}

		ActivityController<AppActivity> launch = Host.launch();
		Host.waitFor(() -> Adjust.getAdid() != null);
		System.out.println("Adjust adid: " + Adjust.getAdid());

		PubAdjustNew adjust = DreamPub._adjustnew;
		adjust.of_track_adjust("n_start_1");
		adjust.of_track_adjust("n_event_home");
		// A name outside the event table sends nothing to Adjust.
		adjust.of_track_adjust("not_in_the_table");
		String product = "game.coins.0499";
		// game.coins.0499 maps to buy0499, and the next line tracks that event.
		System.out.println("purchase event: " + adjust.of_get_buy_name_by_purchaseid(product));
		adjust.of_track_adjust(adjust.of_get_buy_name_by_purchaseid(product));
		adjust.of_track_moneypay("order-1", product);
		adjust.of_add_ad_revenue(120f);

		System.out.println("can show interstitial: " + MaxAdHelper.of_can_show_inter("home"));
		MaxAdHelper.of_show_inter("home", 3);
		System.out.println("can show video: " + MaxAdHelper.of_can_show_video("spin"));
		MaxAdHelper.of_show_video("spin", 3);
		// The show's callbacks set the rewarded result on the main looper, so the wait ends when
		// it becomes 1 (rewarded) or 2 (cancelled).
		Host.waitFor(() -> DreamPub.il_vedio_state != 0);
		MaxAdHelper.of_save_file(MaxAdHelper.CACHE_FILE_NAME, "home");

		// The first ask with true finds no installed pack, so it returns an empty string and
		// starts the fetch. Later asks with false only read the location.
		System.out.println("garden at: \"" + PubAssetsDelivery.getPackLocation("garden", true) + "\"");
		Host.waitFor(() -> Host.messages().contains("ROOM_ASSET_DOWN_STATE: 100%")
				&& !PubAssetsDelivery.getPackLocation("garden", false).isEmpty());
		System.out.println("garden at: \"" + PubAssetsDelivery.getPackLocation("garden", false) + "\"");
		PubAssetsDelivery.getPackStates("garden");
		// lake has no pack in the store, so this fetch fails and reports 0%.
		PubAssetsDelivery.getPackLocation("lake", true);
		launch.pause().stop().destroy();

		// The second launch finds Adjust's adid and creates the cloud user from it.
		launch = Host.launch();
		Host.waitFor(() -> YFAuthAgent.getYfCurrentUser() != null);
		PubServer server = DreamPub._pubserver;
		server.of_save_mainlevel_progress("level 12");
		System.out.println("level progress: " + server.of_read_mainlevel_progress());
		server.of_bind_new_userid(YFAuthAgent.getYfCurrentUser().getUserid());
		server.of_bind_new_userid("no-such-user");
		server.of_delete_server_data();
		System.out.println("level progress after delete: \"" + server.of_read_mainlevel_progress() + "\"");
		// The second launch's resume reads Adjust's attribution and reports it under
		// ON_ADJUST_USER_INFO_GET. The wait covers the message arriving after that.
		Host.waitFor(() -> Host.messages().stream().anyMatch(m -> m.startsWith("ON_ADJUST_USER_INFO_GET")));
		launch.pause().stop().destroy();

		System.out.println("Adjust's server got: " + AdjustServer.requests);
		System.out.println("Messages to the game:");
		for (String message : Host.messages()) {
			System.out.println("  " + message);
		}
	}
}

/*
 * Tests room pack delivery. A pack placed under assetpack_store/assets_package_<room> in the files
 * directory is what a fetch installs, and an installed pack lives under
 * assetpacks/assets_package_<room>/assets. The tests follow the ROOM_ASSET_DOWN_STATE progress
 * messages and the fetch started by asking for a missing room's location. They also cover a new
 * fetch after a failure, the status codes logged by getPackStates, and that no reports reach the
 * game after the activity is destroyed.
 */
package org.cocos2dx.help.plugin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class PubAssetsDeliveryTest extends AppTestBase {

	static final String STATE = "ROOM_ASSET_DOWN_STATE: ";

	/** Puts the room's pack, one file of that many bytes, in the Play Store stand-in. */
	void storeRoom(String room, int bytes) throws IOException {
		File pack = new File(app.getFilesDir(), "assetpack_store/assets_package_" + room);
		pack.mkdirs();
		// The bytes are all zero, so only the size affects the progress reports.
		try (FileOutputStream out = new FileOutputStream(new File(pack, room + ".bin"))) {
			out.write(new byte[bytes]);
		}
	}

	/** Waits for the reports of the download's end, the transfer and the completion. */
	static void waitForInstall() throws InterruptedException {
		// An install ends with exactly three 100% reports. Any other count keeps waiting until the
		// timeout.
		Host.waitFor(() -> Collections.frequency(Host.messages(), STATE + "100%") == 3);
	}

	@Test
	public void installedRoomGivesItsAssetsPath() {
		File assets = new File(app.getFilesDir(), "assetpacks/assets_package_garden/assets");
		assets.mkdirs();
		launch();
		// An installed pack's path is returned at once, and even with true no fetch starts and no
		// message is sent.
		assertEquals(assets.getPath(), PubAssetsDelivery.getPackLocation("garden", true));
		assertTrue(Host.messages().isEmpty());
	}

	@Test
	public void missingRoomIsFetchedOnceAndItsProgressReported() throws Exception {
		storeRoom("garden", 40000);
		launch();
		assertEquals("", PubAssetsDelivery.getPackLocation("garden", true));
		// The uppercase name also gives an empty path, and the message list below holds only one
		// install's reports.
		assertEquals("", PubAssetsDelivery.getPackLocation("GARDEN", true));
		waitForInstall();
		// 40000 bytes give 0, 0, 20, 40, 61 and 81 percent, then three 100% reports.
		assertEquals(Arrays.asList(STATE + "0%", STATE + "0%", STATE + "20%", STATE + "40%", STATE + "61%", STATE + "81%",
				STATE + "100%", STATE + "100%", STATE + "100%"), Host.messages());
		assertTrue(new File(PubAssetsDelivery.getPackLocation("garden", true), "garden.bin").isFile());
	}

	@Test
	public void roomWhoseFetchFailedIsFetchedAgainWhenAskedAgain() throws Exception {
		launch();
		// Asking with false starts no fetch and reports nothing.
		assertEquals("", PubAssetsDelivery.getPackLocation("lake", false));
		assertTrue(Host.messages().isEmpty());
		PubAssetsDelivery.getPackLocation("lake", true);
		waitForLog("XXXXX_room_resource", "AssetPackStatus.FAILED");
		// A failed fetch reports 0% three times. Asking again with true then starts a new fetch.
		assertEquals(Collections.nCopies(3, STATE + "0%"), Host.messages());
		storeRoom("lake", 100);
		PubAssetsDelivery.getPackLocation("lake", true);
		waitForInstall();
		assertTrue(new File(PubAssetsDelivery.getPackLocation("lake", false), "lake.bin").isFile());
	}

	@Test
	public void packStatesFetchAndExit() throws Exception {
		storeRoom("garden", 100);
		storeRoom("lake", 100);
		launch();
		PubAssetsDelivery.getPackStates("garden");
		waitForLog("XXXXX_room_resource", "status: 8, name: assets_package_garden");
		PubAssetsDelivery.fetch("assets_package_garden");
		waitForInstall();
		PubAssetsDelivery.getPackStates("garden");
		waitForLog("XXXXX_room_resource", "status: 4, name: assets_package_garden");
		// destroy runs PubAssetsDelivery.exit, after which the lake fetch still installs but the
		// game gets no more messages.
		launch.pause().stop().destroy();
		int messages = Host.messages().size();
		PubAssetsDelivery.fetch("assets_package_lake");
		Host.waitFor(() -> !PubAssetsDelivery.getPackLocation("lake", false).isEmpty());
		// Runs any report still queued on the main looper before the counts are compared.
		ShadowLooper.idleMainLooper();
		assertEquals(messages, Host.messages().size());
	}
}

/*
 * Tests, through DreamPub._pubserver and inherited launch helpers, how the current user of
 * YFAuthAgent, the Adjust adid and the cloud copies in YFStorageAgent are tied together. Each test
 * seeds the static user table, current user or local archive before launching, then reads those
 * static maps back.
 */
package org.cocos2dx.help.plugin;

import com.adjust.sdk.Adjust;
import com.fineboost.auth.YFAuthAgent;
import com.fineboost.auth.m.SType;
import com.fineboost.auth.m.YFAutoUser;
import com.fineboost.storage.YFStorageAgent;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class PubServerTest extends AppTestBase {

	/** A user that the cloud service already knows. */
	static YFAutoUser knownUser(String userid) {
		// The other two ids are derived from the user id, so for "u1" they are "s-u1" and "a-u1".
		// Putting the user in YFAuthAgent.users is what lets loginWithUserid find it.
		YFAutoUser user = new YFAutoUser(userid, "s-" + userid, "a-" + userid);
		YFAuthAgent.users.put(userid, user);
		return user;
	}

	@Test
	public void launchOnceAdjustHasAnAdidCreatesTheCloudUser() throws Exception {
		launch();
		// With no adid yet there is no current user, and one appears only after waitForAdid and
		// relaunch.
		assertNull(YFAuthAgent.getYfCurrentUser());
		waitForAdid();
		relaunch();
		YFAutoUser user = YFAuthAgent.getYfCurrentUser();
		assertEquals(Adjust.getAdid(), user.socialIds.get(SType.ADJUST));
		assertTrue(YFStorageAgent.cloud.containsKey(user.getUserid()));
	}

	@Test
	public void launchWithACurrentUserLogsInAndSyncs() {
		YFAuthAgent.currentUser = knownUser("u1");
		YFStorageAgent.local.put("d1", "level 7");
		launch();
		// The archive set before launch must land in the cloud copy keyed by u1, so launch syncs
		// for a user who is already current.
		assertEquals("level 7", YFStorageAgent.cloud.get("u1").get("d1"));
	}

	@Test
	public void bindNewUseridLogsInSyncsAndBindsTheAdjustId() throws Exception {
		YFAutoUser user = knownUser("u2");
		launch();
		waitForAdid();
		DreamPub._pubserver.of_bind_new_userid("u2");
		assertSame(user, YFAuthAgent.getYfCurrentUser());
		assertTrue(YFStorageAgent.cloud.containsKey("u2"));
		assertEquals(Adjust.getAdid(), user.socialIds.get(SType.ADJUST));
		// "nobody" is not in YFAuthAgent.users, so its login fails and u2 must stay current.
		DreamPub._pubserver.of_bind_new_userid("nobody");
		assertSame(user, YFAuthAgent.getYfCurrentUser());
	}

	@Test
	public void levelProgressIsSavedAndReadBack() {
		launch();
		// Before any save the progress reads as the empty string, not null.
		assertEquals("", DreamPub._pubserver.of_read_mainlevel_progress());
		DreamPub._pubserver.of_save_mainlevel_progress("12");
		assertEquals("12", DreamPub._pubserver.of_read_mainlevel_progress());
	}

	@Test
	public void deleteServerDataDestroysTheArchiveAndItsCloudCopy() {
		YFAuthAgent.currentUser = knownUser("u3");
		YFStorageAgent.local.put("d1", "level 7");
		launch();
		DreamPub._pubserver.of_delete_server_data();
		assertEquals("", DreamPub._pubserver.of_read_mainlevel_progress());
		assertFalse(YFStorageAgent.cloud.containsKey("u3"));
	}
}

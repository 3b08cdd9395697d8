/*
 * Prepares the process before the game's own application setup runs. Adjust gets test options with
 * teardown set and AdjustServer as its HTTPS connection provider, and the three permissions are
 * granted, all before super.onCreate starts Adjust.
 */
package org.cocos2dx.help.plugin;

import android.Manifest;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.AdjustTestOptions;

import org.cocos2dx.cpp.PubApplication;
import org.cocos2dx.stubs.AdjustServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * PubApplication as Android installs and starts it here: the manifest's permissions granted and
 * Adjust's server stand-in in place before the game's own onCreate, in whichever thread creates it.
 */
public class HostApplication extends PubApplication {

	@Override
	public void onCreate() {
		AdjustTestOptions options = new AdjustTestOptions();
		options.teardown = true;
		Adjust.setTestOptions(options);
		AdjustFactory.setHttpsURLConnectionProvider(new AdjustServer());
		shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
				Manifest.permission.WAKE_LOCK);
		// Must stay last: PubApplication.onCreate calls Adjust.onCreate, which would otherwise
		// start without the test options and connection provider set above.
		super.onCreate();
	}
}

/*
 * Starts Adjust once per process, with this game's token, in the sandbox environment and with
 * verbose logging, then records in a static flag that this has been done.
 */
package org.cocos2dx.cpp;

import android.app.Application;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;

public class PubApplication extends Application {
	
	// Adjust's app token of this game.
	static final String ADJUST_APP_TOKEN = "c0c0s2dxgame";
	
	/**
	 * True once onCreate has initialised the libraries. PubAdjustNew.of_track_moneypay reads it.
	 */
	public static boolean ib_application_init_done = false;
	
	@Override
	public void onCreate() {
		super.onCreate();
		AdjustConfig config = new AdjustConfig(this, ADJUST_APP_TOKEN, AdjustConfig.ENVIRONMENT_SANDBOX);
		config.setLogLevel(LogLevel.VERBOSE);
		Adjust.onCreate(config);
		// Set only after Adjust.onCreate returns. Nothing here resets it, so it stays true for the
		// rest of the process.
		ib_application_init_done = true;
	}
}

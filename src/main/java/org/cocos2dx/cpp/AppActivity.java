/*
 * Connects the plug-in to the activity's lifecycle. onCreate stores the activity and builds the
 * plug-in's parts in DreamPub's static fields. Resume and pause are passed on to Adjust and
 * PubAdjustNew, and destroy ends the asset delivery. sendMessage is the one channel back to the
 * game.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.adjust.sdk.Adjust;

import org.cocos2dx.help.plugin.DreamPub;
import org.cocos2dx.help.plugin.MaxAdHelper;
import org.cocos2dx.help.plugin.PubAdjustNew;
import org.cocos2dx.help.plugin.PubAssetsDelivery;
import org.cocos2dx.help.plugin.PubServer;

/**
 * The game's activity. The C++ game calls the plug-in's static methods and gets its results
 * through sendMessage.
 */
public class AppActivity extends Activity {
	
	// Every message to the C++ game is logged under this tag.
	public static final String TAG = "AppActivity";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first: DreamPub.of_get_memory_total reads the activity from this field.
		DreamPub._activity = this;
		// The constructor counts this launch.
		DreamPub._adjustnew = new PubAdjustNew(this);
		MaxAdHelper.init_max_ad(this);
		PubAssetsDelivery.init();
		// Each launch replaces PubAdjustNew and PubServer in DreamPub, while a repeat
		// MaxAdHelper.init_max_ad keeps the ad objects it already created.
		DreamPub._pubserver = new PubServer(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Adjust.onResume();
		DreamPub._adjustnew.onResume();
	}
	
	@Override
	protected void onPause() {
		// The play-time events go out before Adjust learns of the pause.
		DreamPub._adjustnew.onPause();
		Adjust.onPause();
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		PubAssetsDelivery.exit();
		super.onDestroy();
	}
	
	/**
	 * Hands a message to the C++ game.
	 */
	public static void sendMessage(String message) {
		// The message only goes to the Android log under TAG. Host.messages collects messages from
		// there in order.
		Log.d(TAG, message);
	}
}

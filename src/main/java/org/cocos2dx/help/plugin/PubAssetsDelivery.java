/*
 * Serves per-room game assets through Play Asset Delivery, where each room's pack is named
 * "assets_package_" plus the room name. init gets the AssetPackManager and registers the state
 * listener, and it must run first because the other calls use mAssetPackManager. getPackLocation
 * returns a room's assets path when the pack is installed; otherwise it can start a fetch and
 * returns an empty string. The listener turns status updates into ROOM_ASSET_DOWN_STATE messages
 * with a percentage for native code. getPackLocation and the listener share
 * pub_string_packname_current, and exit unregisters the listener.
 */
package org.cocos2dx.help.plugin;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.assetpacks.AssetPackLocation;
import com.google.android.play.core.assetpacks.AssetPackManager;
import com.google.android.play.core.assetpacks.AssetPackManagerFactory;
import com.google.android.play.core.assetpacks.AssetPackState;
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener;
import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.assetpacks.model.AssetPackStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.cocos2dx.cpp.AppActivity;

/**
 * 
 * PlayAssetDelivery 每个房间资源独立。
 *
 */
public class PubAssetsDelivery {
	
	static final String TAG = "XXXXX_room_resource";
	
	/**
	 * Set in init; the other calls use it without a null check and only catch the resulting
	 * exception.
	 */
	private static AssetPackManager mAssetPackManager = null;
	
	/**
	 * Room name, without prefix, of the last download requested through getPackLocation. It is
	 * matched case-insensitively so repeated calls for the same room fetch only once. It is
	 * cleared on CANCELED and FAILED, so the next request for that room fetches it again.
	 */
	static String pub_string_packname_current = "";
	
	/**
	 * Reacts to updates for any pack, not just the current room's. Each status becomes one
	 * ROOM_ASSET_DOWN_STATE message, except DOWNLOADING with an unknown total, which sends
	 * nothing.
	 */
	static final AssetPackStateUpdateListener mAssetPackStateUpdateListener =
	         new AssetPackStateUpdateListener() {
	             @Override
	             public void onStateUpdate(final AssetPackState assetPackState) {
	            	try {
	            		Log.d(TAG, "onStateUpdate name = " + assetPackState.name());
	     		         switch (assetPackState.status()) {
	     		             case AssetPackStatus.CANCELED:
	     		            	 Log.d(TAG, "XXXXX of_room_resource_get_state AssetPackStatus.CANCELED");
	     		            	 // Clearing the name lets the next getPackLocation for this room
	     		            	 // start a new fetch.
	     		            	 AppActivity.sendMessage( "ROOM_ASSET_DOWN_STATE" + ": 0%" );
	     		            	 pub_string_packname_current = "";
	     		            	 break;
	     		             case AssetPackStatus.DOWNLOADING:
	     		            	 Log.d(TAG, "XXXXX of_room_resource_get_state AssetPackStatus.DOWNLOADING");
	     		            	 String ls_percent = "";
	     		            	 
	     		            	 long totalBytes = assetPackState.totalBytesToDownload();
	     		            	 // The percent is integer math. For example, 3,500,000 of
	     		            	 // 10,000,000 bytes gives " 35%". The check for a total above zero
	     		            	 // avoids dividing by zero while the size is unknown.
	     		            	 if (totalBytes > 0) {
	     		            		long progress = assetPackState.bytesDownloaded() * 100 / totalBytes;
	     		         			ls_percent = " " + progress + "%";
	     		         			AppActivity.sendMessage( "ROOM_ASSET_DOWN_STATE" + ":" + ls_percent );
	     		            	 }
	     		            	 break;
	     		             case AssetPackStatus.TRANSFERRING:
	     		            	 Log.d(TAG, "XXXXX of_room_resource_get_state AssetPackStatus.TRANSFERRING");
	     		            	// TRANSFERRING already reports 100%, the same as COMPLETED.
	     		            	AppActivity.sendMessage( "ROOM_ASSET_DOWN_STATE" + ": 100%" );
	     		            	 break;
	     		             case AssetPackStatus.COMPLETED:
	     		            	 Log.d(TAG, "XXXXX of_room_resource_get_state AssetPackStatus.COMPLETED");
	     		            	AppActivity.sendMessage( "ROOM_ASSET_DOWN_STATE" + ": 100%" );
	     		            	 break;
	     		             case AssetPackStatus.FAILED:
	     		            	 Log.d(TAG, "XXXXX of_room_resource_get_state AssetPackStatus.FAILED");
	     		            	AppActivity.sendMessage( "ROOM_ASSET_DOWN_STATE" + ": 0%" );
	     		            	 pub_string_packname_current = "";
	     		            	 break;
	     		             case AssetPackStatus.PENDING:
	     		            	 Log.d(TAG, "XXXXX of_room_resource_get_state AssetPackStatus.PENDING");
	     		            	AppActivity.sendMessage( "ROOM_ASSET_DOWN_STATE" + ": 0%" );
	     		            	 break;
	     		             case AssetPackStatus.UNKNOWN:
	     		            	 Log.d(TAG, "XXXXX of_room_resource_get_state AssetPackStatus.UNKNOWN");
	     		            	AppActivity.sendMessage( "ROOM_ASSET_DOWN_STATE" + ": 0%" );
	     		            	 break;
	     		             case AssetPackStatus.WAITING_FOR_WIFI:
	     		            	 Log.d(TAG, "XXXXX of_room_resource_get_state AssetPackStatus.WAITING_FOR_WIFI");
	     		            	// Only this status adds a suffix after the percent, so native code
	     		            	// can tell it apart from the other 0% states.
	     		            	AppActivity.sendMessage( "ROOM_ASSET_DOWN_STATE" + ": 0% WAITING_FOR_WIFI" );
	     		            	 break;
	     		             case AssetPackStatus.NOT_INSTALLED:
	     		            	 Log.d(TAG, "XXXXX of_room_resource_get_state AssetPackStatus.NOT_INSTALLED");
	     		            	AppActivity.sendMessage( "ROOM_ASSET_DOWN_STATE" + ": 0%" );
	     		            	 break;
	     		         } 
	            	} catch (Exception e) {
	            		// Exceptions are only logged, so a bad update does not affect later ones.
	            		Log.d(TAG, "onStateUpdate  error " +e.toString() );
					}
	             }
	         };
	
	/**
	 * Needs DreamPub._activity to be set; if it is not, the exception is printed and
	 * mAssetPackManager stays null.
	 */
	public static void init(){
		try {
			mAssetPackManager = AssetPackManagerFactory.getInstance(DreamPub._activity.getApplicationContext());
			// The listener is registered before any fetch, so progress for the first download
			// reaches native code.
			mAssetPackManager.registerListener(mAssetPackStateUpdateListener);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	static public String getPackLocation(String room, boolean autoDownload) {
		try {
			Log.d(TAG, "getPackLocation room = " + room+", autoDownload = "+autoDownload);
			
			String googlePackName = "assets_package_" +room;
			// A null location means the pack is not installed yet.
			AssetPackLocation asset_pack_location = mAssetPackManager.getPackLocation( googlePackName );
			if(asset_pack_location == null) {
				Log.d(TAG, "getPackLocation asset_pack_location == null");
				if(autoDownload) {
					// For example, a first call for "forest" fetches, and a later call for
					// "FOREST" skips the fetch while the download is still running.
					if(!pub_string_packname_current.equalsIgnoreCase(room)) { // equalsIgnoreCase不区分大小写
						// 下载
						AppActivity.sendMessage( "ROOM_ASSET_DOWN_STATE" + ": 0%" );
						fetch(googlePackName);
					}
					
					// Set even when the fetch was skipped or autoDownload is false for the pack.
					pub_string_packname_current = room;
				}
				// An empty string means the pack is not installed yet, and this is also what a
				// caught error returns.
				return "";
			}
			
		    String assetsFolderPath = asset_pack_location.assetsPath();
		    Log.d(TAG, "getPackLocation assetsFolderPath = " + assetsFolderPath);
		    return assetsFolderPath;
		    
		} catch (Exception e) {
			Log.d(TAG, "getPackLocation error " + e.toString() );
			return "";
		}
	}
	
	/**
	 * Only logs the pack's state; nothing is returned or sent to native code.
	 */
	public static void getPackStates(String room){
		try {
			// The prefix is added to the room name here as in getPackLocation.
			final String googlePackName = "assets_package_" +room;
			Log.d(TAG, "getPackStates googlePackName = " + googlePackName);
			
			// Runs asynchronously; the completion listener fires after this method has returned.
			mAssetPackManager.getPackStates(Collections.singletonList(googlePackName))
                    	.addOnCompleteListener(new OnCompleteListener<AssetPackStates>() {
                    		@Override
                    		public void onComplete(Task<AssetPackStates> task) {
                    			try {
                    				Log.d(TAG, "getPackStates onComplete");
                    				
                    				if(task !=null) {
                    					// getResult throws RuntimeExecutionException when the task
                    					// failed, and the catch below handles it.
                    					AssetPackStates assetPackStates = task.getResult();
                    					
                    					if(assetPackStates !=null) {
                    						// packStates() is keyed by the full pack name, which
                    						// includes the prefix.
                    						AssetPackState assetPackState = assetPackStates.packStates().get(googlePackName);

                							if(assetPackState !=null) {
                								 Log.d(TAG, "status: " + assetPackState.status() +
                		                                 ", name: " + assetPackState.name() +
                		                                 ", errorCode: " + assetPackState.errorCode() +
                		                                 ", bytesDownloaded: " + assetPackState.bytesDownloaded() +
                		                                 ", totalBytesToDownload: " + assetPackState.totalBytesToDownload() +
                		                                 ", transferProgressPercentage: " + assetPackState.transferProgressPercentage());
                							}
                    					}
                    					
                    				}
                                
                                } catch (RuntimeExecutionException e) {
                                    e.printStackTrace();
                                }
                    		}
                    	});
		} catch (Exception e) {
			Log.d(TAG, "getPackStates error " +e.toString() );
		}
	}
	
	/**
	 * Fetches one pack by its full name and returns without waiting; progress arrives through the
	 * state listener.
	 */
	public static void fetch(final String packName) {
		try {
			Log.d(TAG, "fetch begin  PackName  = " +packName);
			
			if(packName == null ) {
				return;
			}
			
			List<String> packs = new ArrayList<>();
			packs.add(packName);
			
			mAssetPackManager.fetch(packs);
			Log.d(TAG, "fetch end  PackName = " + packName);
			
		} catch (Exception e) {
			Log.d(TAG, "fetch error  " +e.toString() );
		}
	}
	
	public static void exit() {
		try {
			Log.d(TAG, "exit");
			
			if (mAssetPackManager != null && mAssetPackStateUpdateListener != null) {
				// Skips unregistering when init failed and left mAssetPackManager null.
				mAssetPackManager.unregisterListener(mAssetPackStateUpdateListener);
				
			}
		} catch (Exception e) {
			Log.d(TAG, "exit error "+e.toString());
		}
	}
	
}

/*
 * Ties the player in this Android activity to a cloud account and archive through the YFAuthAgent
 * and YFStorageAgent SDKs, with the Adjust advertising id as a fallback identity. Construction
 * starts of_login at once: a stored user id is logged in and its archive synced, and otherwise a
 * user is created from the Adjust id, synced, and then bound to that id. Every sync reports to the
 * shared sync_back, whose methods are empty. Level progress lives under the "d1" key, and the
 * server archive can be destroyed. Exceptions are caught and then printed or dropped.
 */
package org.cocos2dx.help.plugin;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.fineboost.auth.YFAuthAgent;
import com.fineboost.auth.l.AuthUserCallBack;
import com.fineboost.auth.l.LoginCallBack;
import com.fineboost.auth.m.SType;
import com.fineboost.auth.m.YFAutoUser;
import com.fineboost.storage.DestroyStorageCallBack;
import com.fineboost.storage.SyncCallBack;
import com.fineboost.storage.YFStorageAgent;
import com.fineboost.storage.m.GameStorage;

public class PubServer {
	
	Activity _activity;
	public PubServer(Activity _activity){
		this._activity = _activity;
		// Creating a PubServer therefore starts login and network work before the caller can do
		// anything else with it.
		of_login();
	}

	public void of_login() {
		try {
			Log.d("XXXXX", "XXXXX   of_login begin");
			YFStorageAgent.openCloudArchive(true);
			final YFAutoUser user = YFAuthAgent.getYfCurrentUser();
			// A missing user or empty id goes to user creation instead, and the return keeps
			// loginWithUserid from being called with an empty id.
			if (user == null || TextUtils.isEmpty(user.getUserid())) {
				Log.d("XXXXX", "XXXXX   of_login begin   user == null || TextUtils.isEmpty(user.getUserid())");
				of_create_user_with_adjustid();
				return;
			}else{
				Log.d("XXXXX", "XXXXX   of_login getUserid "+user.getUserid());
			}
			YFAuthAgent.loginWithUserid(user.getUserid(), new LoginCallBack() {

			    public void onSuccess() {
			      try {
			    	  Log.d("XXXXX", "XXXXX   of_login onSuccess");
				      // user is final so this asynchronous callback can still read its id and
				      // archive id, and any exception thrown here is dropped without a trace.
				      YFStorageAgent.syncCompareStorage(user.getUserid(), user.getArchive_id(), PubServer.this.sync_back);

			      } catch (Exception exception) {}
			    }

			    public void onFailed(int code, String message) {
					Log.d("XXXXX", "XXXXX   of_login onFailed");

				    }
			  });
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	  }

	/**
	 * All three sync paths report here, so success, failure and both storage copies passed to
	 * onSyncSuccess are discarded.
	 */
	SyncCallBack sync_back = new SyncCallBack() {

		  public void onSyncFailed(int code, String message) {}
		  
		  public void onSyncSuccess(int code, GameStorage storage, GameStorage otherStorage) {}
	  };

	void of_create_user_with_adjustid(){
		try {
			String adjust_id = Adjust.getAdid();
			// With no Adjust id no user is created, and the player stays without a cloud user
			// until of_login is called again.
			if (adjust_id == null || adjust_id.equalsIgnoreCase("")){
				Log.d("XXXXX", "XXXXX   of_bind_adjustid  adjust_id not exists");
				return;
			}
			YFAuthAgent.createUserid(adjust_id, "" , new AuthUserCallBack() {

			    public void onSuccess(final YFAutoUser user)	{
			    	 try {
					     YFStorageAgent.syncCompareStorage(user.getUserid(), user.getArchive_id(), PubServer.this.sync_back);
					     // Binding starts right after the sync call returns and does not wait for
					     // sync_back, so it can run before the sync completes.
					     PubServer.this.of_bind_adjustid();
					     Log.d("XXXXX", "XXXXX   YFAuthAgent.createUserid  succ " + user.getUserid());

				      } catch (Exception exception) {
				    	  exception.printStackTrace();
				      }
			    }

			    @Override public void onFailed(int code, String message) {
			    	Log.d("XXXXX", "XXXXX   YFAuthAgent.createUserid  fail "+message);

			    }
			  });
		} catch (Exception exception) {
			exception.printStackTrace();
		}		
	}
	
	void of_bind_new_userid(String userid){
		try {
			// After login the current user is read back from the SDK, and sync and binding run
			// only if it has a non-empty id; login failure is ignored.
			YFAuthAgent.loginWithUserid(userid, new LoginCallBack() {

			    public void onSuccess(){
			       try {
				      final YFAutoUser user = YFAuthAgent.getYfCurrentUser();
				      if (user != null && !TextUtils.isEmpty(user.getUserid()))	        {
				          YFStorageAgent.syncCompareStorage(user.getUserid(), user.getArchive_id(), PubServer.this.sync_back);
				          PubServer.this.of_bind_adjustid();
				        }
			      } catch (Exception exception) {
			    	  
			      }
			      	
			    }

			    public void onFailed(int code, String message) {
			    }
			  });
		} catch (Exception exception) {
			exception.printStackTrace();
		}		
	}
	
	void of_bind_adjustid(){
		try {
			String adjust_id = Adjust.getAdid();
			// Binding needs both a non-empty Adjust id and a current user id; if either is missing
			// it logs and returns without registering.
			if (adjust_id == null || adjust_id.equalsIgnoreCase("")){
				Log.d("XXXXX", "XXXXX   of_bind_adjustid  adjust_id not exists");
				return;
			}
			YFAutoUser user = YFAuthAgent.getYfCurrentUser();
			if (user == null || TextUtils.isEmpty(user.getUserid())){
				Log.d("XXXXX", "XXXXX   of_bind_adjustid  TextUtils.isEmpty(user.getUserid()) ");
				return;
			}
			Log.d("XXXXX", "XXXXX  Adjust.getAdid() =  "+adjust_id);
			// The Adjust id is passed both as the first argument and as the social id for the
			// ADJUST type, and either result is only logged.
			YFAuthAgent.registWithSocial(adjust_id, user.getS_user_id(), user.getArchive_id(), "", SType.ADJUST, adjust_id, "" , new AuthUserCallBack() {

			    public void onSuccess(YFAutoUser boundUser)	{
			    	Log.d("XXXXX", "XXXXX  of_bind_adjustid succ   ");

			      }

			    public void onFailed(int code, String message){
			    	Log.d("XXXXX", "XXXXX  of_bind_adjustid fail   ");

			    }
			  });
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}

	void of_save_mainlevel_progress(String progress )
	{
		try {
			Log.d("XXXXX", "XXXXX   of_save_mainlevel_progress  ");

			// Stored as a plain string under "d1", the same key of_read_mainlevel_progress reads.
			YFStorageAgent.set("d1", progress);

		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
	
	String of_read_mainlevel_progress()
	{
		String progress="";
		try {
			String tmp= YFStorageAgent.getStringValue("d1");
			// A null value becomes "", and an exception also leaves "", so callers never receive
			// null.
			progress = tmp==null ? "" : tmp ;
			Log.d("XXXXX", "XXXXX   of_read_mainlevel_progress  =  ");

		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return progress;
	}

	void of_delete_server_data() {
		try{
			// Both the success and failure callbacks are empty, so the caller is never told
			// whether the destroy worked.
			YFStorageAgent.destroy(new DestroyStorageCallBack() {

			    public void onDestroySuccess() {}

			    public void onDestroyFailed(int code, String message) {}
			  });
		}catch(Exception exception)
		{
			exception.printStackTrace();
		}
	}	
}

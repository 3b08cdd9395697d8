// Stand-in for the Fineboost cloud-storage SDK, which no registry serves: the local archive and
// each user's cloud copy live in the process; calls answer at once and are logged.
package com.fineboost.storage;

import android.util.Log;

import com.fineboost.auth.YFAuthAgent;
import com.fineboost.auth.m.YFAutoUser;
import com.fineboost.storage.m.GameStorage;

import java.util.HashMap;
import java.util.Map;

public class YFStorageAgent {

    static final String TAG = "YFStorageAgent";
    static final int SYNC_DONE = 0;

    /** The archive on this device. */
    public static final Map<String, String> local = new HashMap<>();
    /** The cloud copy of each user's archive, by user id. */
    public static final Map<String, Map<String, String>> cloud = new HashMap<>();

    public static void openCloudArchive(boolean open) {
        Log.d(TAG, "openCloudArchive " + open);
    }

    public static synchronized void set(String key, String value) {
        local.put(key, value);
        Log.d(TAG, "set " + key);
    }

    public static synchronized String getStringValue(String key) {
        return local.get(key);
    }

    /**
     * Answers with the local archive and the user's cloud copy as they were, then stores the
     * local archive as the user's cloud copy.
     */
    public static synchronized void syncCompareStorage(String userid, String archiveId, SyncCallBack callBack) {
        Map<String, String> cloudCopy = cloud.get(userid);
        GameStorage otherStorage = new GameStorage(cloudCopy == null ? new HashMap<String, String>() : cloudCopy);
        cloud.put(userid, new HashMap<>(local));
        Log.d(TAG, "syncCompareStorage user " + userid + " archive " + archiveId);
        callBack.onSyncSuccess(SYNC_DONE, new GameStorage(local), otherStorage);
    }

    /** Clears the local archive and the current user's cloud copy. */
    public static synchronized void destroy(DestroyStorageCallBack callBack) {
        YFAutoUser user = YFAuthAgent.getYfCurrentUser();
        local.clear();
        if (user != null) {
            cloud.remove(user.getUserid());
        }
        Log.d(TAG, "destroy");
        callBack.onDestroySuccess();
    }
}

// Stand-in for the Fineboost sign-in SDK, which no registry serves: it keeps the users and the
// current user in the process, answers at once and logs each call.
package com.fineboost.auth;

import android.util.Log;

import com.fineboost.auth.l.AuthUserCallBack;
import com.fineboost.auth.l.LoginCallBack;
import com.fineboost.auth.m.SType;
import com.fineboost.auth.m.YFAutoUser;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class YFAuthAgent {

    static final String TAG = "YFAuthAgent";
    static final int ERROR_UNKNOWN_USER = 404;

    /** The service's users by user id, and the one signed in on this device. */
    public static final Map<String, YFAutoUser> users = new HashMap<>();
    public static YFAutoUser currentUser = null;

    public static synchronized YFAutoUser getYfCurrentUser() {
        return currentUser;
    }

    /** Makes a user with fresh ids for this device and signs it in. */
    public static synchronized void createUserid(String deviceId, String extra, AuthUserCallBack callBack) {
        YFAutoUser user = new YFAutoUser(freshId(), freshId(), freshId());
        users.put(user.getUserid(), user);
        currentUser = user;
        Log.d(TAG, "createUserid " + user.getUserid() + " for device " + deviceId);
        callBack.onSuccess(user);
    }

    public static synchronized void loginWithUserid(String userid, LoginCallBack callBack) {
        YFAutoUser user = users.get(userid);
        if (user == null) {
            Log.d(TAG, "loginWithUserid " + userid + " failed: unknown user");
            callBack.onFailed(ERROR_UNKNOWN_USER, "unknown user " + userid);
            return;
        }
        currentUser = user;
        Log.d(TAG, "loginWithUserid " + userid);
        callBack.onSuccess();
    }

    /** Binds the social id to the user with that user id. */
    public static synchronized void registWithSocial(String deviceId, String s_user_id, String archive_id, String nickname,
            SType type, String socialId, String extra, AuthUserCallBack callBack) {
        YFAutoUser user = null;
        for (YFAutoUser candidate : users.values()) {
            if (candidate.getS_user_id().equals(s_user_id)) {
                user = candidate;
            }
        }
        if (user == null) {
            Log.d(TAG, "registWithSocial " + type + " " + socialId + " failed: unknown user");
            callBack.onFailed(ERROR_UNKNOWN_USER, "unknown user " + s_user_id);
            return;
        }
        user.socialIds.put(type, socialId);
        Log.d(TAG, "registWithSocial " + type + " " + socialId + " bound to " + user.getUserid());
        callBack.onSuccess(user);
    }

    private static String freshId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}

// Stand-in for the Fineboost sign-in SDK, which no registry serves: a signed-in user.
package com.fineboost.auth.m;

import java.util.HashMap;
import java.util.Map;

public class YFAutoUser {

    private final String userid;
    private final String s_user_id;
    private final String archive_id;
    /** The social ids bound to this user. */
    public final Map<SType, String> socialIds = new HashMap<>();

    public YFAutoUser(String userid, String s_user_id, String archive_id) {
        this.userid = userid;
        this.s_user_id = s_user_id;
        this.archive_id = archive_id;
    }

    public String getUserid() {
        return userid;
    }

    public String getS_user_id() {
        return s_user_id;
    }

    public String getArchive_id() {
        return archive_id;
    }
}

// Stand-in for the Fineboost sign-in SDK, which no registry serves.
package com.fineboost.auth.l;

import com.fineboost.auth.m.YFAutoUser;

public interface AuthUserCallBack {
    void onSuccess(YFAutoUser user);

    void onFailed(int code, String message);
}

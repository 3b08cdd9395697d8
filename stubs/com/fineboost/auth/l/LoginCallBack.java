// Stand-in for the Fineboost sign-in SDK, which no registry serves.
package com.fineboost.auth.l;

public interface LoginCallBack {
    void onSuccess();

    void onFailed(int code, String message);
}

// Stand-in for the Fineboost cloud-storage SDK, which no registry serves.
package com.fineboost.storage;

public interface DestroyStorageCallBack {
    void onDestroySuccess();

    void onDestroyFailed(int code, String message);
}

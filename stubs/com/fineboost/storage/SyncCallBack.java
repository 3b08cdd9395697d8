// Stand-in for the Fineboost cloud-storage SDK, which no registry serves.
package com.fineboost.storage;

import com.fineboost.storage.m.GameStorage;

public interface SyncCallBack {
    void onSyncFailed(int code, String message);

    void onSyncSuccess(int code, GameStorage storage, GameStorage otherStorage);
}

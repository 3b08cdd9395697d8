// Stand-in for Google Play's asset delivery, which no registry serves: the states of some packs.
package com.google.android.play.core.assetpacks;

import java.util.Map;

/**
 * Lacks the SDK's totalBytes.
 */
public class AssetPackStates {

    private final Map<String, AssetPackState> packStates;

    AssetPackStates(Map<String, AssetPackState> packStates) {
        this.packStates = packStates;
    }

    public Map<String, AssetPackState> packStates() {
        return packStates;
    }
}

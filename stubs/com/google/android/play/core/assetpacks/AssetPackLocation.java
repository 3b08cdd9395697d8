// Stand-in for Google Play's asset delivery, which no registry serves: where an installed pack is.
package com.google.android.play.core.assetpacks;

/**
 * Lacks the SDK's path and packStorageMethod.
 */
public class AssetPackLocation {

    private final String assetsPath;

    AssetPackLocation(String assetsPath) {
        this.assetsPath = assetsPath;
    }

    public String assetsPath() {
        return assetsPath;
    }
}

// Stand-in for the Fineboost cloud-storage SDK, which no registry serves: one copy of a game
// archive, its keys and values.
package com.fineboost.storage.m;

import java.util.HashMap;
import java.util.Map;

public class GameStorage {

    public final Map<String, String> values;

    public GameStorage(Map<String, String> values) {
        this.values = new HashMap<>(values);
    }
}

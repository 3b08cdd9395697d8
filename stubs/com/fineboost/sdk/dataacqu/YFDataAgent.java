// Stand-in for the Fineboost analytics SDK, which no registry serves: it keeps the user
// properties in the process and logs each call.
package com.fineboost.sdk.dataacqu;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class YFDataAgent {

    static final String TAG = "YFDataAgent";

    /** The user properties as the analytics service holds them. */
    public static final Map<String, Object> userProperties = new HashMap<>();

    /** Adds each number to the property of that name. */
    public static synchronized void trackUserAdd(Map<String, Object> properties) {
        for (Map.Entry<String, Object> entry : properties.entrySet()) {
            Object old = userProperties.get(entry.getKey());
            double sum = ((Number) entry.getValue()).doubleValue() + (old == null ? 0 : ((Number) old).doubleValue());
            userProperties.put(entry.getKey(), sum);
        }
        Log.d(TAG, "trackUserAdd " + properties);
    }

    /** Sets each property that has no value yet. */
    public static synchronized void trackUserSetOnce(Map<String, ?> properties) {
        for (Map.Entry<String, ?> entry : properties.entrySet()) {
            userProperties.putIfAbsent(entry.getKey(), entry.getValue());
        }
        Log.d(TAG, "trackUserSetOnce " + properties);
    }
}

// Stand-in for the AppLovin MAX ad network: why an ad did not load or show.
package com.applovin.mediation;

/**
 * Unlike the SDK's MaxError, this stub has no getters.
 */
public class MaxError {

    public static final int NO_FILL = 204;
    public static final int NOTHING_LOADED = -23;

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "MaxError{code=" + code + ", message=" + message + "}";
    }
}

// Stand-in for the AppLovin MAX ad network, whose ads come only from its servers: a load takes
// the next ad offered for the ad unit, and every callback runs on the main thread.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {

    static final String TAG = "MaxAdNetwork";

    final String adUnitId;
    final Activity activity;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    MaxAdListener listener;
    MaxAd loaded = null;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** Takes the next offered ad unless one is loaded already; with none offered the load fails. */
    public void loadAd() {
        if (loaded != null) {
            return;
        }
        final MaxAd ad = MaxAd.take(adUnitId);
        Log.d(TAG, "loadAd " + adUnitId + (ad == null ? ": no fill" : ": " + ad));
        loaded = ad;
        mainHandler.post(() -> {
            if (ad == null) {
                listener.onAdLoadFailed(adUnitId, new MaxError(MaxError.NO_FILL, "No fill"));
            } else {
                listener.onAdLoaded(ad);
            }
        });
    }

    public boolean isReady() {
        return loaded != null;
    }

    /** Shows the loaded ad: displayed, then hidden; with nothing loaded the display fails. */
    public void showAd() {
        final MaxAd ad = loaded;
        loaded = null;
        Log.d(TAG, "showAd " + adUnitId + (ad == null ? ": nothing loaded" : ": " + ad));
        mainHandler.post(() -> {
            if (ad == null) {
                listener.onAdDisplayFailed(null, new MaxError(MaxError.NOTHING_LOADED, "No ad loaded"));
                return;
            }
            // In this stub the ad is displayed and hidden in one step, with no screen and no
            // click; with the SDK the ad fills the screen and hides only when the viewer closes
            // it.
            listener.onAdDisplayed(ad);
            onShown(ad);
            listener.onAdHidden(ad);
        });
    }

    /** Runs between display and hide. */
    void onShown(MaxAd ad) {
    }
}

// Stand-in for the AppLovin MAX ad network, whose ads come only from its servers: an ad that a
// test or the example offers for an ad unit, and the queue of such offers.
package com.applovin.mediation;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDK's MaxAd is an interface that the SDK fills in; this stub is a class a caller builds, and
 * offer, take, clearOffers and watchedToEnd exist only here.
 */
public class MaxAd {

    private static final Map<String, Deque<MaxAd>> offers = new HashMap<>();

    private final String adUnitId;
    private final String networkName;
    private final double revenue;
    private final String placement;
    private final String networkPlacement;
    /** Whether the viewer watches a rewarded ad to the end. */
    public final boolean watchedToEnd;

    public MaxAd(String adUnitId, String networkName, double revenue, String placement, String networkPlacement,
            boolean watchedToEnd) {
        this.adUnitId = adUnitId;
        this.networkName = networkName;
        this.revenue = revenue;
        this.placement = placement;
        this.networkPlacement = networkPlacement;
        this.watchedToEnd = watchedToEnd;
    }

    /** Offers this ad to the next load of its ad unit. */
    public static synchronized void offer(MaxAd ad) {
        offers.computeIfAbsent(ad.adUnitId, unit -> new ArrayDeque<>()).add(ad);
    }

    /** The next ad offered for the ad unit, or null when none is left. */
    public static synchronized MaxAd take(String adUnitId) {
        Deque<MaxAd> queue = offers.get(adUnitId);
        return queue == null ? null : queue.poll();
    }

    public static synchronized void clearOffers() {
        offers.clear();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public String getNetworkName() {
        return networkName;
    }

    /** Revenue of this impression in USD. */
    public double getRevenue() {
        return revenue;
    }

    public String getPlacement() {
        return placement;
    }

    public String getNetworkPlacement() {
        return networkPlacement;
    }

    @Override
    public String toString() {
        return "MaxAd{adUnitId=" + adUnitId + ", network=" + networkName + ", revenue=" + revenue + "}";
    }
}

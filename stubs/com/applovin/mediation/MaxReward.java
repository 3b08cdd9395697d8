// Stand-in for the AppLovin MAX ad network: what a rewarded ad grants.
package com.applovin.mediation;

/**
 * Lacks the SDK's getLabel and getAmount.
 */
public class MaxReward {

    private final String label;
    private final int amount;

    public MaxReward(String label, int amount) {
        this.label = label;
        this.amount = amount;
    }

    @Override
    public String toString() {
        return "MaxReward{" + amount + " " + label + "}";
    }
}

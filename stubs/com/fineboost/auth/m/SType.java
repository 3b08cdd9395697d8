// Stand-in for the Fineboost sign-in SDK, which no registry serves: the kinds of social id.
package com.fineboost.auth.m;

public enum SType {
    ADJUST
}

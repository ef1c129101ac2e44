package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * An ad listener, told of a failed load with its error code.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }
}

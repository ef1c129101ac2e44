package com.google.android.gms.ads.initialization;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * The initialization status handed to OnInitializationCompleteListener when initialising ends.
 */
public class InitializationStatus {
}

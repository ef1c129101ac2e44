package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * The interstitial under its own name, handing on to the shrunk one (c.c.b.a.a.l).
 */
public class InterstitialAd extends c.c.b.a.a.l {

    public InterstitialAd(Context context) {
        super(context);
    }

    public void setAdUnitId(String unitId) {
        c(unitId);
    }

    public boolean isLoaded() {
        return a();
    }

    public void loadAd(AdRequest request) {
        b(request);
    }

    public void show() {
        e();
    }
}

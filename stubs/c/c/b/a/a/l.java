package c.c.b.a.a;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * An interstitial ad: loaded as soon as a load is asked for; showing it marks it shown and no
 * longer loaded, with no UI.
 */
public class l {

    public final Context context;
    public String unitId;
    public boolean loaded;
    public boolean shown;

    public l(Context context) {
        this.context = context;
    }

    /** Sets the ad unit id. */
    public void c(String unitId) {
        this.unitId = unitId;
    }

    /** Whether an ad is loaded and not yet shown. */
    public boolean a() {
        return loaded;
    }

    /** Loads an ad for the request. */
    public void b(e_2 request) {
        loaded = true;
    }

    /** Shows the loaded ad. */
    public void e() {
        if (loaded) {
            loaded = false;
            shown = true;
        }
    }
}

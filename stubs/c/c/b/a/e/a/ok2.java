package c.c.b.a.e.a;

import com.google.android.gms.ads.AdListener;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * Wraps an ad listener for a loader.
 */
public class ok2 {

    public final AdListener listener;

    public ok2(AdListener listener) {
        this.listener = listener;
    }
}

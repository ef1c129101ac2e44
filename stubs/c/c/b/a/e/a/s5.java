package c.c.b.a.e.a;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * Wraps the listener told of loaded native ads.
 */
public class s5 {

    public final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public s5(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}

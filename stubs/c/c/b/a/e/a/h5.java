package c.c.b.a.e.a;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * The plain native ad the stand-in delivers: its headline only; c_4 is its icon (none here).
 */
public class h5 extends UnifiedNativeAd {

    public final String headline;
    public a_2 c_4;
    public final VideoController videoController = new VideoController();

    public h5(String headline) {
        this.headline = headline;
    }

    public String getAdvertiser() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getHeadline() {
        return headline;
    }

    public String getPrice() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public VideoController getVideoController() {
        return videoController;
    }

    /** An image asset; b is its drawable. */
    public static class a_2 {
        public Drawable b;
    }
}

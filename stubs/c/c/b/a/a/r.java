package c.c.b.a.a;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * The video controller of a native ad; the stand-in's ads carry no video.
 */
public class r {

    public a_2 callbacks;

    /** Whether the ad has video content. */
    public boolean a() {
        return false;
    }

    /** Sets the video lifecycle callbacks. */
    public void b(a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /** Video lifecycle callbacks; a() is called when the video ends. */
    public abstract static class a_2 {
        public void a() {
        }
    }
}

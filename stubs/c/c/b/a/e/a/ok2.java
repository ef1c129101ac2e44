package c.c.b.a.e.a;

import c.c.b.a.a.c_2;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * Wraps an ad listener for a loader.
 */
public class ok2 {

    public final c_2 listener;

    public ok2(c_2 listener) {
        this.listener = listener;
    }
}

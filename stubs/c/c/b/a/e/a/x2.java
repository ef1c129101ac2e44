package c.c.b.a.e.a;

import c.c.b.a.a.u.d_2;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * Wraps native ad options for a loader.
 */
public class x2 {

    public final d_2 options;

    public x2(d_2 options) {
        this.options = options;
    }
}

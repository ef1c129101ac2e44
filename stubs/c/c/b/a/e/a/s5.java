package c.c.b.a.e.a;

import c.c.b.a.a.u.k;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * Wraps the listener told of loaded native ads.
 */
public class s5 {

    public final k.a_2 listener;

    public s5(k.a_2 listener) {
        this.listener = listener;
    }
}

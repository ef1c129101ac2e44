package c.c.b.a.a.u;

import c.c.b.a.a.s;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * Native ad options and their builder (field e: the video options).
 */
public class d_2 {

    public final s videoOptions;

    public d_2(a_2 builder) {
        this.videoOptions = builder.e;
    }

    public static class a_2 {
        public s e;

        public d_2 a() {
            return new d_2(this);
        }
    }
}

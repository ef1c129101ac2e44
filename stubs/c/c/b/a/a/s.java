package c.c.b.a.a;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * Video options and their builder (field a: start muted).
 */
public class s {

    public final boolean startMuted;

    public s(a_2 builder, Object unused) {
        this.startMuted = builder.a;
    }

    public static class a_2 {
        public boolean a;
    }
}

package c.c.b.a.a;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * An ad request and its builder.
 */
public class e_2 {

    public e_2(a_2 builder) {
    }

    public static class a_2 {
    }
}

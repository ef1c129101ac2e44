package c.c.b.a.e.a;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * The shared ads client: j is the one instance, b its loader client.
 */
public class rl2 {

    public static final rl2 j = new rl2();

    public final hl2 b = new hl2();
}

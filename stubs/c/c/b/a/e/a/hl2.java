package c.c.b.a.e.a;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * The client that ad loaders are built through.
 */
public class hl2 {
}

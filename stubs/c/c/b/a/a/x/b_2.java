package c.c.b.a.a.x;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * The initialization status handed to c_2 when initialising ends.
 */
public class b_2 {
}

package c.c.b.a.a.x;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * Told when initialising ends.
 */
public interface c_2 {
    void a(b_2 status);
}

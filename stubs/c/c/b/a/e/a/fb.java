package c.c.b.a.e.a;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * The mediation adapter creator a loader is built with; the stand-in mediates nothing.
 */
public class fb {
}

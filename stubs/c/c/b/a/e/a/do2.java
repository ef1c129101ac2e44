package c.c.b.a.e.a;

import java.util.HashSet;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * Builder of a native ad request; d holds its test device ids.
 */
public class do2 {
    public final HashSet<String> d = new HashSet<String>();
}

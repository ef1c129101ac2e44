package c.c.b.a.e.a;

import java.util.HashSet;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * A native ad request.
 */
public class eo2 {

    public final HashSet<String> testDeviceIds;

    public eo2(do2 builder) {
        this.testDeviceIds = new HashSet<String>(builder.d);
    }
}

package c.c.b.a.a;

import java.util.List;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * The request configuration: child-directed and under-age flags, content rating, test devices.
 */
public class p {

    public final int childDirected;
    public final int underAge;
    public final String maxContentRating;
    public final List<String> testDeviceIds;

    public p(int childDirected, int underAge, String maxContentRating, List<String> testDeviceIds, Object unused) {
        this.childDirected = childDirected;
        this.underAge = underAge;
        this.maxContentRating = maxContentRating;
        this.testDeviceIds = testDeviceIds;
    }
}

package c.c.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * Builds the native ad loader of one ad unit.
 */
public class ml2 {

    public final String unitId;

    public ml2(hl2 client, Context context, String unitId, fb adapterCreator) {
        this.unitId = unitId;
    }

    public fm2 b(Context context, boolean unused) {
        return new fm2(unitId);
    }
}

package c.c.b.a.a;

import android.content.Context;

import c.c.b.a.e.a.fm2;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * An ad loader: the context it loads for (a) and the built loader that takes requests (b).
 */
public class d_2 {

    public final Context a;
    public final fm2 b;

    public d_2(Context context, fm2 loader) {
        this.a = context;
        this.b = loader;
    }
}

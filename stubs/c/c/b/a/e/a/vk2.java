package c.c.b.a.e.a;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * Turns a native ad request into what a loader takes.
 */
public class vk2 {

    public static eo2 a(Context context, eo2 request) {
        return request;
    }
}

package b.b.k;

import android.content.Context;

import c.c.b.a.a.p;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * Holder of the ads entry points (nested i).
 */
public class k {

    public static class i {

        public static p requestConfiguration;

        /** Sets the request configuration used by later requests. */
        public static void a1(p configuration) {
            requestConfiguration = configuration;
        }

        /** Initialises the ads service; there is nothing to wait for, so it calls back at once. */
        public static void s0(Context context, OnInitializationCompleteListener listener) {
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus());
            }
        }

        /** Not-null check: throws with the message when the value is null. */
        public static void p(Object value, String message) {
            if (value == null) {
                throw new NullPointerException(message);
            }
        }
    }
}

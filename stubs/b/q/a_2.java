package b.q;

import android.content.Context;

import androidx.multidex.MultiDex;

/**
 * Multidex under its shrunk name (stubs/), handing on to androidx.multidex: f installs it.
 */
public class a_2 {

    public static void f(Context context) {
        MultiDex.install(context);
    }
}

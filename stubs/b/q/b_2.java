package b.q;

import androidx.multidex.MultiDexApplication;

/**
 * The multidex Application base under its shrunk name (stubs/), handing on to androidx.multidex.
 */
public class b_2 extends MultiDexApplication {
}

package c.c.b.a.a;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * An ad listener; t(int) is told of a failed load with its error code.
 */
public abstract class c_2 {
    public void t(int errorCode) {
    }
}

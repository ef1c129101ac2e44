package c.c.b.a.a.u;

import c.c.b.a.a.r;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * A native ad: a() destroys it; b() to h() are its advertiser, body, call to action, headline,
 * price, star rating and store; i() its video controller. Assets it lacks are null.
 */
public abstract class k {

    public boolean destroyed;

    public void a() {
        destroyed = true;
    }

    public abstract String b();

    public abstract String c();

    public abstract String d();

    public abstract String e();

    public abstract String f();

    public abstract Double g();

    public abstract String h();

    public abstract r i();

    /** Told of each native ad that loads. */
    public interface a_2 {
        void l(k ad);
    }
}

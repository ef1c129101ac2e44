package c.c.b.a.e.a;

import android.graphics.drawable.Drawable;

import c.c.b.a.a.r;
import c.c.b.a.a.u.k;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * The plain native ad the stand-in delivers: its headline only; c_4 is its icon (none here).
 */
public class h5 extends k {

    public final String headline;
    public a_2 c_4;
    public final r videoController = new r();

    public h5(String headline) {
        this.headline = headline;
    }

    public String b() {
        return null;
    }

    public String c() {
        return null;
    }

    public String d() {
        return null;
    }

    public String e() {
        return headline;
    }

    public String f() {
        return null;
    }

    public Double g() {
        return null;
    }

    public String h() {
        return null;
    }

    public r i() {
        return videoController;
    }

    /** An image asset; b is its drawable. */
    public static class a_2 {
        public Drawable b;
    }
}

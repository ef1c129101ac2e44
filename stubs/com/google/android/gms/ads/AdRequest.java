package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (stubs/): ad services are not rebuilt here; it reaches no network.
 * An ad request under its own name, the shrunk c.c.b.a.a.e_2.
 */
public class AdRequest extends c.c.b.a.a.e_2 {

    public AdRequest(Builder builder) {
        super(builder);
    }

    public static class Builder extends c.c.b.a.a.e_2.a_2 {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}

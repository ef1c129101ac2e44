package c.b.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide's request manager under its shrunk name (stubs/), handing on to the real Glide: b_4 is
 * the Glide instance, c_4 the context, i() starts a request that delivers a Bitmap.
 */
public class i {

    public final Glide b_4;
    public final Context c_4;
    public final RequestManager manager;

    public i(Glide glide, RequestManager manager, Context context) {
        this.b_4 = glide;
        this.manager = manager;
        this.c_4 = context;
    }

    public h i() {
        return new h(b_4, this, Bitmap.class, c_4);
    }
}

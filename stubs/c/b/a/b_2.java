package c.b.a;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Glide under its shrunk name (stubs/), handing on to the real Glide: d(Context) gives the
 * request manager of that context.
 */
public class b_2 {

    public static i d(Context context) {
        return new i(Glide.get(context), Glide.with(context), context);
    }
}

package c.c.b.a.b.l;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

/**
 * Small working replacement (stubs/) for the shrunk utility class of the ads and image code: two
 * logging calls and a decoder that reads an image file scaled down to about a given size.
 */
public class d_2 {

    public static void U1(String message, Exception e) {
        Log.e("Ads", message, e);
    }

    public static void Q1(String message, Exception e) {
        Log.w("Ads", message, e);
    }

    /**
     * Decodes the image file at path, halving its size while the longer side stays at or above
     * size px, so the result is at least about size px where the file is larger. The flag is
     * passed as false by every caller and is not used. Null when the file can't be decoded.
     */
    public static Bitmap k(String path, int size, boolean unused) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longer = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longer / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}

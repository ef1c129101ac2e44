/*
 * Application subclass that holds process-wide static state and small helpers: design size, grid
 * column count, the selected bitmaps and frame id, download folders, and utilities for pixel
 * conversion, file names from URLs or paths, network state and screen size. The folder constants
 * form one tree: the external storage root, then the background folder, then a hidden .tempZIP
 * folder with a big and a small subfolder per category. bigDir and smallDir start empty, and
 * StickerAdapter builds its download and lookup paths from them.
 */
package app.frames.sticker;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.R;

import java.io.File;
import java.net.URL;

public class FrameApp extends Application {

    public static int designWidth = 1080;
    public static int designHeight = 1920;
    public static boolean isReady = false;
    public static int defaultFrameRes = R.drawable.baby1;
    public static int columnCount = 2;
    public static String marketUrl = "market://search?q=pub:Example+Studio";
    public static String storedValue = "OWL+muWbk+XvZcTAdUx3inIbzclqMXPTMIAtGUUaZ66ulDq5XZbq0w==";
    public static String categoryJsonPath = "Photo_Frame/Big/love/love.json";
    public static Bitmap previewBitmap, frameBitmap;
    /**
     * Empty until some caller assigns them. StickerAdapter uses them as the folders for downloaded
     * big and small files.
     */
    public static String bigDir = "", smallDir = "";
    public static int screenWidthCache;
    /**
     * Resolved once when the class loads. The File fields below are built from it in declaration
     * order, so they must stay after it.
     */
    public static File EXTERNAL_STORAGE_DIR = new File(Environment.getExternalStorageDirectory().getAbsolutePath());

    public static String BACKGROUND_FOLDER_NAME = "photoframe2020/PhotoBg";
    public static File BACKGROUND_FOLDER = new File(EXTERNAL_STORAGE_DIR, BACKGROUND_FOLDER_NAME);
    public static final File TEMP_ZIP_FOLDER = new File(BACKGROUND_FOLDER, ".tempZIP");
    public static final File babyDir = new File(TEMP_ZIP_FOLDER, "Baby");
    public static final File birthdayDir = new File(TEMP_ZIP_FOLDER, "Birthday");
    public static final File festivalDir = new File(TEMP_ZIP_FOLDER, "Festival");
    public static final File loveDir = new File(TEMP_ZIP_FOLDER, "Love");
    public static final File natureDir = new File(TEMP_ZIP_FOLDER, "Nature");
    public static final File weddingDir = new File(TEMP_ZIP_FOLDER, "Wedding");
    public static final File wildAnimalDir = new File(TEMP_ZIP_FOLDER, "WildAnimal");
    public static Bitmap selectedBitmap = null;
    public static int selectedFrameId = 0;
    public static final File smallBabyDir = new File(TEMP_ZIP_FOLDER, "SmallBaby");
    public static final File smallBirthdayDir = new File(TEMP_ZIP_FOLDER, "SmallBirthday");
    public static final File smallFestivalDir = new File(TEMP_ZIP_FOLDER, "SmallFestival");
    public static final File smallLoveDir = new File(TEMP_ZIP_FOLDER, "SmallLove");
    public static final File smallNatureDir = new File(TEMP_ZIP_FOLDER, "SmallNature");
    public static final File smallWeddingDir = new File(TEMP_ZIP_FOLDER, "SmallWedding");
    public static final File smallWildAnimalDir = new File(TEMP_ZIP_FOLDER, "SmallWildAnimal");

    /**
     * Scales by the system-wide display density, not by the given context's. For example, 10 dp at
     * density 2.75 gives 27.5, which the cast cuts down to 27.
     */
    public static int dpToPx(Context context, int dps) {
        return (int) (dps * context.getResources().getSystem().getDisplayMetrics().density);
    }

    /**
     * Returns the text after the last slash of the URL path, without any query. The path
     * /a/b/c.png yields c.png, and a path ending in a slash yields an empty string.
     */
    public static String fileNameOfUrl(URL url) {
        return url.getPath().substring(url.getPath().lastIndexOf('/') + 1);
    }

    /**
     * Same rule applied to a plain string. With no slash, lastIndexOf gives -1, so the whole
     * string is returned.
     */
    public static String fileNameOfPath(String url) {
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * No active network gives null and therefore false. A network that is still connecting already
     * counts as available.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Fills a fresh DisplayMetrics from the default display and returns its width in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;

    }

    /**
     * Same lookup as getScreenWidth, returning the height in pixels.
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

}

/*
 * Robolectric tests that save a framed photo from the square and landscape editors, then check the
 * share screen, the saved-photos album, the rate dialog and native ads. setUp registers
 * LegacyMediaStore under the media store authority, clears Editor_Square_Act.selectedBitmap, sets
 * FrameApp.screenWidthCache to 1 and turns the network off through TestSupport; tearDown tears
 * down Glide. Saving runs off the main thread, so sharedPath and saveFails poll for the started
 * share intent or the failure toast. creation writes a small PNG into the square editor's saved
 * folder. share then opens Share_Image_Act on it, and the album reads that same folder.
 */
package com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc;

import static com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.TestSupport.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.frames.sticker.FrameApp;
import app.frames.sticker.FrameIds;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveShareTest {

    /**
     * The media store as the app's storage model (legacy external storage) has it: rows keyed by
     * their file path (_data), which Robolectric's own fake refuses to take.
     */
    public static class LegacyMediaStore extends ContentProvider {
        /**
         * The one table that insert and query both use, with an _ID column and a DATA (file path)
         * column.
         */
        private final MatrixCursor rows = new MatrixCursor(new String[]{MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA});

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Ignores the uri, projection, selection and order, and matches only args[0] against
            // the DATA column, so args must hold at least one value. For example, after one insert
            // of "/s/a.png", a query with {"/s/a.png"} returns one row whose id is 1.
            MatrixCursor found = new MatrixCursor(new String[]{MediaStore.Images.Media._ID});
            // The scan moves the shared cursor and leaves it after the last row, so each query
            // starts again with moveToFirst.
            for (rows.moveToFirst(); !rows.isAfterLast(); rows.moveToNext()) {
                if (rows.getString(1).equals(args[0])) {
                    found.addRow(new Object[]{rows.getLong(0)});
                }
            }
            return found;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The new id is the row count plus one, taken before the row is added. It therefore
            // equals the count afterwards, so the first insert returns .../1, which
            // shareShowsSharesAndDeletesTheCreation expects. All values other than DATA are
            // dropped.
            rows.addRow(new Object[]{rows.getCount() + 1L, values.getAsString(MediaStore.Images.Media.DATA)});
            return ContentUris.withAppendedId(uri, rows.getCount());
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Delete and update report zero rows and change nothing, so a row stays after its file is
         * deleted.
         */
        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Registering under MediaStore.AUTHORITY sends the app's media store queries and inserts
        // to LegacyMediaStore for the length of the test.
        Robolectric.setupContentProvider(LegacyMediaStore.class, MediaStore.AUTHORITY);
        Editor_Square_Act.selectedBitmap = null;
        FrameApp.screenWidthCache = 1;
        TestSupport.network(false);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /**
     * The square editor's output folder. creation also writes here, so the album and share tests
     * read what it puts there.
     */
    private static File savedFolder() {
        return new File(Environment.getExternalStorageDirectory(), "photoframe2020/saved1");
    }

    /** Waits for the save task and returns the path it handed to Share_Image_Act. */
    private static String sharedPath(Activity editor) throws InterruptedException {
        // A one-slot array lets the lambda keep the intent it polled. getNextStartedActivity
        // removes each intent it returns, so intents without a component are passed over until the
        // share intent comes.
        Intent[] next = new Intent[1];
        TestSupport.await(() -> (next[0] = shadowOf(editor).getNextStartedActivity()) != null
                && next[0].getComponent() != null);
        assertEquals(Share_Image_Act.class.getName(), next[0].getComponent().getClassName());
        // The data Uri's path is the saved file's full path.
        return next[0].getData().getPath();
    }

    /**
     * Save with no photo stops at a toast. After a photo is picked, the negative answer writes
     * nothing and the positive one writes a JPEG and opens the share screen.
     */
    @Test
    public void squareEditorSavesTheFramedPhotoAndOpensShare() throws Exception {
        Editor_Square_Act editor = TestSupport.openSquareEditor().get();
        editor.saveButton.performClick();
        assertEquals("First Select Image From Gallery??", ShadowToast.getTextOfLatestToast());
        editor.backgroundbtn.performClick();
        TestSupport.pick(editor, 20, 20, Color.RED);
        editor.saveButton.performClick();
        answer("Are you sure want to save?", DialogInterface.BUTTON_NEGATIVE);
        // The folder may not exist yet, so an absent folder and an empty one both count as nothing
        // written.
        assertFalse(savedFolder().exists() && savedFolder().list().length > 0);

        editor.saveButton.performClick();
        answer("Are you sure want to save?", DialogInterface.BUTTON_POSITIVE);
        File saved = new File(sharedPath(editor));
        assertEquals(savedFolder().getAbsolutePath(), saved.getParent());
        assertTrue(saved.getName().endsWith(".jpg"));
        // The frame (the catalogue's first love frame, a ring) fills the crop box's first column.
        int frame = BitmapFactory.decodeResource(editor.getResources(), FrameIds.loveFrameIds[0]).getPixel(0, 0);
        int saved0 = BitmapFactory.decodeFile(saved.getPath()).getPixel(0, 100);
        // A tolerance of 8 per channel allows for JPEG loss when the saved pixel is compared with
        // the frame's own pixel.
        assertEquals(Color.red(frame), Color.red(saved0), 8);
        assertEquals(Color.green(frame), Color.green(saved0), 8);
    }

    @Test
    public void landEditorSavesUnderTheSaveLocationAndOpensShare() throws Exception {
        ActivityController<Editor_Land_Act> controller = Robolectric.buildActivity(Editor_Land_Act.class).setup();
        // Gives the window focus and drains the main looper before the save button is used.
        controller.windowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        Editor_Land_Act editor = controller.get();
        editor.saveButton.performClick();
        answer("Are you sure want to save?", DialogInterface.BUTTON_POSITIVE);
        File saved = new File(sharedPath(editor));
        // The save_location string is appended to the storage path with no separator, and the
        // saved file must sit directly in the folder this gives.
        assertEquals(new File(Environment.getExternalStorageDirectory() + editor.getString(R.string.save_location)),
                saved.getParentFile());
        assertNotNull(BitmapFactory.decodeFile(saved.getPath()));
    }

    /** Saves through the editor's button and expects the failure message and no share screen. */
    private static void saveFails(Activity editor, View saveButton) throws InterruptedException {
        // Clearing old toasts first means the wait below can end only on a toast that this save
        // raised.
        ShadowToast.reset();
        saveButton.performClick();
        answer("Are you sure want to save?", DialogInterface.BUTTON_POSITIVE);
        TestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Couldn't save photo, error", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(editor).getNextStartedActivity();
        // No share screen means either no intent was started or the intent has no component.
        assertTrue(next == null || next.getComponent() == null);
    }

    @Test
    public void aSaveThatCannotBeWrittenSaysSoAndOpensNoShare() throws Exception {
        File storage = Environment.getExternalStorageDirectory();
        ActivityController<Editor_Land_Act> controller = Robolectric.buildActivity(Editor_Land_Act.class).setup();
        controller.windowFocusChanged(true);
        Editor_Land_Act land = controller.get();
        // A file where each editor's folder belongs, so that no image can be written under it.
        new FileOutputStream(new File(storage + land.getString(R.string.save_location))).close();
        // A plain file named photoframe2020 blocks the square editor's folder, which lies under
        // that name.
        new FileOutputStream(new File(storage, "photoframe2020")).close();
        saveFails(land, land.saveButton);

        Editor_Square_Act square = TestSupport.openSquareEditor().get();
        square.backgroundbtn.performClick();
        TestSupport.pick(square, 20, 20, Color.RED);
        saveFails(square, square.saveButton);
    }

    @Test
    public void savedImageIsCroppedToTheBoxOfNonEmptyPixels() throws Exception {
        // A 50x40 transparent bitmap with blue at x 10..29 and y 5..16. The non-empty box is 20
        // wide and 12 high, and both save methods must crop to exactly that size.
        Bitmap drawn = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        for (int x = 10; x < 30; x++) {
            for (int y = 5; y < 17; y++) {
                drawn.setPixel(x, y, Color.BLUE);
            }
        }
        Editor_Square_Act square = TestSupport.openSquareEditor().get();
        // The bitmap field is set directly and the static save method is called without the
        // dialog. It returns the written file's path.
        square.bitmaptosave = drawn;
        Bitmap squareSaved = BitmapFactory.decodeFile(Editor_Square_Act.saveBitmap(square));
        Editor_Land_Act land = Robolectric.buildActivity(Editor_Land_Act.class).setup().get();
        land.frameBitmap = drawn;
        Bitmap landSaved = BitmapFactory.decodeFile(Editor_Land_Act.saveCroppedBitmap(land));
        for (Bitmap saved : new Bitmap[]{squareSaved, landSaved}) {
            assertEquals(20, saved.getWidth());
            assertEquals(12, saved.getHeight());
        }

        // A fully transparent bitmap has no non-empty box, and the square save keeps the full
        // 50-pixel width.
        square.bitmaptosave = Bitmap.createBitmap(50, 40, Bitmap.Config.ARGB_8888);
        assertEquals(50, BitmapFactory.decodeFile(Editor_Square_Act.saveBitmap(square)).getWidth());
    }

    /**
     * Writes a 30x30 PNG with the given name into the saved folder, creating the folder if needed,
     * and returns the file.
     */
    private static File creation(String name) throws Exception {
        File file = new File(savedFolder(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(TestSupport.png(30, 30, 0xFF1E88E5));
        }
        return file;
    }

    /**
     * Uri.parse on a bare path gives a Uri whose path is the file path, as the album and the
     * editors pass it.
     */
    private static ActivityController<Share_Image_Act> share(File file) {
        return Robolectric.buildActivity(Share_Image_Act.class,
                new Intent().setData(Uri.parse(file.getAbsolutePath()))).setup();
    }

    @Test
    public void shareShowsSharesAndDeletesTheCreation() throws Exception {
        File file = creation("a.png");
        Share_Image_Act screen = share(file).get();
        ImageView preview = screen.findViewById(R.id.bitmapContainerShare);
        // The preview shows the file's own 30-pixel-wide image.
        assertEquals(30, ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth());

        // creationLayout starts a chooser that wraps an ACTION_SEND intent with a stream extra.
        screen.creationLayout.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // onCreate inserted the row; the share found it again.
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), stream);

        // videoGuideLayout asks before deleting. The negative answer keeps the file and the
        // screen, and the positive answer removes the file, shows a toast and finishes the screen.
        screen.videoGuideLayout.performClick();
        answer("Are you sure want to Delete ?", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        assertFalse(screen.isFinishing());
        screen.videoGuideLayout.performClick();
        answer("Are you sure want to Delete ?", DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void deletingAMissingCreationStillCloses() throws Exception {
        File file = creation("gone.png");
        Share_Image_Act screen = share(file).get();
        // The file is removed before delete is asked for. The screen must still finish, and no
        // toast may be shown.
        file.delete();
        screen.videoGuideLayout.performClick();
        answer("Are you sure want to Delete ?", DialogInterface.BUTTON_POSITIVE);
        assertTrue(screen.isFinishing());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rateDialogShowsOnTheFirstVisitOnly() throws Exception {
        // Only this test sets the value to 0, and only this test expects the rate dialog.
        FrameApp.screenWidthCache = 0;
        File file = creation("r.png");
        share(file);
        AlertDialog rate = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate Us", shadowOf(rate).getTitle().toString());
        rate.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The success toast appears only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your rating submitted to us successfully.", ShadowToast.getTextOfLatestToast());
        share(file);
        // A second visit opens no new dialog, so the latest dialog is still the first one.
        assertSame(rate, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void albumListsTheCreationsAndOpensOne() throws Exception {
        File first = creation("1.png");
        ActivityController<Save_Album_Act> controller = Robolectric.buildActivity(Save_Album_Act.class).setup();
        Save_Album_Act album = controller.get();
        GridView grid = album.findViewById(R.id.albumSavedImages);
        assertEquals(1, grid.getAdapter().getCount());
        creation("2.png");
        // Pausing and resuming makes the album read the folder again and pick up 2.png.
        controller.pause().resume();
        assertEquals(2, grid.getAdapter().getCount());

        // The position comes from the adapter's path list, so the test does not rely on the order
        // of the listing.
        int index = album.adapter.paths.indexOf(first.getAbsolutePath());
        grid.getAdapter().getView(index, null, grid).findViewById(R.id.itemImg).performClick();
        Intent next = shadowOf(album).getNextStartedActivity();
        assertEquals(Share_Image_Act.class.getName(), next.getComponent().getClassName());
        assertEquals(first.getAbsolutePath(), next.getData().getPath());
    }

    @Test
    public void albumWithoutItsFolderIsEmpty() {
        // Precondition: no test file is left over, so the saved folder must not exist here.
        assertFalse(savedFolder().exists());
        Save_Album_Act album = Robolectric.buildActivity(Save_Album_Act.class).setup().get();
        assertEquals(0, ((GridView) album.findViewById(R.id.albumSavedImages)).getAdapter().getCount());
    }

    @Test
    public void nativeAdsFillThePlaceholderOnlyWithANetwork() throws Exception {
        File file = creation("ad.png");
        Activity offline = share(file).get();
        // Offline, the native ad container is given a height of 0.
        assertEquals(0, offline.findViewById(R.id.container2NativeAds).getLayoutParams().height);

        TestSupport.network(true);
        // With a network, both the share screen and the album fill fl_adplaceholder with a native
        // ad view. Idling the looper first lets the ad's queued work finish.
        Activity[] screens = {share(file).get(), Robolectric.buildActivity(Save_Album_Act.class).setup().get()};
        for (Activity screen : screens) {
            shadowOf(Looper.getMainLooper()).idle();
            FrameLayout placeholder = screen.findViewById(R.id.fl_adplaceholder);
            UnifiedNativeAdView ad = (UnifiedNativeAdView) placeholder.getChildAt(0);
            assertEquals(screen.getString(R.string.native1), ((TextView) ad.getHeadlineView()).getText().toString());
            // The body is hidden but still takes space, while the icon is removed from the layout.
            assertEquals(View.INVISIBLE, ad.getBodyView().getVisibility());
            assertEquals(View.GONE, ad.getIconView().getVisibility());
        }
    }
}

/*
 * Drives both editor screens under Robolectric with native graphics. For the square editor it
 * covers the handed-over frame, photo picking with scaling, cancelling and mirroring. The back
 * question is checked in both editors. For the land editor it covers the background choices and
 * the cut images dialog. Static bitmaps shared with the screens are reset before each test, and
 * Glide is torn down after each one, because both outlive a single activity. Dialogs are reached
 * through Robolectric's shadows and answered through the shared test helpers, and bitmaps are
 * compared by size or by single pixels.
 */
package com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import app.frames.sticker.FrameApp;

import com.bumptech.glide.Glide;
import com.editor.sticker.view.GalleryTouchListener;
import com.editor.sticker.view.StickerView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {

    /**
     * Opaque ARGB colours that tell pixels apart, so a mirror can be checked by where red and blue
     * end up.
     */
    private static final int RED = 0xFFFF0000, BLUE = 0xFF0000FF;

    @Before
    public void setUp() {
        // selectedBitmap is static, so without this a photo picked in an earlier test would still
        // be there.
        Editor_Square_Act.selectedBitmap = null;
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance; tearing it down keeps loads and caches from one
        // test out of the next.
        Glide.tearDown();
    }

    private static Bitmap shown(ImageView view) {
        // Expects the view to hold a BitmapDrawable; any other drawable makes the cast fail and so
        // fails the test.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private static Editor_Land_Act openLand() {
        return Robolectric.buildActivity(Editor_Land_Act.class).setup().get();
    }

    @Test
    public void downloadedFrameIsScaledToTheFrameSizeOnce() {
        // The frame handed over through FrameApp is 40 by 30. The editor must show it at the size
        // of the baby1 drawable, then clear the static so the frame is used only once.
        FrameApp.selectedBitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        Editor_Square_Act editor = TestSupport.openSquareEditor().get();
        Bitmap frame = shown(editor.backgroundimage);
        Bitmap baby1 = BitmapFactory.decodeResource(editor.getResources(), R.drawable.baby1);
        assertEquals(baby1.getWidth(), frame.getWidth());
        assertEquals(baby1.getHeight(), frame.getHeight());
        assertNull(FrameApp.selectedBitmap);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // Robolectric's MediaStore decodes to the hinted size here
    public void pickedPhotoIsScaledDownToTheScreenWidthOnlyWhenWider() throws Exception {
        Editor_Square_Act editor = TestSupport.openSquareEditor().get();
        editor.backgroundbtn.performClick();
        Intent chooser = shadowOf(editor).peekNextStartedActivityForResult().intent;
        Intent picker = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        assertEquals("image/*", picker.getType());
        // The chooser wraps an open-document picker for any image type, and its result comes back
        // under request code 9072.
        assertEquals(9072, shadowOf(editor).peekNextStartedActivityForResult().requestCode);
        int width = editor.canvasWidth;
        // A photo twice the canvas width and 100 high is scaled down to canvasWidth with its
        // aspect kept: 100 × width / (2 × width) = 50.
        TestSupport.pick(editor, width * 2, 100, RED);
        ImageView photo = editor.findViewById(R.id.galleryImage1);
        assertEquals(width, shown(photo).getWidth());
        assertEquals(50, shown(photo).getHeight());
        assertTrue(shadowOf(photo).getOnTouchListener() instanceof GalleryTouchListener);

        editor.backgroundbtn.performClick();
        // A photo narrower than the canvas keeps its own size, width / 2 by 30.
        TestSupport.pick(editor, width / 2, 30, RED);
        assertEquals(width / 2, shown(photo).getWidth());
        assertEquals(30, shown(photo).getHeight());
    }

    @Test
    public void cancelledPickChangesNothing() throws Exception {
        Editor_Square_Act editor = TestSupport.openSquareEditor().get();
        editor.backgroundbtn.performClick();
        TestSupport.pick(editor, 20, 20, RED);
        Bitmap before = Editor_Square_Act.selectedBitmap;
        editor.backgroundbtn.performClick();
        Intent picker = shadowOf(editor).getNextStartedActivityForResult().intent;
        // A cancelled result with no data must leave the static photo and the shown bitmap as the
        // very same instances.
        shadowOf(editor).receiveResult(picker, Editor_Square_Act.RESULT_CANCELED, null);
        assertSame(before, Editor_Square_Act.selectedBitmap);
        assertSame(before, shown((ImageView) editor.findViewById(R.id.galleryImage1)));
    }

    @Test
    public void mirrorFlipsThePhotoAndBackAgain() throws Exception {
        Editor_Square_Act editor = TestSupport.openSquareEditor().get();
        editor.cutbtn.performClick();
        // Mirroring before any photo has been picked shows this toast.
        assertEquals("First select image from gallery ??", ShadowToast.getTextOfLatestToast());
        editor.backgroundbtn.performClick();
        TestSupport.pick(editor, 20, 10, RED);
        // Robolectric's MediaStore gives a blank bitmap: the photo is red on the left, blue on the right.
        Bitmap photoBitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        photoBitmap.eraseColor(RED);
        for (int x = 10; x < 20; x++) {
            for (int y = 0; y < 10; y++) {
                photoBitmap.setPixel(x, y, BLUE);
            }
        }
        // Mirroring reads the static selectedBitmap, so swapping it in here decides what gets
        // flipped.
        Editor_Square_Act.selectedBitmap = photoBitmap;
        editor.cutbtn.performClick();
        ImageView photo = editor.findViewById(R.id.galleryImage1);
        // A horizontal flip moves column 19 to column 0, so after one click the left edge is blue
        // and the right edge red. A second click restores the original.
        assertEquals(BLUE, shown(photo).getPixel(0, 5));
        assertEquals(RED, shown(photo).getPixel(19, 5));
        editor.cutbtn.performClick();
        assertEquals(RED, shown(photo).getPixel(0, 5));
        assertEquals(BLUE, shown(photo).getPixel(19, 5));
    }

    /** Presses back and answers the question with the given button. */
    private static void back(android.app.Activity editor, int button) {
        // A full back key press, down then up, must not finish the editor at once but open the
        // yes/no question.
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        editor.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(editor.isFinishing());
        TestSupport.answer("Are you sure want to back?", button);
    }

    @Test
    public void backAsksFirstInBothEditors() throws Exception {
        Editor_Square_Act editor = TestSupport.openSquareEditor().get();
        editor.backgroundbtn.performClick();
        TestSupport.pick(editor, 20, 20, RED);
        back(editor, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(editor.isFinishing());
        back(editor, DialogInterface.BUTTON_POSITIVE);
        assertTrue(editor.isFinishing());
        // Confirming in the square editor also clears the static photo.
        assertNull(Editor_Square_Act.selectedBitmap);

        Editor_Land_Act land = openLand();
        back(land, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(land.isFinishing());
        back(land, DialogInterface.BUTTON_POSITIVE);
        assertTrue(land.isFinishing());
    }

    private static androidx.appcompat.app.AlertDialog imageTypeDialog(Editor_Land_Act editor) {
        editor.bgButton.performClick();
        // The background button opens an appcompat dialog with three choices: positive for the
        // gallery, negative for a colour, neutral for the background dialog.
        androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY) // Robolectric's MediaStore decodes to the hinted size here
    public void landBackgroundComesFromTheGalleryAColourOrTheBackgroundDialog() throws Exception {
        Editor_Land_Act editor = openLand();
        imageTypeDialog(editor).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog button's work goes through the main looper, so the looper is idled before
        // looking for the started picker.
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(editor).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picker.getData());
        // The land editor picks through ACTION_PICK on external images with request code 1008, and
        // a 30 by 20 photo is shown at 30 by 20.
        assertEquals(1008, shadowOf(editor).peekNextStartedActivityForResult().requestCode);
        TestSupport.pick(editor, 30, 20, BLUE);
        assertEquals(30, shown(editor.backgroundImage).getWidth());
        assertEquals(20, shown(editor.backgroundImage).getHeight());

        imageTypeDialog(editor).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog picker2 = ShadowAlertDialog.getLatestAlertDialog();
        View hue = picker2.findViewById(yuku.ambilwarna.R.id.ambilwarna_viewHue);
        // The hue bar must be laid out, because its height decides where green gets touched.
        assertTrue(hue.getHeight() > 0);
        // The hue bar runs from 360 at its top to 0 at its bottom: two thirds down is green's 120.
        int[] at = new int[2];
        hue.getLocationInWindow(at);
        // Touches the middle of the bar's width, two thirds down its height, in window coordinates
        // as the decor view expects.
        float x = at[0] + hue.getWidth() / 2f;
        float y = at[1] + hue.getHeight() * 2 / 3f;
        View decor = picker2.getWindow().getDecorView();
        decor.dispatchTouchEvent(TestSupport.touch(MotionEvent.ACTION_DOWN, x, y));
        decor.dispatchTouchEvent(TestSupport.touch(MotionEvent.ACTION_UP, x, y));
        picker2.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a colour leaves no bitmap in the image and sets a plain colour background of
        // exactly Color.GREEN.
        assertNull(shown(editor.backgroundImage));
        assertEquals(Color.GREEN, ((ColorDrawable) editor.backgroundImage.getBackground()).getColor());

        imageTypeDialog(editor).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog background = ShadowDialog.getLatestDialog();
        // The neutral choice opens a dialog titled Background.
        assertEquals("Background", ((TextView) background.findViewById(R.id.itemTxt1)).getText().toString());
        assertTrue(background.isShowing());
    }

    private static File cutImagesFolder(Editor_Land_Act editor) {
        // Cut images are read from the app's save_location folder under DCIM on external storage.
        return new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/",
                editor.getString(R.string.save_location));
    }

    private static File cutImage(Editor_Land_Act editor, String name) throws Exception {
        File file = new File(cutImagesFolder(editor), name);
        // Creates the folder if it is missing and writes a 40 by 40 blue PNG into it.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(TestSupport.png(40, 40, BLUE));
        }
        return file;
    }

    /** Opens the cut images dialog, taps image n and answers with the given button. */
    private static Dialog answerCutImage(Editor_Land_Act editor, int n, int button) {
        editor.cutImagesButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Cut Images", ((TextView) dialog.findViewById(R.id.itemTxt1)).getText().toString());
        GridView grid = dialog.findViewById(R.id.albumSavedImages);
        // The cell for index n is built straight from the adapter, and the click goes to its
        // itemImg image.
        grid.getAdapter().getView(n, null, grid).findViewById(R.id.itemImg).performClick();
        // Tapping a cut image asks whether to delete it or use it. After the answer, both the
        // question and the cut images dialog must be closed.
        AlertDialog question = TestSupport.answer("Cut Image : DELETE ? USE", button);
        assertFalse(question.isShowing());
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void cutImagesAreUsedAsStickersOrDeleted() throws Exception {
        Editor_Land_Act editor = openLand();
        File image = cutImage(editor, "cut.png");
        // Positive uses the image: one StickerView carrying the 40 pixel wide bitmap appears on
        // editorFrame2, and the file stays.
        answerCutImage(editor, 0, DialogInterface.BUTTON_POSITIVE);
        FrameLayout layer = editor.findViewById(R.id.editorFrame2);
        assertEquals(1, layer.getChildCount());
        assertEquals(40, ((StickerView) layer.getChildAt(0)).bitmap.getWidth());
        assertTrue(image.exists());

        // Negative deletes the file and reports it with a toast.
        answerCutImage(editor, 0, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(image.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingCutImagesFolderGivesAnEmptyDialog() {
        Editor_Land_Act editor = openLand();
        File folder = cutImagesFolder(editor);
        // Nothing in this test creates the folder, so the dialog opens on a folder that doesn't
        // exist.
        assertFalse(folder.exists());
        editor.cutImagesButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        GridView grid = dialog.findViewById(R.id.albumSavedImages);
        // With no folder the grid may have no adapter at all or an empty one; either counts as
        // empty.
        assertTrue(grid.getAdapter() == null || grid.getAdapter().getCount() == 0);
    }
}

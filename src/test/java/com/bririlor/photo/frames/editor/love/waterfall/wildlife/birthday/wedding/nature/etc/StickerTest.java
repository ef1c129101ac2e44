/*
 * Robolectric tests for stickers in the square and landscape editors: picking one from the dialog,
 * drawing it, dragging it, deleting it with its corner, and moving edit mode between stickers, the
 * frame and the toolbar. pick opens the dialog with an editor's button and taps an item. It
 * returns the newest child of editorFrame2, which must be in edit mode. pixel renders a view to
 * read one colour. setUp clears Editor_Square_Act.selectedBitmap so each square editor starts with
 * no photo.
 */
package com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc;

import static com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.TestSupport.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.editor.sticker.view.StickerData;
import com.editor.sticker.view.StickerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest {

    @Before
    public void setUp() {
        Editor_Square_Act.selectedBitmap = null;
    }

    /** Opens the sticker dialog with the editor's button and taps sticker n in it. */
    private static StickerView pick(View stickerButton, int n) {
        // The dialog must be titled Stickers and list every entry of StickerData.stickers. A tap
        // must close it.
        stickerButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Stickers", ((TextView) dialog.findViewById(R.id.itemTxt1)).getText().toString());
        GridView grid = dialog.findViewById(R.id.bgDialogGv);
        assertEquals(StickerData.stickers.length, grid.getAdapter().getCount());
        grid.getAdapter().getView(n, null, grid).findViewById(R.id.itemImg).performClick();
        assertFalse(dialog.isShowing());
        // Draining the main looper lets the sticker view be added before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout layer = stickerButton.getRootView().findViewById(R.id.editorFrame2);
        // A new sticker is added last, so it is the layer's last child.
        StickerView sticker = (StickerView) layer.getChildAt(layer.getChildCount() - 1);
        assertTrue(sticker.inEdit);
        return sticker;
    }

    private static int pixel(View view, float x, float y) {
        // Draws the view into a bitmap of its own size, so the view must already be laid out with
        // a non-zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel((int) x, (int) y);
    }

    @Test
    public void squareEditorAddsThePickedSticker() {
        Editor_Square_Act editor = TestSupport.openSquareEditor().get();
        StickerView sticker = pick(editor.stickerbtn, 2);
        assertSame(sticker, editor.activeSticker);
        assertEquals(1, editor.stickerViews.size());
        assertEquals(StickerData.stickers.length, editor.stickerAdapter.getCount());
    }

    @Test
    public void landEditorAddsThePickedSticker() {
        Editor_Land_Act editor = Robolectric.buildActivity(Editor_Land_Act.class).setup().get();
        StickerView sticker = pick(editor.stickerButton, 0);
        assertTrue(sticker instanceof app.sticker.widget.views.StickerView);
        assertSame(sticker, editor.selectedSticker);
        assertEquals(1, editor.stickerViews.size());
    }

    @Test
    public void stickerDrawsItsImageAndInEditModeItsFrameAndDeleteCorner() {
        Editor_Square_Act editor = TestSupport.openSquareEditor().get();
        StickerView sticker = pick(editor.stickerbtn, 0);
        float left = sticker.imageLeft();
        float top = sticker.imageTop();
        float middleX = left + sticker.bitmap.getWidth() / 2f;
        // In edit mode, the middle of the image shows the sticker's colour, its top edge is white,
        // and 20 pixels left of that edge is the red delete corner.
        assertEquals(Color.rgb(229, 57, 53), pixel(sticker, middleX, top + sticker.bitmap.getHeight() / 2f));
        assertEquals(Color.WHITE, pixel(sticker, middleX, top));
        assertEquals(Color.RED, pixel(sticker, left - 20, top));
        sticker.setInEdit(false);
        // Out of edit mode, the border and the corner are not drawn, and those pixels stay
        // transparent.
        assertEquals(0, pixel(sticker, middleX, top));
        assertEquals(0, pixel(sticker, left - 20, top));
    }

    @Test
    public void draggingMovesTheStickerAndTheDeleteCornerRemovesExactlyIt() {
        Editor_Square_Act editor = TestSupport.openSquareEditor().get();
        StickerView first = pick(editor.stickerbtn, 0);
        StickerView second = pick(editor.stickerbtn, 1);
        FrameLayout layer = editor.findViewById(R.id.editorFrame2);
        // The press lands 80 pixels inside the second sticker's image. Moving by (30, 20) must
        // shift the image left edge by exactly 30.
        float x = second.imageLeft() + 80;
        float y = second.imageTop() + 80;
        float left = second.imageLeft();
        assertTrue(layer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y)));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x + 30, y + 20));
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, x + 30, y + 20));
        assertEquals(left + 30, second.imageLeft(), 0.01);

        // A press on the image's top-left corner hits the delete corner. It removes only the
        // second sticker from the layer and from stickerViews.
        layer.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, second.imageLeft(), second.imageTop()));
        assertEquals(1, layer.getChildCount());
        assertSame(first, layer.getChildAt(0));
        assertEquals(1, editor.stickerViews.size());
        assertSame(first, editor.stickerViews.get(0));
    }

    @Test
    public void touchingAnotherStickerMovesEditModeToIt() {
        Editor_Land_Act editor = Robolectric.buildActivity(Editor_Land_Act.class).setup().get();
        StickerView first = pick(editor.stickerButton, 0);
        StickerView second = pick(editor.stickerButton, 1);
        // Picking a second sticker takes the first out of edit mode.
        assertFalse(first.inEdit);
        float x = first.imageLeft() + first.bitmap.getWidth() / 2f;
        float y = first.imageTop() + first.bitmap.getHeight() / 2f;
        // A press in the first sticker's middle takes edit mode back and makes it the editor's
        // selected sticker.
        assertTrue(first.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y)));
        assertTrue(first.inEdit);
        assertFalse(second.inEdit);
        assertSame(first, editor.selectedSticker);
        // A press at (1, 1), outside the image, is not consumed.
        assertFalse(first.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 1, 1)));
    }

    @Test
    public void theFrameAndTheToolbarTakeTheStickerOutOfEditMode() {
        Editor_Square_Act editor = TestSupport.openSquareEditor().get();
        StickerView sticker = pick(editor.stickerbtn, 0);
        FrameLayout frame = editor.findViewById(R.id.editorFrame);
        // A press on the frame at (2, 2) ends edit mode. So does each of the four toolbar buttons,
        // and edit mode is turned back on before each one.
        frame.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 2, 2));
        assertFalse(sticker.inEdit);
        for (int id : new int[]{R.id.editorBtnBg, R.id.editorBtnCutImages, R.id.editorBtnText, R.id.editorBtnSticker}) {
            sticker.setInEdit(true);
            editor.findViewById(id).performClick();
            assertFalse(sticker.inEdit);
        }

        Editor_Land_Act land = Robolectric.buildActivity(Editor_Land_Act.class).setup().get();
        StickerView landSticker = pick(land.stickerButton, 0);
        // In the landscape editor, a tap on the background frame or on the cut-images button ends
        // edit mode.
        land.findViewById(R.id.imgBackGround123).performClick();
        assertFalse(landSticker.inEdit);
        landSticker.setInEdit(true);
        land.findViewById(R.id.editorBtnCutImages).performClick();
        assertFalse(landSticker.inEdit);
    }

    @Test
    public void thePickedPhotoDeselectsAndIsDraggedUnderTheFrame() throws Exception {
        Editor_Square_Act editor = TestSupport.openSquareEditor().get();
        editor.backgroundbtn.performClick();
        // Picks a 50x40 photo first, so that a drag on the frame moves the photo.
        TestSupport.pick(editor, 50, 40, 0xFF43A047);
        StickerView sticker = pick(editor.stickerbtn, 0);
        ImageView photo = editor.findViewById(R.id.galleryImage1);
        FrameLayout frame = editor.findViewById(R.id.editorFrame);
        // The press at (5, 5) deselects the sticker. The move to (45, 25) must then translate the
        // photo by (40, 20).
        frame.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        assertFalse(sticker.inEdit);
        frame.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 45, 25));
        frame.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 45, 25));
        assertEquals(40, photo.getTranslationX(), 0.01);
        assertEquals(20, photo.getTranslationY(), 0.01);
    }
}

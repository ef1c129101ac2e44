/*
 * Robolectric tests of the text screen opened from the square editor. Typing text and pressing
 * done must render it into FrameApp.previewBitmap, and the editor must add that bitmap as one
 * sticker when it resumes. Empty text must instead keep the screen open and show a toast.
 */
package com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.frames.sticker.FrameApp;

import com.editor.sticker.view.StickerView;
import com.pkg.sticker.views.Text_Act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Native graphics make measureText and getPixel give real glyph widths and ink, which the width
 * and alpha checks need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextActTest {

    private static Text_Act openTextScreen(Editor_Square_Act editor) {
        // The editor's text button must start Text_Act, and the screen is built from that same
        // intent.
        editor.textbtn.performClick();
        Intent intent = shadowOf(editor).getNextStartedActivity();
        assertEquals(Text_Act.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Text_Act.class, intent).setup().get();
    }

    @Test
    public void typedTextComesBackAsOneStickerInEditMode() {
        ActivityController<Editor_Square_Act> controller = TestSupport.openSquareEditor();
        Editor_Square_Act editor = controller.get();
        Text_Act text = openTextScreen(editor);
        ((EditText) text.findViewById(R.id.textInput)).setText("Hello");
        text.findViewById(R.id.textDone).performClick();
        assertTrue(text.isFinishing());

        Bitmap rendered = FrameApp.previewBitmap;
        Paint paint = new Paint();
        paint.setTextSize(Text_Act.TEXT_SIZE);
        // The bitmap is as wide as the text measured at Text_Act.TEXT_SIZE, rounded up: a width of
        // 41.3 px must give 42.
        assertEquals(Math.ceil(paint.measureText("Hello")), rendered.getWidth(), 0);
        // A transparent corner shows that only the glyphs are drawn, with no filled background.
        assertEquals(0, Color.alpha(rendered.getPixel(0, 0)));
        boolean inked = false;
        // Scans the middle row for one fully opaque pixel, which proves that ink was drawn.
        for (int x = 0; x < rendered.getWidth(); x++) {
            inked |= Color.alpha(rendered.getPixel(x, rendered.getHeight() / 2)) == 255;
        }
        assertTrue(inked);

        // Two pause and resume cycles check that a second resume does not add the same text again.
        controller.pause().resume();
        controller.pause().resume();
        FrameLayout layer = editor.findViewById(R.id.editorFrame2);
        assertEquals(1, layer.getChildCount());
        StickerView sticker = (StickerView) layer.getChildAt(0);
        // The sticker holds the rendered bitmap itself, not a copy.
        assertSame(rendered, sticker.bitmap);
        assertTrue(sticker.inEdit);
        // The flag ends false, so together with the count of 1 this shows the preview was taken
        // only once.
        assertFalse(FrameApp.isReady);
    }

    @Test
    public void emptyTextAddsNothing() {
        Editor_Square_Act editor = TestSupport.openSquareEditor().get();
        Text_Act text = openTextScreen(editor);
        // Clearing the flag first means that a false after the click shows the empty text did not
        // set it.
        FrameApp.isReady = false;
        text.findViewById(R.id.textDone).performClick();
        assertFalse(text.isFinishing());
        assertFalse(FrameApp.isReady);
        assertEquals("Please type some text", ShadowToast.getTextOfLatestToast());
    }
}

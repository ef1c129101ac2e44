package app.sticker.widget.views;

/**
 * Told of the sticker picked in Editor_Land_Act's sticker dialog (addSticker(int resid)).
 */
public interface StickerCallback extends com.editor.sticker.view.StickerCallback {
}

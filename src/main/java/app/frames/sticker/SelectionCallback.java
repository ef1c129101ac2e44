/*
 * Empty marker type. StickerAdapter casts its callback to Select_Background before calling it.
 */
package app.frames.sticker;

public interface SelectionCallback {
}

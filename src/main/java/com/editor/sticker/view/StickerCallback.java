package com.editor.sticker.view;

/**
 * Told of the sticker picked in the sticker dialog.
 */
public interface StickerCallback {
	void addSticker(int id);
}

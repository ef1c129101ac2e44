package com.editor.sticker.view;

/**
 * Takes the current sticker out of edit mode.
 */
public interface EditCallback {
	void deselect();
}

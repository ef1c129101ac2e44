package com.promo.ads.common;

/**
 * Opens the editor with the image at a local path.
 */
public interface ImageSelectListener {
	void openEditorWithImage(String url);
}

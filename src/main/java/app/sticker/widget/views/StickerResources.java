package app.sticker.widget.views;

import com.editor.sticker.view.StickerData;

/**
 * The stickers Editor_Land_Act's sticker dialog offers: the same as StickerData's.
 */
public class StickerResources {
	public static final int[] stickers = StickerData.stickers;
}

/*
 * Lists the four sticker drawables, as resource ids, that the sticker dialog offers.
 */
package com.editor.sticker.view;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.R;

/**
 * The stickers the sticker dialog offers.
 */
public class StickerData {
	public static final int[] stickers = {
			R.drawable.sticker_1,
			R.drawable.sticker_2,
			R.drawable.sticker_3,
			R.drawable.sticker_4,
	};
}

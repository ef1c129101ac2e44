package app.sticker.widget.views;

import android.app.Activity;

/**
 * Editor_Land_Act's sticker grid: com.editor.sticker.view.StickerAdapter with this package's
 * callback.
 */
public class StickerAdapter extends com.editor.sticker.view.StickerAdapter {

	public StickerAdapter(Activity activity, int layoutId, int[] ids, StickerCallback callback) {
		super(activity, layoutId, ids, callback);
	}
}

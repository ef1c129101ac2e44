package app.sticker.widget.views;

import android.content.Context;

/**
 * The sticker of Editor_Land_Act: com.editor.sticker.view.StickerView, told to its listener as
 * onDelete (delete corner), onSelect (touched while not in edit mode) and onTap (touched without
 * moving).
 */
public class StickerView extends com.editor.sticker.view.StickerView {

	public interface OperationListener {
		void onDelete();

		void onSelect(StickerView sticker);

		void onTap(StickerView sticker);
	}

	public OperationListener landListener;

	public StickerView(Context context) {
		super(context);
	}

	public void setOperationListener(OperationListener listener) {
		this.landListener = listener;
	}

	@Override
	public void removed() {
		if (landListener != null) {
			landListener.onDelete();
		}
	}

	@Override
	public void dragged() {
	}

	@Override
	public void selected() {
		if (landListener != null) {
			landListener.onSelect(this);
		}
	}

	@Override
	public void tapped() {
		if (landListener != null) {
			landListener.onTap(this);
		}
	}
}

package app.sticker.widget.views;

/**
 * Takes Editor_Land_Act's current sticker out of edit mode.
 */
public interface DeselectListener {
	void onDeselect();
}

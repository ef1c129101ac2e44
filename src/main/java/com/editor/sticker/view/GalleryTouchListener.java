package com.editor.sticker.view;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Set on the picked photo: a touch takes the current sticker out of edit mode, and dragging moves
 * the photo under the frame (the frame view it is given stays where it is).
 */
public class GalleryTouchListener implements View.OnTouchListener {

	public final EditCallback callback;
	public float startX, startY;

	public GalleryTouchListener(EditCallback callback, ImageView frame) {
		this.callback = callback;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				callback.deselect();
				startX = event.getRawX() - v.getTranslationX();
				startY = event.getRawY() - v.getTranslationY();
				break;
			case MotionEvent.ACTION_MOVE:
				v.setTranslationX(event.getRawX() - startX);
				v.setTranslationY(event.getRawY() - startY);
				break;
			default:
				break;
		}
		return true;
	}
}

package com.editor.sticker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A sticker on the editor's sticker layer. The view fills the layer and draws its image at the
 * centre, moved by dragging. In edit mode it also draws a frame around the image and a delete
 * corner at its top left. Touches that miss the image (and, in edit mode, the delete corner) are
 * not consumed, so they reach the stickers and views below.
 */
public class StickerView extends View {

	public interface OperationListener {
		void onRemove();

		void onDrag(StickerView sticker);

		void onSelect(StickerView sticker);
	}

	public static final float DELETE_RADIUS = 30f;

	public Bitmap bitmap;
	public boolean inEdit;
	// The image's offset from the centre of the view, changed by dragging.
	public float offsetX, offsetY;
	public OperationListener operationListener;
	public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public float lastX, lastY;
	public boolean moved;

	public StickerView(Context context) {
		super(context);
		framePaint.setStyle(Paint.Style.STROKE);
		framePaint.setStrokeWidth(4f);
		framePaint.setColor(Color.WHITE);
		deletePaint.setColor(Color.RED);
		deletePaint.setStrokeWidth(4f);
	}

	public void setImageResource(int resId) {
		setImageBitmap(BitmapFactory.decodeResource(getResources(), resId));
	}

	public void setImageBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		invalidate();
	}

	public void setOperationListener(OperationListener listener) {
		this.operationListener = listener;
	}

	public void setInEdit(boolean inEdit) {
		this.inEdit = inEdit;
		invalidate();
	}

	public float imageLeft() {
		return (getWidth() - bitmap.getWidth()) / 2f + offsetX;
	}

	public float imageTop() {
		return (getHeight() - bitmap.getHeight()) / 2f + offsetY;
	}

	@Override
	public void onDraw(Canvas canvas) {
		if (bitmap == null) {
			return;
		}
		float left = imageLeft();
		float top = imageTop();
		canvas.drawBitmap(bitmap, left, top, null);
		if (inEdit) {
			canvas.drawRect(left, top, left + bitmap.getWidth(), top + bitmap.getHeight(), framePaint);
			canvas.drawCircle(left, top, DELETE_RADIUS, deletePaint);
			deletePaint.setColor(Color.WHITE);
			float cross = DELETE_RADIUS / 2;
			canvas.drawLine(left - cross, top - cross, left + cross, top + cross, deletePaint);
			canvas.drawLine(left - cross, top + cross, left + cross, top - cross, deletePaint);
			deletePaint.setColor(Color.RED);
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (bitmap == null) {
			return false;
		}
		float x = event.getX();
		float y = event.getY();
		switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				float left = imageLeft();
				float top = imageTop();
				if (inEdit && Math.hypot(x - left, y - top) <= DELETE_RADIUS) {
					removed();
					return true;
				}
				if (x < left || y < top || x > left + bitmap.getWidth() || y > top + bitmap.getHeight()) {
					return false;
				}
				if (!inEdit) {
					selected();
				}
				lastX = x;
				lastY = y;
				moved = false;
				return true;
			case MotionEvent.ACTION_MOVE:
				offsetX += x - lastX;
				offsetY += y - lastY;
				lastX = x;
				lastY = y;
				moved = true;
				dragged();
				invalidate();
				return true;
			case MotionEvent.ACTION_UP:
				if (!moved) {
					tapped();
				}
				return true;
			default:
				return true;
		}
	}

	public void removed() {
		if (operationListener != null) {
			operationListener.onRemove();
		}
	}

	public void dragged() {
		if (operationListener != null) {
			operationListener.onDrag(this);
		}
	}

	public void selected() {
		if (operationListener != null) {
			operationListener.onSelect(this);
		}
	}

	public void tapped() {
	}
}

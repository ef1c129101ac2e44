/*
 * Fills the sticker dialog's grid with one cell for each drawable id in ids. Each cell inflates
 * layoutId and shows the id's drawable in its itemImg image. A click on that image passes the same
 * id to callback.addSticker. getCount is the array length, so an empty array gives an empty grid.
 */
package com.editor.sticker.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.R;

/**
 * The sticker dialog's grid: one cell a sticker drawable; tapping it hands the drawable to the
 * callback.
 */
public class StickerAdapter extends BaseAdapter {

	public Activity activity;
	public int layoutId;
	public int[] ids;
	public StickerCallback callback;

	public StickerAdapter(Activity activity, int layoutId, int[] ids, StickerCallback callback) {
		this.activity = activity;
		this.layoutId = layoutId;
		this.ids = ids;
		this.callback = callback;
	}

	@Override
	public int getCount() {
		return ids.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, because cells are told apart only by their index into
		// ids.
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		view = LayoutInflater.from(activity).inflate(layoutId, parent, false);
		ImageView image = (ImageView) view.findViewById(R.id.itemImg);
		image.setImageResource(ids[position]);
		image.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.addSticker(ids[position]);
			}
		});
		return view;
	}
}

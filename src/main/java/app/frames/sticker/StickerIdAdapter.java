/*
 * Adapter that shows one image per drawable id in itemIds. Each row inflates the item_txt layout
 * and loads its id through Glide as a bitmap, placed into the row's image view by a custom target.
 */
package app.frames.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

@SuppressLint("ViewHolder")
public class StickerIdAdapter extends BaseAdapter {

	public int[] itemIds;
	public Activity activity;

	@Override
	public Object getItem(int i) {
		return null;
	}
	 
	@Override
	public long getItemId(int i) {
		return 0;
	}

	/**
	 * text_ResId is accepted but not stored. Rows always use item_txt.
	 */
	public StickerIdAdapter(Activity activity, int text_ResId, int[] itemIds) {
		this.activity = activity;
		this.itemIds = itemIds;
	}

	@Override
	public int getCount() {
		return this.itemIds.length;
	}

	@Override
	public View getView(int position, View vi, ViewGroup parent) {
		View row = LayoutInflater.from(activity).inflate(
				R.layout.item_txt, parent, false);

		final ImageView itemImageView = (ImageView) row
				.findViewById(R.id.imgStickerItem);
		// The image view takes the drawable id as its view id, so code holding the view can read
		// back through getId which drawable it shows.
		itemImageView.setId(this.itemIds[position]);

		// Loads through the application context, so the request is not tied to this activity's
		// lifecycle. The placeholder shows until onResourceReady sets the bitmap.
		Glide.with(activity.getApplicationContext())
				.asBitmap()
				.load(this.itemIds[position])
				.placeholder(R.drawable.a_waiting)
				.into(new SimpleTarget<Bitmap>() {
			
				@Override
				public void onResourceReady(Bitmap contact, Transition<? super Bitmap> transition) {
					itemImageView.setImageBitmap(contact);
				}


	        });

		return row;
	}
}

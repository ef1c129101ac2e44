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

/**
 * A new row is inflated for every position and the recycled view is ignored, hence the suppressed
 * view-holder warning.
 */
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
		View v_ = LayoutInflater.from(activity).inflate(
				R.layout.item_txt, parent, false);

		final ImageView itemImageView = (ImageView) v_
				.findViewById(R.id.imgStickerItem);
		// The image view takes the item's resource id as its view id, so each cell's image carries
		// the id it shows.
		itemImageView.setId(this.itemIds[position]);

		((c.b.a.h) c.b.a.b_2.d(activity.getApplicationContext())
				.i()
				.w(this.itemIds[position])
				.h(R.drawable.a_waiting))
				.t(new c.b.a.q.h.g() {
			
				@Override
				public void b(Object resource, c.b.a.q.i.b_2 transition) {
					// The cast needs the request chain above to deliver a Bitmap.
					Bitmap contact = (Bitmap) resource;
					itemImageView.setImageBitmap(contact);
				}


	        });

		return v_;
	}
}

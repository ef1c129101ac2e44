package com.promo.ads.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.R;
import com.bumptech.glide.Glide;
import com.core.base.app.shared.lists.AppLists;

import java.util.ArrayList;

/**
 * Grid of the promoted apps' icons on the exit overlay. Tapping an icon opens the store page of
 * the package at the same index of AppLists.packageList. The listener is taken with the screen
 * that hosts the grid; icon taps don't open the editor.
 */
public class AdsAdapter extends BaseAdapter {

	public Activity activity;
	public int layoutId;
	public ArrayList<String> iconUrls;

	public AdsAdapter(Activity activity, int layoutId, ArrayList<String> iconUrls, ImageSelectListener listener) {
		this.activity = activity;
		this.layoutId = layoutId;
		this.iconUrls = iconUrls;
	}

	@Override
	public int getCount() {
		return iconUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		ImageView icon = (ImageView) LayoutInflater.from(activity).inflate(layoutId, parent, false);
		Glide.with(activity.getApplicationContext())
				.asBitmap()
				.load(iconUrls.get(position))
				.placeholder(R.drawable.a_waiting)
				.into(icon);
		icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Uri uri = Uri.parse("market://details?id=" + AppLists.packageList.get(position));
				try {
					activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} catch (ActivityNotFoundException e) {
					Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
				}
			}
		});
		return icon;
	}
}

/*
 * Grid adapter that shows remote thumbnails and, on a tap, makes sure the matching big image is on
 * disk before handing its path to the selection screen. getView loads each thumbnail from urls
 * with Glide and shows a download icon on items whose big file is missing. A tap on an item whose
 * big file exists opens the editor at once. Otherwise, if a network is available, it shows a
 * blocking progress dialog and runs ImageDownloadTask, whose onPostExecute closes the dialog and
 * then opens the editor or shows an error. The selected URL and the progress dialog live in
 * adapter fields that the task shares.
 */
package app.frames.sticker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.R;
import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.Select_Background;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.core.base.app.shared.lists.AppLists;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {

	/**
	 * Overwritten on every getView call, so they hold only the last row's views. The click handler
	 * works from its own v instead.
	 */
	public ImageView thumbnail, downloadIcon;
	public Activity activity;
	public ArrayList<String> urls;
	public int layoutId;
	public SelectionCallback callback;
	/**
	 * Set by the latest tap. ImageDownloadTask reads this field again to build the small-file URL,
	 * rather than using its own argument.
	 */
	public String selectedUrl;
	public ProgressDialog progressDialog;

	/**
	 * Creates the big-file folder up front. callback must be a Select_Background, since both paths
	 * that open the editor cast it to that type.
	 */
	public StickerAdapter(Activity activity_, int resId,
			ArrayList<String> urls, SelectionCallback callback) {

		File folder = new File(FrameApp.bigDir);
		if (!folder.exists())
			folder.mkdirs();

		this.activity = activity_;
		this.layoutId = resId;
		this.callback = callback;
		this.urls = urls;
	}

	@Override
	public int getCount() {
		return this.urls.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(final int position, View view, ViewGroup parent) {
		// Inflates a new row on every call and ignores the recycled view, so each row gets its own
		// views and listener.
		view = LayoutInflater.from(activity).inflate(layoutId, parent, false);
		downloadIcon = (ImageView) view.findViewById(R.id.img_dowenoad);
		thumbnail = (ImageView) view.findViewById(R.id.imgStickerItem);

		// The download state and click tag use AppLists.useList at this position, while the
		// thumbnail uses urls. Both lists must line up by index and hold at least getCount() entries.
		String dummyPath = AppLists.useList.get(position).toString();
		// Example: with bigDir /x/Big and a useList entry ending in /frames/f1.png, the check
		// looks for /x/Big/f1.png.
		File checkFile = new File(FrameApp.bigDir + File.separator
				+ FrameApp.fileNameOfPath(dummyPath));

		if (!checkFile.exists()) {
			downloadIcon.setVisibility(View.VISIBLE);
		} else {
			downloadIcon.setVisibility(View.GONE);
		}

		RequestManager requestManager = Glide.with(activity.getApplicationContext());
		String imageUrl = this.urls.get(position);
		if (requestManager == null) {
			throw null;
		} else {
			RequestBuilder<Drawable> requestBuilder = requestManager.load(imageUrl);
			// The placeholder shows until Glide delivers the remote thumbnail.
			requestBuilder.placeholder(R.drawable.preview_portrait).into(thumbnail);

			// The tag carries the download URL into the click handler, which reads it back from
			// the clicked view.
			thumbnail.setTag(AppLists.useList.get(position).toString());
			thumbnail.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Taken from the clicked view's tag rather than from position, so it matches
					// the row that was tapped.
					selectedUrl = v.getTag().toString();

					// Both folders are made before the check, since the download task writes into
					// each of them.
					File bigDir_url = new File(FrameApp.bigDir);

					if (!bigDir_url.exists()) {
						bigDir_url.mkdirs();
					}

					File smallDir_url = new File(FrameApp.smallDir);
					if (!smallDir_url.exists()) {
						smallDir_url.mkdirs();
					}

					File checkFile = new File(FrameApp.bigDir + File.separator
							+ FrameApp.fileNameOfPath(selectedUrl));

					// Only the big file decides whether the item counts as downloaded. Its small
					// copy is not checked.
					if (!checkFile.exists()) {
						if (FrameApp.isNetworkAvailable(activity)) {
							progressDialog = new ProgressDialog(activity, 2);
							progressDialog.setMessage("Please Wait....");
							// With cancelling off, the dialog stays up until onPostExecute
							// dismisses it.
							progressDialog.setCancelable(false);
							progressDialog.show();

							// The download runs off the main thread, and the editor opens later
							// from onPostExecute.
							new ImageDownloadTask().execute(selectedUrl);
						} else {
							Toast.makeText(activity,
									"Please check your internet connection !!!",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						((Select_Background) callback).openEditorWithImage(FrameApp.bigDir
								+ "/"
								+ FrameApp.fileNameOfPath(selectedUrl));
					}

				}
			});

			return view;
		}
	}

	/** Closes a stream that a failed download left open, if it was opened. */
	static void close(Closeable stream) {
		if (stream != null) {
			// Errors from close are swallowed, because the download has already failed by then.
			try {
				stream.close();
			} catch (IOException ignored) {
			}
		}
	}

	/**
	 * Downloads the big file from the given URL, then the small one. A failed big download leaves
	 * no file and opens no editor; a failed small one is only logged.
	 */
	public class ImageDownloadTask extends AsyncTask<String, Void, String> {

		/**
		 * These start null and are set only once a download gets that far. The cleanup in the
		 * catch block relies on that to know whether a big file may exist.
		 */
		public StringBuilder bigPath, smallPath;
		public URL bigUrl, smallUrl;
		/**
		 * Set before the copy starts and cleared on failure. After doInBackground, it names the
		 * big file only if that file was written in full.
		 */
		public String fileName;

		@Override
		public String doInBackground(String... imageUrl) {

			InputStream input = null;
			OutputStream output = null;
			try {
				// Only the first argument is used.
				bigUrl = new URL(imageUrl[0]);

				URLConnection conexion = bigUrl.openConnection();
				conexion.connect();
				input = new BufferedInputStream(bigUrl.openStream(),
						8192);
				// Big
				File bigDir_firstdown = new File(FrameApp.bigDir);

				if (!bigDir_firstdown.exists()) {
					bigDir_firstdown.mkdirs();
				}

				bigPath = new StringBuilder();
				bigPath.append(FrameApp.bigDir);
				bigPath.append(File.separator);
				// Example: a URL whose path is /frames/Big/f1.png is saved as bigDir/f1.png.
				bigPath.append(FrameApp.fileNameOfUrl(bigUrl));
				fileName = FrameApp.fileNameOfUrl(bigUrl);

				File bigFile = new File(bigPath.toString());
				// Any earlier copy is removed first, so the new bytes replace it entirely.
				if (bigFile.isFile()) {
					bigFile.delete();
				}
				output = new FileOutputStream(bigFile);
				byte data[] = new byte[1024];
				int count;
				// Copies in 1 KB chunks until read returns -1 at the end of the stream.
				while ((count = input.read(data)) != -1) {
					output.write(data, 0, count);
				}

				output.flush();
				output.close();
				input.close();
			} catch (Exception e) {
				Log.e("Error: ", e.getMessage());
				close(output);
				close(input);
				// A partial file would later be taken as downloaded.
				if (bigPath != null) {
					new File(bigPath.toString()).delete();
				}
				// A null name tells onPostExecute to show the network error instead of opening the
				// editor.
				fileName = null;
			} finally {
				// The small download sits in finally, so it is tried even when the big one failed.
				InputStream input2 = null;
				OutputStream output2 = null;
				try {
					// Built from selectedUrl by replacing every Big with Small. For a URL ending
					// in /Big/love/f1.png, this fetches /Small/love/f1.png.
					smallUrl = new URL(selectedUrl.replace("Big", "Small"));

					URLConnection conexion2 = smallUrl.openConnection();
					conexion2.connect();
					input2 = new BufferedInputStream(
							smallUrl.openStream(), 8192);

					// Small
					File smallDir_firstdown = new File(FrameApp.smallDir);

					if (!smallDir_firstdown.exists()) {
						smallDir_firstdown.mkdirs();
					}

					smallPath = new StringBuilder();
					smallPath.append(FrameApp.smallDir);
					smallPath.append(File.separator);
					smallPath.append(FrameApp.fileNameOfUrl(smallUrl));

					File smallFile = new File(smallPath.toString());
					if (smallFile.isFile()) {
						smallFile.delete();
					}
					output2 = new FileOutputStream(smallFile);
					byte data2[] = new byte[1024];
					int count2;
					while ((count2 = input2.read(data2)) != -1) {
						output2.write(data2, 0, count2);
					}

					output2.flush();
					output2.close();
					input2.close();
				} catch (Exception e) {
					// A failed small download is logged and its streams are closed. onPostExecute
					// does not look at it.
					Log.e("Error: ", e.getMessage());
					close(output2);
					close(input2);
				}
			}
			// The result is not read. onPostExecute works from fileName, which is null when the big
			// download failed.
			return null;
		}

		@Override
		public void onPostExecute(String result) {
			// Runs on the main thread after doInBackground. progressDialog was created by the tap
			// that started this task.
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			if (fileName == null) {
				Toast.makeText(activity, "Please check your internet connection !!!",
						Toast.LENGTH_SHORT).show();
			} else {
				((Select_Background) callback).openEditorWithImage(FrameApp.bigDir + "/" + fileName);
			}
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}
	};

}

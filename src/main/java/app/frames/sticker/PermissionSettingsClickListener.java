/*
 * Click listener that closes the permission dialog and opens this app's page in system settings,
 * where the user can grant the permission. It then shows a short toast asking for it.
 */
package app.frames.sticker;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.Loder_Views;

@SuppressLint("InlinedApi")
public class PermissionSettingsClickListener implements View.OnClickListener {

	public final Loder_Views views;
	public final Dialog dialog;
	
	public PermissionSettingsClickListener(Loder_Views loder_Views, Dialog permission_dialog) {
		this.views = loder_Views;
		this.dialog = permission_dialog;
	}

	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
		Intent i = new Intent();
		i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		// The package: scheme with the app's own package name points the settings screen at this
		// app.
		i.setData(Uri.fromParts("package",
				views.getPackageName(), null));
		views.startActivity(i);
		Toast.makeText(views.getApplicationContext(),
				"Please Give Permission First !!!",
				Toast.LENGTH_SHORT).show();
	}

}

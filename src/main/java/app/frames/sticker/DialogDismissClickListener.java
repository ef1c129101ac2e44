/*
 * Click listener that only closes the dialog it was given. The views object passed to the
 * constructor is kept in a public field, but onClick never reads it.
 */
package app.frames.sticker;

import android.app.Dialog;
import android.view.View;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.Loder_Views;

public class DialogDismissClickListener implements View.OnClickListener{
	
	public final Loder_Views views;
	public final Dialog dialog;
	
	public DialogDismissClickListener(Loder_Views loder_Views, Dialog permission_dialog) {
		this.views = loder_Views;
		this.dialog = permission_dialog;
	}
	
	@Override
	public void onClick(View v) {
		this.dialog.dismiss();
	}

}

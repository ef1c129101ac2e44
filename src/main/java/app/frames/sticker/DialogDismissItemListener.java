/*
 * List item listener that closes the activity's options dialog when any item is tapped, whatever
 * its position or id.
 */
package app.frames.sticker;

import android.view.View;
import android.widget.AdapterView;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.Editor_Land_Act;

public class DialogDismissItemListener implements AdapterView.OnItemClickListener{
	public final Editor_Land_Act activity;

	public DialogDismissItemListener(Editor_Land_Act activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long arg3) {
		// The isShowing check skips dismiss when the dialog is already closed. optionsDialog must
		// be non-null by the time an item is tapped.
		if(activity.optionsDialog.isShowing())
			activity.optionsDialog.dismiss();
		
	}

}

package app.frames.sticker;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.Editor_Land_Act;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * onInitializationComplete receives a status and takes no action. The activity is only stored.
 */
public class EditorLandCallback implements OnInitializationCompleteListener {

	public final Editor_Land_Act activity;

	public EditorLandCallback (Editor_Land_Act activity){
		this.activity = activity;
	}
	@Override
	public void onInitializationComplete(InitializationStatus initializationStatus) {
		
	}

}

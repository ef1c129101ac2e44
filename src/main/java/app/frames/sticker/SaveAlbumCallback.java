package app.frames.sticker;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.Save_Album_Act;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * onInitializationComplete receives a status and takes no action. The activity is only stored.
 */
public class SaveAlbumCallback implements OnInitializationCompleteListener {

	public final Save_Album_Act activity;

	public SaveAlbumCallback(Save_Album_Act activity){
		this.activity = activity;
	}
	@Override
	public void onInitializationComplete(InitializationStatus initializationStatus) {
	}

}

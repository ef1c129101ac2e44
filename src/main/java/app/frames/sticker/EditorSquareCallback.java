package app.frames.sticker;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.Editor_Square_Act;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * onInitializationComplete receives a status and takes no action. The activity is only stored.
 */
public class EditorSquareCallback implements OnInitializationCompleteListener {

	public final Editor_Square_Act activity;

	public EditorSquareCallback (Editor_Square_Act activity){
		this.activity = activity;
	}
	@Override
	public void onInitializationComplete(InitializationStatus initializationStatus) {
		
	}

}

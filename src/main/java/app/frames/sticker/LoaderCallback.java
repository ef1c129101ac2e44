package app.frames.sticker;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.Loder_Views;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * onInitializationComplete receives a status and takes no action. The views are only stored.
 */
public class LoaderCallback implements OnInitializationCompleteListener {
	
	public final Loder_Views views;
	
	public LoaderCallback(Loder_Views loder_Views) {
		this.views = loder_Views;
	}

	@Override
	public void onInitializationComplete(InitializationStatus initializationStatus) {
		
	}

}

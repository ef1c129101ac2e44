package app.frames.sticker;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.Save_Album_Act;
import com.google.android.gms.ads.VideoController;

/**
 * Overrides onVideoEnd with an empty body. The activity is only stored.
 */
public class SaveAlbumCallbackAdapter extends VideoController.VideoLifecycleCallbacks {

	public final Save_Album_Act activity;

	public SaveAlbumCallbackAdapter(Save_Album_Act activity){
		this.activity = activity;
	}
	@Override
	public void onVideoEnd() {
	}

}

package app.frames.sticker;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.Share_Image_Act;
import com.google.android.gms.ads.VideoController;

/**
 * Overrides onVideoEnd with an empty body. The activity is only stored.
 */
public class ShareImageCallbackAdapter extends VideoController.VideoLifecycleCallbacks {

	public final Share_Image_Act activity;

	public ShareImageCallbackAdapter(Share_Image_Act activity){
		this.activity = activity;
	}
	@Override
	public void onVideoEnd() {
	}

}

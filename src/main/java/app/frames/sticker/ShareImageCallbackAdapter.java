package app.frames.sticker;

import c.c.b.a.a.r;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.Share_Image_Act;

/**
 * Overrides a with an empty body. The activity is only stored.
 */
public class ShareImageCallbackAdapter extends r.a_2 {

	public final Share_Image_Act activity;

	public ShareImageCallbackAdapter(Share_Image_Act activity){
		this.activity = activity;
	}
	@Override
	public void a() {
	}

}

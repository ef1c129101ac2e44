package app.frames.sticker;

import c.c.b.a.a.r;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.Save_Album_Act;

/**
 * Overrides a with an empty body. The activity is only stored.
 */
public class SaveAlbumCallbackAdapter extends r.a_2 {

	public final Save_Album_Act activity;

	public SaveAlbumCallbackAdapter(Save_Album_Act activity){
		this.activity = activity;
	}
	@Override
	public void a() {
	}

}

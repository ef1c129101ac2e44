package app.frames.sticker;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.Editor_Land_Act;

/**
 * a receives a status and takes no action. The activity is only stored.
 */
public class EditorLandCallback implements c.c.b.a.a.x.c_2 {

	public final Editor_Land_Act activity;

	public EditorLandCallback (Editor_Land_Act activity){
		this.activity = activity;
	}
	@Override
	public void a(c.c.b.a.a.x.b_2 initializationStatus) {
		
	}

}

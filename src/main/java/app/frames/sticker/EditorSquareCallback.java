package app.frames.sticker;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.Editor_Square_Act;

/**
 * a receives a status and takes no action. The activity is only stored.
 */
public class EditorSquareCallback implements c.c.b.a.a.x.c_2 {

	public final Editor_Square_Act activity;

	public EditorSquareCallback (Editor_Square_Act activity){
		this.activity = activity;
	}
	@Override
	public void a(c.c.b.a.a.x.b_2 initializationStatus) {
		
	}

}

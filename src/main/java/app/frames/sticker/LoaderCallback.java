package app.frames.sticker;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.Loder_Views;

/**
 * a receives a status and takes no action. The views are only stored.
 */
public class LoaderCallback implements c.c.b.a.a.x.c_2 {
	
	public final Loder_Views views;
	
	public LoaderCallback(Loder_Views loder_Views) {
		this.views = loder_Views;
	}

	@Override
	public void a(c.c.b.a.a.x.b_2 initializationStatus) {
		
	}

}

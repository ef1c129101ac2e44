package com.pkg.sticker.views;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.frames.sticker.FrameApp;

import com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc.R;

/**
 * The text screen both editors start. Done renders the typed text into a bitmap just big enough
 * for it, on a transparent background, leaves it in FrameApp.previewBitmap and sets
 * FrameApp.isReady, which the editor's onResume turns into a sticker.
 */
public class Text_Act extends Activity {

	public static final float TEXT_SIZE = 96f;

	public EditText textInput;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.text_act);
		textInput = (EditText) findViewById(R.id.textInput);
		findViewById(R.id.textDone).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String text = textInput.getText().toString();
				if (text.trim().isEmpty()) {
					Toast.makeText(Text_Act.this, "Please type some text", Toast.LENGTH_SHORT).show();
					return;
				}
				FrameApp.previewBitmap = renderText(text);
				FrameApp.isReady = true;
				finish();
			}
		});
	}

	public static Bitmap renderText(String text) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(TEXT_SIZE);
		paint.setColor(Color.rgb(211, 47, 47));
		Paint.FontMetrics metrics = paint.getFontMetrics();
		int width = (int) Math.ceil(paint.measureText(text));
		int height = (int) Math.ceil(metrics.descent - metrics.ascent);
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		new Canvas(bitmap).drawText(text, 0, -metrics.ascent, paint);
		return bitmap;
	}
}

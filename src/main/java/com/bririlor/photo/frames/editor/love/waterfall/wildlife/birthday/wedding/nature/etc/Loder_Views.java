/*
 * Shows a launch screen that sizes and animates a cycling splash image, starts loading an
 * interstitial ad, and waits for a tap on the loader image before moving on to Select_Background.
 * The tap handler asks for storage write permission first. A denial comes back through
 * onRequestPermissionsResult, which opens a full-screen dialog whose two buttons are handed to
 * listener classes. The splash timer is created in onCreate and cancelled in onDestroy. The local
 * receiver for ACTION_UPDATE_DATA is registered only between onResume and onPause.
 */
package com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.frames.sticker.DialogDismissClickListener;
import app.frames.sticker.FrameApp;
import app.frames.sticker.LoaderCallback;
import app.frames.sticker.PermissionSettingsClickListener;

import b.b.k.k;

import c.c.b.a.a.p;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Loder_Views extends Activity {
	/**
	 * Screen size in pixels, kept static so it is measured only on the first creation in a process
	 * and reused on later ones; zero means not yet measured.
	 */
	public static int screenWidth;
	public static int screenHeight;

	public ImageView splashImage;

	/**
	 * Which splash drawable the next timer tick shows, from 1 to 6; onCreate bumps it to 2 before
	 * the timer starts, so the first tick shows splash_2.
	 */
	public int splashIndex = 1;

	public InterstitialAd interstitialAd;
	public ImageView loaderText;
	public CountDownTimer splashTimer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.loader_views);

		if (screenWidth == 0) {
			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics displaymetrics = new DisplayMetrics();
			display.getMetrics(displaymetrics);
			screenWidth = displaymetrics.widthPixels;
		}
		// The measured sizes become FrameApp's static design size, which the splash sizing below
		// reads back.
		FrameApp.designWidth = screenWidth;

		if (screenHeight == 0) {
			Display display = getWindowManager().getDefaultDisplay();
			DisplayMetrics displaymetrics = new DisplayMetrics();
			display.getMetrics(displaymetrics);
			screenHeight = displaymetrics.heightPixels;
		}
		FrameApp.designHeight = screenHeight;

		loaderText = (ImageView) findViewById(R.id.txtLoaders);

		splashImage = (ImageView) findViewById(R.id.splash_1);
		// The image is square at two thirds of the screen width, because the height also uses the
		// width; a 1080 pixel wide screen gives 720 by 720.
		splashImage.getLayoutParams().width = (int) (FrameApp.designWidth / 1.5);
		splashImage.getLayoutParams().height = (int) (FrameApp.designWidth / 1.5);

		loaderText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				boolean hasStoragePermission = true;
				// Runtime permission checks exist only from Android M on, so older versions skip
				// the request and go straight on.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
						&& Loder_Views.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
					ActivityCompat.requestPermissions(Loder_Views.this,
							new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
							PERMISSIONS_REQUEST_CODE);
					// With the flag false the user stays here; the answer arrives in
					// onRequestPermissionsResult, which never navigates, so another tap is needed
					// to continue.
					hasStoragePermission = false;
				}

				if (hasStoragePermission) {
					Intent i = new Intent(Loder_Views.this,
							Select_Background.class);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(i);

					// The ad is shown only if loading has already finished; otherwise the user
					// moves on without it.
					if (interstitialAd != null) {
						if (interstitialAd.isLoaded()) {
							interstitialAd.show();
						}
					}
					// Finishing removes this screen from the back stack so Back does not return to
					// it.
					finish();
				}
			}
		});

		Animation anim_up = AnimationUtils.loadAnimation(this,
				R.anim.anim_slash1);
		splashImage.startAnimation(anim_up);
		splashIndex++;
		// cycle through the splash images every 4 seconds
		splashTimer = new CountDownTimer(200000, 4000) {
			public void onTick(long interval) {
				if (splashIndex == 1) {
					splashImage.setImageResource(R.drawable.splash_1);
				} else if (splashIndex == 2) {
					splashImage.setImageResource(R.drawable.splash_2);
				} else if (splashIndex == 3) {
					splashImage.setImageResource(R.drawable.splash_3);
				} else if (splashIndex == 4) {
					splashImage.setImageResource(R.drawable.splash_4);
				} else if (splashIndex == 5) {
					splashImage.setImageResource(R.drawable.splash_5);
				} else if (splashIndex == 6) {
					splashImage.setImageResource(R.drawable.splash_6);
					splashIndex = 0;
				}
				splashIndex++;
			}

			public void onFinish() {
			}
		}.start();

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstial1));

		if (!interstitialAd.isLoaded()) {
			ArrayList<String> testDeviceIds = new ArrayList<String>();
			k.i.a1(new p(1, -1, null, testDeviceIds, null));
			k.i.s0(this, new LoaderCallback(this));

			// A default request with no extra options; whether it loaded is checked later by
			// isLoaded in the tap handler.
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}

	}

	@Override
	public void onDestroy() {
		// Stopping the timer keeps ticks from setting images on a destroyed activity.
		splashTimer.cancel();
		super.onDestroy();
	}

	/**
	 * Request code passed with the storage permission request.
	 */
	private static final int PERMISSIONS_REQUEST_CODE = 1;

	@SuppressLint("NewApi")
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[],
			int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only a denied first result opens the dialog; a grant or an empty result, as when the
		// request is interrupted, does nothing here.
		if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {

			final Dialog warningDialog;
			warningDialog = new Dialog(Loder_Views.this,
					android.R.style.Theme_Black_NoTitleBar_Fullscreen);
			warningDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			warningDialog.setContentView(R.layout.view_permission);
			// A transparent background lets the layout draw over the screen instead of the theme's
			// black.
			warningDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			warningDialog.setCanceledOnTouchOutside(false);

			Button warning_later = (Button) warningDialog
					.findViewById(R.id.warning_later);
			Button warning_dos = (Button) warningDialog
					.findViewById(R.id.warning_dos);

			warning_later.setOnClickListener(new DialogDismissClickListener(
					Loder_Views.this, warningDialog));

			warning_dos.setOnClickListener(new PermissionSettingsClickListener(
					Loder_Views.this, warningDialog));
			warningDialog.show();
		}
	}

	@Override
	public void onPause() {
		// Unregistering here pairs with registering in onResume, so the receiver is active only
		// while this screen is in the foreground and is never registered twice.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
		super.onPause();
	}

	@Override
	public void onResume() {
		LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver,
				new IntentFilter("ACTION_UPDATE_DATA"));
		super.onResume();
	}

	/**
	 * Target of the ACTION_UPDATE_DATA local broadcast that PackageStatusReceiver sends after
	 * saving referrer data.
	 */
	public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	};

}

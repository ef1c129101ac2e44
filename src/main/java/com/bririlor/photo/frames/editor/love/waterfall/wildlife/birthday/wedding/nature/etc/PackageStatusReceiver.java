/*
 * Handles the Play Store install-referrer broadcast. When the broadcast carries extras, it records
 * the current time through UniversalLoaders, stores the referrer string in default shared
 * preferences, and sends a local ACTION_UPDATE_DATA broadcast that Loder_Views listens for while
 * resumed. A null intent, any other action or missing extras only logs an error.
 */
package com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.Date;

public class PackageStatusReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		String errorMessage = null;
		if (intent != null) {
			if ("com.android.vending.INSTALL_REFERRER".equals(intent.getAction())) {
				Bundle extras = intent.getExtras();
				if (intent.getExtras() != null) {
					// The time is saved on every accepted broadcast, even when a referrer is
					// already stored.
					UniversalLoaders.saveReferrerDate(context.getApplicationContext(),
							new Date().getTime());

					Context applicationContext = context.getApplicationContext();
					String referrer = (String) extras.get("referrer");
					SharedPreferences preferences = PreferenceManager
							.getDefaultSharedPreferences(applicationContext.getApplicationContext());
					// only the first referrer received is kept
					if (!preferences.contains("REFERRER_DATA")) {
						preferences.edit().putString("REFERRER_DATA", referrer).apply();
					}

					// Sent on every accepted broadcast, not only when a new referrer was stored.
					LocalBroadcastManager.getInstance(context).sendBroadcast(
							new Intent("ACTION_UPDATE_DATA"));
				} else {
					errorMessage = "No data in intent";
				}
			} else {
				errorMessage = ("Wrong action! Expected: com.android.vending.INSTALL_REFERRER "
						+ "but was: " + intent.getAction());
			}
		} else {
			errorMessage = "Intent is null";
		}

		// Only the success path leaves errorMessage null, so only failures reach the log.
		if (errorMessage == null) {
			return;
		}
		Log.e("ReferrerReceiver", errorMessage);
	}
}

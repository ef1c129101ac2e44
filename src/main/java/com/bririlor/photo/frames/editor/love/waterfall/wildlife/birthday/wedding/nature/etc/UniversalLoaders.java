/*
 * Application subclass that installs MultiDex when its base context is attached and writes the
 * first-launch time to the default shared preferences. It also offers a static helper that stores
 * a referrer date. Both stored values are written only once.
 */
package com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import java.util.Date;

public class UniversalLoaders extends MultiDexApplication {


    public void onCreate() {
        super.onCreate();

        //save date of installation in prefernces.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The contains check keeps the first recorded timestamp; later launches never overwrite
        // it.
        if (!preferences.contains("FIRST_LAUNCH")) {
            preferences.edit().putLong("FIRST_LAUNCH", new Date().getTime()).apply();
        }

    }

    public static void saveReferrerDate(Context context, long date) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // The first stored date wins; any later call with a different date is ignored.
        if (!preferences.contains("REFERRER_DATE")) {
            preferences.edit().putLong("REFERRER_DATE", date).apply();
        }
    }

    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed right after the base context is attached, before onCreate runs.
        MultiDex.install(this);
    }
}

/*
 * Checks, under Robolectric and with the app's default shared preferences, what the app does at
 * start and when install referrer broadcasts arrive. The first-launch time is written once and
 * then kept. The first referrer and its date are kept, while every broadcast still sends
 * ACTION_UPDATE_DATA locally. Broadcasts with the wrong action, no referrer or no intent store
 * nothing. Each frame and thumbnail id must resolve to a drawable named by its category and
 * position.
 */
package com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.frames.sticker.FrameIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);

    @Test
    public void firstLaunchIsStoredOnceAndKept() {
        // Robolectric has already created the application before the test body runs, so
        // FIRST_LAUNCH must already hold a positive time.
        assertTrue(app instanceof UniversalLoaders);
        long first = preferences.getLong("FIRST_LAUNCH", -1);
        assertTrue(first > 0);
        // Overwriting the stored time with 42 and then running onCreate again shows that a second
        // start leaves an existing value alone.
        preferences.edit().putLong("FIRST_LAUNCH", 42).apply();
        ((UniversalLoaders) app).onCreate();
        assertEquals(42, preferences.getLong("FIRST_LAUNCH", -1));
    }

    @Test
    public void referrerBroadcastStoresTheFirstReferrerAndSignals() {
        final int[] signals = {0};
        // Counts ACTION_UPDATE_DATA signals; the count lives in an array so the inner class can
        // change it.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                signals[0]++;
            }
        }, new IntentFilter("ACTION_UPDATE_DATA"));
        PackageStatusReceiver receiver = new PackageStatusReceiver();
        receiver.onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "first"));
        long date = preferences.getLong("REFERRER_DATE", -1);
        assertTrue(date > 0);
        receiver.onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "second"));
        assertEquals("first", preferences.getString("REFERRER_DATA", null));
        assertEquals(date, preferences.getLong("REFERRER_DATE", -1));
        // LocalBroadcastManager delivers through the main looper, so the looper is idled before
        // counting. Two receives give two signals, even though the second referrer is not stored.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, signals[0]);
    }

    @Test
    public void wrongOrEmptyReferrerBroadcastsStoreNothing() {
        PackageStatusReceiver receiver = new PackageStatusReceiver();
        receiver.onReceive(app, new Intent("some.other.ACTION").putExtra("referrer", "x"));
        receiver.onReceive(app, new Intent("com.android.vending.INSTALL_REFERRER"));
        receiver.onReceive(app, null);
        assertFalse(preferences.contains("REFERRER_DATE"));
        assertFalse(preferences.contains("REFERRER_DATA"));
    }

    @Test
    public void everyFrameIdIsOneOfTheAppsDrawables() {
        Resources resources = app.getResources();
        // groups holds the seven thumbnail arrays and then the seven frame arrays, in the same
        // category order. group % 7 picks the category and group < 7 picks the kind, so group 9
        // with n = 0 expects frame_festival_1.
        String[] categories = {"baby", "birthday", "festival", "love", "nature", "wedding", "wildanimal"};
        int[][] groups = {FrameIds.babyThumbIds, FrameIds.birthdayThumbIds, FrameIds.festivalThumbIds,
                FrameIds.loveThumbIds, FrameIds.natureThumbIds, FrameIds.weddingThumbIds, FrameIds.wildAnimalThumbIds,
                FrameIds.babyFrameIds, FrameIds.birthdayFrameIds, FrameIds.festivalFrameIds, FrameIds.loveFrameIds,
                FrameIds.natureFrameIds, FrameIds.weddingFrameIds, FrameIds.wildAnimalFrameIds};
        for (int group = 0; group < groups.length; group++) {
            int[] ids = groups[group];
            String prefix = (group < 7 ? "thumb_" : "frame_") + categories[group % 7] + "_";
            for (int n = 0; n < ids.length; n++) {
                assertEquals("drawable", resources.getResourceTypeName(ids[n]));
                assertEquals(prefix + (n + 1), resources.getResourceEntryName(ids[n]));
            }
        }
    }
}

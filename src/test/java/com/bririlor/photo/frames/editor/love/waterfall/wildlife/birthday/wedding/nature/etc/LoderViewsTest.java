/*
 * Checks the launcher screen under Robolectric: the splash image's size and its four-second cycle,
 * what the start button does with and without storage permission, and the two buttons of the
 * dialog shown after a denial. Each test starts the screen from the launch intent the manifest
 * declares, which also proves this screen is the launcher.
 */
package com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.ImageView;

import app.frames.sticker.FrameApp;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoderViewsTest {

    // Starts the screen the manifest names as the launcher, as the app's start does.
    private Loder_Views start() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the manifest's launcher entry, and building the
        // activity with that intent starts it the way the app's start would.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Loder_Views.class.getName(), launch.getComponent().getClassName());
        return Robolectric.buildActivity(Loder_Views.class, launch).setup().get();
    }

    @Test
    public void splashIsTwoThirdsOfTheWidthAndCyclesEveryFourSeconds() {
        Loder_Views loader = start();
        ImageView splash = loader.findViewById(R.id.splash_1);
        // The splash is a square two thirds of designWidth wide, truncated to an int: a
        // designWidth of 720 would give 480.
        assertEquals((int) (FrameApp.designWidth / 1.5), splash.getLayoutParams().width);
        assertEquals(splash.getLayoutParams().width, splash.getLayoutParams().height);
        // Right after setup the splash already shows splash_2. Every four seconds it moves on one
        // image, and after splash_6 it wraps back to splash_1.
        int[] expected = {R.drawable.splash_2, R.drawable.splash_3, R.drawable.splash_4, R.drawable.splash_5,
                R.drawable.splash_6, R.drawable.splash_1};
        for (int id : expected) {
            assertEquals(id, shadowOf(splash.getDrawable()).getCreatedFromResId());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
    }

    @Test
    public void startWithoutPermissionAsksAndStays() {
        Loder_Views loader = start();
        loader.findViewById(R.id.txtLoaders).performClick();
        // Robolectric records a permission request both as a requested permission and as a started
        // activity with ACTION_REQUEST_PERMISSIONS. After that nothing else is started and the
        // screen stays open.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(loader).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(loader).getNextStartedActivity().getAction());
        assertNull(shadowOf(loader).getNextStartedActivity());
        assertFalse(loader.isFinishing());
    }

    @Test
    public void startWithPermissionOpensTheCatalogue() {
        Application app = RuntimeEnvironment.getApplication();
        // With storage permission granted beforehand, the start button opens Select_Background and
        // finishes the launcher.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Loder_Views loader = start();
        loader.findViewById(R.id.txtLoaders).performClick();
        Intent next = shadowOf(loader).getNextStartedActivity();
        assertEquals(Select_Background.class.getName(), next.getComponent().getClassName());
        assertTrue(loader.isFinishing());
    }

    @Test
    public void deniedPermissionShowsTheWarning() {
        Loder_Views loader = start();
        // Request code 1 with a denial shows the warning dialog; its later button closes it and
        // starts nothing.
        loader.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog later = ShadowDialog.getLatestDialog();
        later.findViewById(R.id.warning_later).performClick();
        assertFalse(later.isShowing());
        assertNull(shadowOf(loader).getNextStartedActivity());

        loader.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        Dialog warning = ShadowDialog.getLatestDialog();
        // A second denial shows the dialog again. Its warning_dos button closes it, opens this
        // app's details page in the system settings and shows a toast asking for the permission.
        warning.findViewById(R.id.warning_dos).performClick();
        assertFalse(warning.isShowing());
        Intent settings = shadowOf(loader).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + loader.getPackageName(), settings.getDataString());
        assertEquals("Please Give Permission First !!!", ShadowToast.getTextOfLatestToast());
    }
}

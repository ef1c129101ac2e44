/*
 * Robolectric tests for the frame-category screen: the category tabs and the offline and online
 * frame grids, and how frames served by a local HttpServer are downloaded and then opened. They
 * also cover the store and album buttons, the exit overlay, the ads strip and JsonFetcher. setUp
 * clears JsonFetcher.jsonObject and FrameApp.selectedBitmap and turns the network off. Tests that
 * serve files keep the server in a field so tearDown can stop it. Several tests call an
 * AsyncTask's onPostExecute directly after filling the AppLists statics, so they bind the grids
 * without any background loading.
 */
package com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import app.frames.sticker.FrameApp;
import app.frames.sticker.FrameIds;
import app.frames.sticker.JsonFetcher;
import app.frames.sticker.StickerAdapter;
import app.frames.sticker.StickerIdAdapter;

import com.bumptech.glide.Glide;
import com.core.base.app.shared.lists.AppLists;
import com.promo.ads.common.AdsAdapter;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SelectBackgroundTest {

    /**
     * Null unless a test serves files; tearDown stops the server only when this is set.
     */
    private HttpServer server;

    @Before
    public void setUp() {
        JsonFetcher.jsonObject = null;
        FrameApp.selectedBitmap = null;
        TestSupport.network(false);
    }

    @After
    public void tearDown() {
        Glide.tearDown();
        if (server != null) {
            server.stop(0);
        }
    }

    private Select_Background open() {
        return Robolectric.buildActivity(Select_Background.class).setup().get();
    }

    /**
     * The resource id that the view's drawable was created from, read through its shadow, so tests
     * can tell which image a view shows.
     */
    private static int shown(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void tabsSwitchCategory() {
        Select_Background screen = open();
        GridView offline = screen.findViewById(R.id.gvOfflineSuit);
        // At start the love tab shows its selected image and the offline grid lists the love
        // thumbnails.
        assertEquals(R.drawable.img_love2, shown(screen.loveTab));
        assertArrayEquals(FrameIds.loveThumbIds, ((StickerIdAdapter) offline.getAdapter()).itemIds);

        // The arrays run in parallel: index n is the same category in each, and it is also the
        // value selectedCategory must take.
        ImageView[] tabs = {screen.babyTab, screen.birthdayTab, screen.festivalTab, screen.loveTab,
                screen.natureTab, screen.weddingTab, screen.wildAnimalTab};
        String[] names = {"baby", "birthday", "festival", "love", "nature", "wedding", "wildanimal"};
        File[] bigDirs = {FrameApp.babyDir, FrameApp.birthdayDir, FrameApp.festivalDir, FrameApp.loveDir,
                FrameApp.natureDir, FrameApp.weddingDir, FrameApp.wildAnimalDir};
        File[] smallDirs = {FrameApp.smallBabyDir, FrameApp.smallBirthdayDir, FrameApp.smallFestivalDir,
                FrameApp.smallLoveDir, FrameApp.smallNatureDir, FrameApp.smallWeddingDir, FrameApp.smallWildAnimalDir};
        int[][] thumbIds = {FrameIds.babyThumbIds, FrameIds.birthdayThumbIds, FrameIds.festivalThumbIds,
                FrameIds.loveThumbIds, FrameIds.natureThumbIds, FrameIds.weddingThumbIds, FrameIds.wildAnimalThumbIds};
        for (int n = 0; n < tabs.length; n++) {
            Object onlineBefore = ((GridView) screen.findViewById(R.id.gvOnlineData)).getAdapter();
            tabs[n].performClick();
            for (int other = 0; other < tabs.length; other++) {
                // Only the clicked tab shows img_<name>2, and every other tab shows img_<name>1.
                String state = other == n ? "2" : "1";
                assertEquals(screen.getResources().getIdentifier("img_" + names[other] + state, "drawable",
                        screen.getPackageName()), shown(tabs[other]));
            }
            assertEquals(n, screen.selectedCategory);
            assertTrue(Arrays.equals(thumbIds[n], ((StickerIdAdapter) offline.getAdapter()).itemIds));
            // Each tab click sets the category's JSON path, big folder and small folder in
            // FrameApp statics.
            assertEquals("Photo_Frame/Big/" + names[n] + "/" + names[n] + ".json", FrameApp.categoryJsonPath);
            assertEquals(bigDirs[n].getAbsolutePath(), FrameApp.bigDir);
            assertEquals(smallDirs[n].getAbsolutePath(), FrameApp.smallDir);
            // The online grid gets a new adapter on each switch.
            assertTrue(onlineBefore != ((GridView) screen.findViewById(R.id.gvOnlineData)).getAdapter());
        }
    }

    @Test
    public void offlineThumbnailOpensItsFullFrame() {
        Select_Background screen = open();
        screen.weddingTab.performClick();
        GridView offline = screen.findViewById(R.id.gvOfflineSuit);
        // Clicking the third wedding thumbnail opens the square editor with an intent.
        offline.performItemClick(offline.getAdapter().getView(2, null, offline), 2, 2);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(Editor_Square_Act.class.getName(), next.getComponent().getClassName());

        // An editor built from that intent shows the full wedding frame at the same index, and
        // FrameApp.selectedFrameId is 0.
        Editor_Square_Act editor = Robolectric.buildActivity(Editor_Square_Act.class, next).setup().get();
        ImageView frame = editor.findViewById(R.id.imgBackGround123);
        assertEquals(FrameIds.weddingFrameIds[2], shown(frame));
        assertEquals(0, FrameApp.selectedFrameId);
    }

    @Test
    public void offlineOnlineGridListsDownloadedFramesWithTheirSmallCopies() throws Exception {
        // A frame file already in loveDir counts as downloaded. Its path goes to useList, and a
        // path with the same name in smallLoveDir goes to showList even though that small file
        // does not exist.
        FrameApp.loveDir.mkdirs();
        File big = new File(FrameApp.loveDir, "kept.png");
        new FileOutputStream(big).close();
        Select_Background screen = open();
        assertEquals(Arrays.asList(big.getAbsolutePath()), AppLists.useList);
        assertEquals(Arrays.asList(new File(FrameApp.smallLoveDir, "kept.png").getAbsolutePath()), AppLists.showList);
        GridView online = screen.findViewById(R.id.gvOnlineData);
        assertEquals(1, online.getAdapter().getCount());
        // Removing the file keeps it out of other tests.
        big.delete();
    }

    private Select_Background openWithOnlineFrame() throws Exception {
        Map<String, byte[]> files = new HashMap<>();
        // The server offers a 40x40 big copy and a 10x10 small copy of one love frame.
        files.put("/Big/love/heart.png", TestSupport.png(40, 40, 0xFFD32F2F));
        files.put("/Small/love/heart.png", TestSupport.png(10, 10, 0xFFD32F2F));
        server = TestSupport.serve(files);
        Select_Background screen = open();
        // Cached copies are deleted so the frame counts as not yet downloaded.
        new File(FrameApp.bigDir, "heart.png").delete();
        new File(FrameApp.smallDir, "heart.png").delete();
        AppLists.showList = new ArrayList<>(Arrays.asList(TestSupport.address(server, "/Small/love/heart.png")));
        AppLists.useList = new ArrayList<>(Arrays.asList(TestSupport.address(server, "/Big/love/heart.png")));
        // Binds the online grid from the two lists without running the background part.
        screen.new SuitLoadTask().onPostExecute(null);
        return screen;
    }

    @Test
    public void onlineFrameIsDownloadedOnceThenOpened() throws Exception {
        Select_Background screen = openWithOnlineFrame();
        GridView online = screen.findViewById(R.id.gvOnlineData);
        View cell = online.getAdapter().getView(0, null, online);
        ImageView thumbnail = cell.findViewById(R.id.imgStickerItem);
        // The download marker shows on a frame that has no local copy yet.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.img_dowenoad).getVisibility());
        Drawable placeholder = thumbnail.getDrawable();
        // The thumbnail is laid out so that Glide loads it, and the test waits until the
        // placeholder is replaced.
        TestSupport.layout(thumbnail);
        TestSupport.await(() -> thumbnail.getDrawable() != placeholder);
        assertTrue(thumbnail.getDrawable() != placeholder);

        // With a network, a tap downloads both copies into bigDir and smallDir, sets
        // FrameApp.selectedBitmap, closes the progress dialog and opens the square editor.
        TestSupport.network(true);
        thumbnail.performClick();
        TestSupport.await(() -> FrameApp.selectedBitmap != null);
        assertTrue(new File(FrameApp.bigDir, "heart.png").length() > 0);
        assertTrue(new File(FrameApp.smallDir, "heart.png").length() > 0);
        assertFalse(((StickerAdapter) online.getAdapter()).progressDialog.isShowing());
        assertEquals(Editor_Square_Act.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Offline again, the now-local frame has no marker and opens at once from disk.
        FrameApp.selectedBitmap = null;
        TestSupport.network(false);
        View again = online.getAdapter().getView(0, null, online);
        assertEquals(View.GONE, again.findViewById(R.id.img_dowenoad).getVisibility());
        again.findViewById(R.id.imgStickerItem).performClick();
        assertNotNull(FrameApp.selectedBitmap);
        assertEquals(Editor_Square_Act.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlineFrameWhoseDownloadBreaksOffKeepsNoFileAndOpensNothing() throws Exception {
        Select_Background screen = openWithOnlineFrame();
        // The handler sends a 200 with a chunked body, writes 5000 bytes and then throws, so the
        // body stops before it ends. The app must show the network toast, keep no partial file and
        // open nothing.
        server.createContext("/Big/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(new byte[5000]);
            exchange.getResponseBody().flush();
            throw new IOException("connection dropped");
        });
        TestSupport.network(true);
        GridView online = screen.findViewById(R.id.gvOnlineData);
        online.getAdapter().getView(0, null, online).findViewById(R.id.imgStickerItem).performClick();
        StickerAdapter adapter = (StickerAdapter) online.getAdapter();
        TestSupport.await(() -> !adapter.progressDialog.isShowing());
        assertEquals("Please check your internet connection !!!", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(FrameApp.bigDir, "heart.png").exists());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void onlineFrameWithoutNetworkSaysSoAndOpensNothing() throws Exception {
        Select_Background screen = openWithOnlineFrame();
        GridView online = screen.findViewById(R.id.gvOnlineData);
        online.getAdapter().getView(0, null, online).findViewById(R.id.imgStickerItem).performClick();
        // Without a network, the tap shows the toast at once, with no wait, and starts no
        // activity.
        assertEquals("Please check your internet connection !!!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void buttonsOpenTheStoreAndTheAlbum() {
        Select_Background screen = open();
        screen.rateMeButton.performClick();
        Intent rate = shadowOf(screen).getNextStartedActivity();
        // The rate button opens the market details page of the app's own package. More apps opens
        // a market Uri, and creations opens the album.
        assertEquals(Uri.parse("market://details?id=" + screen.getPackageName()), rate.getData());
        screen.moreAppsButton.performClick();
        assertEquals("market", shadowOf(screen).getNextStartedActivity().getData().getScheme());
        screen.creationButton.performClick();
        assertEquals(Save_Album_Act.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Once intents must resolve to an activity, the market intents fail and each button shows
        // its own toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        screen.rateMeButton.performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        screen.moreAppsButton.performClick();
        assertEquals("You don't have Google Play installed OR Internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backShowsTheExitOverlay() {
        Select_Background screen = open();
        // Offline, the web ads strip is hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.relWebAds).getVisibility());
        // Back shows the exit overlay. Its back button only hides it and leaves the screen open,
        // while its exit button finishes the screen.
        screen.onBackPressed();
        assertEquals(View.VISIBLE, screen.adsLayout.getVisibility());
        screen.backButton.performClick();
        assertEquals(View.INVISIBLE, screen.adsLayout.getVisibility());
        assertFalse(screen.isFinishing());
        screen.onBackPressed();
        screen.exitButton.performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adsStripShowsOneIconPerAppAndOpensItsStorePage() throws Exception {
        Map<String, byte[]> files = new HashMap<>();
        files.put("/icon1.png", TestSupport.png(8, 8, 0xFF1E88E5));
        files.put("/icon2.png", TestSupport.png(8, 8, 0xFF43A047));
        server = TestSupport.serve(files);
        TestSupport.network(true);
        Select_Background screen = open();
        // With a network the ads strip is visible.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.relWebAds).getVisibility());
        AppLists.iconList = new ArrayList<>(Arrays.asList(TestSupport.address(server, "/icon1.png"),
                TestSupport.address(server, "/icon2.png")));
        AppLists.packageList = new ArrayList<>(Arrays.asList("org.example.one", "org.example.two"));
        // Binds an AdsAdapter from the icon and package lists. Position 1 pairs icon2.png with
        // org.example.two, so a tap on it opens that package's market page.
        screen.new AdsLoadTask().onPostExecute(null);
        GridView ads = screen.findViewById(R.id.gvAds);
        assertTrue(ads.getAdapter() instanceof AdsAdapter);
        assertEquals(2, ads.getAdapter().getCount());
        ImageView icon = (ImageView) ads.getAdapter().getView(1, null, ads);
        Drawable placeholder = icon.getDrawable();
        TestSupport.layout(icon);
        TestSupport.await(() -> icon.getDrawable() != placeholder);
        assertTrue(icon.getDrawable() != placeholder);
        icon.performClick();
        assertEquals(Uri.parse("market://details?id=org.example.two"), shadowOf(screen).getNextStartedActivity().getData());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        icon.performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void jsonFetcherParsesTheDocumentAtAnAddress() throws Exception {
        Map<String, byte[]> files = new HashMap<>();
        // A document with one Applications entry. fetchJson downloads and parses it, and the test
        // reads the Use value back.
        files.put("/love.json", "{\"Applications\":[\n{\"Show\":\"s\",\"Use\":\"u\"}]}".getBytes("UTF-8"));
        server = TestSupport.serve(files);
        JSONObject json = new JsonFetcher().fetchJson(TestSupport.address(server, "/love.json"));
        assertEquals("u", json.getJSONArray("Applications").getJSONObject(0).getString("Use"));
    }
}

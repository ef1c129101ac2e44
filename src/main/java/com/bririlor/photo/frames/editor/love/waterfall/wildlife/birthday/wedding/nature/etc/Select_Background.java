/*
 * Shows a frame-picker screen with seven category tabs, a grid of built-in thumbnails, and a
 * second grid of frame previews that come from the network or from disk. Each tab click swaps the
 * thumbnail array, updates the static FrameApp fields (JSON path, big and small folders) and then
 * calls loadSuits. Online, loadSuits starts SuitLoadTask to fetch the category list; offline, it
 * lists the files in the big folder. Both paths refill AppLists.showList and useList and rebind
 * the online grid. A built-in thumbnail tap stores a frame id in FrameApp.selectedFrameId, and an
 * online pick comes through openEditorWithImage, which stores a decoded bitmap; both then open
 * Editor_Square_Act, while AdsLoadTask separately fills an ads grid in an overlay that the back
 * key reveals.
 */
package com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.core.base.app.shared.lists.AppLists;
import app.frames.sticker.StickerIdAdapter;
import app.frames.sticker.StickerAdapter;
import app.frames.sticker.FrameApp;
import app.frames.sticker.FrameIds;
import app.frames.sticker.JsonFetcher;
import app.frames.sticker.SelectionCallback;
import com.promo.ads.common.AdsAdapter;
import com.promo.ads.common.ImageSelectListener;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The lint suppressions only silence warnings at build time and do not change any runtime
 * behaviour.
 */
@SuppressLint({"UseValueOf", "SetJavaScriptEnabled"})
public class Select_Background extends Activity implements ImageSelectListener, SelectionCallback {
    // Rebuilt on every tab click from the current suitIds, so it always shows the active
    // category's built-in thumbnails.
    public StickerIdAdapter backgroundAdapter;
    // The selected tab shows its "2" drawable and every other tab its "1" drawable; each tab
    // handler resets all seven images so only one appears selected.
    public ImageView babyTab, birthdayTab, festivalTab, loveTab, natureTab, weddingTab, wildAnimalTab;
    // Starts at 3 to match the state onCreate sets up by hand: loveThumbIds, the love JSON path
    // and folders, and the love tab drawn as selected. Tabs set it to 0 through 6, and any other
    // value falls back to the love group on item click.
    public int selectedCategory = 3;
    // The first two get a shared pulse animation in onCreate, and the third plays the
    // AnimationDrawable set as its background.
    public ImageView rateMeButton, moreAppsButton, creationButton;
    // Replaced on each loadSuits call; SuitLoadTask and the offline branch dismiss whichever
    // instance the field holds when they finish.
    public ProgressDialog progressDialog;
    // Shows AppLists.showList through onlineAdapter and is rebound after every load, online or
    // offline.
    public GridView onlineGrid;
    public StickerAdapter onlineAdapter;
    // A tap position here indexes the FrameIds frame array of the selected category, which runs
    // parallel to the thumbnail array it displays.
    public GridView offlineGrid;
    // Static, so the array of the last selected category is shared across instances of this
    // activity.
    public static int suitIds[];
    // adsLayout starts invisible and the back key makes it visible; webAdsLayout is shown only
    // when the network was available during onCreate.
    public RelativeLayout adsLayout, webAdsLayout;
    // exitButton finishes the activity and backButton hides the ads overlay again.
    public Button exitButton, backButton;
    // Both are assigned only in AdsLoadTask.onPostExecute, after the ads list has been fetched.
    public GridView adsGrid;
    public AdsAdapter adsAdapter;

    // super is not called, so the back key never closes this screen by itself; it only reveals the
    // ads overlay, where exitButton is the way out.
    @Override
    public void onBackPressed() {
        adsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.select_background);

        // Love is the default category, matching selectedCategory's initial value of 3.
        suitIds = FrameIds.loveThumbIds;

        // These static fields are read later by loadSuits and SuitLoadTask, so they must be set
        // before loadSuits runs. The field holds the JSON path of whichever category is active.
        FrameApp.categoryJsonPath = "Photo_Frame/Big/love/love.json";
        // Both folders are stored as absolute paths; the offline branch of loadSuits lists the
        // files in bigDir.
        FrameApp.bigDir = FrameApp.loveDir.getAbsolutePath();
        FrameApp.smallDir = FrameApp.smallLoveDir.getAbsolutePath();

        // Creating the big folder up front gives the offline listing in loadSuits a directory to
        // read.
        File bD = new File(FrameApp.bigDir);
        if (!bD.exists()) {
            bD.mkdirs();
        }

        // The small folder receives the same treatment as the big one, so both exist before
        // loadSuits runs.
        File sD = new File(FrameApp.smallDir);
        if (!sD.exists()) {
            sD.mkdirs();
        }

        offlineGrid = (GridView) findViewById(R.id.gvOfflineSuit);
        onlineGrid = (GridView) findViewById(R.id.gvOnlineData);

        // The adapter is bound with the love thumbnails before loadSuits runs, so the built-in
        // grid fills while the progress dialog is up.
        backgroundAdapter = new StickerIdAdapter(Select_Background.this, R.layout.item_bg, suitIds);
        offlineGrid.setAdapter(backgroundAdapter);

        // Runs before the tabs are wired, so the default category's list starts loading as soon as
        // the screen opens.
        loadSuits();

        babyTab = (ImageView) findViewById(R.id.txtBaby);
        birthdayTab = (ImageView) findViewById(R.id.txtBirthday);
        festivalTab = (ImageView) findViewById(R.id.txtFestival);
        loveTab = (ImageView) findViewById(R.id.txtLove);
        natureTab = (ImageView) findViewById(R.id.txtNature);
        weddingTab = (ImageView) findViewById(R.id.txtWedding);
        wildAnimalTab = (ImageView) findViewById(R.id.txtWildAnimal);

        // Only the love tab starts with its "2" drawable, marking it as the selected tab to match
        // the default state above.
        babyTab.setImageResource(R.drawable.img_baby1);
        birthdayTab.setImageResource(R.drawable.img_birthday1);
        festivalTab.setImageResource(R.drawable.img_festival1);
        loveTab.setImageResource(R.drawable.img_love2);
        natureTab.setImageResource(R.drawable.img_nature1);
        weddingTab.setImageResource(R.drawable.img_wedding1);
        wildAnimalTab.setImageResource(R.drawable.img_wildanimal1);

        // Each tab handler follows the same order: reset the tab images, set selectedCategory,
        // swap the thumbnail adapter, point FrameApp at the category's JSON and folders, create
        // the big folder, then call loadSuits. loadSuits must come last because it reads
        // categoryJsonPath and bigDir.
        babyTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                babyTab.setImageResource(R.drawable.img_baby2);
                birthdayTab.setImageResource(R.drawable.img_birthday1);
                festivalTab.setImageResource(R.drawable.img_festival1);
                loveTab.setImageResource(R.drawable.img_love1);
                natureTab.setImageResource(R.drawable.img_nature1);
                weddingTab.setImageResource(R.drawable.img_wedding1);
                wildAnimalTab.setImageResource(R.drawable.img_wildanimal1);

                // Index 0 makes the item click handler read babyFrameIds.
                selectedCategory = 0;
                suitIds = FrameIds.babyThumbIds;
                // A new adapter is built instead of reusing the old one because the thumbnail
                // array itself changes.
                backgroundAdapter = new StickerIdAdapter(Select_Background.this, R.layout.item_bg, suitIds);
                offlineGrid.setAdapter(backgroundAdapter);

                // SuitLoadTask appends this relative path to its fetched base URL.
                FrameApp.categoryJsonPath = "Photo_Frame/Big/baby/baby.json";
                FrameApp.bigDir = FrameApp.babyDir.getAbsolutePath();
                FrameApp.smallDir = FrameApp.smallBabyDir.getAbsolutePath();
                File bD = new File(FrameApp.bigDir);
                if (!bD.exists()) {
                    bD.mkdirs();
                }
                loadSuits();
            }
        });

        // Follows the baby tab's sequence with the birthday arrays, JSON path and folders, and
        // index 1.
        birthdayTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                babyTab.setImageResource(R.drawable.img_baby1);
                birthdayTab.setImageResource(R.drawable.img_birthday2);
                festivalTab.setImageResource(R.drawable.img_festival1);
                loveTab.setImageResource(R.drawable.img_love1);
                natureTab.setImageResource(R.drawable.img_nature1);
                weddingTab.setImageResource(R.drawable.img_wedding1);
                wildAnimalTab.setImageResource(R.drawable.img_wildanimal1);
                selectedCategory = 1;
                suitIds = FrameIds.birthdayThumbIds;
                backgroundAdapter = new StickerIdAdapter(Select_Background.this, R.layout.item_bg, suitIds);
                offlineGrid.setAdapter(backgroundAdapter);
                FrameApp.categoryJsonPath = "Photo_Frame/Big/birthday/birthday.json";
                FrameApp.bigDir = FrameApp.birthdayDir.getAbsolutePath();
                FrameApp.smallDir = FrameApp.smallBirthdayDir.getAbsolutePath();
                File bD = new File(FrameApp.bigDir);
                if (!bD.exists()) {
                    bD.mkdirs();
                }
                loadSuits();
            }
        });

        // Follows the baby tab's sequence with the festival arrays, JSON path and folders, and
        // index 2.
        festivalTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                babyTab.setImageResource(R.drawable.img_baby1);
                birthdayTab.setImageResource(R.drawable.img_birthday1);
                festivalTab.setImageResource(R.drawable.img_festival2);
                loveTab.setImageResource(R.drawable.img_love1);
                natureTab.setImageResource(R.drawable.img_nature1);
                weddingTab.setImageResource(R.drawable.img_wedding1);
                wildAnimalTab.setImageResource(R.drawable.img_wildanimal1);
                selectedCategory = 2;
                suitIds = FrameIds.festivalThumbIds;
                backgroundAdapter = new StickerIdAdapter(Select_Background.this, R.layout.item_bg, suitIds);
                offlineGrid.setAdapter(backgroundAdapter);
                FrameApp.categoryJsonPath = "Photo_Frame/Big/festival/festival.json";
                FrameApp.bigDir = FrameApp.festivalDir.getAbsolutePath();
                FrameApp.smallDir = FrameApp.smallFestivalDir.getAbsolutePath();
                File dirBig = new File(FrameApp.bigDir);
                if (!dirBig.exists()) {
                    dirBig.mkdirs();
                }
                loadSuits();
            }
        });

        // Restores the same state onCreate sets up, so reselecting love reloads the default
        // category.
        loveTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                babyTab.setImageResource(R.drawable.img_baby1);
                birthdayTab.setImageResource(R.drawable.img_birthday1);
                festivalTab.setImageResource(R.drawable.img_festival1);
                loveTab.setImageResource(R.drawable.img_love2);
                natureTab.setImageResource(R.drawable.img_nature1);
                weddingTab.setImageResource(R.drawable.img_wedding1);
                wildAnimalTab.setImageResource(R.drawable.img_wildanimal1);
                selectedCategory = 3;
                suitIds = FrameIds.loveThumbIds;
                backgroundAdapter = new StickerIdAdapter(Select_Background.this, R.layout.item_bg, suitIds);
                offlineGrid.setAdapter(backgroundAdapter);
                FrameApp.categoryJsonPath = "Photo_Frame/Big/love/love.json";
                FrameApp.bigDir = FrameApp.loveDir.getAbsolutePath();
                FrameApp.smallDir = FrameApp.smallLoveDir.getAbsolutePath();
                File bD = new File(FrameApp.bigDir);
                if (!bD.exists()) {
                    bD.mkdirs();
                }
                loadSuits();
            }
        });

        // Follows the baby tab's sequence with the nature arrays, JSON path and folders, and index
        // 4.
        natureTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                babyTab.setImageResource(R.drawable.img_baby1);
                birthdayTab.setImageResource(R.drawable.img_birthday1);
                festivalTab.setImageResource(R.drawable.img_festival1);
                loveTab.setImageResource(R.drawable.img_love1);
                natureTab.setImageResource(R.drawable.img_nature2);
                weddingTab.setImageResource(R.drawable.img_wedding1);
                wildAnimalTab.setImageResource(R.drawable.img_wildanimal1);
                selectedCategory = 4;
                suitIds = FrameIds.natureThumbIds;
                backgroundAdapter = new StickerIdAdapter(Select_Background.this, R.layout.item_bg, suitIds);
                offlineGrid.setAdapter(backgroundAdapter);
                FrameApp.categoryJsonPath = "Photo_Frame/Big/nature/nature.json";
                FrameApp.bigDir = FrameApp.natureDir.getAbsolutePath();
                FrameApp.smallDir = FrameApp.smallNatureDir.getAbsolutePath();
                File bD = new File(FrameApp.bigDir);
                if (!bD.exists()) {
                    bD.mkdirs();
                }
                loadSuits();
            }
        });

        // Follows the baby tab's sequence with the wedding arrays, JSON path and folders, and
        // index 5.
        weddingTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                babyTab.setImageResource(R.drawable.img_baby1);
                birthdayTab.setImageResource(R.drawable.img_birthday1);
                festivalTab.setImageResource(R.drawable.img_festival1);
                loveTab.setImageResource(R.drawable.img_love1);
                natureTab.setImageResource(R.drawable.img_nature1);
                weddingTab.setImageResource(R.drawable.img_wedding2);
                wildAnimalTab.setImageResource(R.drawable.img_wildanimal1);
                selectedCategory = 5;
                suitIds = FrameIds.weddingThumbIds;
                backgroundAdapter = new StickerIdAdapter(Select_Background.this, R.layout.item_bg, suitIds);
                offlineGrid.setAdapter(backgroundAdapter);
                FrameApp.categoryJsonPath = "Photo_Frame/Big/wedding/wedding.json";
                FrameApp.bigDir = FrameApp.weddingDir.getAbsolutePath();
                FrameApp.smallDir = FrameApp.smallWeddingDir.getAbsolutePath();
                File bD = new File(FrameApp.bigDir);
                if (!bD.exists()) {
                    bD.mkdirs();
                }
                loadSuits();
            }
        });

        // Follows the baby tab's sequence with the wild animal arrays, JSON path and folders, and
        // index 6.
        wildAnimalTab.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                babyTab.setImageResource(R.drawable.img_baby1);
                birthdayTab.setImageResource(R.drawable.img_birthday1);
                festivalTab.setImageResource(R.drawable.img_festival1);
                loveTab.setImageResource(R.drawable.img_love1);
                natureTab.setImageResource(R.drawable.img_nature1);
                weddingTab.setImageResource(R.drawable.img_wedding1);
                wildAnimalTab.setImageResource(R.drawable.img_wildanimal2);
                selectedCategory = 6;
                suitIds = FrameIds.wildAnimalThumbIds;
                backgroundAdapter = new StickerIdAdapter(Select_Background.this, R.layout.item_bg, suitIds);
                offlineGrid.setAdapter(backgroundAdapter);
                FrameApp.categoryJsonPath = "Photo_Frame/Big/wildanimal/wildanimal.json";
                FrameApp.bigDir = FrameApp.wildAnimalDir.getAbsolutePath();
                FrameApp.smallDir = FrameApp.smallWildAnimalDir.getAbsolutePath();
                File bD = new File(FrameApp.bigDir);
                if (!bD.exists()) {
                    bD.mkdirs();
                }
                loadSuits();
            }
        });

        // Maps the tapped thumbnail to a frame id through the selected category. For example, the
        // third wedding thumbnail (selectedCategory 5, position 2) stores weddingFrameIds[2] in
        // FrameApp.selectedFrameId before the editor starts.
        offlineGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intentNext;
                if (selectedCategory == 0) {
                    FrameApp.selectedFrameId = FrameIds.babyFrameIds[position];
                    intentNext = new Intent(Select_Background.this, Editor_Square_Act.class);
                } else if (selectedCategory == 1) {
                    FrameApp.selectedFrameId = FrameIds.birthdayFrameIds[position];
                    intentNext = new Intent(Select_Background.this, Editor_Square_Act.class);
                } else if (selectedCategory == 2) {
                    FrameApp.selectedFrameId = FrameIds.festivalFrameIds[position];
                    intentNext = new Intent(Select_Background.this, Editor_Square_Act.class);
                } else if (selectedCategory == 3) {
                    FrameApp.selectedFrameId = FrameIds.loveFrameIds[position];
                    intentNext = new Intent(Select_Background.this, Editor_Square_Act.class);
                } else if (selectedCategory == 4) {
                    FrameApp.selectedFrameId = FrameIds.natureFrameIds[position];
                    intentNext = new Intent(Select_Background.this, Editor_Square_Act.class);
                } else if (selectedCategory == 5) {
                    FrameApp.selectedFrameId = FrameIds.weddingFrameIds[position];
                    intentNext = new Intent(Select_Background.this, Editor_Square_Act.class);
                } else if (selectedCategory == 6) {
                    FrameApp.selectedFrameId = FrameIds.wildAnimalFrameIds[position];
                    intentNext = new Intent(Select_Background.this, Editor_Square_Act.class);
                } else {
                    FrameApp.selectedFrameId = FrameIds.loveFrameIds[position];
                    intentNext = new Intent(Select_Background.this, Editor_Square_Act.class);
                }
                // Every branch opens the same editor; only the frame id stored in the static field
                // differs.
                startActivity(intentNext);
            }
        });

        rateMeButton = (ImageView) findViewById(R.id.txtRateMe);
        moreAppsButton = (ImageView) findViewById(R.id.txtMoreApps);
        creationButton = (ImageView) findViewById(R.id.txtCreation);

        // A single Animation instance drives both buttons, so they pulse together.
        Animation animGroup = AnimationUtils.loadAnimation(Select_Background.this, R.anim.heartpulseanimation);
        rateMeButton.startAnimation(animGroup);
        moreAppsButton.startAnimation(animGroup);

        // The cast requires the layout to give creationButton an AnimationDrawable background; any
        // other drawable throws ClassCastException here.
        AnimationDrawable frameAnimation = (AnimationDrawable) creationButton.getBackground();
        frameAnimation.start();

        rateMeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                try {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        // ActivityNotFoundException means no installed app handles the market
                        // scheme, so a toast is shown instead; the outer catch silently drops any
                        // other exception.
                        Toast.makeText(Select_Background.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                }
            }
        });

        moreAppsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String link = FrameApp.marketUrl;
                // Opens a market search for the publisher query, and a toast appears if nothing
                // can handle the URI.
                Uri uri = Uri.parse("market://search?q=pub:Sample+Studio");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(Select_Background.this, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
                }
            }
        });

        creationButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens the album screen; this screen stays on the back stack beneath it.
                Intent intent = new Intent(Select_Background.this, Save_Album_Act.class);
                startActivity(intent);
            }
        });

        /** Ads Code Start **/
        try {
            // The whole ads block sits in a catch-all, so a missing view or a network error cannot
            // stop onCreate; any field not yet assigned stays null.
            adsLayout = (RelativeLayout) findViewById(R.id.ads_layout);
            webAdsLayout = (RelativeLayout) findViewById(R.id.relWebAds);

            // The overlay stays hidden until onBackPressed shows it.
            adsLayout.setVisibility(View.INVISIBLE);

            exitButton = (Button) findViewById(R.id.btnAdsExit);
            backButton = (Button) findViewById(R.id.btnAdsBack);

            exitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Because onBackPressed is overridden, this button is this class's only way to
                    // close the screen.
                    finish();
                }
            });
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adsLayout.setVisibility(View.INVISIBLE);
                }
            });
            // The network is checked once, at creation. When online, the web ads panel is shown
            // and the ads list is fetched; otherwise the panel is set to GONE so it takes no
            // layout space.
            if (FrameApp.isNetworkAvailable(getApplicationContext())) {
                webAdsLayout.setVisibility(View.VISIBLE);
                new AdsLoadTask().execute();
            } else {
                webAdsLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        /** Ads Code End **/
    }

    // Shows a non-cancelable dialog, then fills AppLists either asynchronously through
    // SuitLoadTask or synchronously from bigDir. The online path dismisses the dialog in
    // onPostExecute; the offline path dismisses it at the end of this method.
    public final void loadSuits() {
        // Uses the dark Holo dialog theme.
        progressDialog = new ProgressDialog(Select_Background.this, AlertDialog.THEME_HOLO_DARK);
        progressDialog.setMessage("Please Wait....");
        progressDialog.setCancelable(false);
        progressDialog.show();

        if (FrameApp.isNetworkAvailable(getApplicationContext()) == true) {
            new SuitLoadTask().execute();
        } else {
            try {
                // New lists replace the shared static ones. showList and useList run parallel, so
                // index i in both refers to the same file.
                AppLists.showList = new ArrayList<String>();
                AppLists.useList = new ArrayList<String>();

                // listFiles returns null when the folder is missing or unreadable; the loop then
                // throws, and the catch below leaves both lists empty.
                File directoryFile = new File(FrameApp.bigDir + "/");
                // Each file adds one entry to each list. A path containing "/Love/f1.png" becomes
                // "/SmallLove/f1.png" in showList, while useList keeps the original path.
                for (File file : directoryFile.listFiles()) {
                    // the preview list points at the matching thumbnail folder
                    AppLists.showList.add(file.getAbsolutePath().replace("Baby", "SmallBaby").replace("Birthday",
                            "SmallBirthday").replace("Festival", "SmallFestival").replace("Love", "SmallLove").replace("Nature", "SmallNature").replace("Wedding",
                            "SmallWedding").replace("WildAnimal", "SmallWildAnimal"));
                    AppLists.useList.add(file.getAbsolutePath());
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try {
                // The adapter gets this activity as its callback, so picks from the grid route
                // back to openEditorWithImage.
                onlineAdapter = new StickerAdapter(Select_Background.this, R.layout.item_txt, AppLists.showList, Select_Background.this);
                onlineGrid.setAdapter(onlineAdapter);

                // Dismisses only a dialog that is still showing, which avoids a second dismiss.
                if (progressDialog.isShowing()) {
					progressDialog.dismiss();
				}

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void openEditorWithImage(String url) {
        if (onlineAdapter != null) {
            // Refreshes the online grid's views before this screen is left.
            onlineAdapter.notifyDataSetChanged();
        }
        FrameApp.selectedBitmap = BitmapFactory.decodeFile(url);

        Intent intent = new Intent(Select_Background.this, Editor_Square_Act.class);
        startActivity(intent);
    }

    // Fetches the selected category's frame list off the main thread, then rebinds the online grid
    // on the main thread. The String result is always null and is not used.
    public class SuitLoadTask extends AsyncTask<String, Void, String> {
        /**
         * Holds the "Applications" array from the last fetch while the loop reads it.
         */
        public JSONArray applications = null;

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... params) {
            try {
                JsonFetcher iJsonParserClient = new JsonFetcher();
                // The URL is the decrypted base joined with the category path, such as base +
                // "Photo_Frame/Big/love/love.json". The reply is expected to be an object with an
                // "Applications" array whose entries hold "Show" and "Use" strings.
                JSONObject object = iJsonParserClient.fetchJson(Share_Image_Act.decrypt("OWL+muWbk+XvZcTAdUx3inIbzclqMXPTMIAtGUUaZ66ulDq5XZbq0w==")
                        + FrameApp.categoryJsonPath);

                // Both lists are reset before parsing, so a null reply leaves them empty and the
                // online grid shows nothing.
                AppLists.showList = new ArrayList<String>();
                AppLists.useList = new ArrayList<String>();

                if (object != null) {
                    applications = object.getJSONArray("Applications");
                    for (int i = 0; i < applications.length(); i++) {
                        JSONObject collection = applications.getJSONObject(i);
                        AppLists.showList.add(collection.getString("Show"));
                        AppLists.useList.add(collection.getString("Use"));
                    }
                }
            } catch (JSONException e) {
                // A malformed entry ends the loop; entries added before it remain in the lists.
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            try {
                onlineAdapter = new StickerAdapter(Select_Background.this, R.layout.item_txt, AppLists.showList, Select_Background.this);
                onlineGrid.setAdapter(onlineAdapter);

                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }

            } catch (Exception e) {
            }
        }
    }

    // Follows SuitLoadTask's pattern for the ads list, reading "Icon" and "Package" from each
    // entry into AppLists.iconList and packageList.
    public class AdsLoadTask extends AsyncTask<String, Void, String> {
        public JSONArray applications = null;

        @Override
        public void onPreExecute() {
        }

        @Override
        public String doInBackground(String... params) {
            try {
                JsonFetcher iJsonParserClient = new JsonFetcher();
                // Uses the same decrypted base as SuitLoadTask, with a fixed ads file path instead
                // of a category path.
                JSONObject object = iJsonParserClient.fetchJson(Share_Image_Act.decrypt("OWL+muWbk+XvZcTAdUx3inIbzclqMXPTMIAtGUUaZ66ulDq5XZbq0w==") + "json_ads/ads_txt1.json");

                // Both lists are replaced before parsing, so a null reply gives an empty ads grid.
                AppLists.iconList = new ArrayList<String>();
                AppLists.packageList = new ArrayList<String>();

                if (object != null) {
                    applications = object.getJSONArray("Applications");
                    for (int i = 0; i < applications.length(); i++) {
                        JSONObject collection = applications.getJSONObject(i);
                        AppLists.iconList.add(collection.getString("Icon"));
                        AppLists.packageList.add(collection.getString("Package"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(String result) {
            try {
                // The grid is looked up here rather than in onCreate, so it is first bound only
                // once the fetch has finished.
                adsGrid = (GridView) findViewById(R.id.gvAds);
                // The adapter receives the icon list and this activity as its ImageSelectListener.
                adsAdapter = new AdsAdapter(Select_Background.this, R.layout.ads_l1, AppLists.iconList, Select_Background.this);
                adsGrid.setAdapter(adsAdapter);
            } catch (Exception e) {
            }
        }
    }
}

/*
 * Builds a picture inside one frame layout from a background image and movable stickers, then
 * saves that frame as a cropped JPEG. Toolbar buttons open dialogs for stickers from resources,
 * for the background (gallery pick, colour or a list) and for previously saved cut images, or
 * start the text activity. Stickers live both in stickerLayer and in stickerViews, and
 * selectedSticker is the one in edit mode; most actions call deselectAction first. Saving captures
 * the frame on the UI thread into frameBitmap, writes it on a worker through saveCroppedBitmap
 * into savedPath, then scans it and opens the share screen.
 */
package com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import app.sticker.widget.views.DeselectListener;
import app.sticker.widget.views.StickerAdapter;
import app.sticker.widget.views.StickerCallback;
import app.sticker.widget.views.StickerResources;
import app.sticker.widget.views.StickerView;

import app.frames.sticker.DialogDismissItemListener;
import app.frames.sticker.EditorLandCallback;
import app.frames.sticker.FrameApp;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.pkg.sticker.views.Text_Act;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

@SuppressLint("UseValueOf")
public class Editor_Land_Act extends Activity implements StickerCallback {

    // Gallery
    public ImageView galleryImage;
    /**
     * Shows the picked gallery bitmap or the chosen colour behind the stickers; tapping it ends
     * sticker editing.
     */
    public ImageView backgroundImage;
    public FrameLayout editorFrame;

    // universal
    public AlertDialog.Builder alertBuilder;
    /**
     * Size read from galleryImage on each focus change and copied onto editorFrame's layout
     * params.
     */
    public int frameWidth, frameHeight;

    // Sticker
    public FrameLayout stickerLayer;
    /**
     * Mirrors the stickers added to stickerLayer; each delete handler removes a sticker from both
     * so the two stay in step.
     */
    public ArrayList<View> stickerViews;
    /**
     * The only sticker in edit mode, or null before any sticker is added.
     */
    public StickerView selectedSticker;
    public ImageView stickerButton;
    public ImageView bgButton;
    public ImageView cutImagesButton;
    public ImageView textButton;
    public ImageView saveButton;


    // Dialog
    public Dialog optionsDialog;
    /**
     * Grid of whichever options dialog was built last (stickers or backgrounds).
     */
    public GridView gridView;

    // Get Sticker
    public StickerAdapter stickerAdapter;

    // Textview
    public TextView titleText;

    // Selection state
    public Boolean imageSelected = true;

    // Interstitial ad
    public InterstitialAd interstitialAd;

    // Get Cut Images
    public GridView albumGrid;
    /**
     * Path of the cut image last tapped, read later by the USE and DELETE buttons of its confirm
     * dialog.
     */
    public String selectedCutPath;
    public CutImageAdapter cutImageAdapter;
    /**
     * Kept in a field so the confirm dialog's buttons can close it after acting.
     */
    public Dialog cutDialog;


    /**
     * Result of the last save: a file path, or an empty string when writing failed.
     */
    public String savedPath;
    public ProgressDialog progressDialog;
    /**
     * Snapshot of the frame taken on the UI thread and handed to the worker thread through this
     * field.
     */
    public Bitmap frameBitmap;

    /**
     * Writes activity.frameBitmap as a JPEG named after the current time in milliseconds. It is
     * cropped to the box of pixels whose ARGB value is not 0. This runs on the save task's worker
     * thread. I/O exceptions are printed and not rethrown; an empty path is returned for them.
     */
    public static String saveCroppedBitmap(Editor_Land_Act activity) {
        // The save_location string is joined to the storage root and the timestamp without
        // separators, so it must carry its own leading and trailing slashes.
        String savedPath = Environment.getExternalStorageDirectory().toString() + activity.getString(R.string.save_location) + System.currentTimeMillis() + ".jpg";

        OutputStream outStream = null;
        File file = new File(savedPath);
        File tempFile = file.getParentFile();
        // Creates the folder chain before the stream opens; if that fails, the FileOutputStream
        // below throws FileNotFoundException and the empty path is returned.
        tempFile.mkdirs();


        try {
            outStream = new FileOutputStream(file);
            Bitmap bmp = activity.frameBitmap;
            // The bounds start inverted (top at the height, left at the width, bottom and right at
            // 0) so the first non-zero pixel sets all four.
            int top = bmp.getHeight();
            int bottom = 0;
            int left = bmp.getWidth();
            int right = 0;
            // Scans column by column with getPixel, one call per pixel. For a 4x3 bitmap whose
            // only non-zero pixels are (1,0) and (2,2), this gives top 0, bottom 2, left 1, right
            // 2, so a 2x3 crop.
            for (int x = 0; x < bmp.getWidth(); x++) {
                for (int y = 0; y < bmp.getHeight(); y++) {
                    if (bmp.getPixel(x, y) != 0) {
                        if (top > y) {
                            top = y;
                        }
                        if (bottom < y) {
                            bottom = y;
                        }
                        if (left > x) {
                            left = x;
                        }
                        if (right < x) {
                            right = x;
                        }
                    }
                }
            }
            // The box includes its last row and column.
            int width = (right - left + 1);
            int height = (bottom - top + 1);
            // With no non-zero pixel, top stays above bottom and left above right. Both
            // spans are then not positive and the whole bitmap is written uncropped.
            if (width > 0 && height > 0) {
                // Copies just the box out of the captured bitmap; the saved JPEG has the size of
                // the box.
                bmp = Bitmap.createBitmap(bmp, left, top, width, height);
            }
            // Quality 90 on the 0 to 100 JPEG scale; JPEG keeps no alpha channel.
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
            outStream.flush();
            outStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // The empty string is how onPostExecute tells a failed write from a saved file.
            savedPath = "";
        } catch (IOException e) {
            e.printStackTrace();
            savedPath = "";
        }

        return savedPath;
    }

    /**
     * Offers three ways to set the background, each button backed by an inner listener bound to
     * the given activity.
     */
    public static void showImageTypeDialog(Editor_Land_Act activity) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
        androidx.appcompat.app.AlertDialog dialog = builder.create();
        dialog.setTitle("Select image type");
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "Gallery", activity.new GalleryPickListener());
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "Color", activity.new ColorPickListener());
        dialog.setButton(AlertDialog.BUTTON_NEUTRAL, "Background", activity.new BackgroundListener());
        dialog.show();
    }

    /**
     * Draws editorFrame (background plus the sticker layer inside it) into a new ARGB bitmap of
     * its current size. Before layout the size is zero and Bitmap.createBitmap throws
     * IllegalArgumentException, which the save handler swallows.
     */
    public static Bitmap captureFrame(Editor_Land_Act activity) {
        FrameLayout frameLayout = (FrameLayout) activity.findViewById(R.id.editorFrame);
        Bitmap b = Bitmap.createBitmap(frameLayout.getWidth(), frameLayout.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        frameLayout.draw(c);
        return b;
    }

    // Cut Images Dialog
    public void showCutImagesDialog() {
        cutDialog = new Dialog(Editor_Land_Act.this);
        Window window = cutDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cutDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cutDialog.setContentView(R.layout.erase_images_dialog);
        // Integer division runs before the multiply, so the size is truncated to whole hundreds: a
        // 1080-pixel screen gives 10 * 85 = 850, not 918.
        int width = (FrameApp.getScreenWidth(this) / 100) * 85;
        int height = (FrameApp.getScreenHeight(this) / 100) * 85;
        cutDialog.getWindow().setLayout(width, height);
        cutDialog.setCancelable(true);
        cutDialog.setCanceledOnTouchOutside(true);

        titleText = (TextView) cutDialog.findViewById(R.id.itemTxt1);
        albumGrid = (GridView) cutDialog.findViewById(R.id.albumSavedImages);

        titleText.setText("Cut Images");

        // Without the folder the grid gets no adapter and the dialog opens empty.
        if (new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/" + getString(R.string.save_location)).exists()) {
            // A new adapter each time the dialog opens, so the list matches the folder's current
            // contents, for example after a DELETE.
            cutImageAdapter = new CutImageAdapter(Editor_Land_Act.this);
            albumGrid.setAdapter(cutImageAdapter);

            try {
                File sdCardDirectory = new File(Environment.getExternalStorageDirectory().toString() + "/DCIM/", getResources().getString(R.string.save_location) + "/");
                // If listFiles returns null the loop throws, the exception is printed, and the
                // grid stays empty.
                File[] imageList = sdCardDirectory.listFiles();
                for (File aList : imageList) {
                    cutImageAdapter.imagePaths.add(aList.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        cutDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_land);

        // Interstitial ad
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstial1));
        // The ad object was created just above, so the load request is built and sent on each
        // create.
        if (!interstitialAd.isLoaded()) {
            ArrayList<String> networks = new ArrayList<>();
            c.c.b.a.a.p config = new c.c.b.a.a.p(1, -1, null, networks, null);
            b.b.k.k.i.a1(config);
            b.b.k.k.i.s0(this, new EditorLandCallback(this));

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            interstitialAd.loadAd(adRequest);
        }

        // Gallery
        editorFrame = (FrameLayout) findViewById(R.id.editorFrame);
        backgroundImage = (ImageView) findViewById(R.id.imgBackGround123);
        // A tap on the bare background clears edit mode on the selected sticker.
        backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deselectAction.onDeselect();
            }
        });
        int defaultFrame = FrameApp.defaultFrameRes;
        // Starting background until the user picks a gallery image or colour.
        backgroundImage.setImageResource(R.drawable.baby1);

        // Sticker
        stickerLayer = (FrameLayout) findViewById(R.id.editorFrame2);

        stickerViews = new ArrayList<>();

        stickerButton = (ImageView) findViewById(R.id.editorBtnSticker);
        bgButton = (ImageView) findViewById(R.id.editorBtnBg);
        cutImagesButton = (ImageView) findViewById(R.id.editorBtnCutImages);
        textButton = (ImageView) findViewById(R.id.editorBtnText);
        saveButton = (ImageView) findViewById(R.id.editorBtnSave);

        cutImagesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Any exception from opening the dialog is swallowed and the tap does nothing.
                try {
                    // Deselect stickers on click
                    deselectAction.onDeselect();

                    // Show cut images dialog
                    showCutImagesDialog();

                } catch (Exception e) {
                }
            }
        });

        stickerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // imageSelected starts true; when false the toast is shown instead of the dialog.
                if (imageSelected) {
                    deselectAction.onDeselect();

                    // Sticker dialog
                    optionsDialog = new Dialog(Editor_Land_Act.this);
                    Window window = optionsDialog.getWindow();
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    optionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    optionsDialog.setContentView(R.layout.sticker_dialog);
                    int width = (FrameApp.getScreenWidth(Editor_Land_Act.this) / 100) * 85;
                    int height = (FrameApp.getScreenHeight(Editor_Land_Act.this) / 100) * 85;
                    optionsDialog.getWindow().setLayout(width, height);
                    optionsDialog.setCancelable(true);
                    optionsDialog.setCanceledOnTouchOutside(true);

                    titleText = (TextView) optionsDialog.findViewById(R.id.itemTxt1);
                    gridView = (GridView) optionsDialog.findViewById(R.id.bgDialogGv);

                    // This activity is passed as the StickerCallback, so a tap in the grid comes
                    // back through addSticker, which also closes this dialog.
                    stickerAdapter = new StickerAdapter(Editor_Land_Act.this, R.layout.border2_edit, StickerResources.stickers, Editor_Land_Act.this);
                    gridView.setAdapter(stickerAdapter);
                    titleText.setText("Stickers");

                    optionsDialog.show();
                } else {
                    Toast.makeText(getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
                }
            }
        });

        bgButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImageTypeDialog(Editor_Land_Act.this);
            }
        });


        textButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (imageSelected) {
                    deselectAction.onDeselect();
                    startActivity(new Intent(Editor_Land_Act.this, Text_Act.class));
                } else {
                    Toast.makeText(getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Save
        saveButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Saving runs only after the user confirms.
                alertBuilder = new AlertDialog.Builder(Editor_Land_Act.this);
                alertBuilder.setMessage("Are you sure want to save?");
                alertBuilder.setCancelable(true);

                alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @SuppressLint("InlinedApi")
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            // Edit mode is cleared before the frame is drawn, so no sticker is
                            // captured in that state.
                            deselectAction.onDeselect();
                            if (captureFrame(Editor_Land_Act.this) != null) {
                                // Stored in the field because doInBackground reads it from
                                // frameBitmap rather than through parameters.
                                frameBitmap = captureFrame(Editor_Land_Act.this);
                                new SaveImageTask().execute();
                            } else {
                                Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                    }
                });

                alertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

                AlertDialog alertDialog = alertBuilder.create();
                alertDialog.show();

            }
        });
    }

    public class SaveImageTask extends AsyncTask<Void, Integer, Void> {
        @Override
        public void onPreExecute() {
            // Shown on the UI thread before the worker starts; outside taps cannot close it while
            // the file is written.
            progressDialog = new ProgressDialog(Editor_Land_Act.this, 2);
            progressDialog.setMessage("Please wait ...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {

            // Runs off the UI thread; the result is passed back through the savedPath field rather
            // than the task's return value.
            savedPath = Editor_Land_Act.saveCroppedBitmap(Editor_Land_Act.this);

            return null;
        }

        @Override
        public void onPostExecute(Void result) {

            // Guarded so a dialog that was already dismissed is not dismissed again.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // An empty path is the failure signal set by saveCroppedBitmap.
            if (savedPath.equals("")) {
                Toast.makeText(Editor_Land_Act.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();

            } else {

                // Share Intent
                // The client connects in its constructor and runs the scan through its callbacks,
                // so the instance does not need to be kept.
                new MediaScanClient(getApplicationContext(), new File(savedPath));
                // The share screen receives the saved file's path as the intent's data URI.
                Intent in = new Intent().setClass(Editor_Land_Act.this, Share_Image_Act.class);
                in.setData(Uri.parse(savedPath));
                startActivity(in);

                // Check Interstitial loaded or not
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

            }

            super.onPostExecute(result);
        }

    }

    @Override
    public void addSticker(int resid) {
        // Called back by StickerAdapter with a drawable resource; the new sticker is added to the
        // layer and list, then made the selected one.
        final StickerView sticker = new StickerView(this);
        sticker.setImageResource(resid);
        sticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDelete() {
                // Removing from both the list and the layer keeps stickerViews matching what is
                // drawn.
                stickerViews.remove(sticker);
                stickerLayer.removeView(sticker);
            }

            @Override
            public void onSelect(StickerView view) {
                // Moves edit mode from the current sticker to the tapped one and raises it above
                // the others in the layer.
                selectedSticker.setInEdit(false);
                selectedSticker = view;
                selectedSticker.setInEdit(true);
                selectedSticker.bringToFront();
            }

            @Override
            public void onTap(StickerView view) {
            }
        });
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);
        sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        stickerLayer.addView(sticker, lp);
        stickerViews.add(sticker);
        selectSticker(sticker);
        // optionsDialog is the sticker dialog, opened by the sticker button before the adapter
        // could call back here.
        if (optionsDialog.isShowing()) {
            optionsDialog.dismiss();
        }
    }

    /**
     * Shared by every button, the background tap and the save path; it leaves selectedSticker set
     * so a later select can still clear it.
     */
    public DeselectListener deselectAction = new DeselectListener() {
        @Override
        public void onDeselect() {
            if (selectedSticker != null) {
                selectedSticker.setInEdit(false);
            }
        }
    };

    /**
     * Keeps at most one sticker in edit mode: the previous one is cleared first (skipped when none
     * exists yet), then the given one is marked and brought to the front.
     */
    public final void selectSticker(StickerView view) {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);
        }
        selectedSticker = view;
        selectedSticker.setInEdit(true);
        selectedSticker.bringToFront();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery pick (request 1008) becomes the background image, as a colour does.
        if (requestCode == 1008 && resultCode == RESULT_OK && data != null) {
            try {
                backgroundImage.setImageBitmap(MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData()));
            } catch (IOException e) {
            }
        }
    }

    /**
     * Only defers to the default, which finishes the activity; onKeyDown routes the back key here
     * after a confirm.
     */
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is caught here to ask before leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setMessage("Are you sure want to back?");
            alertBuilder.setCancelable(true);

            alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @SuppressLint("InlinedApi")
                public void onClick(DialogInterface dialog, int id) {
                    // Reaches the default back behaviour only through the Yes button.
                    onBackPressed();
                }
            });

            alertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });

            AlertDialog alertDialog = alertBuilder.create();
            alertDialog.show();
            // Leaving is left to the Yes button, as in Editor_Square_Act.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();

        try {
            // FrameApp.isReady and FrameApp.previewBitmap are set outside this class; when the
            // flag is up on return to this screen, the preview becomes a new selected sticker.
            if (FrameApp.isReady) {
                final StickerView sticker = new StickerView(this);
                sticker.setImageBitmap(FrameApp.previewBitmap);
                sticker.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDelete() {
                        stickerViews.remove(sticker);
                        stickerLayer.removeView(sticker);
                    }

                    @Override
                    public void onSelect(StickerView view) {
                        selectedSticker.setInEdit(false);
                        selectedSticker = view;
                        selectedSticker.setInEdit(true);
                        selectedSticker.bringToFront();
                    }

                    @Override
                    public void onTap(StickerView view) {
                    }
                });
                FrameLayout.LayoutParams lp = new
                        FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);
                sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
                stickerLayer.addView(sticker, lp);
                stickerViews.add(sticker);
                selectSticker(sticker);
            }

            // Clearing the flag makes each preview appear once; the next resume adds nothing until
            // it is set again.
            FrameApp.isReady = false;
        } catch (Exception e) {
        }
    }

    public void onWindowFocusChanged(boolean f) {
        super.onWindowFocusChanged(f);
        // Runs on both gaining and losing focus, each time copying galleryImage's measured size
        // onto editorFrame's layout params.
        galleryImage = (ImageView) findViewById(R.id.galleryImage1);
        editorFrame = (FrameLayout) findViewById(R.id.editorFrame);

        frameWidth = galleryImage.getWidth();
        frameHeight = galleryImage.getHeight();

        editorFrame.getLayoutParams().width = frameWidth;
        editorFrame.getLayoutParams().height = frameHeight;
    }

    // create Media Scanner to update sdcard
    public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        /**
         * The connection is started in the constructor; scanning and disconnecting follow from its
         * callbacks.
         */
        public MediaScannerConnection mScanner;
        public String filePath;

        public MediaScanClient(Context context, File file) {
            filePath = file.getAbsolutePath();
            mScanner = new MediaScannerConnection(context, this);
            mScanner.connect();
        }

        public void onMediaScannerConnected() {
            // A null MIME type lets the scanner infer the type from the file extension.
            mScanner.scanFile(filePath, null);
        }

        public void onScanCompleted(String path, Uri uri) {
            // Disconnects once the single file is scanned, ending the connection started in the
            // constructor.
            mScanner.disconnect();
        }
    }

    // Select color dialog
    public class ColorPickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // The picker opens with red as its starting colour.
            AmbilWarnaDialog colorSelector = new AmbilWarnaDialog(Editor_Land_Act.this, Color.RED, true,
                    new AmbilWarnaDialog.OnAmbilWarnaListener() {

                        public void onOk(AmbilWarnaDialog dialog, int color) {
                            // The image is cleared so the chosen colour, set as the view's
                            // background, is what shows.
                            backgroundImage.setImageBitmap(null);
                            backgroundImage.setBackgroundColor(color);
                        }

                        public void onCancel(AmbilWarnaDialog dialog) {
                        }
                    });
            colorSelector.show();
        }
    }


    // Select background dialog
    public class BackgroundListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Same imageSelected gate as the sticker and text buttons.
            if (imageSelected) {
                deselectAction.onDeselect();

                // Background dialog
                optionsDialog = new Dialog(Editor_Land_Act.this);
                Window window = optionsDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                optionsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                optionsDialog.setContentView(R.layout.background_dialog);
                int width = (FrameApp.getScreenWidth(Editor_Land_Act.this) / 100) * 85;
                int height = (FrameApp.getScreenHeight(Editor_Land_Act.this) / 100) * 85;
                optionsDialog.getWindow().setLayout(width, height);
                optionsDialog.setCancelable(true);
                optionsDialog.setCanceledOnTouchOutside(true);

                gridView = (GridView) optionsDialog.findViewById(R.id.bgDialogGv);

                // A local view here, so the titleText field keeps whatever dialog set it last.
                TextView titleText = (TextView) optionsDialog.findViewById(R.id.itemTxt1);
                titleText.setText("Background");
                gridView.setAdapter(null);

                // Item taps are handed to DialogDismissItemListener with this activity.
                gridView.setOnItemClickListener(new DialogDismissItemListener(Editor_Land_Act.this));
                optionsDialog.show();
            } else {
                Toast.makeText(getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
            }
        }
    }

    // Get Gallery Image
    public class GalleryPickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                deselectAction.onDeselect();
                // Request code 1008 must match the check in onActivityResult for the picked image
                // to reach the background.
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1008);
            } catch (Exception e) {
            }
        }
    }

    // Get Cut Image Adapter class
    public class CutImageAdapter extends BaseAdapter {

        public LayoutInflater inflater;
        /**
         * Filled by showCutImagesDialog after the adapter is set; each entry is an absolute file
         * path.
         */
        public ArrayList<String> imagePaths = new ArrayList<>();

        /**
         * Constructor
         */
        public CutImageAdapter(Context c) {
            inflater = LayoutInflater.from(c);
        }

        public int getCount() {
            // The grid shows one cell per stored path.
            return imagePaths.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            // Positions double as ids, since only the path list identifies an item.
            return position;
        }

        @SuppressLint("ViewHolder")
        @SuppressWarnings("UnusedAssignment")
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new cell is inflated on every call; convertView is never reused.
            convertView = inflater.inflate(R.layout.border_sticker, parent, false);
            ImageView imageView = (ImageView) convertView.findViewById(R.id.itemImg);
            // Each cell's image carries a listener bound to its position, used to look up the path
            // on tap.
            imageView.setOnClickListener(new CutItemClickListener(position));
            // Glide decodes the file asynchronously and hands the bitmap to the anonymous target
            // below.
            RequestBuilder<Bitmap> request = Glide.with(getApplicationContext()).asBitmap();
            request.load(imagePaths.get(position));

            request.placeholder(R.drawable.a_waiting).into(new SimpleTarget() {
                @Override
                public void onResourceReady(Object resource, Transition transition) {

                    // The target is raw-typed, so the resource arrives as Object and is cast back
                    // to the requested Bitmap.
                    Bitmap item = (Bitmap) resource;
                    imageView.setImageBitmap(item);
                }
            });
            return convertView;

        }

        public class CutItemClickListener implements View.OnClickListener {
            /**
             * Index into imagePaths fixed when the cell was built.
             */
            public final int position;

            @Override
            public void onClick(View v) {
                // Stored in the activity field so the USE and DELETE handlers below read the same
                // path.
                selectedCutPath = new File(imagePaths.get(position)).getAbsolutePath();

                alertBuilder = new AlertDialog.Builder(Editor_Land_Act.this);
                alertBuilder.setMessage("Cut Image : DELETE ? USE");
                alertBuilder.setCancelable(true);

                alertBuilder.setPositiveButton("USE", new DialogInterface.OnClickListener() {
                    @SuppressLint("InlinedApi")
                    public void onClick(DialogInterface dialog, int id) {

                        // The bitmap from this call is kept in FrameApp.frameBitmap and is then
                        // placed as a new sticker, built the same way as in addSticker.
                        FrameApp.frameBitmap = c.c.b.a.b.l.d_2.k(selectedCutPath, 720, false);

                        final StickerView sticker = new StickerView(Editor_Land_Act.this);
                        sticker.setImageBitmap(FrameApp.frameBitmap);
                        sticker.setOperationListener(new StickerView.OperationListener() {
                            @Override
                            public void onDelete() {
                                stickerViews.remove(sticker);
                                stickerLayer.removeView(sticker);
                            }

                            @Override
                            public void onSelect(StickerView view) {
                                selectedSticker.setInEdit(false);
                                selectedSticker = view;
                                selectedSticker.setInEdit(true);
                                selectedSticker.bringToFront();
                            }

                            @Override
                            public void onTap(StickerView view) {
                            }
                        });
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT, Gravity.CENTER);
                        sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
                        stickerLayer.addView(sticker, lp);
                        stickerViews.add(sticker);
                        selectSticker(sticker);

                        // Both the confirm dialog and the cut-images dialog close once the sticker
                        // is placed.
                        dialog.cancel();
                        cutDialog.cancel();

                    }
                });

                alertBuilder.setNegativeButton("DELETE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Only a regular file is deleted; a missing path skips straight to
                            // closing the dialogs.
                            if (new File(selectedCutPath).isFile()) {
                                new File(selectedCutPath).delete();
                                // The scan broadcast tells the media store to refresh its entry
                                // for the removed file.
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(selectedCutPath))));
                                Toast.makeText(Editor_Land_Act.this, "Creation deleted.", Toast.LENGTH_SHORT).show();
                            }

                            // Closing the cut dialog drops its stale list; the next opening
                            // rebuilds it from the folder.
                            dialog.cancel();
                            cutDialog.cancel();
                        } catch (Exception e) {
                        }
                    }
                });

                AlertDialog alertDialog = alertBuilder.create();
                alertDialog.show();
            }

            /**
             * Called once per cell from getView with that cell's position.
             */
            public CutItemClickListener(int position) {
                this.position = position;
            }
        }
    }


}

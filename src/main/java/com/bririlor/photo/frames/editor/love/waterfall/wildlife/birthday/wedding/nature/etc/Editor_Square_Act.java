/*
 * Lets the user combine a picked photo with a frame image, add stickers, mirror the photo and save
 * the composed frame as a JPEG. onCreate fills the frame background from FrameApp and wires the
 * buttons, and the background button's picker result lands in onActivityResult, which scales the
 * photo to the screen width and shows it in galleryImage. Stickers from addSticker and from
 * FrameApp.previewBitmap in onResume are stacked in overlayLayout, and activeSticker tracks the
 * one in edit mode, each new or selected sticker taking that role from the previous one. Saving
 * captures the editorFrame view into bitmaptosave, then SaveImageTask crops and writes it off the
 * UI thread through saveBitmap, stores the path in savedpath and, on success, starts a media scan
 * and opens Share_Image_Act.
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
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.frames.sticker.EditorSquareCallback;
import app.frames.sticker.FrameApp;

import c.c.b.a.a.p;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.editor.sticker.view.StickerAdapter;
import com.editor.sticker.view.StickerCallback;
import com.editor.sticker.view.StickerData;
import com.editor.sticker.view.StickerView;
import com.editor.sticker.view.EditCallback;
import com.editor.sticker.view.GalleryTouchListener;

import com.pkg.sticker.views.Text_Act;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("UseValueOf")
public class Editor_Square_Act extends Activity implements StickerCallback {
    /**
     * Static, so the picked photo outlives this activity instance and is shared with any other
     * one; it is the gate for saving, and the Yes button of the back dialog clears it.
     */
    public static Bitmap selectedBitmap;
    /**
     * Cached display width in pixels; 0 means not yet measured, so onCreate reads the display
     * metrics only the first time across all instances.
     */
    public static int screenWidth = 0;
    public InterstitialAd interstitialAd;
    public int backgroundheight;
    public ImageView backgroundimage;
    public int backgroundwidth;
    public Bitmap bitmaptosave;
    /**
     * Width a picked photo is scaled down to in onActivityResult; onCreate copies it from
     * screenWidth.
     */
    public int canvasWidth;
    /**
     * Sticker currently in edit mode, or null before the first sticker is added; addSticker,
     * onResume and each onSelect replace it.
     */
    public StickerView activeSticker;
    public ImageView cutbtn;
    public AlertDialog.Builder dialog;
    public FrameLayout editorFrame;
    /**
     * Shared deselect hook used by the buttons, the background touch listener and
     * GalleryTouchListener; the null check lets it run before any sticker exists.
     */
    public EditCallback editCallback = new EditCallback() {
        @Override
        public void deselect() {
            if (activeSticker != null) {
                activeSticker.setInEdit(false);
            }
        }
    };
    public Boolean hasImage = true;
    public GridView stickerGrid;
    public StickerAdapter stickerAdapter;
    public Dialog stickerDialog;
    public ImageView galleryImage = null;
    public FrameLayout overlayLayout;
    /**
     * Stickers added to overlayLayout; each onRemove drops its sticker from both this list and the
     * layout.
     */
    public ArrayList<View> stickerViews;
    public Uri selectedUri;
    public ProgressDialog progressDialog;
    public ImageView stickerbtn;
    public ImageView backgroundbtn;
    public ImageView textbtn;
    /**
     * Result of saveBitmap, written on the background thread in doInBackground and read in
     * onPostExecute; an empty string marks a failed save.
     */
    public String savedpath;

    // extracting/saving bitmap
    public static Bitmap captureLayout(Editor_Square_Act editor) {
        // Draws the editorFrame view tree into a new ARGB_8888 bitmap of the frame's current size,
        // which onWindowFocusChanged sets to the background image's size.
        final FrameLayout layout = editor.findViewById(R.id.editorFrame);
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the captured bitmap as a JPEG named by the current time under the app's folder on
     * external storage. Runs on the background thread of SaveImageTask. Errors are printed, and
     * an empty path is returned for them.
     */
    public static String saveBitmap(Editor_Square_Act editor) {
        // The path is the external storage root plus photoframe2020/saved1/, then the current time
        // in milliseconds with a .jpg extension, so each save gets a new name unless two run in
        // the same millisecond.
        String savedPath = Environment.getExternalStorageDirectory().toString() + "/" + "photoframe2020" + "/saved1/";
        savedPath = savedPath + System.currentTimeMillis() + ".jpg";
        File file = new File(savedPath);
        // Creates any missing folders on the way; its result is not checked, so a failure surfaces
        // as the FileNotFoundException below.
        file.getParentFile().mkdirs();
        FileOutputStream outStream = null;
        try {
            outStream = new FileOutputStream(savedPath);
            Bitmap bitmap = editor.bitmaptosave;
            int ix = bitmap.getWidth();
            int iy = bitmap.getHeight();
            // ix and iy start at the full width and height and dx and dy at 0, so the first
            // non-zero pixel pulls the minima down and the maxima up.
            int dx = 0;
            int dy = 0;

            // bounds of the non-transparent area
            for (int x = 0; x < bitmap.getWidth(); x++) {
                for (int y = 0; y < bitmap.getHeight(); y++) {
                    int color = bitmap.getPixel(x, y);
                    // Any non-zero ARGB value counts as content, so only fully transparent black
                    // pixels are skipped. Example: content spanning x 10 to 89 and y 5 to 44 ends
                    // with ix 10, dx 89, iy 5, dy 44, giving an 80 by 40 crop.
                    if (color != 0) {
                        if (iy > y) {
                            iy = y;
                        }
                        if (dy < y) {
                            dy = y;
                        }

                        if (ix > x) {
                            ix = x;
                        }
                        if (dx < x) {
                            dx = x;
                        }
                    }
                }
            }
            // The box includes its last row and column.
            int newWidth = dx - ix + 1;
            int newHeight = dy - iy + 1;
            // Cropping happens only when both spans are positive, that is when a non-empty pixel
            // was found.
            if (newWidth > 0 && newHeight > 0) {
                bitmap = Bitmap.createBitmap(bitmap, ix, iy, newWidth, newHeight);
            }
            // Quality 100 is the highest JPEG setting. With no non-zero pixel found, newWidth is 1
            // minus the width (for a 500 wide bitmap, -499), so the uncropped bitmap reaches this
            // line.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
            savedPath = "";
        } catch (IOException e) {
            e.printStackTrace();
            savedPath = "";
        }
        return savedPath;
    }

    /**
     * Creates a sticker from a drawable resource id, wires its removal and selection, and makes it
     * the active one.
     */
    @Override
    public void addSticker(int id) {
        final StickerView sticker = new StickerView(this);
        sticker.setImageResource(id);
        sticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onRemove() {
                // The sticker leaves both the tracking list and the overlay, so no reference to it
                // remains here.
                stickerViews.remove(sticker);
                overlayLayout.removeView(sticker);
            }

            @Override
            public void onDrag(StickerView previous) {
            }

            @Override
            public void onSelect(StickerView previous) {
                // activeSticker is set by the time a sticker can be selected. The old one leaves
                // edit mode, and the tapped one enters it and is raised above its siblings.
                activeSticker.setInEdit(false);
                activeSticker = previous;
                previous.setInEdit(true);
                activeSticker.bringToFront();
            }
        });

        // -1 is MATCH_PARENT in both directions, and these are the params handed to addView.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
        sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
        overlayLayout.addView(sticker, params);

        stickerViews.add(sticker);
        // The previous active sticker is switched out of edit mode before the new one takes over.
        if (activeSticker != null) {
            activeSticker.setInEdit(false);
        }

        activeSticker = sticker;
        sticker.setInEdit(true);
        activeSticker.bringToFront();
        // Expects stickerDialog to have been built by the sticker button; the picker closes once a
        // sticker is placed.
        if (stickerDialog.isShowing()) {
            stickerDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 9072 pairs this result with the picker started by the background button; any other
        // result, including a cancelled pick, goes to onPickCancelled.
        if (resultCode == RESULT_OK && requestCode == 9072 && data != null) {
            selectedUri = data.getData();
            try {
                // An IOException leaves selectedBitmap as it was, either null or the earlier
                // photo, so the branch below may show that one again.
                selectedBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedUri);
            } catch (IOException ignored) {
            }
            if (selectedBitmap != null) {
                int currentBitmapWidth = selectedBitmap.getWidth();
                int ivWidth = canvasWidth;
                // scale down to the screen width
                if (currentBitmapWidth > ivWidth) {
                    int currentBitmapHeight = selectedBitmap.getHeight();
                    // The height keeps the aspect ratio: a 4000 by 3000 photo on a 1080 canvas
                    // gives 3000 * 1080 / 4000 = 810, so both scales are 0.27. Photos no wider
                    // than the canvas are used unscaled.
                    int ivHeight = currentBitmapHeight * ivWidth / currentBitmapWidth;
                    int newWidth = ivWidth;
                    int newHeight = ivHeight;
                    float scaleWidth = (float) newWidth / currentBitmapWidth;
                    float scaleHeight = (float) newHeight / currentBitmapHeight;
                    Matrix matrix = new Matrix();
                    matrix.postScale(scaleWidth, scaleHeight);
                    Bitmap scaledBitmap = Bitmap.createBitmap(selectedBitmap, 0, 0, currentBitmapWidth, currentBitmapHeight, matrix, false);
                    // The unscaled original is recycled once the scaled copy exists, since only
                    // the copy is kept and shown.
                    selectedBitmap.recycle();
                    selectedBitmap = scaledBitmap;
                }
                galleryImage.setImageBitmap(selectedBitmap);
                // A new GalleryTouchListener, given the deselect hook and the background image, is
                // attached on every successful pick.
                GalleryTouchListener touchListener = new GalleryTouchListener(editCallback, backgroundimage);
                galleryImage.setOnTouchListener(touchListener);
            }
        } else {
            onPickCancelled();
        }
    }

    /**
     * Called for any result other than a successful pick; it does nothing, leaving the current
     * photo in place.
     */
    public final void onPickCancelled() {
    }

    /**
     * Builds the editor: the background frame, the ad, the views, the entry animation and five
     * button handlers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.editor_port);
        if (screenWidth == 0) {
            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            screenWidth = displaymetrics.widthPixels;
        }
        canvasWidth = screenWidth;

        // The interstitial is loaded here and shown only after a successful save in SaveImageTask.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstial1));
        if (!interstitialAd.isLoaded()) {
            List<String> testDeviceIds = new ArrayList<String>();
            p config = new p(1, -1, null, testDeviceIds, null);
            b.b.k.k.i.a1(config);
            final EditorSquareCallback callback = new EditorSquareCallback(this);
            b.b.k.k.i.s0(this, callback);
            AdRequest.Builder adBuilder = new AdRequest.Builder();
            AdRequest adRequest = adBuilder.build();
            interstitialAd.loadAd(adRequest);
        }

        editorFrame = findViewById(R.id.editorFrame);
        backgroundimage = findViewById(R.id.imgBackGround123);
        // A bitmap handed over through FrameApp wins over a frame resource id. It is scaled to the
        // pixel size of the baby1 drawable and then cleared, so a later editor falls back to
        // selectedFrameId.
        if (FrameApp.selectedBitmap != null) {
            // baby1 is decoded only for its pixel size: a 600 by 800 drawable makes the
            // handed-over bitmap 600 by 800, whatever its own shape.
            Bitmap original = BitmapFactory.decodeResource(getResources(), R.drawable.baby1);
            Bitmap resized = Bitmap.createScaledBitmap(FrameApp.selectedBitmap, (original.getWidth()), (original.getHeight()), false);
            backgroundimage.setImageBitmap(resized);
            FrameApp.selectedBitmap = null;
        } else {
            backgroundimage.setImageResource(FrameApp.selectedFrameId);
            // The id is reset after use so it is consumed only once.
            FrameApp.selectedFrameId = 0;
        }

        // Touching the background clears sticker edit mode.
        backgroundimage.setOnTouchListener(new DeselectTouchListener());
        Animation animation1 = AnimationUtils.loadAnimation(this, R.anim.anim_slash);
        galleryImage = findViewById(R.id.galleryImage1);
        overlayLayout = findViewById(R.id.editorFrame2);
        stickerViews = new ArrayList<>();
        stickerbtn = findViewById(R.id.editorBtnSticker);
        backgroundbtn = findViewById(R.id.editorBtnBg);
        cutbtn = findViewById(R.id.editorBtnCutImages);
        textbtn = findViewById(R.id.editorBtnText);
        saveButton = findViewById(R.id.btnSave);
        // One animation instance drives all six views, so they start together.
        backgroundimage.startAnimation(animation1);
        stickerbtn.startAnimation(animation1);
        backgroundbtn.startAnimation(animation1);
        cutbtn.startAnimation(animation1);
        textbtn.startAnimation(animation1);
        saveButton.startAnimation(animation1);
        // Mirrors the photo left to right, and a second press flips it back. It needs
        // selectedBitmap, and any exception is swallowed.
        cutbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    editCallback.deselect();
                    if (selectedBitmap != null) {
                        Bitmap sourceBitmap = selectedBitmap;
                        Matrix matrix = new Matrix();
                        // preScale(-1, 1) negates x only, and createBitmap shifts the mirrored
                        // result back into positive coordinates.
                        matrix.preScale(-1.0f, 1.0f);
                        selectedBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, true);
                        galleryImage.setImageBitmap(selectedBitmap);
                    } else {
                        Toast.makeText(getApplicationContext(), "First select image from gallery ??", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception ignored) {
                }
            }
        });
        stickerbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // hasImage starts true, so the dialog opens on the first press.
                if (hasImage) {
                    editCallback.deselect();
                    stickerDialog = new Dialog(Editor_Square_Act.this);
                    stickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    stickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    stickerDialog.setContentView(R.layout.sticker_dialog);
                    // The dialog is 85 percent of the screen each way. The division comes first,
                    // so a 1080 wide screen gives 1080 / 100 * 85 = 850, not 918.
                    stickerDialog.getWindow().setLayout(FrameApp.getScreenWidth(Editor_Square_Act.this) / 100 * 85, FrameApp.getScreenHeight(Editor_Square_Act.this) / 100 * 85);
                    stickerDialog.setCancelable(true);
                    stickerDialog.setCanceledOnTouchOutside(true);
                    TextView textView = (TextView) stickerDialog.findViewById(R.id.itemTxt1);
                    stickerGrid = (GridView) stickerDialog.findViewById(R.id.bgDialogGv);
                    // This activity, which implements StickerCallback, is passed to the adapter as
                    // its last argument.
                    stickerAdapter = new StickerAdapter(Editor_Square_Act.this, R.layout.border2_edit, StickerData.stickers, Editor_Square_Act.this);
                    stickerGrid.setAdapter(stickerAdapter);
                    textView.setText("Stickers");
                    stickerDialog.show();
                } else {
                    Toast.makeText(getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
                }
            }
        });
        backgroundbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    editCallback.deselect();
                    // Opens an openable image picker wrapped in a chooser; the result returns to
                    // onActivityResult under 9072.
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*");
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 9072);
                } catch (Exception ignored) {
                }
            }
        });
        textbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (hasImage) {
                    editCallback.deselect();
                    // Text_Act is started as a plain activity, and onResume runs again when the
                    // user comes back.
                    startActivity(new Intent(Editor_Square_Act.this, Text_Act.class));
                } else {
                    Toast.makeText(getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
                }
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Saving needs a picked photo. selectedBitmap is static, so a photo from an
                // earlier editor counts too unless the back dialog cleared it.
                if (selectedBitmap != null) {
                    dialog = new AlertDialog.Builder(Editor_Square_Act.this);
                    dialog.setMessage("Are you sure want to save?");
                    dialog.setCancelable(true);
                    dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @SuppressLint("InlinedApi")
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            try {
                                // Edit state is cleared before the capture so the frame is drawn
                                // with no sticker in edit mode. The capture goes into bitmaptosave
                                // because saveBitmap reads it from there on the background thread.
                                editCallback.deselect();
                                if (captureLayout(Editor_Square_Act.this) != null) {
                                    bitmaptosave = captureLayout(Editor_Square_Act.this);
                                    new SaveImageTask().execute();
                                } else {
                                    Toast.makeText(getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception ignored) {
                            }
                        }
                    });
                    dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
                    AlertDialog alert = dialog.create();
                    alert.show();
                } else {
                    Toast.makeText(getApplicationContext(), "First Select Image From Gallery??", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The back key opens a confirm dialog instead of reaching super. Only Yes clears
     * selectedBitmap and calls onBackPressed, so the next editor starts without a photo to save.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // handle the back press :D
            dialog = new AlertDialog.Builder(this);
            dialog.setMessage("Are you sure want to back?");
            dialog.setCancelable(true);
            dialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @SuppressLint("InlinedApi")
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    selectedBitmap = null;
                    onBackPressed();
                }
            });
            dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                }
            });
            AlertDialog alert = dialog.create();
            alert.show();
            // false is returned at once; the answer arrives later through the dialog buttons.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When FrameApp.isReady is set, FrameApp.previewBitmap is added as a sticker, wired the same
     * way as in addSticker.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (FrameApp.isReady) {
                final StickerView sticker = new StickerView(this);
                sticker.setImageBitmap(FrameApp.previewBitmap);
                sticker.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onRemove() {
                        stickerViews.remove(sticker);
                        overlayLayout.removeView(sticker);
                    }

                    @Override
                    public void onDrag(StickerView previous) {
                    }

                    @Override
                    public void onSelect(StickerView previous) {
                        activeSticker.setInEdit(false);
                        activeSticker = previous;
                        previous.setInEdit(true);
                        activeSticker.bringToFront();
                    }
                });

                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1, Gravity.CENTER);
                sticker.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));

                overlayLayout.addView(sticker, params);

                stickerViews.add(sticker);
                if (activeSticker != null) {
                    activeSticker.setInEdit(false);
                }

                activeSticker = sticker;
                sticker.setInEdit(true);
                activeSticker.bringToFront();
            }
            // The flag is reset whether or not it was set, so one preview bitmap becomes one
            // sticker even across repeated resumes; any exception here is swallowed.
            FrameApp.isReady = false;
        } catch (Exception ignored) {
        }
    }

    /**
     * Runs on each focus gain and loss and sizes editorFrame to the background image's laid-out
     * size, so the bitmap from captureLayout matches the background image's size.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        backgroundimage = findViewById(R.id.imgBackGround123);
        editorFrame = findViewById(R.id.editorFrame);
        backgroundwidth = backgroundimage.getWidth();
        backgroundheight = backgroundimage.getHeight();
        editorFrame.getLayoutParams().width = backgroundwidth;
        editorFrame.getLayoutParams().height = backgroundheight;

    }

    /**
     * Clears sticker edit mode on any touch and returns false, so the event is not consumed and
     * other handling still proceeds.
     */
    public class DeselectTouchListener implements View.OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            editCallback.deselect();
            return false;
        }
    }

    public ImageView saveButton;

    /**
     * Runs saveBitmap off the UI thread behind a progress dialog and reports the result back on
     * the UI thread.
     */
    public class SaveImageTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            progressDialog = new ProgressDialog(Editor_Square_Act.this, 2);
            progressDialog.setMessage("Please wait ...");
            // Outside touches do not close the dialog, so it stays up until onPostExecute
            // dismisses it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {
            savedpath = saveBitmap(Editor_Square_Act.this);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // savedpath holds what saveBitmap returned, either the file path or the empty string
            // it uses for a failure.
            if (savedpath.equals("")) {
                Toast.makeText(Editor_Square_Act.this, "Couldn't save photo, error", Toast.LENGTH_SHORT).show();
            } else {
                // The constructor starts the scan by itself, so the instance need not be kept. The
                // saved path is also passed to Share_Image_Act as the intent data, and the
                // interstitial shows only if it finished loading.
                new MediaScanClient(getApplicationContext(), new File(savedpath));
                Intent in = new Intent().setClass(Editor_Square_Act.this, Share_Image_Act.class);
                in.setData(Uri.parse(savedpath));
                startActivity(in);
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Adds one file to the media store: the constructor connects, onMediaScannerConnected scans
     * the stored path and onScanCompleted disconnects, so each instance serves a single scan.
     */
    public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
        public String scanPath;
        public MediaScannerConnection scanner;

        public MediaScanClient(Context context, File Fimage1) {
            scanPath = Fimage1.getAbsolutePath();
            scanner = new MediaScannerConnection(context, this);
            scanner.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            // scanFile is called only from this callback because the connection must be up first;
            // a null MIME type leaves the file type to the scanner.
            scanner.scanFile(scanPath, null);
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            scanner.disconnect();
        }
    }
}

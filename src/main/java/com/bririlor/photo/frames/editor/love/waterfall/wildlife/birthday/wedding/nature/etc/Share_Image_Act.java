/*
 * Shows the image file passed as the intent's data, lets the user share it through a chooser or
 * delete it after a confirmation, and loads a native ad into a placeholder when the network is
 * available. onCreate sets imagePath, which both click handlers read later, so they only work
 * after onCreate has run. It also resolves a MediaStore content Uri with getMediaUri and reduces
 * the share targets to one per package. loadNativeAd configures a loader and sends one request.
 * The ad that arrives is kept in nativeAd so it can be destroyed when a new one replaces it or in
 * onDestroy. decrypt is a standalone static helper that shares no state with the rest of the
 * class.
 */
package com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import c.c.b.a.a.d_2;
import c.c.b.a.a.p;
import c.c.b.a.a.s;
import c.c.b.a.e.a.do2;
import c.c.b.a.e.a.eo2;
import c.c.b.a.e.a.fb;
import c.c.b.a.e.a.fm2;
import c.c.b.a.e.a.h5;
import c.c.b.a.e.a.hl2;
import c.c.b.a.e.a.ml2;
import c.c.b.a.e.a.ok2;
import c.c.b.a.e.a.rl2;
import c.c.b.a.e.a.s5;
import c.c.b.a.e.a.vk2;
import c.c.b.a.e.a.x2;

import app.frames.sticker.FrameApp;
import app.frames.sticker.ShareImageCallbackAdapter;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import d.a.h;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Share_Image_Act extends Activity {

    /**
     * Rebuilt from scratch on every tap of the delete layout, so no dialog state carries over
     * between taps.
     */
    public AlertDialog.Builder deleteDialog;
    /**
     * Absolute path of the shown image, set once in onCreate from the intent data; the preview,
     * share and delete steps all work from this path.
     */
    public String imagePath;

    public LinearLayout creationLayout, videoGuideLayout;

    /**
     * After onCreate this holds only the first ResolveInfo found for each package.
     */
    public List<ResolveInfo> shareTargets;

    /**
     * Scratch lists used only while onCreate removes duplicate packages, then cleared and set to
     * null.
     */
    public List<String> seenPackages;
    public List<ResolveInfo> uniqueTargets;

    //Native Ads
    public UnifiedNativeAd nativeAd;


    /**
     * The ad unit id comes from R.string.native1. Each configuration call on the builder sits in
     * its own try block, so a RemoteException is only logged and the following steps still run.
     */
    public final void loadNativeAd(){

        String admobNative=getResources().getString(R.string.native1);

        b.b.k.k.i.p(this, "context cannot be null");
        hl2 adClient = rl2.j.b;
        fb adapterCreator = new fb();
        d_2 adLoader = null;
        fm2 adLoaderBuilder = (fm2) new ml2(adClient, this, admobNative, adapterCreator).b(this, false);

        // Runs once for every ad that loads; the new ad replaces whatever was shown in the
        // placeholder before.
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener nativeAdListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            @SuppressLint("InflateParams")
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                // Only one ad is kept: destroy() is called on the previous one before the field is
                // overwritten, the same call onDestroy makes on the last one.
                if (nativeAd != null) {
                    nativeAd.destroy();
                }
                nativeAd = unifiedNativeAd;

                //loading background for native ad.
                FrameLayout frameLayout = (FrameLayout)findViewById(R.id.fl_adplaceholder);
                // The white background is set only once an ad arrives, so the placeholder keeps
                // its layout background until then.
                frameLayout.setBackgroundColor(Color.WHITE);

                // Inflated without a parent; the frame adopts it below through addView.
                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_275,null);
                populateUnifiedNativeAdView(unifiedNativeAd,adView);
                // Old views are removed first so repeated loads never stack ad views in the frame.
                frameLayout.removeAllViews();
                frameLayout.addView(adView);
            }

            // Registers every asset view before filling it. A missing text asset is set INVISIBLE,
            // which keeps its space in the layout, while a missing icon uses GONE and collapses
            // its space.
            private void populateUnifiedNativeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {

                adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));

                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                adView.setBodyView(adView.findViewById(R.id.ad_body));
                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                adView.setPriceView(adView.findViewById(R.id.ad_price));
                adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
                adView.setStoreView(adView.findViewById(R.id.ad_store));
                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

                ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
                if (nativeAd.getBody() == null) {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
                }

                if (nativeAd.getCallToAction() == null) {
                    adView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
                }

                h5 icon = (h5) nativeAd;
                if (icon.c_4 == null) {
                    adView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) adView.getIconView()).setImageDrawable(icon.c_4.b);
                    adView.getIconView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getPrice() == null) {
                    adView.getPriceView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
                }

                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                } else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
                }

                if (nativeAd.getStarRating() == null) {
                    adView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) adView.getStarRatingView())
                            .setRating(nativeAd.getStarRating().floatValue());
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                }

                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }

                // Called after all asset views are registered and filled, so the ad is bound to a
                // complete view.
                adView.setNativeAd(nativeAd);
                VideoController vc = nativeAd.getVideoController();

                // Video callbacks are attached only when the ad actually carries video.
                if (vc.hasVideoContent()) {
                    vc.setVideoLifecycleCallbacks(new ShareImageCallbackAdapter(Share_Image_Act.this));
                }

            }
        };

        try {
            adLoaderBuilder.u6(new s5(nativeAdListener));
        } catch (RemoteException e) {
            c.c.b.a.b.l.d_2.U1("Failed to add google native ad listener", e);
        }

        s.a_2 videoOptionsBuilder = new s.a_2();
        videoOptionsBuilder.a = true;
        s videoOptions = new s(videoOptionsBuilder, null);
        c.c.b.a.a.u.d_2.a_2 adOptionsBuilder = new c.c.b.a.a.u.d_2.a_2();
        adOptionsBuilder.e = videoOptions;
        c.c.b.a.a.u.d_2 adOptions = adOptionsBuilder.a();

        try {
            adLoaderBuilder.l4(new x2(adOptions));
        } catch (RemoteException e) {
            c.c.b.a.b.l.d_2.U1("Failed to specify native ad options", e);
        }

        // The failure callback is empty, so a failed load leaves the placeholder unchanged and no
        // retry happens.
        AdListener adListener = new AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
            }
        };

        try {
            adLoaderBuilder.V0(new ok2(adListener));
        } catch (RemoteException e) {
            c.c.b.a.b.l.d_2.U1("Failed to set AdListener.", e);
        }

        try {
            adLoader = new d_2(this, adLoaderBuilder.k5());
        } catch (RemoteException e) {
            c.c.b.a.b.l.d_2.Q1("Failed to build AdLoader.", e);
        }

        do2 requestBuilder=new do2();
        requestBuilder.d.add("YOUR_TEST_DEVICE_ID");
        eo2 adRequest=new eo2(requestBuilder);
        try {
            adLoader.b.C1(vk2.a(adLoader.a, adRequest));
        } catch (RemoteException e) {
            c.c.b.a.b.l.d_2.Q1("Failed to load ad.", e);
        }
    }


    /**
     * The intent must carry a data Uri with a path; without one, getData() or getPath() fails
     * before any view is wired up.
     */
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_bitmap);

        Intent intent = getIntent();
        ImageView bitmapImagePreview = (ImageView) findViewById(R.id.bitmapContainerShare);

        imagePath = new File(intent.getData().getPath()).getAbsolutePath();

        // The bitmap returned for the path, with 720 passed in as an argument, becomes the preview
        // image.
        bitmapImagePreview.setImageBitmap(c.c.b.a.b.l.d_2.k(imagePath, 720, false));


        // This is null when the file is neither indexed in MediaStore nor present on disk; the Uri
        // is still put into the query intent.
        Uri dstUri = getMediaUri(this.getApplicationContext(), new File(imagePath));

        PackageManager pm = getPackageManager();
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, dstUri);
        // Lists every activity that accepts an image ACTION_SEND. Flags 0 applies no extra
        // matching filter.
        shareTargets = pm.queryIntentActivities(shareIntent, 0);
        seenPackages = new ArrayList<String>();
        uniqueTargets = new ArrayList<ResolveInfo>();

        // Keeps the first entry for each package. Example: [A/x, A/y, B/z] becomes [A/x, B/z].
        for (int i=0; i < shareTargets.size(); i++) {
            ResolveInfo info = shareTargets.get(i);
            if ( ! seenPackages.contains(info.activityInfo.packageName)) {
                seenPackages.add(info.activityInfo.packageName);
                uniqueTargets.add(info);
            }
        }

        // get unique targets for results
        shareTargets.clear();
        // Refills the same list object in place, so any other reference to shareTargets sees the
        // reduced list.
        shareTargets.addAll(uniqueTargets);
        seenPackages.clear();
        uniqueTargets.clear();

        seenPackages = null;
        uniqueTargets = null;

        creationLayout = (LinearLayout) findViewById(R.id.creationLin);
        videoGuideLayout = (LinearLayout) findViewById(R.id.videoGuideLin);

        // The share listener looks up the Uri again on each tap instead of reusing dstUri.
        creationLayout.setOnClickListener(new ShareClickListener());

        videoGuideLayout.setOnClickListener(v -> {
            deleteDialog = new AlertDialog.Builder(Share_Image_Act.this);
            deleteDialog.setMessage("Are you sure want to Delete ?");
            deleteDialog.setCancelable(true);

            deleteDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                @SuppressLint("InlinedApi")
                public void onClick(DialogInterface dialog, int id) {
                    try {
                        File file = new File(imagePath);
                        // If the path is not a regular file, nothing is deleted and no toast is
                        // shown, but the activity still finishes below.
                        if (file.isFile()) {
                            Intent intentUpdate = null;
                            new File(imagePath).delete();
                            // The scan broadcast for the now-missing path lets the media index
                            // update its entry for that file.
                            intentUpdate = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imagePath)));
                            sendBroadcast(intentUpdate);
                            Toast.makeText(Share_Image_Act.this, "Creation deleted.", Toast.LENGTH_SHORT).show();
                        }
                        // The activity finishes whether or not a file was deleted. Any exception
                        // in this block is swallowed, which leaves the activity open.
                        finish();
                        dialog.cancel();
                    } catch (Exception e) {
                    }
                }
            });
            deleteDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog deleteAlert = deleteDialog.create();
            deleteAlert.show();

        });

        try {
            RelativeLayout containerNative=(RelativeLayout)findViewById(R.id.container2NativeAds);

            // Ads are requested only when FrameApp reports a network. Otherwise the ad container's
            // height is set to 0 so it takes no space.
            if(FrameApp.isNetworkAvailable(getApplicationContext())) {
                List<String> testDeviceIds = new ArrayList<>();
                p request = new p(1, -1, null, testDeviceIds, null);

                b.b.k.k.i.a1(request);
                b.b.k.k.i.s0(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus status) {

                    }
                });
                // Starts loading straight away; the completion listener above is empty, so loading
                // does not wait for initialization to finish.
                loadNativeAd();
            }
            else{
                //hide container
                containerNative.getLayoutParams().height=0;
            }
        }
        catch (Exception e){}

        //rate dialog
        {
            try {
                // The counter goes up on every onCreate and the call below runs only while it is
                // at most 1. Starting from 0, the first visit makes it 1 and runs it, and later
                // visits make it 2, 3 and so on, which skips it. Any exception here is swallowed.
                FrameApp.screenWidthCache = FrameApp.screenWidthCache + 1;

                if (FrameApp.screenWidthCache <= 1) {

                    h.a(Share_Image_Act.this,"Rate Us","Give rating so that we can evaluate our app.","Continue","Close","Your rating submitted to us successfully.", Color.parseColor("#424242"),5);

                }
            }catch (Exception e){}

        }

    }

    /**
     * Looks up the image row whose DATA column equals the file's absolute path and returns a
     * content Uri built from that row's _ID. If no row matches, it inserts a new row for the path,
     * but only when the file exists; otherwise it returns null. The cursor is closed on both the
     * match and the no-match paths.
     */
    public static Uri getMediaUri(Context ctx, File file) {
        String path = file.getAbsolutePath();

        Cursor cursor = ctx.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID},
                MediaStore.Images.Media.DATA + "=? ",
                new String[] { path }, null);

        if (cursor != null && cursor.moveToFirst()) {
            // Only the first matching row is used when several rows share the path.
            int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
            cursor.close();
            return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id );
        }
        if (cursor != null) {
            cursor.close();
        }
        if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, path);
            return ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            return null;
        }
    }


    /**
     * Base64-decodes the input, then decrypts it with DES using a key built from a fixed string.
     * For any of the checked exceptions caught below, the stack trace is printed and the input
     * string is returned unchanged. A caller therefore cannot tell a failure apart from a result
     * that happens to equal the input.
     */
    public static String decrypt(String message) {

        try {
            /* DES PART*/
            SecretKeyFactory skf = null;
            Cipher cipher = null;
            SecretKey key = null;
            String encrypter = "DES";

            //Creating a SecretKeyFactory that gives us a SecretKey for the DES cipher, using our key.
            DESKeySpec pass = new DESKeySpec("YOUR_DES_KEY".getBytes("UTF8"));
            skf = SecretKeyFactory.getInstance("DES");
            key = skf.generateSecret(pass);

            byte[] message32 = Base64.decode(message, Base64.DEFAULT);
            cipher = Cipher.getInstance(encrypter);
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] plainTextPwdBytes = cipher.doFinal(message32);


            // The bytes are decoded with the platform's default charset.
            return new String(plainTextPwdBytes);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        }

        return message;
    }

    @Override
    public void onDestroy() {

        // Releases the last ad held in nativeAd before the activity is torn down.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }


    /**
     * The home/up item triggers back navigation, but the method still returns the superclass
     * result for every item.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a fresh image ACTION_SEND intent wrapped in a "Share" chooser. FLAG_ACTIVITY_NEW_TASK
     * is added before starting it, and any exception is swallowed, so a failed share does nothing
     * visible.
     */
    public class ShareClickListener implements View.OnClickListener {

        public void onClick(View v) {
            try {
                Uri dstUri = getMediaUri(Share_Image_Act.this.getApplicationContext(), new File(imagePath));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, dstUri);
                shareIntent = Intent.createChooser(shareIntent, "Share");
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(shareIntent);
            } catch (Exception e) {
            }
        }
    }


}

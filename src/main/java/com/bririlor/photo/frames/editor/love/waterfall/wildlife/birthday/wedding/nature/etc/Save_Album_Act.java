/*
 * Lists the files in a folder on external storage as a grid of thumbnails, opens a tapped image on
 * Share_Image_Act, and shows a native ad and an interstitial around that. onCreate sets the
 * layout, requests a native ad only when the network is available, starts loading the interstitial
 * whether or not it is, then fills the grid. onResume fills the grid again, so images saved while
 * another screen was in front appear. loadSavedImages gives the grid a new SavedImageAdapter
 * holding one absolute path per file. The nativeAd field is shared: the load callback replaces it
 * and onDestroy releases it.
 */
package com.bririlor.photo.frames.editor.love.waterfall.wildlife.birthday.wedding.nature.etc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import app.frames.sticker.SaveAlbumCallback;
import app.frames.sticker.SaveAlbumCallbackAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;
import java.util.ArrayList;

public class Save_Album_Act extends Activity {
    /**
     * The native ad currently on screen. It is null until the first ad arrives, and stays null
     * when offline or when loading fails.
     */
    public UnifiedNativeAd nativeAd;

    /**
     * Created and requested in onCreate. It is only shown from a grid item click.
     */
    public InterstitialAd interstitialAd;
    /**
     * Replaced on each loadSavedImages call, so paths from earlier listings never pile up across
     * resumes.
     */
    public SavedImageAdapter adapter;
    public GridView albumGrid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.save_album);
        try {
            RelativeLayout adContainer = (RelativeLayout) findViewById(R.id.container2NativeAds);
            // When offline, the ad container's height is set to 0 so it takes no space and no
            // native ad is requested. Any exception in this block is caught and ignored, so the
            // interstitial and grid setup below still run.
            if (!FrameApp.isNetworkAvailable(getApplicationContext())) {
                adContainer.getLayoutParams().height = 0;
            } else {
                // Apply the ads request configuration and initialize the ads SDK
                ArrayList<String> testDeviceIds = new ArrayList<>();
                b.b.k.k.i.a1(new p(1, -1, null, testDeviceIds, null));
                b.b.k.k.i.s0(this, new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(InitializationStatus initializationStatus) {

                    }
                });
                loadNativeAd();
            }
        } catch (Exception e3) {

        }
        // Unlike the native ad, the interstitial is set up even with no network.
        this.interstitialAd = new InterstitialAd(this);
        this.interstitialAd.setAdUnitId(getString(R.string.interstial1));
        // A newly constructed InterstitialAd reports isLoaded() as false, so this request is made
        // each time onCreate runs.
        if (!this.interstitialAd.isLoaded()) {
            ArrayList<String> testDeviceIds2 = new ArrayList<>();
            b.b.k.k.i.a1(new p(1, -1, null, testDeviceIds2, null));
            b.b.k.k.i.s0(this, new SaveAlbumCallback(this));
            AdRequest.Builder builderAdRequest = new AdRequest.Builder();
            AdRequest adRequest = builderAdRequest.build();
            // The load is asynchronous. A tap before it finishes opens the share screen without an
            // interstitial, because the click listener checks isLoaded() first.
            this.interstitialAd.loadAd(adRequest);
        }
        // albumGrid must be assigned before loadSavedImages, which sets its adapter.
        this.albumGrid = (GridView) findViewById(R.id.albumSavedImages);
        loadSavedImages();
    }

    @Override
    public void onDestroy() {
        try {
            // The null check covers the case where no ad ever arrived.
            if (this.nativeAd != null) {
                this.nativeAd.destroy();
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    /**
     * Builds a native ad loader for the unit id in R.string.native1. It then attaches, in order,
     * the loaded listener, the native ad options and an ad listener whose failure callback does
     * nothing, and finally sends one request. Each step that can throw RemoteException logs it and
     * goes on to the next.
     */
    public final void loadNativeAd() {
        String pubid = getResources().getString(R.string.native1);

        // Build a native ad loader for the unit id and request one ad
        b.b.k.k.i.p(this, "context cannot be null");
        hl2 adManager = rl2.j.b;
        fb adParams = new fb();
        c.c.b.a.a.d_2 adLoader = null;
        // With adManager null, throw null raises a NullPointerException, so no loader is built or
        // requested.
        if (adManager == null) {
            throw null;
        }
        ml2 adLoaderBuilderFactory = new ml2(adManager, this, pubid, adParams);
        fm2 unifiedAdLoader = (fm2) adLoaderBuilderFactory.b(this, false);
        UnifiedNativeAd.OnUnifiedNativeAdLoadedListener onUnifiedNativeAdLoadedListener = new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            @SuppressLint({"InflateParams"})
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // The ad held earlier is destroyed before the field is replaced, the same call
                // onDestroy makes on the last one. Only one ad is held at a time.
                if (Save_Album_Act.this.nativeAd != null) {
                    Save_Album_Act.this.nativeAd.destroy();
                }
                Save_Album_Act.this.nativeAd = unifiedNativeAd;
                // The ad goes into fl_adplaceholder, which turns white only once an ad has
                // arrived.
                FrameLayout frameLayout = (FrameLayout) Save_Album_Act.this.findViewById(R.id.fl_adplaceholder);
                frameLayout.setBackgroundColor(Color.WHITE);
                // Inflating with a null parent drops the root's layout_ attributes. The view gets
                // the frame layout's default parameters when it is added at the end.
                UnifiedNativeAdView templateView = (UnifiedNativeAdView) Save_Album_Act.this.getLayoutInflater().inflate(R.layout.ad_unified_188, null);
                // Every asset view is registered on the ad view before setNativeAd, so the SDK can
                // link each one to the ad.
                templateView.setMediaView((MediaView) templateView.findViewById(R.id.ad_media));
                templateView.setHeadlineView(templateView.findViewById(R.id.ad_headline));
                templateView.setBodyView(templateView.findViewById(R.id.ad_body));
                templateView.setCallToActionView(templateView.findViewById(R.id.ad_call_to_action));
                templateView.setIconView(templateView.findViewById(R.id.ad_app_icon));
                templateView.setStarRatingView(templateView.findViewById(R.id.ad_stars));
                templateView.setAdvertiserView(templateView.findViewById(R.id.ad_advertiser));
                ((TextView) templateView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                if (unifiedNativeAd.getBody() == null) {
                    // INVISIBLE keeps the slot's space. The icon below uses GONE so its space
                    // collapses.
                    templateView.getBodyView().setVisibility(View.INVISIBLE);
                } else {
                    templateView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) templateView.getBodyView()).setText(unifiedNativeAd.getBody());
                }
                if (unifiedNativeAd.getCallToAction() == null) {
                    templateView.getCallToActionView().setVisibility(View.INVISIBLE);
                } else {
                    templateView.getCallToActionView().setVisibility(View.VISIBLE);
                    ((Button) templateView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());
                }
                h5 nativeAdImpl = (h5) unifiedNativeAd;
                if (nativeAdImpl.c_4 == null) {
                    templateView.getIconView().setVisibility(View.GONE);
                } else {
                    ((ImageView) templateView.getIconView()).setImageDrawable(nativeAdImpl.c_4.b);
                    templateView.getIconView().setVisibility(View.VISIBLE);
                }
                if (unifiedNativeAd.getStarRating() == null) {
                    templateView.getStarRatingView().setVisibility(View.INVISIBLE);
                } else {
                    ((RatingBar) templateView.getStarRatingView()).setRating(unifiedNativeAd.getStarRating().floatValue());
                    templateView.getStarRatingView().setVisibility(View.VISIBLE);
                }
                if (unifiedNativeAd.getAdvertiser() == null) {
                    templateView.getAdvertiserView().setVisibility(View.INVISIBLE);
                } else {
                    ((TextView) templateView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                    templateView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
                // setNativeAd comes after every asset view has been filled and its visibility set.
                templateView.setNativeAd(unifiedNativeAd);
                VideoController videoController = unifiedNativeAd.getVideoController();
                // Video lifecycle callbacks are attached only when the ad carries video.
                if (videoController.hasVideoContent()) {
                    videoController.setVideoLifecycleCallbacks(new SaveAlbumCallbackAdapter(Save_Album_Act.this));
                }
                // Clearing first keeps exactly one ad view in the placeholder when a later ad
                // replaces an earlier one.
                frameLayout.removeAllViews();
                frameLayout.addView(templateView);
            }
        };
        try {
            // If the listener cannot be added, the failure is logged and the options and request
            // steps below still run.
            unifiedAdLoader.u6(new s5(onUnifiedNativeAdLoadedListener));
        } catch (RemoteException e) {
            c.c.b.a.b.l.d_2.U1("Failed to add google native ad listener", e);
        }
        s.a_2 videoOptionsBuilder = new s.a_2();
        videoOptionsBuilder.a = true;
        s videoOptions = new s(videoOptionsBuilder, null);
        c.c.b.a.a.u.d_2.a_2 nativeAdOptionsBuilder = new c.c.b.a.a.u.d_2.a_2();
        nativeAdOptionsBuilder.e = videoOptions;
        c.c.b.a.a.u.d_2 nativeAdOptions = nativeAdOptionsBuilder.a();
        try {
            unifiedAdLoader.l4(new x2(nativeAdOptions));
        } catch (RemoteException e) {
            c.c.b.a.b.l.d_2.U1("Failed to specify native ad options", e);
        }
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }
        };
        try {
            unifiedAdLoader.V0(new ok2(adListener));
        } catch (RemoteException e) {
            c.c.b.a.b.l.d_2.U1("Failed to set AdListener.", e);
        }
        try {
            adLoader = new c.c.b.a.a.d_2(this, unifiedAdLoader.k5());
        } catch (RemoteException e) {
            c.c.b.a.b.l.d_2.Q1("Failed to build AdLoader.", e);
        }
        do2 adRequestBuilder = new do2();
        adRequestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
        eo2 adRequest = new eo2(adRequestBuilder);
        try {
            // Sends the single request built from adRequestBuilder through the loader's stored
            // context.
            adLoader.b.C1(vk2.a(adLoader.a, adRequest));
        } catch (RemoteException e) {
            c.c.b.a.b.l.d_2.Q1("Failed to load ad.", e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On a first start this runs right after the call in onCreate, so the folder is listed
        // twice. After returning from the share screen, the list reflects the files present now.
        loadSavedImages();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home (up) button behaves like back, and returning true marks the item as
            // handled.
            case android.R.id.home:
                super.onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The new adapter is set on the grid before its paths are filled. If the folder is missing,
     * listFiles returns null and the loop throws a NullPointerException. That exception is caught
     * and printed, which leaves the grid empty. Paths follow the listing order, which
     * File.listFiles does not guarantee.
     */
    public void loadSavedImages() {
        this.adapter = new SavedImageAdapter(Save_Album_Act.this);
        Save_Album_Act.this.albumGrid.setAdapter(Save_Album_Act.this.adapter);
        try {
            // The folder is photoframe2020/saved1 under the external storage root. A file x.jpg
            // there adds the path of the storage root followed by /photoframe2020/saved1/x.jpg.
            for (File file : new File(Environment.getExternalStorageDirectory().toString(),
                    "/photoframe2020/saved1/").listFiles()) {
                SavedImageAdapter pathsSaveImageAdapter = Save_Album_Act.this.adapter;
                String absolutePath = file.getAbsolutePath();
                pathsSaveImageAdapter.paths.add(absolutePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner class, so getView and the click listener can reach the activity's context and
     * interstitial. The paths list holds absolute file paths, and getCount is its size.
     */
    public class SavedImageAdapter extends BaseAdapter {
        public LayoutInflater inflater;
        public ArrayList<String> paths = new ArrayList<>();

        public SavedImageAdapter(Context context)
        {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount()
        {
            return this.paths.size();
        }

        @Override
        public Object getItem(int position)
        {
            // Items are reached through paths by position, not through getItem.
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            // The position doubles as the id, so an id matches a file only while the list stays
            // unchanged.
            return position;
        }

        @Override
        @SuppressLint({"ViewHolder"})
        public View getView(int position, View view, ViewGroup parent)
        {
            // A new row is inflated on every call; the view passed in for reuse is not used.
            view = this.inflater.inflate(R.layout.creation_border, parent, false);
            ImageView imageView = (ImageView)view.findViewById(R.id.itemImg);
            // Each listener captures its row's position, so a tap opens paths.get(position) at the
            // time of the click.
            imageView.setOnClickListener(new ItemClickListener(position));
            // Glide is bound to the application context, so these loads are not tied to this
            // activity's lifecycle. Each file is decoded as a Bitmap, and a_waiting is shown until
            // it is ready.
            RequestBuilder<Bitmap> requestBuilder = Glide.with(Save_Album_Act.this.getApplicationContext()).asBitmap();
            requestBuilder = requestBuilder.load(this.paths.get(position));
            requestBuilder.placeholder(R.drawable.a_waiting).into(new SimpleTarget<Bitmap>()
            {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition)
                {
                    imageView.setImageBitmap(bitmap);
                }
            });
            return view;
        }

        /**
         * Holds one fixed grid position, chosen when its row was built.
         */
        public class ItemClickListener implements View.OnClickListener {
            public final int position;

            public ItemClickListener(int position)
            {
                this.position = position;
            }

            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent().setClass(Save_Album_Act.this, Share_Image_Act.class);
                // The absolute path is parsed as a Uri with no scheme, so its path part is the
                // file path itself.
                intent.setData(Uri.parse(paths.get(this.position)));
                Save_Album_Act.this.startActivity(intent);
                // The interstitial is shown after the share screen has been started, only when
                // isLoaded() reports true.
                if ((Save_Album_Act.this.interstitialAd != null) && (Save_Album_Act.this.interstitialAd.isLoaded())) {
                    Save_Album_Act.this.interstitialAd.show();
                }
            }
        }
    }
}

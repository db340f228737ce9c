/*
 * Runs the main screen: a two-column grid of 22 drawing subjects, each shown with a lock or
 * transparent overlay chosen from a per-position reward value read through a SQLite helper, plus a
 * navigation drawer, a banner ad, an interstitial ad and a rewarded-video ad. Tapping a tile
 * either opens Drawing_Activity with that subject's extras or, when its stored value is exactly 1,
 * shows a dialog offering a rewarded video. The tapped position is kept in itempos, which the
 * rewarded-video listener later reads to store the reward and swap that tile's overlay. onCreate
 * must fill the list before checkLockItem runs. The rewarded ad object is paused, resumed and
 * destroyed along with the activity.
 */
package com.fenvolor.drawing;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

/**
 * Implements ClickListener so the adapter, which gets this activity through setClickListener, can
 * report tile taps to itemClicked(view, position).
 */
public class ScrollingActivity extends AppCompatActivity implements ClickListener {
    /**
     * Identifies the storage-permission request when Android reports its result back to the
     * activity.
     */
    private static final int PERMISSION_REQUEST_CODE = 200;
    private RecyclerView recyclerView;
    /**
     * The same list object is handed to pAdapter. Slots are replaced in place by checkLockItem and
     * onRewarded, each time followed by an adapter notify call so the grid redraws.
     */
    private List<Images> imagesArray = new ArrayList<Images>();
    private DrawerLayout drawer;
    private RelativeLayout main;
    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private ImageAdapter pAdapter;
    private FirebaseAnalytics mFirebaseAnalytics;
    private RewardedVideoAd mRewardedVideoAd;
    /**
     * Position of the last locked tile tapped. It starts at 0, so a reward that arrives before any
     * locked tap is recorded against position 0.
     */
    private int itempos = 0;
    /**
     * Static copy of the application package name; it stays null until the first onCreate of this
     * activity runs.
     */
    public static String PACKAGE_NAME;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // The Mobile Ads SDK is initialized with the app ID before any ad object below is created
        // or loaded.
        MobileAds.initialize(this, this.getString(R.string.ADMOB_APP_ID));

        mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        // Preloads a video so one can be ready when a locked tile's dialog is confirmed;
        // showRewardedVideo does nothing unless a load has completed.
        loadRewardedVideoAd();

        PACKAGE_NAME = getApplicationContext().getPackageName();
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.ADMOB_INT_AD));
        // The interstitial is loaded once here and only shown from the exit dialog; nothing in
        // this class reloads it.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });
        // Rewarded-video callbacks. Reloads happen after a reward, a close and a completion, so a
        // later locked tile can offer a fresh video.
        mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewarded(RewardItem reward) {

                // Persists the reward amount under the key itempos, so later rewardValue(itempos)
                // reads return it. checkLockItem treats 2 or more as unlocked, while itemClicked
                // treats exactly 1 as locked.
                Rewards rewards = new Rewards();
                rewards.setObjectId(itempos);
                rewards.setRewardValue(reward.getAmount());
                retrieveDBInstance().updateRewardsValue(rewards);


                // Rebuilds the slot from Image_Arrays at the same index with the transparent
                // overlay. Those arrays must therefore list subjects in the same order and number
                // as populateImageDetails, or the wrong tile changes or the index goes out of
                // bounds.
                imagesArray.set(itempos,new Images(Image_Arrays.names[itempos] , Image_Arrays.icons[itempos],R.drawable.transparent));
                pAdapter.notifyItemChanged(itempos);
                loadRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
                loadRewardedVideoAd();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {

                // Fires on every failed load, including the reloads started by each tile tap, so
                // this toast can appear even when the user did not ask for a video.
                Toast.makeText(getBaseContext(), "There are no ads available for you at the moment. Please try later again.", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoCompleted() {
                loadRewardedVideoAd();
            }
        });

        final Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Home-as-up is enabled so the toolbar shows the drawer toggle icon that
        // ActionBarDrawerToggle takes over below.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawer.addDrawerListener(toggle);
        toggle.setDrawerIndicatorEnabled(true);
        // Aligns the toggle icon with the drawer's current open or closed state; adding the
        // listener alone does not draw it.
        toggle.syncState();

        final NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // set item as selected to persist highlight
                navigationView.setCheckedItem(menuItem.getItemId());
                // Each drawer entry is matched by resource id; an id with no branch only closes
                // the drawer.
                int id = menuItem.getItemId();
                if (id == R.id.nav_about_us) {
                    Intent about = new Intent(getApplicationContext(), AboutActivity.class);
                    startActivity(about);
                } else if (id == R.id.nav_more_apps) {
                    moreapps();

                } else if (id == R.id.nav_rate_app) {
                    String appName = getPackageName();
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                    } catch (android.content.ActivityNotFoundException anfe) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
                    }
                } else if (id == R.id.nav_share_app) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");
                    // The shared text is the resource string followed by a store link built from
                    // this app's package name.
                    String sAux = ScrollingActivity.this.getString(R.string.share_text) + " http://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName();
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, ScrollingActivity.this.getString(R.string.share_text));
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                } else if (id == R.id.nav_privacy) {
                    Intent about = new Intent(getApplicationContext(), PrivacyActivity.class);
                    startActivity(about);
                } else if (id == R.id.nav_exit) {
                    // Reuses the same quit dialog as the back button.
                    exitDialog();
                }
                // Undoes the highlight set at the top of this method when the item is checkable,
                // so no drawer entry stays checked after its action.
                if (menuItem.isChecked()) {
                    menuItem.setChecked(false);
                }
                drawer.closeDrawers();

                // Returning true tells NavigationView the selection was handled.
                return true;
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);

        // The adapter receives the list while it is still empty; populateImageDetails fills it
        // below, and notifyDataSetChanged then tells the grid about all entries.
        pAdapter = new ImageAdapter(imagesArray,this);
        pAdapter.setClickListener(this);
        // Two tiles per row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(pAdapter);

        populateImageDetails();
        // Must run after populateImageDetails because it loops over the list's current size; on an
        // empty list it does nothing.
        checkLockItem();
        pAdapter.notifyDataSetChanged();

        // Storage permission is requested on every creation of the activity until it is granted.
        if (!checkPermission()) {
            requestPermission();
        }
    }

    /**
     * Reads each position's reward value and sets that tile's third Images argument: a value of 2
     * or more gives the transparent drawable, and anything below 2 gives the lock. For example, a
     * value of 3 at position 4 makes tile 4 transparent, while 0 or 1 keeps the lock. Each
     * iteration goes through rewardValue, which builds and opens a new helper, so 22 tiles mean 22
     * createDataBase/openDataBase rounds.
     */
    public void checkLockItem(){

        for (int i = 0; i < imagesArray.size(); i++){
            int x = rewardValue(i);
            if (x >=2){
                imagesArray.set(i,new Images(Image_Arrays.names[i] , Image_Arrays.icons[i],R.drawable.transparent));
                pAdapter.notifyItemChanged(i);
            }else if (x < 2){
                imagesArray.set(i,new Images(Image_Arrays.names[i] , Image_Arrays.icons[i],R.drawable.lock));
                pAdapter.notifyItemChanged(i);
            }
        }
    }

    private void loadRewardedVideoAd() {
        // Uses the rewarded ad unit from resources with a fresh default request each time.
        mRewardedVideoAd.loadAd(getString(R.string.ADMOB_REWARDED_AD), new AdRequest.Builder().build());
    }

    /**
     * Builds a new helper on every call, runs createDataBase and then openDataBase, and returns
     * the helper. An IOException becomes an unchecked Error that no caller in this class catches.
     * A SQLException on open is only printed, and the helper is still returned.
     */
    public SQLiteDBHelper retrieveDBInstance() {
        SQLiteDBHelper sqliteDB = new SQLiteDBHelper(this);
    // check if the database was created
        try {
            sqliteDB.createDataBase();
        } catch (IOException ioe) {
            throw new Error("Unable to create drb");
        }
        try{
            sqliteDB.openDataBase();
        } catch(SQLException sqle){
            sqle.printStackTrace();
        }
        return sqliteDB;
    }

    /**
     * Fixed order: each subject's index here is the position that itemClicked branches on and the
     * key used for its reward value. Every tile starts with the lock drawable until checkLockItem
     * runs.
     */
    private void populateImageDetails(){

        Images images = new Images("Ring Tailed Lemur" , R.drawable.ring_tailed_lemur , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("River Otter" , R.drawable.river_otter , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Roadrunner" , R.drawable.roadrunner , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Robin" , R.drawable.robin , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Rooster" , R.drawable.rooster , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Running Horse" , R.drawable.running_horse , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Sandhill Crane" , R.drawable.sandhill_crane , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Seagull" , R.drawable.seagull , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Seahorse" , R.drawable.seahorse , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Sea Lion" , R.drawable.sea_lion , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Sheep" , R.drawable.sheep , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Siberian Husky" , R.drawable.siberian_husky , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Silverback Gorilla" , R.drawable.silverback_gorilla , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Skunk" , R.drawable.skunk , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Sloth" , R.drawable.sloth , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Snail" , R.drawable.snail , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Snow Egret" , R.drawable.snow_egret , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Snow Leopard" , R.drawable.snow_leopard , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Sperm Whale" , R.drawable.sperm_whale , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Spider Monkey" , R.drawable.spider_monkey , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Spinosaurus" , R.drawable.spinosaurus , R.drawable.lock);
        imagesArray.add(images);

        images = new Images("Spotted Hyena" , R.drawable.spotted_hyena , R.drawable.lock);
        imagesArray.add(images);

    }

    public int rewardValue(int position) {
        // Opens a fresh helper per call and returns getRewardValue for that position as is.
        return retrieveDBInstance().getRewardValue(position);
    }

    public void showdialog(){
        new ViewDialog().showDialog(this, "Locked item! \n Watch video in order to unlock this item");
    }

    /**
     * A non-static inner class, so its button handler can call the enclosing activity's
     * showRewardedVideo.
     */
    public class ViewDialog {

        public void showDialog(Activity activity, String msg){
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // With cancelable off, back and outside touches do not close the dialog, so the user
            // has to pick one of the two buttons.
            dialog.setCancelable(false); //Optional
            dialog.setContentView(R.layout.dialog);

            TextView text = (TextView) dialog.findViewById(R.id.text_dialog);
            text.setText(msg);

            Button dialogButton = (Button) dialog.findViewById(R.id.btn_ok);
            dialogButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // If no video has finished loading, showRewardedVideo does nothing, the dialog
                    // still closes and the tile stays locked.
                    showRewardedVideo();
                    dialog.dismiss();
                }
            });

            Button dialogButtonNo = (Button) dialog.findViewById(R.id.btn_no);
            dialogButtonNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    public void itemPosition(int pos) {
        itempos = pos;
    }

    @Override
    public void itemClicked(View view, int position) {
        // Starts a new rewarded-ad load on every tap, whether the tile is locked or not.
        loadRewardedVideoAd();
        // Positions 0 to 21 each have a branch; any other position does nothing. Worked case:
        // tapping position 3 with a stored value of 1 shows the dialog and sets itempos to 3; a
        // later reward stores the amount for 3 and makes tile 3 transparent.
        if (position == 0) {
            if (rewardValue(0) == 1) {
                // The dialog does not block, so itempos is assigned right after it appears and
                // before its OK button can be tapped.
                showdialog();
                itemPosition(0);
            }else {
                // The extra keys are plain strings, so renaming one here needs the same change
                // wherever Drawing_Activity reads it.
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "ring_tailed_lemur");
                pdf.putExtra("Title", "Ring Tailed Lemur");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-ring-tailed-lemur");
                startActivity(pdf);
            }
        } else if (position == 1) {
            if (rewardValue(1) == 1) {
                showdialog();
                itemPosition(1);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "river_otter");
                pdf.putExtra("Title", "River Otter");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-river-otter");
                startActivity(pdf);
            }
        } else if (position == 2) {
            if (rewardValue(2) == 1) {
                showdialog();
                itemPosition(2);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "roadrunner");
                pdf.putExtra("Title", "Roadrunner");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-roadrunner");
                startActivity(pdf);
            }
        } else if (position == 3) {
            if (rewardValue(3) == 1) {
                showdialog();
                itemPosition(3);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "robin");
                pdf.putExtra("Title", "Robin");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-robin-bird");
                startActivity(pdf);
            }
        } else if (position == 4) {
            if (rewardValue(4) == 1) {
                showdialog();
                itemPosition(4);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "rooster");
                pdf.putExtra("Title", "Rooster");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-rooster");
                startActivity(pdf);
            }
        } else if (position == 5) {
            if (rewardValue(5) == 1) {
                showdialog();
                itemPosition(5);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "running_horse");
                pdf.putExtra("Title", "Running Horse");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-running-horse");
                startActivity(pdf);
            }
        } else if (position == 6) {
            if (rewardValue(6) == 1) {
                showdialog();
                itemPosition(6);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "sandhill_crane");
                pdf.putExtra("Title", "Sandhill Crane");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-sandhill-crane");
                startActivity(pdf);
            }
        } else if (position == 7) {
            if (rewardValue(7) == 1) {
                showdialog();
                itemPosition(7);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "seagull");
                pdf.putExtra("Title", "Seagull");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-seagull");
                startActivity(pdf);
            }
        } else if (position == 8) {
            if (rewardValue(8) == 1) {
                showdialog();
                itemPosition(8);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "seahorse");
                pdf.putExtra("Title", "Seahorse");
                pdf.putExtra("Author", "Mara Quill");
                // The link path here does not follow the resource name, so links cannot be derived
                // from names and are kept per branch.
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-realistic-seahorse");
                startActivity(pdf);
            }
        } else if (position == 9) {
            if (rewardValue(9) == 1) {
                showdialog();
                itemPosition(9);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "sea_lion");
                pdf.putExtra("Title", "Sea Lion");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-sea-lion");
                startActivity(pdf);
            }
        } else if (position == 10) {
            if (rewardValue(10) == 1) {
                showdialog();
                itemPosition(10);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "sheep");
                pdf.putExtra("Title", "Sheep");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-sheep");
                startActivity(pdf);
            }
        } else if (position == 11) {
            if (rewardValue(11) == 1) {
                showdialog();
                itemPosition(11);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "siberian_husky");
                pdf.putExtra("Title", "Siberian Husky");
                pdf.putExtra("Author", "Mara Quill");
                // Another branch whose link path differs from its resource name.
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-husky");
                startActivity(pdf);
            }
        } else if (position == 12) {
            if (rewardValue(12) == 1) {
                showdialog();
                itemPosition(12);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "silverback_gorilla");
                pdf.putExtra("Title", "Silverback Gorilla");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-gorilla");
                startActivity(pdf);
            }
        } else if (position == 13) {
            if (rewardValue(13) == 1) {
                showdialog();
                itemPosition(13);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "skunk");
                pdf.putExtra("Title", "Skunk");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-skunk");
                startActivity(pdf);
            }
        } else if (position == 14) {
            if (rewardValue(14) == 1) {
                showdialog();
                itemPosition(14);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "sloth");
                pdf.putExtra("Title", "Sloth");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-sloth");
                startActivity(pdf);
            }
        } else if (position == 15) {
            if (rewardValue(15) == 1) {
                showdialog();
                itemPosition(15);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "snail");
                pdf.putExtra("Title", "Snail");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-snail");
                startActivity(pdf);
            }
        } else if (position == 16) {
            if (rewardValue(16) == 1) {
                showdialog();
                itemPosition(16);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "snow_egret");
                pdf.putExtra("Title", "Snow Egret");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-snow-egret");
                startActivity(pdf);
            }
        } else if (position == 17) {
            if (rewardValue(17) == 1) {
                showdialog();
                itemPosition(17);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "snow_leopard");
                pdf.putExtra("Title", "Snow Leopard");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-snow-leopard");
                startActivity(pdf);
            }
        } else if (position == 18) {
            if (rewardValue(18) == 1) {
                showdialog();
                itemPosition(18);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "sperm_whale");
                pdf.putExtra("Title", "Sperm Whale");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-sperm-whale");
                startActivity(pdf);
            }
        } else if (position == 19) {
            if (rewardValue(19) == 1) {
                showdialog();
                itemPosition(19);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "spider_monkey");
                pdf.putExtra("Title", "Spider Monkey");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-spider-monkey");
                startActivity(pdf);
            }
        } else if (position == 20) {
            if (rewardValue(20) == 1) {
                showdialog();
                itemPosition(20);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "spinosaurus");
                pdf.putExtra("Title", "Spinosaurus");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-spinosaurus");
                startActivity(pdf);
            }
        } else if (position == 21) {
            if (rewardValue(21) == 1) {
                showdialog();
                itemPosition(21);
            }else {
                Intent pdf = new Intent(getApplicationContext(), Drawing_Activity.class);
                pdf.putExtra("Image_Array", "spotted_hyena");
                pdf.putExtra("Title", "Spotted Hyena");
                pdf.putExtra("Author", "Mara Quill");
                pdf.putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-spotted-hyena");
                startActivity(pdf);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only when the drawer is closed does it show the quit
        // dialog, so the activity is never finished directly here.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawers();
        } else {
            exitDialog();
        }
    }

    private void exitDialog(){
        // Built with the AlertDialogStyle theme and the app name and launcher icon as its header.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ScrollingActivity.this,R.style.AlertDialogStyle);

        // set title
        alertDialogBuilder.setTitle(this.getString(R.string.app_name));

        alertDialogBuilder.setIcon(R.drawable.ic_launcher);
        // set dialog message
        alertDialogBuilder
                .setMessage("Are You Sure You Want To Quit?")
                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        // The interstitial is shown only if it has loaded. finish() runs right
                        // after either way, so the activity finishes whether or not an ad appears.
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        finish();
                    }
                })
                .setNegativeButton("Rate App", new DialogInterface.OnClickListener() {
                    // The second button opens the store listing, with the same market-then-web
                    // fallback as the drawer's rate entry, instead of quitting.
                    public void onClick(DialogInterface dialog, int id) {
                        String appName = getPackageName();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appName)));
                        }
                    }
                });
        // Creates and shows the dialog in one call.
        alertDialogBuilder.show();
    }

    private boolean checkPermission() {
        // Compares the current grant state of external-storage writing against PERMISSION_GRANTED.
        int result = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    private void moreapps() {
        // The resource value is appended to the publisher search query without changes.
        String appName = getString(R.string.developer_name);
        // Searches the store for the publisher name from resources, or the web store without a
        // store app, as the rate entries do.
        try {
            this.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:" + appName)));
        } catch (ActivityNotFoundException anfe) {
            this.startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:" + appName)));
        }
    }

    private void showRewardedVideo() {
        // Guard against showing before a load finishes; in that case the tap is silently ignored.
        if (mRewardedVideoAd.isLoaded()) {
            mRewardedVideoAd.show();
        }
    }

    @Override
    public void onResume() {
        // Forwards the activity's resume to the rewarded ad before the framework's own handling.
        mRewardedVideoAd.resume(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Forwards the pause to the rewarded ad so it can suspend while the screen is hidden.
        mRewardedVideoAd.pause(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the rewarded ad together with the activity.
        mRewardedVideoAd.destroy(this);
        super.onDestroy();
    }
}

/*
 * Runs a step-by-step drawing lesson: a ViewPager pages through the image resources picked by the
 * "Image_Array" intent extra, and a finger-painting view sits in the layout for the user's own
 * copy. The animal name is matched by the same if-else chain in onCreate (for lastPage), in the
 * zoom handler and in the pager adapter, so those chains must stay in step. The back and next
 * buttons, changeTitle and checkPositionForLicence all read the pager's current item and compare
 * it with lastPage to wrap around, label the step and show or hide the source credit. Saving,
 * sharing and zooming on the last page each render the PaintView into a fresh bitmap and write it
 * as a new PNG on external storage.
 */
package com.fenvolor.drawing;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Activity that owns the pager, the tool buttons, the floating menu and the PaintView. Its
 * listeners are all wired in onCreate.
 */
public class Drawing_Activity extends AppCompatActivity {

    ViewPager viewpager;
    ImageView imageView;
    /**
     * Cache of the pager's current item. Every handler reloads it from the pager before use, so
     * its stored value is never read stale.
     */
    private int currentPosition = 0;
    /**
     * Index of the pager's last page, the "result" page. It is static, so it is shared by every
     * instance, and each onCreate overwrites it for the animal that instance was opened with.
     */
    private static int lastPage = 0;

    ImageView imgpencil, imgeraser, imgclear, btnback, btnnext, imgsave, imgstroke;

    ImageView imgcolorpick, imgzoom;
    RelativeLayout reldraw;
    TextView txtstep;
    protected Dialog dialog;
    protected View layout;

    /**
     * Working stroke width chosen in the stroke dialog. It becomes the real stroke only when the
     * dialog's button is pressed.
     */
    protected int progress;
    /**
     * Current stroke width in pixels. It starts at 3, the same width PaintView's paint starts
     * with.
     */
    protected float stroke = 3;
    /**
     * Name that picks the image array. Every chain calls equals on it, so it must be non-null.
     */
    String animal;

    int count = 0;

    private String fileName;

    private FloatingActionButton fab1, fab2, fab3, fab4;
    private FloatingActionMenu menuYellow;

    /**
     * Menus whose buttons are revealed one after another at the end of onCreate. This one holds
     * only menuYellow.
     */
    private List<FloatingActionMenu> menus = new ArrayList<>();
    private Handler mUiHandler = new Handler();

    private FirebaseAnalytics mFirebaseAnalytics;

    private InterstitialAd mInterstitial;
    private AdView mAdView;

    /**
     * Drawing surface added on top of the pager inside reldraw. save, share and the zoom handler
     * all render it.
     */
    PaintView pv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // Allow file:// URIs to be handed to other apps
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // requestWindowFeature has to run before any content is set, so both window changes come
        // ahead of super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawing_activity);

        // getExtras must be non-null and hold "Image_Array". The string read here drives every
        // image and page-count lookup below.
        animal = getIntent().getExtras().getString("Image_Array");

        btnback = (ImageView) findViewById(R.id.button_prev);
        btnnext = (ImageView) findViewById(R.id.button_next);
        reldraw = (RelativeLayout) findViewById(R.id.rell);
        viewpager = (ViewPager) findViewById(R.id.view_pagercake);

        txtstep = (TextView) findViewById(R.id.textView_stepsize);

        imgcolorpick = (ImageView) findViewById(R.id.imageView2_color);
        imgstroke = (ImageView) findViewById(R.id.imageView4_stroke);
        imgclear = (ImageView) findViewById(R.id.imageView5_clear);
        imgeraser = (ImageView) findViewById(R.id.imageView3_eraser);
        imgpencil = (ImageView) findViewById(R.id.imageView1_pencil);
        imgsave = (ImageView) findViewById(R.id.imageView1_save);
        imgzoom = (ImageView) findViewById(R.id.imageView1_zoom);

        pv = new PaintView(Drawing_Activity.this);
        // Starts in pencil mode with the brush icon shown as active. This matches the
        // pencil/eraser toggle pair further down.
        pv.togglePencil(true);

        // The view is created in code, so its size is known only after layout, when onSizeChanged
        // allocates its bitmaps.
        reldraw.addView(pv);
        imgpencil.setImageResource(R.drawable.brush_active_btn);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);

        // init ad
        mInterstitial = new InterstitialAd(this);
        mInterstitial.setAdUnitId(getResources().getString(R.string.ADMOB_INT_AD));

        // The interstitial is requested once here. The Home button shows it only if loading has
        // finished by the time it is pressed.
        mInterstitial.loadAd(new AdRequest.Builder().build());


        menuYellow = (FloatingActionMenu) findViewById(R.id.menu_yellow);
        menus.add(menuYellow);

        // Hidden without animation at start. It is brought back with animation by the delayed
        // runnables near the end of onCreate.
        menuYellow.hideMenuButton(false);

        fab1 = new FloatingActionButton(this);
        fab1.setButtonSize(FloatingActionButton.SIZE_MINI);
        fab1.setLabelText("Home");
        fab1.setImageResource(R.drawable.ic_home);
        menuYellow.addMenuButton(fab1);

        fab2 = new FloatingActionButton(this);
        fab2.setButtonSize(FloatingActionButton.SIZE_MINI);
        fab2.setLabelText("Share your drawing");
        fab2.setImageResource(R.drawable.ic_share);
        menuYellow.addMenuButton(fab2);

        fab3 = new FloatingActionButton(this);
        fab3.setButtonSize(FloatingActionButton.SIZE_MINI);
        fab3.setLabelText("Rate this app");
        fab3.setImageResource(R.drawable.ic_rate);
        menuYellow.addMenuButton(fab3);

        fab4 = new FloatingActionButton(this);
        fab4.setButtonSize(FloatingActionButton.SIZE_MINI);
        fab4.setLabelText("Licence Info");
        fab4.setImageResource(R.drawable.ic_cc);
        menuYellow.addMenuButton(fab4);

        fab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish runs whether or not an ad was ready, so Home always leaves this activity.
                if (mInterstitial.isLoaded()) {
                    mInterstitial.show();
                }
                finish();
            }
        });
        fab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
        fab3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String packageName = getPackageName();
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                }
            }
        });
        fab4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showLicence();
            }
        });

        imgcolorpick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                showColorPickerDialog();

            }
        });
        imgstroke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                strokeDialog();

            }
        });
        imgclear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Wipes the committed strokes to white and drops any in-progress path. It does not
                // change pencil or eraser mode.
                pv.clear();
            }
        });

        imgeraser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // Eraser mode switches the paint to CLEAR, so strokes punch transparent holes in
                // the stroke bitmap. The white background and bgImage that onDraw paints
                // underneath then show through.
                pv.togglePencil(false);
                imgeraser.setImageResource(R.drawable.erase_active_btn);
                imgpencil.setImageResource(R.drawable.brush_btn);
            }
        });

        imgpencil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                pv.togglePencil(true);
                imgpencil.setImageResource(R.drawable.brush_active_btn);
                imgeraser.setImageResource(R.drawable.erase_btn);
            }
        });

        imgsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // save writes a new PNG on each tap and returns null on a write failure, which
                // picks the "Not saved" text.
                Toast.makeText(getApplicationContext(), save() != null ? "Saved" : "Not saved", Toast.LENGTH_SHORT).show();

            }
        });

        imgzoom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Read at click time because the user may have swiped the pager since the last
                // button press.
                currentPosition = viewpager.getCurrentItem();

                AlertDialog.Builder builder = new AlertDialog.Builder(Drawing_Activity.this);
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_custom_layout, null);

                // The dialog's PhotoView gives pinch zoom over either the current step image or
                // the snapshot of the user's drawing.
                final PhotoView img = (PhotoView) dialogView.findViewById(R.id.imageView);
                // On the last page the zoom shows a fresh snapshot of the drawing, and each zoom
                // there writes a new PNG. If the file cannot be written or opened, bitmap stays
                // null and the dialog shows no image.
                if (currentPosition == lastPage) {

                    Bitmap bitmap = null;
                    File saved = save();
                    if (saved != null) {
                        try (InputStream in = getContentResolver().openInputStream(Uri.fromFile(saved))) {
                            bitmap = BitmapFactory.decodeStream(in);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    img.setImageBitmap(bitmap);

                } else if (animal.equals("ring_tailed_lemur")) {
                    // Same index as the pager page, so the zoom shows the step the user is looking
                    // at. Unlike the adapter, this chain has no final else, so a name not listed
                    // here leaves the image empty.
                    img.setImageResource(Image_Arrays.ring_tailed_lemur[currentPosition]);
                } else if (animal.equals("river_otter")) {
                    img.setImageResource(Image_Arrays.river_otter[currentPosition]);
                } else if (animal.equals("roadrunner")) {
                    img.setImageResource(Image_Arrays.roadrunner[currentPosition]);
                } else if (animal.equals("robin")) {
                    img.setImageResource(Image_Arrays.robin[currentPosition]);
                } else if (animal.equals("rooster")) {
                    img.setImageResource(Image_Arrays.rooster[currentPosition]);
                } else if (animal.equals("running_horse")) {
                    img.setImageResource(Image_Arrays.running_horse[currentPosition]);
                } else if (animal.equals("sandhill_crane")) {
                    img.setImageResource(Image_Arrays.sandhill_crane[currentPosition]);
                } else if (animal.equals("seagull")) {
                    img.setImageResource(Image_Arrays.seagull[currentPosition]);
                } else if (animal.equals("seahorse")) {
                    img.setImageResource(Image_Arrays.seahorse[currentPosition]);
                } else if (animal.equals("sea_lion")) {
                    img.setImageResource(Image_Arrays.sea_lion[currentPosition]);
                } else if (animal.equals("sheep")) {
                    img.setImageResource(Image_Arrays.sheep[currentPosition]);
                } else if (animal.equals("siberian_husky")) {
                    img.setImageResource(Image_Arrays.siberian_husky[currentPosition]);
                } else if (animal.equals("silverback_gorilla")) {
                    img.setImageResource(Image_Arrays.silverback_gorilla[currentPosition]);
                } else if (animal.equals("skunk")) {
                    img.setImageResource(Image_Arrays.skunk[currentPosition]);
                } else if (animal.equals("sloth")) {
                    img.setImageResource(Image_Arrays.sloth[currentPosition]);
                } else if (animal.equals("snail")) {
                    img.setImageResource(Image_Arrays.snail[currentPosition]);
                } else if (animal.equals("snow_egret")) {
                    img.setImageResource(Image_Arrays.snow_egret[currentPosition]);
                } else if (animal.equals("snow_leopard")) {
                    img.setImageResource(Image_Arrays.snow_leopard[currentPosition]);
                } else if (animal.equals("sperm_whale")) {
                    img.setImageResource(Image_Arrays.sperm_whale[currentPosition]);
                } else if (animal.equals("spider_monkey")) {
                    img.setImageResource(Image_Arrays.spider_monkey[currentPosition]);
                } else if (animal.equals("spinosaurus")) {
                    img.setImageResource(Image_Arrays.spinosaurus[currentPosition]);
                } else if (animal.equals("spotted_hyena")) {
                    img.setImageResource(Image_Arrays.spotted_hyena[currentPosition]);
                }

                builder.setView(dialogView);
                builder.create().show();
            }

        });

        // The adapter reads animal lazily in getCount and instantiateItem, so animal must be set
        // before this point.
        ImagePagerAdapter adapter = new ImagePagerAdapter();
        viewpager.setAdapter(adapter);

        // The names here must match the chains in getCount and instantiateItem. Otherwise
        // lastPage no longer points at the pager's last page.
        if (animal.equals("ring_tailed_lemur")) {
            lastPage = Image_Arrays.ring_tailed_lemur.length - 1;
        } else if (animal.equals("river_otter")) {
            lastPage = Image_Arrays.river_otter.length - 1;
        } else if (animal.equals("roadrunner")) {
            lastPage = Image_Arrays.roadrunner.length - 1;
        } else if (animal.equals("robin")) {
            lastPage = Image_Arrays.robin.length - 1;
        } else if (animal.equals("rooster")) {
            lastPage = Image_Arrays.rooster.length - 1;
        } else if (animal.equals("running_horse")) {
            lastPage = Image_Arrays.running_horse.length - 1;
        } else if (animal.equals("sandhill_crane")) {
            lastPage = Image_Arrays.sandhill_crane.length - 1;
        } else if (animal.equals("seagull")) {
            lastPage = Image_Arrays.seagull.length - 1;
        } else if (animal.equals("seahorse")) {
            lastPage = Image_Arrays.seahorse.length - 1;
        } else if (animal.equals("sea_lion")) {
            lastPage = Image_Arrays.sea_lion.length - 1;
        } else if (animal.equals("sheep")) {
            lastPage = Image_Arrays.sheep.length - 1;
        } else if (animal.equals("siberian_husky")) {
            lastPage = Image_Arrays.siberian_husky.length - 1;
        } else if (animal.equals("silverback_gorilla")) {
            lastPage = Image_Arrays.silverback_gorilla.length - 1;
        } else if (animal.equals("skunk")) {
            lastPage = Image_Arrays.skunk.length - 1;
        } else if (animal.equals("sloth")) {
            lastPage = Image_Arrays.sloth.length - 1;
        } else if (animal.equals("snail")) {
            lastPage = Image_Arrays.snail.length - 1;
        } else if (animal.equals("snow_egret")) {
            lastPage = Image_Arrays.snow_egret.length - 1;
        } else if (animal.equals("snow_leopard")) {
            lastPage = Image_Arrays.snow_leopard.length - 1;
        } else if (animal.equals("sperm_whale")) {
            lastPage = Image_Arrays.sperm_whale.length - 1;
        } else if (animal.equals("spider_monkey")) {
            lastPage = Image_Arrays.spider_monkey.length - 1;
        } else if (animal.equals("spinosaurus")) {
            lastPage = Image_Arrays.spinosaurus.length - 1;
        } else if (animal.equals("spotted_hyena")) {
            lastPage = Image_Arrays.spotted_hyena.length - 1;
        } else {
            // Unknown names fall back to ring_tailed_lemur, the same fallback the adapter uses, so
            // lastPage still equals getCount minus one.
            lastPage = Image_Arrays.ring_tailed_lemur.length - 1;
        }

        btnback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                currentPosition = viewpager.getCurrentItem();


                // Back wraps around. With lastPage 9, pressing back on page 0 gives prev -1, which
                // is replaced by 9.
                int prev = currentPosition - 1;

                if (prev < 0) {
                    prev = lastPage;
                }
                viewpager.setCurrentItem(prev);

                checkPositionForLicence();
                changeTitle();

            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                currentPosition = viewpager.getCurrentItem();


                int next = currentPosition + 1;

                // Next wraps the other way. On page 9 with lastPage 9 the target becomes 0 rather
                // than 10.
                if (currentPosition == lastPage) {
                    next = 0;
                }
                viewpager.setCurrentItem(next);

                checkPositionForLicence();
                changeTitle();

            }
        });

        // The first menu button appears 400 ms after onCreate. Each later menu in the list would
        // appear 150 ms after the one before it.
        int delay = 400;

        for (final FloatingActionMenu menu : menus) {

            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    menu.showMenuButton(true);
                }
            }, delay);
            delay += 150;
        }

        // Sets the credit overlay and step label for page 0 at start-up. Without this the title
        // would stay empty until the first button press.
        checkPositionForLicence();
        changeTitle();
    }

    private void changeTitle() {
        // total counts the step pages between the cover page 0 and the result page. With 10 images
        // lastPage is 9 and total is 8, so pages 1 to 8 read "1/8" to "8/8", page 0 shows the
        // title and page 9 shows the result label.
        int total = lastPage - 1;
        currentPosition = viewpager.getCurrentItem();

        // Page 0 is the cover, labelled with the "Title" extra. A page number outside 0..lastPage
        // matches no branch and leaves the text as it was.
        if (viewpager.getCurrentItem() == 0){
            String s = getIntent().getStringExtra("Title");
            txtstep.setText(s);
        } else if (viewpager.getCurrentItem() > 0 && viewpager.getCurrentItem() <= total){
            txtstep.setText(String.valueOf(currentPosition)+ "/" + total);
        } else if (viewpager.getCurrentItem() == lastPage){
            txtstep.setText("Your result :");
        }
    }

    /**
     * Called after each button-driven page change. Landing on page 0 shows the credit for a few
     * seconds, and any other page hides it at once.
     */
    private void checkPositionForLicence() {

        if (viewpager.getCurrentItem() == 0){
            showLicence();
        }else {
            initLicenceView(false);
        }

    }

    /**
     * Shows the credit and schedules a hide after 3000 ms. If this is called again within that
     * time, the earlier scheduled hide still fires and can cut the second showing short.
     */
    private void showLicence() {

        initLicenceView(true);

        Handler handler= new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                initLicenceView(false);
            }
        }, 3000);
    }

    /**
     * Refills the credit overlay from the "Author" and "Link" intent extras on every call.
     * bringToFront keeps it above the pager and the PaintView in the RelativeLayout.
     */
    private void initLicenceView(boolean show) {

        LinearLayout sourceLayout = (LinearLayout) findViewById(R.id.sourceLayout);
        sourceLayout.bringToFront();

        Intent intent = getIntent();

        String sourceAuthor = intent.getStringExtra("Author");
        TextView sourceAuthorTextView = (TextView) findViewById(R.id.sourceAuthor);
        sourceAuthorTextView.setText(sourceAuthor);

        String link = intent.getStringExtra("Link");
        TextView linkTextView = (TextView) findViewById(R.id.sourceLink);
        linkTextView.setClickable(true);
        linkTextView.setMovementMethod(LinkMovementMethod.getInstance());
        // The link text is wrapped in an anchor and parsed by Html.fromHtml. LinkMovementMethod
        // then lets a tap on "LINK" open it.
        String text = "<a href='"+link+"'>LINK</a>";
        linkTextView.setText(Html.fromHtml(text));

        if (!show){
            sourceLayout.setVisibility(View.GONE);
        }else {
            sourceLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Opens a dialog whose seek bar picks a stroke width. The seek bar runs at twice the width's
     * resolution, and nothing changes until the button is pressed.
     */
    public void strokeDialog() {

        dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(LAYOUT_INFLATER_SERVICE);
        layout = inflater.inflate(R.layout.stroke_dialog,
                (ViewGroup) findViewById(R.id.dialog_root_element));

        final SeekBar seek = (SeekBar) layout.findViewById(R.id.dialog_seekbar);
        seek.setThumbOffset(convertDipToPixels(9.5f));
        // The cast applies to stroke before doubling. With the default 3 the bar starts at 6.
        seek.setProgress((int) stroke * 2);
        // Seeds progress so that pressing the button without moving the bar keeps the current
        // width.
        progress = (int) stroke;
        setTextView(layout, String.valueOf(Math.round(stroke)));

        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Halves the bar value with integer division. A bar value of 15 gives width 7, and
                // 1 gives 0.
                Drawing_Activity.this.progress = progress / 2;

                setTextView(layout, "" + Drawing_Activity.this.progress);
            }
        });

        Button btn = (Button) layout.findViewById(R.id.dialog_button);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The chosen width is applied straight to the PaintView's paint and kept in
                // stroke, so the next dialog opens at it.
                stroke = Drawing_Activity.this.progress;
                pv.paint.setStrokeWidth(stroke);
                dialog.dismiss();
            }
        });

        dialog.setContentView(layout);
        dialog.show();
    }

    private void showColorPickerDialog() {

        // The picker always opens with white as its starting colour, not the paint's current
        // colour. Only a confirmed choice reaches pv.setColor.
        new ColorPickerDialog(Drawing_Activity.this, Color.WHITE, new ColorPickerDialog.OnColorSelectedListener() {
            @Override
            public void onColorSelected(int color) {
                pv.setColor(color);
            }
        }).show();
    }

    protected void setTextView(View layout, String s) {
        TextView text = (TextView) layout.findViewById(R.id.stroke_text);
        text.setText(s);
    }

    /**
     * Turns dip into whole pixels by truncation. For example 9.5 dip at density 2.0 gives 19 px,
     * and at density 1.5 gives 14 px (14.25 cut down).
     */
    private int convertDipToPixels(float dip) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int shift = (int) (dip * metrics.density);

        return shift;
    }

    /**
     * The page count and images are both chosen by animal, with the same fallback as the
     * lastPage chain in onCreate.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {

            if (animal.equals("ring_tailed_lemur")) {
                return Image_Arrays.ring_tailed_lemur.length;
            } else if (animal.equals("river_otter")) {
                return Image_Arrays.river_otter.length;
            } else if (animal.equals("roadrunner")) {
                return Image_Arrays.roadrunner.length;
            } else if (animal.equals("robin")) {
                return Image_Arrays.robin.length;
            } else if (animal.equals("rooster")) {
                return Image_Arrays.rooster.length;
            } else if (animal.equals("running_horse")) {
                return Image_Arrays.running_horse.length;
            } else if (animal.equals("sandhill_crane")) {
                return Image_Arrays.sandhill_crane.length;
            } else if (animal.equals("seagull")) {
                return Image_Arrays.seagull.length;
            } else if (animal.equals("seahorse")) {
                return Image_Arrays.seahorse.length;
            } else if (animal.equals("sea_lion")) {
                return Image_Arrays.sea_lion.length;
            } else if (animal.equals("sheep")) {
                return Image_Arrays.sheep.length;
            } else if (animal.equals("siberian_husky")) {
                return Image_Arrays.siberian_husky.length;
            } else if (animal.equals("silverback_gorilla")) {
                return Image_Arrays.silverback_gorilla.length;
            } else if (animal.equals("skunk")) {
                return Image_Arrays.skunk.length;
            } else if (animal.equals("sloth")) {
                return Image_Arrays.sloth.length;
            } else if (animal.equals("snail")) {
                return Image_Arrays.snail.length;
            } else if (animal.equals("snow_egret")) {
                return Image_Arrays.snow_egret.length;
            } else if (animal.equals("snow_leopard")) {
                return Image_Arrays.snow_leopard.length;
            } else if (animal.equals("sperm_whale")) {
                return Image_Arrays.sperm_whale.length;
            } else if (animal.equals("spider_monkey")) {
                return Image_Arrays.spider_monkey.length;
            } else if (animal.equals("spinosaurus")) {
                return Image_Arrays.spinosaurus.length;
            } else if (animal.equals("spotted_hyena")) {
                return Image_Arrays.spotted_hyena.length;
            } else {
                return Image_Arrays.ring_tailed_lemur.length;
            }

        }

        @Override
        public boolean isViewFromObject(View view, Object object) {

            // Each page's key object is the ImageView itself, as returned from instantiateItem.
            return view == ((ImageView) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Context context = Drawing_Activity.this;
            // The activity field is overwritten with whichever page the pager created most
            // recently, not necessarily the page on screen.
            imageView = new ImageView(context);

            // FIT_XY stretches the step image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);

            if (animal.equals("ring_tailed_lemur")) {
                imageView.setImageResource(Image_Arrays.ring_tailed_lemur[position]);
            } else if (animal.equals("river_otter")) {
                imageView.setImageResource(Image_Arrays.river_otter[position]);
            } else if (animal.equals("roadrunner")) {
                imageView.setImageResource(Image_Arrays.roadrunner[position]);
            } else if (animal.equals("robin")) {
                imageView.setImageResource(Image_Arrays.robin[position]);
            } else if (animal.equals("rooster")) {
                imageView.setImageResource(Image_Arrays.rooster[position]);
            } else if (animal.equals("running_horse")) {
                imageView.setImageResource(Image_Arrays.running_horse[position]);
            } else if (animal.equals("sandhill_crane")) {
                imageView.setImageResource(Image_Arrays.sandhill_crane[position]);
            } else if (animal.equals("seagull")) {
                imageView.setImageResource(Image_Arrays.seagull[position]);
            } else if (animal.equals("seahorse")) {
                imageView.setImageResource(Image_Arrays.seahorse[position]);
            } else if (animal.equals("sea_lion")) {
                imageView.setImageResource(Image_Arrays.sea_lion[position]);
            } else if (animal.equals("sheep")) {
                imageView.setImageResource(Image_Arrays.sheep[position]);
            } else if (animal.equals("siberian_husky")) {
                imageView.setImageResource(Image_Arrays.siberian_husky[position]);
            } else if (animal.equals("silverback_gorilla")) {
                imageView.setImageResource(Image_Arrays.silverback_gorilla[position]);
            } else if (animal.equals("skunk")) {
                imageView.setImageResource(Image_Arrays.skunk[position]);
            } else if (animal.equals("sloth")) {
                imageView.setImageResource(Image_Arrays.sloth[position]);
            } else if (animal.equals("snail")) {
                imageView.setImageResource(Image_Arrays.snail[position]);
            } else if (animal.equals("snow_egret")) {
                imageView.setImageResource(Image_Arrays.snow_egret[position]);
            } else if (animal.equals("snow_leopard")) {
                imageView.setImageResource(Image_Arrays.snow_leopard[position]);
            } else if (animal.equals("sperm_whale")) {
                imageView.setImageResource(Image_Arrays.sperm_whale[position]);
            } else if (animal.equals("spider_monkey")) {
                imageView.setImageResource(Image_Arrays.spider_monkey[position]);
            } else if (animal.equals("spinosaurus")) {
                imageView.setImageResource(Image_Arrays.spinosaurus[position]);
            } else if (animal.equals("spotted_hyena")) {
                imageView.setImageResource(Image_Arrays.spotted_hyena[position]);
            } else {
                imageView.setImageResource(Image_Arrays.ring_tailed_lemur[position]);
            }
            ((ViewPager) container).addView(imageView, 0);

            // Returning the view makes it its own key, which is what isViewFromObject compares
            // against.
            return imageView;

        }


        /**
         * Removes the page the pager no longer keeps. Pages are rebuilt from the same resource
         * array if they are shown again.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((ImageView) object);
        }

    }

    /**
     * Finger-painting view. Finished strokes are committed into an off-screen bitmap, the stroke
     * in progress is kept as a Path, and onDraw layers white, the background bitmap, the committed
     * strokes and the live path.
     */
    private class PaintView extends View {

        /**
         * bmp holds the committed strokes and is the target of the private canvas. bgImage is a
         * same-sized transparent layer drawn beneath bmp.
         */
        private Bitmap bmp, bgImage;
        private Canvas canvas;
        private Paint bmpPaint;
        protected Boolean pencil;
        private Context context;
        private Path path;

        private int colour;
        /**
         * Minimum movement in pixels on either axis before a new curve segment is added. Smaller
         * jitters are ignored.
         */
        private static final float TOUCH_TOLERANCE = 0.8f;
        private float mX, mY;

        private Paint paint;

        private PaintView(Context c) {
            super(c);

            // Legacy drawing-cache flag on View.
            this.setDrawingCacheEnabled(true);

            context = c;

            // Default stroke colour
            colour = Color.BLACK;

            path = new Path();

            bmpPaint = new Paint();

            // Define and create a smooth stroke
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setDither(true);

            paint.setColor(colour);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(3);
        }

        @Override
        protected void onSizeChanged(int width, int height, int oldw, int oldh) {

            super.onSizeChanged(width, height, oldw, oldh);

            // Both bitmaps are recreated at the new size whenever the view is resized, so strokes
            // committed before a resize are dropped.
            bgImage = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // canvas exists only after the first onSizeChanged. touchUp and clear both draw
            // through it, so they need the view to have been laid out.
            canvas = new Canvas(bmp);

        }

        /**
         * Begins a fresh stroke at the touch point. The path is reset so that nothing from the
         * previous stroke carries over.
         */
        private void touchStart(float x, float y) {
            path.reset();
            path.moveTo(x, y);
            mX = x;
            mY = y;
        }

        /**
         * Closes the stroke at the last accepted point, commits it into bmp with the current paint
         * (pen or CLEAR), then empties the live path.
         */
        private void touchUp() {

            path.lineTo(mX, mY);
            canvas.drawPath(path, paint);
            path.reset();
        }

        /**
         * Smooths the line with quadratic curves. The previous point is the control point and the
         * midpoint is the end. From (10,10) to (20,14) this adds quadTo(10,10,15,12) and moves the
         * last point to (20,14).
         */
        private void touchMove(float x, float y) {
            float dx = Math.abs(x - mX);
            float dy = Math.abs(y - mY);

            if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
                path.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
                mX = x;
                mY = y;
            }
        }


        @Override
        public boolean onTouchEvent(MotionEvent event) {

            float x = event.getX();
            float y = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    touchStart(x, y);
                    // The shifted second point is exactly TOUCH_TOLERANCE away on both axes, so it
                    // passes the check. A single tap therefore still leaves a short segment that
                    // touchUp commits as a dot.
                    touchMove(x + TOUCH_TOLERANCE, y + TOUCH_TOLERANCE);

                    invalidate();
                    break;

                case MotionEvent.ACTION_UP:

                    touchUp();
                    invalidate();
                    break;

                case MotionEvent.ACTION_MOVE:

                    touchMove(x, y);
                    invalidate();
                    break;
            }

            // Consuming every event keeps the following MOVE and UP events coming to this view.
            // Other action types are ignored.
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {

            // Layer order: opaque white, the transparent background bitmap, the committed strokes,
            // then the unfinished path on top until touchUp moves it into bmp.
            canvas.drawColor(Color.WHITE);
            canvas.drawBitmap(bgImage, 0, 0, bmpPaint);
            canvas.drawBitmap(bmp, 0, 0, bmpPaint);
            canvas.drawPath(path, paint);

        }

        /**
         * The pencil flag mirrors the mode. The real switch is the Xfermode: null paints normally,
         * and CLEAR erases in bmp once touchUp commits the stroke.
         */
        protected void togglePencil(Boolean pencil) {
            if (pencil) {
                this.paint.setXfermode(null);
                this.pencil = true;
            } else {
                this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                this.pencil = false;
            }
        }

        /**
         * Sets the colour on the shared paint, so it applies to the stroke in progress and to all
         * later ones.
         */
        public void setColor(int color) {
            paint.setColor(color);
            this.colour = color;
        }

        protected int getColor() {
            return this.colour;
        }

        /**
         * Starts a new empty path, fills bmp with opaque white, and redraws the background layer
         * over it.
         */
        protected void clear() {
            path = new Path();
            canvas.drawColor(Color.WHITE);
            if (bgImage != null) {
                canvas.drawBitmap(bgImage, 0, 0, null);
            }
            invalidate();
        }
    }

    /**
     * Renders the PaintView into a new bitmap of the view's current size, writes it as a
     * full-quality PNG in an app-named folder under external storage, and returns the file, or
     * null if writing fails.
     */
    private File save() {
        int width = pv.getWidth();
        int height = pv.getHeight();

        final Calendar c = Calendar.getInstance();

        // The view must already be laid out, because Bitmap.createBitmap rejects a zero width or
        // height.
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        // draw runs the same onDraw path as the screen, so the file includes the white background
        // and any unfinished stroke.
        pv.draw(canvas);
        File newfile;

        File path = Environment.getExternalStorageDirectory();
        File directory = new File(path, getString(R.string.app_name));
        // mkdirs creates the folder on first use. Its return value is not checked, and a missing
        // folder surfaces as an exception from the stream below.
        directory.mkdirs();


        // Millisecond timestamps make the file names unique between saves. Every save adds a new
        // file rather than replacing one.
        String fileName = "image" + c.getTimeInMillis() + ".png";
        newfile = new File(directory, fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(newfile);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
            // Callers take null as nothing saved.
            return null;
        }

        // Asks the media scanner to index the new file so that gallery apps can list it. The
        // completion callback does nothing.
        MediaScannerConnection.scanFile(this, new String[]{newfile.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
            }
        });
        return newfile;
    }

    /**
     * Saves a fresh copy of the drawing and offers it to any app that accepts an image through the
     * system chooser.
     */
    public void share() {

        File imageFileToShare = save();
        // A failed save stops here with a toast, so no share intent is sent with a null stream.
        if (imageFileToShare == null) {
            Toast.makeText(getApplicationContext(), "Not saved", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent share = new Intent(Intent.ACTION_SEND);
        Uri uri = Uri.fromFile(imageFileToShare);
        share.setType("image/*");
        share.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(share, "Share image using"));
    }
    private File captureImage() {
        final Calendar c = Calendar.getInstance();

        Bitmap bmp = Bitmap.createBitmap(1200, 1200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        pv.draw(canvas);
        File newfile;

        File path = Environment.getExternalStorageDirectory();
        File directory = new File(path, getString(R.string.app_name));
        directory.mkdirs();


        String fileName = "image" + c.getTimeInMillis() + ".png";
        newfile = new File(directory, fileName);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(newfile);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        MediaScannerConnection.scanFile(this, new String[]{newfile.getPath()}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
            }
        });
        return newfile;
    }
}

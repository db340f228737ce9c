/*
 * Drives the drawing screen under Robolectric. Each test opens Drawing_Activity with the extras
 * the grid sends and uses small helpers to tap its buttons, floating menu entries and canvas.
 * After each tap the main looper runs for half a second. The tests then check the step pager, the
 * source panel, canvas pixels, dialogs, files saved to external storage and started intents. Tests
 * that read pixels use native graphics, so strokes are really rendered into the bitmaps they
 * inspect.
 */
package com.fenvolor.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DrawingActivityTest {

    /** Opens a drawing with the extras that the grid sends. */
    private static Drawing_Activity open(String array, String title) {
        // Image_Array names the frame array to show, Title labels the first page, and Author and
        // Link fill the source panel.
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .putExtra("Image_Array", array)
                .putExtra("Title", title)
                .putExtra("Author", "Mara Quill")
                .putExtra("Link", "http://www.supercoloring.com/drawing-tutorials/how-to-draw-a-" + array);
        // setup runs create, start, resume and visible, so the layout is measured and laid out
        // before the first tap.
        Drawing_Activity activity = Robolectric.buildActivity(Drawing_Activity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        // Half a second of looper time lets posted work and short timed effects finish before the
        // next check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void click(Drawing_Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String step(Drawing_Activity activity) {
        return ((TextView) activity.findViewById(R.id.textView_stepsize)).getText().toString();
    }

    /** The drawable of the page that the pager shows now. */
    private static int shownPage(Drawing_Activity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pagercake);
        // The frame that would end the page's scroll; nothing draws frames here.
        pager.computeScroll();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // Pages are found by position rather than by child index, because the pager also keeps
            // neighbouring pages as children. The page whose left edge equals the scroll offset is
            // the one on screen, and its drawable's source resource id is what gets returned.
            if (page.getLeft() == pager.getScrollX()) {
                return shadowOf(((ImageView) page).getDrawable()).getCreatedFromResId();
            }
        }
        throw new AssertionError("no page in view");
    }

    private static void assertPage(Drawing_Activity activity, int[] frames, int page, String label) {
        // Checks one step three ways: the pager's index, the image actually on screen, and the
        // step label.
        assertEquals(page, ((ViewPager) activity.findViewById(R.id.view_pagercake)).getCurrentItem());
        assertEquals(frames[page], shownPage(activity));
        assertEquals(label, step(activity));
    }

    private static View canvas(Drawing_Activity activity) {
        // The drawing view is the first child of the rell container.
        return ((ViewGroup) activity.findViewById(R.id.rell)).getChildAt(0);
    }

    /** A horizontal stroke along y = 60 from x = 20 to x = 140. */
    private static void stroke(View canvas) {
        // All four events share one down time, as one gesture must. The moves step 60 px, so the
        // stroke passes through x = 80, the column the pixel checks read.
        long time = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 20, 60, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time + 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, 140, 60, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(time, time + 30, MotionEvent.ACTION_UP, 140, 60, 0));
    }

    private static Bitmap pixels(View view) {
        // Draws the view into a fresh ARGB bitmap, so pixels can be read back as the view paints
        // them.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** How many pixels down column x, around y = 60, the stroke covers in its colour. */
    private static int strokeWidth(View canvas, int color) {
        Bitmap bitmap = pixels(canvas);
        int width = 0;
        // Rows 30 to 89 bracket the stroke at y = 60. Only pixels exactly equal to color count, so
        // a pen expected to be 20 px wide must give 20 matching pixels.
        for (int y = 30; y < 90; y++) {
            if (bitmap.getPixel(80, y) == color) {
                width++;
            }
        }
        return width;
    }

    private static FloatingActionButton fab(Drawing_Activity activity, String label) {
        FloatingActionMenu menu = activity.findViewById(R.id.menu_yellow);
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            // Menu entries are matched by label text. Children that are not labelled
            // FloatingActionButtons fail the type or label check and are passed over.
            if (child instanceof FloatingActionButton && label.equals(((FloatingActionButton) child).getLabelText())) {
                return (FloatingActionButton) child;
            }
        }
        throw new AssertionError("no button " + label);
    }

    @Test
    public void prevAndNextWalkTheStepsAndWrap() {
        Drawing_Activity lemur = open("ring_tailed_lemur", "Ring Tailed Lemur");
        int[] frames = Image_Arrays.ring_tailed_lemur;
        // Page 0 is the title page, labelled with the title. Next moves to steps labelled n/8.
        assertPage(lemur, frames, 0, "Ring Tailed Lemur");
        click(lemur, R.id.button_next);
        assertPage(lemur, frames, 1, "1/8");
        click(lemur, R.id.button_next);
        assertPage(lemur, frames, 2, "2/8");
        click(lemur, R.id.button_prev);
        click(lemur, R.id.button_prev);
        click(lemur, R.id.button_prev);
        // From page 2, three taps on prev go to 1, then 0, then wrap round to page 9, the result
        // page. One tap on next then wraps from there back to 0.
        assertPage(lemur, frames, 9, "Your result :");
        click(lemur, R.id.button_next);
        assertPage(lemur, frames, 0, "Ring Tailed Lemur");

        Drawing_Activity whale = open("sperm_whale", "Sperm Whale");
        click(whale, R.id.button_next);
        assertPage(whale, Image_Arrays.sperm_whale, 1, "1/6");
        click(whale, R.id.button_prev);
        click(whale, R.id.button_prev);
        // The whale has six steps, so two taps on prev from step 1 land on its result page at
        // index 7. That page shows the blank drawable rather than a step image.
        assertPage(whale, Image_Arrays.sperm_whale, 7, "Your result :");
        assertEquals(R.drawable.blank, shownPage(whale));
    }

    @Test
    public void sourceShowsOnTheFirstPageAndOnLicenceInfo() {
        Drawing_Activity activity = open("robin", "Robin");
        View source = activity.findViewById(R.id.sourceLayout);
        assertEquals(View.VISIBLE, source.getVisibility());
        assertEquals("Mara Quill", ((TextView) activity.findViewById(R.id.sourceAuthor)).getText().toString());
        // The link view shows a fixed label, not the URL passed in the Link extra.
        assertEquals("LINK", ((TextView) activity.findViewById(R.id.sourceLink)).getText().toString());
        click(activity, R.id.button_next);
        // Leaving the title page hides the source panel.
        assertEquals(View.GONE, source.getVisibility());

        fab(activity, "Licence Info").performClick();
        // The Licence Info button shows the panel again at once, and the test expects it hidden
        // after three seconds of looper time.
        assertEquals(View.VISIBLE, source.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, source.getVisibility());
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void strokesDrawEraseAndClear() {
        Drawing_Activity activity = open("robin", "Robin");
        View canvas = canvas(activity);
        stroke(canvas);
        assertEquals(Color.BLACK, pixels(canvas).getPixel(80, 60));
        // At y = 90, 30 px below the stroke's centre, the canvas is still white. This also shows
        // the canvas starts white and the default pen is black.
        assertEquals(Color.WHITE, pixels(canvas).getPixel(80, 90));

        click(activity, R.id.imageView3_eraser);
        stroke(canvas);
        // With the eraser chosen, a stroke paints the line back to white.
        assertEquals(Color.WHITE, pixels(canvas).getPixel(80, 60));

        click(activity, R.id.imageView1_pencil);
        stroke(canvas);
        assertEquals(Color.BLACK, pixels(canvas).getPixel(80, 60));
        click(activity, R.id.imageView5_clear);
        // Clear wipes the canvas back to white without any touch.
        assertEquals(Color.WHITE, pixels(canvas).getPixel(80, 60));
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void thePickedColourBecomesThePenColour() {
        Drawing_Activity activity = open("robin", "Robin");
        click(activity, R.id.imageView2_color);
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker instanceof ColorPickerDialog);
        // The dialog's content frame holds the GridLayout, so child 3 is COLORS[3], Color.RED.
        ViewGroup swatches = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        swatches.getChildAt(3).performClick();
        // Tapping a swatch closes the dialog by itself, and the next stroke must come out red.
        assertTrue(!picker.isShowing());

        stroke(canvas(activity));
        assertEquals(Color.RED, pixels(canvas(activity)).getPixel(80, 60));
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void theStrokeDialogSetsThePenWidth() {
        Drawing_Activity activity = open("robin", "Robin");
        click(activity, R.id.imageView4_stroke);
        Dialog untouched = ShadowDialog.getLatestDialog();
        untouched.findViewById(R.id.dialog_button).performClick();
        // Closing without moving the seek bar must still dismiss the dialog.
        assertTrue(!untouched.isShowing());

        click(activity, R.id.imageView4_stroke);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.dialog_seekbar)).setProgress(41);
        assertEquals("20", ((TextView) dialog.findViewById(R.id.stroke_text)).getText().toString());
        dialog.findViewById(R.id.dialog_button).performClick();
        assertTrue(!dialog.isShowing());

        stroke(canvas(activity));
        assertEquals(20, strokeWidth(canvas(activity), Color.BLACK));
    }

    private static File[] saved(Drawing_Activity activity) {
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        File[] files = folder.listFiles();
        // listFiles returns null when the folder is missing, and null becomes an empty array, so
        // callers can always read a length.
        return files == null ? new File[0] : files;
    }

    @Test
    public void saveWritesThePngToTheAppFolder() {
        Drawing_Activity activity = open("robin", "Robin");
        click(activity, R.id.imageView1_save);
        File[] files = saved(activity);
        assertEquals(1, files.length);
        // The name is image, then digits, then .png, and the content must decode as a bitmap.
        assertTrue(files[0].getName().matches("image\\d+\\.png"));
        assertNotNull(BitmapFactory.decodeFile(files[0].getPath()));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSaveIsNeitherReportedNorShared() throws Exception {
        Drawing_Activity activity = open("robin", "Robin");
        // A file stands where the app folder goes, so the PNG cannot be written.
        File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name));
        folder.getParentFile().mkdirs();
        // createNewFile must succeed; otherwise the folder already existed and the save would not
        // be blocked.
        assertTrue(folder.createNewFile());

        click(activity, R.id.imageView1_save);
        assertEquals("Not saved", ShadowToast.getTextOfLatestToast());
        fab(activity, "Share your drawing").performClick();
        // After a failed save, share starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(activity, R.id.button_prev);
        click(activity, R.id.imageView1_zoom);
        PhotoView zoomed = ShadowDialog.getLatestDialog().findViewById(R.id.imageView);
        // Prev from page 0 wraps to the result page. There, zoom gets a null bitmap because no
        // drawing was saved.
        assertNull(((BitmapDrawable) zoomed.getDrawable()).getBitmap());
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    public void zoomShowsTheStepOrTheDrawing() {
        Drawing_Activity activity = open("seagull", "Seagull");
        click(activity, R.id.button_next);
        click(activity, R.id.imageView1_zoom);
        PhotoView zoomed = ShadowDialog.getLatestDialog().findViewById(R.id.imageView);
        // On a step page, zoom shows that step's own image.
        assertEquals(Image_Arrays.seagull[1], shadowOf(zoomed.getDrawable()).getCreatedFromResId());
        ShadowDialog.getLatestDialog().dismiss();

        click(activity, R.id.button_prev);
        click(activity, R.id.button_prev);
        // Two taps on prev from step 1 reach the result page, where the stroke is drawn before
        // zooming.
        stroke(canvas(activity));
        click(activity, R.id.imageView1_zoom);
        zoomed = ShadowDialog.getLatestDialog().findViewById(R.id.imageView);
        Bitmap drawing = ((BitmapDrawable) zoomed.getDrawable()).getBitmap();
        assertEquals(canvas(activity).getWidth(), drawing.getWidth());
        assertEquals(Color.BLACK, drawing.getPixel(80, 60));
        // On the result page, zoom shows the canvas at full width with the stroke in it. It also
        // saves the drawing, so exactly one file exists.
        assertEquals(1, saved(activity).length);
    }

    @Test
    public void shareOffersTheSavedDrawing() {
        Drawing_Activity activity = open("robin", "Robin");
        fab(activity, "Share your drawing").performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        // The stream Uri must point to a real file, so sharing saves the drawing first.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(stream.getPath()).isFile());
    }

    @Test
    public void homeFinishesAndRateOpensTheStore() {
        Drawing_Activity activity = open("robin", "Robin");
        fab(activity, "Rate this app").performClick();
        // Rate opens the store's details page through the market scheme.
        assertEquals("market://details?id=free.drawing.tuts.animals.x",
                shadowOf(activity).getNextStartedActivity().getDataString());
        fab(activity, "Home").performClick();
        // Home only finishes the activity; no other screen is started.
        assertTrue(activity.isFinishing());
    }
}

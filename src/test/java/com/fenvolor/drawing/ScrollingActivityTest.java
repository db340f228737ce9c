/*
 * Drives the grid screen under Robolectric. launch grants storage, builds ScrollingActivity and
 * idles the looper. item scrolls a row into view and returns it, and the drawer helpers fire menu
 * entries directly. Started activities come from the shadow's queue, and dialogs from the latest
 * one shown. PayingVideo replaces RewardedVideoAd only in the test that configures it, so a reward
 * arrives at once with a chosen amount; in the other tests no video is loaded. The relaunch checks
 * rely on rewards written to the database surviving within a test.
 */
package com.fenvolor.drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScrollingActivityTest {
    private static final String STORE_PAGE = "details?id=free.drawing.tuts.animals.x";

    /** Launches the grid with storage already granted, so that no permission request is started. */
    private static ScrollingActivity launch() {
        // Granting before setup means no permission request starts;
        // storagePermissionIsRequestedAtStart skips this grant to see the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ScrollingActivity activity = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The grid's row view for position, scrolled into view. */
    private static View item(ScrollingActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        grid.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Rows off screen have no holder. Scrolling and idling lay the row out, so
        // findViewHolderForAdapterPosition finds one.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int drawableOf(View item, int id) {
        // Compares drawables by the resource id they were created from.
        return shadowOf(((ImageView) item.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static void chooseFromDrawer(ScrollingActivity activity, int id) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the entry's handler as a tap would, without opening the
        // drawer.
        nav.getMenu().performIdentifierAction(id, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent nextStarted(ScrollingActivity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The ad network's part in a test: a video is always loaded, and watching it pays amount. */
    @Implements(RewardedVideoAd.class)
    public static class PayingVideo {
        /**
         * Static because Robolectric creates the shadow itself; each test sets the amount before
         * the video is shown.
         */
        static int amount;
        private RewardedVideoAdListener listener;

        @Implementation
        protected void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
            this.listener = listener;
        }

        @Implementation
        protected boolean isLoaded() {
            return true;
        }

        @Implementation
        protected void show() {
            // show reports the reward at once, with amount as its value, so the grid updates
            // before the click returns.
            listener.onRewarded(() -> amount);
        }
    }

    private static void rewardAndUnlock(ScrollingActivity activity, int position, int amount) {
        PayingVideo.amount = amount;
        item(activity, position).performClick();
        // The locked row's dialog OK button shows the video. The idle then lets the grid rebind
        // the row.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gridShowsTheAnimalsWithTheStoredLocks() {
        ScrollingActivity activity = launch();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // 22 rows matches the object ids 0 to 21 stored in the rewards table.
        assertEquals(22, grid.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        for (int i = 0; i < 22; i++) {
            View item = item(activity, i);
            assertEquals(Image_Arrays.names[i], ((TextView) item.findViewById(R.id.name)).getText().toString());
            assertEquals(Image_Arrays.icons[i], drawableOf(item, R.id.thumbnail));
            // The first six rows carry the transparent overlay and all later rows the lock; the
            // message names the failing row.
            assertEquals("item " + i, i < 6 ? R.drawable.transparent : R.drawable.lock, drawableOf(item, R.id.lock));
        }
    }

    @Test
    public void tappingAFreeItemOpensItsDrawing() {
        ScrollingActivity activity = launch();
        item(activity, 2).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(Drawing_Activity.class.getName(), intent.getComponent().getClassName());
        // Row 2 is free, so a tap starts the drawing at once, with its frame array, title, author
        // and link as extras.
        assertEquals("roadrunner", intent.getStringExtra("Image_Array"));
        assertEquals("Roadrunner", intent.getStringExtra("Title"));
        assertEquals("Mara Quill", intent.getStringExtra("Author"));
        assertTrue(intent.getStringExtra("Link").endsWith("how-to-draw-a-roadrunner"));
    }

    @Test
    public void tappingALockedItemAsksForAVideo() {
        ScrollingActivity activity = launch();
        item(activity, 6).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.text_dialog)).getText().toString().startsWith("Locked item!"));
        dialog.findViewById(R.id.btn_no).performClick();
        assertFalse(dialog.isShowing());

        item(activity, 6).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
        assertFalse(dialog.isShowing());
        // Without PayingVideo no video is loaded, so OK shows only this toast. Nothing starts, and
        // row 6 keeps its lock.
        assertEquals("There are no ads available for you at the moment. Please try later again.",
                ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));
        assertEquals(R.drawable.lock, drawableOf(item(activity, 6), R.id.lock));
    }

    @Test
    @Config(shadows = PayingVideo.class, instrumentedPackages = "com.google.android.gms.ads")
    public void aRewardUnlocksTheItemByItsAmount() {
        ScrollingActivity activity = launch();
        rewardAndUnlock(activity, 6, 2);
        // Both rewards unlock their rows at once.
        assertEquals(R.drawable.transparent, drawableOf(item(activity, 6), R.id.lock));
        rewardAndUnlock(activity, 7, 1);
        assertEquals(R.drawable.transparent, drawableOf(item(activity, 7), R.id.lock));

        ScrollingActivity again = launch();
        assertEquals(R.drawable.transparent, drawableOf(item(again, 6), R.id.lock));
        // After a relaunch, locks are read back from the database. The test expects row 6, paid 2,
        // to stay unlocked, and row 7, paid 1, to be locked again.
        assertEquals(R.drawable.lock, drawableOf(item(again, 7), R.id.lock));
        item(again, 6).performClick();
        // Tapping the unlocked row 6 opens its drawing directly, without the dialog.
        assertEquals("sandhill_crane", nextStarted(again).getStringExtra("Image_Array"));
    }

    /** Chooses the drawer entry and launches the screen it starts; that screen must show its text. */
    private static void assertDrawerOpens(int entry, Class<? extends Activity> screen, int text) {
        ScrollingActivity activity = launch();
        chooseFromDrawer(activity, entry);
        Intent intent = nextStarted(activity);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        Activity shown = Robolectric.buildActivity(screen, intent).setup().get();
        // The started intent is launched for real, and the screen's text must contain the string
        // resource.
        assertTrue(shownText(shown.getWindow().getDecorView()).contains(shown.getString(text)));
    }

    @Test
    public void drawerAboutUsOpensTheAboutScreen() {
        assertDrawerOpens(R.id.nav_about_us, AboutActivity.class, R.string.about_text);
    }

    @Test
    public void drawerPrivacyOpensThePrivacyScreen() {
        assertDrawerOpens(R.id.nav_privacy, PrivacyActivity.class, R.string.privacy_text);
    }

    private static String shownText(View view) {
        // A TextView gives its own text. A group joins its children's text with newlines, and any
        // other view gives an empty string; hidden views are included.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                text.append(shownText(group.getChildAt(i))).append('\n');
            }
        }
        return text.toString();
    }

    @Test
    public void rateOpensTheStorePageOrTheWebPage() {
        ScrollingActivity activity = launch();
        // With checkActivities on, startActivity throws for an intent that nothing resolves. So
        // only URIs registered through handle can open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        handle("http://play.google.com/store/apps/" + STORE_PAGE);
        chooseFromDrawer(activity, R.id.nav_rate_app);
        // Only the web store page is registered, so rating falls back to it.
        assertEquals("http://play.google.com/store/apps/" + STORE_PAGE, nextStarted(activity).getDataString());

        handle("market://" + STORE_PAGE);
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the market URI resolves, the quit dialog's negative button opens the store through
        // it.
        assertEquals("market://" + STORE_PAGE, nextStarted(activity).getDataString());
    }

    private static void handle(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "store.app";
        info.activityInfo.name = "store.app.Viewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void drawerShareOffersTheStoreLink() {
        ScrollingActivity activity = launch();
        chooseFromDrawer(activity, R.id.nav_share_app);
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is share_text, a space, then the web store link.
        assertEquals(activity.getString(R.string.share_text) + " http://play.google.com/store/apps/" + STORE_PAGE,
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void drawerMoreAppsSearchesThePublisher() {
        ScrollingActivity activity = launch();
        chooseFromDrawer(activity, R.id.nav_more_apps);
        // Before checkActivities is on, the market search starts whether or not anything handles
        // it.
        assertEquals("market://search?q=pub:" + activity.getString(R.string.developer_name),
                nextStarted(activity).getDataString());

        // Without a store app the search opens on the web.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        String web = "http://play.google.com/store/search?q=pub:" + activity.getString(R.string.developer_name);
        handle(web);
        chooseFromDrawer(activity, R.id.nav_more_apps);
        // With checking on and only the web URI registered, the same entry falls back to the web
        // search.
        assertEquals(web, nextStarted(activity).getDataString());
    }

    @Test
    public void backClosesTheDrawerElseAsksToQuit() {
        ScrollingActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        // The drawer opens without animation but closes with one. Looper time and computeScroll
        // carry the close through, since no frames are drawn.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Closing the drawer must not also ask to quit.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        chooseFromDrawer(activity, R.id.nav_exit);
        // The Exit entry shows the quit dialog too.
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        exit.dismiss();

        activity.onBackPressed();
        AlertDialog quit = ShadowAlertDialog.getLatestAlertDialog();
        // With the drawer closed, back asks to quit.
        assertTrue(quit.isShowing());
        assertEquals("Are You Sure You Want To Quit?", shadowOf(quit).getMessage().toString());
        quit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storagePermissionIsRequestedAtStart() {
        ScrollingActivity activity = Robolectric.buildActivity(ScrollingActivity.class).setup().get();
        // Without the grant, launching asks for external storage write access.
        assertEquals(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }
}

/*
 * Drives the Home, Shop and Package screens under Robolectric and checks what they show, which
 * intents they start and which toasts, dialogs and ads appear. Most tests build a screen with
 * start(), which runs the lifecycle and then drains the main looper. That draining is needed
 * because the database, review-task and interstitial stubs all post their callbacks there instead
 * of calling back at once. Rows are read back through texts() and row(), and started intents come
 * from nextStarted(). Two tests change process-wide state: the firebase.database.file property and
 * ReviewManager.requestFails. tearDown puts both back so that later tests see the normal database
 * and review flow.
 */
package com.norlavex.omansim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.facebook.ads.AdView;
import com.google.android.play.core.review.ReviewManager;
import com.norlavex.omansim.Ui.Home_activity;
import com.norlavex.omansim.Ui.Package_activity;
import com.norlavex.omansim.Ui.Shop_activity;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The three screens and their adapters, through the app's activities, on stubs/database.json. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Read when JUnit makes the instance for each test, so it holds the run's own value before any
     * test changes the property.
     */
    private final String databaseFile = System.getProperty("firebase.database.file");

    @Before
    public void setUp() {
        // What the host does at start: Picasso.get() takes its context from this provider.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.norlavex.omansim.com.squareup.picasso");
    }

    @After
    public void tearDown() {
        // Points the database stub back at the real file after
        // unreadableDatabaseToastsOnEveryScreen has aimed it at a missing one.
        System.setProperty("firebase.database.file", databaseFile);
        // The flag is static on the ReviewManager stub and would otherwise stay set for every
        // later Home screen in the same JVM.
        ReviewManager.requestFails = false;
    }

    /**
     * setup() takes the activity through create, start and resume. idle() then runs what was
     * posted meanwhile, such as the database delivery, Task listeners and onAdLoaded, so lists and
     * toasts are in place on return.
     */
    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Carries the two extras the screens are opened with, the same ones Home puts on the intent
     * checked in operatorRowOpensItsCategories.
     */
    private static Intent open(Class<?> type, String title, String path) {
        return new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("title", title).putExtra("Path", path);
    }

    /**
     * Counts only the rows the list has laid out as child views, each a holder's itemView made by
     * the RecyclerView stub's ListView.
     */
    private static List<String> texts(Activity activity, int listId, int textId) {
        ViewGroup list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    private static View row(Activity activity, int listId, int index) {
        return ((ViewGroup) activity.findViewById(listId)).getChildAt(index);
    }

    /**
     * Each call takes the oldest intent not yet taken from the application's queue, and gives null
     * once the queue is empty.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeListsShopInKeyOrderAndHidesSpinner() {
        Home_activity home = start(Home_activity.class, null);

        // The three names come in the key order that the DataSnapshot stub's getChildren sorts
        // into, not in the order they stand in the file.
        assertEquals(Arrays.asList("Omantel", "Ooredoo", "Vodafone"), texts(home, R.id.shop_recycler, R.id.sName));
        assertFalse(home.findViewById(R.id.mLoad).isShown());
        assertEquals(View.GONE, home.findViewById(R.id.netError).getVisibility());
    }

    @Test
    public void offlineStartWarnsThenHidesErrorAndSpinnerAfterThreeSeconds() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network info, CheckInternet.isInternetAvailable returns false, so the
        // screen starts as if offline.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Home_activity home = Robolectric.buildActivity(Home_activity.class).setup().get();
        View netError = home.findViewById(R.id.netError);
        View spinner = home.findViewById(R.id.mLoad);

        assertEquals("No Internet Connection!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, netError.getVisibility());
        // After 2900 ms the error is still up, while the rows are already there: data is not held
        // back while offline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertEquals(View.VISIBLE, netError.getVisibility());
        assertEquals(3, texts(home, R.id.shop_recycler, R.id.sName).size());
        // These 100 ms bring the total to 3000 ms, the point at which both the error view and the
        // spinner are gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(View.GONE, netError.getVisibility());
        assertEquals(View.GONE, spinner.getVisibility());
    }

    @Test
    public void rateCompletesOnlyOnceTheReviewInfoHasArrived() {
        // Only create() runs and the looper is not drained, so the posted review request has not
        // answered yet and a tap finds no ReviewInfo.
        Home_activity early = Robolectric.buildActivity(Home_activity.class).create().get();
        early.findViewById(R.id.rate_V).performClick();
        assertEquals("In App Rating failed", ShadowToast.getTextOfLatestToast());

        Home_activity home = start(Home_activity.class, null);
        home.findViewById(R.id.rate_V).performClick();
        // Runs the listener of the launched flow's Task, which the stub posts rather than calling
        // at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("In App Rating complete", ShadowToast.getTextOfLatestToast());

        // requestReviewFlow now returns an unsuccessful Task, and start() drains the looper so
        // that its listener's toast is shown.
        ReviewManager.requestFails = true;
        start(Home_activity.class, null);
        assertEquals("In App ReviewFlow failed to start", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeExiting() {
        Home_activity home = start(Home_activity.class, null);

        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are You Sure You Want To Exit", shadowOf(dialog).getMessage().toString());
        // Not cancelable, so only one of its buttons can close it.
        assertFalse(shadowOf(dialog).isCancelable());
        // The negative button must close the dialog and keep the screen running. The positive
        // button below must finish it.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());

        home.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void operatorRowOpensItsCategories() {
        Home_activity home = start(Home_activity.class, null);
        // Index 1 is Ooredoo in the order checked by homeListsShopInKeyOrderAndHidesSpinner.
        row(home, R.id.shop_recycler, 1).performClick();
        Intent intent = nextStarted();
        assertEquals(Shop_activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Ooredoo", intent.getStringExtra("title"));
        assertEquals("Categories/Ooredoo", intent.getStringExtra("Path"));

        // Starts Shop with the very intent Home built, so Shop reads from the path Home chose.
        Shop_activity shop = start(Shop_activity.class, intent);
        assertEquals("Ooredoo", ((TextView) shop.findViewById(R.id.shoptxt)).getText().toString());
        assertEquals(Arrays.asList("Data", "SMS", "Voice"), texts(shop, R.id.s_recycler, R.id.sName));
        shop.findViewById(R.id.s_back).performClick();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void categoryRowOpensItsPackages() {
        Shop_activity shop = start(Shop_activity.class, open(Shop_activity.class, "Omantel", "Categories/Omantel"));
        // Index 1 among Omantel's categories is Voice, which becomes the next screen's title.
        row(shop, R.id.s_recycler, 1).performClick();
        Intent intent = nextStarted();
        assertEquals(Package_activity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Voice", intent.getStringExtra("title"));

        Package_activity packages = start(Package_activity.class, intent);
        assertEquals("Voice", ((TextView) packages.findViewById(R.id.ptxt)).getText().toString());
        assertEquals(Arrays.asList("Local 100"), texts(packages, R.id.p_recycler, R.id.mTag));
        assertEquals(Arrays.asList("100 local minutes"), texts(packages, R.id.p_recycler, R.id.mDt));
        packages.findViewById(R.id.p_back).performClick();
        assertTrue(packages.isFinishing());
    }

    @Test
    public void packageTitleFallsBackToHome() {
        Package_activity packages = start(Package_activity.class, open(Package_activity.class, null, "Packages/Omantel/data"));
        // A missing title shows as Home.
        assertEquals("Home", ((TextView) packages.findViewById(R.id.ptxt)).getText().toString());
    }

    @Test
    public void callAsksForPermissionThenDialsTheEncodedCode() {
        Package_activity packages = start(Package_activity.class, open(Package_activity.class, "Data", "Packages/Omantel/data"));
        View call = row(packages, R.id.p_recycler, 0).findViewById(R.id.mCall);

        // Without CALL_PHONE, the tap only asks for it. Robolectric records the request and starts
        // its permission intent, and the assertNull below proves that no call intent followed.
        call.performClick();
        assertTrue(Arrays.asList(shadowOf(packages).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CALL_PHONE));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted().getAction());
        assertNull(nextStarted());

        shadowOf(packages.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        call.performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        // The code's '#' is percent-encoded as %23 in the tel URI.
        assertEquals("tel:*100%23", dial.getData().toString());
    }

    @Test
    public void destroyedScreensGetNoMoreData() {
        for (Class<? extends Activity> type : Arrays.asList(Home_activity.class, Shop_activity.class, Package_activity.class)) {
            // Destroyed straight after create. The database stub's posted delivery returns early
            // for a listener that was removed before it runs, so a spinner still visible means no
            // data reached the screen.
            Activity activity = Robolectric.buildActivity(type, open(type, "Omantel", "Categories/Omantel")).create().destroy().get();
            shadowOf(Looper.getMainLooper()).idle();
            // Each screen has only its own spinner, so the ids from the other layouts give null
            // and pass.
            for (int spinner : new int[] {R.id.mLoad, R.id.sLoad, R.id.pLoad}) {
                View view = activity.findViewById(spinner);
                assertTrue(view == null || view.getVisibility() == View.VISIBLE);
            }
        }
    }

    @Test
    public void unreadableDatabaseToastsOnEveryScreen() {
        // Reading the missing file throws, and the stub passes the exception text, which names the
        // path, to onCancelled.
        System.setProperty("firebase.database.file", databaseFile + ".missing");
        for (Class<? extends Activity> type : Arrays.asList(Home_activity.class, Shop_activity.class, Package_activity.class)) {
            ShadowToast.reset();
            // The extras are the same for all three screens, and Home reads none of them.
            Activity activity = start(type, open(type, "Data", "Shop"));
            assertTrue(ShadowToast.getTextOfLatestToast().contains("database.json.missing"));
            for (int spinner : new int[] {R.id.mLoad, R.id.sLoad, R.id.pLoad}) {
                View view = activity.findViewById(spinner);
                // After a failed read a spinner is INVISIBLE, not GONE.
                assertTrue(view == null || view.getVisibility() == View.INVISIBLE);
            }
        }
    }

    @Test
    public void everyScreenShowsABannerAndPackagesShowAnInterstitial() {
        Activity[] screens = {start(Home_activity.class, null),
                start(Shop_activity.class, open(Shop_activity.class, "Omantel", "Categories/Omantel")),
                start(Package_activity.class, open(Package_activity.class, "Data", "Packages/Omantel/data"))};
        // In the same order as screens: each screen has its own banner container id.
        int[] containers = {R.id.banner_container, R.id.banner_container_2, R.id.banner_container_1};
        for (int i = 0; i < screens.length; i++) {
            ViewGroup container = screens[i].findViewById(containers[i]);
            assertTrue(container.getChildAt(0) instanceof AdView);
        }
        // With the stub, an impression is logged only through InterstitialAd.show(), after the
        // onAdLoaded that start() drained.
        assertTrue(ShadowLog.getLogsForTag("Package_activity").stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad impression logged!")));
    }
}

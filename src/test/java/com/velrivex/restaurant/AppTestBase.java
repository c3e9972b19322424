/*
 * Base for the Robolectric tests. Before each test it starts a PlatformServer and clears the
 * GlobalMethods dialog and the LocalBroadcastManager singleton; after each test it stops the
 * server. Its static helpers type and click as a user would, and pump the main looper while
 * background calls finish. Others read the app's dialogs and preferences. signInToDashboard walks
 * from sign-in to a running dashboard and location service, and keeps both controllers in static
 * fields for the tests to drive further.
 */
package com.velrivex.restaurant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.velrivex.restaurant.api.ApiService;
import com.velrivex.restaurant.api.NetworkManager;
import com.velrivex.restaurant.locationService.LocationMonitoringService;
import com.velrivex.restaurant.model.languagelabelresponse.PayloadLanguageLabelResponse;
import com.velrivex.restaurant.utilis.AppPrefrence;
import com.velrivex.restaurant.utilis.GlobalMethods;
import com.velrivex.restaurant.view.HomeScreen.DashboardActivity;
import com.velrivex.restaurant.view.Login.SignInActivity;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import stubserver.PlatformServer;

/** Runs each test against a fresh server stand-in, and drives the app as a user would. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected PlatformServer server;
    /** The dashboard and the service that the last signInToDashboard opened. */
    protected static ActivityController<DashboardActivity> dashboardController;
    /**
     * Static so that the static helper can set it. Each signInToDashboard call replaces both
     * controllers.
     */
    protected static ServiceController<LocationMonitoringService> monitoring;

    @Before
    public void startServer() throws Exception {
        server = PlatformServer.start();
        // A dialog left showing by an earlier test would otherwise satisfy dialogMessage's wait at
        // once.
        GlobalMethods.dialog = null;
        // A new process: the receivers of an earlier test's activities, never destroyed, go too.
        Field localBroadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        // mInstance is private, so it must be opened by reflection. Setting it to null makes the
        // next getInstance build a new manager with no receivers.
        localBroadcasts.setAccessible(true);
        localBroadcasts.set(null, null);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void goOffline() {
        // A null active network makes the app see no connection, which is what produces its
        // turn-on-the-internet dialog.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    protected static AppPrefrence prefs() {
        return AppPrefrence.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Idles the main looper until the condition holds, while the io thread talks to the server. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds of wall-clock time, because the io thread runs in real time while the main
        // looper only moves when idled.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            // idle runs every task already queued on the main thread, including results the io
            // thread posted back. The 5 ms sleep lets that thread progress between checks.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Stores the English labels as the language screen does. */
    protected static void storeEnglishLabels() {
        // blockingFirst makes the label call synchronous, so every label is stored before any
        // screen reads it.
        for (PayloadLanguageLabelResponse label : NetworkManager.createRetrofit().create(ApiService.class).callLanguageLabelListApi("EN", "restaurant").blockingFirst().body().getPayload()) {
            prefs().putLanguageString(label.getCode(), label.getValue());
        }
        prefs().putLanguageString("LANGUAGE_CODE", "EN");
    }

    /** Waits for the next activity that the app starts, and checks its class. */
    protected static Intent nextStarted(Activity from, Class<?> expected) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns. The lambda can only assign into
        // the one-element array, since captured locals must be effectively final.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(expected.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        // performClick runs the listener at once. The idle then runs what it posted, such as
        // fragment transactions.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the dialog that GlobalMethods shows, once it is showing. */
    protected static String dialogMessage() throws InterruptedException {
        waitUntil(() -> GlobalMethods.dialog != null && GlobalMethods.dialog.isShowing());
        // Reads the platform's message view, so it only works for dialogs that put their text
        // there.
        return ((TextView) GlobalMethods.dialog.findViewById(android.R.id.message)).getText().toString();
    }

    protected static void pressDialogOk() {
        ((android.app.AlertDialog) GlobalMethods.dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the sign-in screen and follows it to the dashboard, which starts its service. */
    protected static DashboardActivity signInToDashboard(String mobile, String password) throws InterruptedException {
        storeEnglishLabels();
        // setupActivity takes the activity through create, start and resume.
        SignInActivity signIn = Robolectric.setupActivity(SignInActivity.class);
        type(signIn, R.id.edtPhoneNumber, mobile);
        type(signIn, R.id.edtPassword, password);
        click(signIn, R.id.btnSignIn);
        // The dashboard is built from the very intent sign-in started, so it gets the extras
        // sign-in put into it.
        dashboardController = Robolectric.buildActivity(DashboardActivity.class, nextStarted(signIn, DashboardActivity.class)).setup();
        DashboardActivity dashboard = dashboardController.get();
        // The started service is only recorded, not run. The test builds it from that intent and
        // gives it startId 1, so its listener is live for the test.
        Intent service = shadowOf(dashboard).getNextStartedService();
        assertEquals(LocationMonitoringService.class.getName(), service.getComponent().getClassName());
        monitoring = Robolectric.buildService(LocationMonitoringService.class, service).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return dashboard;
    }

    protected static Dialog latestDialog() {
        // The latest shown dialog of any kind, including those that GlobalMethods does not hold.
        return ShadowDialog.getLatestDialog();
    }
}

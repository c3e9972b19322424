/*
 * Checks that a signed-in dashboard goes back to sign-in when the platform ends the session. The
 * triggers are another device signing in, the account's status set to not approved or deleted, and
 * its record being removed. The tests write the user's record through FirebaseDatabase; the
 * location service relays each change by local broadcast, and the dashboard compares the device id
 * and status. Other tests check that a stopped and restarted dashboard logs out only once, that a
 * restarted service relays each change once and a destroyed one relays none, and that another
 * status on the same device keeps the session.
 */
package com.velrivex.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.database.FirebaseDatabase;
import com.velrivex.restaurant.api.ApiService;
import com.velrivex.restaurant.api.NetworkManager;
import com.velrivex.restaurant.locationService.LocationMonitoringService;
import com.velrivex.restaurant.view.HomeScreen.DashboardActivity;
import com.velrivex.restaurant.view.Login.SignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ForcedLogoutTest extends AppTestBase {
    private DashboardActivity dashboard;

    @Before
    public void openDashboard() throws InterruptedException {
        dashboard = signInToDashboard("5550100001", "garden123");
    }

    /** What the platform writes under userdata/1. */
    private static void record(String deviceId, String status) {
        // setValue replaces the whole node, so each write leaves only these two keys under
        // userdata/1.
        Map<String, String> record = new HashMap<>();
        record.put("user_deviceID", deviceId);
        record.put("status", status);
        FirebaseDatabase.getInstance().getReference("userdata/1").setValue(record);
    }

    private void assertLoggedOut(String toast) throws InterruptedException {
        // Read before waiting because the logout clears it, which the next lines check.
        String loginLogId = prefs().getString("USER_LOGINLOGID");
        nextStarted(dashboard, SignInActivity.class);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getUserId());
        assertEquals("", prefs().getString("USER_LOGINLOGID"));
        // A 400 when logging out that login again shows the app already ended it on the server.
        assertEquals(400, NetworkManager.createRetrofit().create(ApiService.class).callLogOutApi("restaurant", "1", "", loginLogId, "offline", "", "EN").blockingFirst().code());
    }

    @Test
    public void signingInOnAnotherDeviceLogsOut() throws InterruptedException {
        // A sign-in for the same number from device id another-device. After it, the device on
        // record no longer matches this one.
        NetworkManager.createRetrofit().create(ApiService.class).callSignInApi("restaurant", "+1", "5550100001", "garden123", "", "another-device", "EN").blockingFirst();
        assertLoggedOut("Logged out successfully");
    }

    @Test
    public void notApprovedLogsOut() throws InterruptedException {
        record(prefs().getString("DEVICE_ID"), "not_approved");
        assertLoggedOut("Your account is not approved");
    }

    @Test
    public void deletedLogsOut() throws InterruptedException {
        record(prefs().getString("DEVICE_ID"), "DELETE");
        assertLoggedOut("Your account was deleted");
    }

    @Test
    public void removedRecordLogsOut() throws InterruptedException {
        // Setting null deletes the user's node.
        FirebaseDatabase.getInstance().getReference("userdata/1").setValue(null);
        // The service reports it with an empty device id, which the dashboard checks first.
        assertLoggedOut("Logged out successfully");
    }

    @Test
    public void aDashboardLeftAndOpenedAgainLogsOutOnce() throws InterruptedException {
        // Two stop and restart cycles. If each resume registered another receiver, a single change
        // would trigger more than one logout.
        dashboardController.pause().stop().restart().resume().pause().stop().restart().resume();
        // Counts the dialogs shown so far, so that only the ones caused by the logout are compared
        // below.
        int dialogs = ShadowDialog.getShownDialogs().size();
        record(prefs().getString("DEVICE_ID"), "not_approved");
        assertLoggedOut("Your account is not approved");
        // One progress dialog, for the one logout call.
        assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aStartedAgainServiceRelaysEachChangeOnceAndAStoppedOneNone() {
        List<Intent> relayed = new ArrayList<>();
        LocalBroadcastManager.getInstance(dashboard).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                relayed.add(intent);
            }
        }, new IntentFilter(LocationMonitoringService.ACTION_USER_BROADCAST));
        // A second start command on the same service must not add a second listener.
        monitoring.startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Drops any broadcasts caused by the start itself, so only the write below counts.
        relayed.clear();
        record(prefs().getString("DEVICE_ID"), "busy");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, relayed.size());
        // After destroy the listener is gone, so the second write relays nothing and the count
        // stays at 1.
        monitoring.destroy();
        record(prefs().getString("DEVICE_ID"), "busy");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, relayed.size());
    }

    @Test
    public void sameDeviceWithAnotherStatusStays() throws InterruptedException {
        record(prefs().getString("DEVICE_ID"), "busy");
        // The database callback arrives off the main thread, so the sleep gives it time before
        // idling. Then no activity has started and the user id is still 1.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals("1", prefs().getUserId());
    }
}

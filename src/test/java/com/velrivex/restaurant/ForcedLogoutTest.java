package com.velrivex.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;
import com.velrivex.restaurant.api.ApiService;
import com.velrivex.restaurant.api.NetworkManager;
import com.velrivex.restaurant.view.HomeScreen.DashboardActivity;
import com.velrivex.restaurant.view.Login.SignInActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class ForcedLogoutTest extends AppTestBase {
    private DashboardActivity dashboard;

    @Before
    public void openDashboard() throws InterruptedException {
        dashboard = signInToDashboard("5550100001", "garden123");
    }

    /** What the platform writes under userdata/1. */
    private static void record(String deviceId, String status) {
        Map<String, String> record = new HashMap<>();
        record.put("user_deviceID", deviceId);
        record.put("status", status);
        FirebaseDatabase.getInstance().getReference("userdata/1").setValue(record);
    }

    private void assertLoggedOut(String toast) throws InterruptedException {
        String loginLogId = prefs().getString("USER_LOGINLOGID");
        nextStarted(dashboard, SignInActivity.class);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getUserId_2());
        assertEquals("", prefs().getString("USER_LOGINLOGID"));
        assertEquals(400, NetworkManager.createRetrofit().create(ApiService.class).callLogOutApi("restaurant", "1", "", loginLogId, "offline", "", "EN").blockingFirst().code());
    }

    @Test
    public void signingInOnAnotherDeviceLogsOut() throws InterruptedException {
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
        FirebaseDatabase.getInstance().getReference("userdata/1").setValue(null);
        // The service reports it with an empty device id, which the dashboard checks first.
        assertLoggedOut("Logged out successfully");
    }

    @Test
    public void sameDeviceWithAnotherStatusStays() throws InterruptedException {
        record(prefs().getString("DEVICE_ID"), "busy");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(dashboard).getNextStartedActivity());
        assertEquals("1", prefs().getUserId_2());
    }
}

/*
 * Keeps a Firebase Realtime Database value listener on the node "userdata/<user id from
 * preferences>" and relays each change to in-process receivers as a local broadcast carrying
 * device ID and status extras. onCreate must run first: it initialises FirebaseApp and the
 * preferences that setFirebaseListiner reads when onStartCommand calls it. When the node is absent
 * and the stored IS_LOGIN string is "true", a "delete" status goes out with empty name and device
 * ID. onDestroy detaches the listener and sends a local broadcast with action "restartservice".
 */
package com.velrivex.restaurant.locationService;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrivex.restaurant.model.UserModel;
import com.velrivex.restaurant.utilis.AppPrefrence;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

public class LocationMonitoringService extends Service {

    private static final String TAG = LocationMonitoringService.class.getSimpleName();
    /**
     * Class name with a suffix appended, giving
     * "com.velrivex.restaurant.locationService.LocationMonitoringServiceUserBroadcast"; receivers
     * must register for this exact action.
     */
    public static final String ACTION_USER_BROADCAST = LocationMonitoringService.class.getName() + "UserBroadcast";
    /**
     * Extra keys read by receivers of ACTION_USER_BROADCAST; each value written under them is a
     * String.
     */
    public static final String EXTRA_USERNAME = "extra_username";
    public static final String EXTRA_DEVICEID = "extra_deviceid";
    public static final String EXTRA_STATUS = "extra_status";
    /**
     * Passed to the intent constructor in onDestroy, but setAction then replaces it, so that
     * broadcast goes out as "restartservice".
     */
    public static final String ACTION_SERVICES_BROADCAST = LocationMonitoringService.class.getName() + "LocationBroadcast";
    /**
     * Read on each data change; while false, the next callback detaches the listener and sets it
     * back to true instead of broadcasting.
     */
    boolean running = true;
    /**
     * The listener and the reference it was added to are kept together so removeEventListener can
     * target the same reference later.
     */
    ValueEventListener valueEventListener;
    DatabaseReference restaurantData;
    AppPrefrence appPrefrence;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Started only, never bound: returning null means bindService calls get no interface.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must precede FirebaseDatabase.getInstance in setFirebaseListiner.
        FirebaseApp.initializeApp(this);
        appPrefrence = AppPrefrence.getInstance(this);


    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command replaces the listener, so that a change is relayed once.
        setFirebaseListiner();
        // START_STICKY asks the system to recreate the service after it is killed for memory.
        return START_STICKY;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        restaurantData.removeEventListener(valueEventListener);
        Intent broadcastIntent = new Intent(ACTION_SERVICES_BROADCAST);
        // Overrides the action set in the constructor, so receivers must filter on
        // "restartservice".
        broadcastIntent.setAction("restartservice");
        LocalBroadcastManager.getInstance(this).sendBroadcast(broadcastIntent);

    }

    /**
     * All three extras are strings.
     */
    private void sendUserDataToUI(String userName, String deviceID, String status) {
        Intent intent = new Intent(ACTION_USER_BROADCAST);
        intent.putExtra(EXTRA_USERNAME, userName);
        intent.putExtra(EXTRA_DEVICEID, deviceID);
        intent.putExtra(EXTRA_STATUS, status);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Builds the reference from the current stored user ID each time, so a user change moves the
     * listener to the new node.
     */
    private void setFirebaseListiner() {
        if (valueEventListener != null) {
            // Detaches from the old reference before it is replaced; otherwise the old listener
            // would keep firing with nothing able to remove it.
            restaurantData.removeEventListener(valueEventListener);
        }
        // For a user ID "42" this resolves to "userdata/42".
        restaurantData = FirebaseDatabase.getInstance().getReference("userdata/" + appPrefrence.getUserId());
        valueEventListener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                Log.e(TAG, "running==>" + running);
                // When not running, detach this listener and reset the flag
                if (!running) {
                    running = true;
                    restaurantData.removeEventListener(valueEventListener);
                    return;
                }
                // getValue returns null when the node holds no data, e.g. after it was removed.
                UserModel userModel = snapshot.getValue(UserModel.class);
                if (userModel == null) {
                    if (appPrefrence.getString("IS_LOGIN").equals("true")) {
                        Log.e("DeviceID", "DeviceIDStatus");
                        sendUserDataToUI("", "", "delete");
                    }
                    return;
                } else {
                    // The user name extra is always sent empty; only device ID and status come
                    // from the node.
                    sendUserDataToUI("", userModel.getUser_deviceID(), userModel.getStatus());
                }

            }

            @Override
            public void onCancelled(DatabaseError error) {
                // Only logged; after cancellation this listener receives no further changes until
                // onStartCommand attaches a new one.
                Log.e(TAG, "Listener cancelled: " + error);
            }
        };
        // Fires once with the current data, then again on every change.
        restaurantData.addValueEventListener(valueEventListener);
    }

}

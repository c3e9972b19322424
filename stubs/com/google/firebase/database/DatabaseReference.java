package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Stand-in for Firebase's DatabaseReference: one path of the in-memory store. As in the real
 * database, a listener hears the current value when it is added and every change after, on the
 * main thread; setValue(null) removes the value.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.registrations.add(new Registration(path, listener));
            deliver(listener, database.values.get(path));
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        synchronized (database) {
            Iterator<Registration> iterator = database.registrations.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().listener == listener) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Returns nothing in this stub, where Firebase returns a Task; and only listeners on exactly
     * this path hear the change, while in Firebase listeners on parent paths hear it too.
     */
    public void setValue(Object value) {
        synchronized (database) {
            String json = value == null ? null : new Gson().toJson(value);
            if (json == null) {
                database.values.remove(path);
            } else {
                database.values.put(path, json);
            }
            for (Registration registration : new ArrayList<>(database.registrations)) {
                if (registration.app != FirebaseApp.getInstance()) {
                    database.registrations.remove(registration);
                } else if (registration.path.equals(path)) {
                    deliver(registration.listener, json);
                }
            }
        }
    }

    private void deliver(final ValueEventListener listener, final String json) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(json));
            }
        });
    }

    static class Registration {
        final String path;
        final ValueEventListener listener;
        final FirebaseApp app = FirebaseApp.getInstance();

        Registration(String path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}

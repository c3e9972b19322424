package com.google.firebase.database;

import com.google.gson.Gson;

/**
 * Stand-in for Firebase's DataSnapshot: the JSON value of a path at one moment.
 */
public class DataSnapshot {
    private final String json;

    DataSnapshot(String json) {
        this.json = json;
    }

    /** null where nothing is stored. */
    public <T> T getValue(Class<T> valueType) {
        return json == null ? null : new Gson().fromJson(json, valueType);
    }
}

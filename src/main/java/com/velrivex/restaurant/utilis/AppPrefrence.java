package com.velrivex.restaurant.utilis;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The user's values and the downloaded language are kept in two files, so that clear() at logout
 * keeps the labels and the chosen language.
 */
public class AppPrefrence {
    private final SharedPreferences userPreferences;
    private final SharedPreferences languagePreferences;

    private AppPrefrence(Context context) {
        userPreferences = context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE);
        languagePreferences = context.getSharedPreferences("language_preferences", Context.MODE_PRIVATE);
    }

    public static AppPrefrence getInstance(Context context) {
        return new AppPrefrence(context.getApplicationContext());
    }

    /** "" when no token has been stored. */
    public static String getDeviceToken(Context context) {
        return getInstance(context).getString("DEVICE_TOKEN");
    }

    public String getString(String key) {
        return userPreferences.getString(key, "");
    }

    public void putString(String key, String value) {
        userPreferences.edit().putString(key, value).apply();
    }

    public String getUserId() {
        return getString("USER_ID");
    }

    public String getLanguageString(String key) {
        return languagePreferences.getString(key, "");
    }

    public void putLanguageString(String key, String value) {
        languagePreferences.edit().putString(key, value).apply();
    }

    public void clear() {
        userPreferences.edit().clear().apply();
    }
}

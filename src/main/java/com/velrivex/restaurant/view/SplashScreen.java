/*
 * Shows the splash layout for one second and then routes by the IS_LOGIN preference. "true" opens
 * DashboardActivity and any other value opens language selection. Both paths call finishAffinity,
 * so back cannot return to the splash.
 */
package com.velrivex.restaurant.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.velrivex.restaurant.BaseActivity;
import com.velrivex.restaurant.R;
import com.velrivex.restaurant.view.HomeScreen.DashboardActivity;
import com.velrivex.restaurant.view.LanguageSelection.LanguageSelectionActivity;

public class SplashScreen extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        initiliase();

    }

    private void initiliase() {
        // The no-argument Handler posts to this thread's looper, so the delayed routing runs on
        // the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                // equals is called on the stored string; "true" is the value DashboardActivity
                // writes on start.
                if (appPrefrence.getString("IS_LOGIN").equals("true")) {
                    Intent intent = new Intent(SplashScreen.this, DashboardActivity.class);
                    startActivity(intent);
                    finishAffinity();
                } else {
                    startActivity(new Intent(SplashScreen.this, LanguageSelectionActivity.class));
                    finishAffinity();
                }
            }
        }, 1000);
    }
}

package com.velrivex.restaurant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrivex.restaurant.view.LanguageSelection.LanguageSelectionActivity;
import com.velrivex.restaurant.view.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * The start command (see README): Robolectric hosts the app as a device would, beside the server
 * stand-in. Launches the splash screen, follows it to the language list, and prints each screen's
 * texts. Left out of the test run.
 */
public class Start extends AppTestBase {

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void launch() throws InterruptedException {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        print(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LanguageSelectionActivity languages = Robolectric.buildActivity(LanguageSelectionActivity.class, nextStarted(splash, LanguageSelectionActivity.class)).setup().get();
        waitUntil(() -> ((RecyclerView) languages.findViewById(R.id.rvLanguage)).getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        print(languages);
    }
}

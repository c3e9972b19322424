/*
 * Tests the splash screen and fonts: the splash starts nothing at once, and after one second of
 * main-looper time it opens the dashboard only when the stored login flag is exactly "true",
 * otherwise the language list. The four fonts load from the app's assets.
 */
package com.velrivex.restaurant;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.velrivex.restaurant.utilis.SetFontTypeFace;
import com.velrivex.restaurant.view.HomeScreen.DashboardActivity;
import com.velrivex.restaurant.view.LanguageSelection.LanguageSelectionActivity;
import com.velrivex.restaurant.view.SplashScreen;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class StartTest extends AppTestBase {

    private void splashOpens(Class<?> expected) throws InterruptedException {
        SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
        // Nothing starts at once; the next screen is started only after the looper has run for a
        // second.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        nextStarted(splash, expected);
    }

    @Test
    public void splashOpensLanguageSelectionUnlessLoggedIn() throws InterruptedException {
        splashOpens(LanguageSelectionActivity.class);
        // Upper-case TRUE still opens the language list, so only the exact value "true" counts as
        // logged in.
        prefs().putString("IS_LOGIN", "TRUE");
        splashOpens(LanguageSelectionActivity.class);
    }

    @Test
    public void splashOpensDashboardWhenLoggedIn() throws InterruptedException {
        prefs().putString("IS_LOGIN", "true");
        splashOpens(DashboardActivity.class);
    }

    @Test
    public void fontsLoadFromAssets() {
        Context context = RuntimeEnvironment.getApplication();
        assertNotNull(SetFontTypeFace.setSFProTextBold(context));
        assertNotNull(SetFontTypeFace.setSFProTextMedium(context));
        assertNotNull(SetFontTypeFace.setSFProTextRegular(context));
        assertNotNull(SetFontTypeFace.setSFProTextSemiBold(context));
    }
}

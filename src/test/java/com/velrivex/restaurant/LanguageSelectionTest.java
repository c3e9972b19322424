/*
 * Tests the language list: it loads from the server, marks the selected language with the arrow,
 * and tapping a row stores that language's code, title and labels, then opens sign-in, or the
 * dashboard when a login is stored. A stopped server shows an error dialog; offline, only the
 * no-internet dialog shows and no list is loaded. Each test waits until the list's adapter is set,
 * because it arrives with the server's answer.
 */
package com.velrivex.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velrivex.restaurant.utilis.GlobalMethods;
import com.velrivex.restaurant.view.HomeScreen.DashboardActivity;
import com.velrivex.restaurant.view.LanguageSelection.LanguageSelectionActivity;
import com.velrivex.restaurant.view.Login.SignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LanguageSelectionTest extends AppTestBase {

    /**
     * Returns the item view of the row at that position; the row must have been laid out.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void tappingALanguageStoresItsLabelsAndOpensSignIn() throws InterruptedException {
        LanguageSelectionActivity activity = Robolectric.setupActivity(LanguageSelectionActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        waitUntil(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("English", ((TextView) row(list, 0).findViewById(R.id.tvLanguageTitle)).getText().toString());
        // With no language stored yet the first row carries the arrow and the second does not.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.ivRightArrow).getVisibility());
        assertEquals(View.INVISIBLE, row(list, 1).findViewById(R.id.ivRightArrow).getVisibility());

        // Tapping the second row stores French; sign-in opens because no login is stored.
        row(list, 1).performClick();
        nextStarted(activity, SignInActivity.class);
        assertEquals("FR", prefs().getLanguageString("LANGUAGE_CODE"));
        assertEquals("Français", prefs().getLanguageString("LANGUAGE_TITLE"));
        assertEquals("Connexion", prefs().getLanguageString("LBL_SIGN_IN"));
        assertEquals("Choisir la langue", prefs().getLanguageString("LBL_SELECT_LANGUAGE"));

        // The stored code is preselected the next time, and its label titles the screen.
        LanguageSelectionActivity again = Robolectric.setupActivity(LanguageSelectionActivity.class);
        RecyclerView againList = again.findViewById(R.id.rvLanguage);
        waitUntil(() -> againList.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Choisir la langue", ((TextView) again.findViewById(R.id.tvSelectLanguage)).getText().toString());
        assertEquals(View.INVISIBLE, row(againList, 0).findViewById(R.id.ivRightArrow).getVisibility());
        assertEquals(View.VISIBLE, row(againList, 1).findViewById(R.id.ivRightArrow).getVisibility());
    }

    @Test
    public void tappingALanguageWhenLoggedInOpensTheDashboard() throws InterruptedException {
        // A stored login makes the tap open the dashboard instead of sign-in.
        prefs().putString("IS_LOGIN", "true");
        LanguageSelectionActivity activity = Robolectric.setupActivity(LanguageSelectionActivity.class);
        RecyclerView list = activity.findViewById(R.id.rvLanguage);
        waitUntil(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        row(list, 0).performClick();
        nextStarted(activity, DashboardActivity.class);
        assertEquals("EN", prefs().getLanguageString("LANGUAGE_CODE"));
    }

    @Test
    public void aFailedConnectionSaysSo() throws InterruptedException {
        // The English labels are stored so the error text can be compared.
        storeEnglishLabels();
        server.stop();
        Robolectric.setupActivity(LanguageSelectionActivity.class);
        assertEquals("Oops, the server has a problem", dialogMessage());
    }

    @Test
    public void offlineShowsOnlyTheDialog() throws InterruptedException {
        goOffline();
        ActivityController<LanguageSelectionActivity> controller = Robolectric.buildActivity(LanguageSelectionActivity.class).setup();
        // The dialog is a static shared by the app, so it is read directly.
        assertTrue(GlobalMethods.dialog.isShowing());
        // No labels are stored yet: the button shows the platform's word and closes the dialog.
        assertEquals("OK", ((AlertDialog) GlobalMethods.dialog).getButton(Dialog.BUTTON_POSITIVE).getText().toString());
        pressDialogOk();
        assertFalse(GlobalMethods.dialog.isShowing());
        // The pause and idle let background and posted work finish, so the null adapter shows that
        // no list was loaded.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((RecyclerView) controller.get().findViewById(R.id.rvLanguage)).getAdapter());
        // Leaving while offline dismisses a progress dialog that was never shown.
        controller.destroy();
    }
}

/*
 * Tests signing in: correct credentials store the user id, login id, device id and login flag and
 * open the dashboard, a wrong password shows the server's message, and bad input is rejected with
 * a message before any request is made. In every failing case no activity is started.
 */
package com.velrivex.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.widget.TextView;

import com.velrivex.restaurant.view.HomeScreen.DashboardActivity;
import com.velrivex.restaurant.view.Login.SignInActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SignInTest extends AppTestBase {

    @Test
    public void signInStoresTheLoginAndOpensTheDashboard() throws InterruptedException {
        DashboardActivity dashboard = signInToDashboard("5550100001", "garden123");
        assertEquals("1", prefs().getUserId());
        assertFalse(prefs().getString("USER_LOGINLOGID").isEmpty());
        // Concatenating with an empty string compares string forms, so a null device id would
        // match a stored "null".
        assertEquals("" + Settings.Secure.getString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID), prefs().getString("DEVICE_ID"));
        assertEquals("true", prefs().getString("IS_LOGIN"));
        // The dashboard shows its label in the stored language.
        assertEquals("Orders", ((TextView) dashboard.findViewById(R.id.tv_Orders)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws InterruptedException {
        storeEnglishLabels();
        SignInActivity signIn = Robolectric.setupActivity(SignInActivity.class);
        type(signIn, R.id.edtPhoneNumber, "5550100001");
        type(signIn, R.id.edtPassword, "wrong");
        click(signIn, R.id.btnSignIn);
        assertEquals("The mobile number or password is wrong", dialogMessage());
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }

    @Test
    public void numberAndPasswordAreCheckedBeforeAnyRequest() throws InterruptedException {
        storeEnglishLabels();
        SignInActivity signIn = Robolectric.setupActivity(SignInActivity.class);
        // Empty number, 7 digits, 11 digits, then an empty password; the valid numbers used in
        // these tests have 10 digits.
        String[][] cases = {{"", "x", "Please enter your mobile number"}, {"5550100", "x", "Please enter a valid phone number"},
                {"55501000011", "x", "Please enter a valid phone number"}, {"5550100001", "", "Please enter your password"}};
        for (String[] input : cases) {
            type(signIn, R.id.edtPhoneNumber, input[0]);
            type(signIn, R.id.edtPassword, input[1]);
            click(signIn, R.id.btnSignIn);
            assertEquals(input[2], dialogMessage());
            // Each error dialog is closed before the next case is typed in.
            pressDialogOk();
        }
        assertNull(shadowOf(signIn).getNextStartedActivity());
    }
}

/*
 * Walks the forgot-password flow on SignInActivity. The number screen asks the server for an OTP,
 * the OTP screen checks it, and the new-password screen sets a password that then signs in. Each
 * test starts on the number screen with the English labels stored. Helpers act on the fragment in
 * R.id.container, and each GlobalMethods dialog is answered with OK. The tests cover input checks,
 * recreation in the middle of the flow, and resending the OTP after the countdown.
 */
package com.velrivex.restaurant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velrivex.restaurant.view.HomeScreen.DashboardActivity;
import com.velrivex.restaurant.view.Login.ForgotMobileFragment;
import com.velrivex.restaurant.view.Login.ForgotPasswordFragment;
import com.velrivex.restaurant.view.Login.NewPasswordFragment;
import com.velrivex.restaurant.view.Login.SignInActivity;
import com.velrivex.restaurant.wedgit.CustomOtpView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class ForgotPasswordTest extends AppTestBase {
    /**
     * Kept so that tests can recreate the activity; signIn must then be read from it again.
     */
    private ActivityController<SignInActivity> controller;
    private SignInActivity signIn;

    @Before
    public void openForgotPassword() {
        storeEnglishLabels();
        controller = Robolectric.buildActivity(SignInActivity.class).setup();
        signIn = controller.get();
        click(signIn, R.id.tvForgotPassword);
    }

    private Fragment top() {
        // Null once every forgot-password fragment has been popped.
        return signIn.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private void typeInTop(int id, String text) {
        ((EditText) top().getView().findViewById(id)).setText(text);
    }

    private void clickInTop(int id) {
        top().getView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks for an OTP for the number and opens the OTP screen from the sent dialog. */
    private CustomOtpView requestOtp() throws InterruptedException {
        typeInTop(R.id.edtPhoneNumber, "5550100002");
        clickInTop(R.id.btnContinue);
        assertEquals("The OTP was sent successfully", dialogMessage());
        // Pressing OK on the sent dialog is what opens the OTP screen.
        pressDialogOk();
        assertTrue(top() instanceof ForgotPasswordFragment);
        // The view already holds the code that was sent.
        return top().getView().findViewById(R.id.otpView);
    }

    private void assertDialog(String message) throws InterruptedException {
        assertEquals(message, dialogMessage());
        pressDialogOk();
    }

    @Test
    public void newPasswordThroughTheOtpSignsIn() throws InterruptedException {
        assertTrue(top() instanceof ForgotMobileFragment);
        // The sent code arrives filled in and is four characters long.
        assertEquals(4, requestOtp().getOTP().length());
        clickInTop(R.id.txt_restore_password);
        // Checking the OTP goes through the server, so the test waits instead of idling just once.
        waitUntil(() -> top() instanceof NewPasswordFragment);
        typeInTop(R.id.edtNewPassword, "fresh456");
        typeInTop(R.id.edtConfirmPassword, "fresh456");
        clickInTop(R.id.btnSubmit);
        assertDialog("Your password is changed");
        // A changed password pops the whole flow, leaving the sign-in form.
        assertNull(top());

        type(signIn, R.id.edtPhoneNumber, "5550100002");
        // The old password now fails for this number.
        type(signIn, R.id.edtPassword, "harbour123");
        click(signIn, R.id.btnSignIn);
        assertDialog("The mobile number or password is wrong");
        type(signIn, R.id.edtPassword, "fresh456");
        click(signIn, R.id.btnSignIn);
        nextStarted(signIn, DashboardActivity.class);
    }

    @Test
    public void numberOtpAndPasswordAreChecked() throws InterruptedException {
        // Empty, seven and eleven digit numbers. Empty gets its own message, and both other
        // lengths count as invalid.
        for (String number : new String[]{"", "5550100", "55501000022"}) {
            typeInTop(R.id.edtPhoneNumber, number);
            clickInTop(R.id.btnContinue);
            assertDialog(number.isEmpty() ? "Please enter your mobile number" : "Please enter a valid phone number");
        }
        // A well-formed ten-digit number that has no account.
        typeInTop(R.id.edtPhoneNumber, "5550100009");
        clickInTop(R.id.btnContinue);
        assertDialog("This mobile number is not registered");

        CustomOtpView otpView = requestOtp();
        String otp = otpView.getOTP();
        // The wrong code has the right length and always differs from the real one: 2222 when the
        // real code is 1111, otherwise 1111.
        String[][] otps = {{"", "Please enter the OTP"}, {"123", "Please enter a valid OTP"}, {otp.equals("1111") ? "2222" : "1111", "The OTP is wrong"}};
        for (String[] input : otps) {
            otpView.setOTP(input[0]);
            clickInTop(R.id.txt_restore_password);
            assertDialog(input[1]);
        }
        otpView.setOTP(otp);
        clickInTop(R.id.txt_restore_password);
        waitUntil(() -> top() instanceof NewPasswordFragment);
        // An empty new password is rejected before the match check.
        clickInTop(R.id.btnSubmit);
        assertDialog("Please enter a new password");
        typeInTop(R.id.edtNewPassword, "fresh456");
        typeInTop(R.id.edtConfirmPassword, "fresh457");
        clickInTop(R.id.btnSubmit);
        assertDialog("The passwords do not match");

        // Back from the new-password screen returns to the OTP screen.
        signIn.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(top() instanceof ForgotPasswordFragment);
    }

    @Test
    public void theOtpAndNewPasswordScreensKeepTheNumberWhenRecreated() throws InterruptedException {
        requestOtp();
        // Recreating on the OTP screen, and again on the new-password screen, must keep the
        // number; otherwise the check and the password change would fail.
        signIn = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        clickInTop(R.id.txt_restore_password);
        waitUntil(() -> top() instanceof NewPasswordFragment);
        signIn = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        typeInTop(R.id.edtNewPassword, "fresh456");
        typeInTop(R.id.edtConfirmPassword, "fresh456");
        clickInTop(R.id.btnSubmit);
        assertDialog("Your password is changed");
    }

    @Test
    public void resendAfterTheCountdownSendsANewOtp() throws InterruptedException {
        CustomOtpView otpView = requestOtp();
        TextView timer = top().getView().findViewById(R.id.txt_timer_counter);
        View resendLabel = top().getView().findViewById(R.id.txt_resend_code_LBL);
        // After 10 seconds the countdown is still running and the resend label is hidden.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(timer.getText().toString().startsWith("Resend OTP in 00:"));
        assertEquals(View.GONE, resendLabel.getVisibility());
        otpView.resetOtp();
        // A tap during the countdown sends nothing, so the cleared view stays empty even after 300
        // ms.
        clickInTop(R.id.txt_timer_counter);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", otpView.getOTP());

        // Another 21 seconds, 31 in all, takes the countdown past its end and shows the resend
        // text and label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals("Resend OTP", timer.getText().toString().trim());
        assertEquals(View.VISIBLE, resendLabel.getVisibility());
        // Now the timer text acts as resend. The new code fills the view again and passes the
        // check.
        clickInTop(R.id.txt_timer_counter);
        assertDialog("The OTP was sent successfully");
        assertEquals(4, otpView.getOTP().length());
        clickInTop(R.id.txt_restore_password);
        waitUntil(() -> top() instanceof NewPasswordFragment);
    }
}

/*
 * An edit text that holds the OTP as plain text. setOTP, getOTP and resetOtp are the accessors the
 * tests use to read, fill and clear the code.
 */
package com.velrivex.restaurant.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The OTP field of the forgot-password screen.
 */
public class CustomOtpView extends AppCompatEditText {

    public CustomOtpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOTP(String otp) {
        setText(otp);
    }

    public String getOTP() {
        return getText().toString();
    }

    public void resetOtp() {
        setText("");
    }
}

/*
 * Holds the "otp" value of the forgot-password payload as a string, null when absent.
 */
package com.velrivex.restaurant.model.forgotpasswordapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadForgotPasswordApiReponse {

    @SerializedName("otp")
    @Expose
    private String otp;

    public String getOtp() {
        return otp;
    }
}

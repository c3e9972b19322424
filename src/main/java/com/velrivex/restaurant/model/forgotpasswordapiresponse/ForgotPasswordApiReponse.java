/*
 * Gson fills this from the forgot-password answer: a "status" string and a payload that carries
 * the otp; either is null when the JSON lacks it.
 */
package com.velrivex.restaurant.model.forgotpasswordapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForgotPasswordApiReponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private PayloadForgotPasswordApiReponse payload;

    public String getStatus() {
        return status;
    }

    public PayloadForgotPasswordApiReponse getPayload() {
        return payload;
    }
}

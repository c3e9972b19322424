/*
 * Gson fills this from the answer shared by sign-in, the OTP check, password reset, logout and
 * both status changes: a status, a message text and the payload. ItemsFragment acts only on status
 * "200".
 */
package com.velrivex.restaurant.model.verifyotpapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VerifyOtpApiResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("payload")
    @Expose
    private PayloadVerifyOtpApiResponse payload;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public PayloadVerifyOtpApiResponse getPayload() {
        return payload;
    }
}

/*
 * Gson fills this from the availability status answer: the "status" string and the "payload"
 * object, each read through its getter and null when missing.
 */
package com.velrivex.restaurant.model.availabiltystatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailabilityStatus {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private Payload_AvailabilityStatus payload;

    public String getStatus() {
        return status;
    }

    public Payload_AvailabilityStatus getPayload() {
        return payload;
    }
}

/*
 * Gson fills this from the labels answer: a "status" string and a list of label entries, each
 * pairing a code with its text in the requested language.
 */
package com.velrivex.restaurant.model.languagelabelresponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LanguageLabelResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private List<PayloadLanguageLabelResponse> payload;

    public String getStatus() {
        return status;
    }

    public List<PayloadLanguageLabelResponse> getPayload() {
        return payload;
    }
}

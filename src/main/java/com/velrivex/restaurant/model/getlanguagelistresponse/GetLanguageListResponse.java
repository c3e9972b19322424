/*
 * Gson fills this from the language list answer: a "status" string and the languages, one row per
 * entry, each with a code and a title.
 */
package com.velrivex.restaurant.model.getlanguagelistresponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetLanguageListResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("payload")
    @Expose
    private List<PayloadGetLanguageListResponse> payload;

    public String getStatus() {
        return status;
    }

    public List<PayloadGetLanguageListResponse> getPayload() {
        return payload;
    }
}

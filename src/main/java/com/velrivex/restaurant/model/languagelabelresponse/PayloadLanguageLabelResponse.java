/*
 * One label: the code that names it and its text; both are null when the JSON entry lacks them.
 */
package com.velrivex.restaurant.model.languagelabelresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadLanguageLabelResponse {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("value")
    @Expose
    private String value;

    public String getCode() {
        return code;
    }

    public String getValue() {
        return value;
    }
}

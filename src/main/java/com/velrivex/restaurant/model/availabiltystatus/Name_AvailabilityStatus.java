/*
 * Gson model for a name object, holding only the value under its "EN" key.
 */
package com.velrivex.restaurant.model.availabiltystatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Name_AvailabilityStatus {

    @SerializedName("EN")
    @Expose
    private String eN;

    public String getEN() {
        return eN;
    }

    public void setEN(String eN) {
        this.eN = eN;
    }

}

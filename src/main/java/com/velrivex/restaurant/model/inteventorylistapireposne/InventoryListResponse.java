/*
 * Gson fills this from the inventory list answer. ItemsFragment reads it only when status equals
 * "200", ignoring case, and then takes the currency for the price labels of both its lists, along
 * with the payload categories.
 */
package com.velrivex.restaurant.model.inteventorylistapireposne;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InventoryListResponse {

    @SerializedName("status")
    @Expose
    private String status;

    @SerializedName("currency")
    @Expose
    private String currency;

    @SerializedName("payload")
    @Expose
    private List<PayloadInventoryListResponse> payload;

    public String getStatus() {
        return status;
    }

    public String getCurrency() {
        return currency;
    }

    public List<PayloadInventoryListResponse> getPayload() {
        return payload;
    }
}

/*
 * One option of an item, shaped like the item but without nested options. ItemsFragment flips its
 * status between "active" and "inactive" and sets the new value here only after the server accepts
 * it.
 */
package com.velrivex.restaurant.model.inteventorylistapireposne;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemOptionList {

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("price")
    @Expose
    private Double price;

    @SerializedName("status")
    @Expose
    private String status;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public Double getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}

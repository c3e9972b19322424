/*
 * One item of a category as Gson reads it. Price is a Double, so it is null rather than zero when
 * missing. Only the status can change: ItemsFragment counts exactly "active" as in stock and
 * anything else as out of stock, and it sets the new status once the server takes it.
 */
package com.velrivex.restaurant.model.inteventorylistapireposne;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ItemList {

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

    @SerializedName("item_option_list")
    @Expose
    private List<ItemOptionList> itemOptionList;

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

    public List<ItemOptionList> getItemOptionList() {
        return itemOptionList;
    }
}

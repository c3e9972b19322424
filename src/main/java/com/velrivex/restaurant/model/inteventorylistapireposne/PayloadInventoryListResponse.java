/*
 * One category with its items. Besides Gson, ItemsFragment.showList builds instances through the
 * setters to hold a category's title with only the items that match the search, so the lists from
 * the server stay whole.
 */
package com.velrivex.restaurant.model.inteventorylistapireposne;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadInventoryListResponse {

    @SerializedName("category_title")
    @Expose
    private String categoryTitle;

    @SerializedName("item_list")
    @Expose
    private List<ItemList> itemList;

    public String getCategoryTitle() {
        return categoryTitle;
    }

    public void setCategoryTitle(String categoryTitle) {
        this.categoryTitle = categoryTitle;
    }

    public List<ItemList> getItemList() {
        return itemList;
    }

    public void setItemList(List<ItemList> itemList) {
        this.itemList = itemList;
    }
}

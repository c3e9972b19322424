/*
 * Holds one item as passed in, with three ids, the title, the price as text that is shown
 * unchanged, and an active flag; only the title can be read back.
 */
package com.velrivex.restaurant.model.Inventory;

/**
 * An item of a category on the categories tab.
 */
public class SubInventoryModel {
    int id, inventoryId, categoryId;
    String subCategory, price;
    boolean active;

    public SubInventoryModel(int id, int inventoryId, int categoryId, String subCategory, String price, boolean active) {
        this.id = id;
        this.inventoryId = inventoryId;
        this.categoryId = categoryId;
        this.subCategory = subCategory;
        this.price = price;
        this.active = active;
    }

    public String getSubCategory() {
        return subCategory;
    }
}

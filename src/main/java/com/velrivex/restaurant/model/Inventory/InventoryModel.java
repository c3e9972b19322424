/*
 * Holds one category as its caller passes it in: ids, a title, an active flag and its items. Only
 * the title and the item list can be read back, and the list is stored as given, so changes made
 * to it elsewhere show here.
 */
package com.velrivex.restaurant.model.Inventory;

import java.util.ArrayList;

/**
 * A category of the categories tab with its items.
 */
public class InventoryModel {
    int id, categoryId;
    String category;
    boolean active;
    ArrayList<SubInventoryModel> alSubInventory;

    public InventoryModel(int id, int categoryId, String category, boolean active, ArrayList<SubInventoryModel> alSubInventory) {
        this.id = id;
        this.categoryId = categoryId;
        this.category = category;
        this.active = active;
        this.alSubInventory = alSubInventory;
    }

    public String getCategory() {
        return category;
    }

    public ArrayList<SubInventoryModel> getAlSubInventory() {
        return alSubInventory;
    }
}

package com.velrivex.restaurant.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of the FAQ screens.
 */
public class FAQModel {
    String mTitle;

    public FAQModel(String mTitle) {
        this.mTitle = mTitle;
    }

    public String getmTitle() {
        return mTitle;
    }

    /**
     * Builds a new mutable list on every call.
     */
    public static List<FAQModel> getList() {
        List<FAQModel> list = new ArrayList<>();
        list.add(new FAQModel("About Us"));
        list.add(new FAQModel("Orders"));
        list.add(new FAQModel("Inventory"));
        list.add(new FAQModel("Payments"));
        return list;
    }
}

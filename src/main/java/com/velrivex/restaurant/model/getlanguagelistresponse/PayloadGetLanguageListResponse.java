/*
 * One language in the list. The code and title come from the JSON, while selected starts false and
 * changes only through setSelected, so that one row can be marked as picked.
 */
package com.velrivex.restaurant.model.getlanguagelistresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadGetLanguageListResponse {

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("title")
    @Expose
    private String title;

    /** Set on the device only: the row shown as chosen. */
    private boolean selected;

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

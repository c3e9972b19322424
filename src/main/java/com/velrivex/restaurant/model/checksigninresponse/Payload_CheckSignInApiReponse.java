/*
 * Gson model for the sign-in check payload, holding the restaurant PIN as an Integer and a status
 * string. Both stay null when their JSON keys are missing.
 */
package com.velrivex.restaurant.model.checksigninresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload_CheckSignInApiReponse {

    @SerializedName("restaurant_pin")
    @Expose
    private Integer restaurantPin;
    @SerializedName("status")
    @Expose
    private String status;

    public Integer getRestaurantPin() {
        return restaurantPin;
    }

    public void setRestaurantPin(Integer restaurantPin) {
        this.restaurantPin = restaurantPin;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}

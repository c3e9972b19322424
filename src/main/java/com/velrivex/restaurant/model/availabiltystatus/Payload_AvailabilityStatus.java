/*
 * Gson model for the availability-status payload: today's earnings, minutes online, total hours
 * and order count, the availability status text, and a nested name object. Gson fills the name
 * field through Name_AvailabilityStatus, so the name text is read as getName().getEN().
 */
package com.velrivex.restaurant.model.availabiltystatus;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload_AvailabilityStatus {

    /**
     * Boxed numeric fields are null when their key is absent, and unboxing such a value throws
     * NullPointerException.
     */
    @SerializedName("today_earned")
    @Expose
    private Double todayEarned;
    @SerializedName("today_mins_online")
    @Expose
    private Double todayMinsOnline;
    /**
     * Integer, unlike the Double fields, so a fractional JSON value here fails parsing.
     */
    @SerializedName("today_total_order")
    @Expose
    private Integer todayTotalOrder;
    @SerializedName("name")
    @Expose
    private Name_AvailabilityStatus name;
    @SerializedName("availability_status")
    @Expose
    private String availabilityStatus;

    @SerializedName("today_total_hours")
    @Expose
    private Double todayTotalHours;


    public Double getTodayEarned() {
        return todayEarned;
    }

    public void setTodayEarned(Double todayEarned) {
        this.todayEarned = todayEarned;
    }

    public Double getTodayMinsOnline() {
        return todayMinsOnline;
    }

    public void setTodayMinsOnline(Double todayMinsOnline) {
        this.todayMinsOnline = todayMinsOnline;
    }

    public Integer getTodayTotalOrder() {
        return todayTotalOrder;
    }

    public void setTodayTotalOrder(Integer todayTotalOrder) {
        this.todayTotalOrder = todayTotalOrder;
    }

    public Name_AvailabilityStatus getName() {
        return name;
    }

    public void setName(Name_AvailabilityStatus name) {
        this.name = name;
    }

    public String getAvailabilityStatus() {
        return availabilityStatus;
    }

    public void setAvailabilityStatus(String availabilityStatus) {
        this.availabilityStatus = availabilityStatus;
    }


    public Double getTodayTotalHours() {
        return todayTotalHours;
    }

    public void setTodayTotalHours(Double todayTotalHours) {
        this.todayTotalHours = todayTotalHours;
    }

}

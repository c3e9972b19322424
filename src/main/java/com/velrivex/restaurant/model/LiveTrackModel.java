/*
 * Holds one delivery's progress as a plain bean: the delivery person's ID plus one boolean per
 * stage, from restaurant acceptance and food ready through pickup, arrival at restaurant and
 * destination, to delivery, and a cancel flag. Every boolean starts false and is set only through
 * its setter. Fields are package-private and carry no serialization annotations, so code that
 * fills them goes through the getter and setter pairs or same-package access.
 */
package com.velrivex.restaurant.model;

public class LiveTrackModel {

    String delivery_boy_id;
    /**
     * The cancel flag's field is named isIs_restaurant_cancel, unlike the others;
     * isIs_restaurant_cancel() and setIs_restaurant_cancel read and write this field, so a rename
     * must update both accessors together.
     */
    boolean is_delivery_boy_arrived_at_destination,is_delivery_boy_accepted,is_delivery_boy_arrived_at_restaurant,is_delivery_boy_delivered,is_delivery_boy_pickedup,is_restaurant_accepted,is_restaurant_food_ready,isIs_restaurant_cancel;

    public String getDelivery_boy_id() {
        return delivery_boy_id;
    }

    public void setDelivery_boy_id(String delivery_boy_id) {
        this.delivery_boy_id = delivery_boy_id;
    }

    public boolean isIs_delivery_boy_arrived_at_destination() {
        return is_delivery_boy_arrived_at_destination;
    }

    public void setIs_delivery_boy_arrived_at_destination(boolean is_delivery_boy_arrived_at_destination) {
        this.is_delivery_boy_arrived_at_destination = is_delivery_boy_arrived_at_destination;
    }

    public boolean isIs_delivery_boy_accepted() {
        return is_delivery_boy_accepted;
    }

    public void setIs_delivery_boy_accepted(boolean is_delivery_boy_accepted) {
        this.is_delivery_boy_accepted = is_delivery_boy_accepted;
    }

    public boolean isIs_delivery_boy_arrived_at_restaurant() {
        return is_delivery_boy_arrived_at_restaurant;
    }

    public void setIs_delivery_boy_arrived_at_restaurant(boolean is_delivery_boy_arrived_at_restaurant) {
        this.is_delivery_boy_arrived_at_restaurant = is_delivery_boy_arrived_at_restaurant;
    }

    public boolean isIs_delivery_boy_delivered() {
        return is_delivery_boy_delivered;
    }

    public void setIs_delivery_boy_delivered(boolean is_delivery_boy_delivered) {
        this.is_delivery_boy_delivered = is_delivery_boy_delivered;
    }

    public boolean isIs_delivery_boy_pickedup() {
        return is_delivery_boy_pickedup;
    }

    public void setIs_delivery_boy_pickedup(boolean is_delivery_boy_pickedup) {
        this.is_delivery_boy_pickedup = is_delivery_boy_pickedup;
    }

    public boolean isIs_restaurant_accepted() {
        return is_restaurant_accepted;
    }

    public void setIs_restaurant_accepted(boolean is_restaurant_accepted) {
        this.is_restaurant_accepted = is_restaurant_accepted;
    }

    public boolean isIs_restaurant_food_ready() {
        return is_restaurant_food_ready;
    }

    public void setIs_restaurant_food_ready(boolean is_restaurant_food_ready) {
        this.is_restaurant_food_ready = is_restaurant_food_ready;
    }

    public boolean isIs_restaurant_cancel() {
        return isIs_restaurant_cancel;
    }

    public void setIs_restaurant_cancel(boolean is_restaurant_cancel) {
        isIs_restaurant_cancel = is_restaurant_cancel;
    }
}

package com.velrivex.restaurant.model;

/**
 * The record under "userdata/<user id>" in the realtime database: the device that signed in last
 * and the account's status.
 */
public class UserModel {
    String user_deviceID, status;

    public String getUser_deviceID() {
        return user_deviceID;
    }

    public String getStatus() {
        return status;
    }
}

/*
 * Payload of the shared answer. is_verify is a Boolean, so it is null rather than false when the
 * server leaves it out; user_id and login_log_id stay as strings.
 */
package com.velrivex.restaurant.model.verifyotpapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayloadVerifyOtpApiResponse {

    @SerializedName("is_verify")
    @Expose
    private Boolean isVerify;

    @SerializedName("user_id")
    @Expose
    private String userId;

    @SerializedName("login_log_id")
    @Expose
    private String loginLogId;

    public Boolean getIsVerify() {
        return isVerify;
    }

    public String getUserId() {
        return userId;
    }

    public String getLoginLogId() {
        return loginLogId;
    }
}

/*
 * Declares the server calls as Retrofit endpoints, which NetworkManager.createRetrofit turns into
 * working objects. Paths are relative to the base URL, and every call except the language list
 * sends its arguments as a form-encoded body. Each call returns Observable<Response<T>>, so an
 * HTTP error such as 401 arrives in onNext with its code and error body, and only a network or
 * conversion failure reaches onError. Several unrelated calls share VerifyOtpApiResponse, which
 * carries a status, a message and a payload with user and login log ids.
 */
package com.velrivex.restaurant.api;

import com.velrivex.restaurant.model.availabiltystatus.AvailabilityStatus;
import com.velrivex.restaurant.model.forgotpasswordapiresponse.ForgotPasswordApiReponse;
import com.velrivex.restaurant.model.getlanguagelistresponse.GetLanguageListResponse;
import com.velrivex.restaurant.model.inteventorylistapireposne.InventoryListResponse;
import com.velrivex.restaurant.model.languagelabelresponse.LanguageLabelResponse;
import com.velrivex.restaurant.model.verifyotpapiresponse.VerifyOtpApiResponse;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * The caller passes the path itself; a relative one is resolved against the base URL, and a
     * full URL replaces it.
     */
    @GET
    Observable<Response<GetLanguageListResponse>> callLanguageListApi(@Url String action);

    @FormUrlEncoded
    @POST("language/get-labels")
    Observable<Response<LanguageLabelResponse>> callLanguageLabelListApi(@Field("language") String language, @Field("type") String type);

    /**
     * The answer's payload carries user_id and login_log_id; login_log_id is the value
     * callLogOutApi sends back later.
     */
    @FormUrlEncoded
    @POST("user/sign-in")
    Observable<Response<VerifyOtpApiResponse>> callSignInApi(@Field("type") String type, @Field("country_code") String countryCode, @Field("mobile") String mobile, @Field("password") String password, @Field("device_token") String deviceToken, @Field("device_id") String deviceId, @Field("language") String language);

    /**
     * The answer's payload carries an otp field.
     */
    @FormUrlEncoded
    @POST("user/forgot-password")
    Observable<Response<ForgotPasswordApiReponse>> callForgotPasswordApi(@Field("request_type") String requestType, @Field("type") String type, @Field("country_code") String countryCode, @Field("mobile") String mobile, @Field("language") String language);

    @FormUrlEncoded
    @POST("user/verify-otp")
    Observable<Response<VerifyOtpApiResponse>> callverifyOtpApi(@Field("request_type") String requestType, @Field("type") String type, @Field("country_code") String countryCode, @Field("mobile") String mobile, @Field("otp") String otp, @Field("language") String language);

    @FormUrlEncoded
    @POST("user/reset-password")
    Observable<Response<VerifyOtpApiResponse>> callResetPasswordApi(@Field("request_type") String requestType, @Field("type") String type, @Field("country_code") String countryCode, @Field("mobile") String mobile, @Field("password") String password, @Field("language") String language);

    @FormUrlEncoded
    @POST("user/logout")
    Observable<Response<VerifyOtpApiResponse>> callLogOutApi(@Field("type") String type, @Field("user_id") String userId, @Field("device_token") String deviceToken, @Field("login_log_id") String loginLogId, @Field("availability_status") String availabilityStatus, @Field("remark") String remark, @Field("language") String language);

    /**
     * Answered with AvailabilityStatus rather than the shared response shape.
     */
    @FormUrlEncoded
    @POST("user/set-availability-status")
    Observable<Response<AvailabilityStatus>> callSetAvailabilityStatusAPI(@Field("user_id") String userId, @Field("availability_status") String availabilityStatus, @Field("language") String language);

    @FormUrlEncoded
    @POST("inventory/list")
    Observable<Response<InventoryListResponse>> callInventoryListApi(@Field("user_id") String userId, @Field("language") String language);

    /**
     * ItemsFragment sends "active" or "inactive" as the status, the opposite of the item's current
     * one.
     */
    @FormUrlEncoded
    @POST("inventory/item-status")
    Observable<Response<VerifyOtpApiResponse>> callItemStatusApi(@Field("user_id") String userId, @Field("item_id") String itemId, @Field("status") String status, @Field("language") String language);

    /**
     * Follows the same status rule as callItemStatusApi, for one option of an item; item_option_id
     * comes from ItemOptionList.getId.
     */
    @FormUrlEncoded
    @POST("inventory/item-option-status")
    Observable<Response<VerifyOtpApiResponse>> callItemOptionStatusApi(@Field("user_id") String userId, @Field("item_option_id") String itemOptionId, @Field("status") String status, @Field("language") String language);
}

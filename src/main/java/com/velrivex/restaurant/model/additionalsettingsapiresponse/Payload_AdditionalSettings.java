/*
 * Gson model for the additional-settings payload: currency code text plus delivery fee and GST,
 * QST and VAT percentages. SerializedName ties each field to its JSON key, and Expose keeps it
 * when the Gson instance excludes fields without that annotation.
 */
package com.velrivex.restaurant.model.additionalsettingsapiresponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Payload_AdditionalSettings {

    @SerializedName("currency")
    @Expose
    private String currency;
    /**
     * Boxed Doubles stay null when the key is missing from the JSON, so callers must check for
     * null before unboxing.
     */
    @SerializedName("delivery_fee")
    @Expose
    private Double deliveryFee;
    @SerializedName("gst_percentage")
    @Expose
    private Double gstPercentage;

    @SerializedName("qst_percentage")
    @Expose
    private Double qstPercentage;

    /**
     * Field name matches the JSON key "vat_percentage" directly, unlike the camel-case fields
     * above it.
     */
    @SerializedName("vat_percentage")
    @Expose
    private Double vat_percentage;

    public Double getVat_percentage() {
        return vat_percentage;
    }

    public void setVat_percentage(Double vat_percentage) {
        this.vat_percentage = vat_percentage;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public Double getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(Double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public Double getGstPercentage() {
        return gstPercentage;
    }

    public void setGstPercentage(Double gstPercentage) {
        this.gstPercentage = gstPercentage;
    }

    public Double getQstPercentage() {
        return qstPercentage;
    }

    public void setQstPercentage(Double qstPercentage) {
        this.qstPercentage = qstPercentage;
    }

}

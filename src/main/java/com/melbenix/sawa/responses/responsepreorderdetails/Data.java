package com.melbenix.sawa.responses.responsepreorderdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The data object of the orderdetail reply: the lines of an earlier order and its amounts (the
 * same names as OrderDetailResp.DataEntity; amounts arrive as text).
 */
public class Data {

    @SerializedName("product")
    @Expose
    private List<Datum> product;
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("delivery_charge")
    @Expose
    private String deliveryCharge;
    @SerializedName("service_tax")
    @Expose
    private String serviceTax;
    @SerializedName("total_amount")
    @Expose
    private String totalAmount;

    public List<Datum> getProduct() {
        return product;
    }

    public String getAmount() {
        return amount;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getServiceTax() {
        return serviceTax;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}

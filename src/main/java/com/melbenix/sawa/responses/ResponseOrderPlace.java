/*
 * Gson model for the reply after placing an order: status, message, and one order record with
 * totals, customer name, shop name, numeric status, creation time and a nested address. Money
 * values are doubles, and the address keeps only a small set of fields (city, mobile, street and
 * timestamps).
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseOrderPlace {

    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("data")
    public DataEntity data;

    /**
     * The placed order. total_amount, service_tax, delivery_charge and amount are read as separate
     * doubles, and no relation between them is computed here.
     */
    public static class DataEntity {

        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("total_amount")
        public double total_amount;
        @Expose
        @SerializedName("service_tax")
        public double service_tax;
        @Expose
        @SerializedName("delivery_charge")
        public double delivery_charge;
        @Expose
        @SerializedName("amount")
        public double amount;
        @Expose
        @SerializedName("first_name")
        public String first_name;
        @Expose
        @SerializedName("last_name")
        public String last_name;
        @Expose
        @SerializedName("status")
        public int status;
        @Expose
        @SerializedName("shop_name")
        public String shop_name;
        @Expose
        @SerializedName("created_at")
        public String created_at;
        @Expose
        @SerializedName("address")
        public AddressEntity address;
    }

    /**
     * Address attached to the placed order. It has fewer fields than the order-list address, so
     * only the keys named here are read.
     */
    public static class AddressEntity {

        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("user_id")
        public int user_id;
        @Expose
        @SerializedName("city")
        public String city;
        @Expose
        @SerializedName("mobile")
        public String mobile;
        @Expose
        @SerializedName("street")
        public String street;
        @Expose
        @SerializedName("created_at")
        public String created_at;
        @Expose
        @SerializedName("updated_at")
        public String updated_at;
    }
}

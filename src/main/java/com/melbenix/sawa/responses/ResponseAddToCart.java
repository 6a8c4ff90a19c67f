/*
 * Gson target for the reply to adding a product to the cart: status, message and the stored cart
 * row with user, product, shop, quantity, price, note, id and timestamps.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseAddToCart {

    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("data")
    public Data data;

    public static class Data {

        @Expose
        @SerializedName("user_id")
        public int user_id;
        @Expose
        @SerializedName("product_id")
        public int product_id;
        @Expose
        @SerializedName("qty")
        public int qty;
        /**
         * A missing price leaves 0.0 and a missing id leaves 0, neither distinguishable from a
         * real zero.
         */
        @Expose
        @SerializedName("price")
        public double price;
        @Expose
        @SerializedName("shop_id")
        public int shop_id;
        @Expose
        @SerializedName("created_at")
        public String created_at;
        @Expose
        @SerializedName("updated_at")
        public String updated_at;
        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("note")
        public String note;
    }
}

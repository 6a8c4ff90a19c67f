/*
 * Gson target for the cart view: top-level delivery charge, service tax and product total, shop
 * and preorder flags, and a list of cart lines. Each line carries names, ids, prices, quantity, a
 * note and two nested lists, images and variant groups, and each variant group holds options with
 * ids, names and prices. Key strings, spelling included, must match the server's keys exactly or
 * the field stays at its default.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCartList {

    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("delivery_chrage")
    public double delivery_chrage;
    @SerializedName("service_tax")
    public double service_tax;
    @SerializedName("pro_total")
    public double pro_total;
    @SerializedName("data")
    public List<DataEntity> data;

    /**
     * Both flags start false, so a response without shop_status or has_preorder reads as false.
     */
    @SerializedName("shop_status")
    public boolean shop_status = false;

    @SerializedName("has_preorder")
    public boolean has_preorder = false;

    public static class DataEntity {

        @SerializedName("product_name")
        public String product_name;
        @SerializedName("product_name_ar")
        public String product_name_ar;
        @SerializedName("id")
        public int id;
        @SerializedName("total")
        public double total;
        @SerializedName("cart_id")
        public int cart_id;
        @SerializedName("shop_id")
        public int shop_id;
        @SerializedName("price")
        public double price;

        /**
         * Prices here are doubles, unlike the String prices in the product listing responses, so
         * they can be used in arithmetic without parsing.
         */
        @SerializedName("offer_price")
        public double offer_price;
        @SerializedName("offer")
        public String offer;
        @SerializedName("main_price")
        public double main_price;
        @SerializedName("product_img")
        public List<Product_imgEntity> product_img;
        @Expose
        @SerializedName("productvariant")
        public List<ProductvariantEntity> productvariant;
        @Expose
        @SerializedName("qty")
        public int qty;
        @SerializedName("note")
        public String note;
        @Expose
        @SerializedName("created_at")
        public String created_at;
    }

    public static class Product_imgEntity {

        @SerializedName("img")
        public String img;
    }

    public static class ProductvariantEntity {

        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("is_require")
        public int isRequire;
        @Expose
        @SerializedName("data")
        public List<VarinetDataEntity> data;
    }

    public static class VarinetDataEntity {

        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("pair_id")
        public int pair_id;
        @Expose
        @SerializedName("parent_name")
        public String parent_name;
        @SerializedName("child_name")
        public String child_name;
        @Expose
        @SerializedName("price")
        public double price;
        /**
         * isselect starts false and, being a primitive, stays false both when the key is absent
         * and when its value is null.
         */
        @Expose
        @SerializedName("isselect")
        public boolean isselect = false;
    }
}

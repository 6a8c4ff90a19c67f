/*
 * Gson model for a product detail reply with a product record, image list and variant groups. None
 * of its fields carries @Expose. A Gson built to keep only exposed fields would therefore leave
 * the whole object at its defaults, while a default Gson maps every field by its @SerializedName.
 * The variant types add pairing and open-state fields that start at fixed defaults.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RestaurantDetailResponse {

    @SerializedName("message")
    public String message;
    @SerializedName("status")
    public String status;
    @SerializedName("data")
    public Data data;


    /**
     * The product. Its prices are strings, and its counters, stock and category type are ints.
     */
    public static class Data{

        @SerializedName("id")
        public int id;
        @SerializedName("shop_id")
        public int shop_id;
        @SerializedName("category_id")
        public int category_id;
        @SerializedName("category_type")
        public int category_type;
        @SerializedName("product_view")
        public int product_view;
        @SerializedName("stock_qty")
        public int stock_qty;
        @SerializedName("product_name")
        public String product_name;
        @SerializedName("product_name_ar")
        public String product_name_ar;
        @SerializedName("price")
        public String price;
        @SerializedName("offer")
        public String offer;
        @SerializedName("offer_price")
        public String offer_price;
        @SerializedName("description")
        public String description;
        @SerializedName("delivery")
        public String delivery;
        @SerializedName("shop_name")
        public String shop_name;
        @SerializedName("category_name")
        public String category_name;
        @SerializedName("store_name")
        public String store_name;
        @SerializedName("status")
        public int status;
        @SerializedName("favourite_product")
        public int favourite_product;
        /**
         * Image list; it is null if the reply has no product_img key.
         */
        @SerializedName("product_img")
        public List<Product_img> product_img;
        @SerializedName("productvariant")
        public List<Productvariant> productvariant;

        @SerializedName("preorder")
        public int preOrder;

        @SerializedName("is_pin")
        public boolean isPin;

        @SerializedName("delivery_time")
        public String delivery_time;

        @SerializedName("delivery_time_updated_at")
        public String deliveryTimeUpdateAt;

        @SerializedName("is_gift_wrapping")
        public int is_gift_wrapping;

    }

    /**
     * A variant group. Its values bind from the JSON key "data" into data1.
     */
    public static class Productvariant{

        @SerializedName("name")
        public String name;
        @SerializedName("is_required")
        public int is_required;

        /**
         * Has no JSON key name of its own and starts false.
         */
        public boolean isOpen = false;

        @SerializedName("data")
        public List<Data1> data1;


    }

    /**
     * One variant value. pairId and itemWithPairId start at 0, and isselect starts false unless
     * the reply supplies them.
     */
    public static class Data1{

        public int pairId = 0;

        public int itemWithPairId = 0;
        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("price")
        public double price;

        @SerializedName("isselect")
        public boolean isselect = false;
    }

    public static class Product_img{

        @SerializedName("img")
        public String img;

    }
}

/*
 * Gson model for a paged list of related products: status, message and a page object with paging
 * fields, including prev_page_url, and a list of product rows. Every field except the row's status
 * carries @Expose, so an expose-only Gson reads the whole structure apart from that one int.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseRelatedProducts {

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
     * Page wrapper. It includes both prev_page_url and next_page_url, and either can be null at
     * the ends of the range.
     */
    public static class DataEntity {

        @Expose
        @SerializedName("current_page")
        public int current_page;
        @Expose
        @SerializedName("first_page_url")
        public String first_page_url;
        @Expose
        @SerializedName("from")
        public int from;
        @Expose
        @SerializedName("last_page")
        public int last_page;
        @Expose
        @SerializedName("last_page_url")
        public String last_page_url;
        @Expose
        @SerializedName("next_page_url")
        public String next_page_url;
        @Expose
        @SerializedName("path")
        public String path;
        @Expose
        @SerializedName("per_page")
        public int per_page;
        @Expose
        @SerializedName("prev_page_url")
        public String prev_page_url;
        @Expose
        @SerializedName("to")
        public int to;
        @Expose
        @SerializedName("total")
        public int total;
        /**
         * The products on this page; Gson leaves it null if the key is missing.
         */
        @Expose
        @SerializedName("data")
        public List<DataEntityone> data;
    }

    /**
     * One related product. Its prices are strings and its counters are ints.
     */
    public static class DataEntityone {

        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("shop_id")
        public int shop_id;
        @Expose
        @SerializedName("category_id")
        public int category_id;
        @Expose
        @SerializedName("product_name")
        public String product_name;
        @Expose
        @SerializedName("product_name_ar")
        public String product_name_ar;
        @Expose
        @SerializedName("price")
        public String price;
        @Expose
        @SerializedName("offer")
        public String offer;
        @Expose
        @SerializedName("offer_price")
        public String offer_price;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("delivery")
        public String delivery;
        @Expose
        @SerializedName("category_name")
        public String category_name;
        @Expose
        @SerializedName("store_name")
        public String store_name;
        @Expose
        @SerializedName("shop_name")
        public String shop_name;
        @Expose
        @SerializedName("product_view")
        public int product_view;
        @Expose
        @SerializedName("favourite_product")
        public int favourite_product;
        @Expose
        @SerializedName("product_img")
        public List<Product_imgEntity> product_img;
        @SerializedName("status")
        public int status;
    }

    /**
     * Image entry holding one path string.
     */
    public static class Product_imgEntity {

        @Expose
        @SerializedName("img")
        public String img;

    }
}

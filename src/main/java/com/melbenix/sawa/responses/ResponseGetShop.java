/*
 * Gson target for a paged shop list: the outer data object holds the paging fields and the shop
 * rows. Each row has English and Arabic names, an image, opening times, a category, a rating and
 * two integer status values.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseGetShop {

    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("data")
    public DataEntity data;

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
        /**
         * Unlike the favourites list, next_page_url and prev_page_url are not declared, so those
         * keys are dropped; current_page and last_page remain.
         */
        @Expose
        @SerializedName("path")
        public String path;
        @Expose
        @SerializedName("per_page")
        public int per_page;
        @Expose
        @SerializedName("to")
        public int to;
        @Expose
        @SerializedName("total")
        public int total;
        /**
         * The Java name data1 differs from the JSON key data; Gson matches the key, so the rows
         * are reached as response.data.data1.
         */
        @Expose
        @SerializedName("data")
        public List<DataEntityOne> data1;
    }

    public static class DataEntityOne {

        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("shop_name")
        public String shop_name;
        @Expose
        @SerializedName("shop_name_ar")
        public String shop_name_ar;
        @Expose
        @SerializedName("shop_img")
        public String shop_img;
        @Expose
        @SerializedName("from_time")
        public String from_time;
        @Expose
        @SerializedName("to_time")
        public String to_time;
        @Expose
        @SerializedName("category_name")
        public String category_name;
        /**
         * Read as a float, so a rating sent as a numeric string still parses, while a non-numeric
         * one makes parsing throw.
         */
        @Expose
        @SerializedName("rating")
        public float rating;
        @Expose
        @SerializedName("shop_status")
        public int shop_status;
        @Expose
        @SerializedName("status")
        public int status;
    }
}

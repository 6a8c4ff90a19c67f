/*
 * Gson target for a banner list: each entry ties an ad name and image to a category, shop and
 * store, plus a link flag and link text.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAdBanner {

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public List<DataEntity> data;

    public static class DataEntity {

        @SerializedName("id")
        @Expose
        public int id;

        @SerializedName("category_id")
        @Expose
        public int category_id;

        @SerializedName("shop_id")
        @Expose
        public int shop_id;

        /**
         * Read as a String here, while the product entries in this package read the same
         * category_type key as an int.
         */
        @SerializedName("category_type")
        @Expose
        public String categoryType;

        @SerializedName("category_name")
        @Expose
        public String categoryName;

        @SerializedName("store_name")
        @Expose
        public String storeName;

        /**
         * Starts empty so a banner without shop_name or shop_name_ar yields text rather than null;
         * an explicit JSON null still overwrites it.
         */
        @SerializedName("shop_name")
        @Expose
        public String shop_name = "";

        @SerializedName("shop_name_ar")
        @Expose
        public String shop_name_ar = "";

        @SerializedName("link_available")
        @Expose
        public String linkAvailable;
        @SerializedName("link")
        @Expose
        public String link;
        @SerializedName("banner_image")
        @Expose
        public String bannerImage;
        @SerializedName("ad_name")
        @Expose
        public String adName;
    }
}

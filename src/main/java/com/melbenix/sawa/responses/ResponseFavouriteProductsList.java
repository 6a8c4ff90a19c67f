/*
 * Gson target for a paged list of favourite products. The outer data object holds the paging
 * fields plus an inner data list of products, so the rows sit at response.data.data. Each product
 * carries shop and category links, English and Arabic names, prices, views, flags, delivery and
 * preorder values, images, and store and shop names.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseFavouriteProductsList {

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
         * Left null when the key is absent or its value is null, so callers must null-check before
         * using it.
         */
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
        /**
         * total is a String here but an int in ResponseGetShop, so the two paging objects can't
         * share numeric handling without parsing.
         */
        @Expose
        @SerializedName("total")
        public String total;
        @Expose
        @SerializedName("data")
        public List<DataEntityOne> data;
    }

    public static class DataEntityOne {

        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("shop_id")
        public int shop_id;
        @Expose
        @SerializedName("product_name")
        public String product_name;
        @Expose
        @SerializedName("product_name_ar")
        public String product_name_ar;
        /**
         * price, offer_price and product_view are text here, whereas GetNewShopResponse reads
         * product_view as an int.
         */
        @Expose
        @SerializedName("price")
        public String price;
        @Expose
        @SerializedName("offer_price")
        public String offer_price;
        @Expose
        @SerializedName("offer")
        public String offer;
        @Expose
        @SerializedName("product_view")
        public String product_view;
        @Expose
        @SerializedName("favourite_product")
        public int favourite_product;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("category_type")
        public int categoryType;
        @Expose
        @SerializedName("category_id")
        public int category_id;
        @Expose
        @SerializedName("category_name")
        public String category_name;
        @SerializedName("delivery")
        @Expose
        public String delivery;

        @SerializedName("preorder")
        @Expose
        public int preOrder;
        /**
         * Images use this file's own Product_imgEntity, not the one in ResponseCartList, though
         * both hold a single img string.
         */
        @Expose
        @SerializedName("product_img")
        public List<Product_imgEntity> product_img;
        @Expose
        @SerializedName("store_name")
        public String store_name;
        @Expose
        @SerializedName("shop_name")
        public String shop_name;

        @SerializedName("status")
        @Expose
        public int status;
    }

    public static class Product_imgEntity {

        @Expose
        @SerializedName("img")
        public String img;
    }
}

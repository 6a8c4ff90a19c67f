/*
 * Gson model for a paged product list. The data object carries paging fields (current page, last
 * page, per page, item range and total) plus the list of products for that page. Only categoryType
 * and preOrder on each product carry @Expose. With an expose-only Gson, every other field here
 * would stay unset, including the outer status, message and data.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseProductList {

    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataEntity data;

    /**
     * Page wrapper. from and to give the item range shown, and next_page_url would be null on the
     * last page if the server sends JSON null.
     */
    public static class DataEntity {

        @SerializedName("current_page")
        public int current_page;
        @SerializedName("data")
        public List<DataEntityOne> data1;
        @SerializedName("first_page_url")
        public String first_page_url;
        @SerializedName("from")
        public int from;
        @SerializedName("last_page")
        public int last_page;
        @SerializedName("last_page_url")
        public String last_page_url;
        @SerializedName("next_page_url")
        public String next_page_url;
        @SerializedName("path")
        public String path;
        @SerializedName("per_page")
        public int per_page;
        @SerializedName("to")
        public int to;
        @SerializedName("total")
        public int total;


    }

    /**
     * One product row. Its prices are strings, and favourite_product and product_view are ints.
     */
    public static class DataEntityOne {

        @SerializedName("id")
        public int id;
        @SerializedName("shop_id")
        public int shop_id;
        @SerializedName("category_id")
        public int category_id;
        @SerializedName("product_name")
        public String product_name;
        @SerializedName("price")
        public String price;
        @SerializedName("category_name")
        public String category_name;
        @SerializedName("store_name")
        public String store_name;
        @SerializedName("shop_name")
        public String shop_name;


        @SerializedName("product_name_ar")
        public String product_name_ar;

        @SerializedName("description")
        public String description;

        @SerializedName("offer")
        public String offer;

        @SerializedName("offer_price")
        public String offer_price;

        @SerializedName("delivery")
        public String delivery;

        @SerializedName("product_img")
        public List<Product_imgEntity> product_img;

        @SerializedName("status")
        public int status;

        @SerializedName("favourite_product")
        public int favourite_product;

        @SerializedName("product_view")
        public int product_view;

        @Expose
        @SerializedName("category_type")
        public int categoryType;

        @Expose
        @SerializedName("preorder")
        public int preOrder;


    }

    /**
     * Image entry holding one path string.
     */
    public static class Product_imgEntity {

        @SerializedName("img")
        public String img;

    }
}

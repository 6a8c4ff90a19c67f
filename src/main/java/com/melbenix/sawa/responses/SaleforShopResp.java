/*
 * Gson model of the sale-shops reply: status, message and a list of shops. Each shop has an id,
 * name, image value and view count, held in camelCase fields mapped to the snake_case JSON keys.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shops with items on sale in the chosen market.
 */
public class SaleforShopResp {

    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("message")
    public String message;
    /**
     * Gson leaves the list null when the reply has no data key.
     */
    @Expose
    @SerializedName("data")
    public List<DataEntity> data;

    public static class DataEntity {

        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("shop_name")
        public String shopName;
        @Expose
        @SerializedName("shop_img")
        public String shopImg;
        /**
         * How many times the shop was viewed.
         */
        @Expose
        @SerializedName("shop_view")
        public int shopView;
    }
}

/*
 * Maps a JSON reply listing variant pairs onto objects through Gson: status, message, and a data
 * list. Each entry links a parent id and a childe id and carries a price and stock held as
 * doubles.
 */
package com.melbenix.sawa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VarientPairResp {

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Null when the reply has no data key.
     */
    @SerializedName("data")
    @Expose
    public List<DataEntity> data;

    public static class DataEntity {
        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("parent_id")
        @Expose
        public int parentId;
        @SerializedName("childe_id")
        @Expose
        public int childeId;
        @SerializedName("variant_price")
        @Expose
        public double variantPrice;
        @SerializedName("variant_stock")
        @Expose
        public double variantStock;
    }
}

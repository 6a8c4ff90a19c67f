/*
 * Gson model of the offers reply: a status string and a list of shops, each read from the JSON
 * keys named in the annotations, with its id, name and image value.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Shops with offers in the chosen market.
 */
public class GetOffersResponse {

    @Expose
    @SerializedName("status")
    public String status;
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
        public String shop_name;
        @Expose
        @SerializedName("shop_img")
        public String shop_img;
    }
}

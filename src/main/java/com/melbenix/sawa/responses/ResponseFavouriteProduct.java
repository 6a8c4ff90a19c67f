/*
 * Gson target for the favourite-product reply: status, message and one record linking a user to a
 * product, with a numeric status, timestamps and an id.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseFavouriteProduct {

    @Expose
    @SerializedName("status")
    public String Status;
    @Expose
    @SerializedName("message")
    public String Message;
    @Expose
    @SerializedName("data")
    public DataEntity Data;

    public static class DataEntity {

        @Expose
        @SerializedName("user_id")
        public int User_id;
        @Expose
        @SerializedName("product_id")
        public int Product_id;
        /**
         * The record's status is an int, while the outer response's Status under the same key is a
         * String.
         */
        @Expose
        @SerializedName("status")
        public int Status;
        @Expose
        @SerializedName("created_at")
        public String Created_at;
        @Expose
        @SerializedName("updated_at")
        public String Updated_at;
        @Expose
        @SerializedName("id")
        public int Id;
    }
}

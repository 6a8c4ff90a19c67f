/*
 * Gson target for a response holding a status, a message and a list of area entries, each with a
 * store id, English and Arabic names, a delivery cost and timestamps. Gson fills each public field
 * from the JSON key in its @SerializedName, so renaming a Java field is harmless but changing a
 * key string is not.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetAreaResponse {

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
        @SerializedName("store_id")
        @Expose
        public int store_id;
        @SerializedName("area_name")
        @Expose
        public String area_name;
        @SerializedName("area_name_arabic")
        @Expose
        public String area_name_arabic;
        /**
         * Read as a double; a missing key leaves 0.0, which looks the same as an explicit zero.
         */
        @SerializedName("delivery_cost")
        @Expose
        public double delivery_cost;
        @SerializedName("created_by")
        @Expose
        public int created_by;
        @SerializedName("activate")
        @Expose
        public String activate;
        @SerializedName("created_at")
        @Expose
        public String created_at;
        @SerializedName("updated_at")
        @Expose
        public String updated_at;
    }
}

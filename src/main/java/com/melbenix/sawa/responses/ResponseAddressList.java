/*
 * Gson target for a user's saved addresses: status, message and a list of entries with receiver,
 * phone, area id, street-level parts, a time window and special marks. No field has @Expose, so a
 * Gson set to read only exposed fields would leave everything null or zero.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseAddressList {

    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public List<DataEntity> data;

    public static class DataEntity {

        @SerializedName("id")
        public int id;
        @SerializedName("user_id")
        public int user_id;
        @SerializedName("receiver_name")
        public String receiver_name;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("area_id")
        public int area_id;
        @SerializedName("address_name")
        public String address_name;
        @SerializedName("house")
        public String house;
        @SerializedName("building")
        public String building;
        @SerializedName("street")
        public String street;
        @SerializedName("floor")
        public String floor;
        @SerializedName("flat")
        public String flat;

        /**
         * from_time and to_time are kept as raw strings; any conversion to times is left to the
         * caller.
         */
        @SerializedName("from_time")
        public String fromTime;
        @SerializedName("to_time")
        public String toTime;
        @SerializedName("special_marks")
        public String special_marks;
        @SerializedName("created_at")
        public String created_at;
        @SerializedName("updated_at")
        public String updated_at;
    }
}

/*
 * Gson target for the reply after saving an address: status, message and the saved record.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.SerializedName;

public class ResponseAddress_Add_Edit {

    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataEntity data;

    public static class DataEntity {

        /**
         * user_id and area_id are Strings here, while ResponseAddressList reads them as ints, so
         * code comparing the two must convert; only id is numeric.
         */
        @SerializedName("user_id")
        public String user_id;
        @SerializedName("area_id")
        public String area_id;
        @SerializedName("receiver_name")
        public String receiver_name;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("address_name")
        public String address_name;
        @SerializedName("house")
        public String house;
        @SerializedName("building")
        public String building;
        @SerializedName("street")
        public String street;
        /**
         * No flat, from_time or to_time fields are declared, so those keys, if sent, are dropped
         * during parsing.
         */
        @SerializedName("floor")
        public String floor;
        @SerializedName("special_marks")
        public String special_marks;
        @SerializedName("updated_at")
        public String updated_at;
        @SerializedName("created_at")
        public String created_at;
        @SerializedName("id")
        public int id;
    }
}

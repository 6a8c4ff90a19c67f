/*
 * Gson target for a login result: status and message plus one user object with contact details,
 * image, tokens, a notification setting, timestamps and a currency id. data is a single object, so
 * the caller reads the user's fields directly from it.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("data")
    @Expose
    public DataEntity data;

    public static class DataEntity {

        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("number")
        @Expose
        public String number;
        @SerializedName("first_name")
        @Expose
        public String first_name;
        @SerializedName("last_name")
        @Expose
        public String last_name;
        @SerializedName("email")
        @Expose
        public String email;
        @SerializedName("image")
        @Expose
        public String image;
        /**
         * The tokens and timestamps are plain strings; Gson does no format checking, so whatever
         * text the server sends is kept as it is.
         */
        @SerializedName("api_token")
        @Expose
        public String api_token;
        @SerializedName("device_token")
        @Expose
        public String device_token;
        @SerializedName("app_notifcation")
        @Expose
        public String app_notifcation;
        @SerializedName("created_at")
        @Expose
        public String created_at;
        @SerializedName("updated_at")
        @Expose
        public String updated_at;
        @SerializedName("currency_id")
        @Expose
        public int currency_id;
    }
}

/*
 * Gson model for the reply after a settings update: status, message and the user's profile record,
 * which includes the api_token and device_token strings and the app_notifcation setting as a
 * string.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseSettingsUpdate {

    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("data")
    public DataEntity data;

    /**
     * The user's profile as returned. Every field except id is a string, including the timestamps.
     */
    public static class DataEntity {

        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("first_name")
        public String first_name;
        @Expose
        @SerializedName("last_name")
        public String last_name;
        @Expose
        @SerializedName("email")
        public String email;
        @Expose
        @SerializedName("number")
        public String number;
        @Expose
        @SerializedName("image")
        public String image;
        @Expose
        @SerializedName("facebook")
        public String facebook;
        @Expose
        @SerializedName("google")
        public String google;
        @Expose
        @SerializedName("api_token")
        public String api_token;
        @Expose
        @SerializedName("device_token")
        public String device_token;
        /**
         * The Java name matches the JSON key "app_notifcation" letter for letter, so the
         * annotation maps it directly.
         */
        @Expose
        @SerializedName("app_notifcation")
        public String app_notifcation;
        @Expose
        @SerializedName("created_at")
        public String created_at;
        @Expose
        @SerializedName("updated_at")
        public String updated_at;
    }
}

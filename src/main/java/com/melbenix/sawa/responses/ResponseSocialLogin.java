/*
 * Gson model for the reply to a social login: status, message and a user record that holds profile
 * fields, facebook and google strings and an api_token.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseSocialLogin {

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
     * The logged-in user. Its field set matches the settings-update profile, with the keys listed
     * in a different order.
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
        @SerializedName("device_token")
        public String device_token;
        @Expose
        @SerializedName("image")
        public String image;
        @Expose
        @SerializedName("facebook")
        public String facebook;
        @Expose
        @SerializedName("google")
        public String google;
        /**
         * Read as a plain string. Nothing in this class stores or sends it.
         */
        @Expose
        @SerializedName("api_token")
        public String api_token;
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

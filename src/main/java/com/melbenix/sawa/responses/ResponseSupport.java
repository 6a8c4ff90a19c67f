/*
 * Gson model of a reply carrying only a status and a message string.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResponseSupport {

    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("message")
    public String message;
}

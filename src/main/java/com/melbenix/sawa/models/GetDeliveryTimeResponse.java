package com.melbenix.sawa.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the delivery window request. data is the area, whose from and to times are
 * "HH:mm:ss" strings; it is null when the key is absent.
 */
public class GetDeliveryTimeResponse {

    @SerializedName("data")
    private Data mData;

    public Data getData() {
        return mData;
    }
}

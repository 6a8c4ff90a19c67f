/*
 * Gson target for a category list; each entry has an id, a name, English and Arabic category
 * names, an image and a store name.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseCategory {

    @Expose
    @SerializedName("status")
    public String Status;
    @Expose
    @SerializedName("message")
    public String Message;
    @Expose
    @SerializedName("data")
    public List<DataEntity> Data;

    public static class DataEntity {

        @Expose
        @SerializedName("id")
        public int Id;
        @Expose
        @SerializedName("name")
        public String Name;
        @Expose
        @SerializedName("category_name")
        public String Category_name;
        @Expose
        @SerializedName("category_name_ar")
        public String Category_name_ar;
        @Expose
        @SerializedName("category_image")
        public String Category_image;
        @Expose
        @SerializedName("store_name")
        public String Store_name;
    }
}

/*
 * Gson target for a store list, each entry with an id, English and Arabic names and a submarket
 * id.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetStoreResponse {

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
        @SerializedName("store_name")
        @Expose
        public String store_name;

        @SerializedName("store_name_arabic")
@Expose
public String store_name_arabic;

        @SerializedName("submarket_id")
        public int submarket_id;

        /**
         * Builds an entry with only a name, leaving id and submarket_id at 0 and the Arabic name
         * null; Gson does not call this constructor when parsing.
         */
        public DataEntity(String store_name) {
            this.store_name = store_name;
        }
    }
}

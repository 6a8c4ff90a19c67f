/*
 * Gson target for a single-object response: data is one currency entry, not a list, so a reply
 * whose data is a JSON array fails to parse.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.SerializedName;

public class GetDefaultCurrency {

    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public DataEntity data;

    public static class DataEntity {

        @SerializedName("id")
        public int id;
        @SerializedName("currency_name")
        public String currency_name;
        @SerializedName("currency_symbole")
        public String currency_symbole;
        /**
         * Held as a String here, while GetCurrencyResponse reads currency_price as a double;
         * convert before doing arithmetic.
         */
        @SerializedName("currency_price")
        public String currency_price;
        @SerializedName("activate")
        public String activate;
        @SerializedName("created_by")
        public int created_by;
        @SerializedName("created_at")
        public String created_at;
        @SerializedName("updated_at")
        public String updated_at;
    }
}

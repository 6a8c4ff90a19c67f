/*
 * Gson target for a currency list: status, message and one entry per currency with name, symbol,
 * price and short name. No field carries @Expose, so a Gson set to read only exposed fields would
 * leave all of them empty.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCurrencyResponse {

    @SerializedName("status")
    public String status;
    @SerializedName("message")
    public String message;
    @SerializedName("data")
    public List<DataEntity> data;

    public static class DataEntity {

        @SerializedName("id")
        public int id;
        @SerializedName("name")
        public String name;
        @SerializedName("currency_symbole")
        public String currency_symbole;
        @SerializedName("currency_price")
        public double currency_price;
        /**
         * Gson matches the key default_country_id, not the Java name.
         */
        @SerializedName("default_country_id")
        public int defaultCurrencyId;
        @SerializedName("sortname")
        public String sortname;
    }
}

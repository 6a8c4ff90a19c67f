package com.melbenix.sawa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Envelope for the currency list of the settings screen. The JSON names are those of the
 * getcurrency reply that GetCurrencyResponse reads.
 */
public class CurrencyListResp {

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
    /**
     * Read from the JSON key default_country_id, as in GetCurrencyResponse.
     */
    @SerializedName("default_country_id")
    @Expose
    public int defaultCurrencyId;
    @SerializedName("currency_symbole")
    @Expose
    public String currencySymbole;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("sortname")
    @Expose
    public String sortname;
  }
}

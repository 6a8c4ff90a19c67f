package com.melbenix.sawa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONObject;

/**
 * Gson reads a status, a message and a list of home titles. Each title has an id, titles in two
 * languages, a set number, an order value, timestamps and a jsondata field typed as
 * org.json.JSONObject. The list is not sorted here, so ordering by order_by falls to callers.
 */
public class HomeTitleResp {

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
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("titel_arabic")
    @Expose
    public String titelArabic;
    @SerializedName("set_no")
    @Expose
    public int setNo;
    @SerializedName("jsondata")
    @Expose
    public JSONObject jsondata;
    @SerializedName("order_by")
    @Expose
    public int orderBy;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;
  }
}

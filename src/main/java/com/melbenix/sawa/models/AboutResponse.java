/*
 * Gson maps a JSON reply onto these public fields: top-level status and message strings, plus one
 * nested DataEntity with description text, its Arabic counterpart, several link strings and
 * timestamps. Keys missing from the JSON leave strings null and the int id at 0.
 */
package com.melbenix.sawa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AboutResponse {

  @SerializedName("status")
  @Expose
  public String status;
  @SerializedName("message")
  @Expose
  public String message;
  @SerializedName("data")
  @Expose
  public DataEntity data;

  public static class DataEntity {

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("description_arabic")
    @Expose
    public String description_arabic;
    /**
     * The SerializedName value, not the Java field name, is the JSON key, so renaming a field is
     * harmless but editing the annotation breaks mapping.
     */
    @SerializedName("fb_url")
    @Expose
    public String fbUrl;
    @SerializedName("insta_url")
    @Expose
    public String instaUrl;
    @SerializedName("wht_no")
    @Expose
    public String whtNo;
    @SerializedName("twt_url")
    @Expose
    public String twtUrl;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
    @SerializedName("updated_at")
    @Expose
    public String updatedAt;
  }
}

package com.melbenix.sawa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope for the latest app version. appVersion is compared with the installed versionCode.
 */
public class UpdateVersionResp {

  @SerializedName("status")
  @Expose
  public String status;
  @SerializedName("data")
  @Expose
  public DataEntity data;

  public static class DataEntity {

    @SerializedName("app_version")
    @Expose
    public int appVersion;
  }
}

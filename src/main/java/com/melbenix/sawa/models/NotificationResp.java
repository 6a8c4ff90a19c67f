/*
 * Gson maps a status, a message and a data object that splits notifications into new and old
 * lists. Each notification holds a title and a message in two languages plus a creation timestamp.
 * Either list is null when its key is absent, and iterating it without a check then throws a
 * NullPointerException.
 */
package com.melbenix.sawa.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationResp {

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
    @SerializedName("new_notification")
    @Expose
    public List<NotificationEntity> newNotification;
    @SerializedName("old_notification")
    @Expose
    public List<NotificationEntity> old_notification;
  }

  public static class NotificationEntity {

    @SerializedName("msg")
    @Expose
    public String msg;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("title_ar")
    @Expose
    public String title_ar;
    @SerializedName("msg_ar")
    @Expose
    public String msg_ar;
    @SerializedName("created_at")
    @Expose
    public String createdAt;
  }
}

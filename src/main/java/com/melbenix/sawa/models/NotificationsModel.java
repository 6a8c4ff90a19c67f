/*
 * Holds one notification text string, set by the constructor and replaceable through its setter;
 * nothing validates it, so null passes through.
 */
package com.melbenix.sawa.models;

public class NotificationsModel {
    String tv_notifications;

    public NotificationsModel(String tv_notifications) {
        this.tv_notifications = tv_notifications;
    }

    public String getTv_notifications() {
        return tv_notifications;
    }

    public void setTv_notifications(String tv_notifications) {
        this.tv_notifications = tv_notifications;
    }
}

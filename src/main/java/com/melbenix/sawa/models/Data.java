/*
 * Gson fills these private fields by reflection straight from the JSON keys in each SerializedName
 * annotation, bypassing the setters. The getters then expose an area record: names in two
 * languages, description text, time strings, delivery cost and time, and store, sub-store and
 * creator ids. Ids are boxed Long, so an absent or null key yields null, while the primitive
 * delivery cost falls back to 0.0.
 */
package com.melbenix.sawa.models;

import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("activate")
    private String mActivate;
    @SerializedName("area_name")
    private String mAreaName;
    @SerializedName("area_name_arabic")
    private String mAreaNameArabic;
    @SerializedName("created_at")
    private String mCreatedAt;
    /**
     * Boxed Long keeps a JSON null distinct from 0; unboxing the result of getCreatedBy, getId,
     * getStoreId or getSubStoreId to long throws a NullPointerException when the key was absent.
     */
    @SerializedName("created_by")
    private Long mCreatedBy;
    /**
     * Primitive float: Gson reads a number such as 2.5 directly, and a missing key leaves 0.0f.
     */
    @SerializedName("delivery_cost")
    private float mDeliveryCost;
    @SerializedName("delivery_time")
    private String mDeliveryTime;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("description_arabic")
    private String mDescriptionArabic;
    /**
     * from_time and to_time stay raw strings; nothing here parses them or checks their order.
     */
    @SerializedName("from_time")
    private String mFromTime;
    @SerializedName("id")
    private Long mId;
    @SerializedName("store_id")
    private Long mStoreId;
    @SerializedName("sub_store_id")
    private Long mSubStoreId;
    @SerializedName("to_time")
    private String mToTime;
    @SerializedName("updated_at")
    private String mUpdatedAt;

    public String getActivate() {
        return mActivate;
    }

    public void setActivate(String activate) {
        mActivate = activate;
    }

    public String getAreaName() {
        return mAreaName;
    }

    public void setAreaName(String areaName) {
        mAreaName = areaName;
    }

    public String getAreaNameArabic() {
        return mAreaNameArabic;
    }

    public void setAreaNameArabic(String areaNameArabic) {
        mAreaNameArabic = areaNameArabic;
    }

    public String getCreatedAt() {
        return mCreatedAt;
    }

    public void setCreatedAt(String createdAt) {
        mCreatedAt = createdAt;
    }

    public Long getCreatedBy() {
        return mCreatedBy;
    }

    public void setCreatedBy(Long createdBy) {
        mCreatedBy = createdBy;
    }

    public float getDeliveryCost() {
        return mDeliveryCost;
    }

    /**
     * The Long argument is unboxed and widened to float, so 3L becomes 3.0f; a null argument
     * throws a NullPointerException during unboxing.
     */
    public void setDeliveryCost(Long deliveryCost) {
        mDeliveryCost = deliveryCost;
    }

    public String getDeliveryTime() {
        return mDeliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        mDeliveryTime = deliveryTime;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public String getDescriptionArabic() {
        return mDescriptionArabic;
    }

    public void setDescriptionArabic(String descriptionArabic) {
        mDescriptionArabic = descriptionArabic;
    }

    public String getFromTime() {
        return mFromTime;
    }

    public void setFromTime(String fromTime) {
        mFromTime = fromTime;
    }

    public Long getId() {
        return mId;
    }

    public void setId(Long id) {
        mId = id;
    }

    public Long getStoreId() {
        return mStoreId;
    }

    public void setStoreId(Long storeId) {
        mStoreId = storeId;
    }

    public Long getSubStoreId() {
        return mSubStoreId;
    }

    public void setSubStoreId(Long subStoreId) {
        mSubStoreId = subStoreId;
    }

    public String getToTime() {
        return mToTime;
    }

    public void setToTime(String toTime) {
        mToTime = toTime;
    }

    public String getUpdatedAt() {
        return mUpdatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        mUpdatedAt = updatedAt;
    }

}

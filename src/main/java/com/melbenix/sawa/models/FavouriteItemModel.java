package com.melbenix.sawa.models;

/**
 * Mutable holder for a favourite-list entry: two ints and three strings, passed in constructor
 * order and exposed through matching getters and setters without validation.
 */
public class FavouriteItemModel {
    /**
     * The fields are package-private, so same-package code can bypass the accessors.
     */
    int iv_product_type,iv_heart;
    String tv_product_type,tv_price,tv_eye_view;

    /**
     * Both ints come first, then the three strings; because the strings share a type, the compiler
     * cannot catch them being passed in the wrong order.
     */
    public FavouriteItemModel(int iv_product_type, int iv_heart, String tv_product_type, String tv_price, String tv_eye_view) {
        this.iv_product_type = iv_product_type;
        this.iv_heart = iv_heart;
        this.tv_product_type = tv_product_type;
        this.tv_price = tv_price;
        this.tv_eye_view = tv_eye_view;
    }

    public int getIv_product_type() {
        return iv_product_type;
    }

    public void setIv_product_type(int iv_product_type) {
        this.iv_product_type = iv_product_type;
    }

    public int getIv_heart() {
        return iv_heart;
    }

    public void setIv_heart(int iv_heart) {
        this.iv_heart = iv_heart;
    }

    public String getTv_product_type() {
        return tv_product_type;
    }

    public void setTv_product_type(String tv_product_type) {
        this.tv_product_type = tv_product_type;
    }

    public String getTv_price() {
        return tv_price;
    }

    public void setTv_price(String tv_price) {
        this.tv_price = tv_price;
    }

    public String getTv_eye_view() {
        return tv_eye_view;
    }

    public void setTv_eye_view(String tv_eye_view) {
        this.tv_eye_view = tv_eye_view;
    }
}

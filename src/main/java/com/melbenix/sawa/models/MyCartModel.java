/*
 * Mutable holder for one cart row: six strings and one int, set by the constructor and then read
 * or replaced through getters and setters, with no checks on the values. Price and item number are
 * kept as strings, so any arithmetic on them needs parsing by the caller.
 */
package com.melbenix.sawa.models;

public class MyCartModel {
    int iv_cart_product_img;
    /**
     * The fields are package-private, so code in the same package can read or write them directly.
     */
    String tv_cart_product_name,tv_item_brand,tv_item_size,tv_date,tv_item_price_,tv_item_number_;


    /**
     * Here the six strings come first and the int comes last; since all six strings share a type,
     * a swapped pair compiles without error.
     */
    public MyCartModel(String tv_cart_product_name, String tv_item_brand, String tv_item_size, String tv_date, String tv_item_price_, String tv_item_number_, int iv_cart_product_img) {
        this.tv_cart_product_name = tv_cart_product_name;
        this.tv_item_brand = tv_item_brand;
        this.tv_item_size = tv_item_size;
        this.tv_date = tv_date;
        this.tv_item_price_ = tv_item_price_;
        this.tv_item_number_ = tv_item_number_;
        this.iv_cart_product_img = iv_cart_product_img;
    }

    public int getIv_cart_product_img() {
        return iv_cart_product_img;
    }

    public void setIv_cart_product_img(int iv_cart_product_img) {
        this.iv_cart_product_img = iv_cart_product_img;
    }

    public String getTv_cart_product_name() {
        return tv_cart_product_name;
    }

    public void setTv_cart_product_name(String tv_cart_product_name) {
        this.tv_cart_product_name = tv_cart_product_name;
    }

    public String getTv_item_brand() {
        return tv_item_brand;
    }

    public void setTv_item_brand(String tv_item_brand) {
        this.tv_item_brand = tv_item_brand;
    }

    public String getTv_item_size() {
        return tv_item_size;
    }

    public void setTv_item_size(String tv_item_size) {
        this.tv_item_size = tv_item_size;
    }

    public String getTv_date() {
        return tv_date;
    }

    public void setTv_date(String tv_date) {
        this.tv_date = tv_date;
    }

    public String getTv_item_price_() {
        return tv_item_price_;
    }

    public void setTv_item_price_(String tv_item_price_) {
        this.tv_item_price_ = tv_item_price_;
    }

    public String getTv_item_number_() {
        return tv_item_number_;
    }

    public void setTv_item_number_(String tv_item_number_) {
        this.tv_item_number_ = tv_item_number_;
    }
}

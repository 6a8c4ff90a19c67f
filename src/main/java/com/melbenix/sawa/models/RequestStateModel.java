/*
 * Holds one request entry as two ints and five strings. The constructor fills them, then getter
 * and setter pairs read or change them. Nothing is validated or derived, and each accessor touches
 * only its own field.
 */
package com.melbenix.sawa.models;

public class RequestStateModel {


    /**
     * Package-private, so code in the same package can also read and write these directly.
     */
    int iv_product_img, iv_request_status;
    /**
     * Date and price are plain strings, so formatting is up to the caller; sorting them as strings
     * orders by characters, not by time or amount.
     */
    String tv_product_name, tv_product_brand, tv_date, tv_request_status, tv_item_price;

    /**
     * Argument order must match: the two ints first, then name, brand, date, status text and
     * price; swapping two strings compiles but misplaces values.
     */
    public RequestStateModel(int iv_product_img, int iv_request_status, String tv_product_name, String tv_product_brand, String tv_date, String tv_request_status, String tv_item_price) {
        this.iv_product_img = iv_product_img;
        this.iv_request_status = iv_request_status;
        this.tv_product_name = tv_product_name;
        this.tv_product_brand = tv_product_brand;
        this.tv_date = tv_date;
        this.tv_request_status = tv_request_status;
        this.tv_item_price = tv_item_price;
    }

    public int getIv_product_img() {
        return iv_product_img;
    }

    public void setIv_product_img(int iv_product_img) {
        this.iv_product_img = iv_product_img;
    }

    public int getIv_request_status() {
        return iv_request_status;
    }

    public void setIv_request_status(int iv_request_status) {
        this.iv_request_status = iv_request_status;
    }

    public String getTv_product_name() {
        return tv_product_name;
    }

    public void setTv_product_name(String tv_product_name) {
        this.tv_product_name = tv_product_name;
    }

    public String getTv_product_brand() {
        return tv_product_brand;
    }

    public void setTv_product_brand(String tv_product_brand) {
        this.tv_product_brand = tv_product_brand;
    }

    public String getTv_date() {
        return tv_date;
    }

    public void setTv_date(String tv_date) {
        this.tv_date = tv_date;
    }

    public String getTv_request_status() {
        return tv_request_status;
    }

    public void setTv_request_status(String tv_request_status) {
        this.tv_request_status = tv_request_status;
    }

    public String getTv_item_price() {
        return tv_item_price;
    }

    public void setTv_item_price(String tv_item_price) {
        this.tv_item_price = tv_item_price;
    }
}

/*
 * Holds one cart line as an int and four strings, set by the constructor and accessed through
 * getter and setter pairs.
 */
package com.melbenix.sawa.models;

public class ShoppingCartModel {


    int  iv_cart_product;
    /**
     * Quantity and both price strings are text, so a caller must parse them before arithmetic; a
     * quantity "2" and price "5" yield no total here.
     */
    String  tv_product_name, tv_mrp, tv_sp , tv_quantity;


    /**
     * Four same-typed string parameters: passing them out of order compiles but swaps the shown
     * values.
     */
    public ShoppingCartModel(int iv_cart_product, String tv_product_name, String tv_mrp, String tv_sp, String tv_quantity) {
        this.iv_cart_product = iv_cart_product;
        this.tv_product_name = tv_product_name;
        this.tv_mrp = tv_mrp;
        this.tv_sp = tv_sp;
        this.tv_quantity = tv_quantity;

    }

    public int getIv_cart_product() {
        return iv_cart_product;
    }

    public void setIv_cart_product(int iv_cart_product) {
        this.iv_cart_product = iv_cart_product;
    }

    public String getTv_product_name() {
        return tv_product_name;
    }

    public void setTv_product_name(String tv_product_name) {
        this.tv_product_name = tv_product_name;
    }

    public String getTv_mrp() {
        return tv_mrp;
    }

    public void setTv_mrp(String tv_mrp) {
        this.tv_mrp = tv_mrp;
    }

    public String getTv_sp() {
        return tv_sp;
    }

    public void setTv_sp(String tv_sp) {
        this.tv_sp = tv_sp;
    }

    public String getTv_quantity() {
        return tv_quantity;
    }

    public void setTv_quantity(String tv_quantity) {
        this.tv_quantity = tv_quantity;
    }
}

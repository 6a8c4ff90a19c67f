/*
 * Pairs a string with an int, string first in the constructor; its fields are private, so all
 * reads and writes go through the accessors.
 */
package com.melbenix.sawa.models;

public class HighlightModel {
    private String tv_prod;
    private int iv_prod;

    public HighlightModel(String tv_prod, int iv_prod) {
        this.tv_prod = tv_prod;
        this.iv_prod = iv_prod;
    }

    public String getTv_prod() {
        return tv_prod;
    }

    public void setTv_prod(String tv_prod) {
        this.tv_prod = tv_prod;
    }

    public int getIv_prod() {
        return iv_prod;
    }

    public void setIv_prod(int iv_prod) {
        this.iv_prod = iv_prod;
    }
}

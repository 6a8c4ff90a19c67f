/*
 * Mutable holder for an offer card: one int and five strings, set by the constructor and exposed
 * through getters and setters that only store and return values.
 */
package com.melbenix.sawa.models;

public class NewOfferModel {
    /**
     * The fields are package-private, so same-package code can read and write them directly.
     */
    int iv_newOffer;
    String tv_name,tv_mrp,tv_sp,tv_timing,tv_eyeView;

    /**
     * The int comes first, followed by the five strings in field order; swapped strings still
     * compile, so call sites must follow this order.
     */
    public NewOfferModel(int iv_newOffer, String tv_name, String tv_mrp, String tv_sp, String tv_timing, String tv_eyeView) {
        this.iv_newOffer = iv_newOffer;
        this.tv_name = tv_name;
        this.tv_mrp = tv_mrp;
        this.tv_sp = tv_sp;
        this.tv_timing = tv_timing;
        this.tv_eyeView = tv_eyeView;
    }

    public int getIv_newOffer() {
        return iv_newOffer;
    }

    public void setIv_newOffer(int iv_newOffer) {
        this.iv_newOffer = iv_newOffer;
    }

    public String getTv_name() {
        return tv_name;
    }

    public void setTv_name(String tv_name) {
        this.tv_name = tv_name;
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

    public String getTv_timing() {
        return tv_timing;
    }

    public void setTv_timing(String tv_timing) {
        this.tv_timing = tv_timing;
    }

    public String getTv_eyeView() {
        return tv_eyeView;
    }

    public void setTv_eyeView(String tv_eyeView) {
        this.tv_eyeView = tv_eyeView;
    }
}

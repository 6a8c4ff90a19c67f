/*
 * Plain mutable holder for one offer card: one int and five strings, set by the constructor and
 * then read or replaced through getters and setters. Nothing validates the inputs, so nulls pass
 * through unchanged.
 */
package com.melbenix.sawa.models;

public class BestOfferModel {
    /**
     * The fields are package-private, so classes in the same package can read or write them
     * without the accessors.
     */
    int iv_bestOffer;
    String tv_book,tv_mrp,tv_sp,tv_brand,tv_eyeView;

    /**
     * Arguments run int first, then the five strings in field-declaration order; since the strings
     * share a type, swapping two of them still compiles.
     */
    public BestOfferModel(int iv_bestOffer, String tv_book, String tv_mrp, String tv_sp, String tv_brand, String tv_eyeView) {
        this.iv_bestOffer = iv_bestOffer;
        this.tv_book = tv_book;
        this.tv_mrp = tv_mrp;
        this.tv_sp = tv_sp;
        this.tv_brand = tv_brand;
        this.tv_eyeView = tv_eyeView;
    }

    public int getIv_bestOffer() {
        return iv_bestOffer;
    }

    public void setIv_bestOffer(int iv_bestOffer) {
        this.iv_bestOffer = iv_bestOffer;
    }

    public String getTv_book() {
        return tv_book;
    }

    public void setTv_book(String tv_book) {
        this.tv_book = tv_book;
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

    public String getTv_brand() {
        return tv_brand;
    }

    public void setTv_brand(String tv_brand) {
        this.tv_brand = tv_brand;
    }

    public String getTv_eyeView() {
        return tv_eyeView;
    }

    public void setTv_eyeView(String tv_eyeView) {
        this.tv_eyeView = tv_eyeView;
    }
}

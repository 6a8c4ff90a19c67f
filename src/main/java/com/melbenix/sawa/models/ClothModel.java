/*
 * Mutable pair of an int and a name string, set by the constructor and changed through setters or
 * by direct same-package access, since the fields are package-private.
 */
package com.melbenix.sawa.models;

public class ClothModel {
    int iv_cloths;
    String tv_name;

    public ClothModel(int iv_cloths, String tv_name) {
        this.iv_cloths = iv_cloths;
        this.tv_name = tv_name;
    }

    public int getIv_cloths() {
        return iv_cloths;
    }

    public void setIv_cloths(int iv_cloths) {
        this.iv_cloths = iv_cloths;
    }

    public String getTv_name() {
        return tv_name;
    }

    public void setTv_name(String tv_name) {
        this.tv_name = tv_name;
    }
}

package com.melbenix.sawa.responses.responsepreorderdetails;

import com.melbenix.sawa.responses.ResponseCartList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One line of an earlier order, as the orderdetail reply sends it in data.product[] (the same
 * names as OrderDetailResp.ProductEntity).
 */
public class Datum {

    @SerializedName("product_name")
    @Expose
    private String productName;
    @SerializedName("product_name_ar")
    @Expose
    private String productNameAr;
    @SerializedName("product_img")
    @Expose
    private List<ResponseCartList.Product_imgEntity> productImg;
    @SerializedName("quantity")
    @Expose
    private int quantity;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("productvariant")
    @Expose
    private List<ResponseCartList.ProductvariantEntity> productvariant;

    public String getProductName() {
        return productName;
    }

    public String getProductNameAr() {
        return productNameAr;
    }

    /**
     * The first image of the line, or null when it has none.
     */
    public String getProductImage() {
        return productImg != null && !productImg.isEmpty() ? productImg.get(0).img : null;
    }

    public int getQty() {
        return quantity;
    }

    /**
     * price × quantity; 0 when the price is not a number.
     */
    public double getTotalPrice() {
        try {
            return Double.parseDouble(price) * quantity;
        } catch (Exception e) {
            return 0;
        }
    }

    public List<ResponseCartList.ProductvariantEntity> getProductvariant() {
        return productvariant;
    }

    public String getPrice() {
        return price;
    }
}

/*
 * Gson model for one product's detail reply: status, message and a product record with pricing
 * strings, stock, images and variant groups. Several fields have @SerializedName but no @Expose.
 * If the Gson instance is built to exclude unexposed fields, those fields stay at their Java
 * defaults. The variant classes also hold fields that have no JSON key at all and start at fixed
 * defaults.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseProductDetails {

    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("data")
    public DataEntity data;


    /**
     * The product itself. price, offer and offer_price are strings, while stock_qty, status and
     * the view and favourite counters are ints.
     */
    public static class DataEntity {
        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("shop_id")
        public int shopId;
        @Expose
        @SerializedName("category_id")
        public int categoryId;
        @Expose
        @SerializedName("product_name")
        public String productName;
        @Expose
        @SerializedName("product_name_ar")
        public String productNameAr;
        @Expose
        @SerializedName("price")
        public String price;
        @Expose
        @SerializedName("offer")
        public String offer;
        @Expose
        @SerializedName("offer_price")
        public String offerPrice;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("delivery")
        public String delivery;
        @Expose
        @SerializedName("stock_qty")
        public int stockQty;
        @Expose
        @SerializedName("category_name")
        public String categoryName;
        @Expose
        @SerializedName("store_name")
        public String storeName;
        @Expose
        @SerializedName("shop_name")
        public String shopName;
        @Expose
        @SerializedName("product_img")
        public List<Product_imgEntity> product_img;
        @Expose
        @SerializedName("status")
        public int status;
        @Expose
        @SerializedName("product_view")
        public int productView;
        @Expose
        @SerializedName("favourite_product")
        public int favouriteProduct;
        @Expose
        @SerializedName("productvariant")
        public List<ProductvariantEntity> productvariant;

        @SerializedName("preorder")
        public int preOrder;

        @SerializedName("is_pin")
        public boolean isPin;

        @SerializedName("delivery_time")
        public String delivery_time;

        @SerializedName("delivery_time_updated_at")
        public String deliveryTimeUpdateAt;

        @SerializedName("is_gift_wrapping")
        public int is_gift_wrapping;
    }

    public static class Product_imgEntity {

        @SerializedName("img")
        public String img;

    }

    public static class ProductvariantEntity {

        @Expose
        @SerializedName("name")
        public String name;

        @Expose
        @SerializedName("is_required")
        public int is_required;


        /**
         * Has no annotations and starts false. Gson sets it only if a key named isOpen appears and
         * unexposed fields are not excluded.
         */
        public boolean isOpen = false;

        @Expose
        @SerializedName("data")
        public List<VarinetDataEntity> data;
    }

    /**
     * One selectable value in a variant group. ResponseOrderList also uses this type for its
     * variant data.
     */
    public static class VarinetDataEntity {

        /**
         * pairId and itemWithPairId have no annotations and start at 0 when not set from JSON.
         */
        public int pairId = 0;

        public int itemWithPairId = 0;

        @Expose
        @SerializedName("id")
        public int id;


        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("price")
        public double price;

        /**
         * Starts false and keeps that value when the reply omits isselect.
         */
        @Expose
        @SerializedName("isselect")
        public boolean isselect = false;
    }
}

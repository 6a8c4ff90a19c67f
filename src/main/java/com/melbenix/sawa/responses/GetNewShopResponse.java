/*
 * Gson target for a product listing: a status, message and title, then a list of products. Each
 * product links to a shop and category and carries English and Arabic names, prices, stock and
 * flags. Each product also nests two lists: image URLs, and variant groups whose options hold an
 * id, name and extra price. Gson follows the declared generic types, building a ProductImgEntity
 * per image object and a ProductvariantEntity, with its own VarientDataEntity list, per variant
 * group.
 */
package com.melbenix.sawa.responses;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetNewShopResponse {

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("data")
    @Expose
    public List<DataEntity> data;

    public static class DataEntity {

        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("category_type")
        @Expose
        public int categoryType;
        @SerializedName("store_name")
        @Expose
        public String storeName;
        @SerializedName("shop_id")
        @Expose
        public int shopId;
        @SerializedName("shop_name")
        @Expose
        public String shopName;
        @SerializedName("product_name")
        @Expose
        public String productName;
        @SerializedName("product_name_ar")
        @Expose
        public String productNameAr;
        /**
         * price and offer_price are kept as text, unlike the numeric price of each variant option,
         * so callers must parse them before adding variant costs.
         */
        @SerializedName("price")
        @Expose
        public String price;
        @SerializedName("offer_price")
        @Expose
        public String offerPrice;
        @SerializedName("offer")
        @Expose
        public String offer;
        @SerializedName("product_view")
        @Expose
        public int productView;
        @SerializedName("favourite_product")
        @Expose
        public int favouriteProduct;
        @SerializedName("description")
        @Expose
        public String description;
        @SerializedName("stock_qty")
        @Expose
        public int stockQty;
        @SerializedName("delivery")
        @Expose
        public String delivery;
        @SerializedName("preorder")
        @Expose
        public int preOrder;
        @SerializedName("category_id")
        @Expose
        public int categoryId;
        @SerializedName("category_name")
        @Expose
        public String categoryName;
        @SerializedName("product_img")
        @Expose
        public List<ProductImgEntity> productImg;
        @SerializedName("productvariant")
        @Expose
        public List<ProductvariantEntity> productvariant;
        @SerializedName("status")
        public int status;
    }

    public static class ProductImgEntity {

        @SerializedName("img")
        @Expose
        public String img;
    }

    public static class ProductvariantEntity {

        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("is_require")
        @Expose
        public int isRequire;
        /**
         * Option list for one variant group; a missing key leaves null rather than an empty list.
         */
        @SerializedName("data")
        @Expose
        public List<VarientDataEntity> data;
    }

    public static class VarientDataEntity {

        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("name")
        @Expose
        public String name;
        @SerializedName("price")
        @Expose
        public double price;
    }
}

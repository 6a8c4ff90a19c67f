/*
 * Gson maps one home-screen section onto these fields: a title in two languages, an int position,
 * and a product list whose entries carry pricing, stock, shop, category and flag fields. Each
 * product's image and variant lists use GetNewShopResponse's nested classes, so Gson parses those
 * parts with that class's field mappings.
 */
package com.melbenix.sawa.models;

import com.melbenix.sawa.responses.GetNewShopResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeProductResp {

  @SerializedName("title")
  @Expose
  public String title;
  /**
   * The JSON key is spelled titel_arabic; the annotation must match the server key exactly, or the
   * field stays null.
   */
  @SerializedName("titel_arabic")
  @Expose
  public String titel_arabic;
  @SerializedName("position")
  @Expose
  public int position;
  @SerializedName("product")
  @Expose
  public List<DataEntity> product;

  public static class DataEntity {

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("product_name")
    @Expose
    public String productName;
    @SerializedName("product_name_ar")
    @Expose
    public String product_name_ar;
    /**
     * price and offer_price arrive as strings, so any arithmetic needs the caller to parse them
     * first, and a non-numeric value fails only at that parse.
     */
    @SerializedName("price")
    @Expose
    public String price;
    @SerializedName("offer_price")
    @Expose
    public String offerPrice;
    @SerializedName("stock_qty")
    @Expose
    public int stockQty;
    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("offer")
    @Expose
    public String offer;
    @SerializedName("category_id")
    @Expose
    public int categoryId;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("delivery")
    @Expose
    public String delivery;
    @SerializedName("shop_id")
    @Expose
    public int shopId;
    @SerializedName("shop_name")
    @Expose
    public String shopName;
    @SerializedName("shop_name_ar")
    @Expose
    public String shopNameAr;
    @SerializedName("category_type")
    @Expose
    public int categoryType;
    /**
     * preorder, status and the other int fields default to 0 when the key is absent, so an absent
     * key cannot be told apart from an explicit 0.
     */
    @SerializedName("preorder")
    @Expose
    public int preOrder;
    @SerializedName("delivery_time")
    @Expose
    public int delivery_time;
    @SerializedName("product_view")
    @Expose
    public int productView;
    @SerializedName("favourite_product")
    @Expose
    public int favouriteProduct;
    @SerializedName("category_name")
    @Expose
    public String categoryName;
    @SerializedName("store_name")
    @Expose
    public String storeName;
    @SerializedName("product_img")
    @Expose
    public List<GetNewShopResponse.ProductImgEntity> productImg;
    @SerializedName("productvariant")
    @Expose
    public List<GetNewShopResponse.ProductvariantEntity> productvariant;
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
    @SerializedName("data")
    @Expose
    public List<GetNewShopResponse.VarientDataEntity> data;
  }

  public static class VarientDataEntity {

    @SerializedName("id")
    @Expose
    public int id;
    @SerializedName("name")
    @Expose
    public String name;
    /**
     * The variant price is a double, unlike the string prices on the product, so Gson throws a
     * JsonSyntaxException when the JSON holds a non-numeric string here.
     */
    @SerializedName("price")
    @Expose
    public double price;
  }
}

/*
 * Describes the JSON body of an order-detail reply so Gson can map it onto plain objects: a
 * top-level status and message, plus a data object holding one order. The order carries its
 * amounts and labels as strings, a nested address, and a list of products. Each product has image
 * entries and variant groups whose types come from ResponseCartList. Every field is public and
 * tagged with its JSON key, so callers read values directly after deserialization. Keys absent
 * from the JSON leave int fields at 0 and object or list fields null, so callers check before use.
 */
package com.melbenix.sawa.models;

import com.melbenix.sawa.responses.ResponseCartList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope: status and message describe the outcome and data holds the order.
 */
public class OrderDetailResp {


    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * Null when the JSON has no data key or sends null for it.
     */
    @SerializedName("data")
    @Expose
    public DataEntity data;

    /**
     * One order; ids are ints, while money and text values stay strings.
     */
    public static class DataEntity {
        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("user_id")
        @Expose
        public int userId;
        @SerializedName("address_id")
        @Expose
        public int addressId;

        @SerializedName("shop_name")
        @Expose
        public String shopName;
        @SerializedName("store_name")
        @Expose
        public String storeName;
        @SerializedName("order_no")
        @Expose
        public String orderNo;
        @SerializedName("rec_address")
        @Expose
        public String recAddress;
        /**
         * amount, delivery_charge, service_tax and total_amount are kept as strings as received;
         * nothing here adds them up, so any arithmetic must parse them first.
         */
        @SerializedName("amount")
        @Expose
        public String amount;
        @SerializedName("delivery_charge")
        @Expose
        public String deliveryCharge;
        @SerializedName("service_tax")
        @Expose
        public String serviceTax;
        @SerializedName("total_amount")
        @Expose
        public String totalAmount;
        @SerializedName("payment_method")
        @Expose
        public String paymentMethod;
        @SerializedName("created_at")
        @Expose
        public String createdAt;
        @SerializedName("mobile")
        @Expose
        public String mobile;
        @SerializedName("area_name")
        @Expose
        public String areaName;
        @SerializedName("status_name")
        @Expose
        public String statusName;

        /**
         * Read as an int, not a boolean; a missing key yields 0.
         */
        @SerializedName("is_review")
        @Expose
        public int isReview;
        @SerializedName("first_name")
        @Expose
        public String firstName;
        @SerializedName("last_name")
        @Expose
        public String lastName;
        /**
         * Nested address object; its mobile field is separate from the order's own mobile above.
         */
        @SerializedName("address")
        @Expose
        public AddressEntity address;
        /**
         * Line items of the order: null if the key is missing, an empty list if the JSON array is
         * empty.
         */
        @SerializedName("product")
        @Expose
        public List<ProductEntity> product;
    }

    public static class AddressEntity {
        @SerializedName("id")
        @Expose
        public int id;
        @SerializedName("address_name")
        @Expose
        public String addressName;
        @SerializedName("user_id")
        @Expose
        public int userId;
        @SerializedName("receiver_name")
        @Expose
        public String receiverName;
        @SerializedName("area_id")
        @Expose
        public int areaId;
        @SerializedName("building")
        @Expose
        public String building;
        @SerializedName("floor")
        @Expose
        public String floor;
        @SerializedName("flat")
        @Expose
        public String flat;
        @SerializedName("special_marks")
        @Expose
        public String specialMarks;
        @SerializedName("mobile")
        @Expose
        public String mobile;
        @SerializedName("street")
        @Expose
        public String street;
        @SerializedName("house")
        @Expose
        public String house;
        @SerializedName("created_at")
        @Expose
        public String createdAt;
        @SerializedName("updated_at")
        @Expose
        public String updatedAt;
    }

    /**
     * One ordered product with its images, variant groups, prices and store labels.
     */
    public static class ProductEntity {
        @SerializedName("product_img")
        @Expose
        public List<ProductImgEntity> productImg;
        /**
         * Entries are built as ResponseCartList.ProductvariantEntity rather than the
         * ProductvariantEntity nested below, so their shape follows that class.
         */
        @SerializedName("productvariant")
        @Expose
        public List<ResponseCartList.ProductvariantEntity> productvariant;
        @SerializedName("description")
        @Expose
        public String description;

       
        @SerializedName("product_name")
        @Expose
        public String productName;

        @SerializedName("product_name_ar")
        @Expose
        public String productNameAr;

        /**
         * Quantity is an int while price, offer, main_price and offer_price are strings, so
         * working out a line total needs a parse step.
         */
        @SerializedName("quantity")
        @Expose
        public int quantity;
        @SerializedName("price")
        @Expose
        public String price;
        @SerializedName("offer")
        @Expose
        public String offer;

        @SerializedName("main_price")
        @Expose
        public String mainPrice;

        @SerializedName("offer_price")
        @Expose
        public String offerPrice;
        @SerializedName("delivery")
        @Expose
        public String delivery;
        @SerializedName("store_name")
        @Expose
        public String storeName;
        @SerializedName("shop_name")
        @Expose
        public String shopName;
        @SerializedName("category_name")
        @Expose
        public String categoryName;
        @SerializedName("id")
        @Expose
        public int id;
    }

    /**
     * Holds a single image value from the product_img array.
     */
    public static class ProductImgEntity {
        @SerializedName("img")
        @Expose
        public String img;
    }

    /**
     * A variant group: its name, an int is_require flag and the list of options.
     */
    public static class ProductvariantEntity {

       
        @SerializedName("name")
        @Expose
        public String name;
        
        @SerializedName("is_require")
        @Expose
        public int isRequire;
        /**
         * Options are built as ResponseCartList.VarinetDataEntity, not the VarinetDataEntity
         * declared below.
         */
        @SerializedName("data")
        @Expose
        public List<ResponseCartList.VarinetDataEntity> data;
    }

    /**
     * One variant option: names, its own id, the id it is paired with, a price and a selection
     * flag.
     */
    public static class VarinetDataEntity {
         
        @SerializedName("child_name")
        public String  child_name;

        @SerializedName("parent_name")
        @Expose
        public String  parent_name;

        @SerializedName("id")
        @Expose
        public int id;
         
        @SerializedName("pair_id")
        @Expose
        public int pair_id;

        /**
         * Unlike the string prices above, this price is a double, so it can be summed directly.
         */
        @SerializedName("price")
        @Expose
        public double price;

        /**
         * Starts false and stays false when the JSON omits the key.
         */
        @SerializedName("isselect")
        @Expose
        public boolean isselect=false;
        
    }
}

/*
 * Gson model for a reply that lists a user's orders: a status string, a message and a list of
 * order entries, each with a nested address and product. Order entries implement Parcelable, so
 * one can be written into an Android Parcel and rebuilt elsewhere. The rebuild depends on the
 * constructor reading fields in exactly the order and types that writeToParcel writes them. The
 * product and address types are plain Gson holders and are not Parcelable. A product's variant
 * list reuses the variant-value type from ResponseProductDetails rather than the one declared
 * here.
 */
package com.melbenix.sawa.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ResponseOrderList {

    @Expose
    @SerializedName("status")
    public String status;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("data")
    public List<DataEntity> data;

    /**
     * One order in the list. Gson fills it from JSON. Its scalar fields can also travel through a
     * Parcel using the constructor, CREATOR and writeToParcel below.
     */
    public static class DataEntity implements Parcelable {

        /**
         * Rebuilds an entry by reading values in the same sequence writeToParcel wrote them. If
         * one read is out of place, every later field gets the wrong bytes. For example, swapping
         * the readInt for status with the readString for payment_method would misread the whole
         * rest of the record. address and product are never read here, so they stay null on a
         * rebuilt entry.
         */
        protected DataEntity(Parcel in) {
            created_at = in.readString();
            status_name = in.readString();
            status_name_ar = in.readString();
            shop_name_ar = in.readString();
            shop_name = in.readString();
            status = in.readInt();
            payment_method = in.readString();
            total_amount = in.readDouble();
            service_tax = in.readDouble();
            delivery_charge = in.readDouble();
            address_id = in.readInt();
            amount = in.readDouble();
            last_name = in.readString();
            first_name = in.readString();
            order_no = in.readString();
            id = in.readInt();
            is_review = in.readInt();
            shop_id = in.readInt();
            store_id = in.readInt();
            preorder = in.readInt();
            shopActualStatus = in.readInt();
            // Booleans come back from a single byte. Any nonzero value gives true, which matches
            // the 1 or 0 that writeToParcel stores.
            shopStatus = in.readByte() != 0;
            hasPreorder = in.readByte() != 0;
            delivery_time_updated_at = in.readString();
        }

        /**
         * The Android framework looks up this static CREATOR to turn Parcel data back into
         * DataEntity objects. Without it, unparceling this type fails.
         */
        public static final Creator<DataEntity> CREATOR = new Creator<DataEntity>() {
            @Override
            public DataEntity createFromParcel(Parcel in) {
                return new DataEntity(in);
            }

            @Override
            public DataEntity[] newArray(int size) {
                // Used when the framework rebuilds an array of entries; every slot starts null.
                return new DataEntity[size];
            }
        };

        @Expose
        @SerializedName("id")
        public int id;

        @Expose
        @SerializedName("total_amount")
        public double total_amount;
        @Expose
        @SerializedName("service_tax")
        public double service_tax;
        @Expose
        @SerializedName("delivery_charge")
        public double delivery_charge;
        @Expose
        @SerializedName("address_id")
        public int address_id;
        @Expose
        @SerializedName("amount")
        public double amount;
        @Expose
        @SerializedName("last_name")
        public String last_name;
        @Expose
        @SerializedName("first_name")
        public String first_name;
        @Expose
        @SerializedName("order_no")
        public String order_no;
        @Expose
        @SerializedName("payment_method")
        public String payment_method;
        /**
         * A numeric order state. Display text for it arrives separately in status_name and
         * status_name_ar.
         */
        @Expose
        @SerializedName("status")
        public int status;
        @Expose
        @SerializedName("created_at")
        public String created_at;
        @Expose
        @SerializedName("status_name")
        public String status_name;
        @Expose
        @SerializedName("status_name_ar")
        public String status_name_ar;
        @Expose
        @SerializedName("shop_name")
        public String shop_name;
        @Expose
        @SerializedName("shop_name_ar")
        public String shop_name_ar;
        @Expose
        @SerializedName("is_review")
        public int is_review;
        /**
         * Filled by Gson only. Neither this field nor product is part of the Parcel layout.
         */
        @Expose
        @SerializedName("address")
        public AddressEntity address;
        @Expose
        @SerializedName("product")
        public ProductEntity product;
        @Expose
        @SerializedName("shop_id")
        public int shop_id;
        @Expose
        @SerializedName("store_id")
        public int store_id;
        @Expose
        @SerializedName("preorder")
        public int preorder;
        /**
         * A JSON boolean here, unlike shopActualStatus, which is an int.
         */
        @Expose
        @SerializedName("shop_status")
        public boolean shopStatus;
        @Expose
        @SerializedName("shop_actual_status")
        public int shopActualStatus;
        @Expose
        @SerializedName("has_preorder")
        public boolean hasPreorder;
        @Expose
        @SerializedName("delivery_time_updated_at")
        public String delivery_time_updated_at;


        /**
         * Returns 0 because the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes fields in a fixed order that the Parcel constructor mirrors. A new field must be
         * added at the same position in both places, with matching write and read types.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(created_at);
            dest.writeString(status_name);
            dest.writeString(status_name_ar);
            dest.writeString(shop_name_ar);
            dest.writeString(shop_name);
            dest.writeInt(status);
            dest.writeString(payment_method);
            dest.writeDouble(total_amount);
            dest.writeDouble(service_tax);
            dest.writeDouble(delivery_charge);
            dest.writeInt(address_id);
            dest.writeDouble(amount);
            dest.writeString(last_name);
            dest.writeString(first_name);
            dest.writeString(order_no);
            dest.writeInt(id);
            dest.writeInt(is_review);
            dest.writeInt(shop_id);
            dest.writeInt(store_id);
            dest.writeInt(preorder);
            dest.writeInt(shopActualStatus);
            // Each boolean is stored as one byte, 1 or 0, because the constructor reads it back
            // with readByte.
            dest.writeByte((byte) (shopStatus ? 1 : 0));
            dest.writeByte((byte) (hasPreorder ? 1 : 0));
            dest.writeString(delivery_time_updated_at);
        }
    }


    /**
     * Product summary nested in an order. Its prices and offer values are kept as strings exactly
     * as received, and it also holds its image and variant lists.
     */
    public static class ProductEntity {

        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("shop_name")
        public String shopName;
        @Expose
        @SerializedName("price")
        public String price;
        @Expose
        @SerializedName("store_name")
        public String storeName;
        @Expose
        @SerializedName("category_name")
        public String categoryName;
        @Expose
        @SerializedName("product_name")
        public String productName;
        @Expose
        @SerializedName("product_name_ar")
        public String productNameAr;
        @Expose
        @SerializedName("description")
        public String description;
        @Expose
        @SerializedName("delivery")
        public String delivery;
        @Expose
        @SerializedName("quantity")
        public int quantity;
        @Expose
        @SerializedName("offer")
        public String offer;
        @Expose
        @SerializedName("offer_price")
        public String offerPrice;
        @Expose
        @SerializedName("main_price")
        public String mainPrice;
        @Expose
        @SerializedName("product_img")
        public List<ProductImgEntity> productImg;
        /**
         * Each variant group holds values typed as ResponseProductDetails.VarinetDataEntity.
         */
        @Expose
        @SerializedName("productvariant")
        public List<productvariant> productvariant;

    }


    /**
     * Delivery address attached to an order. Its ids are ints and all other details are strings.
     */
    public static class AddressEntity {

        @Expose
        @SerializedName("id")
        public int id;
        @Expose
        @SerializedName("user_id")
        public int userId;
        @Expose
        @SerializedName("address_name")
        public String addressName;
        @Expose
        @SerializedName("receiver_name")
        public String receiverName;
        @Expose
        @SerializedName("area_id")
        public int areaId;
        @Expose
        @SerializedName("mobile")
        public String mobile;
        @Expose
        @SerializedName("building")
        public String building;
        @Expose
        @SerializedName("floor")
        public String floor;
        @Expose
        @SerializedName("house")
        public String house;
        @Expose
        @SerializedName("street")
        public String street;
        @Expose
        @SerializedName("special_marks")
        public String specialMarks;
        @Expose
        @SerializedName("created_at")
        public String createdAt;
        @Expose
        @SerializedName("updated_at")
        public String updatedAt;
    }

    public static class ProductImgEntity {

        @Expose
        @SerializedName("img")
        public String img;
    }

    /**
     * A named variant group with a required flag given as an int. Its values come from the "data"
     * key.
     */
    public static class productvariant {

        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("is_require")
        public int isRequire;
        @Expose
        @SerializedName("data")
        public List<ResponseProductDetails.VarinetDataEntity> data;
    }

    /**
     * A variant value with a numeric price. isselect starts false, and Gson keeps that default
     * when the key is missing because the class has a no-argument constructor.
     */
    public static class VarinetDataEntity {

        @Expose
        @SerializedName("id")
        public int id;

        @Expose
        @SerializedName("name")
        public String name;
        @Expose
        @SerializedName("price")
        public double price;
        @Expose
        @SerializedName("isselect")
        public boolean isselect = false;
    }
}

/*
 * Binds each cart entry from a caller-owned list into an inflated cart row and forwards row taps
 * to an AdapterCallback. For each row, onBindViewHolder loads the first product image with Glide,
 * picks the English or Arabic name from the language preference, shows the quantity, builds a
 * variant summary and chooses which prices to show. The from value given at construction decides
 * which quantity and delete controls appear. The list is held by reference, so delete removes from
 * the caller's list and then redraws every row.
 */
package com.melbenix.sawa.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.ItemCartBinding;
import com.melbenix.sawa.responses.ResponseCartList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Objects;

public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.RecyclerViewHolder>{

    Context mContext;
    List<ResponseCartList.DataEntity> responseCartList;
    AdapterCallback adapterCallback;
    /**
     * Screen selector: 1 shows delete, plus, minus and quantity; 2 hides only delete; any other
     * value leaves the controls as the layout or the row's last binding set them.
     */
    int from;

    /**
     * Quantity and delete events carry the quantity shown when the row was bound, not a value
     * counted at click time; the receiver decides the new quantity.
     */
    public interface AdapterCallback{
        void onItemClick(ResponseCartList.DataEntity responseCartListItem);
        void onQtyPlusClick(ResponseCartList.DataEntity responseCartListItem, int qty);
        void onQtyMinusClick(ResponseCartList.DataEntity responseCartListItem, int qty);
        /**
         * postion is the adapter position captured at bind time, which the caller can hand back to
         * delete.
         */
        void ondelete(ResponseCartList.DataEntity responseCartListItem, int qty, int postion);
    }

    //Constructor
    public ShoppingCartAdapter(Context mContext, List<ResponseCartList.DataEntity> responseCartList, AdapterCallback adapterCallback, int from) {
        this.mContext = mContext;
        // Stored by reference: removals in delete change the caller's list, and getItemCount
        // follows the caller's list size.
        this.responseCartList = responseCartList;
        this.adapterCallback = adapterCallback;
        this.from = from;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCartBinding itemCartBinding = ItemCartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerViewHolder(itemCartBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final ResponseCartList.DataEntity responseCartListItem = responseCartList.get(position);

        Log.e("position", position +  "--->" + responseCartListItem.product_name);

        // Only the first image is loaded. With an empty image list any earlier load on this row
        // is cleared and the placeholder is shown.
        if (responseCartListItem.product_img.size() != 0){
            // The placeholder shows while the image loads, and DiskCacheStrategy.ALL keeps both
            // the downloaded and the resized image in the disk cache.
            RequestOptions requestOptions = new RequestOptions()
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext)
                    .load(responseCartListItem.product_img.get(0).img)
                    .apply(requestOptions)
                    .into(holder.itemCartBinding.ivCartProductImg);
        } else {
            Glide.with(mContext).clear(holder.itemCartBinding.ivCartProductImg);
            holder.itemCartBinding.ivCartProductImg.setImageResource(R.drawable.ic_group_logo);
        }
        // Language id "0", also used when the preference is unset, selects product_name; any other
        // id selects product_name_ar.
        if (CommonFunction.getPreference(mContext, Constants.languageid, "0").equalsIgnoreCase("0")) {
            holder.itemCartBinding.tvCartProductName.setText(""+responseCartListItem.product_name);
        } else {
            holder.itemCartBinding.tvCartProductName.setText(""+responseCartListItem.product_name_ar);
        }

        holder.itemCartBinding.tvProductQuantity.setText(""+responseCartListItem.qty);

        // The quantity is read back as text for the listeners; if it is not a whole number,
        // Integer.parseInt throws and the catch blocks below drop the click without calling back.
        String qty = holder.itemCartBinding.tvProductQuantity.getText().toString();

        // Show the quantity and delete controls depending on the screen the adapter is used from
        if (from == 1){
            holder.itemCartBinding.ivDelete.setVisibility(View.VISIBLE);
            holder.itemCartBinding.ivPlusQty.setVisibility(View.VISIBLE);
            holder.itemCartBinding.ivMinusQty.setVisibility(View.VISIBLE);
            holder.itemCartBinding.tvProductQuantity.setVisibility(View.VISIBLE);
        }else if (from == 2){
            holder.itemCartBinding.ivDelete.setVisibility(View.GONE);
        }

        //setonclicks
        holder.itemCartBinding.ivMinusQty.setOnClickListener(view -> {
            try{
                if (adapterCallback != null){
                    adapterCallback.onQtyMinusClick(responseCartListItem, Integer.parseInt(qty));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        });

        holder.itemCartBinding.ivPlusQty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (adapterCallback != null) {
                        adapterCallback.onQtyPlusClick(responseCartListItem, Integer.parseInt(qty));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        holder.itemCartBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (adapterCallback != null){
                        adapterCallback.ondelete(responseCartListItem, Integer.parseInt(qty), position);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        holder.itemCartBinding.ivCartProductImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the image, not the whole row, reports an item click, passing the full cart
                // entry.
                adapterCallback.onItemClick(responseCartListItem);
            }
        });

        try {
            StringBuilder sb = new StringBuilder();

            double mainprice = responseCartListItem.main_price;

            // Each variant value appends "parent, child", with "; " between pairs. For
            // example, Size/L then Color/Red gives "Size, L; Color, Red".
            if (responseCartListItem.productvariant != null && responseCartListItem.productvariant.size() > 0) {
                for (int i = 0; i < responseCartListItem.productvariant.size(); i++) {

                    for (int i1 = 0; i1 < responseCartListItem.productvariant.get(i).data.size(); i1++) {
                        if (sb.length() > 0) {
                            sb.append("; ");
                        }
                        sb.append(responseCartListItem.productvariant.get(i).data.get(i1).parent_name + ", " + responseCartListItem.productvariant.get(i).data.get(i1).child_name);
                    }
                }
                // Variant groups were present but held no values, so the plain price is shown:
                // offer_price when non-zero, otherwise main_price.
                if (sb.length() == 0){
                    if (responseCartListItem.offer_price == 0.0){
                        holder.itemCartBinding.tvProductSp.setText(CommonFunction.roundTwoDecimals(responseCartListItem.main_price) + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));
                    }else {
                        holder.itemCartBinding.tvProductSp.setText(CommonFunction.roundTwoDecimals(responseCartListItem.offer_price) + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));
                    }
                }else {
                    holder.itemCartBinding.tvVarient.setText(sb);
                }
            }
            // The line is hidden whenever sb stays empty, including when productvariant is null or
            // empty, so a recycled row does not keep another item's variant text visible.
            if (sb.length() != 0) {
                holder.itemCartBinding.tvVarient.setVisibility(View.VISIBLE);
            } else {
                holder.itemCartBinding.tvVarient.setVisibility(View.GONE);
            }

            // This runs after the branch above and overrides its price text. With offer_price at
            // or below 0, or offer equal to "0", only main_price shows; otherwise main_price goes
            // to the MRP view and offer_price to the selling price. For example main 20, offer 15
            // and offer "1" show 15 as the price and 20 as MRP. A null offer is not treated as
            // "0".
            if (responseCartListItem.offer_price <= 0 || Objects.equals(responseCartListItem.offer, "0")) {
                holder.itemCartBinding.tvProductMrp.setVisibility(View.GONE);
                // Each amount is passed through CommonFunction.roundTwoDecimals and followed by
                // the stored currency symbol, falling back to the dollar_symbol string when none
                // is stored.
                holder.itemCartBinding.tvProductSp.setText(CommonFunction.roundTwoDecimals(mainprice) + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));
            }else{
                holder.itemCartBinding.tvProductMrp.setVisibility(View.VISIBLE);
                holder.itemCartBinding.tvProductMrp.setText(CommonFunction.roundTwoDecimals(mainprice) + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));
                holder.itemCartBinding.tvProductSp.setText(CommonFunction.roundTwoDecimals(responseCartListItem.offer_price) + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));

            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return responseCartList.size();
    }

    public void delete(int position) {
        try {
            // An empty list is left alone; a position outside the list makes remove throw, which
            // is caught and printed, so nothing changes.
            if (responseCartList.size() > 0) {
                responseCartList.remove(position);
                // All rows are redrawn rather than one removal so that the positions captured by
                // each row's delete listener are bound again.
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder{
        ItemCartBinding itemCartBinding;
        //Constructor
        public RecyclerViewHolder(@NonNull ItemCartBinding itemCartBinding) {
            super(itemCartBinding.getRoot());
            this.itemCartBinding = itemCartBinding;
        }
    }
}

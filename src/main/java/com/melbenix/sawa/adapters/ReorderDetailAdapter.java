/*
 * Lists the lines of an earlier order in cart-style rows. Each row shows the product image, a name
 * chosen by the language preference, the quantity, a variant summary and the price with the
 * currency symbol. The from value set at construction decides which row controls are shown. The
 * variant summary is built from every data entry of every product variant. delete removes an entry
 * from the shared list and refreshes the whole list.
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
import com.melbenix.sawa.responses.responsepreorderdetails.Data;
import com.melbenix.sawa.responses.responsepreorderdetails.Datum;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

/**
 * The type Reorder detail adapter.
 */
public class ReorderDetailAdapter extends RecyclerView.Adapter<ReorderDetailAdapter.RecyclerViewHolder> {

    Context mContext;
    List<Datum> lines;
    AdapterCallback adapterCallback;
    /**
     * Set by the caller. 1 shows delete and the quantity buttons, 2 hides delete, and any other
     * value changes no control visibility.
     */
    int from;
    /**
     * The interface Adapter callback.
     */
    public interface AdapterCallback {
        /**
         * On item click.
         */
        void onItemClick(Data dataIn);
    }

    /**
     * Instantiates a new Reorder detail adapter.
     *
     * @param context  the context
     * @param lines the items
     * @param adapterCallback the adapter callback
     * @param from the calling screen
     */
    public ReorderDetailAdapter(Context context, List<Datum> lines, AdapterCallback adapterCallback,int from) {
        this.mContext = context;
        this.lines = lines;
        this.adapterCallback = adapterCallback;
        this.from = from;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCartBinding itemCartBinding = ItemCartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The holder keeps the inflated binding itself instead of binding its root again.
        return new RecyclerViewHolder(itemCartBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {
        Datum datum = lines.get(position);
        // Logs each bound position and product name at error level.
        Log.e("position",position+"--->"+datum.getProductName());

        String productImage = datum.getProductImage();

        RequestOptions options = new RequestOptions()
                .apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        // The image loads on every bind, with the logo as placeholder while it loads.
        Glide.with(mContext)
                .load(productImage)
                .apply(options)
                .into(holder.itemCartBinding.ivCartProductImg);

        // A languageid of "0", the default when unset, shows getProductName; other values show
        // getProductNameAr.
        if (CommonFunction.getPreference(mContext, Constants.languageid, "0").equalsIgnoreCase("0")) {
            holder.itemCartBinding.tvCartProductName.setText("" + datum.getProductName());
        } else {
            holder.itemCartBinding.tvCartProductName.setText("" + datum.getProductNameAr());
        }
        holder.itemCartBinding.tvProductQuantity.setText(""+ datum.getQty());

        holder.itemCartBinding.tvProductQuantity.getText().toString();
        // from 2 only hides delete. The quantity buttons keep whatever visibility the row already
        // had.
        if(from==1){
            holder.itemCartBinding.ivDelete.setVisibility(View.VISIBLE);
            holder.itemCartBinding.ivPlusQty.setVisibility(View.VISIBLE);
            holder.itemCartBinding.ivMinusQty.setVisibility(View.VISIBLE);
        }else if(from==2){
            holder.itemCartBinding.ivDelete.setVisibility(View.GONE);
        }
        holder.itemCartBinding.tvProductQuantity.setVisibility(View.VISIBLE);
        try {
            StringBuilder variantText = new StringBuilder();
            datum.getTotalPrice();

            // variantText is never reset between variant groups, so separators run across groups.
            // For example, groups holding (Size, L) and (Color, Red) give "Size, L; Color, Red".
            if(datum.getProductvariant()!=null && datum.getProductvariant().size()>0){
                for (int i = 0; i < datum.getProductvariant().size(); i++) {
                    // Each variant value appends "parent, child", with "; " between pairs, as in
                    // the cart.
                    for (int i1 = 0; i1 < datum.getProductvariant().get(i).data.size(); i1++) {
                        if (variantText.length() > 0) {
                            variantText.append("; ");
                        }
                        variantText.append(datum.getProductvariant().get(i).data.get(i1).parent_name + ", " + datum.getProductvariant().get(i).data.get(i1).child_name);
                    }
                    // This runs after each group. While no text has built up, the price goes into
                    // tvProductSp; otherwise tvVarient gets the text so far, and the last group
                    // leaves the full summary.
                    if (variantText.length() == 0) {
                        if(datum.getPrice()=="0" ){
                            holder.itemCartBinding.tvProductSp.setText(datum.getPrice()+""+ CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));

                        }else {
                            holder.itemCartBinding.tvProductSp.setText(datum.getPrice()+""+ CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));

                        }
                    } else {
                        // substring(0, length - 0) covers the whole string, so the rebuilt builder
                        // holds the same text.
                        variantText = new StringBuilder(variantText.toString().substring(0, variantText.toString().length() - 0));
                        Log.e("varinet_temp",""+variantText);
                        holder.itemCartBinding.tvVarient.setText(variantText);
                    }

                }

            }
            // tvVarient is shown only when variantText holds text, and hidden otherwise, so recycled
            // rows reset.
            if (variantText.length() != 0) {
                holder.itemCartBinding.tvVarient.setVisibility(View.VISIBLE);
            } else {
                holder.itemCartBinding.tvVarient.setVisibility(View.GONE);
            }
            // The price is set again after the variant pass, with the same text in both branches:
            // the price string followed by the currency symbol. An exception anywhere in this
            // block, such as a null price, is printed and leaves the row partly bound.
            if(datum.getPrice().equals("0")) {
                holder.itemCartBinding.tvProductSp.setText(datum.getPrice() + "" + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));
            }else {
                holder.itemCartBinding.tvProductSp.setText(datum.getPrice() + "" + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, which delete shrinks.
        return lines.size();
    }

    /**
     * The type Recycler view holder.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemCartBinding itemCartBinding;

        /**
         * Instantiates a new Recycler view holder.
         *
         * @param binding the binding
         */
        public RecyclerViewHolder(@NonNull ItemCartBinding binding) {
            super(binding.getRoot());
            // The given binding is stored so onBindViewHolder can reach the row's views.
            itemCartBinding = binding;

        }
    }

    /**
     * Does nothing on an empty list. An out-of-range position throws IndexOutOfBoundsException,
     * which is caught and printed. Removal changes the caller's list too, and notifyDataSetChanged
     * then rebinds every row.
     */
    public void delete(int position) { //removes the row
        try {
            if(lines.size()>0){
                lines.remove(position);
                notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}

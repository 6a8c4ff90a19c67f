/*
 * Shows the products of one order as rows built from the ItemCartBinding layout. The from value
 * passed in decides which cart controls each row shows, and the languageid preference picks the
 * product name. Each bind loads the first image, writes the quantity, joins the chosen variants
 * into one line and sets the price text. All number parsing and variant work sit in one try, so a
 * failure there stops the rest of that bind. delete removes an entry from the shared list and
 * refreshes the rows.
 */
package com.melbenix.sawa.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.ItemCartBinding;
import com.melbenix.sawa.models.OrderDetailResp;
import com.melbenix.sawa.responses.ResponseCartList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class OrderDetailProductAdapter extends RecyclerView.Adapter<OrderDetailProductAdapter.RecyclerViewHolder> {
    Context mContext;
    /**
     * Shared with the caller by reference; delete removes entries from this same list.
     */
    List<OrderDetailResp.ProductEntity> products;
    AdapterCallback adapterCallback;
    /**
     * 1 shows delete, plus, minus and quantity. 2 hides delete and makes plus and minus INVISIBLE,
     * so they keep their space. Any other value leaves those views as inflated, or as a reused row
     * had them.
     */
    int from;
    public OrderDetailProductAdapter(Context mContext, List<OrderDetailResp.ProductEntity> products, AdapterCallback adapterCallback, int from) {
        this.mContext = mContext;
        this.products = products;
        this.adapterCallback = adapterCallback;
        this.from = from;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCartBinding binding = ItemCartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, @SuppressLint("RecyclerView") int position) {

        final OrderDetailResp.ProductEntity productEntity = products.get(position);

        String imgUrl = "";
        // Only the first image is loaded. With an empty or missing list the placeholder is shown.
        if (productEntity.productImg != null && productEntity.productImg.size() != 0) {
            imgUrl = productEntity.productImg.get(0).img;

            RequestOptions options = new RequestOptions().apply(new RequestOptions().placeholder(R.drawable.ic_group_logo).diskCacheStrategy(DiskCacheStrategy.ALL));
            Glide.with(mContext).load(imgUrl).apply(options).into(holder.itemCartBinding.ivCartProductImg);
        } else {
            // Clearing cancels any Glide load still pending for a reused row, so it cannot later
            // replace the placeholder.
            Glide.with(mContext).clear(holder.itemCartBinding.ivCartProductImg);
            holder.itemCartBinding.ivCartProductImg.setImageResource(R.drawable.ic_group_logo);
        }


        // A languageid of "0", which is also the default, shows productName; any other value shows
        // productNameAr.
        if (CommonFunction.getPreference(mContext, Constants.languageid, "0").equalsIgnoreCase("0")) {
            holder.itemCartBinding.tvCartProductName.setText("" + productEntity.productName);
        } else {
            holder.itemCartBinding.tvCartProductName.setText("" + productEntity.productNameAr);
        }


        holder.itemCartBinding.tvProductQuantity.setText("" + productEntity.quantity);
        String quantity = holder.itemCartBinding.tvProductQuantity.getText().toString();
        if (from==1){
            holder.itemCartBinding.ivDelete.setVisibility(View.VISIBLE);
            holder.itemCartBinding.ivPlusQty.setVisibility(View.VISIBLE);
            holder.itemCartBinding.ivMinusQty.setVisibility(View.VISIBLE);
            holder.itemCartBinding.tvProductQuantity.setVisibility(View.VISIBLE);
        }
        else if (from==2){
            holder.itemCartBinding.ivDelete.setVisibility(View.GONE);
            holder.itemCartBinding.ivPlusQty.setVisibility(View.INVISIBLE);
            holder.itemCartBinding.ivMinusQty.setVisibility(View.INVISIBLE);
        }
        try {
            StringBuilder stringBuilder = new StringBuilder();

            // Each price goes through String.valueOf before parsing. A value that is not a number
            // throws here, and the catch then skips the variant line and price text for this bind,
            // leaving whatever a reused row showed.
            double mainPrice = Double.parseDouble(String.valueOf(productEntity.mainPrice));
            double offerPrice = Double.parseDouble(String.valueOf(productEntity.offerPrice));


            if (productEntity.productvariant!=null && productEntity.productvariant.size()>0){
                // Each entry appends "parent, child", with "; " between entries. For
                // example, Size/M and Color/Red give "Size, M; Color, Red".
                for (int j = 0; j < productEntity.productvariant.size(); j++) {
                    for (int k = 0; k < productEntity.productvariant.get(j).data.size(); k++) {
                        if (stringBuilder.length() != 0) {
                            stringBuilder.append("; ");
                        }
                        stringBuilder.append(productEntity.productvariant.get(j).data.get(k).parent_name + ", "+productEntity.productvariant.get(j).data.get(k).child_name);
                    }

                }
                // When variants are present but no names were built, the price is chosen here. An
                // offerPrice of 0 shows mainPrice, otherwise offerPrice is shown; each is passed
                // through roundTwoDecimals and followed by the currency symbol. For mainPrice 10
                // and offerPrice 8, the offer value 8 is used.
                if (stringBuilder.length()==0){
                    if (offerPrice == 0) {
                        holder.itemCartBinding.tvProductSp.setText(CommonFunction.roundTwoDecimals(mainPrice)
                                + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));
                    } else {
                        holder.itemCartBinding.tvProductSp.setText(CommonFunction.roundTwoDecimals(offerPrice)
                                + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));
                    }
                }
                else{
                    holder.itemCartBinding.tvVarient.setText(stringBuilder);
                }
            }
            // The variant line shows only when text was built, so a null or empty variant list
            // hides it.
            if (stringBuilder.length()!=0){
                holder.itemCartBinding.tvVarient.setVisibility(View.VISIBLE);
            }
            else{
                holder.itemCartBinding.tvVarient.setVisibility(View.GONE);
            }
            // Set last inside the try, this price plus the currency symbol is the text the row
            // keeps, in place of any price chosen in the variant branch.
            holder.itemCartBinding.tvProductSp.setText(productEntity.price +  CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));

        } catch (Exception e) {
            e.printStackTrace();
        }



    }

    @Override
    public int getItemCount() {
        return products.size();
    }

    /**
     * Does nothing on an empty list. An index out of range throws, and the catch prints it.
     * notifyDataSetChanged rebinds all rows because positions after pos shift.
     */
    public void delete(int pos) {
        try {
            if (products.size() > 0) {
                products.remove(pos);
                notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Callback shape for cart-style rows: its methods take ResponseCartList entries and, for
     * quantity and delete, a position.
     */
    public interface AdapterCallback {
        void onItemClick(ResponseCartList.DataEntity recentOrderEntity);
        void onQtyPlusClick(ResponseCartList.DataEntity recentOrderEntity, int pos);
        void onQtyMinusClick(ResponseCartList.DataEntity recentOrderEntity, int pos);
        void ondelete(ResponseCartList.DataEntity recentOrderEntity, int pos, int from);
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        ItemCartBinding itemCartBinding;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is looked up on the root view once per holder and reused on each bind.
            itemCartBinding = ItemCartBinding.bind(itemView);

        }
    }
}

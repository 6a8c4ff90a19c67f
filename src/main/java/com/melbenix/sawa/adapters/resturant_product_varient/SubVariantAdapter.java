/*
 * Lists the choices of one variant group, each with a formatted price and a pair of dots that show
 * and change its selection. Whether a choice is selected is read from a shared list by id. Taps go
 * out through the interface with a null group, leaving the caller to supply the group and update
 * the shared list; this adapter never changes that list.
 */
package com.melbenix.sawa.adapters.resturant_product_varient;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.ItemProSizeBinding;
import com.melbenix.sawa.interfac.ProductVariantInterface;
import com.melbenix.sawa.responses.ResponseProductDetails;

import java.util.ArrayList;
import java.util.Locale;

public class SubVariantAdapter extends RecyclerView.Adapter<SubVariantAdapter.ViewHolder> {

    /**
     * Same list object the parent holder clears and refills, so rows show whatever it holds when
     * they are bound.
     */
    private ArrayList<ResponseProductDetails.VarinetDataEntity> productVariantArrayList = new ArrayList<>();
    private ArrayList<ResponseProductDetails.VarinetDataEntity> selectedProductVariantArrayList;
    private ProductVariantInterface restaurantVariantInterface;

    public SubVariantAdapter(ArrayList<ResponseProductDetails.VarinetDataEntity> productVariantArrayList, ArrayList<ResponseProductDetails.VarinetDataEntity> selectedProductVariantArrayList, ProductVariantInterface restaurantVariantInterface) {
        this.productVariantArrayList = productVariantArrayList;
        this.selectedProductVariantArrayList = selectedProductVariantArrayList;
        this.restaurantVariantInterface = restaurantVariantInterface;
    }

    @NonNull
    @Override
    public SubVariantAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProSizeBinding binding = ItemProSizeBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new SubVariantAdapter.ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull SubVariantAdapter.ViewHolder holder, int position) {
        holder.setBindData(productVariantArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return productVariantArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemProSizeBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemProSizeBinding.bind(itemView);
        }

        public void setBindData(ResponseProductDetails.VarinetDataEntity varinetDataEntity) {

            binding.tvSizeType.setText(varinetDataEntity.name);
            // The symbol comes from the saved preference, falling back to the dollar_symbol
            // string; the price gets two decimals in the device locale, e.g. symbol "$" and price
            // 4.5 give "$4.50".
            binding.tvPrice.setText(String.format(Locale.getDefault(), "%s%.2f", CommonFunction.getPreference(itemView.getContext(), Constants.default_currency_symbole, itemView.getContext().getString(R.string.dollar_symbol)), varinetDataEntity.price));
            boolean isSelected = false;
            // A choice is selected when any entry has the same id; the scan stops at the first
            // match.
            for (ResponseProductDetails.VarinetDataEntity data : selectedProductVariantArrayList) {
                if (data.id == varinetDataEntity.id) {
                    isSelected = true;
                    break;
                }
            }
            // ivDot1 marks a selected choice and ivDot an unselected one; only one is visible, and
            // a GONE view gets no taps.
            if (isSelected) {
                binding.ivDot1.setVisibility(View.VISIBLE);
                binding.ivDot.setVisibility(View.GONE);
            } else {
                binding.ivDot.setVisibility(View.VISIBLE);
                binding.ivDot1.setVisibility(View.GONE);
            }
            // Both listeners are set on each bind; onClick tells the two apart by comparing the
            // clicked view.
            binding.ivDot.setOnClickListener(this);
            binding.ivDot1.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == binding.ivDot) {
                if (restaurantVariantInterface != null) {
                    // The position is read when the tap happens, so the reported choice is the one
                    // this row shows at that moment.
                    restaurantVariantInterface.addVariant(null, productVariantArrayList.get(getAbsoluteAdapterPosition()));
                }
            } else if (view == binding.ivDot1) {
                if (restaurantVariantInterface != null) {
                    restaurantVariantInterface.removeVariant(null, productVariantArrayList.get(getAbsoluteAdapterPosition()));
                }
            }
        }
    }
}

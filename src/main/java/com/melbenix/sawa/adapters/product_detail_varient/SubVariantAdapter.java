/*
 * Lists the values of one variant group as tappable chips and reports taps as add or remove
 * requests. Each bind marks a chip selected when any entry in the shared selected list has the
 * same id, then styles it with the selected or unselected drawable and text colour. A tap on a
 * selected chip asks to remove that value, otherwise to add it. The group argument is always null
 * from here, and the wrapping callback in ProductVariantAdapter supplies it. A chip's look changes
 * only when it is bound again after the selected list changes.
 */
package com.melbenix.sawa.adapters.product_detail_varient;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.databinding.ItemProductSubVarientBinding;
import com.melbenix.sawa.interfac.ProductVariantInterface;
import com.melbenix.sawa.responses.ResponseProductDetails;

import java.util.ArrayList;

public class SubVariantAdapter extends RecyclerView.Adapter<SubVariantAdapter.ViewHolder> {
    private ArrayList<ResponseProductDetails.VarinetDataEntity> productVariantArrayList = new ArrayList<>();
    /**
     * Read on every bind and never modified in this adapter.
     */
    private ArrayList<ResponseProductDetails.VarinetDataEntity> selectedProductVariantArrayList;
    private ProductVariantInterface productVariantInterface;

    public SubVariantAdapter(ArrayList<ResponseProductDetails.VarinetDataEntity> productVariantArrayList, ArrayList<ResponseProductDetails.VarinetDataEntity> selectedProductVariantArrayList, ProductVariantInterface productVariantInterface) {

        this.productVariantArrayList = productVariantArrayList;
        this.selectedProductVariantArrayList = selectedProductVariantArrayList;
        this.productVariantInterface = productVariantInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProductSubVarientBinding itemProductSubVarientBinding = ItemProductSubVarientBinding.inflate(LayoutInflater.from(parent.getContext()));
        View view = itemProductSubVarientBinding.getRoot();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.setBindData(productVariantArrayList.get(position));

    }


    @Override
    public int getItemCount() {
        return productVariantArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemProductSubVarientBinding binding;
        /**
         * Selection state as of the last bind; onClick uses it to choose between remove and add.
         */
        boolean isSelected = false;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemProductSubVarientBinding.bind(itemView);
        }

        public void setBindData(ResponseProductDetails.VarinetDataEntity item) {
            binding.tvSizeType.setText(item.name);
            // Reset before the scan because holders are recycled and would otherwise keep the
            // previous value's state.
            isSelected = false;

            for (ResponseProductDetails.VarinetDataEntity itm : selectedProductVariantArrayList) {
                // Matching is by id only, so a value counts as selected even when the selected
                // list holds a different object with the same id.
                if (itm.id == item.id) {
                    isSelected = true;
                    break;
                }
            }


            if (isSelected) {
                binding.llItemView.setBackground(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.tv_varinet_select, null));
                binding.tvSizeType.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.white, null));
            } else {
                binding.llItemView.setBackground(ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.tv_varinet_unselect, null));
                binding.tvSizeType.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.black, null));
            }

            // The holder itself is the listener; reattaching it on each bind replaces the earlier
            // registration.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (view == itemView) {
                if (productVariantInterface != null) {
                    if (isSelected) {
                        // The value is looked up by the holder's adapter position at click time,
                        // not by the item passed to setBindData.
                        productVariantInterface.removeVariant(null, productVariantArrayList.get(getAbsoluteAdapterPosition()));
                    } else {
                        productVariantInterface.addVariant(null, productVariantArrayList.get(getAbsoluteAdapterPosition()));
                    }
                }
            }
        }
    }
}

/*
 * Shows a product's variant groups as collapsible rows, each holding a nested list of choices
 * drawn by SubVariantAdapter. A group's open flag lives on its entity, so tapping the dropdown
 * flips it and rebinds that row. The selected-choices list is shared by reference with every
 * nested adapter. Taps on a choice travel up through productVariantInterface, with the group
 * filled in by the row that owns it.
 */
package com.melbenix.sawa.adapters.resturant_product_varient;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.databinding.ItemRestDetailChoiceBinding;
import com.melbenix.sawa.interfac.ProductVariantInterface;
import com.melbenix.sawa.responses.ResponseProductDetails;

import java.util.ArrayList;

public class ProductVariantAdapter extends RecyclerView.Adapter<ProductVariantAdapter.ViewHolder> {

    private ArrayList<ResponseProductDetails.ProductvariantEntity> productVariantArrayList = new ArrayList<>();
    /**
     * Read-only here: it is handed to every nested adapter so each choice row can tell whether it
     * is selected, and this adapter never adds to or removes from it.
     */
    private ArrayList<ResponseProductDetails.VarinetDataEntity> selectedProductVariantArrayList = new ArrayList<>();
    /**
     * May be null; the wrappers built in setBindData check it before forwarding.
     */
    private ProductVariantInterface productVariantInterface;

    public ProductVariantAdapter(ArrayList<ResponseProductDetails.ProductvariantEntity> productVariantArrayList, ArrayList<ResponseProductDetails.VarinetDataEntity> selectedProductVariantArrayList, ProductVariantInterface restaurantVariantInterface) {
        this.productVariantArrayList = productVariantArrayList;
        this.selectedProductVariantArrayList = selectedProductVariantArrayList;
        this.productVariantInterface = restaurantVariantInterface;
    }

    @NonNull
    @Override
    public ProductVariantAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRestDetailChoiceBinding binding = ItemRestDetailChoiceBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ProductVariantAdapter.ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ProductVariantAdapter.ViewHolder holder, int position) {
        holder.setBindData(productVariantArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return productVariantArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemRestDetailChoiceBinding binding;
        /**
         * The nested adapter receives this same list object, so it is cleared and refilled on each
         * bind rather than replaced.
         */
        private ArrayList<ResponseProductDetails.VarinetDataEntity> productVariantArrayList = new ArrayList<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemRestDetailChoiceBinding.bind(itemView);
        }

        public void setBindData(ResponseProductDetails.ProductvariantEntity productvariantEntity) {
            binding.tvLabelText.setText(productvariantEntity.name);
            // Clearing first keeps choices from a group this recycled holder showed earlier from
            // mixing in.
            productVariantArrayList.clear();
            productVariantArrayList.addAll(productvariantEntity.data);
            // Both branches run on every bind because a recycled holder may still carry the
            // previous group's visibility.
            if (productvariantEntity.isOpen) {
                binding.rvVarientItem.setVisibility(View.VISIBLE);
            } else {
                binding.rvVarientItem.setVisibility(View.GONE);
            }
            binding.ivDropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is stored on the entity, not the holder, so it survives scrolling;
                    // notifyItemChanged makes RecyclerView bind this row again, which applies the
                    // flag to rvVarientItem.
                    productvariantEntity.isOpen = !productvariantEntity.isOpen;
                    notifyItemChanged(getAbsoluteAdapterPosition());
                }
            });
            binding.rvVarientItem.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            // A new nested adapter is built on each bind; its callbacks ignore the null group sent
            // up by SubVariantAdapter and pass productvariantEntity from this bind instead, so a
            // tap in the second group reports that group with the tapped choice.
            SubVariantAdapter subVariantAdapter = new SubVariantAdapter(productVariantArrayList, selectedProductVariantArrayList, new ProductVariantInterface() {
                @Override
                public void addVariant(ResponseProductDetails.ProductvariantEntity productvariant, ResponseProductDetails.VarinetDataEntity data) {
                    if (productVariantInterface != null) {
                        productVariantInterface.addVariant(productvariantEntity, data);
                    }
                }

                @Override
                public void removeVariant(ResponseProductDetails.ProductvariantEntity productvariant, ResponseProductDetails.VarinetDataEntity data) {
                    if (productVariantInterface != null) {
                        productVariantInterface.removeVariant(productvariantEntity, data);
                    }
                }
            });
            binding.rvVarientItem.setAdapter(subVariantAdapter);

        }

        @Override
        public void onClick(View view) {

        }
    }
}

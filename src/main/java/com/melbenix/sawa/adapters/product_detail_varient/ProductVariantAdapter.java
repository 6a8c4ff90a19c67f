/*
 * Shows each variant group of a product as a labelled row holding a horizontal nested list of that
 * group's values. Each bind builds a new SubVariantAdapter over the group's values and the shared
 * selected-values list. It also wraps the caller's ProductVariantInterface, so the nested
 * adapter's add and remove events, which arrive without a group, reach the caller tagged with this
 * row's group. The selected list is only read here, so highlights change only when rows are bound
 * again after the caller updates it.
 */
package com.melbenix.sawa.adapters.product_detail_varient;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.ItemProductVarientBinding;
import com.melbenix.sawa.interfac.ProductVariantInterface;
import com.melbenix.sawa.responses.ResponseProductDetails;

import java.util.ArrayList;

public class ProductVariantAdapter extends RecyclerView.Adapter<ProductVariantAdapter.ViewHolder> {
    private ArrayList<ResponseProductDetails.ProductvariantEntity> productVariantArrayList = new ArrayList<>();
    /**
     * Shared by reference with every SubVariantAdapter built below; it alone decides which values
     * are drawn as selected.
     */
    private ArrayList<ResponseProductDetails.VarinetDataEntity> selectedProductVariantArrayList;
    private ProductVariantInterface productVariantInterface;

    public ProductVariantAdapter(ArrayList<ResponseProductDetails.ProductvariantEntity> productVariantArrayList, ArrayList<ResponseProductDetails.VarinetDataEntity> selectedProductVariantArrayList, ProductVariantInterface productVariantInterface) {
        this.productVariantArrayList = productVariantArrayList;
        this.selectedProductVariantArrayList = selectedProductVariantArrayList;
        this.productVariantInterface = productVariantInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProductVarientBinding itemProductVarientBinding = ItemProductVarientBinding.inflate(LayoutInflater.from(parent.getContext()));
            View view = itemProductVarientBinding.getRoot();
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
        private ItemProductVarientBinding binding;
        /**
         * Per-holder copy of the group's values, cleared and refilled on every bind so a recycled
         * holder never keeps the previous group's values; the nested adapter reads this list by
         * reference.
         */
        private ArrayList<ResponseProductDetails.VarinetDataEntity> productVariantArrayList = new ArrayList<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds again from the root view, so the binding made in onCreateViewHolder serves
            // only to inflate the row.
            binding = ItemProductVarientBinding.bind(itemView);
        }

        public void setBindData(ResponseProductDetails.ProductvariantEntity item) {
            binding.tvLabelText.setText(item.name);

            // Label colour follows the night-mode preference, with black when the preference is
            // unset.
            if (CommonFunction.getPreference(itemView.getContext(), Constants.isnightmode, false)) {
                binding.tvLabelText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            } else {
                binding.tvLabelText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
            }

            productVariantArrayList.clear();
            productVariantArrayList.addAll(item.data);

            // A new layout manager and adapter are set on each bind, so the nested list always
            // reflects the current group and selection.
            binding.rvVarientItem.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            SubVariantAdapter subVariantAdapter = new SubVariantAdapter(productVariantArrayList, selectedProductVariantArrayList, new ProductVariantInterface() {
                @Override
                public void addVariant(ResponseProductDetails.ProductvariantEntity productvariantEntity, ResponseProductDetails.VarinetDataEntity varinetDataEntity) {
                    if (productVariantInterface != null) {
                        // The nested adapter passes null for the group; item, the group bound to
                        // this row, is sent instead.
                        productVariantInterface.addVariant(item, varinetDataEntity);
                    }
                }

                @Override
                public void removeVariant(ResponseProductDetails.ProductvariantEntity productvariantEntity, ResponseProductDetails.VarinetDataEntity varinetDataEntity) {
                    if (productVariantInterface != null) {
                        productVariantInterface.removeVariant(item, varinetDataEntity);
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

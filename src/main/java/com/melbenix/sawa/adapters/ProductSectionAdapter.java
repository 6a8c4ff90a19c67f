package com.melbenix.sawa.adapters;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melbenix.sawa.models.HomeProductResp;

import java.util.List;

/**
 * One horizontal row of home products: the row adapter beside it, except that tapping a
 * product's image opens it through onItemClick (the add icon still adds through onAddClick).
 */
public class ProductSectionAdapter extends ProductSectionAdapterOne {
    public interface AdapterCallback extends ProductSectionAdapterOne.AdapterCallback {
    }

    public ProductSectionAdapter(Context context, List<HomeProductResp.DataEntity> dataEntities, AdapterCallback callback) {
        super(context, dataEntities, callback);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeProductResp.DataEntity item = relatedProducts.get(position);
        holder.itemBinding.ivOffer1.setOnClickListener(view -> {
            if (adapterCallback != null) {
                adapterCallback.onItemClick(item);
            }
        });
    }
}

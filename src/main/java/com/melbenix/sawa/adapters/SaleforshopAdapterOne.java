/*
 * Shows shop entries as RecyclerView rows using the same new_offer_item layout as the pager
 * version, each with the shop image, name and view count. A tap on a row's image passes that
 * shop's entity to an AdapterCallback, and exceptions from it are caught and printed.
 */
package com.melbenix.sawa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.databinding.NewOfferItemBinding;
import com.melbenix.sawa.responses.SaleforShopResp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SaleforshopAdapterOne extends RecyclerView.Adapter<SaleforshopAdapterOne.RecycleViewHolder> {

    AdapterCallback adapterCallback;
    List<SaleforShopResp.DataEntity> shops;
    /**
     * Context used only to start Glide loads.
     */
    private Context mContext;


    public SaleforshopAdapterOne(Context activity, List<SaleforShopResp.DataEntity> shops, AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
        this.mContext = activity;
        this.shops = shops;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated with the parent for layout params but not attached, since RecyclerView attaches
        // the row.
        NewOfferItemBinding binding = NewOfferItemBinding.inflate(layoutInflater,parent,false);
        // Only the root view goes to the holder, which binds to it again.
        return new RecycleViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull SaleforshopAdapterOne.RecycleViewHolder holder, int position) {
            SaleforShopResp.DataEntity dataEntity = shops.get(position);
            String offerImg = dataEntity.shopImg;
            // Uses the no_image placeholder and sets no corner transform or disk cache option,
            // unlike the pager version.
            RequestOptions options = new RequestOptions()
                    .apply(RequestOptions.placeholderOf(R.drawable.no_image));
            Glide.with(mContext).load(offerImg).apply(options).into(holder.itemBinding.ivOffer1);
            holder.itemBinding.tvName.setText(dataEntity.shopName + "");
            holder.itemBinding.tvEyeView.setText(dataEntity.shopView + "");

            // Replaced on every bind so a recycled row reports the shop it currently shows.
            holder.itemBinding.ivOffer1.setOnClickListener(view -> {
                try {
                    if (adapterCallback != null) {
                        adapterCallback.onItemClick(dataEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });


    }

    @Override
    public int getItemCount() {
        // Row count comes from the caller's list as it is at the time of the call.
        return shops.size();
    }

    public class RecycleViewHolder extends RecyclerView.ViewHolder {

        NewOfferItemBinding itemBinding;

        public RecycleViewHolder(@NonNull View itemView) {
            super(itemView);
             // bind looks up the views inside the already inflated root and creates no new views.
             itemBinding = NewOfferItemBinding.bind(itemView);
        }
    }

    public interface AdapterCallback {
        void onItemClick(SaleforShopResp.DataEntity item);

        void onSetText(TextView tvBottomsheetName);
    }
}

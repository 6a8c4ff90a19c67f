/*
 * Shows the same offer entries as a RecyclerView list. onCreateViewHolder inflates the item layout
 * through its binding and passes only the root view to RecycleViewHolder, which binds it again.
 * onBindViewHolder then loads the shop image with a placeholder and sets the name. It also points
 * the image's tap at the AdapterCallback with the entry for that position.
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
import com.melbenix.sawa.databinding.BestofferItemBinding;
import com.melbenix.sawa.responses.GetOffersResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BestOfferAdapterOne extends RecyclerView.Adapter< BestOfferAdapterOne.RecycleViewHolder> {
    private Context mContext;
    List<GetOffersResponse.DataEntity> shops ;
    AdapterCallback adapterCallback;

    public BestOfferAdapterOne(Context mContext, List<GetOffersResponse.DataEntity> shops, AdapterCallback adapterCallback) {
        this.adapterCallback=adapterCallback;
        this.mContext = mContext;
        this.shops = shops;
    }
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        BestofferItemBinding binding = BestofferItemBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        // The inflated binding only creates the view; the holder builds its own binding from the
        // root with bind.
        return new RecycleViewHolder(binding.getRoot());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, @SuppressLint("RecyclerView") int position) {
        final GetOffersResponse.DataEntity dataEntity = shops.get(position);
        String shop_img = dataEntity.shop_img;
        // Only a placeholder is set here, with no rounding or explicit disk cache strategy, unlike
        // BestOfferAdapter.
        RequestOptions options = new RequestOptions().apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo));
        Glide.with(mContext).load(shop_img).apply(options).into(holder.itemBinding.ivOffer1);
        holder.itemBinding.tvBookTable.setText(dataEntity.shop_name+"");
        // The listener is replaced on each bind, so a recycled holder always reports the entry it
        // currently shows. Exceptions from the callback are caught and printed.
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

    public class RecycleViewHolder extends RecyclerView.ViewHolder{
         BestofferItemBinding itemBinding   ;
        public RecycleViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding= BestofferItemBinding.bind(itemView);
        }


    }

    @Override
    public int getItemCount() {
        // The list is the caller's object, kept by reference, and its current size decides the row
        // count.
        return shops.size();
    }

    public interface AdapterCallback {
        void onItemClick(GetOffersResponse.DataEntity dataEntity);

    }
}

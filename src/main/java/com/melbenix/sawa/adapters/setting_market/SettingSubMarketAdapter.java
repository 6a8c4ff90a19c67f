/*
 * Mirrors the main-store list for sub stores: rows show the store name and mark the one whose id
 * matches FragmentSettings.selectedSubMarket, which is read from that static field only during
 * binding. Taps report the tapped entity as the listener's second argument with null first, so a
 * listener shared by both lists can tell which one fired by which argument is non-null.
 */
package com.melbenix.sawa.adapters.setting_market;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.databinding.ItemSettingMarketSelectLayoutBinding;
import com.melbenix.sawa.fragments.FragmentSettings;
import com.melbenix.sawa.interfac.MarketSelectListenear;
import com.melbenix.sawa.responses.GetStoreResponse;

import java.util.ArrayList;

/**
 * Same as the main adapter, but lists the sub markets and tracks
 * FragmentSettings.selectedSubMarket.
 */
public class SettingSubMarketAdapter extends RecyclerView.Adapter<SettingSubMarketAdapter.ViewHolder> {
    private MarketSelectListenear marketSelectListenear;
    /**
     * Holds the caller's list by reference once the constructor runs; its size drives getItemCount
     * and its order fixes the row positions.
     */
    private ArrayList<GetStoreResponse.DataEntity> subMarketList = new ArrayList<>();

    public SettingSubMarketAdapter(ArrayList<GetStoreResponse.DataEntity> subMarketList,
                                   MarketSelectListenear marketSelectListenear) {
        this.subMarketList = subMarketList;
        this.marketSelectListenear = marketSelectListenear;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so the row root does not get layout parameters resolved
        // against the RecyclerView.
        ItemSettingMarketSelectLayoutBinding binding = ItemSettingMarketSelectLayoutBinding.
                inflate(LayoutInflater.from(parent.getContext()));
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(this.subMarketList.get(position));
    }

    @Override
    public int getItemCount() {
        return subMarketList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemSettingMarketSelectLayoutBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding is rebuilt from the root view here, so the holder does not depend on the
            // binding object created in onCreateViewHolder.
            binding = ItemSettingMarketSelectLayoutBinding.bind(itemView);
            itemView.setOnClickListener(this);
        }

        public void bindData(GetStoreResponse.DataEntity data) {
            binding.tvMarketName.setText(data.store_name);

            // Both branches set visibility because a recycled row may still show the mark from a
            // previous store; with no selection no row is marked.
            if (FragmentSettings.selectedSubMarket != null) {
                if (FragmentSettings.selectedSubMarket.id == data.id)
                    binding.imgCheck.setVisibility(View.VISIBLE);
                else
                    binding.imgCheck.setVisibility(View.GONE);
            } else {
                binding.imgCheck.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // The entity is taken from the list by the holder's current absolute position, and the
            // null first argument marks this as a sub-store selection.
            if (view == itemView && marketSelectListenear != null)
                marketSelectListenear.onSelectMarket(null, subMarketList.
                        get(getAbsoluteAdapterPosition()));
        }
    }
}

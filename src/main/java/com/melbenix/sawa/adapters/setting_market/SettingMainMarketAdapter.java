/*
 * Backs a selectable list of main stores: each row shows a store's name and a check mark when its
 * id equals the id of FragmentSettings.selectedMainMarket. That static selection is read only
 * while a row is bound, so after the caller changes it the rows keep their old marks until they
 * are rebound. A tap passes the tapped row's entity to the listener as the first argument, with
 * null as the second.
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

public class SettingMainMarketAdapter extends RecyclerView.Adapter<SettingMainMarketAdapter.ViewHolder> {
    private MarketSelectListenear marketSelectListenear;
    /**
     * Replaced by the constructor with the caller's own list, so later edits to that list show up
     * once the caller notifies the adapter.
     */
    private ArrayList<GetStoreResponse.DataEntity> mainMarketList = new ArrayList<>();

    public SettingMainMarketAdapter(ArrayList<GetStoreResponse.DataEntity> mainMarketList,
                                    MarketSelectListenear marketSelectListenear) {
        this.mainMarketList = mainMarketList;
        this.marketSelectListenear = marketSelectListenear;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's layout parameters from the layout file are not
        // applied against the RecyclerView.
        ItemSettingMarketSelectLayoutBinding binding = ItemSettingMarketSelectLayoutBinding.
                inflate(LayoutInflater.from(parent.getContext()));
        return new ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindData(this.mainMarketList.get(position));
    }

    @Override
    public int getItemCount() {
        return mainMarketList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemSettingMarketSelectLayoutBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemSettingMarketSelectLayoutBinding.bind(itemView);
            itemView.setOnClickListener(this);
        }

        public void bindData(GetStoreResponse.DataEntity data) {
            binding.tvMarketName.setText(data.store_name);

            // Every branch sets the visibility explicitly because a recycled holder would
            // otherwise keep the mark from the store it showed before.
            if (FragmentSettings.selectedMainMarket != null) {
                if (FragmentSettings.selectedMainMarket.id == data.id)
                    binding.imgCheck.setVisibility(View.VISIBLE);
                else
                    binding.imgCheck.setVisibility(View.GONE);
            } else {
                binding.imgCheck.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            // Only clicks on the whole row are forwarded, and only when a listener was supplied;
            // the entity is looked up by the holder's absolute adapter position at tap time rather
            // than captured in bindData.
            if (view == itemView && marketSelectListenear != null)
                marketSelectListenear.onSelectMarket(mainMarketList.get(getAbsoluteAdapterPosition()), null);
        }
    }
}

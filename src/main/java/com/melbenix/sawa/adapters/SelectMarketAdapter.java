/*
 * Lists stores as RecyclerView rows, naming each in English or Arabic according to the language
 * preference. Tapping a row reports the store to a MarketSelectListenear with a null child. The
 * adapter is also a MarketSelectListenear itself and is passed to an internal
 * SelectSubMarketAdapter, whose selections it forwards to the outer listener with a null check.
 * The sub-market list inside each row is hidden on every bind.
 */
package com.melbenix.sawa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.ItemSelectMarketBinding;
import com.melbenix.sawa.interfac.MarketSelectListenear;
import com.melbenix.sawa.responses.GetStoreResponse;

import java.util.ArrayList;
import java.util.List;

public class SelectMarketAdapter extends RecyclerView.Adapter<SelectMarketAdapter.ViewHolder> implements MarketSelectListenear {
    List<GetStoreResponse.DataEntity> marketList;
    /**
     * Stored from the constructor; the code shown never reads it.
     */
    private int countryId = 0;
    /**
     * Must stay above selectSubMarketAdapter: field initializers run in textual order, so moving
     * it below would hand that adapter a null list.
     */
    private ArrayList<GetStoreResponse.DataEntity> subMarketList = new ArrayList<>();
    /**
     * Created with this adapter as its listener, so its clicks arrive at onSelectMarket below.
     */
    private SelectSubMarketAdapter selectSubMarketAdapter = new SelectSubMarketAdapter(subMarketList, this);
    private GetStoreResponse.DataEntity dataEntity;
    private MarketSelectListenear marketSelectListenear;

    public SelectMarketAdapter(int countryId, List<GetStoreResponse.DataEntity> marketList, MarketSelectListenear marketSelectListenear) {
        this.marketList = marketList;
        this.countryId = countryId;
        this.marketSelectListenear = marketSelectListenear;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent, so the root's layout attributes are ignored and RecyclerView
        // supplies default params.
        ItemSelectMarketBinding selectMarketBinding = ItemSelectMarketBinding.inflate(layoutInflater);
        return new ViewHolder(selectMarketBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bindView(marketList.get(position));
    }

    @Override
    public int getItemCount() {
        return marketList.size();
    }

    @Override
    public void onSelectMarket(GetStoreResponse.DataEntity marketDatum, GetStoreResponse.DataEntity child) {
        if (marketSelectListenear != null) {
            marketSelectListenear.onSelectMarket(marketDatum, child);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemSelectMarketBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemSelectMarketBinding.bind(itemView);
            // One listener per holder, set once; onClick finds the current row from the holder's
            // position.
            binding.getRoot().setOnClickListener(this);
        }

        protected void bindView(final GetStoreResponse.DataEntity dataEntity) {
            // Language preference "0", the default when unset, shows store_name; any other value
            // shows store_name_arabic.
            if (CommonFunction.getPreference(itemView.getContext(), Constants.languageid, "0")
                    .equalsIgnoreCase("0")) {
                binding.tvMarketName.setText(dataEntity.store_name);
            } else {
                binding.tvMarketName.setText(dataEntity.store_name_arabic);
            }
            // Hidden on every bind so no row ever shows its sub-market list.
            binding.rvSubmarket.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v) {
            if (v == binding.getRoot()) {
                // The absolute position indexes marketList directly, and the selected store is
                // sent as the parent with a null child.
                marketSelectListenear.onSelectMarket(marketList.get(getAbsoluteAdapterPosition()), null);
            }
        }
    }
}

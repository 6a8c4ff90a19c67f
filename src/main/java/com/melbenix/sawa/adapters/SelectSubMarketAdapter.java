/*
 * Lists sub-market stores as RecyclerView rows showing each store_name, always in the same field
 * whatever the language. Tapping a row reports that store to a MarketSelectListenear as the child
 * with a null parent, the reverse of the pair SelectMarketAdapter sends for its own rows.
 */
package com.melbenix.sawa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.databinding.ItemSelectSubmarketBinding;
import com.melbenix.sawa.interfac.MarketSelectListenear;
import com.melbenix.sawa.responses.GetStoreResponse;

import java.util.List;

public class SelectSubMarketAdapter extends RecyclerView.Adapter<SelectSubMarketAdapter.ViewHolder> {
    /**
     * The caller's list, read on each call; SelectMarketAdapter passes in the list it owns.
     */
    List<GetStoreResponse.DataEntity> marketList;
    private MarketSelectListenear marketSelectListenear;

    public SelectSubMarketAdapter(List<GetStoreResponse.DataEntity> marketList, MarketSelectListenear marketSelectListenear) {
        this.marketList = marketList;
        this.marketSelectListenear = marketSelectListenear;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated without a parent, so RecyclerView gives the row default layout params.
        ItemSelectSubmarketBinding selectMarketBinding = ItemSelectSubmarketBinding.inflate(layoutInflater);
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

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ItemSelectSubmarketBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            binding = ItemSelectSubmarketBinding.bind(itemView);
            // Set once per holder; the row is found again from the position at click time.
            binding.getRoot().setOnClickListener(this);
        }

        protected void bindView(final GetStoreResponse.DataEntity dataEntity) {
            // Shows store_name only, with no language switch as in the store list.
            binding.tvSubmarket.setText(dataEntity.store_name);
        }

        @Override
        public void onClick(View v) {
            if (v == binding.getRoot()) {
                if (marketSelectListenear != null) {
                    // The child goes second with a null parent so the listener can tell a
                    // sub-market pick from a store pick.
                    marketSelectListenear.onSelectMarket(null, marketList.get(getAdapterPosition()));
                }
            }
        }
    }
}

package com.melbenix.sawa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melbenix.sawa.databinding.ItemCurrencyBinding;
import com.melbenix.sawa.models.CurrencyListResp;

import java.util.List;

/**
 * Spinner adapter of the settings currency picker. Each row shows the country name followed by
 * its currency symbol, for example "United States ($)", in an item_currency row.
 */
public class CurrencyAdapter extends BaseAdapter {

    private Context mContext;
    List<CurrencyListResp.DataEntity> currencyList;

    public CurrencyAdapter(Context mContext, List<CurrencyListResp.DataEntity> currencyList) {
        this.mContext = mContext;
        this.currencyList = currencyList;
    }

    @Override
    public int getCount() {
        return currencyList == null ? 0 : currencyList.size();
    }

    @Override
    public CurrencyListResp.DataEntity getItem(int position) {
        return currencyList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return currencyList.get(position).id;
    }

    /**
     * Used for both the closed spinner and its drop-down, since BaseAdapter.getDropDownView calls
     * getView. A recycled row is bound again instead of inflated.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemCurrencyBinding binding;
        if (convertView == null) {
            binding = ItemCurrencyBinding.inflate(LayoutInflater.from(mContext), parent, false);
        } else {
            binding = ItemCurrencyBinding.bind(convertView);
        }
        CurrencyListResp.DataEntity dataEntity = currencyList.get(position);
        // A missing symbol shows the name alone rather than the text "null".
        if (dataEntity.currencySymbole != null && !dataEntity.currencySymbole.isEmpty()) {
            binding.tvCurrency.setText(dataEntity.name + " (" + dataEntity.currencySymbole + ")");
        } else {
            binding.tvCurrency.setText("" + dataEntity.name);
        }
        return binding.getRoot();
    }
}

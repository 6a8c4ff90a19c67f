package com.melbenix.sawa.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.DropdownMenuPopupItemBinding;
import com.melbenix.sawa.responses.GetStoreResponse;

import java.util.ArrayList;

/**
 * List adapter over markets (stores), one dropdown_menu_popup_item row per market name. The list
 * is kept by reference: the owner refills it and then calls notifyDataSetChanged.
 */
public class MarketSpinnerAdapter extends BaseAdapter {

    private final ArrayList<GetStoreResponse.DataEntity> marketList;

    public MarketSpinnerAdapter(ArrayList<GetStoreResponse.DataEntity> marketList) {
        this.marketList = marketList;
    }

    @Override
    public int getCount() {
        return marketList.size();
    }

    @Override
    public GetStoreResponse.DataEntity getItem(int position) {
        return marketList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return marketList.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DropdownMenuPopupItemBinding binding;
        if (convertView == null) {
            binding = DropdownMenuPopupItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        } else {
            binding = DropdownMenuPopupItemBinding.bind(convertView);
        }
        GetStoreResponse.DataEntity market = marketList.get(position);
        // A language preference of "0" (the default) shows store_name, any other the Arabic name.
        if (CommonFunction.getPreference(parent.getContext(), Constants.languageid, "0").equalsIgnoreCase("0")) {
            binding.getRoot().setText("" + market.store_name);
        } else {
            binding.getRoot().setText("" + market.store_name_arabic);
        }
        return binding.getRoot();
    }
}

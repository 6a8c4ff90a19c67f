package com.melbenix.sawa.adapters;

import com.melbenix.sawa.responses.GetStoreResponse;

import java.util.ArrayList;

/**
 * The settings screen's adapter over a market (store) list it refills. The screen picks markets in
 * screens of their own and attaches this adapter to no view, so a change has no view to reach.
 */
public class MarketSpinnerAdapter {

    public MarketSpinnerAdapter(ArrayList<GetStoreResponse.DataEntity> marketList) {
    }

    public void notifyDataSetChanged() {
    }
}

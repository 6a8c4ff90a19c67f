/*
 * Listener that receives a chosen main market and sub-market together, both typed as
 * GetStoreResponse.DataEntity.
 */
package com.melbenix.sawa.interfac;

import com.melbenix.sawa.responses.GetStoreResponse;

public interface MarketSelectListenear {
    void onSelectMarket(GetStoreResponse.DataEntity mainMarket, GetStoreResponse.DataEntity subMarket);
}

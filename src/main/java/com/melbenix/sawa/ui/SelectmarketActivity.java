/*
 * Lets the user pick a market and then a sub market for the country given in the launching intent,
 * saves the pair to preferences and returns RESULT_OK. onCreate reads the country id and calls
 * getStore, which fills the market list. A market pick arrives in onSelectMarket and is kept in
 * the static dataEntity field. Opening the sub market row calls getSubStore, which asks the same
 * endpoint with parent_id set to that market's id and refills subMarketList in place. Once both
 * picks are set, saveData or onSelectMarket writes store ids and names to preferences, sets
 * Select_Country.selectedMarket, sends a clear-cart request and finishes.
 */
package com.melbenix.sawa.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.SelectMarketAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.ActivitySelectmarketBinding;
import com.melbenix.sawa.interfac.MarketSelectListenear;
import com.melbenix.sawa.responses.GetStoreResponse;
import com.melbenix.sawa.responses.LoginResponse;
import com.melbenix.sawa.responses.ResponseClearCart;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Market picks reach this class through its own MarketSelectListenear method, while sub market
 * picks go through a separate anonymous listener; the four tappable views all share one onClick.
 */
public class SelectmarketActivity extends AppCompatActivity implements MarketSelectListenear, View.OnClickListener {

    /**
     * Country whose stores are requested; it stays 0 when the intent has no "selectCountry" extra.
     */
    private int countryId = 0;
    /**
     * Last parsed clear-cart reply, used only for the status check in clearCart's callback.
     */
    ResponseClearCart clearCart;

    private ActivitySelectmarketBinding binding;
    private GetStoreResponse getStoreResponse;
    /**
     * Backing list for selectSubMarketAdapter; getSubStore clears and refills this same instance
     * so that notifyDataSetChanged is enough, which is why it is never reassigned.
     */
    private ArrayList<GetStoreResponse.DataEntity> subMarketList = new ArrayList<>();
    private SelectMarketAdapter selectSubMarketAdapter;

    /**
     * Chosen market and sub market, static so other classes can read them; because they outlive
     * the activity, onCreate resets them.
     */
    public static GetStoreResponse.DataEntity dataEntity;
    public static GetStoreResponse.DataEntity subDataEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySelectmarketBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // Drops picks left from an earlier visit, so saveData and getSubStore start with nothing
        // selected.
        dataEntity = null;
        subDataEntity = null;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            countryId = bundle.getInt("selectCountry", 0);
            Log.e("data", "Country Id ==>   " + countryId);
        }
        // The request is asynchronous: the market list is filled later in the callback and stays
        // hidden and empty until then.
        getStore();

        binding.ivPriv.setOnClickListener(this);
        binding.ivNext.setOnClickListener(this);
        binding.recyclerItemMarket.setOnClickListener(this);
        binding.recyclerItemSubmarket.setOnClickListener(this);

        // The market list starts collapsed; tapping the market row toggles it.
        binding.rvMarketList.setVisibility(View.GONE);

        // Built once over subMarketList. A sub market pick sets only the sub selection and then
        // calls saveData, so the flow finishes at once when a market is already chosen, and
        // otherwise a toast asks for the market.
        selectSubMarketAdapter = new SelectMarketAdapter(0, subMarketList, new MarketSelectListenear() {
            @Override
            public void onSelectMarket(GetStoreResponse.DataEntity dataEntity, GetStoreResponse.DataEntity subDataEntity) {
                // the sub market list reports the chosen sub market as the first argument
                SelectmarketActivity.subDataEntity = dataEntity;
                Log.e("data", "Cqsbwe==>   " + dataEntity);

                // Language id "0", also the default when unset, shows store_name; any other value
                // shows store_name_arabic.
                if (CommonFunction.getPreference(SelectmarketActivity.this, Constants.languageid, "0").equalsIgnoreCase("0")) {
                    binding.tvSubmarketName.setText(dataEntity.store_name);
                } else
                    binding.tvSubmarketName.setText(dataEntity.store_name_arabic);
                saveData();
            }
        });

        binding.rvSubmarket.setLayoutManager(new LinearLayoutManager(SelectmarketActivity.this, LinearLayoutManager.VERTICAL, false));
        binding.rvSubmarket.setAdapter(selectSubMarketAdapter);

    }

    /**
     * Posts the country id and the saved main and sub store ids to the getstore endpoint, and on a
     * true status installs a new market adapter that reports picks to this activity. With no
     * connection nothing is sent and no progress bar appears. A false status shows the server's
     * message, a transport error shows the generic server error, and parse failures are only
     * printed.
     */
    private void getStore() {
        try {
            if (CommonFunction.checkConnection(this)) {
                CommonFunction.createProgressBar(this, getString(R.string.msg_please_wait));

                String url = SawaConfig.BASEURL + SawaConfig.getstore;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.countries_id, countryId);
                // A default of 0 is sent for a store id that has never been saved.
                mParams.put(Constants.store_id, CommonFunction.getPreference(getApplicationContext(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getApplicationContext(), Constants.sub_store_id, 0));
                Log.e("url", url);
                Log.e("mParams", mParams.toString());

                AndroidNetworking.post(url)
                        .addJSONObjectBody(mParams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", response.toString());
                                    Gson gson = new Gson();
                                    getStoreResponse = gson.fromJson(response.toString(), GetStoreResponse.class);
                                    // Success depends on the status string matching
                                    // Constants.true_ ignoring case; a null status throws here and
                                    // is caught below, which leaves the list empty.
                                    if (getStoreResponse.status.equalsIgnoreCase(Constants.true_)) {
                                        binding.rvMarketList.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                                        // Each successful reply installs a fresh adapter instead
                                        // of updating the old one.
                                        binding.rvMarketList.setAdapter(new SelectMarketAdapter(countryId, getStoreResponse.data, SelectmarketActivity.this));
                                    } else {
                                        Toast.makeText(getApplicationContext(), getStoreResponse.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Toast.makeText(getApplicationContext(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // Back leaves without saving, so preferences are untouched and the caller receives the
        // default canceled result.
        if (view == binding.ivPriv) {
            onBackPressed();
        } else if (view == binding.ivNext) {
            // Runs the same checks as a sub market pick: if either selection is missing, it shows
            // a toast and resets that label.
            saveData();
        } else if (view == binding.recyclerItemMarket) {
            // Opening the market list hides the sub market list first, so at most one list is
            // visible.
            binding.rvSubmarket.setVisibility(View.GONE);
            if (binding.rvMarketList.getVisibility() == View.VISIBLE) {
                binding.rvMarketList.setVisibility(View.GONE);
            } else {
                binding.rvMarketList.setVisibility(View.VISIBLE);
            }
        } else if (view == binding.recyclerItemSubmarket) {
            // A visible sub market list collapses, and a hidden one is reloaded from the server
            // each time it opens; the market list is hidden in both cases.
            if (binding.rvSubmarket.getVisibility() == View.VISIBLE) {
                binding.rvSubmarket.setVisibility(View.GONE);
            } else {
                getSubStore();
            }
            binding.rvMarketList.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the market adapter. For example, when a market comes with a null sub market, the
     * market name is shown, the list closes, the sub market label is reset to its prompt and
     * nothing is saved. Only a call with both values non-null saves, the same way saveData does
     * except that the Arabic names are not stored.
     */
    @Override
    public void onSelectMarket(GetStoreResponse.DataEntity dataEntity, GetStoreResponse.DataEntity subDataEntity) {
        this.dataEntity = dataEntity;
        this.subDataEntity = subDataEntity;
        if (dataEntity != null) {
            binding.rvMarketList.setVisibility(View.GONE);
            binding.tvMarketName.setText(dataEntity.store_name);
            if (CommonFunction.getPreference(this, Constants.languageid, "0").equalsIgnoreCase("0")) {
                binding.tvMarketName.setText(dataEntity.store_name);
            } else
                binding.tvMarketName.setText(dataEntity.store_name_arabic);

        }

        if (dataEntity == null) {
            binding.tvMarketName.setText(R.string.select_market);
            return;
        } else if (subDataEntity == null) {
            binding.tvSubmarketName.setText(R.string.select_sub_market);
            return;
        } else {
            // Each key is reset and then overwritten. store_name ends up with the sub market's
            // name because it is written last, store_id and main_store_id get the market id, and
            // sub_store_id gets the sub market id.
            CommonFunction.setPreference(this, Constants.store_name, null);
            CommonFunction.setPreference(this, Constants.store_id, 0);
            CommonFunction.setPreference(this, Constants.sub_store_id, 0);

            CommonFunction.setPreference(this, Constants.store_name, dataEntity.store_name);
            CommonFunction.setPreference(this, Constants.store_id, dataEntity.id);
            CommonFunction.setPreference(this, Constants.main_store_id, dataEntity.id);
            Select_Country.selectedMarket = dataEntity;

            CommonFunction.setPreference(this, Constants.store_name, subDataEntity.store_name);
            CommonFunction.setPreference(this, Constants.sub_store_id, subDataEntity.id);
            // Overwrites the market assigned just above, so selectedMarket ends up as the sub
            // market.
            Select_Country.selectedMarket = subDataEntity;
            // clearCart reads the store ids from preferences, so it must run after they are
            // written; finish follows at once without waiting for its reply.
            clearCart();
            setResult(RESULT_OK, new Intent());
            finish();
        }

    }

    /**
     * Checks the market first and then the sub market, and stops at the first one missing with a
     * toast and a reset label. For example, with a market set and no sub market, only the sub
     * market prompt appears and nothing is stored.
     */
    private void saveData() {
        if (dataEntity == null) {
            Toast.makeText(this, getString(R.string.please_select_market), Toast.LENGTH_SHORT).show();
            binding.tvMarketName.setText(R.string.select_market);

        } else if (subDataEntity == null) {
            Toast.makeText(this, getString(R.string.please_select_sub_market), Toast.LENGTH_SHORT).show();
            binding.tvSubmarketName.setText(R.string.select_sub_market);
        } else {
            CommonFunction.setPreference(this, Constants.store_name, null);
            CommonFunction.setPreference(this, Constants.store_id, 0);
            CommonFunction.setPreference(this, Constants.sub_store_id, 0);

            // The market's names are written first and then replaced by the sub market's, so both
            // name keys end up holding the sub market's names, while main_store_id keeps the
            // market id.
            CommonFunction.setPreference(this, Constants.store_name, dataEntity.store_name);
            CommonFunction.setPreference(this, Constants.store_name_arabic, dataEntity.store_name_arabic);
            CommonFunction.setPreference(this, Constants.store_id, dataEntity.id);
            CommonFunction.setPreference(this, Constants.main_store_id, dataEntity.id);
            Select_Country.selectedMarket = dataEntity;

            CommonFunction.setPreference(this, Constants.store_name, subDataEntity.store_name);
            CommonFunction.setPreference(this, Constants.store_name_arabic, subDataEntity.store_name_arabic);
            CommonFunction.setPreference(this, Constants.sub_store_id, subDataEntity.id);

            Select_Country.selectedMarket = subDataEntity;
            clearCart();
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }

    /**
     * Posts user and customer ids, the saved store ids and a currency id to the clearcart
     * endpoint. A logged-in user's id fills both id fields; otherwise both are empty strings. The
     * reply only decides which line is logged, and a transport error shows the generic server
     * error.
     */
    private void clearCart() {
        try {
            if (CommonFunction.checkConnection(this)) {
                CommonFunction.createProgressBar(this, getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.clearcart;
                JSONObject mParams = new JSONObject();

                // The login response is read before the isLogin check, but its data is used only
                // in the logged-in branch.
                LoginResponse user = CommonFunction.getloginresponse(this);
                if (CommonFunction.getPreference(this, Constants.isLogin, false)) {
                    mParams.put(Constants.user_id, user.data.id);
                    mParams.put(Constants.customer_id, user.data.id);

                    //Market
                    mParams.put(Constants.store_id, CommonFunction.getPreference(getApplicationContext(), Constants.main_store_id, 0));
                    mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getApplicationContext(), Constants.sub_store_id, 0));

                } else {
                    mParams.put(Constants.user_id, "");
                    mParams.put(Constants.customer_id, "");
                }

                //Market
                mParams.put(Constants.store_id, CommonFunction.getPreference(getApplicationContext(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getApplicationContext(), Constants.sub_store_id, 0));

                // Uses a fixed fallback currency id when no default currency has been saved.
                mParams.put(Constants.currency_id, CommonFunction.getPreference(getApplicationContext(), Constants.default_currency_id, 231));
                Log.e("url", url);
                Log.e("data", mParams.toString());
                AndroidNetworking.post(url)
                        .addJSONObjectBody(mParams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("res", response.toString());
                                    Gson gson = new Gson();
                                    // Stored in the field; status only chooses the log line, and
                                    // nothing is shown to the user on either outcome.
                                    clearCart = gson.fromJson(response.toString(), ResponseClearCart.class);
                                    if (clearCart.status.equalsIgnoreCase(Constants.true_)) {
                                        Log.e("CartClear", "clear");
                                    } else {
                                        Log.e("CartClear", "NoClear");
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError anError) {
                                CommonFunction.destroyProgressBar();
                                Toast.makeText(getApplicationContext(), getString(R.string.msg_server_error), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a chosen market: without one it shows a toast and returns with the list still hidden.
     * Otherwise it sends the same body as getStore plus parent_id and replaces the sub market
     * entries on a true status.
     */
    private void getSubStore() {
        try {
            if (dataEntity == null) {
                Toast.makeText(getApplicationContext(), "Please Select market...", Toast.LENGTH_SHORT).show();
                return;
            }
            // The list is shown before the connection check, so with no connection it opens on
            // whatever the last load left in it.
            binding.rvSubmarket.setVisibility(View.VISIBLE);
            if (CommonFunction.checkConnection(this)) {
                CommonFunction.createProgressBar(this, getString(R.string.msg_please_wait));

                String url = SawaConfig.BASEURL + SawaConfig.getstore;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.countries_id, countryId);
                mParams.put(Constants.store_id, CommonFunction.getPreference(getApplicationContext(), Constants.main_store_id, 0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(getApplicationContext(), Constants.sub_store_id, 0));

                // parent_id set to the chosen market's id is what sets this request apart from
                // getStore's.
                mParams.put(Constants.parent_id, dataEntity.id);

                Log.e("url", url);
                Log.e("mParams", mParams.toString());

                AndroidNetworking.post(url)
                        .addJSONObjectBody(mParams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build()
                        .getAsJSONObject(new JSONObjectRequestListener() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    Log.e("resGetStore", response.toString());
                                    Gson gson = new Gson();
                                    GetStoreResponse getSTRes = gson.fromJson(response.toString(), GetStoreResponse.class);

                                    if (getSTRes.status.equalsIgnoreCase(Constants.true_)) {
                                        // Clearing and refilling keeps the adapter's list
                                        // reference; a false status leaves the previous entries in
                                        // place.
                                        subMarketList.clear();
                                        subMarketList.addAll(getSTRes.data);
                                        selectSubMarketAdapter.notifyDataSetChanged();
                                    } else {
                                        Toast.makeText(getApplicationContext(), getSTRes.message, Toast.LENGTH_SHORT).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onError(ANError error) {
                                try {
                                    CommonFunction.destroyProgressBar();
                                    // Shows the networking library's own error message here rather
                                    // than the generic server error string used elsewhere.
                                    Toast.makeText(getApplicationContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows the list of main markets from the store endpoint and hands the tapped one back to the
 * caller. onCreate binds the adapter to mainMarketList and calls getStore, whose async response
 * refills that same list and refreshes the adapter. The adapter reports taps through
 * onSelectMarket. It writes the choice into the static FragmentSettings.selectedMainMarket, the
 * field SelectSubMarketActivity reads when it starts, then closes this screen with result code -1
 * (RESULT_OK).
 */
package com.melbenix.sawa.ui.market;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.setting_market.SettingMainMarketAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.ActivitySelectMainMarketBinding;
import com.melbenix.sawa.fragments.FragmentSettings;
import com.melbenix.sawa.interfac.MarketSelectListenear;
import com.melbenix.sawa.responses.GetStoreResponse;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONObject;

public class SelectMainMarketActivity extends AppCompatActivity implements MarketSelectListenear, View.OnClickListener {
    private ActivitySelectMainMarketBinding binding;
    private SettingMainMarketAdapter settingMainMarketAdapter;
    /**
     * The adapter holds this list by reference, so it is cleared and refilled in place rather than
     * replaced; a new list object would leave the adapter showing the old rows.
     */
    private final ArrayList<GetStoreResponse.DataEntity> mainMarketList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivitySelectMainMarketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customAppbar.tvDelivering.setText(R.string.select_market);
        binding.customAppbar.menu.setOnClickListener(this);
        settingMainMarketAdapter = new SettingMainMarketAdapter(mainMarketList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvMainMarket.setAdapter(settingMainMarketAdapter);
        binding.rvMainMarket.setLayoutManager(layoutManager);
        // When checkConnection fails, getStore sends nothing and the list stays empty.
        getStore();
    }

    private void getStore() {
        try{
            if(CommonFunction.checkConnection(this)){
                CommonFunction.createProgressBar(this,getString(R.string.msg_please_wait));
                String url = SawaConfig.BASEURL + SawaConfig.getstore;
                JSONObject mParams = new JSONObject();
                // The country id is always sent as 0, while both store ids come from saved
                // preferences and fall back to 0 when none is stored.
                mParams.put(Constants.countries_id, 0);
                mParams.put(Constants.store_id, CommonFunction.getPreference(this, Constants.main_store_id,0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(this, Constants.sub_store_id,0));
                Log.e("url",url);
                Log.e("mParams",mParams.toString());
                AndroidNetworking.post(url)
                        .addJSONObjectBody(mParams)
                        .setTag(url)
                        .setPriority(Priority.HIGH)
                        .build().getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try{
                            CommonFunction.destroyProgressBar();
                            Log.e("res",response.toString());
                            GetStoreResponse storeResponse=new Gson().fromJson(response.toString(),GetStoreResponse.class);
                            // Clearing before addAll replaces the rows rather than appending, so a
                            // repeated response never duplicates them; if data is absent, addAll
                            // throws, the catch below runs and the list stays empty.
                            mainMarketList.clear();
                            mainMarketList.addAll(storeResponse.data);
                            settingMainMarketAdapter.notifyDataSetChanged();
                            // The rows are shown even when status is not the true constant
                            // (compared ignoring case); in that case the server message is toasted
                            // as well.
                            if(!storeResponse.status.equalsIgnoreCase(Constants.true_))
                                Toast.makeText(getApplicationContext(), storeResponse.message, Toast.LENGTH_SHORT).show();
                        }catch (Exception e){
                            CommonFunction.destroyProgressBar();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        try{
                            CommonFunction.destroyProgressBar();
                            String errorMsg= anError.getResponse().message();
                            Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onSelectMarket(GetStoreResponse.DataEntity mainMarket, GetStoreResponse.DataEntity subMarket) {
        // A null main market is ignored and the screen stays open.
        if(mainMarket!= null){
            FragmentSettings.selectedMainMarket = mainMarket;
            // -1 equals Activity.RESULT_OK; the market itself travels through the static field
            // above, not through an Intent.
            setResult(-1);
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
       // Only the app bar menu view closes the screen; clicks on any other view are ignored.
       if(v==binding.customAppbar.menu) onBackPressed();
    }
}

/*
 * Lists the sub markets under the main market picked earlier and stores the tapped one for the
 * settings screen. onCreate reads the static FragmentSettings.selectedMainMarket, so that field
 * must be set before this screen starts, and passes it to getSubStore. The async response refills
 * subMarketList in place for the adapter. Taps come back through onSelectMarket, which writes
 * FragmentSettings.selectedSubMarket and closes the screen.
 */
package com.melbenix.sawa.ui.market;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.adapters.setting_market.SettingSubMarketAdapter;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.ActivitySelectSubMarketBinding;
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

public class SelectSubMarketActivity extends AppCompatActivity implements MarketSelectListenear, View.OnClickListener {
    private ActivitySelectSubMarketBinding binding;
    private SettingSubMarketAdapter settingSubMarketAdapter;
    /**
     * The adapter holds this list by reference, so it must be cleared and refilled in place for
     * notifyDataSetChanged to show the new rows.
     */
    private final ArrayList<GetStoreResponse.DataEntity> subMarketList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivitySelectSubMarketBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.customAppbar.tvDelivering.setText(R.string.select_sub_market);
        binding.customAppbar.menu.setOnClickListener(this);
        settingSubMarketAdapter = new SettingSubMarketAdapter(subMarketList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvMainMarket.setAdapter(settingSubMarketAdapter);
        binding.rvMainMarket.setLayoutManager(layoutManager);
        getSubStore(FragmentSettings.selectedMainMarket);
    }

    private void getSubStore(GetStoreResponse.DataEntity mainMarket) {
        try{
            if(CommonFunction.checkConnection(this)){
                String url = SawaConfig.BASEURL + SawaConfig.getstore;
                JSONObject mParams = new JSONObject();
                mParams.put(Constants.countries_id, 0);
                // Sends the chosen main market's id as parent_id, together with the same store ids
                // the main list request uses. A null mainMarket throws here and is caught by the
                // outer catch, so nothing is sent.
                mParams.put(Constants.parent_id, mainMarket.id);
                mParams.put(Constants.store_id, CommonFunction.getPreference(this, Constants.main_store_id,0));
                mParams.put(Constants.sub_store_id, CommonFunction.getPreference(this, Constants.sub_store_id,0));
                Log.e("url",url);
                Log.e("mParams",mParams.toString());
                // The progress dialog is shown only after the parameters are built, so a failure
                // while building them cannot leave it open.
                CommonFunction.createProgressBar(this,getString(R.string.msg_please_wait));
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
                            // Clearing first replaces the previous rows. The new rows are shown
                            // even when status is not the true constant, and in that case the
                            // server message is toasted as well.
                            subMarketList.clear();
                            subMarketList.addAll(storeResponse.data);
                            settingSubMarketAdapter.notifyDataSetChanged();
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
                            // A failure with no HTTP response, such as a connection error, has a
                            // null response, so the error detail text is shown instead.
                            String errorMsg= anError.getResponse() != null ? anError.getResponse().message() : anError.getErrorDetail();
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
        // A null sub market is ignored. Otherwise the choice is stored and the screen closes
        // without calling setResult, so a caller waiting for a result gets the default canceled
        // code.
        if(subMarket!= null){
            FragmentSettings.selectedSubMarket = subMarket;
            onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
       if(v==binding.customAppbar.menu) onBackPressed();
    }
}

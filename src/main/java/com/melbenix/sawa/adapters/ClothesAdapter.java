/*
 * Shows shops in a RecyclerView, each row with an image, a name in English or Arabic, a star
 * rating and an open, busy or closed badge. Tapping the image passes the shop to
 * AdapterCallback.onShopClick. adddata appends a further page of shops to the same list and
 * notifies only the inserted range, so existing rows are not rebound. Every bind runs inside one
 * try block, so an exception partway through leaves that row partly filled instead of crashing.
 */
package com.melbenix.sawa.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.ItemClothesBinding;
import com.melbenix.sawa.responses.ResponseGetShop;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class ClothesAdapter extends RecyclerView.Adapter<ClothesAdapter.RecyclerViewHolder> {
    Context mContext;
    /**
     * The empty list is replaced by the constructor's argument, and adddata appends into that same
     * object, so the caller's list grows with it.
     */
    List<ResponseGetShop.DataEntityOne> responseGetShop =new ArrayList<>();
    AdapterCallback adapterCallback;

    public ClothesAdapter(Context mContext, List<ResponseGetShop.DataEntityOne> responseGetShop, AdapterCallback adapterCallback) {
        this.adapterCallback=adapterCallback;
        this.mContext = mContext;
        this.responseGetShop = responseGetShop;
    }
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemClothesBinding binding = ItemClothesBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        return new RecyclerViewHolder(binding.getRoot());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        try{
            Log.e("position---->",""+position);
            final ResponseGetShop.DataEntityOne dataEntity = responseGetShop.get(position);
            Log.e("dataEntity---->",""+dataEntity.shop_name);
            String shop_img = dataEntity.shop_img;
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo));
            Glide.with(mContext).load(shop_img).apply(options).into(holder.itemClothesBinding.ivJewellery);
            // Language id "0", or no stored value, selects shop_name; any other id selects
            // shop_name_ar.
            if(CommonFunction.getPreference(mContext, Constants.languageid,"0").equalsIgnoreCase("0")){
                holder.itemClothesBinding.tvShe.setText(""+dataEntity.shop_name);
            }else{
                holder.itemClothesBinding.tvShe.setText(""+dataEntity.shop_name_ar);
            }


            holder.itemClothesBinding.ivJewellery.setOnClickListener(view -> {

                try {
                    // Any exception raised by this call, including one from a null
                    // adapterCallback, is caught and printed.
                    adapterCallback.onShopClick(dataEntity);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            holder.itemClothesBinding.rbRate.setRating(dataEntity.rating);
            // shop_status is checked before status, so shop_status 3 shows busy even when status
            // is 2. Each branch sets the text, the background and the overlay visibility, so a
            // recycled row never keeps the previous shop's badge.
            if(dataEntity.shop_status==3){
                holder.itemClothesBinding.tvStatus.setText(R.string.status_busy);
                holder.itemClothesBinding.tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.red_border));
                // diablabeView is shown over busy and closed rows and hidden for open ones.
                holder.itemClothesBinding.diablabeView.setVisibility(View.VISIBLE);
            }else if(dataEntity.status==2){

                holder.itemClothesBinding.tvStatus.setText(R.string.status_cloase);
                holder.itemClothesBinding.tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.red_border));
                holder.itemClothesBinding.diablabeView.setVisibility(View.VISIBLE);
            }
            else{
                holder.itemClothesBinding.tvStatus.setText(R.string.status_open);
                holder.itemClothesBinding.tvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.green_border));
                holder.itemClothesBinding.diablabeView.setVisibility(View.GONE);
            }



        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return responseGetShop.size();
    }

    public void adddata(ResponseGetShop.DataEntity dataEntity) {
        try {
            // Example: with 10 shops shown and 5 in data1, the list grows to 15 and rows 10
            // through 14 are announced. If data1 is null, addAll throws, the exception is printed
            // and nothing is notified.
            final int initialSize = responseGetShop.size();
            responseGetShop.addAll(dataEntity.data1);
            // second argument is the number of inserted items
            notifyItemRangeInserted(initialSize, responseGetShop.size() - initialSize);


        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder{
        ItemClothesBinding  itemClothesBinding;
        public RecyclerViewHolder(View view) {
            super(view);
            // The binding is built from the inflated root, so the views it exposes belong to this
            // holder.
            itemClothesBinding=ItemClothesBinding.bind(view);
        }

    }
    public interface AdapterCallback {
        void onShopClick(ResponseGetShop.DataEntityOne dataEntity);

    }
}

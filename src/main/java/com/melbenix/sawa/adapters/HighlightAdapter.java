/*
 * Shows product categories as rows built from highlight_item, each with a name and a rounded
 * image. Tapping the image hands that category to AdapterCallback. The name's language follows the
 * language id stored in preferences.
 */
package com.melbenix.sawa.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.responses.ResponseCategory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class HighlightAdapter extends RecyclerView.Adapter<HighlightAdapter.RecyclerViewHolder> {

    AdapterCallback adapterCallback;
    /**
     * Held by reference from the constructor; the item count follows its current size.
     */
    List<ResponseCategory.DataEntity> responseCategories;
    Context mContext;

    public interface AdapterCallback {
        void categoryOnClick(ResponseCategory.DataEntity dataEntity);
    }

    public HighlightAdapter(Context mContext, List<ResponseCategory.DataEntity> responseCategories, AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
        this.responseCategories = responseCategories;
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching to it, so RecyclerView can add the row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.highlight_item, parent, false);
        RecyclerViewHolder recyclerViewHolder = new RecyclerViewHolder(view);
        return recyclerViewHolder;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        try {
            ResponseCategory.DataEntity dataEntity = responseCategories.get(position);
            String image = dataEntity.Category_image;


            // Language id "0", also the default when none is stored, uses Category_name; any other
            // id uses Category_name_ar. A null name shows as "null".
            if (CommonFunction.getPreference(mContext, Constants.languageid, "0").equalsIgnoreCase("0")) {
                holder.tv_prod.setText("" + dataEntity.Category_name);
            } else {
                holder.tv_prod.setText("" + dataEntity.Category_name_ar);
            }

            // The placeholder logo shows while loading. RoundedCorners(20) rounds the corners by
            // 20 pixels, and all disk caching is enabled.
            RequestOptions requestOptions = new RequestOptions()
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo));
            requestOptions = requestOptions.transform(new RoundedCorners(20));
            requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);

            Glide.with(mContext)
                    .load(image)
                    .apply(requestOptions)
                    .into(holder.iv_prod);

            // The listener is replaced on every bind, so a tap reports the category most recently
            // bound to this holder.
            holder.iv_prod.setOnClickListener(view -> {
                try {
                    // A failure inside the callback is printed instead of being thrown out of the
                    // click handler.
                    adapterCallback.categoryOnClick(dataEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            // A failure while binding is printed, and the row keeps whatever was set before it.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return responseCategories.size();
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_prod;
        TextView tv_prod;


        public RecyclerViewHolder(View itemView) {
            super(itemView);
            // Both views are looked up once per holder and reused on every bind.
            iv_prod = itemView.findViewById(R.id.iv_prod);
            tv_prod = itemView.findViewById(R.id.tv_prod);
        }
    }


}

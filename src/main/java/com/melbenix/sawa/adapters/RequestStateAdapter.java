/*
 * Shows a list of orders as RecyclerView rows, each with status, product name, shop name, date,
 * price with currency symbol and the first product image. The language preference chooses between
 * the plain and the Ar text fields for name, shop and status. A rate link appears only for orders
 * with is_review 0, and taps on it or on the row are passed with the row's entity to an
 * AdapterCallback. The adapter reads the caller's list directly, so rows reflect whatever that
 * list holds when they are bound.
 */
package com.melbenix.sawa.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.ItemRequestStateBinding;
import com.melbenix.sawa.responses.ResponseOrderList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class RequestStateAdapter extends RecyclerView.Adapter<RequestStateAdapter.RecyclerViewHolder> {

    /**
     * Used to read the language and currency preferences, to resolve the fallback currency string
     * and to start Glide loads.
     */
    Context mContext;
    /**
     * Kept by reference rather than copied, so getItemCount and onBindViewHolder always see the
     * caller's current contents.
     */
    List<ResponseOrderList.DataEntity> responseOrderList;

    /**
     * May be null; each click handler checks it before forwarding.
     */
    AdapterCallback adapterCallback;

    public RequestStateAdapter(Context mContext, List<ResponseOrderList.DataEntity> responseOrderList, AdapterCallback adapterCallback) {
        this.mContext = mContext;
        this.responseOrderList = responseOrderList;
        this.adapterCallback = adapterCallback;
    }

    @NonNull
    @Override
    public RequestStateAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, with attachToParent false
        // because RecyclerView attaches the row itself.
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ItemRequestStateBinding binding = ItemRequestStateBinding.inflate(layoutInflater, parent, false);
        RequestStateAdapter.RecyclerViewHolder viewHolder = new RequestStateAdapter.RecyclerViewHolder(binding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RequestStateAdapter.RecyclerViewHolder holder, int position) {
        // Final so the click listeners below can capture this row's entity; every bind replaces
        // them, so a recycled row never reports an earlier order.
        final ResponseOrderList.DataEntity dataEntity = responseOrderList.get(position);
        holder.itemRequestStateBinding.tvRequestStatus.setText(dataEntity.status_name + "");
        // A stored value of "0", which is also the default when nothing is stored, selects the
        // plain fields; any other value selects the Ar fields.
        if (CommonFunction.getPreference(mContext, Constants.languageid, "0").equalsIgnoreCase("0")) {
            holder.itemRequestStateBinding.tvProductName.setText(dataEntity.product.productName + "");
            holder.itemRequestStateBinding.tvProductBrand.setText(dataEntity.shop_name);
            holder.itemRequestStateBinding.tvRequestStatus.setText(dataEntity.status_name + "");
        } else {
            holder.itemRequestStateBinding.tvProductName.setText(dataEntity.product.productNameAr + "");
            holder.itemRequestStateBinding.tvProductBrand.setText(dataEntity.shop_name_ar);
            holder.itemRequestStateBinding.tvRequestStatus.setText(dataEntity.status_name_ar + "");
        }

        holder.itemRequestStateBinding.tvDate.setText(dataEntity.created_at + "");
        // The amount is rounded to two decimals and the symbol is appended with no space; the
        // symbol comes from preferences and falls back to the dollar_symbol string.
        holder.itemRequestStateBinding.tvItemPrice.setText(CommonFunction.roundTwoDecimals(dataEntity.total_amount) + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));
        // Only the first image is loaded. With an empty list no load is started for this row and
        // the image is reset to the placeholder.
        if (dataEntity.product.productImg.size() != 0) {
            String url = dataEntity.product.productImg.get(0).img;
            RequestOptions options = new RequestOptions()
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo));
            // 20 is the corner radius in pixels.
            options.transform(new RoundedCorners(20));
            // ALL keeps both the downloaded source and the transformed result in Glide's disk
            // cache.
            options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(url).apply(options).into(holder.itemRequestStateBinding.ivProductImg);
        } else {
            Glide.with(mContext).clear(holder.itemRequestStateBinding.ivProductImg);
            holder.itemRequestStateBinding.ivProductImg.setImageResource(R.drawable.ic_group_logo);
        }

        // The else branch hides the link explicitly because a recycled row may still show it from
        // an order that had no review.
        if (dataEntity.is_review == 0) {
            holder.itemRequestStateBinding.tvRate.setVisibility(View.VISIBLE);

            holder.itemRequestStateBinding.tvRate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An exception thrown by the callback is caught and printed here, so it never
                    // leaves the click handler.
                    try {
                        if (adapterCallback != null) {
                            adapterCallback.onrateclick(dataEntity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


            holder.itemRequestStateBinding.tvRate.setVisibility(View.VISIBLE);

            holder.itemRequestStateBinding.tvRate.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if (adapterCallback != null) {
                            adapterCallback.onrateclick(dataEntity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            holder.itemRequestStateBinding.tvRate.setVisibility(View.GONE);
        }

        // A tap anywhere on the row asks the callback to open this order's details.
        holder.itemRequestStateBinding.clRoot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (adapterCallback != null) {
                        adapterCallback.onodrderdetail(dataEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Keeps only the text before the first "T" in created_at and reformats it from yyyy-MM-dd
        // to dd MMM yyyy. A value with no "T" is passed whole. The result replaces the raw
        // created_at text set on tvDate earlier.
        String date = CommonFunction.changeDateFormat("yyyy-MM-dd", "dd MMM yyyy", dataEntity.created_at.split("T")[0]);
        Log.e("date", date);
        holder.itemRequestStateBinding.tvDate.setText("" + date);


    }

    @Override
    public int getItemCount() {
        // Reads the shared list each time, so additions and removals by the caller change the row
        // count.
        return responseOrderList.size();
    }

    /**
     * Holds the row's binding so binding code reaches its views without lookups.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ItemRequestStateBinding itemRequestStateBinding;

        public RecyclerViewHolder(ItemRequestStateBinding binding) {
            super(binding.getRoot());
            this.itemRequestStateBinding = binding;
        }
    }

    /**
     * Implemented by the host; both methods receive the entity of the row that was tapped.
     */
    public interface AdapterCallback {
        void onrateclick(ResponseOrderList.DataEntity item);

        void onodrderdetail(ResponseOrderList.DataEntity item);
    }
}

/*
 * Lists cart items with the product name, main price and first image, using ItemCartBinding rows.
 * Every row bind also writes the current list size to preferences as the cart total. The list is
 * held by reference, so the shown rows and the stored total follow whatever the caller puts in it.
 */
package com.melbenix.sawa.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.ItemCartBinding;
import com.melbenix.sawa.responses.ResponseCartList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MyCartAdapter extends RecyclerView.Adapter<MyCartAdapter.MyViewHolder> {

    private Activity activity;
    AdapterCallback adapterCallback;
    /**
     * The empty starting list is replaced by the constructor argument; item count and binding both
     * read that list.
     */
    List<ResponseCartList.DataEntity> dataEntity = new ArrayList<>();
    ResponseCartList getMyOrdersListResponse;
    String def_lang;

    public interface AdapterCallback {
        void onSubcategoryClick(ResponseCartList.DataEntity dataEntity);

        void onSubcategoryViewAllClick(ResponseCartList.DataEntity dataEntity);
    }


    public MyCartAdapter(Activity activity, List<ResponseCartList.DataEntity> dataEntity,
                         ResponseCartList getMyOrdersListResponse, AdapterCallback adapterCallback, String def_lang) {
        this.activity = activity;
        this.dataEntity = dataEntity;
        this.adapterCallback = adapterCallback;
        this.def_lang = def_lang;
        this.getMyOrdersListResponse = getMyOrdersListResponse;
    }

    /**
     * Inflated via view binding without attaching to the parent; the holder rebinds to the
     * returned root.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ItemCartBinding loginBind;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        loginBind = ItemCartBinding.inflate(layoutInflater, parent, false);
        return new MyViewHolder(loginBind.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull MyCartAdapter.MyViewHolder holder, final int position) {
        try {


            // Each row bind stores the list's current size as cart_total, e.g. 3 items store 3. An
            // empty list binds no rows, so nothing is written in that case.
            ResponseCartList.DataEntity dataEntity1 = dataEntity.get(position);
            if (dataEntity.size() != 0) {
                CommonFunction.setPreference(activity, Constants.cart_total, dataEntity.size());
            }

            // Name and main_price are shown as they arrive, with no rounding or currency symbol; a
            // null value shows as "null".
            holder.binding.tvCartProductName.setText("" + dataEntity1.product_name);
            holder.binding.tvProductSp.setText("" + dataEntity1.main_price);

            // Only the first image is loaded. An empty image list skips the load and shows the
            // placeholder instead.
            if (dataEntity1.product_img.size()!=0) {

                String image = dataEntity1.product_img.get(0).img;


                // All disk caching is enabled, and the placeholder logo shows while the first
                // image loads.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
                requestOptions = requestOptions.apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo));

                Glide.with(activity)
                        .load(image)
                        .apply(requestOptions)
                        .into(holder.binding.ivCartProductImg);
            } else {
                // Clearing stops any load left over from an earlier bind of this recycled view
                // before the placeholder is set directly.
                Glide.with(activity).clear(holder.binding.ivCartProductImg);
                holder.binding.ivCartProductImg.setImageResource(R.drawable.ic_group_logo);
            }

        } catch (Exception e) {
            // A binding failure is printed, and the row keeps the values set before it.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return dataEntity.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ItemCartBinding binding;

        public MyViewHolder(View inflate) {
            super(inflate);
            // Binds to the already inflated root, so the view is not inflated a second time.
            binding = ItemCartBinding.bind(inflate);
        }
    }
}

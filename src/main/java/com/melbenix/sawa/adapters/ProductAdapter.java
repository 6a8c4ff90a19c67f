package com.melbenix.sawa.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.ItemProductBinding;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.responses.ResponseProductList;
import com.melbenix.sawa.ui.WelcomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Objects;

/**
 * Grid of the products of a shop or of a product search. Each cell shows the first image, the
 * localized name, the price with the stored currency symbol, the view count and the favourite
 * state. The list is kept by reference, so the caller's list and this adapter share entries.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.RecycleViewHolder> {
    public interface AdapterCallback {
        void onProductClick(ResponseProductList.DataEntityOne dataEntityOne);
        void onFavClick(ResponseProductList.DataEntityOne dataEntityOne, ImageView imageView);
        void onAddClick(ResponseProductList.DataEntityOne dataEntityOne);
    }

    private Context mContext;
    List<ResponseProductList.DataEntityOne> products;
    AdapterCallback adapterCallback;

    public ProductAdapter(Context context, List<ResponseProductList.DataEntityOne> dataEntities, AdapterCallback callback) {
        this.adapterCallback = callback;
        this.mContext = context;
        this.products = dataEntities;
    }

    /**
     * Appends a further page of products and redraws the grid.
     */
    public void updatedata(List<ResponseProductList.DataEntityOne> dataEntities) {
        if (dataEntities != null) {
            products.addAll(dataEntities);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProductBinding itemProductBinding = ItemProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecycleViewHolder(itemProductBinding.getRoot());
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // An exception while binding is printed, and the row keeps what was bound before it. A
        // price that is null or not a number leaves the price blank and the rest is still bound.
        try {
            ResponseProductList.DataEntityOne dataEntity = products.get(position);

            // A language preference of "0" (also the default when unset) shows product_name. Any
            // other value shows product_name_ar.
            if (CommonFunction.getPreference(mContext, Constants.languageid, "0").equalsIgnoreCase("0")) {
                holder.itemBinding.tvName.setText("" + dataEntity.product_name);
            } else {
                holder.itemBinding.tvName.setText("" + dataEntity.product_name_ar);
            }

            // Only the first image is shown. A null or empty list sets the logo directly, so a
            // recycled cell does not keep another product's picture.
            if (dataEntity.product_img != null && dataEntity.product_img.size() > 0) {
                String productImage = dataEntity.product_img.get(0).img;
                RequestOptions options = new RequestOptions()
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo))
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                Glide.with(mContext)
                        .load(productImage)
                        .apply(options)
                        .into(holder.itemBinding.ivClothes);
            } else {
                holder.itemBinding.ivClothes.setImageResource(R.drawable.ic_group_logo);
            }

            // Same offer rule as the other product lists: offer_price must be non-null, non-empty
            // and not "0", and offer must not be "0". The offer then goes in tvPrice and the full
            // price in tvMrp. The currency symbol follows the amount and falls back to
            // dollar_symbol.
            String symbol = CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol));
            try {
            if (dataEntity.offer_price != null && !dataEntity.offer_price.isEmpty() && !dataEntity.offer_price.equals("0") &&
                    !Objects.equals(dataEntity.offer, "0")) {
                holder.itemBinding.tvPrice.setText(CommonFunction.roundTwoDecimals(Double.parseDouble(dataEntity.offer_price)) + symbol);
                holder.itemBinding.tvMrp.setText(CommonFunction.roundTwoDecimals(Double.parseDouble(dataEntity.price)) + symbol);
                holder.itemBinding.tvMrp.setVisibility(View.VISIBLE);
            } else {
                holder.itemBinding.tvPrice.setText(CommonFunction.roundTwoDecimals(Double.parseDouble(dataEntity.price)) + symbol);
                holder.itemBinding.tvMrp.setVisibility(View.GONE);
            }
            } catch (Exception e) {
                e.printStackTrace();
                holder.itemBinding.tvPrice.setText("");
                holder.itemBinding.tvMrp.setVisibility(View.GONE);
            }

            holder.itemBinding.tvClothesEyeView.setText("" + dataEntity.product_view);

            // Any non-zero favourite_product shows the filled heart.
            if (dataEntity.favourite_product == 0) {
                holder.itemBinding.ivFav.setImageResource(R.drawable.ic_unfav);
            } else {
                holder.itemBinding.ivFav.setImageResource(R.drawable.ic_fav);
            }

            // Tapping anywhere on the cell opens the product. The heart and the add button have
            // listeners of their own, so their taps do not reach this one.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (adapterCallback != null) {
                            adapterCallback.onProductClick(dataEntity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.itemBinding.ivFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Favouriting needs a login. Logged-out users are sent to WelcomeActivity
                    // instead.
                    if (CommonFunction.getPreference(mContext, Constants.isLogin, false)) {
                        // The callback sees the pre-toggle value and gets the heart, which it sets
                        // to the state the server answers. The flag flips (1 becomes 0, anything
                        // else 1) so a later rebind shows the same state.
                        if (adapterCallback != null) {
                            adapterCallback.onFavClick(dataEntity, holder.itemBinding.ivFav);
                        }
                        dataEntity.favourite_product = dataEntity.favourite_product == 1 ? 0 : 1;
                        if (dataEntity.favourite_product == 0) {
                            holder.itemBinding.ivFav.setImageResource(R.drawable.ic_unfav);
                        } else {
                            holder.itemBinding.ivFav.setImageResource(R.drawable.ic_fav);
                        }
                    } else {
                        CommonFunction.changeactivity(mContext, WelcomeActivity.class);
                    }
                }
            });

            holder.itemBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Adding needs a login and a callback. Status 1 adds at once. Status 2 adds
                    // only after the closed-store dialog is accepted. Status 3 shows a centred
                    // busy toast. Other statuses do nothing.
                    if (CommonFunction.getPreference(mContext, Constants.isLogin, false)) {
                        if (adapterCallback != null) {
                            if (dataEntity.status == 1) {
                                adapterCallback.onAddClick(dataEntity);
                            } else if (dataEntity.status == 2) {
                                CommonFunction.dialogCloseStoreAndCustomerOrder(mContext, new AvailablePreOrderCallback() {
                                    @Override
                                    public void acceptPreOrder() {
                                        adapterCallback.onAddClick(dataEntity);
                                    }
                                });
                            } else if (dataEntity.status == 3) {
                                Toast toast = Toast.makeText(mContext, mContext.getString(R.string.shopbusy), Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        }
                    } else {
                        CommonFunction.changeactivity(mContext, WelcomeActivity.class);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor is used directly and must not be null.
        return products.size();
    }

    public class RecycleViewHolder extends RecyclerView.ViewHolder {
        ItemProductBinding itemBinding;

        public RecycleViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = ItemProductBinding.bind(itemView);
        }
    }
}

/*
 * Renders products from a shared list as RecyclerView rows in NewOfferItem1Binding layouts. Each
 * row shows a name picked by the language preference, the first product image with rounded
 * corners, a price with an optional second offer price, and a heart and an add button. The heart
 * and add buttons first check the login preference and open WelcomeActivity when it is false. The
 * add button and the image route by status: 1 adds directly, 2 adds only after the pre-order
 * dialog is accepted, and 3 shows a busy toast. The host receives each action through
 * AdapterCallback and is also handed the row's tvFrom text view on every bind.
 */
package com.melbenix.sawa.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.NewOfferItem1Binding;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.models.HomeProductResp;
import com.melbenix.sawa.ui.WelcomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Objects;

public class ProductSectionAdapterOne extends RecyclerView.Adapter<ProductSectionAdapterOne.RecycleViewHolder> {
    /**
     * Hooks the host implements. onFavClick also receives the heart ImageView that was tapped, and
     * onSetText is called on every bind with that row's tvFrom view.
     */
    public interface AdapterCallback {
        void onItemClick(HomeProductResp.DataEntity item);
        void onFavClick(HomeProductResp.DataEntity item, ImageView imageView);
        void onSetText(TextView textView);
        void onAddClick(HomeProductResp.DataEntity item);
    }

    private Context mContext;
    /**
     * Holds the caller's list reference rather than a copy, so heart toggles written back into it
     * are visible to the caller.
     */
    List<HomeProductResp.DataEntity> relatedProducts;
    AdapterCallback adapterCallback;

    public ProductSectionAdapterOne(Context context, List<HomeProductResp.DataEntity> dataEntities, AdapterCallback callback) {
        this.adapterCallback = callback;
        this.mContext = context;
        this.relatedProducts = dataEntities;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches row views itself.
        NewOfferItem1Binding newOfferItem1Binding = NewOfferItem1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecycleViewHolder(newOfferItem1Binding.getRoot());
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, @SuppressLint("RecyclerView") int position) {
        HomeProductResp.DataEntity dataEntity = relatedProducts.get(position);

        // A languageid of "0", which is also the default when the preference is unset, selects
        // productName; any other value selects product_name_ar.
        if (CommonFunction.getPreference(mContext, Constants.languageid, "0").equalsIgnoreCase("0")) {
            holder.itemBinding.tvName.setText("" + dataEntity.productName);
        } else {
            holder.itemBinding.tvName.setText("" + dataEntity.product_name_ar);
        }


        // Only the first image is shown. A null or empty image list puts the logo drawable
        // directly into the view.
        if (dataEntity.productImg != null && dataEntity.productImg.size() > 0) {
            // getDimension returns pixels as a float, and the cast truncates it to the int radius
            // that RoundedCorners needs.
            int imageRadius = (int) mContext.getResources().getDimension(R.dimen.roundcorner);
            String productImage = dataEntity.productImg.get(0).img;
            RequestOptions optionss = new RequestOptions()
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            // apply merges the rounded-corner transform into the placeholder and disk-cache
            // options already built, so all three take effect.
            optionss = optionss.apply(RequestOptions.bitmapTransform(new RoundedCorners(imageRadius)));

            Glide.with(mContext).load(productImage).apply(optionss).into(holder.itemBinding.ivOffer1);

        } else {
            holder.itemBinding.ivOffer1.setImageResource(R.drawable.ic_group_logo);
        }

        // The offer layout is used only when offerPrice is non-null, non-empty and not "0", and
        // offer is not "0". Objects.equals lets a null offer pass as not "0". For example, price
        // "120", offerPrice "99.5" and offer "1" show both prices; offerPrice "0" shows only
        // price. Any price used here must parse with Double.parseDouble, or binding throws.
        if (dataEntity.offerPrice != null && !dataEntity.offerPrice.isEmpty() && !dataEntity.offerPrice.equals("0") &&
                !Objects.equals(dataEntity.offer, "0")) {
            holder.itemBinding.tvMrp.setVisibility(View.VISIBLE);
            // Each amount is passed through roundTwoDecimals and followed by the stored currency
            // symbol, which falls back to the dollar_symbol string.
            holder.itemBinding.tvMrp.setText(CommonFunction.roundTwoDecimals(Double.parseDouble(dataEntity.price)) + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));
            holder.itemBinding.tvSp.setVisibility(View.VISIBLE);
            holder.itemBinding.tvSp.setText(CommonFunction.roundTwoDecimals(Double.parseDouble(dataEntity.offerPrice)) + CommonFunction.getPreference(mContext, Constants.default_currency_symbole,mContext.getString(R.string.dollar_symbol)));
        } else {
            // With no offer, tvMrp is hidden and tvSp carries the regular price.
            holder.itemBinding.tvMrp.setVisibility(View.GONE);
            holder.itemBinding.tvSp.setText(CommonFunction.roundTwoDecimals(Double.parseDouble(dataEntity.price)) + CommonFunction.getPreference(mContext, Constants.default_currency_symbole,mContext.getString(R.string.dollar_symbol)));
        }
        // A favouriteProduct of 0 shows the empty heart, and any other value shows the filled one.
        if (dataEntity.favouriteProduct == 0){
            holder.itemBinding.ivHeart.setImageResource(R.drawable.ic_unfav);
        }else {
            holder.itemBinding.ivHeart.setImageResource(R.drawable.ic_fav);
        }
        // Both buttons are made visible on every bind, whatever a recycled row held before.
        holder.itemBinding.ivHeart.setVisibility(View.VISIBLE);
        holder.itemBinding.ivAdd.setVisibility(View.VISIBLE);

        holder.itemBinding.ivHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isLogin defaults to false, so a missing preference counts as logged out.
                if (CommonFunction.getPreference(mContext, Constants.isLogin, false)) {
                    // The callback runs before the flip, so the host sees the favourite state as
                    // it was before the tap.
                    adapterCallback.onFavClick(dataEntity, holder.itemBinding.ivHeart);
                    // Flips 1 to 0 and any other value, 0 included, to 1.
                    dataEntity.favouriteProduct = dataEntity.favouriteProduct == 1 ? 0 : 1;
                    // Writes the same entity object back at the position captured when this row
                    // was bound.
                    relatedProducts.set(position, dataEntity);
                    if (dataEntity.favouriteProduct == 0){
                        holder.itemBinding.ivHeart.setImageResource(R.drawable.ic_unfav);
                    }else {
                        // After the icon is set, notifyDataSetChanged rebinds every row from the
                        // list, so each heart is redrawn from its stored flag.
                        holder.itemBinding.ivHeart.setImageResource(R.drawable.ic_fav);
                    }
                    // Notify RecyclerView about the change
                    notifyDataSetChanged();
                } else {
                    CommonFunction.changeactivity(mContext, WelcomeActivity.class);
                }
            }
        });
        holder.itemBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonFunction.getPreference(mContext,Constants.isLogin,false)){
                    if (adapterCallback!=null){
                        // Status routing: 1 adds at once, 2 adds only when the dialog's
                        // acceptPreOrder fires, and 3 shows the shopbusy toast. Any other status
                        // does nothing.
                        if(dataEntity.status == 1) {
                            adapterCallback.onAddClick(dataEntity);

                        }else if(dataEntity.status == 2){
                            CommonFunction.dialogCloseStoreAndCustomerOrder(mContext,new AvailablePreOrderCallback() {
                                @Override
                                public void acceptPreOrder() {
                                    adapterCallback.onAddClick(dataEntity);
                                }
                            });
                        }
                        else if (dataEntity.status == 3){
                            Toast toast = Toast.makeText(mContext, mContext.getString(R.string.shopbusy), Toast.LENGTH_LONG);
                            // The toast is centred on screen rather than at its default position.
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            toast.show();
                        }
                    }
                }else {
                    CommonFunction.changeactivity(mContext, WelcomeActivity.class);
                }
            }
        });
        // Lets the host fill in tvFrom's label each time the row is bound.
        if (adapterCallback != null) {
            adapterCallback.onSetText(holder.itemBinding.tvFrom);
        }
        // A tap on the image follows the same status routing as the add button, without the login
        // check. Any exception thrown inside it is printed instead of propagated.
        holder.itemBinding.ivOffer1.setOnClickListener(view -> {
            try {
                if(adapterCallback != null) {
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
            }catch (Exception e){
                e.printStackTrace();
            }
        });



    }

    @Override
    public int getItemCount() {
        // The count is read from the shared list, so that list must be non-null.
        return relatedProducts.size();
    }

    public class RecycleViewHolder extends RecyclerView.ViewHolder {
        NewOfferItem1Binding itemBinding;

        public RecycleViewHolder(@NonNull View itemView) {
            super(itemView);

            // The holder binds to the already-inflated root, which gives the same view references
            // as the inflating binding.
            itemBinding = NewOfferItem1Binding.bind(itemView);

        }
    }
}

/*
 * Binds new-offer products into RecyclerView rows built from the NewOfferItemBinding layout.
 * onCreateViewHolder inflates a row and the holder keeps its binding. onBindViewHolder then fills
 * the name, view count, first image, prices and favourite icon, and sets the tap listeners anew on
 * each bind. Heart and add taps read the isLogin preference and open WelcomeActivity when it is
 * false. When it is true they hand the product to the AdapterCallback, and the heart tap also
 * flips the favourite flag in the shared list and refreshes the rows.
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
import com.melbenix.sawa.databinding.NewOfferItemBinding;
import com.melbenix.sawa.responses.GetNewShopResponse;
import com.melbenix.sawa.ui.WelcomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NewOffersAdapterOne extends RecyclerView.Adapter<NewOffersAdapterOne.RecycleViewHolder> {
    AdapterCallback adapterCallback;

    private Context mContext;
    /**
     * The same list object the caller passed in: favourite toggles write into it and getItemCount
     * reads its size.
     */
    List<GetNewShopResponse.DataEntity> products;

    public NewOffersAdapterOne(Context mContext, List<GetNewShopResponse.DataEntity> products, AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
        this.mContext = mContext;
        this.products = products;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        NewOfferItemBinding itemBinding = NewOfferItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecycleViewHolder(itemBinding.getRoot());
    }

    /**
     * Every view state is set on each bind because rows are reused. Listeners are replaced too, so
     * each one captures this bind's product and position.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {

        final GetNewShopResponse.DataEntity product=products.get(position);
        // Concatenating with an empty string makes text of the value, so a null name appears as
        // "null".
        holder.itemBinding.tvName.setText(""+product.productName);
        holder.itemBinding.tvEyeView.setText(""+product.productView);

        // The corner radius comes from the roundcorner dimension. The logo shows during the load,
        // and it is the image when the product has none.
        if (product.productImg != null && product.productImg.size() > 0) {
            int corner = (int) mContext.getResources().getDimension(R.dimen.roundcorner);
            String imgUrl = product.productImg.get(0).img;
            RequestOptions options = new RequestOptions().apply(new RequestOptions().placeholder(R.drawable.ic_group_logo).diskCacheStrategy(DiskCacheStrategy.ALL)).apply(new RequestOptions().bitmapTransform(new RoundedCorners(corner)));
            Glide.with(mContext).load(imgUrl).apply(options).into(holder.itemBinding.ivOffer1);
        } else {
            holder.itemBinding.ivOffer1.setImageResource(R.drawable.ic_group_logo);
        }


        // The symbol comes from preferences, with dollar_symbol as the default, and goes after the
        // number: price 5 with symbol $ shows "5$".
        String sp = product.price + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol));

        holder.itemBinding.tvSp.setText(sp);
        // With an offer, the first line shows the offer price and the second the full price. The
        // second line is set visible or GONE on every bind, so recycled rows do not keep the last
        // state.
        if (product.offerPrice != null && !product.offerPrice.isEmpty()) {

            String  mrp = product.price + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol));
            holder.itemBinding.tvSp.setText(product.offerPrice + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));

            holder.itemBinding.tvMrp.setText(mrp);
            holder.itemBinding.tvMrp.setVisibility(View.VISIBLE);

        } else {
            holder.itemBinding.tvMrp.setVisibility(View.GONE);
        }



        // Zero means not favourite; any other value draws the filled heart.
        if (product.favouriteProduct==0){
            holder.itemBinding.ivHeart.setImageResource(R.drawable.ic_unfav);
        }else{
            holder.itemBinding.ivHeart.setImageResource(R.drawable.ic_fav);
        }

        holder.itemBinding.ivHeart.setVisibility(View.VISIBLE);
        holder.itemBinding.ivAdd.setVisibility(View.VISIBLE);
        holder.itemBinding.ivHeart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback sees the product before its flag flips. Then 1 becomes 0 and
                // anything else becomes 1, the icon is redrawn, and notifyDataSetChanged rebinds
                // the rows from the list.
                if(CommonFunction.getPreference(mContext, Constants.isLogin, false)){
                    adapterCallback.onFavClick(product,holder.itemBinding.ivHeart);
                    product.favouriteProduct=product.favouriteProduct==1?0:1;
                    products.set(position,product);
                    if (product.favouriteProduct==0){
                        holder.itemBinding.ivHeart.setImageResource(R.drawable.ic_unfav);
                    }else{
                        holder.itemBinding.ivHeart.setImageResource(R.drawable.ic_fav);
                    }
                    notifyDataSetChanged();
                }else{
                    CommonFunction.changeactivity(mContext,WelcomeActivity.class);
                }

            }
        });

        holder.itemBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Add taps reach the callback only when the user is logged in and a callback
                // exists.
                if(CommonFunction.getPreference(mContext, Constants.isLogin, false)){
                    if (adapterCallback!=null){
                        adapterCallback.onAddClick(product);
                    }

                }else{
                    CommonFunction.changeactivity(mContext,WelcomeActivity.class);
                }
            }
        });
        holder.itemBinding.ivOffer1.setOnClickListener(v -> {
            // Exceptions from onItemClick are printed and not rethrown, so the tap does not crash.
            try {
                if (adapterCallback != null) {
                    adapterCallback.onItemClick(product);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });


    }


    @Override
    public int getItemCount() {
        return products.size();
    }


    /**
     * Built from the root of an inflated NewOfferItemBinding; bind looks the child views up again
     * on that root.
     */
    public class RecycleViewHolder extends RecyclerView.ViewHolder {
        NewOfferItemBinding itemBinding;

        public RecycleViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = NewOfferItemBinding.bind(itemView);

        }
    }


    /**
     * Receivers for row taps; onFavClick also gets the heart view of the tapped row.
     */
    public interface AdapterCallback {
        void onItemClick(GetNewShopResponse.DataEntity product);
        void onFavClick(GetNewShopResponse.DataEntity product, ImageView imageView);
        void onAddClick(GetNewShopResponse.DataEntity product);
        void onSetText(TextView txtcartcount);
    }
}

/*
 * Shows related products as half-screen-wide cards in a RecyclerView. Each card shows the
 * favourite state, the first image, the prices, a name chosen by the language preference and a
 * view count. Tapping the card reports onItemClick. Tapping the heart reports onFavClick, then
 * flips the stored flag and rebinds that row. The add button routes by status: direct add for 1,
 * the pre-order dialog for 2, and the busy toast for 3. None of these handlers consult the login
 * preference.
 */
package com.melbenix.sawa.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.RelatedNFavouritesItemBinding;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.responses.ResponseRelatedProducts;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;
import java.util.Objects;

public class RelatedProductAdapter extends RecyclerView.Adapter<RelatedProductAdapter.RecycleViewHolder> {
    /**
     * Every handler calls the callback without a null check, so the adapter needs a non-null
     * callback before any tap.
     */
    public interface AdapterCallback {
        void onItemClick(ResponseRelatedProducts.DataEntityone item);
        void onFavClick(ResponseRelatedProducts.DataEntityone item, ImageView imageView);
        void onAddClick(ResponseRelatedProducts.DataEntityone item);
    }

    private Context mContext;
    /**
     * The caller's list is held by reference, and heart toggles are written back into it.
     */
    List<ResponseRelatedProducts.DataEntityone> relatedProducts;
    AdapterCallback adapterCallback;

    public RelatedProductAdapter(Context context, List<ResponseRelatedProducts.DataEntityone> dataEntities, AdapterCallback callback) {
        this.adapterCallback = callback;
        this.mContext = context;
        this.relatedProducts = dataEntities;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RelatedNFavouritesItemBinding relatedNFavouritesItemBinding = RelatedNFavouritesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecycleViewHolder(relatedNFavouritesItemBinding.getRoot());
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ResponseRelatedProducts.DataEntityone dataEntity = relatedProducts.get(position);

        // Each card is sized to half of CommonFunction.displayWidth with integer division, so two
        // cards fit across. For example, a width of 1081 gives 540.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(CommonFunction.displayWidth/2, RelativeLayout.LayoutParams.WRAP_CONTENT);
        holder.itemBinding.mainBg.setLayoutParams(param);

        // A favourite_product of 0 shows the empty heart, and any other value shows the filled
        // heart.
        if (dataEntity.favourite_product == 0){
            holder.itemBinding.ivFav.setImageResource(R.drawable.ic_unfav);

        }else {
            holder.itemBinding.ivFav.setImageResource(R.drawable.ic_fav);
        }

        // product_img must be non-null, since size is read without a check. Only the first image
        // is loaded.
        if(dataEntity.product_img.size() != 0) {
            String productImage = dataEntity.product_img.get(0).img;
            RequestOptions options = new RequestOptions()
                    .apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo))
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext)
                    .load(productImage)
                    .apply(options)
                    .into(holder.itemBinding.ivClothes);
        } else {
            // clear cancels any Glide load still pending for this reused view, so an earlier
            // product's image cannot land after the logo is set.
            Glide.with(mContext).clear(holder.itemBinding.ivClothes);
            holder.itemBinding.ivClothes.setImageResource(R.drawable.ic_group_logo);
        }
        // The offer rule matches the home section. With price "50" and offer_price "40", tvMrp
        // shows the rounded 50 and tvSp the rounded 40, each followed by the currency symbol.
        // Otherwise tvSp shows only the price. The price strings must parse as doubles.
        if (dataEntity.offer_price != null && !dataEntity.offer_price.isEmpty() && !dataEntity.offer_price.equals("0") &&
                !Objects.equals(dataEntity.offer, "0")) {
            holder.itemBinding.tvMrp.setText(CommonFunction.roundTwoDecimals(Double.parseDouble(dataEntity.price)) + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));
            holder.itemBinding.tvSp.setText(CommonFunction.roundTwoDecimals(Double.parseDouble(dataEntity.offer_price)) + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));
            // Only tvMrp's visibility changes between the two branches; tvSp keeps whatever
            // visibility the layout gives it.
            holder.itemBinding.tvMrp.setVisibility(View.VISIBLE);
        } else {
            holder.itemBinding.tvSp.setText(CommonFunction.roundTwoDecimals(Double.parseDouble(dataEntity.price)) + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));
            holder.itemBinding.tvMrp.setVisibility(View.GONE);
        }

        // A languageid of "0", or no stored value, selects product_name; anything else selects
        // product_name_ar.
        if (CommonFunction.getPreference(mContext, Constants.languageid, "0").equalsIgnoreCase("0")) {
            holder.itemBinding.tvName.setText("" + dataEntity.product_name);

        } else {
            holder.itemBinding.tvName.setText("" + dataEntity.product_name_ar);

        }
        // The view count is shown through string concatenation, which turns the number into text.
        holder.itemBinding.tvClothesEyeView.setText("" + dataEntity.product_view);

        holder.itemBinding.cardItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adapterCallback.onItemClick(dataEntity);
            }
        });

        holder.itemBinding.ivFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The host is told before the flip, so it sees the old state. notifyItemChanged
                // then rebinds only this row, redrawing the heart from the new flag.
                adapterCallback.onFavClick(dataEntity, holder.itemBinding.ivFav);
                dataEntity.favourite_product = dataEntity.favourite_product == 1 ? 0 : 1;
                relatedProducts.set(position, dataEntity);
                notifyItemChanged(position);

            }
        });
        holder.itemBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Status 1 adds, 2 adds after the dialog is accepted, 3 shows the centred shopbusy
                // toast, and other values do nothing.
                if (dataEntity.status == 1) {
                    adapterCallback.onAddClick(dataEntity);
                } else if (dataEntity.status == 2) {
                    CommonFunction.dialogCloseStoreAndCustomerOrder(mContext, new AvailablePreOrderCallback() {
                        @Override
                        public void acceptPreOrder() {
                            adapterCallback.onAddClick(dataEntity);
                        }
                    });
                }
                else if (dataEntity.status == 3) {
                    Toast toast = Toast.makeText(mContext, mContext.getString(R.string.shopbusy), Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is read from the shared list.
        return relatedProducts.size();
    }

    public class RecycleViewHolder extends RecyclerView.ViewHolder {
        RelatedNFavouritesItemBinding itemBinding;

        public RecycleViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = RelatedNFavouritesItemBinding.bind(itemView);
        }
    }
}

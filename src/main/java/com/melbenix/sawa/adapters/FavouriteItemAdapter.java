/*
 * Binds favourite products into list rows that show a name in one of two languages, a view count,
 * the first image, a price with an optional full price, and a heart icon. Each bound row registers
 * two broadcast receivers on the adapter's context, one for each of two actions that carry a
 * product id, so a favourite change sent as a broadcast redraws that row's heart. Taps are passed
 * out through AdapterCallback: the image reports an item click, the heart reports a favourite
 * click and flips the local flag, and the add button is gated by the product's status. The adapter
 * keeps the caller's list and edits its entries in place when the heart is tapped.
 */
package com.melbenix.sawa.adapters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.melbenix.sawa.databinding.RelatedNFavouritesItemBinding;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.responses.ResponseFavouriteProductsList;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class FavouriteItemAdapter extends RecyclerView.Adapter<FavouriteItemAdapter.RecyclerViewHolder> {

    Context mContext;
    /**
     * Held by reference from the constructor, so the caller's list and this adapter see the same
     * entries; the heart click writes toggled entries back into it.
     */
    List<ResponseFavouriteProductsList.DataEntityOne> favouriteProducts;
    /**
     * Receives all three row actions; it is called without a null check.
     */
    AdapterCallback adapterCallback;

    /**
     * onFavClick is also handed the row's heart ImageView along with the product.
     */
    public interface AdapterCallback {
        void onItemClick(ResponseFavouriteProductsList.DataEntityOne dataEntity);

        void onFavClick(ResponseFavouriteProductsList.DataEntityOne dataEntity, ImageView iv_fav);

        void onAddClick(ResponseFavouriteProductsList.DataEntityOne dataEntity);
    }

    public FavouriteItemAdapter(Context mContext, List<ResponseFavouriteProductsList.DataEntityOne> favouriteProducts, AdapterCallback adapterCallback) {
        this.favouriteProducts = favouriteProducts;
        this.mContext = mContext;
        this.adapterCallback = adapterCallback;
    }

    /**
     * Inflates through view binding without attaching to the parent; the holder then binds its own
     * binding object to the returned root.
     */
    @NonNull
    @Override
    public FavouriteItemAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RelatedNFavouritesItemBinding loginBind;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        loginBind = RelatedNFavouritesItemBinding.inflate(layoutInflater, parent, false);
        return new FavouriteItemAdapter.RecyclerViewHolder(loginBind.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull FavouriteItemAdapter.RecyclerViewHolder holder, int position) {
        try {
            // This entry is captured by the receivers and listeners below, so each of them acts on
            // the product bound at this moment.
            ResponseFavouriteProductsList.DataEntityOne dataEntity = favouriteProducts.get(position);

            // Fires only when the action is isFav and the int extra under the same key equals this
            // product's id; for example, extra 42 with id 42 sets ic_fav. A missing extra reads as
            // 0 and so matches only an id of 0.
            final BroadcastReceiver favReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    if (intent == null)
                        return;

                    if (intent.getAction().equals(Constants.isFav) && intent.getIntExtra(Constants.isFav, 0) == dataEntity.id) {
                        holder.itemBinding.ivFav.setImageResource(R.drawable.ic_fav);
                    }
                }
            };

            // Same test as the receiver above, for the isNotFav action and extra, setting ic_unfav
            // instead.
            final BroadcastReceiver unfavReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(final Context context, final Intent intent) {
                    if (intent == null)
                        return;

                    if (intent.getAction().equals(Constants.isNotFav) && intent.getIntExtra(Constants.isNotFav, 0) == dataEntity.id) {
                        holder.itemBinding.ivFav.setImageResource(R.drawable.ic_unfav);
                    }
                }
            };

            // A recycled holder still has the receivers from its previous bind; removing them
            // first stops this row from reacting to the old product's id and keeps at most one
            // pair registered per holder.
            if (holder.favReceiver != null) {
                mContext.unregisterReceiver(holder.favReceiver);
                holder.favReceiver = null;
            }
            if (holder.unfavReceiver != null) {
                mContext.unregisterReceiver(holder.unfavReceiver);
                holder.unfavReceiver = null;
            }

            // The new receivers are registered and stored on the holder so the next bind of this
            // view can remove them.
            IntentFilter filter = new IntentFilter(Constants.isFav);
            mContext.registerReceiver(favReceiver, filter);
            holder.favReceiver = favReceiver;

            IntentFilter filter1 = new IntentFilter(Constants.isNotFav);
            mContext.registerReceiver(unfavReceiver, filter1);
            holder.unfavReceiver = unfavReceiver;


            // favourite_product 0 shows the empty heart; any other value shows the filled one.
            if (dataEntity.favourite_product == 0) {
                holder.itemBinding.ivFav.setImageResource(R.drawable.ic_unfav);
            } else {
                holder.itemBinding.ivFav.setImageResource(R.drawable.ic_fav);
            }

            // An empty offer_price shows only price and hides tvMrp. Otherwise the offer goes in
            // tvSp and the full price in tvMrp. Both strings must parse as doubles; a parse
            // failure clears the price and the rest of the row still binds. The currency symbol
            // comes after the number and falls back to dollar_symbol.
            try {
                if (dataEntity.offer_price.isEmpty()) {
                    holder.itemBinding.tvSp.setText("" + CommonFunction.roundTwoDecimals(Double.parseDouble(dataEntity.price)) + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));
                    holder.itemBinding.tvMrp.setVisibility(View.GONE);
                } else {
                    holder.itemBinding.tvSp.setText("" + CommonFunction.roundTwoDecimals(Double.parseDouble(dataEntity.offer_price)) + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));
                    holder.itemBinding.tvMrp.setVisibility(View.VISIBLE);
                    holder.itemBinding.tvMrp.setText("" + CommonFunction.roundTwoDecimals(Double.parseDouble(dataEntity.price)) + CommonFunction.getPreference(mContext, Constants.default_currency_symbole, mContext.getString(R.string.dollar_symbol)));
                }
            } catch (Exception e) {
                e.printStackTrace();
                holder.itemBinding.tvSp.setText("");
                holder.itemBinding.tvMrp.setVisibility(View.GONE);
            }


            // A stored language id of "0", which is also the default when none is stored, picks
            // product_name; any other id picks product_name_ar. The "" + concatenation shows a
            // null name as the text "null".
            if (CommonFunction.getPreference(mContext, Constants.languageid, "0").equalsIgnoreCase("0")) {

                holder.itemBinding.tvName.setText("" + dataEntity.product_name);
            } else {
                holder.itemBinding.tvName.setText("" + dataEntity.product_name_ar);

            }
            // The view count is shown as plain text with no formatting.
            holder.itemBinding.tvClothesEyeView.setText("" + dataEntity.product_view);

            // Only the first image is loaded. With an empty list no load is made and ivClothes
            // is cleared.
            if (dataEntity.product_img.size() != 0) {

                String image = dataEntity.product_img.get(0).img;

                RequestOptions requestOptions = new RequestOptions()
                        .apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo)).diskCacheStrategy(DiskCacheStrategy.ALL);

                // The placeholder logo shows until the load finishes, and both original and
                // resized data are kept in the disk cache.
                Glide.with(mContext)
                        .load(image)
                        .apply(requestOptions)
                        .into(holder.itemBinding.ivClothes);
            } else {
                // Clearing cancels any load started by an earlier bind of this recycled view, so
                // an old product's image does not land in this row.
                Glide.with(mContext).clear(holder.itemBinding.ivClothes);
            }

            holder.itemBinding.ivFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The callback runs first. Then the flag flips (1 becomes 0, anything else
                        // becomes 1) and is written back at the position captured at bind time.
                        // The whole list is then rebound, so the heart redraws from the new flag.
                        adapterCallback.onFavClick(dataEntity, holder.itemBinding.ivFav);
                        dataEntity.favourite_product = (dataEntity.favourite_product == 1) ? 0 : 1;
                        favouriteProducts.set(position, dataEntity);
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // A tap on the product image hands this row's product to onItemClick.
            holder.itemBinding.ivClothes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapterCallback.onItemClick(dataEntity);
                }
            });

            holder.itemBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status 1 adds straight away. Status 2 shows the closed-store dialog and adds
                    // only if acceptPreOrder is called. Status 3 shows a centred long "shop busy"
                    // toast. Any other status does nothing.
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
            });


        } catch (Exception e) {
            // Any exception while binding is printed, and the fields set before the failure stay
            // as they are.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return favouriteProducts.size();
    }

    /**
     * Holds the row binding plus the two receivers currently registered for this row view, so a
     * later bind can unregister them.
     */
    public class RecyclerViewHolder extends RecyclerView.ViewHolder {

        RelatedNFavouritesItemBinding itemBinding;
        BroadcastReceiver favReceiver;
        BroadcastReceiver unfavReceiver;

        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds to the already inflated root rather than inflating again.
            itemBinding = RelatedNFavouritesItemBinding.bind(itemView);
        }
    }

}

/*
 * Binds a list of orders to rows showing status, product name, shop name, date, a rounded total
 * with a stored currency symbol, and the first product image. The language preference chooses
 * between English and Arabic fields. Tapping the status area always calls onrateclick; tapping the
 * whole row calls onodrderdetail only while is_review is 0. Orders with a delivery time whose
 * status is In Progress or Out For Delivery also get a remaining-time label. That label is
 * computed once at bind time from the current clock, so it changes only when the row is bound
 * again.
 */
package com.melbenix.sawa.adapters;

import android.annotation.SuppressLint;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class CurrentOrderAdapter extends RecyclerView.Adapter<CurrentOrderAdapter.RecyclerViewHolder> {

    Context mContext;
    List<ResponseOrderList.DataEntity> responseOrderList;
    CurrentOrderAdapter.AdapterCallback adapterCallback;

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private ItemRequestStateBinding itemRequestStateBinding;

        public RecyclerViewHolder(ItemRequestStateBinding itemRequestStateBinding) {
            super(itemRequestStateBinding.getRoot());
            this.itemRequestStateBinding = itemRequestStateBinding;
        }
    }

    public CurrentOrderAdapter(Context mContext, List<ResponseOrderList.DataEntity> responseOrderList, CurrentOrderAdapter.AdapterCallback adapterCallback) {
        this.mContext = mContext;
        this.responseOrderList = responseOrderList;
        this.adapterCallback = adapterCallback;
                }


    @NonNull
    @Override
    public CurrentOrderAdapter.RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRequestStateBinding itemRequestStateBinding= ItemRequestStateBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
        CurrentOrderAdapter.RecyclerViewHolder holder = new CurrentOrderAdapter.RecyclerViewHolder(itemRequestStateBinding);
        return holder;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull CurrentOrderAdapter.RecyclerViewHolder holder, int position) {

        ResponseOrderList.DataEntity dataEntity = responseOrderList.get(position);
        // This sets the English status first; the language branch below sets it again, with
        // status_name_ar for a non-English language.
        holder.itemRequestStateBinding.tvRequestStatus.setText(""+dataEntity.status_name);
        // Language id "0", or no stored value, selects the English fields, and product must be
        // non-null in both branches.
        if(CommonFunction.getPreference(mContext, Constants.languageid,"0").equalsIgnoreCase("0")){
            //set all data in english language
            holder.itemRequestStateBinding.tvProductName.setText(""+dataEntity.product.productName);
            holder.itemRequestStateBinding.tvProductBrand.setText(dataEntity.shop_name);
            holder.itemRequestStateBinding.tvRequestStatus.setText(""+dataEntity.status_name);
        }else{
            //set all data in Arabic language
            holder.itemRequestStateBinding.tvProductName.setText(""+dataEntity.product.productNameAr);
            holder.itemRequestStateBinding.tvProductBrand.setText(dataEntity.shop_name_ar);
            holder.itemRequestStateBinding.tvRequestStatus.setText(""+dataEntity.status_name_ar);
        }

        // The raw created_at is shown here and is replaced further down by the reformatted date.
        holder.itemRequestStateBinding.tvDate.setText(""+dataEntity.created_at);
        // The symbol comes from a stored preference, with the dollar_symbol string as fallback. It
        // is appended after the amount as rounded by CommonFunction.roundTwoDecimals.
        String currencySymbole=CommonFunction.getPreference(mContext, Constants.default_currency_symbole,
                mContext.getString(R.string.dollar_symbol));
                holder.itemRequestStateBinding.tvItemPrice.setText(CommonFunction.roundTwoDecimals(dataEntity.total_amount)+currencySymbole);
        // This listener is set on every bind whatever is_review holds, and it skips a null
        // callback.
        holder.itemRequestStateBinding.clStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    if (adapterCallback != null) {
                        adapterCallback.onrateclick(dataEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Only the first product image is loaded. An empty image list clears any previous image.
        if(dataEntity.product.productImg.size() != 0){
            String img1 = dataEntity.product.productImg.get(0).img;
            RequestOptions options =  new RequestOptions().apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo));
            // Corners are rounded by 20 px, and both the source and the transformed image are kept
            // in the disk cache.
            options=options.transform(new RoundedCorners(20));
            options= options.diskCacheStrategy(DiskCacheStrategy.ALL);
            Glide.with(mContext).load(img1).apply(options).into(holder.itemRequestStateBinding.ivProductImg);
        }else{
            Glide.with(mContext).clear(holder.itemRequestStateBinding.ivProductImg);
        }

        // When is_review is 0, the rate label is hidden and tapping the row opens order details.
        // For any other value, the rate label keeps the layout's default and tapping the row does
        // nothing.
        if(dataEntity.is_review == 0){
            holder.itemRequestStateBinding.tvRate.setVisibility(View.GONE);
            holder.itemRequestStateBinding.clRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (adapterCallback != null) {
                            adapterCallback.onodrderdetail(dataEntity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        }else{
            // Clearing the listener matters because holders are recycled: without it, a row bound
            // earlier with is_review 0 would still open details.
            holder.itemRequestStateBinding.clRoot.setOnClickListener(null);
        }

        // Both sides are lowercased, so any letter case of the two status labels matches. The
        // English status_name is tested even when Arabic is shown, and it must be non-null once a
        // delivery time is present.
        if(null != dataEntity.delivery_time_updated_at && (Objects.equals(dataEntity.status_name.toLowerCase(Locale.ROOT), "In Progress".toLowerCase(Locale.ROOT)) ||
                Objects.equals(dataEntity.status_name.toLowerCase(Locale.ROOT), "Out For Delivery".toLowerCase(Locale.ROOT)))){
            try {
                // delivery_time_updated_at must match this pattern; if it does not, the
                // ParseException is printed and the timer views keep whatever state they had.
                SimpleDateFormat simpleDateFormat = CommonFunction.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                //countdown date, set from the delivery time below
                Calendar countdownDate = Calendar.getInstance();

                //current date
                Calendar currentDate = Calendar.getInstance();
                try {
                    // A null parse result becomes a NullPointerException, which the outer catch
                    // handles.
                    countdownDate.setTime(Objects.requireNonNull(simpleDateFormat.parse(dataEntity.delivery_time_updated_at)));
                    // time difference
                    long difference = countdownDate.getTimeInMillis() - currentDate.getTimeInMillis();
                    // This is the same millisecond gap as difference, taken through Date, and it
                    // is used only for the sign test below.
                    long timeSecondDifference = countdownDate.getTime().getTime() - currentDate.getTime().getTime();

                    // calculating the time
                    long hours = difference / 3600000;
                    difference %= 3600000;
                    long min = difference / 60000;
                    difference %= 60000;
                    long sec = difference / 1000;

                    //if the delivery time has passed then hide the timer
                    if(timeSecondDifference < 0){
                        // Both the label and its row are hidden once the delivery time has passed.
                        holder.itemRequestStateBinding.deliveryTimeUpdate.setText("00:00:00");
                        holder.itemRequestStateBinding. deliveryTimeUpdate.setVisibility(View.GONE);
                        holder.itemRequestStateBinding.llOrderNowDeliveryTime.setVisibility(View.GONE);
                    } else{
                        // Each part passes through CommonFunction.timePrefix before being joined
                        // with colons.
                        holder.itemRequestStateBinding. deliveryTimeUpdate.setText(CommonFunction.timePrefix(hours)
                                + ":" + CommonFunction.timePrefix(min) +":" + CommonFunction.timePrefix(sec));

                        holder.itemRequestStateBinding.deliveryTimeUpdate.setVisibility(View.VISIBLE);
                        holder.itemRequestStateBinding.llOrderNowDeliveryTime.setVisibility(View.VISIBLE);
                    }

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any other exception in this block, including the null parse case, shows the
                // delivery-time row while the label keeps its earlier text.
                holder.itemRequestStateBinding.llOrderNowDeliveryTime.setVisibility(View.VISIBLE);
            }
        }else{
            // Hiding the row for every other order stops a recycled holder from showing an earlier
            // order's countdown.
            holder.itemRequestStateBinding.llOrderNowDeliveryTime.setVisibility(View.GONE);
        }

        // Only the part of created_at before the first "T" is kept and converted from yyyy-MM-dd
        // to dd MMM yyyy; without a "T", the whole string is passed on.
        String formattedDate = CommonFunction.changeDateFormat("yyyy-MM-dd", "dd MMM yyyy", dataEntity.created_at.split("T")[0]);
        Log.e("date", formattedDate);
        holder.itemRequestStateBinding.tvDate.setText(""+formattedDate);

    }




    @Override
    public int getItemCount() {
        return responseOrderList.size();
    }

    /**
     * Both methods receive the order entry of the tapped row, and exceptions they throw are caught
     * and printed by the listeners above.
     */
    public interface AdapterCallback {
        void onrateclick(ResponseOrderList.DataEntity dataEntity );
        void onodrderdetail(ResponseOrderList.DataEntity dataEntity );

    }
}

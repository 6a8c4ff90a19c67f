/*
 * Lists saved addresses as detail cards, showing each DataEntity's address name, street and mobile
 * in an AddressListItem1Binding row. onCreateViewHolder inflates the row and passes its root view
 * to the holder, which binds it again to reach the child views. onBindViewHolder applies night or
 * day colors from the isnightmode preference, fills the three detail texts, and sends delete and
 * edit taps to the AdapterCallback with the row's entity. The list is held by reference, so the
 * caller must notify the adapter after changing it.
 */
package com.melbenix.sawa.adapters;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.AddressListItem1Binding;
import com.melbenix.sawa.responses.ResponseAddressList.DataEntity;

import java.util.List;

public class AddressViewAdapter extends RecyclerView.Adapter<AddressViewAdapter.RecyclerViewHolder> {

    /**
     * The list is read live by getItemCount and each bind, so it must stay in step with what the
     * adapter was last told.
     */
    Context mContext;
    List<DataEntity> addressLists;
    AdapterCallback adapterCallback;
    boolean clCheckbox;
    boolean clAddress;

    public AddressViewAdapter(Context mContext, List<DataEntity> addressLists, AdapterCallback adapterCallback) {
        this.mContext = mContext;
        this.addressLists = addressLists;
        this.adapterCallback = adapterCallback;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        AddressListItem1Binding addresslistBinding = AddressListItem1Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerViewHolder(addresslistBinding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // An exception anywhere in the bind is printed and the row is left as far as it got,
        // keeping the list running.
        try {
            final DataEntity dataEntity = addressLists.get(position);
            // The preference is read on every bind, and both branches set all colors, so a
            // recycled row never keeps the other mode's colors.
            boolean night_mode = CommonFunction.getPreference(mContext, Constants.isnightmode, false);
            if (night_mode) {
                holder.addresslistBinding.tvAddressEmpty.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.addresslistBinding.tvCity.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.addresslistBinding.tvReciverinfomatin.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.addresslistBinding.tvCitydetails.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.addresslistBinding.tvStreet.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.addresslistBinding.tvStreetdetails.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.addresslistBinding.tvMobile.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.addresslistBinding.tvMobiledetails.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                // MULTIPLY scales each icon pixel by the given color, so white leaves the icon's
                // own colors while black turns every visible pixel black.
                holder.addresslistBinding.ivLocation.setColorFilter(ContextCompat.getColor(mContext, R.color.white), android.graphics.PorterDuff.Mode.MULTIPLY);
            } else {
                holder.addresslistBinding.tvAddressEmpty.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.addresslistBinding.tvCity.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.addresslistBinding.tvReciverinfomatin.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.addresslistBinding.tvCitydetails.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.addresslistBinding.tvStreet.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.addresslistBinding.tvStreetdetails.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.addresslistBinding.tvMobile.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.addresslistBinding.tvMobiledetails.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.addresslistBinding.ivLocation.setColorFilter(ContextCompat.getColor(mContext, R.color.black), android.graphics.PorterDuff.Mode.MULTIPLY);

            }


            // Concatenating with "" turns any field type into text via String.valueOf, so a null
            // field shows as the word null instead of reaching setText as null.
            holder.addresslistBinding.tvCitydetails.setText("" + dataEntity.address_name);
            holder.addresslistBinding.tvStreetdetails.setText("" + dataEntity.street);
            holder.addresslistBinding.tvMobiledetails.setText("" + dataEntity.mobile);


            holder.addresslistBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener runs after bind has returned, outside the outer try, so
                    // callback exceptions need their own catch here.
                    try {
                        adapterCallback.onDeleteClick(dataEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            holder.addresslistBinding.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        adapterCallback.onEditClick(dataEntity);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return addressLists.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        AddressListItem1Binding addresslistBinding;

        /**
         * Takes the already inflated root view and binds it to reach its child views.
         */
        public RecyclerViewHolder(@NonNull View itemView) {
            super(itemView);

            addresslistBinding = AddressListItem1Binding.bind(itemView);
        }
    }

    /**
     * Delete and edit taps arrive here with the entity that was bound to the tapped row.
     */
    public interface AdapterCallback {
        void onDeleteClick(DataEntity dataEntity);

        void onEditClick(DataEntity dataEntity);

        void onAddressClick(DataEntity dataEntity);
    }
}

/*
 * Shows saved addresses in a RecyclerView, one row per DataEntity, with a check on the row whose
 * id matches the stored address_id preference. onCreateViewHolder inflates an
 * AddressListItemBinding row, and onBindViewHolder fills the name, sets the check, sends edit,
 * delete and select taps to the AdapterCallback, and applies night or day colors from the
 * isnightmode preference. The adapter keeps the caller's list by reference, so later changes to
 * that list show only after the caller notifies the adapter.
 */
package com.melbenix.sawa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.AddressListItemBinding;
import com.melbenix.sawa.responses.ResponseAddressList.DataEntity;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.RecyclerViewHolder> {

    /**
     * The row count and every bind read this list as it is at that moment, so it must not shrink
     * between a bind request and the bind.
     */
    Context mContext;
    List<DataEntity> addressLists;
    AdapterCallback adapterCallback;

    public AddressListAdapter(Context mContext, List<DataEntity> addressLists, AdapterCallback adapterCallback) {
        this.mContext = mContext;
        this.addressLists = addressLists;
        this.adapterCallback = adapterCallback;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to its parent itself.
        AddressListItemBinding addresslistBinding = AddressListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RecyclerViewHolder(addresslistBinding);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
        // Any exception while binding is printed and leaves the row partly bound instead of
        // stopping the list.
        try {
            final DataEntity address = addressLists.get(position);

            holder.addresslistBinding.tvHome.setText(address.address_name);
            // The default 0 stands for no stored choice, so only a row whose id equals the stored
            // value is checked; with 7 stored, only the row with id 7 shows a check.
            int address_id = CommonFunction.getPreference(holder.itemView.getContext(), Constants.address_id, 0);
            holder.addresslistBinding.rbCheck.setChecked(address_id == address.id);


            holder.addresslistBinding.ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterCallback.onEditClick(address);
                }
            });
            holder.addresslistBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    adapterCallback.onDeleteClick(address);
                }
            });

            // Only the tapped box is checked here; other rows keep their old state until they are
            // rebound and read address_id again.
            holder.addresslistBinding.rbCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    holder.addresslistBinding.rbCheck.setChecked(true);
                    adapterCallback.onAddressClick(address);
                }
            });

            // Both branches set every color and drawable because a recycled row keeps whatever the
            // previous bind applied.
            boolean night_mode = CommonFunction.getPreference(mContext, Constants.isnightmode, false);
            if (night_mode) {
                holder.addresslistBinding.tvHome.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                holder.addresslistBinding.rbCheck.setButtonDrawable(R.drawable.checkbox_selector3);
                holder.addresslistBinding.clAddress.setBackground(ContextCompat.getDrawable(mContext, R.drawable.stroke_bg_black1));
            } else {
                holder.addresslistBinding.tvHome.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.addresslistBinding.rbCheck.setButtonDrawable(R.drawable.checkbox_selector2);
                holder.addresslistBinding.clAddress.setBackground(ContextCompat.getDrawable(mContext, R.drawable.stroke_bg_black));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return addressLists.size();
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        AddressListItemBinding addresslistBinding;

        public RecyclerViewHolder(@NonNull AddressListItemBinding itemView) {
            super(itemView.getRoot());

            // The binding is kept on the holder so each bind reaches the child views without
            // looking them up again.
            addresslistBinding = AddressListItemBinding.bind(itemView.getRoot());
        }
    }

    /**
     * Each callback receives the DataEntity captured when the row was bound, not its position.
     */
    public interface AdapterCallback {
        void onDeleteClick(DataEntity dataEntity);

        void onEditClick(DataEntity dataEntity);

        void onAddressClick(DataEntity dataEntity);
    }
}

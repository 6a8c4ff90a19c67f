/*
 * Lists one group's choices for a restaurant item, showing each name and price, colouring text for
 * night or day mode, and marking selection with one of two dots. Selection is decided by id
 * against a shared list that this adapter only reads. Tapping the visible dot reports add or
 * remove through restaurantVariantInterface, passing a null group for the caller to supply.
 */
package com.melbenix.sawa.adapters.resturant_varient;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.databinding.ItemProSizeBinding;
import com.melbenix.sawa.interfac.RestaurantVariantInterface;
import com.melbenix.sawa.responses.RestaurantDetailResponse;

import java.util.ArrayList;
import java.util.Locale;

public class SubVariantAdapter extends RecyclerView.Adapter<SubVariantAdapter.ViewHolder> {

    /**
     * The constructor replaces this default with the parent holder's list, which is refilled on
     * each parent bind.
     */
    private ArrayList<RestaurantDetailResponse.Data1> productVariantArrayList = new ArrayList<>();
    /**
     * Only read here, to mark rows; changes to it come from whoever handles the add and remove
     * callbacks.
     */
    private ArrayList<RestaurantDetailResponse.Data1> selectedProductVariantArrayList;
    private RestaurantVariantInterface restaurantVariantInterface;

    public SubVariantAdapter(ArrayList<RestaurantDetailResponse.Data1> productVariantArrayList, ArrayList<RestaurantDetailResponse.Data1> selectedProductVariantArrayList, RestaurantVariantInterface restaurantVariantInterface) {
        this.productVariantArrayList = productVariantArrayList;
        this.selectedProductVariantArrayList = selectedProductVariantArrayList;
        this.restaurantVariantInterface = restaurantVariantInterface;
    }

    @NonNull
    @Override
    public SubVariantAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProSizeBinding binding = ItemProSizeBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new SubVariantAdapter.ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull SubVariantAdapter.ViewHolder holder, int position) {
        holder.setBindData(productVariantArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return productVariantArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemProSizeBinding binding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemProSizeBinding.bind(itemView);
        }

        public void setBindData(RestaurantDetailResponse.Data1 data1) {
            // The night-mode flag is read from saved preferences on every bind and is false when
            // unset.
            boolean isNightMode = CommonFunction.getPreference(itemView.getContext(), Constants.isnightmode, false);
            // Both branches set both text colours, so a recycled row never keeps colours from an
            // earlier bind.
            if (isNightMode) {
                binding.tvSizeType.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.white, null));
                binding.tvPrice.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.color_CCCCCC, null));
            } else {
                binding.tvSizeType.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.black, null));
                binding.tvPrice.setTextColor(ResourcesCompat.getColor(itemView.getResources(), R.color.black, null));
            }
            binding.tvSizeType.setText(data1.name);
            // The currency symbol comes from preferences, or the dollar_symbol string when none is
            // saved, followed by the price to two decimals in the device locale, e.g. "$" and 12
            // give "$12.00".
            binding.tvPrice.setText(String.format(Locale.getDefault(), "%s%.2f", CommonFunction.getPreference(itemView.getContext(), Constants.default_currency_symbole, itemView.getContext().getString(R.string.dollar_symbol)), data1.price));
            boolean isSelected = false;
            // isSelected ends true if any entry in the selected list has this choice's id.
            for (RestaurantDetailResponse.Data1 data : selectedProductVariantArrayList) {
                if (data.id == data1.id) {
                    isSelected = true;
                }
            }
            // ivDot1 shows a selected choice and ivDot an unselected one; only the visible dot can
            // be tapped.
            if (isSelected) {
                binding.ivDot1.setVisibility(View.VISIBLE);
                binding.ivDot.setVisibility(View.GONE);
            } else {
                binding.ivDot.setVisibility(View.VISIBLE);
                binding.ivDot1.setVisibility(View.GONE);
            }
            binding.ivDot.setOnClickListener(this);
            binding.ivDot1.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The two dots share one listener; comparing the clicked view picks add for an
            // unselected choice and remove for a selected one.
            if (view == binding.ivDot) {
                if (restaurantVariantInterface != null) {
                    // The choice is looked up by the row's position when tapped, not captured at
                    // bind time.
                    restaurantVariantInterface.addVariant(null, productVariantArrayList.get(getAbsoluteAdapterPosition()));
                }
            } else if (view == binding.ivDot1) {
                if (restaurantVariantInterface != null) {
                    restaurantVariantInterface.removeVariant(null, productVariantArrayList.get(getAbsoluteAdapterPosition()));
                }
            }
        }
    }
}

/*
 * Shows a restaurant item's variant groups as collapsible rows, each with a nested list of choices
 * drawn by SubVariantAdapter from the same package. Each group's open flag is kept on its
 * Productvariant, so a dropdown tap flips it and asks RecyclerView to rebind that row. The
 * selected list is passed by reference to every nested adapter, and choice taps are forwarded to
 * restaurantVariantInterface with the owning group put in place of the null the nested adapter
 * sends.
 */
package com.melbenix.sawa.adapters.resturant_varient;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.databinding.ItemRestDetailChoiceBinding;
import com.melbenix.sawa.interfac.RestaurantVariantInterface;
import com.melbenix.sawa.responses.RestaurantDetailResponse;

import java.util.ArrayList;

public class ProductVariantAdapter extends RecyclerView.Adapter<ProductVariantAdapter.ViewHolder> {

    private ArrayList<RestaurantDetailResponse.Productvariant> productVariantArrayList = new ArrayList<>();
    /**
     * Shared with every nested adapter so choice rows can mark themselves selected; this adapter
     * only passes it on.
     */
    private ArrayList<RestaurantDetailResponse.Data1> selectedProductVariantArrayList = new ArrayList<>();
    private RestaurantVariantInterface restaurantVariantInterface;

    public ProductVariantAdapter(ArrayList<RestaurantDetailResponse.Productvariant> productVariantArrayList, ArrayList<RestaurantDetailResponse.Data1> selectedProductVariantArrayList, RestaurantVariantInterface restaurantVariantInterface) {
        this.productVariantArrayList = productVariantArrayList;
        this.selectedProductVariantArrayList = selectedProductVariantArrayList;
        this.restaurantVariantInterface = restaurantVariantInterface;
    }

    @NonNull
    @Override
    public ProductVariantAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRestDetailChoiceBinding binding = ItemRestDetailChoiceBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ProductVariantAdapter.ViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull ProductVariantAdapter.ViewHolder holder, int position) {
        holder.setBindData(productVariantArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return productVariantArrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemRestDetailChoiceBinding binding;
        /**
         * Per-holder list the nested adapter reads directly; it is refilled rather than replaced
         * so that adapter and this holder see the same contents.
         */
        private ArrayList<RestaurantDetailResponse.Data1> productVariantArrayList = new ArrayList<>();

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemRestDetailChoiceBinding.bind(itemView);
        }

        public void setBindData(RestaurantDetailResponse.Productvariant productvariant) {
            binding.tvLabelText.setText(productvariant.name);
            // Clearing first drops choices left over from a group this recycled holder bound
            // earlier.
            productVariantArrayList.clear();
            productVariantArrayList.addAll(productvariant.data1);
            // Set on every bind so a recycled row does not keep the last group's open or closed
            // state.
            if (productvariant.isOpen) {
                binding.rvVarientItem.setVisibility(View.VISIBLE);
            } else {
                binding.rvVarientItem.setVisibility(View.GONE);
            }
            binding.ivDropdown.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Changing the entity and then calling notifyItemChanged rebinds this row, and
                    // the rebind reads isOpen to show or hide the choices.
                    productvariant.isOpen = !productvariant.isOpen;
                    notifyItemChanged(getAbsoluteAdapterPosition());
                }
            });
            binding.rvVarientItem.setLayoutManager(new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false));
            // Rebuilt per bind; productvariant1 from the nested adapter is null, so the wrappers
            // send the captured productvariant with the tapped Data1 instead.
            SubVariantAdapter subVariantAdapter = new SubVariantAdapter(productVariantArrayList, selectedProductVariantArrayList, new RestaurantVariantInterface() {
                @Override
                public void addVariant(RestaurantDetailResponse.Productvariant productvariant1, RestaurantDetailResponse.Data1 data1) {
                    restaurantVariantInterface.addVariant(productvariant, data1);
                }

                @Override
                public void removeVariant(RestaurantDetailResponse.Productvariant productvariant1, RestaurantDetailResponse.Data1 data1) {
                    restaurantVariantInterface.removeVariant(productvariant, data1);
                }
            });
            binding.rvVarientItem.setAdapter(subVariantAdapter);

        }

        @Override
        public void onClick(View view) {

        }
    }
}

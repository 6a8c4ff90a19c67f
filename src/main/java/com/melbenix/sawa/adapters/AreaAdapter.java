/*
 * Lists area names from GetAreaResponse data as tappable text rows, one per DataEntity, and
 * reports the tapped entity through AdapterCallback. Rows are inflated from item_area; the holder
 * finds the tv_area text and the view element once, and onBindViewHolder sets the name, the click
 * listener and the night or day colors from the isnightmode preference.
 */
package com.melbenix.sawa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.responses.GetAreaResponse.DataEntity;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.MyViewHolder> {

    private List<DataEntity> mData;
    private Context mContext;
    AdapterCallback adapterCallback;

    public AreaAdapter(Context mContext, List<DataEntity> mData, AdapterCallback adapterCallback) {
        this.mContext = mContext;
        this.mData = mData;
        this.adapterCallback = adapterCallback;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Inflates with the adapter's context rather than the parent's, and attachToRoot false
        // since RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_area, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // No try block here, so a bad position or null entity throws out of the bind.
        final DataEntity dataEntity = mData.get(position);
        holder.txt_area.setText(dataEntity.area_name);
        holder.txt_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null callback is allowed; taps are then ignored.
                if (adapterCallback != null) {
                    adapterCallback.onItemClick(dataEntity);
                }
            }
        });

        // Text and the view element get the same color, and both branches set it because recycled
        // rows keep earlier colors.
        boolean night_mode = CommonFunction.getPreference(mContext, Constants.isnightmode, false);
        if (night_mode) {
            holder.txt_area.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.txt_area.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Being static, the holder keeps no reference to the adapter and reads only its own cached
     * views.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_area;
        View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            txt_area = itemView.findViewById(R.id.tv_area);
            view = itemView.findViewById(R.id.view);

        }
    }

    public interface AdapterCallback {
        void onItemClick(DataEntity dataEntity);
    }


}

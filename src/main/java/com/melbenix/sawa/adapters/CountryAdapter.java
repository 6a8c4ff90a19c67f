/*
 * Lists country names in a RecyclerView, one item_child row per CountryResponse, showing only
 * getName() in txt_child. img_check is looked up in the holder but not set by this adapter.
 */
package com.melbenix.sawa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.models.CountryResponse;

import java.util.List;

public class CountryAdapter extends RecyclerView.Adapter<CountryAdapter.MyViewHolder> {

    private Context mContext;
    private List<CountryResponse> mData;

    public CountryAdapter(Context mContext, List<CountryResponse> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }




    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The row is inflated against the parent so its layout parameters apply, but it is not
        // attached, because RecyclerView attaches it itself.
        View layout = LayoutInflater.from(mContext).inflate(R.layout.item_child,parent,false);

        MyViewHolder child_layout = new MyViewHolder(layout);

        return child_layout;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
          // mData must be non-null, and its current size, read in getItemCount, bounds position.
          holder.txt_child.setText( mData.get(position).getName());

        mData.get(position).getName();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {

        TextView txt_child;
        ImageView img_check;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Both views are looked up once per holder and reused across binds.
            txt_child = itemView.findViewById(R.id.txt_child);
            img_check = itemView.findViewById(R.id.img_check);
        }
    }

}

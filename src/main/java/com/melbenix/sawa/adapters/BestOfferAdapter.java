/*
 * Shows a list of offers as pages of a ViewPager, one page per entry in the shops list. Each page
 * is inflated fresh in instantiateItem and filled with the shop image, the shop name and a fixed
 * zero view count. The image is loaded by Glide with a placeholder, full disk caching and rounded
 * corners. The page is then added to the container and returned as its own key; destroyItem
 * removes that same view, and isViewFromObject matches pages by identity. Tapping the image hands
 * that page's entry to the AdapterCallback.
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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.databinding.BestofferItemBinding;
import com.melbenix.sawa.responses.GetOffersResponse;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class BestOfferAdapter extends PagerAdapter {
    private Context activity;
    List<GetOffersResponse.DataEntity> shops ;
    private LayoutInflater layoutInflater;
    AdapterCallback adapterCallback;

    public BestOfferAdapter(Context activity, List<GetOffersResponse.DataEntity> shops, AdapterCallback adapterCallback) {
        this.adapterCallback=adapterCallback;
        this.activity = activity;
        this.shops = shops;

    }
    @Override
    public int getCount() {
        return shops.size();
    }
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The inflater is looked up again for every page, and inflating with a null parent means
        // the layout root's own layout parameters are not applied.
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.bestoffer_item, null);

        ImageView ivOffer= v.findViewById(R.id.iv_offer1);
        TextView tv_book_table= v.findViewById(R.id.tv_book_table);
        TextView tv_eye_view= v.findViewById(R.id.tv_eye_view);
        final GetOffersResponse.DataEntity dataEntity = shops.get(position);
        String shop_img = dataEntity.shop_img;
        RequestOptions options = new RequestOptions().apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo)).diskCacheStrategy(DiskCacheStrategy.ALL);
        // RoundedCorners takes its radius in pixels, so the corners are 10 px whatever the screen
        // density.
        options = options.apply(RequestOptions.bitmapTransform(new RoundedCorners(10)));
        Glide.with(activity).load(shop_img).apply(options).into(ivOffer);
        // Concatenating with an empty string makes a null shop_name show as the text "null" rather
        // than throwing.
        tv_book_table.setText(dataEntity.shop_name+"");
        tv_eye_view.setText(activity.getString(R.string.zero));
        ivOffer.setOnClickListener(view -> {

            // Exceptions thrown by the callback are caught and printed, so a failing handler does
            // not crash the tap.
            try {
                if (adapterCallback != null) {
                    adapterCallback.onItemClick(dataEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });


        ((ViewPager) container).addView(v, 0);
        // The page view itself is the key object, which is why isViewFromObject can compare by
        // identity.
        return v ;
    }

    public class RecycleViewHolder extends RecyclerView.ViewHolder{

       BestofferItemBinding binding   ;
        public RecycleViewHolder(@NonNull BestofferItemBinding binding) {
            super(binding.getRoot());

        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    public interface AdapterCallback {
        void onItemClick(GetOffersResponse.DataEntity dataEntity);

    }
}

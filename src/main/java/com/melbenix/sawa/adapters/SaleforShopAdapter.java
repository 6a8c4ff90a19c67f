/*
 * Feeds shop entries to a ViewPager as pages, each inflated from new_offer_item with a rounded
 * shop image, the shop name and its view count. instantiateItem builds a page, adds it to the
 * container and returns the page view itself as the key, isViewFromObject matches keys by
 * identity, and destroyItem removes the view again. A tap on a page's image hands that shop's
 * entity to the AdapterCallback.
 */
package com.melbenix.sawa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.responses.SaleforShopResp;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SaleforShopAdapter extends PagerAdapter {

    List<SaleforShopResp.DataEntity> shops;

    AdapterCallback adapterCallback;

    /**
     * Supplies the inflater service, the corner dimension and the Glide request context.
     */
    private Context activity;

    public SaleforShopAdapter(Context activity, List<SaleforShopResp.DataEntity> shops, AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
        this.activity = activity;
        this.shops = shops;
    }

    @Override
    public int getCount() {
        // One page per shop; the list is the caller's own instance, read on each call.
        return shops.size();
    }

    @Override
    public boolean isViewFromObject(View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The container is cast to ViewPager when the page is added, so this adapter works only
        // inside a ViewPager.
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.new_offer_item, null);
        ImageView ivOffer = view.findViewById(R.id.iv_offer1);
        TextView tvName = view.findViewById(R.id.tv_name);
        TextView tvEyeView = view.findViewById(R.id.tv_eye_view);
        // getDimension returns pixels as a float and the cast drops the fraction, so 12.75 becomes
        // 12.
        int roundCorner = (int) activity.getResources().getDimension(R.dimen.roundcorner);
        SaleforShopResp.DataEntity dataEntity = shops.get(position);
        String offerImg = dataEntity.shopImg;
        // Shows the logo placeholder until the image arrives, caches both source and result on
        // disk and rounds the corners by roundCorner pixels.
        RequestOptions options = new RequestOptions()
                .apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(roundCorner)));
        Glide.with(activity).load(offerImg).apply(options).into(ivOffer);
        tvName.setText(dataEntity.shopName + "");
        tvEyeView.setText(dataEntity.shopView + "");
        // The lambda captures this page's entity; the callback may be null and its exceptions are
        // caught and printed.
        ivOffer.setOnClickListener(view1 -> {
            try {
                if (adapterCallback != null) {
                    adapterCallback.onItemClick(dataEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        ((ViewPager) container).addView(view, 0);
        // The view doubles as the key that destroyItem later removes.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Implemented by the host screen; onItemClick receives the shop whose image was tapped.
     */
    public interface AdapterCallback {
        void onItemClick(SaleforShopResp.DataEntity item);

        void onSetText(TextView tvBottomsheetName);
    }
}

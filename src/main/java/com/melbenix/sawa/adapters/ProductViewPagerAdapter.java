/*
 * Supplies product detail images to a ViewPager. For each position it inflates
 * product_viewpager_item, loads that image's URL with Glide, using the logo as placeholder and
 * full disk caching, and adds the page to the container. destroyItem removes the page again. The
 * page view itself is the key object, so isViewFromObject is an identity check.
 */
package com.melbenix.sawa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.responses.ResponseProductDetails;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class ProductViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    List<ResponseProductDetails.Product_imgEntity> productImages;

    public ProductViewPagerAdapter(Context context, List<ResponseProductDetails.Product_imgEntity>  productImages) {
        this.mContext = context;
        this.productImages = productImages;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the pager explicitly before it is
        // returned.
        View view = LayoutInflater.from(mContext).inflate(R.layout.product_viewpager_item, container, false);
        ImageView productImage = view.findViewById(R.id.iv_pd_product);

        // position must be within productImages, which getCount sizes the pager from.
        String productImageUrl = productImages.get(position).img;

        RequestOptions options = new RequestOptions()
                .apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo))
                .diskCacheStrategy(DiskCacheStrategy.ALL);

        Glide.with(mContext)
                .load(productImageUrl)
                .apply(options)
                .into(productImage);

        ((ViewPager) container).addView(view, 0);
        // The returned view is the key object that destroyItem and isViewFromObject later receive.
        return view;
    }

    @Override
    public int getCount() {
        return productImages.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The inherited default returns POSITION_UNCHANGED, so notifyDataSetChanged does not
        // recreate pages that already exist.
        return super.getItemPosition(object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}

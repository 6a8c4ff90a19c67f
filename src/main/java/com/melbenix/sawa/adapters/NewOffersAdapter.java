/*
 * Shows new-offer products as pages of a ViewPager, one inflated new_offer_item view per list
 * entry. The pager calls instantiateItem to build and add a page and destroyItem to remove it, and
 * uses the returned view itself as the page key, which isViewFromObject matches by identity. Each
 * page binds the name, view count, first image and prices, and wires three taps to the
 * AdapterCallback. Heart and add taps first read the isLogin preference and open WelcomeActivity
 * when it is false. When it is true, the heart tap also flips the product's favourite flag in the
 * shared list.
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
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.responses.GetNewShopResponse;
import com.melbenix.sawa.ui.WelcomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class NewOffersAdapter extends PagerAdapter {
    /**
     * Any Context works here: it supplies the inflater service, resources, preferences and the
     * Glide request, and it starts WelcomeActivity.
     */
    private Context activity;
    private LayoutInflater layoutInflater;
    /**
     * The constructor stores the caller's list reference, so favourite toggles write into that
     * same list and getCount reads its current size.
     */
    List<GetNewShopResponse.DataEntity> products;
    AdapterCallback adapterCallback;


    /**
     * Receivers for the page taps; onFavClick also gets the heart ImageView of the tapped page.
     */
    public interface AdapterCallback {
        void onItemClick(GetNewShopResponse.DataEntity product);
        void onFavClick(GetNewShopResponse.DataEntity product, ImageView imageView);
        void onAddClick(GetNewShopResponse.DataEntity product);
        void onSetText(TextView txtcartcount);
    }

    public NewOffersAdapter(Context activity, List<GetNewShopResponse.DataEntity> products, AdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
        this.activity = activity;
        this.products = products;

    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView ivOffer1, iv_heart, ivAdd;
        TextView tvName, tvEyeView,tvMrp, tvSp;
        // The page is inflated without a parent and is attached to the pager only by the addView
        // call at the end.
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.new_offer_item, null);
        ivOffer1 = view.findViewById(R.id.iv_offer1);
        iv_heart = view.findViewById(R.id.iv_heart);
        ivAdd = view.findViewById(R.id.iv_add);
        tvName = view.findViewById(R.id.tv_name);
        tvEyeView = view.findViewById(R.id.tv_eye_view);
        tvMrp = view.findViewById(R.id.tv_mrp);
        tvSp = view.findViewById(R.id.tv_sp);


        // Final so the click listeners below can capture this entry; position is the page index
        // the pager asked for.
        final GetNewShopResponse.DataEntity product=products.get(position);

        // Concatenating with an empty string turns the value into text, so a null name shows as
        // the text "null".
        tvName.setText(""+product.productName);
        tvEyeView.setText(""+product.productView);
        // Only the first image is used, with corners rounded to the roundcorner dimension. The
        // logo is the placeholder while loading and the fallback when the product has no images.
        if (product.productImg != null && product.productImg.size() > 0) {
            int corner = (int) activity.getResources().getDimension(R.dimen.roundcorner);
            String imgUrl = product.productImg.get(0).img;
            RequestOptions options = new RequestOptions().apply(new RequestOptions().placeholder(R.drawable.ic_group_logo).diskCacheStrategy(DiskCacheStrategy.ALL)).apply(new RequestOptions().bitmapTransform(new RoundedCorners(corner)));
            Glide.with(activity).load(imgUrl).apply(options).into(ivOffer1);
        } else {
            ivOffer1.setImageResource(R.drawable.ic_group_logo);
        }


        // The currency symbol comes from preferences, falling back to the dollar_symbol string,
        // and goes after the number: price 20 with symbol $ gives "20$".
        String  sp = product.price + CommonFunction.getPreference(activity, Constants.default_currency_symbole, activity.getString(R.string.dollar_symbol));

        tvSp.setText(sp);
        // With an offerPrice (non-null and non-empty) the first line shows it and the second line
        // the full price. Otherwise the second line is GONE, so it takes no space.
        if (product.offerPrice != null && !product.offerPrice.isEmpty()) {

            String  mrp = product.price + CommonFunction.getPreference(activity, Constants.default_currency_symbole, activity.getString(R.string.dollar_symbol));
            tvSp.setText(product.offerPrice + CommonFunction.getPreference(activity, Constants.default_currency_symbole, activity.getString(R.string.dollar_symbol)));

            tvMrp.setText(mrp);
            tvMrp.setVisibility(View.VISIBLE);

        }else{
            tvMrp.setVisibility(View.GONE);
        }

        // 0 means not favourite; any other value draws the filled heart.
        if (product.favouriteProduct==0){
            iv_heart.setImageResource(R.drawable.ic_unfav);
        }else{
            iv_heart.setImageResource(R.drawable.ic_fav);
        }

        iv_heart.setVisibility(View.VISIBLE);
        ivAdd.setVisibility(View.VISIBLE);
        iv_heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the flag flips, so it sees the old value. The toggle
                // then maps 1 to 0 and every other value to 1, and the icon is redrawn from the
                // new value at once.
                if(CommonFunction.getPreference(activity, Constants.isLogin, false)){
                    adapterCallback.onFavClick(product,iv_heart);
                    product.favouriteProduct=product.favouriteProduct==1?0:1;
                    products.set(position,product);
                    if (product.favouriteProduct==0){
                        iv_heart.setImageResource(R.drawable.ic_unfav);
                    }else{
                        iv_heart.setImageResource(R.drawable.ic_fav);
                    }
                    notifyDataSetChanged();
                }else{
                    CommonFunction.changeactivity(activity,WelcomeActivity.class);
                }
            }
        });

        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same login gate as the heart; when logged in, the add request reaches the
                // callback only if one was given.
                if(CommonFunction.getPreference(activity, Constants.isLogin, false)){
                    if (adapterCallback!=null){
                        adapterCallback.onAddClick(product);
                    }

                }else{
                    CommonFunction.changeactivity(activity,WelcomeActivity.class);
                }
            }
        });


        ivOffer1.setOnClickListener(v -> {
            // Any exception thrown by the item-click callback is printed and swallowed, so a
            // failing handler does not end the tap with a crash.
            try {
                if (adapterCallback != null) {
                    adapterCallback.onItemClick(product);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        });



        ((ViewPager) container).addView(view, 0);
        // Adding the view and returning it makes the view its own page key, which isViewFromObject
        // and destroyItem rely on.
        return view;
    }

    /**
     * The object is the view returned by instantiateItem, so removing it detaches exactly that
     * page.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

}

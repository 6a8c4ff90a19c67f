/*
 * Fills a ViewPager with ad banners. Each page inflates item_viewflipper, loads its banner image,
 * and is added to the ViewPager directly; the page view itself is the key object that
 * isViewFromObject and destroyItem work with. A tap either opens a shop's product list inside
 * HomeActivity or opens the banner's link in another app. scaleImage and dpToPx resize an
 * ImageView's bitmap to fit a 250 dp square.
 */
package com.melbenix.sawa.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.fragments.FragmentProductList;
import com.melbenix.sawa.responses.ResponseAdBanner;
import com.melbenix.sawa.ui.HomeActivity;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public class HomeViewPagerAdapter extends PagerAdapter {
    private Activity activity;
    /**
     * Public, and replaced by the list passed to the constructor; page count and taps both read it
     * by position.
     */
    public List<ResponseAdBanner.DataEntity> data = new ArrayList<>();
    private LayoutInflater layoutInflater;

    public HomeViewPagerAdapter(Activity activity, List<ResponseAdBanner.DataEntity> data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so a plain identity check is enough to
        // match them.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null root, so the page gets its layout params when ViewPager adds it.
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_viewflipper, null);

        ImageView img = view.findViewById(R.id.iv_contain);
        float radius = activity.getResources().getDimension(R.dimen.roundcorner);

        // Position indexes data directly, so the list must not shrink while pages are shown
        // without notifying the pager.
        String image = data.get(position).bannerImage;

        RequestOptions requestOptions = new RequestOptions()
                .apply(RequestOptions.placeholderOf(R.drawable.ic_group_logo)).diskCacheStrategy(DiskCacheStrategy.ALL);

        // The placeholder logo shows until the banner loads, and all disk caching is enabled.
        Glide.with(activity)
                .load(image)
                .apply(requestOptions)
                .into(img);


        ((ViewPager) container).addView(view, 0);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A non-zero shop_id wins. The shop id is passed as a string and the shop name
                    // in the current language, then loaded through HomeActivity, which means the
                    // activity must be a HomeActivity. Otherwise, linkAvailable equal to "1"
                    // (ignoring case) and a non-null link start an ACTION_VIEW intent. Any
                    // exception, such as a null linkAvailable, is printed.
                    if (data.get(position).shop_id != 0) {
                        FragmentProductList frg = new FragmentProductList();
                        Bundle bundle = new Bundle();
                        bundle.putString(Constants.shop_id, String.valueOf(data.get(position).shop_id));
                        if (CommonFunction.getPreference(activity, Constants.languageid, "0").equalsIgnoreCase("0")) {
                            bundle.putString(Constants.shop_name, data.get(position).shop_name);
                        } else {
                            bundle.putString(Constants.shop_name, data.get(position).shop_name_ar);
                        }
                        frg.setArguments(bundle);
                        ((HomeActivity) activity).loadFragment(frg);
                    } else if (data.get(position).linkAvailable.equalsIgnoreCase("1")) {
                        if (data.get(position).link != null) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(data.get(position).link));
                            activity.startActivity(browserIntent);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }

    /**
     * Removes the same view object that instantiateItem returned for this page.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Throws NoSuchElementException if the view has no drawable, or if the drawable is not a
     * BitmapDrawable, because the bitmap stays null and fails at getWidth. Both axes use the
     * smaller scale factor. For example, at density 2 the bounding size is 500 px, and a 1000×500
     * bitmap gives xScale 0.5 and yScale 1.0, so it is scaled to 500×250. The view's layout params
     * must be LinearLayout.LayoutParams or the cast fails.
     */
    private void scaleImage(ImageView view) throws NoSuchElementException {
        // Get bitmap from the ImageView.
        Bitmap bitmap = null;

        try {
            Drawable drawing = view.getDrawable();
            bitmap = ((BitmapDrawable) drawing).getBitmap();
        } catch (NullPointerException e) {
            throw new NoSuchElementException("No drawable on given view");
        } catch (ClassCastException e) {
            // Not a bitmap drawable: bitmap stays null
        }

        // Get current dimensions AND the desired bounding box
        int width = 0;

        try {
            width = bitmap.getWidth();
        } catch (NullPointerException e) {
            throw new NoSuchElementException("Can't find bitmap on given view/drawable");
        }

        int height = bitmap.getHeight();
        int bounding = dpToPx(250);
        Log.i("Test", "original width = " + Integer.toString(width));
        Log.i("Test", "original height = " + Integer.toString(height));
        Log.i("Test", "bounding = " + Integer.toString(bounding));

        // Determine how much to scale: the dimension requiring less scaling is
        // closer to the its side. This way the image always stays inside your
        // bounding box AND either x/y axis touches it.
        float xScale = ((float) bounding) / width;
        float yScale = ((float) bounding) / height;
        float scale = (xScale <= yScale) ? xScale : yScale;
        Log.i("Test", "xScale = " + Float.toString(xScale));
        Log.i("Test", "yScale = " + Float.toString(yScale));
        Log.i("Test", "scale = " + Float.toString(scale));

        // Create a matrix for the scaling and add the scaling data
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        // Create a new bitmap and convert it to a format understood by the ImageView
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        width = scaledBitmap.getWidth(); // re-use
        height = scaledBitmap.getHeight(); // re-use
        BitmapDrawable result = new BitmapDrawable(scaledBitmap);
        Log.i("Test", "scaled width = " + Integer.toString(width));
        Log.i("Test", "scaled height = " + Integer.toString(height));

        // Apply the scaled bitmap
        view.setImageDrawable(result);

        // Now change ImageView's dimensions to match the scaled image
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);

        Log.i("Test", "done");
    }

    /**
     * Multiplies by screen density and rounds, e.g. 250 dp at density 1.5 gives 375 px.
     */
    private int dpToPx(int dp) {
        float density = activity.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

}

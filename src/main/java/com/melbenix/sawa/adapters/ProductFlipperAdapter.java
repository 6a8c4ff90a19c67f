package com.melbenix.sawa.adapters;

import android.content.Context;

import com.melbenix.sawa.responses.ResponseProductDetails;

import java.util.List;

/**
 * Image pager of the product detail screen, one page per product image: the product image pager
 * that stands beside it.
 */
public class ProductFlipperAdapter extends ProductViewPagerAdapter {

    public ProductFlipperAdapter(Context context, List<ResponseProductDetails.Product_imgEntity> productImages) {
        super(context, productImages);
    }
}

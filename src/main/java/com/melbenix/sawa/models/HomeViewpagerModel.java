/*
 * Enum with one constant, Item1, pairing a layout resource id with a string resource id; the
 * constructor takes the layout first and the title second, matching the two getters.
 */
package com.melbenix.sawa.models;

import com.melbenix.sawa.R;

public enum HomeViewpagerModel {

    Item1(R.layout.homeviewpager_item,R.string.item1);


    private int titleResId;
    private int layoutResId;

    HomeViewpagerModel(int layoutResId, int titleResId)
    {

        this.layoutResId = layoutResId;

        this.titleResId = titleResId;
    }

  public int getLayoutResId()
    {
        return layoutResId;
    }

    public int getTitleResId()
    {
        return titleResId;
    }
}

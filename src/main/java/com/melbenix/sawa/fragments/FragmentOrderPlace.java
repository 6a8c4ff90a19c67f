/*
 * Shows the activity_product_name layout with no further setup, and the fragment keeps no state,
 * data or listeners.
 */
package com.melbenix.sawa.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.melbenix.sawa.R;

public class FragmentOrderPlace extends Fragment  {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without attaching, because the fragment manager adds the returned view to
        // container itself.
        View rootView = inflater.inflate(R.layout.activity_product_name, container, false);

        return rootView;
    }
}

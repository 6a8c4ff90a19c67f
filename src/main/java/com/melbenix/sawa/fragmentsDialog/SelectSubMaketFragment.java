/*
 * Bottom sheet that only inflates its layout through view binding and returns the root view,
 * attaching no listeners or data of its own; the binding field keeps the inflated views for the
 * fragment's lifetime.
 */
package com.melbenix.sawa.fragmentsDialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melbenix.sawa.databinding.FragmentSelectSubMaketBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class SelectSubMaketFragment extends BottomSheetDialogFragment {

    private FragmentSelectSubMaketBinding binding;



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentSelectSubMaketBinding.inflate(inflater);
        return binding.getRoot();
    }

}

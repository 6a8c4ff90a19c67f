/*
 * Binds the pop_up_lang layout. The inflate overloads build the layout and call bind, which
 * fetches the rg_arabic and rg_english RadioButtons from under a LinearLayout root. Both buttons
 * have been found before the private constructor runs.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class PopUpLangBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rgArabic;

  @NonNull
  public final RadioButton rgEnglish;

  private PopUpLangBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rgArabic,
      @NonNull RadioButton rgEnglish) {
    this.rootView = rootView;
    this.rgArabic = rgArabic;
    this.rgEnglish = rgEnglish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpLangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpLangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the layout root; attaching to a non-null parent happens
    // on the next line when asked.
    View root = inflater.inflate(R.layout.pop_up_lang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpLangBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      // rg_arabic is checked first, so if both buttons are absent, only rg_arabic is reported.
      id = R.id.rg_arabic;
      RadioButton rgArabic = ViewBindings.findChildViewById(rootView, id);
      if (rgArabic == null) {
        break missingId;
      }

      id = R.id.rg_english;
      RadioButton rgEnglish = ViewBindings.findChildViewById(rootView, id);
      if (rgEnglish == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both lookups succeed, so a missing button is
      // reported ahead of a wrong root type.
      return new PopUpLangBinding((LinearLayout) rootView, rgArabic, rgEnglish);
    }
    // getResourceName turns the numeric ID held in id into its full package:type/entry name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

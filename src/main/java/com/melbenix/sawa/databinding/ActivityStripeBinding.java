/*
 * Binds a layout that lists six TextView entries under a LinearLayout root, plus a nested binding
 * for an included app bar. bind resolves the app bar view first and wraps it with
 * CustomAppbarBinding.bind. It then looks up the six text views in a fixed order, and the first
 * absent id aborts with a NullPointerException naming it. Both inflate overloads end in bind, and
 * the private constructor is reached only from there, so a returned binding has every field
 * non-null.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class ActivityStripeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a nested binding for the included app bar rather than the raw view, so its children are
   * reached through this object's fields.
   */
  @NonNull
  public final CustomAppbarBinding customAppbar;

  @NonNull
  public final TextView stripeAcss;

  @NonNull
  public final TextView stripeAlipay;

  @NonNull
  public final TextView stripeCard;

  @NonNull
  public final TextView stripeGooglePay;

  @NonNull
  public final TextView stripeIdeal;

  @NonNull
  public final TextView stripeSepa;

  private ActivityStripeBinding(@NonNull LinearLayout rootView,
      @NonNull CustomAppbarBinding customAppbar, @NonNull TextView stripeAcss,
      @NonNull TextView stripeAlipay, @NonNull TextView stripeCard,
      @NonNull TextView stripeGooglePay, @NonNull TextView stripeIdeal,
      @NonNull TextView stripeSepa) {
    this.rootView = rootView;
    this.customAppbar = customAppbar;
    this.stripeAcss = stripeAcss;
    this.stripeAlipay = stripeAlipay;
    this.stripeCard = stripeCard;
    this.stripeGooglePay = stripeGooglePay;
    this.stripeIdeal = stripeIdeal;
    this.stripeSepa = stripeSepa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStripeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStripeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself while still letting parent
    // supply layout params. When attachToParent is true, parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.activity_stripe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStripeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The app bar is first found as a plain View and only then wrapped. The wrapping runs before
      // any text view lookup, and anything that call throws leaves this method unchanged.
      id = R.id.custom_appbar;
      View customAppbar = ViewBindings.findChildViewById(rootView, id);
      if (customAppbar == null) {
        break missingId;
      }
      // The nested binding, not the raw view, is what reaches the constructor.
      CustomAppbarBinding binding_customAppbar = CustomAppbarBinding.bind(customAppbar);

      // From here on, a missing text view still fails after the app bar has been bound, because
      // lookups stop at the first miss.
      id = R.id.stripe_acss;
      TextView stripeAcss = ViewBindings.findChildViewById(rootView, id);
      if (stripeAcss == null) {
        break missingId;
      }

      id = R.id.stripe_alipay;
      TextView stripeAlipay = ViewBindings.findChildViewById(rootView, id);
      if (stripeAlipay == null) {
        break missingId;
      }

      id = R.id.stripe_card;
      TextView stripeCard = ViewBindings.findChildViewById(rootView, id);
      if (stripeCard == null) {
        break missingId;
      }

      id = R.id.stripe_google_pay;
      TextView stripeGooglePay = ViewBindings.findChildViewById(rootView, id);
      if (stripeGooglePay == null) {
        break missingId;
      }

      id = R.id.stripe_ideal;
      TextView stripeIdeal = ViewBindings.findChildViewById(rootView, id);
      if (stripeIdeal == null) {
        break missingId;
      }

      id = R.id.stripe_sepa;
      TextView stripeSepa = ViewBindings.findChildViewById(rootView, id);
      if (stripeSepa == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException once all
      // lookups have passed.
      return new ActivityStripeBinding((LinearLayout) rootView, binding_customAppbar, stripeAcss,
          stripeAlipay, stripeCard, stripeGooglePay, stripeIdeal, stripeSepa);
    }
    // id holds the first id in lookup order that was not found. For example, an absent stripe_sepa
    // gives "Missing required view with ID: com.melbenix.sawa:id/stripe_sepa".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

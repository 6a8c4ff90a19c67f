/*
 * Wraps a view tree rooted at a NestedScrollView and exposes 32 of its descendants as final public
 * fields: six ConstraintLayout, fourteen ImageView, eleven TextView and one plain View. Either
 * inflate overload builds the tree from R.layout.custome_navigation_view and passes it to bind.
 * bind resolves the descendants one at a time in a fixed order and throws on the first one that is
 * absent. Because the constructor is private and only bind calls it, a caller holding an instance
 * can rely on all 32 fields being non-null.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class CustomeNavigationViewBinding implements ViewBinding {
  /**
   * Returned by getRoot as a NestedScrollView, the type that bind casts the root to.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * First of the six ConstraintLayout fields. If a view with this ID exists but has another type,
   * the typed assignment in bind fails with ClassCastException rather than the missing-view
   * message. The field is final, but the view it holds can still be changed by callers.
   */
  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clMainmenu;

  @NonNull
  public final ConstraintLayout clNavMenus;

  @NonNull
  public final ConstraintLayout clOrder;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The fourteen ImageView fields are resolved in bind in the order their lookups are written, not
   * grouped by type. The four nav_ image views, for example, are interleaved with the nav_ text
   * views.
   */
  @NonNull
  public final ImageView ivAboutPrivacy;

  @NonNull
  public final ImageView ivCart;

  @NonNull
  public final ImageView ivFavourite;

  @NonNull
  public final ImageView ivHome;

  @NonNull
  public final ImageView ivLogout;

  @NonNull
  public final ImageView ivNotification;

  @NonNull
  public final ImageView ivOrderhistory;

  @NonNull
  public final ImageView ivSawa;

  @NonNull
  public final ImageView ivSettings;

  @NonNull
  public final ImageView ivSupport;

  @NonNull
  public final TextView navAbout;

  @NonNull
  public final TextView navCart;

  @NonNull
  public final ImageView navFacebook;

  @NonNull
  public final TextView navFav;

  @NonNull
  public final TextView navHome;

  @NonNull
  public final ImageView navInstagram;

  @NonNull
  public final TextView navLogout;

  @NonNull
  public final TextView navNotication;

  @NonNull
  public final TextView navOrder;

  @NonNull
  public final TextView navSettings;

  @NonNull
  public final TextView navSupport;

  @NonNull
  public final ImageView navTwitter;

  /**
   * Typed as plain View, so a view of any class carrying this ID passes bind. Callers must cast it
   * before using anything beyond View methods.
   */
  @NonNull
  public final View navViewOrderStatus;

  @NonNull
  public final ImageView navWhatsapp;

  /**
   * Despite its prefix, this field is typed ConstraintLayout, so the view with this ID must be a
   * ConstraintLayout or bind fails on the cast.
   */
  @NonNull
  public final ConstraintLayout rlSawaBg;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDevelopeby;

  /**
   * Many parameters share a type, such as the fourteen ImageViews, so an argument out of place in
   * bind would still compile and silently bind a view to the wrong field. The call in bind must
   * follow this parameter list exactly.
   */
  private CustomeNavigationViewBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clImage, @NonNull ConstraintLayout clMainmenu,
      @NonNull ConstraintLayout clNavMenus, @NonNull ConstraintLayout clOrder,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView ivAboutPrivacy,
      @NonNull ImageView ivCart, @NonNull ImageView ivFavourite, @NonNull ImageView ivHome,
      @NonNull ImageView ivLogout, @NonNull ImageView ivNotification,
      @NonNull ImageView ivOrderhistory, @NonNull ImageView ivSawa, @NonNull ImageView ivSettings,
      @NonNull ImageView ivSupport, @NonNull TextView navAbout, @NonNull TextView navCart,
      @NonNull ImageView navFacebook, @NonNull TextView navFav, @NonNull TextView navHome,
      @NonNull ImageView navInstagram, @NonNull TextView navLogout, @NonNull TextView navNotication,
      @NonNull TextView navOrder, @NonNull TextView navSettings, @NonNull TextView navSupport,
      @NonNull ImageView navTwitter, @NonNull View navViewOrderStatus,
      @NonNull ImageView navWhatsapp, @NonNull ConstraintLayout rlSawaBg,
      @NonNull TextView tvCopyright, @NonNull TextView tvDevelopeby) {
    this.rootView = rootView;
    this.clImage = clImage;
    this.clMainmenu = clMainmenu;
    this.clNavMenus = clNavMenus;
    this.clOrder = clOrder;
    this.constraintLayout = constraintLayout;
    this.ivAboutPrivacy = ivAboutPrivacy;
    this.ivCart = ivCart;
    this.ivFavourite = ivFavourite;
    this.ivHome = ivHome;
    this.ivLogout = ivLogout;
    this.ivNotification = ivNotification;
    this.ivOrderhistory = ivOrderhistory;
    this.ivSawa = ivSawa;
    this.ivSettings = ivSettings;
    this.ivSupport = ivSupport;
    this.navAbout = navAbout;
    this.navCart = navCart;
    this.navFacebook = navFacebook;
    this.navFav = navFav;
    this.navHome = navHome;
    this.navInstagram = navInstagram;
    this.navLogout = navLogout;
    this.navNotication = navNotication;
    this.navOrder = navOrder;
    this.navSettings = navSettings;
    this.navSupport = navSupport;
    this.navTwitter = navTwitter;
    this.navViewOrderStatus = navViewOrderStatus;
    this.navWhatsapp = navWhatsapp;
    this.rlSawaBg = rlSawaBg;
    this.tvCopyright = tvCopyright;
    this.tvDevelopeby = tvDevelopeby;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomeNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned tree is detached and the caller must
    // place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomeNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root; attaching waits for the
    // next step. Requesting attachment therefore requires a non-null parent, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.custome_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomeNavigationViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup searches the root's descendants for one ID, and a null result breaks out with id
    // still set to that ID. For example, if both iv_cart and nav_cart are missing, the search
    // stops at iv_cart, the seventh lookup, and nav_cart is never checked. This fixed order is why
    // a layout with several missing views reports only the earliest one.
    missingId: {
      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.cl_mainmenu;
      ConstraintLayout clMainmenu = ViewBindings.findChildViewById(rootView, id);
      if (clMainmenu == null) {
        break missingId;
      }

      id = R.id.cl_nav_menus;
      ConstraintLayout clNavMenus = ViewBindings.findChildViewById(rootView, id);
      if (clNavMenus == null) {
        break missingId;
      }

      id = R.id.cl_order;
      ConstraintLayout clOrder = ViewBindings.findChildViewById(rootView, id);
      if (clOrder == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_about_privacy;
      ImageView ivAboutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutPrivacy == null) {
        break missingId;
      }

      id = R.id.iv_cart;
      ImageView ivCart = ViewBindings.findChildViewById(rootView, id);
      if (ivCart == null) {
        break missingId;
      }

      id = R.id.iv_favourite;
      ImageView ivFavourite = ViewBindings.findChildViewById(rootView, id);
      if (ivFavourite == null) {
        break missingId;
      }

      id = R.id.iv_home;
      ImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.iv_logout;
      ImageView ivLogout = ViewBindings.findChildViewById(rootView, id);
      if (ivLogout == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      ImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_orderhistory;
      ImageView ivOrderhistory = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderhistory == null) {
        break missingId;
      }

      id = R.id.iv_sawa;
      ImageView ivSawa = ViewBindings.findChildViewById(rootView, id);
      if (ivSawa == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.iv_support;
      ImageView ivSupport = ViewBindings.findChildViewById(rootView, id);
      if (ivSupport == null) {
        break missingId;
      }

      id = R.id.nav_about;
      TextView navAbout = ViewBindings.findChildViewById(rootView, id);
      if (navAbout == null) {
        break missingId;
      }

      id = R.id.nav_cart;
      TextView navCart = ViewBindings.findChildViewById(rootView, id);
      if (navCart == null) {
        break missingId;
      }

      id = R.id.nav_facebook;
      ImageView navFacebook = ViewBindings.findChildViewById(rootView, id);
      if (navFacebook == null) {
        break missingId;
      }

      id = R.id.nav_fav;
      TextView navFav = ViewBindings.findChildViewById(rootView, id);
      if (navFav == null) {
        break missingId;
      }

      id = R.id.nav_home;
      TextView navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.nav_instagram;
      ImageView navInstagram = ViewBindings.findChildViewById(rootView, id);
      if (navInstagram == null) {
        break missingId;
      }

      id = R.id.nav_logout;
      TextView navLogout = ViewBindings.findChildViewById(rootView, id);
      if (navLogout == null) {
        break missingId;
      }

      id = R.id.nav_notication;
      TextView navNotication = ViewBindings.findChildViewById(rootView, id);
      if (navNotication == null) {
        break missingId;
      }

      id = R.id.nav_order;
      TextView navOrder = ViewBindings.findChildViewById(rootView, id);
      if (navOrder == null) {
        break missingId;
      }

      id = R.id.nav_settings;
      TextView navSettings = ViewBindings.findChildViewById(rootView, id);
      if (navSettings == null) {
        break missingId;
      }

      id = R.id.nav_support;
      TextView navSupport = ViewBindings.findChildViewById(rootView, id);
      if (navSupport == null) {
        break missingId;
      }

      id = R.id.nav_twitter;
      ImageView navTwitter = ViewBindings.findChildViewById(rootView, id);
      if (navTwitter == null) {
        break missingId;
      }

      // Being typed View, this is the only lookup here that cannot fail on a type mismatch, only
      // on absence.
      id = R.id.nav_view_order_status;
      View navViewOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (navViewOrderStatus == null) {
        break missingId;
      }

      id = R.id.nav_whatsapp;
      ImageView navWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (navWhatsapp == null) {
        break missingId;
      }

      id = R.id.rl_sawa_bg;
      ConstraintLayout rlSawaBg = ViewBindings.findChildViewById(rootView, id);
      if (rlSawaBg == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_developeby;
      TextView tvDevelopeby = ViewBindings.findChildViewById(rootView, id);
      if (tvDevelopeby == null) {
        break missingId;
      }

      // Reached only when all 32 lookups found a view. The cast throws ClassCastException if the
      // root is not a NestedScrollView, and the argument order must match the constructor's
      // parameter list.
      return new CustomeNavigationViewBinding((NestedScrollView) rootView, clImage, clMainmenu,
          clNavMenus, clOrder, constraintLayout, ivAboutPrivacy, ivCart, ivFavourite, ivHome,
          ivLogout, ivNotification, ivOrderhistory, ivSawa, ivSettings, ivSupport, navAbout, navCart,
          navFacebook, navFav, navHome, navInstagram, navLogout, navNotication, navOrder,
          navSettings, navSupport, navTwitter, navViewOrderStatus, navWhatsapp, rlSawaBg, tvCopyright,
          tvDevelopeby);
    }
    // getResourceName yields the package:type/entry form, so a missing tv_developeby produces a
    // message ending in ":id/tv_developeby".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the receiver address layout into a typed set of view references, so callers reach each
 * input and label without their own lookups. Both inflate overloads end in bind, which checks
 * every required view in a fixed order and only then calls the private constructor. A returned
 * holder therefore never has a null field. A missing view surfaces as a NullPointerException
 * naming the first absent resource, and a root that is not a NestedScrollView fails at the cast.
 * Every field is final and set once, so a holder stays tied to the view tree it was bound to.
 */
package com.melbenix.sawa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

public final class FragmentReceiverAddressBinding implements ViewBinding {
  /**
   * Same object as clRoot; kept private and exposed through getRoot, so the ViewBinding contract
   * hands back the top of the inflated tree.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSaveAddress;

  /**
   * Holds the root itself rather than a child, because bind takes it by casting rootView instead
   * of searching for it.
   */
  @NonNull
  public final NestedScrollView clRoot;

  @NonNull
  public final EditText etAddressName;

  @NonNull
  public final EditText etBuilding;

  @NonNull
  public final EditText etFlat;

  @NonNull
  public final EditText etFloor;

  @NonNull
  public final EditText etHouse;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etReceiverName;

  @NonNull
  public final EditText etSpecialMarks;

  @NonNull
  public final EditText etStreet;

  @NonNull
  public final TextView touchSelectArea;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvBuilding;

  @NonNull
  public final TextView tvFlat;

  @NonNull
  public final TextView tvFloor;

  @NonNull
  public final TextView tvHouse;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvReceiverName;

  @NonNull
  public final TextView tvSelectArea;

  @NonNull
  public final TextView tvSpecialMarks;

  @NonNull
  public final TextView tvStreet;

  /**
   * Takes views that bind has already verified as non-null and does no checks of its own, so any
   * new caller must give the same guarantee.
   */
  private FragmentReceiverAddressBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSaveAddress, @NonNull NestedScrollView clRoot,
      @NonNull EditText etAddressName, @NonNull EditText etBuilding, @NonNull EditText etFlat,
      @NonNull EditText etFloor, @NonNull EditText etHouse, @NonNull EditText etMobile,
      @NonNull EditText etReceiverName, @NonNull EditText etSpecialMarks, @NonNull EditText etStreet,
      @NonNull TextView touchSelectArea, @NonNull TextView tvAddressName,
      @NonNull TextView tvBuilding, @NonNull TextView tvFlat, @NonNull TextView tvFloor,
      @NonNull TextView tvHouse, @NonNull TextView tvMobile, @NonNull TextView tvReceiverName,
      @NonNull TextView tvSelectArea, @NonNull TextView tvSpecialMarks, @NonNull TextView tvStreet) {
    this.rootView = rootView;
    this.btnSaveAddress = btnSaveAddress;
    this.clRoot = clRoot;
    this.etAddressName = etAddressName;
    this.etBuilding = etBuilding;
    this.etFlat = etFlat;
    this.etFloor = etFloor;
    this.etHouse = etHouse;
    this.etMobile = etMobile;
    this.etReceiverName = etReceiverName;
    this.etSpecialMarks = etSpecialMarks;
    this.etStreet = etStreet;
    this.touchSelectArea = touchSelectArea;
    this.tvAddressName = tvAddressName;
    this.tvBuilding = tvBuilding;
    this.tvFlat = tvFlat;
    this.tvFloor = tvFloor;
    this.tvHouse = tvHouse;
    this.tvMobile = tvMobile;
    this.tvReceiverName = tvReceiverName;
    this.tvSelectArea = tvSelectArea;
    this.tvSpecialMarks = tvSpecialMarks;
    this.tvStreet = tvStreet;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll methods
   * without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReceiverAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReceiverAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build matching layout parameters, but always passes false
    // for attaching; with true the inflater would return parent, and bind would then receive the
    // wrong view.
    View root = inflater.inflate(R.layout.fragment_receiver_address, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout; a view from another layout fails on the first absent id or at
   * the cast to NestedScrollView.
   */
  @NonNull
  public static FragmentReceiverAddressBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // When a check fails, the labeled block jumps straight past the constructor call to the error
    // code after it.
    missingId: {
      // Checks run in field order, so if both the save button and et_street were absent only
      // btn_save_address would be named, since the first break ends the search.
      id = R.id.btn_save_address;
      Button btnSaveAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAddress == null) {
        break missingId;
      }

      // Not a lookup: the root is cast directly, so it never triggers the missing-view error, only
      // a ClassCastException if the layout's top element changes type.
      NestedScrollView clRoot = (NestedScrollView) rootView;

      id = R.id.et_address_name;
      EditText etAddressName = ViewBindings.findChildViewById(rootView, id);
      if (etAddressName == null) {
        break missingId;
      }

      id = R.id.et_building;
      EditText etBuilding = ViewBindings.findChildViewById(rootView, id);
      if (etBuilding == null) {
        break missingId;
      }

      id = R.id.et_flat;
      EditText etFlat = ViewBindings.findChildViewById(rootView, id);
      if (etFlat == null) {
        break missingId;
      }

      id = R.id.et_floor;
      EditText etFloor = ViewBindings.findChildViewById(rootView, id);
      if (etFloor == null) {
        break missingId;
      }

      id = R.id.et_house;
      EditText etHouse = ViewBindings.findChildViewById(rootView, id);
      if (etHouse == null) {
        break missingId;
      }

      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.et_receiver_name;
      EditText etReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (etReceiverName == null) {
        break missingId;
      }

      id = R.id.et_special_marks;
      EditText etSpecialMarks = ViewBindings.findChildViewById(rootView, id);
      if (etSpecialMarks == null) {
        break missingId;
      }

      id = R.id.et_street;
      EditText etStreet = ViewBindings.findChildViewById(rootView, id);
      if (etStreet == null) {
        break missingId;
      }

      // touch_select_area must resolve to a TextView; the lookup returns an unchecked generic, so
      // another widget type fails at this assignment with a ClassCastException.
      id = R.id.touch_select_area;
      TextView touchSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (touchSelectArea == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      TextView tvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressName == null) {
        break missingId;
      }

      id = R.id.tv_building;
      TextView tvBuilding = ViewBindings.findChildViewById(rootView, id);
      if (tvBuilding == null) {
        break missingId;
      }

      id = R.id.tv_flat;
      TextView tvFlat = ViewBindings.findChildViewById(rootView, id);
      if (tvFlat == null) {
        break missingId;
      }

      id = R.id.tv_floor;
      TextView tvFloor = ViewBindings.findChildViewById(rootView, id);
      if (tvFloor == null) {
        break missingId;
      }

      id = R.id.tv_house;
      TextView tvHouse = ViewBindings.findChildViewById(rootView, id);
      if (tvHouse == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      TextView tvReceiverName = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverName == null) {
        break missingId;
      }

      id = R.id.tv_select_area;
      TextView tvSelectArea = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectArea == null) {
        break missingId;
      }

      id = R.id.tv_special_marks;
      TextView tvSpecialMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialMarks == null) {
        break missingId;
      }

      id = R.id.tv_street;
      TextView tvStreet = ViewBindings.findChildViewById(rootView, id);
      if (tvStreet == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the private root
      // field, giving the same object as clRoot.
      return new FragmentReceiverAddressBinding((NestedScrollView) rootView, btnSaveAddress, clRoot,
          etAddressName, etBuilding, etFlat, etFloor, etHouse, etMobile, etReceiverName,
          etSpecialMarks, etStreet, touchSelectArea, tvAddressName, tvBuilding, tvFlat, tvFloor,
          tvHouse, tvMobile, tvReceiverName, tvSelectArea, tvSpecialMarks, tvStreet);
    }
    // Converts the numeric id into its full resource name in package:id/name form, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull promise of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Lets the user choose delivery now or at a later date and time, checks a later choice against the
 * delivery window the server returns for the area, and then opens the next checkout screen with
 * the order details. onViewCreated calls init, which copies the arguments into fields and starts
 * the window request in getDeliveryTime. The response is stored in getDeliveryTimeResponse, which
 * nextBtn reads when Next is pressed. The two pickers share the calendar field for their starting
 * values. Static state in HomeActivity (isPreOrder, getAddress, reOrderId) decides the earliest
 * date, the area sent to the server and which fragment comes next.
 */
package com.melbenix.sawa.fragments;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.config.SawaConfig;
import com.melbenix.sawa.databinding.FragmentDeliveryTimeBinding;
import com.melbenix.sawa.interfac.AdapterCallback;
import com.melbenix.sawa.interfac.AvailablePreOrderCallback;
import com.melbenix.sawa.models.GetDeliveryTimeResponse;
import com.melbenix.sawa.responses.ResponseProductList;
import com.melbenix.sawa.ui.HomeActivity;
import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click and check listener, and onClick and onCheckedChanged tell the
 * views apart by identity against the binding.
 */
public class FragmentDeliveryTime extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set in onCreateView. Every method here reaches views through it, so none of them can run
     * before the view is inflated.
     */
    private FragmentDeliveryTimeBinding binding;
    /**
     * Starting value for both pickers. showDatePicker and showTimePicker overwrite it from their
     * text field when the field is not empty, so a value parsed by one picker carries over to the
     * other.
     */
    private final Calendar calendar = Calendar.getInstance();
    /**
     * Captured when the fragment instance is created. onViewCreated moves it one day ahead for a
     * pre-order, and showDatePicker uses it as the earliest date that can be picked.
     */
    private final Calendar currentCalendar = Calendar.getInstance();
    AdapterCallback adapterCallback;
    /**
     * These fields are filled from the arguments in init and forwarded unchanged in the next
     * screen's bundle. When a key is missing they keep their Java defaults (0, 0.0 or null).
     */
    int shop_Id;
    double total_amount, delivery_charge;
    double service_tax;
    double product_total;
    String city, street;
    int storeId, areaId;
    String mobileNumber, address;
    /**
     * Stays 0 when the arguments carry no address id.
     */
    int address_id = 0;
    List<ResponseProductList.DataEntityOne> responseProduct = new ArrayList<>();
    /**
     * Null until the asynchronous request in getDeliveryTime succeeds. nextBtn refuses a later
     * delivery while it is null.
     */
    GetDeliveryTimeResponse getDeliveryTimeResponse;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement AdapterCallback. Otherwise this cast throws
        // ClassCastException while the fragment attaches.
        adapterCallback = (AdapterCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentDeliveryTimeBinding.inflate(inflater);
        if (adapterCallback != null) {
            adapterCallback.changeImage(R.drawable.ic_baseline_arrow_back_24, "");
        }
        // The night-mode preference defaults to false, so the light colours are used when it was
        // never set. Both branches use the same gray for the hints.
        if (CommonFunction.getPreference(getActivity(), Constants.isnightmode, false)) {
            binding.mainBg.setBackgroundColor(getResources().getColor(R.color.black, null));
            binding.tvNow.setTextColor(getResources().getColor(R.color.white, null));
            binding.tvLater.setTextColor(getResources().getColor(R.color.white, null));
            binding.tvSelectDate.setTextColor(getResources().getColor(R.color.white, null));
            binding.tvSelectDate.setHintTextColor(getResources().getColor(R.color.gray, null));
            binding.tvSelectTime.setTextColor(getResources().getColor(R.color.white, null));
            binding.tvSelectTime.setHintTextColor(getResources().getColor(R.color.gray, null));
        } else {
            binding.mainBg.setBackgroundColor(getResources().getColor(R.color.white, null));
            binding.tvNow.setTextColor(getResources().getColor(R.color.black, null));
            binding.tvLater.setTextColor(getResources().getColor(R.color.black, null));
            binding.tvSelectDate.setTextColor(getResources().getColor(R.color.black, null));
            binding.tvSelectDate.setHintTextColor(getResources().getColor(R.color.gray, null));
            binding.tvSelectTime.setTextColor(getResources().getColor(R.color.black, null));
            binding.tvSelectTime.setHintTextColor(getResources().getColor(R.color.gray, null));
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs before any listener is set. It also starts the network request, so the
        // delivery window can arrive while the user is still picking.
        init();
        binding.tvSelectDate.setOnClickListener(this);
        binding.tvSelectTime.setOnClickListener(this);

        binding.rbCheckNow.setOnCheckedChangeListener(this);
        binding.rbCheckLater.setOnCheckedChangeListener(this);
        // This call comes after the listeners are registered, so onCheckedChanged runs and
        // unchecks the later button and hides the later-time row. The screen therefore starts in a
        // consistent state.
        binding.rbCheckNow.setChecked(true);

        binding.btnNext.setOnClickListener(this);
        Log.e("Data", "fnewvyb ==>   " + HomeActivity.isPreOrder);
        // For a pre-order the earliest pickable date moves to tomorrow and the now row is hidden.
        // Checking the later button then goes through onCheckedChanged, which unchecks now and
        // shows the date and time fields.
        if (HomeActivity.isPreOrder) {
            currentCalendar.add(Calendar.DATE, 1);
            binding.llOrderNowDeliveryTime.setVisibility(View.GONE);
            binding.rbCheckLater.setChecked(true);
        } else {
            binding.llOrderNowDeliveryTime.setVisibility(View.VISIBLE);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        if (view == binding.tvSelectDate) {
            showDatePicker();
        } else if (view == binding.tvSelectTime) {
            showTimePicker();
        } else if (view == binding.btnNext) {
            nextBtn();
        }
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        try {

            // Each key is read only when it is present, so a partial bundle leaves the other
            // fields at their defaults. The city is read under Constants.address_name but is
            // forwarded under Constants.city.
            if (getArguments() != null && getArguments().containsKey(Constants.address_name)) {
                city = getArguments().getString(Constants.address_name);
            }
            if (getArguments() != null && getArguments().containsKey(Constants.street)) {
                street = getArguments().getString(Constants.street);
            }
            if (getArguments() != null && getArguments().containsKey(Constants.store_id)) {
                storeId = getArguments().getInt(Constants.store_id);
            }
            if (getArguments() != null && getArguments().containsKey(Constants.area_id)) {
                areaId = getArguments().getInt(Constants.area_id);
            }
            if (getArguments() != null && getArguments().containsKey(Constants.mobile)) {
                mobileNumber = getArguments().getString(Constants.mobile);
            }
            if (getArguments() != null && getArguments().containsKey(Constants.address)) {
                address = getArguments().getString(Constants.address);
            }
            if (getArguments() != null && getArguments().containsKey(Constants.address_id)) {
                address_id = getArguments().getInt(Constants.address_id);
            }
            if (getArguments() != null && getArguments().containsKey(Constants.shop_id)) {
                shop_Id = getArguments().getInt(Constants.shop_id);
            }
            if (getArguments() != null && getArguments().containsKey(Constants.delivery_cost)) {
                delivery_charge = getArguments().getDouble(Constants.delivery_cost);
            }
            if (getArguments() != null && getArguments().containsKey(Constants.service_tax)) {
                service_tax = getArguments().getDouble(Constants.service_tax);
            }
            if (getArguments() != null && getArguments().containsKey(Constants.product_total)) {
                product_total = getArguments().getDouble(Constants.product_total);
            }
            if (getArguments() != null && getArguments().containsKey(Constants.total_amount)) {
                total_amount = getArguments().getDouble(Constants.total_amount);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even if reading the arguments threw, because it sits after the catch. areaId is
        // already set at this point, so getDeliveryTime can fall back to it.
        getDeliveryTime();
    }

    private void showDatePicker() {
        try {
            // The picked date is stored as text in this pattern. nextBtn parses it back with the
            // same pattern, so the two must stay in step.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            try {
                // If a date was picked before, the dialog opens on it. Otherwise it opens on
                // whatever the calendar field already holds.
                if (binding.tvSelectDate.getText().length() != 0) {
                    Date dateSelected = sdf.parse(binding.tvSelectDate.getText().toString());
                    calendar.setTime(dateSelected);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            DatePickerDialog dateDialog;
            dateDialog = new DatePickerDialog(getContext(), AlertDialog.THEME_HOLO_DARK, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                    // Only the year, month and day are set. The time of day left over from now
                    // does not matter, because only the date is formatted. monthOfYear is
                    // zero-based like Calendar.MONTH, so 0 is written as "01".
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    binding.tvSelectDate.setText(sdf.format(calendar.getTime()));
                }
            }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            Calendar currentDay_AfterThreeDays = Calendar.getInstance();
            currentDay_AfterThreeDays.add(Calendar.DATE, 7);
            // Days before currentCalendar cannot be picked: today normally, tomorrow for a
            // pre-order. The minimum is the start of that day, since the picker refuses a minimum
            // later than its own (midnight) date.
            dateDialog.getDatePicker().setMinDate(sdf.parse(sdf.format(currentCalendar.getTime())).getTime());

            dateDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("SetTextI18n")
    private void showTimePicker() {
        TimePickerDialog timePickerDialog;
        // The 12-hour pattern with Locale.US turns 14:05 into "02:05 PM". nextBtn parses the field
        // with the same "hh:mm a" pattern, so changing one breaks the other.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
        try {
            if (binding.tvSelectTime.getText().length() != 0) {
                Date timeSelected = sdf.parse(binding.tvSelectTime.getText().toString());
                calendar.setTime(timeSelected);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The false argument makes the dialog use 12-hour mode, to match the AM/PM text.
        timePickerDialog = new TimePickerDialog(getContext(), AlertDialog.THEME_HOLO_DARK, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
                // Only the hour and minute matter, because sdf formats just the time. Wrapping the
                // result in String.format with "%s" leaves the string unchanged.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendar.set(Calendar.MINUTE, minute);
                binding.tvSelectTime.setText(String.format(Locale.getDefault(), "%s", sdf.format(calendar.getTime())));
            }
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        timePickerDialog.show();
    }

    /**
     * Pads to two digits by prefixing one zero when the decimal text is shorter than two
     * characters. For example 7 becomes "07" and 12 stays "12".
     */
    private String stringPrefix(int number) {
        String n = String.valueOf(number);
        if (n.length() < 2) {
            n = "0" + n;
            return n;
        } else {
            return n;
        }
    }

    @SuppressLint({"SetTextI18n", "NonConstantResourceId"})
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The two buttons act as an exclusive pair. The nested setChecked calls re-enter this
        // method, but CompoundButton only notifies when the state really changes, so the recursion
        // stops after one level. For example, checking later unchecks now, and the nested call
        // hides llLaterTime. The outer call then finishes and makes it visible, so the outer
        // branch decides the final visibility.
        if (compoundButton == binding.rbCheckNow) {
            binding.rbCheckNow.setChecked(b);
            binding.rbCheckLater.setChecked(!b);
            binding.llLaterTime.setVisibility(View.GONE);
        } else if (compoundButton == binding.rbCheckLater) {
            binding.rbCheckLater.setChecked(b);
            binding.rbCheckNow.setChecked(!b);
            binding.llLaterTime.setVisibility(View.VISIBLE);
        }
    }

    private void nextBtn() {
        try {
            // Only a later delivery is validated. The now branch below forwards the order at once,
            // without a date.
            if (binding.rbCheckLater.isChecked()) {
                if (binding.tvSelectDate.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "Please Select Date", Toast.LENGTH_SHORT).show();
                } else if (binding.tvSelectTime.getText().toString().isEmpty()) {
                    Toast.makeText(getContext(), "Please Select Time", Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // getDeliveryTimeResponse is only set when the request from
                        // getDeliveryTime returns. Until then it is null, and the same message as
                        // for missing data is shown.
                        if (getDeliveryTimeResponse == null || getDeliveryTimeResponse.getData() == null) {
                            Toast.makeText(getContext(), "You have to select AreaId", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // The requested moment is rebuilt through several patterns: date text
                        // (yyyy-MM-dd) to dd-MM-yyyy, time text (hh:mm a) to HH:mm:ss, then the
                        // joined string is parsed with dateTIme.
                        SimpleDateFormat dateTIme = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
                        SimpleDateFormat apiDateTime = CommonFunction.getSimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        SimpleDateFormat dateSD = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                        SimpleDateFormat apiDateSD = CommonFunction.getSimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat timeStampFormat = new SimpleDateFormat("hh:mm a", Locale.US);
                        SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
                        SimpleDateFormat hoursMinutesApiSimpleDateFormat = CommonFunction.getSimpleDateFormat("HH:mm:ss");
                        SimpleDateFormat simpleDateFormatYYY= new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                        CommonFunction.getSimpleDateFormat("yyyy-MM-dd");
                        final Calendar calendarPreorder = Calendar.getInstance();
                        final Calendar calendarAreaTimeFrom = Calendar.getInstance();
                        final Calendar calendarAreaTimeTo = Calendar.getInstance();
                        Log.e("Data", "dateTIme ===>  " + dateSD + "    " + new Date());
                        // Combine the picked date and time into one moment
                        try {
                            // For example, "02:30 PM" becomes "14:30:00" and is joined to the
                            // re-formatted date. If parsing fails, calendarPreorder keeps the
                            // moment it was created. That moment is never after the later now
                            // check, so the user gets the future-time message. A null from
                            // requireNonNull is caught by the outer catch instead.
                            calendarPreorder.setTime(Objects.requireNonNull(dateTIme.parse(dateSD.format(Objects.requireNonNull(simpleDateFormatYYY.parse(binding.tvSelectDate.getText().toString()))) + " " + timeFormat.format(Objects.requireNonNull(timeStampFormat.parse(binding.tvSelectTime.getText().toString()))))));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Delivery window of the area on the picked day
                        try {
                            // The server's from and to times are placed on the same day as the
                            // requested moment, so only the time of day is compared. If a parse
                            // fails, that bound stays at the moment its Calendar was created.
                            calendarAreaTimeFrom.setTime(Objects.requireNonNull(apiDateTime.parse(apiDateSD.format(calendarPreorder.getTime()) + " " + getDeliveryTimeResponse.getData().getFromTime())));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        try {
                            calendarAreaTimeTo.setTime(Objects.requireNonNull(apiDateTime.parse(apiDateSD.format(calendarPreorder.getTime()) + " " + getDeliveryTimeResponse.getData().getToTime())));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        Log.e("Data", "dateTIme ===>  " + apiDateTime.format(calendarPreorder.getTime()) + "     " + dateTIme.format(calendarPreorder.getTime()) + "    " + dateTIme.format(calendarAreaTimeFrom.getTime()) + "    " + apiDateTime.format(calendarAreaTimeFrom.getTime()) + "   " + dateTIme.format(calendarAreaTimeTo.getTime()));
                        // The requested moment must be strictly after now, measured in epoch
                        // milliseconds.
                        if ((Calendar.getInstance().getTime().getTime() < calendarPreorder.getTime().getTime())) {
                            // Both ends of the window are inclusive. For example, with a window
                            // from 09:00:00 to 21:00:00, a choice of 21:00 passes and 21:01 falls
                            // through to the window dialog.
                            if (calendarAreaTimeFrom.getTime().getTime() <= calendarPreorder.getTime().getTime() && calendarPreorder.getTime().getTime() <= calendarAreaTimeTo.getTime().getTime()) {
                                Log.e("DataGetDeliveryTime", "MHDbwfhfejf ,dkasn     " + apiDateTime.format(calendarPreorder.getTime()) + "     " + dateTIme.format(calendarPreorder.getTime()));

                                // The same keys as the now branch, plus Constants.date below.
                                // Screens that follow can tell the two cases apart by isPreOrder,
                                // which is always true here.
                                Bundle bundle = new Bundle();
                                bundle.putInt(Constants.shop_id, shop_Id);
                                bundle.putDouble(Constants.delivery_cost, delivery_charge);
                                bundle.putDouble(Constants.service_tax, service_tax);
                                bundle.putDouble(Constants.product_total, product_total);
                                bundle.putDouble(Constants.total_amount, total_amount);
                                bundle.putString(Constants.city, city);
                                bundle.putString(Constants.street, street);
                                bundle.putInt(Constants.store_id, storeId);
                                bundle.putInt(Constants.area_id, areaId);
                                bundle.putString(Constants.mobile, mobileNumber);
                                bundle.putString(Constants.address, address);
                                bundle.putInt(Constants.address_id, address_id);
                                bundle.putBoolean(Constants.isPreOrder, binding.rbCheckLater.isChecked());
                                // The requested moment is sent in the apiDateTime pattern, not the
                                // raw text of the two fields.
                                bundle.putString(Constants.date, apiDateTime.format(calendarPreorder.getTime()));

                                // With no saved address in HomeActivity the order goes to checkout
                                // with the values from the arguments. Otherwise the saved address
                                // replaces area, mobile, address (its street) and address id, and
                                // reOrderId chooses between the reorder receipt and the normal
                                // receipt.
                                if (HomeActivity.getAddress() == null) {
                                    FragmentCheckout checkoutFragment = new FragmentCheckout();
                                    checkoutFragment.setArguments(bundle);
                                    ((HomeActivity) getActivity()).loadFragment(checkoutFragment);
                                } else {
                                    bundle.putInt(Constants.area_id, HomeActivity.getAddress().area_id);
                                    bundle.putString(Constants.mobile, HomeActivity.getAddress().mobile);
                                    bundle.putString(Constants.address, HomeActivity.getAddress().street);
                                    bundle.putInt(Constants.address_id, HomeActivity.getAddress().id);
                                    Log.e("data", "OrderId ====>  " + HomeActivity.reOrderId);
                                    if (HomeActivity.reOrderId != null) {
                                        FragmentRecieptReorder recieptFragment = new FragmentRecieptReorder();
                                        recieptFragment.setArguments(bundle);
                                        ((HomeActivity) getActivity()).loadFragment(recieptFragment);
                                    } else {
                                        FragmentReciept fragmentReciept = new FragmentReciept();
                                        fragmentReciept.setArguments(bundle);
                                        ((HomeActivity) getActivity()).loadFragment(fragmentReciept);
                                    }
                                }
                            } else {
                                Log.e("Data", "dateTIme ===>  " + apiDateTime.format(calendarPreorder.getTime()) + "     " + dateTIme.format(calendarPreorder.getTime()) + "    " + dateTIme.format(calendarAreaTimeFrom.getTime()) + "   " + dateTIme.format(calendarAreaTimeTo.getTime()));
                                Calendar calendarDate = Calendar.getInstance();
                                calendarDate.setTime(calendarPreorder.getTime());
                                // Outside the window, the dialog is given the window bounds as
                                // HH:mm:ss and the requested day. The callback does nothing, so
                                // the user stays on this screen to pick again.
                                CommonFunction.dialogOrderDeliveryTime(getContext(), hoursMinutesApiSimpleDateFormat.format(calendarAreaTimeFrom.getTime()), hoursMinutesApiSimpleDateFormat.format(calendarAreaTimeTo.getTime()), calendarDate, new AvailablePreOrderCallback() {
                                    @Override
                                    public void acceptPreOrder() {
                                    }

                                });
                            }
                        } else {
                            Toast.makeText(getContext(), "Please select future Time", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            } else {
                // Delivery now: the bundle has no Constants.date, and isPreOrder is false because
                // the later button is unchecked on this branch.
                Bundle bundle = new Bundle();
                bundle.putInt(Constants.shop_id, shop_Id);
                bundle.putDouble(Constants.delivery_cost, delivery_charge);
                bundle.putDouble(Constants.service_tax, service_tax);
                bundle.putDouble(Constants.product_total, product_total);
                bundle.putDouble(Constants.total_amount, total_amount);
                bundle.putString(Constants.city, city);
                bundle.putString(Constants.street, street);
                bundle.putInt(Constants.store_id, storeId);
                bundle.putInt(Constants.area_id, areaId);
                bundle.putString(Constants.mobile, mobileNumber);
                bundle.putString(Constants.address, address);
                bundle.putInt(Constants.address_id, address_id);
                bundle.putBoolean(Constants.isPreOrder, binding.rbCheckLater.isChecked());
                // Same routing as the later branch: checkout when HomeActivity has no saved
                // address, otherwise the saved address overrides the argument values before a
                // receipt screen is chosen.
                if (HomeActivity.getAddress() == null) {
                    FragmentCheckout checkoutFragment = new FragmentCheckout();
                    checkoutFragment.setArguments(bundle);
                    ((HomeActivity) getActivity()).loadFragment(checkoutFragment);
                } else {
                    bundle.putInt(Constants.area_id, HomeActivity.getAddress().area_id);
                    bundle.putString(Constants.mobile, HomeActivity.getAddress().mobile);
                    bundle.putString(Constants.address, HomeActivity.getAddress().street);
                    bundle.putInt(Constants.address_id, HomeActivity.getAddress().id);
                    if (HomeActivity.reOrderId != null) {
                        FragmentRecieptReorder recieptFragment = new FragmentRecieptReorder();
                        recieptFragment.setArguments(bundle);
                        ((HomeActivity) getActivity()).loadFragment(recieptFragment);
                    } else {
                        FragmentReciept fragmentReciept = new FragmentReciept();
                        fragmentReciept.setArguments(bundle);
                        ((HomeActivity) getActivity()).loadFragment(fragmentReciept);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always opens FragmentReciept. Here the date is the raw picker text, date and time joined by
     * a space, with no window or future-time check.
     */
    private void nextBtnToPayment() {
        try {
            FragmentReciept reciept = new FragmentReciept();
            Bundle bundle = new Bundle();
            bundle.putInt(Constants.shop_id, shop_Id);
            bundle.putDouble(Constants.delivery_cost, delivery_charge);
            bundle.putDouble(Constants.service_tax, service_tax);
            bundle.putDouble(Constants.product_total, product_total);
            bundle.putDouble(Constants.total_amount, total_amount);
            bundle.putString(Constants.city, city);
            bundle.putString(Constants.street, street);
            bundle.putInt(Constants.store_id, storeId);
            bundle.putInt(Constants.area_id, areaId);
            bundle.putString(Constants.mobile, mobileNumber);
            bundle.putString(Constants.address, address);
            bundle.putInt(Constants.address_id, address_id);
            bundle.putBoolean(Constants.isPreOrder, binding.rbCheckLater.isChecked());
            bundle.putString(Constants.date, binding.tvSelectDate.getText() + " " + binding.tvSelectTime.getText());
            reciept.setArguments(bundle);
            ((HomeActivity) getActivity()).loadFragment(reciept);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the delivery window for the area of HomeActivity's saved address, or of the
     * arguments when there is none. nextBtn needs the result before a later delivery can be
     * validated.
     */
    private void getDeliveryTime() {

        try {
            // The progress bar shown here is removed in onResponse, in onError, or in the catch
            // below if building the request throws.
            CommonFunction.createProgressBar(getActivity(), getString(R.string.msg_please_wait));
            String url = SawaConfig.BASEURL + SawaConfig.getdeliverytime;
            JSONObject mParams = new JSONObject();
            try {
                // If there is no saved address, the area id read from the arguments is sent.
                mParams.put(Constants.area_id, HomeActivity.getAddress() != null ? HomeActivity.getAddress().area_id : areaId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Log.e("url", url);
            Log.e("mParams", mParams.toString());
            // The request is asynchronous, so init and onViewCreated return before any result
            // arrives. The URL is also used as the request tag.
            AndroidNetworking.post(url)
                    .setTag(url)
                    .addJSONObjectBody(mParams)
                    .setPriority(Priority.HIGH)
                    .build()
                    .getAsJSONObject(new JSONObjectRequestListener() {
                        @Override
                        public void onResponse(JSONObject response) {
                            CommonFunction.destroyProgressBar();
                            try {
                                Log.e("res", response.toString());
                                Gson gson = new Gson();
                                // Gson maps the whole JSON body onto GetDeliveryTimeResponse. If
                                // parsing throws, the field keeps its earlier value, which is null
                                // on the first request, and the exception message is shown.
                                getDeliveryTimeResponse = gson.fromJson(response.toString(), GetDeliveryTimeResponse.class);

                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onError(ANError anError) {
                            CommonFunction.destroyProgressBar();
                            // getContext is null once the fragment has detached, so the error
                            // toast is skipped in that case.
                            if (getContext() != null) {
                                // Shows the raw error body from the networking library as the
                                // message.
                                Toast.makeText(getContext(), anError.getErrorBody(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            CommonFunction.destroyProgressBar();
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }


    }
}

/*
 * Binds the fragment_notifications layout into final fields for a new group and an old group. Each
 * group has a container, a bell image, a list and a title, with a divider view between them.
 * Either inflate overload inflates the layout and passes the root to bind. bind resolves each ID
 * in a fixed order and builds the object only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first absent ID. clRoot and getRoot return the same root view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melbenix.sawa.R;

/**
 * The type Fragment notifications binding.
 */
public final class FragmentNotificationsBinding implements ViewBinding {
    /**
     * The top view of the layout, returned by getRoot. bind passes this same object in again as
     * clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The Cl new notifications.
     */
    @NonNull
    public final ConstraintLayout clNewNotifications;
    /**
     * The Cl old notifications.
     */
    @NonNull
    public final ConstraintLayout clOldNotifications;
    /**
     * The Cl root.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    /**
     * The Hr line.
     */
    @NonNull
    public final View hrLine;

    /**
     * The Iv notification bell.
     */
    @NonNull
    public final ImageView ivNotificationBell;
    /**
     * The Iv old notification bell.
     */
    @NonNull
    public final ImageView ivOldNotificationBell;

    /**
     * The Rv new notifications.
     */
    @NonNull
    public final RecyclerView rvNewNotifications;
    /**
     * The Rv old notifications.
     */
    @NonNull
    public final RecyclerView rvOldNotifications;

    /**
     * The Tv new notifications.
     */
    @NonNull
    public final TextView tvNewNotifications;

    /**
     * The Tv old notifications.
     */
    @NonNull
    public final TextView tvOldNotifications;

    /**
     * Reached only from bind after every lookup returned a view, so each field is non-null.
     * Parameters of the same type sit next to each other, so their order must match the call in
     * bind.
     */
    private FragmentNotificationsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clNewNotifications, @NonNull ConstraintLayout clOldNotifications,
            @NonNull ConstraintLayout clRoot, @NonNull View hrLine, @NonNull ImageView ivNotificationBell,
            @NonNull ImageView ivOldNotificationBell, @NonNull RecyclerView rvNewNotifications,
            @NonNull RecyclerView rvOldNotifications, @NonNull TextView tvNewNotifications,
            @NonNull TextView tvOldNotifications) {
        this.rootView = rootView;
        this.clNewNotifications = clNewNotifications;
        this.clOldNotifications = clOldNotifications;
        this.clRoot = clRoot;
        this.hrLine = hrLine;
        this.ivNotificationBell = ivNotificationBell;
        this.ivOldNotificationBell = ivOldNotificationBell;
        this.rvNewNotifications = rvNewNotifications;
        this.rvOldNotifications = rvOldNotifications;
        this.tvNewNotifications = tvNewNotifications;
        this.tvOldNotifications = tvOldNotifications;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate fragment notifications binding.
     *
     * @param inflater the inflater
     * @return the fragment notifications binding
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate fragment notifications binding.
     *
     * @param inflater the inflater
     * @param parent the parent
     * @param attachToParent the attach to parent
     * @return the fragment notifications binding
     */
    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, parent only supplies layout params. Adding the view to parent
        // happens in the next step, and only on request.
        View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
        // attachToParent set to true needs a non-null parent, or addView throws a
        // NullPointerException. The view is added before bind runs, so a failed bind leaves it
        // already attached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind fragment notifications binding.
     *
     * @param rootView the root view
     * @return the fragment notifications binding
     */
    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View rootView) {
        int id;
        // A break from any lookup skips the return and falls to the error path. At that point id
        // holds the ID of the failed step.
        missingId: {
            // Order decides which ID is reported. If cl_old_Notifications and tv_new_Notifications
            // are both absent, only cl_old_Notifications is named.
            id = R.id.cl_new_Notifications;
            ConstraintLayout clNewNotifications = ViewBindings.findChildViewById(rootView, id);
            if (clNewNotifications == null) {
                break missingId;
            }

            id = R.id.cl_old_Notifications;
            ConstraintLayout clOldNotifications = ViewBindings.findChildViewById(rootView, id);
            if (clOldNotifications == null) {
                break missingId;
            }

            // Cast from the root, not looked up, so it cannot fail as missing. A root of another
            // class throws a ClassCastException here, after the two container lookups succeeded.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.hr_line;
            // Typed as View, so any widget class with this ID is accepted and no cast can fail for
            // it.
            View hrLine = ViewBindings.findChildViewById(rootView, id);
            if (hrLine == null) {
                break missingId;
            }

            id = R.id.iv_notification_bell;
            ImageView ivNotificationBell = ViewBindings.findChildViewById(rootView, id);
            if (ivNotificationBell == null) {
                break missingId;
            }

            id = R.id.iv_old_notification_bell;
            ImageView ivOldNotificationBell = ViewBindings.findChildViewById(rootView, id);
            if (ivOldNotificationBell == null) {
                break missingId;
            }

            id = R.id.rv_new_notifications;
            RecyclerView rvNewNotifications = ViewBindings.findChildViewById(rootView, id);
            if (rvNewNotifications == null) {
                break missingId;
            }

            id = R.id.rv_old_notifications;
            RecyclerView rvOldNotifications = ViewBindings.findChildViewById(rootView, id);
            if (rvOldNotifications == null) {
                break missingId;
            }

            id = R.id.tv_new_Notifications;
            TextView tvNewNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tvNewNotifications == null) {
                break missingId;
            }

            id = R.id.tv_old_Notifications;
            TextView tvOldNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tvOldNotifications == null) {
                break missingId;
            }

            // rootView and clRoot receive the same object.
            return new FragmentNotificationsBinding((ConstraintLayout) rootView, clNewNotifications,
                    clOldNotifications, clRoot, hrLine, ivNotificationBell, ivOldNotificationBell, rvNewNotifications,
                    rvOldNotifications, tvNewNotifications, tvOldNotifications);
        }
        // Converts the leftover numeric ID into its resource name for the message. The exception
        // means no binding is returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

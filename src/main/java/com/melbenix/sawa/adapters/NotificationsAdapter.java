/*
 * Lists notifications in RecyclerView rows, each with a title line and an optional message line.
 * The languageid preference picks the text: "0", which is also the default when unset, uses title
 * and msg, and any other value uses title_ar and msg_ar.
 */
package com.melbenix.sawa.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melbenix.sawa.R;
import com.melbenix.sawa.config.CommonFunction;
import com.melbenix.sawa.config.Constants;
import com.melbenix.sawa.models.NotificationResp;

import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.RecyclerViewViewHolder> {
    Context mContext;
  /**
   * Held by reference, so getItemCount reads the caller's current list size on each call.
   */
  List<NotificationResp.NotificationEntity> notificationEntities;

    public NotificationsAdapter(Context mContext, List<NotificationResp.NotificationEntity> notificationEntities) {
        this.mContext = mContext;
        this.notificationEntities = notificationEntities;
    }

    @NonNull
    @Override
    public NotificationsAdapter.RecyclerViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_notifications, parent, false);
        return new NotificationsAdapter.RecyclerViewViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationsAdapter.RecyclerViewViewHolder holder, int i) {


        final NotificationResp.NotificationEntity notificationEntity = notificationEntities.get(i);
        if (CommonFunction.getPreference(mContext, Constants.languageid, "0").equalsIgnoreCase("0")) {
            holder.tv_notifications.setText(notificationEntity.title);

            // A null or empty message hides the line with GONE, so the title stands alone.
            // Visibility is set on each bind because rows are reused.
            if (notificationEntity.msg!=null && notificationEntity.msg.length() > 0){
                holder.tv_message.setText(notificationEntity.msg);
                holder.tv_message.setVisibility(View.VISIBLE);
            } else {
                holder.tv_message.setVisibility(View.GONE);
            }

        } else {
            holder.tv_notifications.setText(notificationEntity.title_ar);
            // The same null-or-empty rule applies to the msg_ar text.
            if (notificationEntity.msg_ar!=null && notificationEntity.msg_ar.length() > 0){
                holder.tv_message.setText(notificationEntity.msg_ar);
                holder.tv_message.setVisibility(View.VISIBLE);
            } else {
                holder.tv_message.setVisibility(View.GONE);
            }
        }



    }

    @Override
    public int getItemCount() {
        return notificationEntities.size();
    }


    public class RecyclerViewViewHolder extends RecyclerView.ViewHolder {
        TextView tv_notifications, tv_message ;


        public RecyclerViewViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are looked up once per holder and reused on every bind of this row.
            tv_notifications = itemView.findViewById(R.id.tv_new_Notification_text);
            tv_message = itemView.findViewById(R.id.tv_message);
        }

    }
}

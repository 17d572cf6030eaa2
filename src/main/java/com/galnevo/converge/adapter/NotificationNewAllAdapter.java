/*
 * Shows ten rows in the adapter_notification_new layout regardless of the list passed in. Row
 * content depends only on position. Positions 2, 4 and 6 get the grp_chat_right_msg background,
 * positions 1, 3 and 4 get fixed title and message text, and other views keep their layout values.
 * onCreateViewHolder inflates the layout id returned by getItemViewType, and onBindViewHolder
 * marks each holder not recyclable before update fills it.
 */
package com.galnevo.converge.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ArticlesDataDetail;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class NotificationNewAllAdapter extends RecyclerView.Adapter<NotificationNewAllAdapter.NotificationViewHolder> {

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

       TextView txt_title, txt_datetime, txt_description, txt_message;
        CircleImageView profile_image;
        LinearLayout ll_counsellordetail;
        public NotificationViewHolder(View view) {
            super(view);
            txt_title = (TextView) view.findViewById(R.id.txt_title);
            txt_datetime = (TextView) view.findViewById(R.id.txt_datetime);
            txt_description = (TextView) view.findViewById(R.id.txt_description);
            profile_image = (CircleImageView) view.findViewById(R.id.profile_image);
            txt_message = (TextView) view.findViewById(R.id.txt_message);
            ll_counsellordetail = (LinearLayout) view.findViewById(R.id.ll_counsellordetail);
        }

        /**
         * Position 4 matches both checks, so it gets both the background color and the fixed text.
         * Because holders are not recycled, no style set here is carried over to another position
         * through reuse.
         */
        public void update(final int position) {

            if(position == 2 || position == 4 || position == 6){
                // Resources.getColor(int) resolves the color without a theme.
                ll_counsellordetail.setBackgroundColor(mContext.getResources().getColor(R.color.grp_chat_right_msg));
            }

            if(position == 1 || position == 3 || position == 4){
                txt_title.setText("Lorem ipsum dolor sit amet");
                txt_message.setText("Lorem ipsum dolor sit amet, consectetur adipiscing elit.");
            }
        }
    }

    private Context mContext;
    private LayoutInflater inflater;
    List<ArticlesDataDetail> mPackageList;
    public ArrayList<String> selectedTaskid = new ArrayList<>();
    SessionManagement session;
    String userid = "";
    String Type = "";


    /*Constructor*/
    public NotificationNewAllAdapter(Context context, List<ArticlesDataDetail> list) {
        // Only the context and the list are stored; session, userid and Type keep their initial
        // values.
        mContext = context;
        mPackageList = list;


    }


    /*Method calls when ViewHolder creates*/

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());
        return new NotificationViewHolder(
                inflater.inflate(viewType, parent, false));
    }

    /*Method calls when ViewHodler is binding*/
    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        holder.setIsRecyclable(false);
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // Both branches give 10, so the row count is ten whether or not a list was passed, and the
        // list's size is not read.
        return mPackageList == null ? 10 : 10;
    }

    /**
     * Same CALL_PHONE check as in NotificationAdapter. It returns true when the permission is
     * granted or the device is below M. Otherwise it sends a request with code 101 through
     * mContext cast to Activity and returns false.
     */
    public boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(mContext,
                    Manifest.permission.CALL_PHONE) == 0) {
                Constant.log("Permission error", "You have permission");
                return true;
            } else {
                Constant.log("Permission error", "You have asked for permission");
                ActivityCompat.requestPermissions(((Activity) mContext), new String[]{Manifest.permission.CALL_PHONE}, 101);
                return false;
            }
        } else {
            Constant.log("Permission error", "You already have the permission");
            return true;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // One layout for all rows, passed to onCreateViewHolder as the view type.
        return R.layout.adapter_notification_new;
    }


}

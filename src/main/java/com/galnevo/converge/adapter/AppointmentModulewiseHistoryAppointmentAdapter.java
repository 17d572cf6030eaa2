/*
 * Binds past appointments to RecyclerView rows in the same way as the plain history adapter, but
 * what a user may do depends on the fragment's usergroup field. For usergroup "6", compared
 * case-insensitively, an unrated row shows a rate icon whose dialog submits a rating and comment
 * through the fragment's submitFeedback. For any other usergroup the icon stays hidden on unrated
 * rows. Touching a rated row's bar then opens a read-only dialog that shows the stored rating and
 * comment. The list and the fragment are kept by reference and read again at bind, click and touch
 * time.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.History;
import com.galnevo.converge.fragment.AppointmentActivityModuleWiseFragment;
import com.galnevo.converge.util.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AppointmentModulewiseHistoryAppointmentAdapter extends RecyclerView.Adapter<AppointmentModulewiseHistoryAppointmentAdapter.AppointmentHistoryViewHolder> {

    /**
     * Log tag used by the Constant.log calls in the touch listener.
     */
    private final String TAG = AppointmentModulewiseHistoryAppointmentAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    private Context mContext;
    private List<History> mPackageList;
    /**
     * Supplies usergroup and receives submitted feedback. usergroup has equalsIgnoreCase called on
     * it at every bind, click and touch, so it must be non-null by then.
     */
    AppointmentActivityModuleWiseFragment mfragment;


    public AppointmentModulewiseHistoryAppointmentAdapter(Context mContext, List<History> mPackage, AppointmentActivityModuleWiseFragment mfragment) {
        this.mContext = mContext;
        this.mPackageList = mPackage;
        this.mfragment = mfragment;


    }

    @Override
    public AppointmentModulewiseHistoryAppointmentAdapter.AppointmentHistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single inflater is taken from the first parent's context and reused for all rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // getItemViewType hands back the row layout id, so viewType is inflated as that layout.
        View view = inflater.inflate(viewType, null, false);
        return new AppointmentHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppointmentHistoryViewHolder holder, final int position) {

        holder.update(position);
    }


    @Override
    public int getItemCount() {
        // Size is read live from the shared list; the adapter must be notified whenever that list
        // changes.
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // All items use this one layout, so there is a single view type.
        return R.layout.appointment_history_child;
    }

    public class AppointmentHistoryViewHolder extends RecyclerView.ViewHolder {
        ImageView img_rating;
        LinearLayout ll_meeting_link, ll_map;
        TextView txt_cname, txt_pupose_value, txt_atype_value, txt_time, txt_date, txt_map;
        CircleImageView profile_image;
        RatingBar rb_feedback;

        public AppointmentHistoryViewHolder(View itemView) {
            super(itemView);
            img_rating = (ImageView) itemView.findViewById(R.id.img_rating);
            ll_meeting_link = (LinearLayout) itemView.findViewById(R.id.ll_meeting_link);
            ll_map = (LinearLayout) itemView.findViewById(R.id.ll_map);
            txt_cname = (TextView) itemView.findViewById(R.id.txt_cname);
            txt_pupose_value = (TextView) itemView.findViewById(R.id.txt_pupose_value);
            txt_atype_value = (TextView) itemView.findViewById(R.id.txt_atype_value);
            txt_time = (TextView) itemView.findViewById(R.id.txt_time);
            txt_date = (TextView) itemView.findViewById(R.id.txt_date);
            txt_map = (TextView) itemView.findViewById(R.id.txt_map);
            rb_feedback = (RatingBar) itemView.findViewById(R.id.rb_feedback);
            profile_image = (CircleImageView) itemView.findViewById(R.id.profile_image);

        }

        /**
         * Refills a recycled row for the item at position, re-setting images, texts, visibilities
         * and all three listeners, which capture this position.
         */
        public void update(final int position) {

            // A non-empty picture path is appended to a fixed base URL; the avatar serves as
            // placeholder and as the fallback on error.
            if (mPackageList.get(position).getProfile_picture() != null && !TextUtils.isEmpty(mPackageList.get(position).getProfile_picture())) {

                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.avatar)
                        .error(R.mipmap.avatar);
                Glide.with(mContext).load("https://www.appointments.example/" + mPackageList.get(position).getProfile_picture()).apply(options).into(profile_image);

            } else {
                // Cancels any earlier Glide request on this view before showing the avatar, so a
                // slow load for another item cannot replace it.
                Glide.with(mContext).clear(profile_image);
                profile_image.setImageResource(R.mipmap.avatar);
            }

            // "Web Meeting" shows the link block and "In Person" shows the map block, both matched
            // ignoring case.
            if (mPackageList.get(position).getMeetingType().equalsIgnoreCase("Web Meeting")) {
                ll_meeting_link.setVisibility(View.VISIBLE);
                ll_map.setVisibility(View.GONE);
            } else if (mPackageList.get(position).getMeetingType().equalsIgnoreCase("In Person")) {
                ll_meeting_link.setVisibility(View.GONE);
                ll_map.setVisibility(View.VISIBLE);
            }
            txt_cname.setText(mPackageList.get(position).getCounsellor());
            txt_pupose_value.setText(mPackageList.get(position).getPurpose());
            txt_atype_value.setText(mPackageList.get(position).getMeetingType());
            txt_time.setText(mPackageList.get(position).getTimeSlot());
            txt_date.setText(mPackageList.get(position).getDate());

            txt_map.setText(mPackageList.get(position).getLocation());
            // The icon dialog is the only way to submit feedback; for users outside group 6 it
            // opens locked, with no submit button.
            img_rating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Non-cancelable, so only the dialog's buttons can close it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_rating_layout);
                    // Must follow setContentView; it makes the dialog full width with a height
                    // that wraps its content.
                    dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    final EditText et_comment = (EditText) dialog.findViewById(R.id.et_comment);
                    final RatingBar rb_rating = (RatingBar) dialog.findViewById(R.id.rb_rating);
                    Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                    Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);

                    // users outside group "6" only get a read-only dialog
                    if (!mfragment.usergroup.equalsIgnoreCase("6")) {
                        et_comment.setFocusable(false);
                        et_comment.setFocusableInTouchMode(false);       // user touches widget on phone with touch screen
                        // Disabling the field as well as removing focus makes it uneditable; this
                        // dialog does not load the stored comment, so the box stays empty.
                        et_comment.setEnabled(false);
                        rb_rating.setClickable(false);
                        // setIsIndicator turns the bar into a display that touch cannot change.
                        rb_rating.setIsIndicator(true);
                        rb_rating.setFocusable(false);
                        rb_rating.setFocusableInTouchMode(false);       // user touches widget on phone with touch screen
                        btn_negative.setText("Close");
                        // With the positive button hidden, weight 1 lets Close take the freed
                        // width. The cast requires the button's parent in the dialog layout to be
                        // a LinearLayout.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btn_negative.getLayoutParams();
                        lp.weight = 1.0f;
                        btn_positive.setVisibility(View.GONE);
                    }

                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();

                        }
                    });
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Rating is sent as text, for example 3 stars as "3.0", with the typed
                            // comment and this item's id, then the dialog closes.
                            mfragment.submitFeedback(mPackageList.get(position).getId(), Float.toString(rb_rating.getRating()), et_comment.getText().toString());

                            dialog.dismiss();
                        }
                    });
                    dialog.show();

                }
            });

            // Runs on touches over the row's rating bar; for users outside group 6 it opens a
            // read-only view of the feedback already left for this appointment.
            rb_feedback.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    Constant.log(TAG, "history1");

                    // Group 6 touches only produce the log line and open nothing.
                    if (!(mfragment.usergroup.equalsIgnoreCase("6"))) {
                        Constant.log(TAG, "history11");
                        final Dialog dialog = new Dialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(false);
                        dialog.setContentView(R.layout.dialog_rating_layout);
                        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        final EditText et_comment = (EditText) dialog.findViewById(R.id.et_comment);
                        final RatingBar rb_rating = (RatingBar) dialog.findViewById(R.id.rb_rating);
                        Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                        Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);

                        // Same test as the enclosing branch, so inside it this condition always
                        // holds.
                        if (!mfragment.usergroup.equalsIgnoreCase("6")) {
                            et_comment.setFocusable(false);
                            et_comment.setFocusableInTouchMode(false);       // user touches widget on phone with touch screen
                            et_comment.setClickable(false);
                            rb_rating.setClickable(false);
                            rb_rating.setIsIndicator(true);
                            rb_rating.setFocusable(false);
                            rb_rating.setFocusableInTouchMode(false);       // user touches widget on phone with touch screen
                            // Unlike the icon dialog, this one loads the saved rating and comment.
                            // A null or empty comment leaves the field blank, so the "No Comments"
                            // hint shows.
                            rb_rating.setRating(mPackageList.get(position).getFeedback_rating());
                            et_comment.setHint("No Comments");
                            et_comment.setText(mPackageList.get(position).getComment());
                            btn_negative.setText("Close");
                            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) btn_negative.getLayoutParams();
                            lp.weight = 1.0f;
                            btn_positive.setVisibility(View.GONE);
                        }

                        btn_negative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // The positive button is hidden for these users, and its listener only
                        // closes the dialog.
                        btn_positive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }


                    // Returning false leaves the event unconsumed, so the bar's own touch handling
                    // still runs after this listener.
                    return false;
                }
            });

            // A stored rating above zero counts as rated. For example, 4.5 hides the rate icon and
            // shows 4.5 in the bar, while 0 falls to the branch below.
            if (mPackageList.get(position).getFeedback_rating() > 0) {
                img_rating.setVisibility(View.GONE);
                rb_feedback.setVisibility(View.VISIBLE);
                rb_feedback.setRating(mPackageList.get(position).getFeedback_rating());

            } else {
                img_rating.setVisibility(View.VISIBLE);
                rb_feedback.setVisibility(View.GONE);

                // For users outside group 6 the icon is hidden again right after being shown, so
                // an unrated row shows neither the icon nor the bar.
                if (!mfragment.usergroup.equalsIgnoreCase("6")) {
                    img_rating.setVisibility(View.GONE);
                }
            }


        }
    }

}

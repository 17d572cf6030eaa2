/*
 * Shows a list of History records as rows of upcoming appointments, each with the counsellor,
 * purpose, meeting type, time, date and location, plus a profile image loaded by Glide. The view
 * type is the row layout id, so onCreateViewHolder inflates whatever getItemViewType returns. Each
 * bind in UpComingViewHolder.update picks the link row or the map row by meeting type and installs
 * click handlers that capture the row's list index. The cancel icon opens a dialog that either
 * passes the appointment to the owning fragment's cancelAppointment or starts AppointmentActivity
 * with its fields. The link row checks the slot's time window before opening the meeting link, and
 * the map row shows the address in a dialog with a map.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.dataset.History;
import com.galnevo.converge.fragment.AppointmentActivityModuleWiseFragment;
import com.galnevo.converge.util.Constant;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AppointmentModulewiseUpComingAppointmentAdapter extends RecyclerView.Adapter<AppointmentModulewiseUpComingAppointmentAdapter.UpComingViewHolder> {
    /**
     * Tag passed to Constant.log for the join-window traces written by the link handler.
     */
    private static final String TAG = AppointmentModulewiseUpComingAppointmentAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    /**
     * Owning fragment; its usergroup field decides whether the cancel icon shows, and its
     * cancelAppointment method receives cancel requests from the row dialog.
     */
    AppointmentActivityModuleWiseFragment mfragment;
    private Context mContext;
    private ArrayList<History> mPackageList;

    public AppointmentModulewiseUpComingAppointmentAdapter(Context context, ArrayList<History> arrayList, AppointmentActivityModuleWiseFragment appointmentActivityModuleWiseFragment) {
        this.mContext = context;
        // The caller's list is kept by reference, so every bind and every click reads the list as
        // it is at that moment rather than a snapshot.
        this.mPackageList = arrayList;
        this.mfragment = appointmentActivityModuleWiseFragment;
    }

    /**
     * Called with the view type as i; since getItemViewType returns a layout resource id, that id
     * is inflated directly. The inflater is created once from the parent's context and reused for
     * later rows.
     */
    public UpComingViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(viewGroup.getContext());
        }
        return new UpComingViewHolder(this.inflater.inflate(i, null, false));
    }

    public void onBindViewHolder(UpComingViewHolder upComingViewHolder, int i) {
        upComingViewHolder.update(i);
    }

    public int getItemCount() {
        // One row per History entry; an empty list shows no rows.
        return this.mPackageList.size();
    }

    /**
     * Every position shares a single type, the row layout id, which onCreateViewHolder inflates as
     * it is.
     */
    public int getItemViewType(int i) {
        return R.layout.appointment_upcoming_child;
    }

    /**
     * Hands the meeting link to whatever activity handles a VIEW intent for that URI; a missing
     * handler or a bad link is printed and swallowed, so the tap simply does nothing.
     */
    private void openZoomDialog(String str) {
        try {
            this.mContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches the row's views once per inflated layout; update rebinds them and replaces every
     * click listener each time a recycled holder is reused for a new position.
     */
    public class UpComingViewHolder extends RecyclerView.ViewHolder {
        ImageView img_close;
        LinearLayout ll_map;
        LinearLayout ll_meeting_link;
        TextView txt_atype_value;
        TextView txt_cname;
        TextView txt_date;
        TextView txt_map;
        TextView txt_pupose_value;
        TextView txt_time;
        CircleImageView profile_image;

        public UpComingViewHolder(View view) {
            super(view);
            this.img_close = (ImageView) view.findViewById(R.id.img_close);
            this.ll_meeting_link = (LinearLayout) view.findViewById(R.id.ll_meeting_link);
            this.ll_map = (LinearLayout) view.findViewById(R.id.ll_map);
            this.txt_cname = (TextView) view.findViewById(R.id.txt_cname);
            this.txt_pupose_value = (TextView) view.findViewById(R.id.txt_pupose_value);
            this.txt_atype_value = (TextView) view.findViewById(R.id.txt_atype_value);
            this.txt_time = (TextView) view.findViewById(R.id.txt_time);
            this.txt_date = (TextView) view.findViewById(R.id.txt_date);
            this.txt_map = (TextView) view.findViewById(R.id.txt_map);
            this.profile_image = (CircleImageView) view.findViewById(R.id.profile_image);
        }

        /**
         * Reads all values from the list at index i, the adapter position passed by
         * onBindViewHolder; the click listeners capture the same i, so they act on whatever entry
         * sits at that index when tapped.
         */
        public void update(final int i) {
            // Only a non-empty picture path starts a network load; the path is appended to the
            // fixed base URL, and the avatar is shown while loading and on error.
            if(AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getProfile_picture() != null
                    && !TextUtils.isEmpty(AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getProfile_picture())) {

                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.avatar)
                        .error(R.mipmap.avatar);

                Glide.with(AppointmentModulewiseUpComingAppointmentAdapter.this.mContext)
                        .load("https://www.appointments.example/"+AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getProfile_picture())
                        .apply(requestOptions)
                        .into(profile_image);

            } else {
                // Clearing first cancels any load still pending from the entry this recycled view
                // showed before, so that image cannot arrive over the avatar set next.
                Glide.with(AppointmentModulewiseUpComingAppointmentAdapter.this.mContext).clear(profile_image);
                profile_image.setImageResource(R.mipmap.avatar);
            }

            // Web meetings show only the link row; in-person meetings show only the map row.
            if (AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getMeetingType().equalsIgnoreCase("Web Meeting")) {
                this.ll_meeting_link.setVisibility(View.VISIBLE);
                this.ll_map.setVisibility(View.GONE);
            } else if (AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getMeetingType().equalsIgnoreCase("In Person")) {
                this.ll_meeting_link.setVisibility(View.GONE);
                this.ll_map.setVisibility(View.VISIBLE);
            }
            // The cancel icon appears only when the fragment's usergroup equals "6", compared
            // ignoring case.
            if (AppointmentModulewiseUpComingAppointmentAdapter.this.mfragment.usergroup.equalsIgnoreCase("6")) {
                this.img_close.setVisibility(View.VISIBLE);
            } else {
                this.img_close.setVisibility(View.GONE);
            }
            this.txt_cname.setText(AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getCounsellor());
            this.txt_pupose_value.setText(AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getPurpose());
            this.txt_atype_value.setText(AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getMeetingType());
            this.txt_time.setText(AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getTimeSlot());
            this.txt_date.setText(AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getDate());
            this.txt_map.setText(AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getLocation());

            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.mipmap.avatar)
                    .error(R.mipmap.avatar);

            // Opens a title-less, non-cancelable dialog, so a back press or an outside tap leaves
            // it open; only the close icon, Cancel or Change dismisses it.
            this.img_close.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    final Dialog dialog = new Dialog(AppointmentModulewiseUpComingAppointmentAdapter.this.mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_cancel_layout);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView textView = (TextView) dialog.findViewById(R.id.txt_header);
                    Button button = (Button) dialog.findViewById(R.id.btn_positive);
                    Button button2 = (Button) dialog.findViewById(R.id.btn_negative);
                    ImageView imageView = (ImageView) dialog.findViewById(R.id.img_close);
                    button.setText("Cancel");
                    button2.setText("Change");
                    textView.setText("Would you like to cancel the appointment or change the time slot?");
                    imageView.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    button2.setTextColor(AppointmentModulewiseUpComingAppointmentAdapter.this.mContext.getResources().getColor(R.color.darkgrey));
                    // Change starts AppointmentActivity with update set to true and this
                    // appointment's counsellor, purpose, date, time, meeting type and ids as
                    // extras; the module id is sent under purpose_id.
                    button2.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            Intent intent = new Intent(AppointmentModulewiseUpComingAppointmentAdapter.this.mContext, AppointmentActivity.class);
                            intent.putExtra("update", true);
                            intent.putExtra("counsellor", AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getCounsellor());
                            intent.putExtra("counsellor_id", AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getCounsellor_id());
                            intent.putExtra("purpose", AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getPurpose());
                            intent.putExtra("purpose_id", AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getModule_id());
                            intent.putExtra("date", AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getDate());
                            intent.putExtra("time", AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getTimeSlot());
                            intent.putExtra("meeting_type", AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getMeetingType());
                            intent.putExtra("slot_id", AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getSlotId());
                            intent.putExtra("appointment_id", AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getId());
                            intent.putExtra("schedule_id", AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getScheduleId());
                            intent.putExtra("topic_discussion", AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getTopic_discussion());
                            AppointmentModulewiseUpComingAppointmentAdapter.this.mContext.startActivity(intent);
                            dialog.dismiss();
                        }
                    });
                    // Cancel forwards the appointment id, date, schedule id, slot id and time slot
                    // to the fragment, which does the actual cancellation, then closes the dialog.
                    button.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            AppointmentModulewiseUpComingAppointmentAdapter.this.mfragment.cancelAppointment(AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getId(),
                                    AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getDate(),
                                    AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getScheduleId(),
                                    AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getSlotId(),
                                    AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getTimeSlot());
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });
            if (this.ll_meeting_link != null) {
                // Opens the meeting link only inside its window, from ten minutes before the slot
                // starts until the slot ends. Earlier taps show an info dialog, and later ones
                // only write a log line.
                this.ll_meeting_link.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        try {
                            String date = AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getDate();
                            String timeSlot = AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getTimeSlot();
                            Constant.log(AppointmentModulewiseUpComingAppointmentAdapter.TAG, "TimeSlot: " + AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getTimeSlot());

                            // Both times are read with this pattern, so getDate must give a short
                            // weekday, a two-digit day, a short month and a four-digit year, and
                            // each time in the slot must be hh:mm followed by AM or PM.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E dd MMM yyyy hh:mm a");
                            // For a slot of "10:00 AM - 10:30 AM", substring(0, 8) is "10:00 AM",
                            // so the parsed start is that date at 10:00 AM and the link opens at
                            // 09:50 AM. A slot string shorter than eight characters throws and
                            // ends in the catch below.
                            Date slotStart = simpleDateFormat.parse(date + " " + timeSlot.substring(0, 8));
                            // The meeting link becomes usable ten minutes before the slot starts
                            Date linkOpenTime = new Date(slotStart.getTime() - 600000);
                            Constant.log(AppointmentModulewiseUpComingAppointmentAdapter.TAG, "Seminar Date: " + linkOpenTime.toString());
                            // Formatting the current time and parsing it back drops seconds and
                            // milliseconds, so both sides compare at minute precision; at exactly
                            // 09:50 now is not before the open time, and the handler goes on.
                            Date now = simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().getTime()));
                            Constant.log(AppointmentModulewiseUpComingAppointmentAdapter.TAG, "Current Date: " + now.toString());

                            Constant.log("Actual Date", String.valueOf(linkOpenTime.getTime()));
                            Constant.log("Current Date", String.valueOf(System.currentTimeMillis()));
                            // Too early: an info dialog with an OK button is shown and the handler
                            // returns without opening anything.
                            if (now.before(linkOpenTime)) {
                                final Dialog dialog = new Dialog(AppointmentModulewiseUpComingAppointmentAdapter.this.mContext);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(true);
                                dialog.setContentView(R.layout.dialog_webmeeting_layout);
                                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                ((Button) dialog.findViewById(R.id.btn_ok)).setOnClickListener(new View.OnClickListener() {
                                    public void onClick(View view) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                                return;
                            }
                            // substring(10) of "10:00 AM - 10:30 AM" is " 10:30 AM" with its
                            // leading space, which is why no separator is added before it; the end
                            // is that date at 10:30 AM.
                            Date slotEnd = simpleDateFormat.parse(date + timeSlot.substring(10));
                            Date nowForEnd = simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().getTime()));
                            Constant.log(AppointmentModulewiseUpComingAppointmentAdapter.TAG, "Seminar End Date: " + slotEnd.toString());
                            Constant.log(AppointmentModulewiseUpComingAppointmentAdapter.TAG, "Seminar Date: " + nowForEnd.toString());
                            // After the end minute nothing opens and only a log line is written;
                            // at exactly 10:30 the time is not after the end, so the link still
                            // opens.
                            if (nowForEnd.after(slotEnd)) {
                                Constant.log(AppointmentModulewiseUpComingAppointmentAdapter.TAG, "Appointment Ended");
                            } else {
                                Constant.log(AppointmentModulewiseUpComingAppointmentAdapter.TAG, "Appointment Started");
                                // The meeting and user ids go into static fields of Constant,
                                // shared across the process, before the link is opened; each join
                                // overwrites the previous values.
                                Constant.ZOOM_Meetin_ID = AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getMeeting_id();
                                Constant.ZOOM_USER_ID = AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getZoom_user_id();
                                AppointmentModulewiseUpComingAppointmentAdapter.this.openZoomDialog(AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getMeetingLink());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            if (this.ll_map != null) {
                // Shows the address and phone in a full-screen dialog with a map that centres on
                // the geocoded address.
                this.ll_map.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        final Dialog dialog = new Dialog(AppointmentModulewiseUpComingAppointmentAdapter.this.mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_map_layout);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        Button button = (Button) dialog.findViewById(R.id.btn_negative);
                        Button button2 = (Button) dialog.findViewById(R.id.btn_positive);
                        TextView textView = (TextView) dialog.findViewById(R.id.txt_addr_value);
                        ((TextView) dialog.findViewById(R.id.txt_phone)).setText("Phone :" + AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getPhoneno());
                        textView.setText(AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getAddress());
                        ((ImageView) dialog.findViewById(R.id.img_dialog_map_close)).setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        button.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        button2.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View view) {
                                // Directions: a geo URI with 0,0 and the encoded address as the
                                // query, restricted by setPackage to the maps app named there so
                                // that app alone receives it.
                                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("geo:0,0?q=" + Uri.encode(AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getAddress())));
                                intent.setPackage("com.google.android.apps.maps");
                                AppointmentModulewiseUpComingAppointmentAdapter.this.mContext.startActivity(intent);
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                        MapView mapView = (MapView) dialog.findViewById(R.id.mapView);
                        // The maps library is initialised before the MapView is used; the view is
                        // then driven through onCreate and onResume by hand because a dialog does
                        // not forward lifecycle callbacks to it.
                        MapsInitializer.initialize(AppointmentModulewiseUpComingAppointmentAdapter.this.mContext);
                        mapView = (MapView) dialog.findViewById(R.id.mapView);
                        mapView.onCreate(dialog.onSaveInstanceState());
                        mapView.onResume();
                        // Final copy so the worker thread and the runnables posted from it can
                        // reference the view.
                        final MapView map = mapView;
                        // Geocodes the address off the main thread, as the geocoder may wait on
                        // the network, then asks for the map back on the map's thread.
                        new Thread(new Runnable() {
                            public void run() {
                                final LatLng locationFromAddress = Constant.getLocationFromAddress(AppointmentModulewiseUpComingAppointmentAdapter.this.mContext, AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getAddress());
                                map.post(new Runnable() {
                                    public void run() {
                                        map.getMapAsync(new OnMapReadyCallback() {
                                            // Runs once the map is ready; the marker title is the
                                            // entry's location text while its position comes from
                                            // the geocoded address, shown at zoom level 14.
                                            public void onMapReady(GoogleMap googleMap) {
                                                // Places a marker titled with the location and
                                                // zooms the camera to it.
                                                googleMap.addMarker(new MarkerOptions().position(locationFromAddress).title(AppointmentModulewiseUpComingAppointmentAdapter.this.mPackageList.get(i).getLocation()));
                                                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(locationFromAddress, 14.0f));
                                            }
                                        });
                                    }
                                });
                            }
                        }).start();
                    }
                });
            }
        }
    }
}

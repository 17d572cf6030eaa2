/*
 * Shows a list of upcoming appointments from a History list, one row per entry, and turns taps on
 * each row into one of three dialogs. The close icon opens a cancel-or-change dialog. Cancelling
 * hands the row's ids to the owning AppointmentActivityFragment, and changing opens
 * AppointmentActivity with the row's fields as extras. The meeting-link row opens a dialog whose
 * start button stores the meeting and user ids in static fields on Constant. The map row opens a
 * full-screen dialog with the address, a phone line, a hand-off to the maps app and an embedded
 * MapView centred on the geocoded address.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.dataset.History;
import com.galnevo.converge.fragment.AppointmentActivityFragment;
import com.galnevo.converge.util.Constant;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Each row reads its History entry by index, both at bind time and again when one of its listeners
 * fires.
 */
public class AppointmentUpComingAppointmentAdapter extends RecyclerView.Adapter<AppointmentUpComingAppointmentAdapter.UpComingViewHolder> {
    private Context mContext;
    /**
     * Owned by the caller and never copied here. It must be non-null, because getItemCount reads
     * its size directly.
     */
    private ArrayList<History> mPackageList;
    /**
     * Created lazily from the first parent seen and reused for every later row.
     */
    private LayoutInflater inflater;
    /**
     * Receives cancel requests from the cancel dialog.
     */
    AppointmentActivityFragment mfragment;
    String[] daysArray = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};


    public AppointmentUpComingAppointmentAdapter(Context mContext, ArrayList<History> mPackageList, AppointmentActivityFragment mfragment) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.mfragment = mfragment;
    }

    @Override
    public UpComingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Built once from the first parent's context. Later calls reuse it.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());

        // viewType is a layout resource id, because getItemViewType returns one, so it can be
        // inflated directly.
        return new UpComingViewHolder(inflater.inflate(viewType, null, false));

    }

    @Override
    public void onBindViewHolder(AppointmentUpComingAppointmentAdapter.UpComingViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout. Returning its id lets onCreateViewHolder inflate
        // straight from viewType.
        return R.layout.appointment_upcoming_child;
    }

    /**
     * Caches the row's views once, so update only sets content and listeners on each bind.
     */
    public class UpComingViewHolder extends RecyclerView.ViewHolder {
        ImageView img_close;
        TextView txt_cname, txt_pupose_value, txt_atype_value, txt_time, txt_date, txt_map;
        LinearLayout ll_meeting_link, ll_map;
        CircleImageView profile_image;

        public UpComingViewHolder(View itemView) {
            super(itemView);
            img_close = (ImageView) itemView.findViewById(R.id.img_close);
            ll_meeting_link = (LinearLayout) itemView.findViewById(R.id.ll_meeting_link);
            ll_map = (LinearLayout) itemView.findViewById(R.id.ll_map);
            txt_cname = (TextView) itemView.findViewById(R.id.txt_cname);
            txt_pupose_value = (TextView) itemView.findViewById(R.id.txt_pupose_value);
            txt_atype_value = (TextView) itemView.findViewById(R.id.txt_atype_value);
            txt_time = (TextView) itemView.findViewById(R.id.txt_time);
            txt_date = (TextView) itemView.findViewById(R.id.txt_date);
            txt_map = (TextView) itemView.findViewById(R.id.txt_map);
            profile_image=itemView.findViewById(R.id.profile_image);

        }

        /**
         * Fills the row from the History entry at position and attaches click listeners. Position
         * is captured as a final value, so each listener reads the list at that index when it
         * fires, not at bind time.
         */
        public void update(final int position) {
            // Only a non-null, non-empty picture path is loaded. It is appended to a fixed base
            // address, and the avatar is shown while loading and on error.
            if(mPackageList.get(position).getProfile_picture()!=null && !TextUtils.isEmpty(mPackageList.get(position).getProfile_picture())){
                RequestOptions options = new RequestOptions()
                        .placeholder(R.mipmap.avatar)
                        .error(R.mipmap.avatar);
                Glide.with(mContext)
                        .load("https://www.portal.example/"+mPackageList.get(position).getProfile_picture()).apply(options)
                        .into(profile_image);
            } else {
                // Clearing cancels any load still running for this recycled view, so an earlier
                // row's picture cannot arrive after the avatar is set.
                Glide.with(mContext).clear(profile_image);
                profile_image.setImageResource(R.mipmap.avatar);
            }
            // Web meetings show the link row and hide the map row, and in-person meetings do the
            // reverse, matching without regard to case. Any other type leaves both rows as the
            // last binding set them. getMeetingType must not return null here.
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
            // The row shows the location name, while the map dialog geocodes and routes by the
            // separate address field.
            txt_map.setText(mPackageList.get(position).getLocation());

            // A new Dialog is built on every tap, with no title and a full-width window. Back or
            // an outside tap can close it.
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(true);
                    dialog.setContentView(R.layout.dialog_cancel_layout);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                    Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                    Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                    // This local shadows the holder's img_close. It is the dialog's own close
                    // icon.
                    ImageView img_close = (ImageView) dialog.findViewById(R.id.img_close);
                    btn_positive.setText("Cancel");
                    btn_negative.setText("Change");
                    txt_header.setText("Would you like to cancel the appointment or change the time slot?");

                    img_close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    btn_negative.setTextColor(ContextCompat.getColor(mContext, R.color.darkgrey));
                    // The "Change" button opens the booking screen in update mode, passing every
                    // field needed to prefill and identify the booking. purpose_id carries the
                    // module id.
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override

                        public void onClick(View view) {
                            Intent mIntent = new Intent(mContext, AppointmentActivity.class);
                            mIntent.putExtra("update", true);
                            mIntent.putExtra("counsellor", mPackageList.get(position).getCounsellor());
                            mIntent.putExtra("counsellor_id", mPackageList.get(position).getCounsellor_id());
                            mIntent.putExtra("purpose", mPackageList.get(position).getPurpose());
                            mIntent.putExtra("purpose_id", mPackageList.get(position).getModule_id());
                            mIntent.putExtra("date", mPackageList.get(position).getDate());
                            mIntent.putExtra("time", mPackageList.get(position).getTimeSlot());
                            mIntent.putExtra("meeting_type", mPackageList.get(position).getMeetingType());
                            mIntent.putExtra("slot_id", mPackageList.get(position).getSlotId());
                            mIntent.putExtra("appointment_id", mPackageList.get(position).getId());
                            mIntent.putExtra("schedule_id", mPackageList.get(position).getScheduleId());
                            mIntent.putExtra("topic_discussion", mPackageList.get(position).getTopic_discussion());

                            mContext.startActivity(mIntent);
                            dialog.dismiss();
                        }
                    });
                    // The "Cancel" button delegates to the fragment with the appointment id, date,
                    // schedule id, slot id and time slot, then closes the dialog.
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mfragment.cancelAppointment(mPackageList.get(position).getId(), mPackageList.get(position).getDate(), mPackageList.get(position).getScheduleId(), mPackageList.get(position).getSlotId(), mPackageList.get(position).getTimeSlot());
                            dialog.dismiss();
                        }

                    });
                    dialog.show();
                }
            });
            // These null checks let the row layout omit either the link row or the map row.
            if(ll_meeting_link != null) {

                ll_meeting_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final Dialog dialog = new Dialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.dialog_webmeeting_layout);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        TextView txt_link = (TextView) dialog.findViewById(R.id.txt_link);
                        TextView txt_click = (TextView) dialog.findViewById(R.id.txt_click);
                        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                        Button btn_start = (Button) dialog.findViewById(R.id.btn_start);
                        // The date and the first eight characters of the time slot are joined with
                        // one space and passed to Constant.getTimeBefore10minutes. If it returns
                        // true, the start button and its hint are shown. If it returns false, only
                        // OK is shown. The time slot must hold at least eight characters, or
                        // substring throws.
                        if (Constant.getTimeBefore10minutes(mPackageList.get(position).getDate() + " " + mPackageList.get(position).getTimeSlot().substring(0, 8))) {
                            btn_start.setVisibility(View.VISIBLE);
                            btn_ok.setVisibility(View.GONE);
                            txt_click.setVisibility(View.VISIBLE);

                        } else {
                            btn_start.setVisibility(View.GONE);
                            btn_ok.setVisibility(View.VISIBLE);
                            txt_click.setVisibility(View.GONE);
                        }
                        try {
                            // The link text is hidden whenever a non-empty meeting id is present.
                            if (mPackageList.get(position).getMeeting_id() != null && !mPackageList.get(position).getMeeting_id().isEmpty()) {
                                txt_link.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        // A non-empty meeting id also forces the start button on and OK off,
                        // overriding the time check above. The hint keeps whatever visibility the
                        // time check gave it.
                        if (mPackageList.get(position).getMeeting_id() != null && !mPackageList.get(position).getMeeting_id().isEmpty()) {
                            btn_start.setVisibility(View.VISIBLE);
                            btn_ok.setVisibility(View.GONE);
                        }
                        // Starting only copies the row's meeting id and user id into static fields
                        // on Constant, where other code can read them, and then closes the dialog.
                        btn_start.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Constant.ZOOM_Meetin_ID = mPackageList.get(position).getMeeting_id();
                                Constant.ZOOM_USER_ID = mPackageList.get(position).getZoom_user_id();
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }
                });
            }

            if(ll_map != null) {
                ll_map.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Uses a full-screen light theme with no title bar, unlike the two smaller
                        // dialogs above.
                        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_map_layout);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                        Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                        TextView txt_map_value = (TextView) dialog.findViewById(R.id.txt_addr_value);
                        TextView txt_phame = (TextView) dialog.findViewById(R.id.txt_phone);
                        // Shows the row's phone number and address. The address, not the location
                        // name, feeds the maps hand-off and the geocoding below.
                        txt_phame.setText("Phone :" + mPackageList.get(position).getPhoneno());
                        txt_map_value.setText(mPackageList.get(position).getAddress());
                        ImageView img_close = (ImageView) dialog.findViewById(R.id.img_dialog_map_close);
                        img_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        btn_negative.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });

                        btn_positive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Create a Uri from an intent string. Use the result to create an Intent.
                                Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(mPackageList.get(position).getAddress()));

                                // Create an Intent from gmmIntentUri. Set the action to ACTION_VIEW
                                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                                // Make the Intent explicit by setting the Google Maps package
                                mapIntent.setPackage("com.google.android.apps.maps");

                                // Attempt to start an activity that can handle the Intent
                                mContext.startActivity(mapIntent);
                                // This line runs only if startActivity returned. When no activity
                                // in that package handles the intent, ActivityNotFoundException is
                                // thrown first and the dialog stays open.
                                dialog.dismiss();
                            }
                        });

                        // The dialog is shown before the MapView is driven. A MapView needs its
                        // lifecycle calls forwarded by hand, so onCreate and onResume are called
                        // here.
                        dialog.show();
                        final MapView mapViewFirst = dialog.findViewById(R.id.mapView);
                        // Prepares the maps classes before the MapView is created and used.
                        MapsInitializer.initialize(mContext);
                        final MapView mapView = dialog.findViewById(R.id.mapView);
                        mapView.onCreate(dialog.onSaveInstanceState());
                        mapView.onResume();
                        // Pause and destroy mirror the create and resume above, so the map is
                        // released whichever way the dialog closes.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                mapView.onPause();
                                mapView.onDestroy();
                            }
                        });
                        // The address is turned into coordinates off the main thread, as the
                        // geocoder may wait on the network; the map is asked for once it has
                        // answered, back on the map's thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // The row is read on this background thread at the moment the
                                // geocoding starts.
                                final LatLng latLng = Constant.getLocationFromAddress(mContext, mPackageList.get(position).getAddress());
                                mapView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mapView.getMapAsync(new OnMapReadyCallback() {
                                            @Override
                                            public void onMapReady(GoogleMap googleMap) {
                                                // The marker is titled with the location name, while the
                                                // coordinates come from the address.
                                                MarkerOptions options = new MarkerOptions().position(latLng).title(mPackageList.get(position).getLocation());
                                                googleMap.addMarker(options);

                                                // Zoom level 14 frames the marker at street scale.
                                                // Larger numbers zoom closer.
                                                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));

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

/*
 * Shows upcoming appointments as RecyclerView rows, one per History record, using the layout id as
 * the view type and handing each bind to the holder's update. Besides filling the row, update
 * attaches two click handlers: the meeting-link panel opens a dialog whose buttons depend on the
 * appointment time and meeting id, and the map panel opens a full-screen dialog that geocodes the
 * address on a worker thread and marks it on an embedded map. The start button passes the meeting
 * id and user id out through static fields on Constant.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.History;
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

public class TaskGridAppointmentUpComingAppointmentAdapter extends
        RecyclerView.Adapter<TaskGridAppointmentUpComingAppointmentAdapter.UpComingViewHolder> {

    /**
     * Assigned by reference; the click handlers call get(position) when clicked, not when bound,
     * so they see whatever record sits at that index at click time.
     */
    private ArrayList<History> mPackageList ;
    /**
     * Used for Glide, both dialogs, map initialisation, geocoding and starting the maps activity;
     * it has to be a context that can host a Dialog, which an application context cannot.
     */
    private Context mContext;
    private LayoutInflater inflater;

    public TaskGridAppointmentUpComingAppointmentAdapter(Context context, ArrayList<History> packageList) {
        this.mContext         = context;
        this.mPackageList         = packageList;
    }

    @NonNull
    @Override
    public UpComingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Created lazily from the first parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType carries the layout resource id returned by getItemViewType.
        return new UpComingViewHolder(inflater.inflate(viewType, null, false));
    }
    @Override
    public void onBindViewHolder( UpComingViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return mPackageList.size();
    }
    @Override
    public int getItemViewType(int position) {
            // One layout for every position, so all rows share a single view type and recycle
            // pool.
            return R.layout.appointment_upcoming_child;
    }


    public class UpComingViewHolder extends RecyclerView.ViewHolder {

        TextView txt_cname, txt_pupose_value, txt_atype_value, txt_time, txt_date, txt_map;
        LinearLayout ll_meeting_link, ll_map;
        ImageView img_close;
        CircleImageView profile_image;

        public UpComingViewHolder(View itemView) {
            super(itemView);
            img_close         = (ImageView) itemView.findViewById(R.id.img_close);
            ll_meeting_link         = (LinearLayout) itemView.findViewById(R.id.ll_meeting_link);
            ll_map         = (LinearLayout) itemView.findViewById(R.id.ll_map);
            txt_cname         = (TextView) itemView.findViewById(R.id.txt_cname);
            txt_pupose_value         = (TextView) itemView.findViewById(R.id.txt_pupose_value);
            txt_atype_value         = (TextView) itemView.findViewById(R.id.txt_atype_value);
            txt_time         = (TextView) itemView.findViewById(R.id.txt_time);
            txt_date         = (TextView) itemView.findViewById(R.id.txt_date);
            txt_map         = (TextView) itemView.findViewById(R.id.txt_map);
            profile_image         = (CircleImageView) itemView.findViewById(R.id.profile_image);
        }
        /**
         * Fills the row, then replaces both panel click listeners; position is captured as final,
         * so each listener uses the index it was bound with until the row is bound again.
         */
        public void update(final int position) {
            if (mPackageList.get(position).getProfile_picture() !=null &&  !TextUtils.isEmpty(mPackageList.get(position).getProfile_picture())){
                RequestOptions requestOptions = new RequestOptions()
                        .placeholder(R.mipmap.avatar)
                        .error(R.mipmap.avatar);
                Glide.with(mContext)
                        .load("https://www.counselling-portal.example/"+mPackageList.get(position).getProfile_picture())
                        .apply(requestOptions)
                        .into(profile_image);
            } else {
                // Clearing cancels any load still pending from this holder's previous record, so
                // it cannot replace the avatar.
                Glide.with(mContext).clear(profile_image);
                profile_image.setImageResource(R.mipmap.avatar);
            }
            // A null meeting type throws out of update, as there is no catch here; an unmatched
            // value leaves both panels as the previous binding left them.
            if (mPackageList.get(position).getMeetingType().equalsIgnoreCase("Web Meeting")){
                ll_meeting_link.setVisibility(View.VISIBLE);
                ll_map.setVisibility(View.GONE);
            }else if (mPackageList.get(position).getMeetingType().equalsIgnoreCase("In Person")){
                ll_meeting_link.setVisibility(View.GONE);
                ll_map.setVisibility(View.VISIBLE);
            }
            // The heading shows the counsellor field, and type and time come straight from the
            // meeting type and time slot.
            txt_cname.setText(mPackageList.get(position).getCounsellor());
            txt_pupose_value.setText(mPackageList.get(position).getPurpose());
            txt_atype_value.setText(mPackageList.get(position).getMeetingType());
            txt_time.setText(mPackageList.get(position).getTimeSlot());
            txt_date.setText(mPackageList.get(position).getDate());
            txt_map.setText(mPackageList.get(position).getLocation());
            // The close icon is hidden for every row of this list.
            img_close.setVisibility(View.GONE);

            if (ll_meeting_link !=null){
                ll_meeting_link.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // A new dialog is built on each click, so nothing from an earlier dialog
                        // carries over.
                        final Dialog dialog = new Dialog(mContext);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.dialog_webmeeting_layout);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        TextView txt_link = (TextView) dialog.findViewById(R.id.txt_link);
                        TextView txt_click = (TextView) dialog.findViewById(R.id.txt_click);
                        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
                        Button btn_start = (Button) dialog.findViewById(R.id.btn_start);
                        // The helper receives the date and the first eight characters of the time
                        // slot, joined by a space; for a slot beginning "10:30 AM" that is the
                        // date followed by " 10:30 AM". When it returns true, start and its hint
                        // show in place of OK. A slot shorter than eight characters makes
                        // substring throw.
                        if (Constant.getTimeBefore10minutes(mPackageList.get(position).getDate()+" "+mPackageList.get(position).getTimeSlot().substring(0,8))){
                            btn_start.setVisibility(View.VISIBLE);
                            btn_ok.setVisibility(View.GONE);
                            txt_click.setVisibility(View.VISIBLE);
                        }else {
                            btn_start.setVisibility(View.GONE);
                            btn_ok.setVisibility(View.VISIBLE);
                            txt_click.setVisibility(View.GONE);
                        }
                        try {
                            // The link text is hidden whenever a meeting id is present; the catch
                            // only logs.
                            if (mPackageList.get(position).getMeeting_id()!=null && !mPackageList.get(position).getMeeting_id().isEmpty()){
                                txt_link.setVisibility(View.GONE);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        btn_ok.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        // A non-empty meeting id shows start and hides OK whatever the time check
                        // decided, while the hint keeps the visibility chosen above.
                        if (mPackageList.get(position).getMeeting_id()!=null && !mPackageList.get(position).getMeeting_id().isEmpty()){
                            btn_start.setVisibility(View.VISIBLE);
                            btn_ok.setVisibility(View.GONE);
                        }
                        // Start only copies the record's meeting id and user id into static fields
                        // on Constant and closes the dialog; the values stay there after it is
                        // gone.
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
            if (ll_map !=null){
                ll_map.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Full-screen light theme without a title bar; a new dialog and MapView
                        // are made on each click.
                        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_map_layout);
                        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        Button btn_cancle = (Button) dialog.findViewById(R.id.btn_negative);
                        Button btn_map = (Button) dialog.findViewById(R.id.btn_positive);
                        TextView txt_addr = (TextView) dialog.findViewById(R.id.txt_addr_value);
                        TextView txt_phone = (TextView) dialog.findViewById(R.id.txt_phone);
                        txt_phone.setText("Phone :" + mPackageList.get(position).getPhoneno());
                        txt_addr.setText(mPackageList.get(position).getAddress());
                        ImageView iv_close = (ImageView) dialog.findViewById(R.id.img_dialog_map_close);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        btn_cancle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        btn_map.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // q carries the encoded address, so "12 Main St" becomes
                                // "12%20Main%20St"; 0,0 coordinates with a q parameter ask the
                                // maps app to search for that text.
                                Uri geoUri = Uri.parse("geo:0,0?q=" + Uri.encode(mPackageList.get(position).getAddress()));
                                Intent intent_gmap = new Intent(Intent.ACTION_VIEW, geoUri);
                                // Limiting the intent to the maps app package means startActivity
                                // throws ActivityNotFoundException when that app is not installed,
                                // and the dialog is then left open.
                                intent_gmap.setPackage("com.google.android.apps.maps");
                                mContext.startActivity(intent_gmap);
                                dialog.dismiss();
                            }
                        });
                        // The dialog is shown before the MapView is looked up and started, so its
                        // content view is attached first.
                        dialog.show();
                        MapView mapView = (MapView) dialog.findViewById (R.id.mapView);
                        // The maps library is initialised before the MapView's onCreate so map
                        // objects can be built in this context.
                        MapsInitializer.initialize(mContext) ;
                        final MapView mMapView  = (MapView) dialog.findViewById (R.id.mapView);
                        // A dialog forwards no activity lifecycle, so the MapView is created and
                        // resumed by hand here and is paused and destroyed in the dismiss listener
                        // below, keeping the two halves paired.
                        mMapView.onCreate(dialog.onSaveInstanceState());
                        mMapView.onResume();
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface d) {
                                mMapView.onPause();
                                mMapView.onDestroy();
                            }
                        });

                        // The address is geocoded by the Constant helper off the main thread, as
                        // the geocoder may wait on the network; the map is asked for once it has
                        // answered, back on the map's thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // latLng is final so the posted runnable and the map callback can
                                // capture it.
                                final LatLng latLng = Constant.getLocationFromAddress(mContext,mPackageList.get(position).getAddress());
                                // post queues the work on the view's UI thread, which is where
                                // getMapAsync has to be called.
                                mMapView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mMapView.getMapAsync(new OnMapReadyCallback() {
                                            @Override
                                            public void onMapReady(GoogleMap map) {
                                                // The marker is titled with the location, and the
                                                // camera zooms to level 14.
                                                map.addMarker(new MarkerOptions().position(latLng).title(mPackageList.get(position).getLocation()));
                                                map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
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

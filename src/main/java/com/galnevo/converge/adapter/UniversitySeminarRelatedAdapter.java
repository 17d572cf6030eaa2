/*
 * Binds a list of seminar records into card rows of a RecyclerView. Each card shows an image, the
 * name, the day, a date split into day number and month, and a location. Tapping the title, the
 * date block or the image opens the seminar detail screen, with the record's fields passed as
 * intent extras. Tapping the location of a non-webinar opens a full-screen dialog with a map. The
 * dialog geocodes the address on a worker thread, then places a marker and lets the user open that
 * point in a maps app. The adapter keeps the list reference it was given, and every position
 * indexes into it.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.SeminarNewActivity;
import com.galnevo.converge.dataset.SeminarUpcomingDataDetail;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/**
 * Every row uses the single layout id returned by getItemViewType, which onCreateViewHolder
 * inflates as is.
 */
public class UniversitySeminarRelatedAdapter extends RecyclerView.Adapter<UniversitySeminarRelatedAdapter.ModuleViewHolder> {

    /**
     * Used for Glide, for starting activities, for building the map dialog and for the Geocoder.
     */
    private Context mContext;
    private final String AdapterPosition = "AdapterPosition";
    /**
     * May be null, in which case getItemCount reports zero rows and no holder is bound.
     */
    private List<SeminarUpcomingDataDetail> mList = null;

    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;

    public UniversitySeminarRelatedAdapter(Context context, List<SeminarUpcomingDataDetail> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Looks up its views once in the constructor; update rebinds them to a new position each time
     * the view is recycled.
     */
    public class ModuleViewHolder extends RecyclerView.ViewHolder {


        ImageView img_seminar;
        TextView txt_module_name, txt_month, txt_date, txt_day, txt_loc;
        CardView rl_row;
        LinearLayout ll_date,ll_seminar_title;

        public ModuleViewHolder(View v) {
            super(v);
            img_seminar = v.findViewById(R.id.img_seminar);
            txt_module_name = v.findViewById(R.id.txt_seminar_module_name);
            txt_month = v.findViewById(R.id.txt_seminar_month);
            txt_date = v.findViewById(R.id.txt_seminar_date);
            txt_day = v.findViewById(R.id.txt_seminar_day);
            txt_loc = v.findViewById(R.id.txt_seminar_loc);
            rl_row = v.findViewById(R.id.cv_seminar);
            ll_date = v.findViewById(R.id.ll_date);
            ll_seminar_title = v.findViewById(R.id.ll_seminar_title);

        }

        /**
         * The whole bind is inside one try. If any step throws, the steps after it are skipped and
         * the error is only logged. A null image name or a date with no space does not throw, so
         * the click listeners below are still set.
         */
        public void update(final int position) {
            try {
                // The same placeholder shows while loading and on load failure;
                // DiskCacheStrategy.ALL caches both the source data and the decoded result.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.mipmap.articleplaceholder);
                options.error(R.mipmap.articleplaceholder);
                options.diskCacheStrategy(DiskCacheStrategy.ALL);

                // An empty or null image name loads the placeholder directly instead of building a
                // URL from the bare host.
                if (mList.get(position).getImage() != null && !mList.get(position).getImage().equals("")) {
                    Glide.with(mContext).load("https://www.seminarhub.example/" + mList.get(position).getImage()).apply(options).into(img_seminar);
                } else {
                    Glide.with(mContext).load(R.mipmap.articleplaceholder).apply(options).into(img_seminar);
                }


                txt_module_name.setText(mList.get(position).getName());

                // The match ignores case, so "webinar" or "WEBINAR" also shows "Online". A null
                // type throws here.
                if (mList.get(position).getType().equalsIgnoreCase("Webinar")) {
                    txt_loc.setText("Online");
                } else {
                    txt_loc.setText(mList.get(position).getLocation());
                }

                txt_day.setText(mList.get(position).getSeminar_day());

                // seminar date is "<day> <month>"
                String[] str_date_array = mList.get(position).getSeminar_date().split(" ");
                // Example: "12 Mar" splits into month "Mar" and date "12". Index 1 exists only when
                // the value has a space; otherwise the month is left empty.
                txt_month.setText(str_date_array.length > 1 ? str_date_array[1] : "");
                // With no space the whole value lands here, so "12" shows date "12" under an empty
                // month.
                txt_date.setText(str_date_array[0]);

                // The title, date block and image all lead to the same detail screen. The captured
                // position is the one bound here, so a click reads whatever record is at that
                // index when it happens.
                ll_seminar_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        loadSeminar(position);

                    }
                });

                ll_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        loadSeminar(position);

                    }
                });

                img_seminar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        loadSeminar(position);

                    }
                });

                // For webinars the location tap does nothing, which matches the "Online" label set
                // above.
                txt_loc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        if (!mList.get(position).getType().equalsIgnoreCase("Webinar")) {
                            showMapDialog(mList.get(position));
                        }
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Copies the record at the given position field by field into string-keyed extras. Some
         * keys differ from the getter names: the image goes under "seminar_image" and the category
         * under "category_name". Two constant extras, load "detail" and from "Application
         * Modules", are added on top.
         */
        private void loadSeminar(int position) {
            Intent intent = new Intent(mContext, SeminarNewActivity.class);
            intent.putExtra("id", mList.get(position).getId());
            intent.putExtra("module_id", mList.get(position).getModule_id());
            intent.putExtra("paidtype", mList.get(position).getPaidtype());
            intent.putExtra("module_name", mList.get(position).getModule_name());
            intent.putExtra("name", mList.get(position).getName());
            intent.putExtra("rsvp_count", mList.get(position).getRsvp_count());
            intent.putExtra("type", mList.get(position).getType());
            intent.putExtra("description", mList.get(position).getDescription());
            intent.putExtra("location", mList.get(position).getLocation());
            intent.putExtra("address", mList.get(position).getAddress());
            intent.putExtra("phoneno", mList.get(position).getPhoneno());
            intent.putExtra("seminar_datetime", mList.get(position).getSeminar_datetime());
            intent.putExtra("seats", mList.get(position).getSeats());
            intent.putExtra("rsvp_last_datetime", mList.get(position).getRsvp_last_datetime());
            intent.putExtra("remarks", mList.get(position).getRemarks());
            intent.putExtra("presenter", mList.get(position).getPresenter());
            intent.putExtra("attachment", mList.get(position).getAttachment());
            intent.putExtra("schedule_id", mList.get(position).getSchedule_id());
            intent.putExtra("balance_seats", mList.get(position).getBalance_seats());
            intent.putExtra("available_seats", mList.get(position).getAvailable_seats());
            intent.putExtra("seminar_type", mList.get(position).getSeminar_type());
            intent.putExtra("seminar_date", mList.get(position).getSeminar_date());
            intent.putExtra("seminar_time", mList.get(position).getSeminar_time());
            intent.putExtra("seminar_day", mList.get(position).getSeminar_day());
            intent.putExtra("student_entry", mList.get(position).getStudent_entry());
            intent.putExtra("general_entry", mList.get(position).getGeneral_entry());
            intent.putExtra("seminar_image", mList.get(position).getImage());
            intent.putExtra("presenter_image", mList.get(position).getPresenter_image());
            intent.putExtra("category_name", mList.get(position).getCategory());
            intent.putExtra("webinar_link", mList.get(position).getWebinar_link());
            intent.putExtra("webinar_link_admin", mList.get(position).getWebinar_link_admin());
            intent.putExtra("source", mList.get(position).getSource());
            intent.putExtra("load", "detail");
            intent.putExtra("from", "Application Modules");
            mContext.startActivity(intent);

        }

        /**
         * Geocoding runs on a thread of its own, and the map is asked for once it has answered.
         */
        private void showMapDialog(final SeminarUpcomingDataDetail data) {

            // The dialog uses the app theme, and its window is stretched to the full screen after
            // the content view is set.
            final Dialog dialog = new Dialog(mContext, R.style.AppTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_map_layout);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            Button btn_negative = dialog.findViewById(R.id.btn_negative);
            final Button btn_positive = dialog.findViewById(R.id.btn_positive);
            TextView txt_addr_value = dialog.findViewById(R.id.txt_addr_value);
            TextView txt_phone = dialog.findViewById(R.id.txt_phone);
            ImageView img_dialog_map_close = dialog.findViewById(R.id.img_dialog_map_close);
            TextView txt_heading = dialog.findViewById(R.id.txt_heading);
            txt_heading.setText("Seminar");

            txt_phone.setText("Phone :" + data.getPhoneno());
            txt_addr_value.setText(data.getAddress());

            // This is null when the geocoder returns no result or the lookup fails, and until it
            // has answered.
            final LatLng[] SeminarPoint = new LatLng[1];

            // The close icon and the negative button only dismiss; the dismiss listener below then
            // tears down the map view.
            img_dialog_map_close.setOnClickListener(new View.OnClickListener() {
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

                    // A tap before the geocoder has answered, or after it found nothing, is
                    // ignored.
                    if (SeminarPoint[0] == null) {
                        return;
                    }
                    String url = "http://maps.google.com/maps?q=loc:" + SeminarPoint[0].latitude + "," + SeminarPoint[0].longitude + " (" + data.getName() + ")";
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                    // The explicit class targets the maps app. If it is not installed, the
                    // ActivityNotFoundException leads to the plain view intent below.
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    try
                    {
                        mContext.startActivity( intent );
                    }
                    catch ( ActivityNotFoundException innerEx )
                    {
                        // Google Maps not installed, fall back to any handler of the URL
                        try {
                            Intent browserIntent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(url));
                            mContext.startActivity(browserIntent);
                        }
                        catch (ActivityNotFoundException e1){

                            Toast.makeText( mContext, "Please install a maps application", Toast.LENGTH_LONG ).show();
                        }
                    }



                }
            });

            dialog.show();


            MapView mapViewFirst = dialog.findViewById(R.id.mapView);

            // Map classes need the Maps SDK initialised before the MapView is created.
            MapsInitializer.initialize(mContext);

            final MapView mMapView = (MapView) dialog.findViewById(R.id.mapView);
            Bundle mapViewBundle = null;
            mapViewBundle = dialog.onSaveInstanceState();
            // A MapView inside a dialog gets no lifecycle calls of its own, so onCreate and
            // onResume are called by hand here, and onPause and onDestroy on dismiss.
            mMapView.onCreate(mapViewBundle);


            mMapView.onResume();

            // Pairs with the onResume above. Every way of closing the dialog, including back when
            // cancelable, passes through here.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mMapView.onPause();
                    mMapView.onDestroy();
                }
            });


            // The geocoder may wait on the network, so it runs off the main thread; its answer and
            // the map request go back to the map's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Blocks on the geocoder, which is why this runs on the worker thread.
                    final LatLng point = getLocationFromAddress(data.getAddress());
                    // post hands the result back to the UI thread, so SeminarPoint is written on
                    // the same thread that the positive button and the map callback read it from.
                    mMapView.post(new Runnable() {
                        @Override
                        public void run() {
                            SeminarPoint[0] = point;
                            mMapView.getMapAsync(new OnMapReadyCallback() {


                                @Override
                                public void onMapReady(GoogleMap map) {

                                    // When geocoding failed the map keeps its default camera and
                                    // gets no marker.
                                    if (SeminarPoint[0] == null) {
                                        return;
                                    }
                                    MarkerOptions options = new MarkerOptions()
                                            .position( SeminarPoint[0])
                                            .title(data.getName());

                                    // The info window is opened at once so the seminar name shows
                                    // without a tap.
                                    map.addMarker(options).showInfoWindow();

                                    // Animates to the point at zoom level 14.
                                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(SeminarPoint[0], 14F));
                                }
                            });
                        }
                    });
                }
            }).start();

        }

        /**
         * Asks the geocoder for up to 5 matches and uses only the first. The method returns null
         * when the result is null, when the list is empty (get(0) throws and is caught), or when
         * the lookup throws, for example an IOException with no network or backend.
         */
        public LatLng getLocationFromAddress(String strAddress) {

            Geocoder coder = new Geocoder(mContext);
            List<Address> address;
            LatLng p1 = null;

            try {
                // May throw an IOException
                address = coder.getFromLocationName(strAddress, 5);
                if (address == null) {
                    return null;
                }
                Address location = address.get(0);
                location.getLatitude();
                location.getLongitude();

                p1 = new LatLng(location.getLatitude(), location.getLongitude() );

            } catch (Exception ex) {

                ex.printStackTrace();
            }

            return p1;
        }
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The view type is a layout resource id, so it is inflated directly.
        return new ModuleViewHolder(inflater.inflate(viewType, parent, false));
    }

    /**
     * Binding is delegated to the holder, which reads the list at the position given here.
     */
    @Override
    public void onBindViewHolder(ModuleViewHolder moduleViewHolder, int position) {
        moduleViewHolder.update(position);
    }

    @Override
    public int getItemCount() {
        if(mList == null){
            return 0;
        }
         return mList.size();
    }

    /**
     * A layout resource id serves as the view type, so onCreateViewHolder can inflate it directly.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_new_seminar_related;
    }
}

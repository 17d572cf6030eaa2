/*
 * Shows upcoming seminars as card rows in a RecyclerView, and opens a booking screen, a detail
 * screen or a venue map from each row. The holder's update fills a row from the item at its
 * position, loads the picture with Glide and sets click listeners. Those listeners look the item
 * up again in mList when tapped. The location text opens a full-screen map dialog that geocodes
 * the address on a background thread and posts the point back to the map view's thread. The
 * context, the list, userGroup and ismodulewise are set once in the constructor and shared by
 * every row.
 */
package com.galnevo.converge.adapter;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.galnevo.converge.util.Constant;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

/**
 * One layout serves every position, so any recycled holder can be rebound to any row; the adapter
 * keeps no per-row state outside the holders' views.
 */
public class SeminarNewAdapter extends RecyclerView.Adapter<SeminarNewAdapter.ModuleViewHolder> {

    /**
     * Used for Glide, for starting every screen launched here, for building the map dialog and for
     * the Geocoder.
     */
    private Context mContext;
    /**
     * Held by reference, not copied, so the caller's later edits show after a notify; null is
     * treated as an empty list.
     */
    private List<SeminarUpcomingDataDetail> mList = null;
    private LayoutInflater inflater;
    private final String AdapterPosition = "AdapterPosition";
    /**
     * Only the value "6", compared ignoring case, keeps the book button visible; a null value
     * makes update throw at once, and its catch leaves the row unbound.
     */
    String userGroup = "";
    /**
     * Passed unchanged to the booking screen; when it is non-null and non-empty it also selects
     * the "Application Modules" origin label.
     */
    String ismodulewise = "";

    /**
     * Only stores the references and logs the module-wise flag; the inflater is created later, on
     * the first onCreateViewHolder call.
     */
    public SeminarNewAdapter(Context context, List<SeminarUpcomingDataDetail> list, String userGroup, String ismodulewise) {
        mContext = context;
        mList = list;
        this.userGroup = userGroup;
        this.ismodulewise = ismodulewise;
        Constant.log("test", ismodulewise);
    }

    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Created once from the parent's context and reused for every later row.
        if (inflater == null)
            inflater = LayoutInflater.from(parent.getContext());

        // The viewType argument is a layout id (see getItemViewType). The view is inflated against
        // the list, so its layout params fill the list's width; RecyclerView attaches it itself.
        View view = inflater.inflate(viewType, parent, false);

        return new ModuleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder viewHolder, int position) {
        viewHolder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the adapter can be attached before any data is set.
        if (mList == null) return 0;
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the layout id itself as the view type lets onCreateViewHolder inflate it
        // directly with no lookup; every position gets the same value.
        return R.layout.adapter_new_seminar;
    }

    /**
     * Finds its views once, in the constructor, and update rebinds all of them on every bind.
     * Anything a branch changes, such as visibility or layout params, must be set in every branch,
     * or a recycled row keeps the value from its last item.
     */
    public class ModuleViewHolder extends RecyclerView.ViewHolder {
        TextView txt_month, txt_date, txt_day,
                txt_module_name, txt_seminar_name, txt_loc,txt_isfree;
        Button btn_book;
        CardView rl_row;
        ImageView img_seminar;

        LinearLayout ll_date, ll_seminar_title;

        /**
         * Ids are looked up in the inflated adapter_new_seminar view; an id the layout lacks
         * leaves its field null, and update's first use of it throws into its catch.
         */
        public ModuleViewHolder(View v) {
            super(v);
            img_seminar = v.findViewById(R.id.img_seminar);
            txt_module_name = v.findViewById(R.id.txt_seminar_module_name);
            txt_seminar_name = v.findViewById(R.id.txt_seminar_name);
            txt_month = v.findViewById(R.id.txt_seminar_month);
            txt_date = v.findViewById(R.id.txt_seminar_date);
            txt_day = v.findViewById(R.id.txt_seminar_day);
            txt_loc = v.findViewById(R.id.txt_seminar_loc);
            txt_isfree = v.findViewById(R.id.txt_isfree);

            rl_row = v.findViewById(R.id.cv_seminar);
            btn_book = v.findViewById(R.id.btn_seminar_book);
            ll_date = v.findViewById(R.id.ll_date);
            ll_seminar_title = v.findViewById(R.id.ll_seminar_title);

        }

        /**
         * The whole body sits in one try, so an exception at any step stops the rest of the
         * binding, and the later views and listeners keep the previous item's values. The
         * listeners capture position and read mList when tapped, so the list must not change
         * without the adapter being notified.
         */
        public void update(final int position) {
            Constant.log("nanas0", mList.get(position).getSchedule_id());
            try {
                // Visibility is only ever set to GONE here, never restored; because userGroup is
                // fixed for the adapter, every row gets the same result and recycling cannot mix
                // them.
                if (!userGroup.equalsIgnoreCase("6"))
                btn_book.setVisibility(View.GONE);

                // The placeholder shows while loading and when loading fails; ALL caches both the
                // fetched and the resized image on disk.
                RequestOptions options1 = new RequestOptions();
                options1.placeholder(R.mipmap.articleplaceholder);
                options1.error(R.mipmap.articleplaceholder);
                options1.diskCacheStrategy(DiskCacheStrategy.ALL);

                // A non-empty image name is appended to the fixed host base; an empty one loads
                // the placeholder resource itself through the same options, so Glide replaces any
                // image left from a recycled row.
                if(!mList.get(position).getImage().equals(""))
                    Glide.with(mContext).load("https://www.seminar-host.example/"+ mList.get(position).getImage()).apply(options1).into(img_seminar);
                else
                    Glide.with(mContext).load(R.mipmap.articleplaceholder).apply(options1).into(img_seminar);

                // The item's name goes into the module-name view and its category into the
                // seminar-name view.
                txt_module_name.setText(mList.get(position).getName());
                txt_seminar_name.setText(mList.get(position).getCategory());
                // Any paid type other than "0" shows the availability label, with the seminar name
                // back in its place from the layout (the row may be recycled from a "0" row). For
                // "0" the label is hidden, and the seminar name is moved to the left edge,
                // vertically centred, with no margins.
                if (!mList.get(position).getPaidtype().equalsIgnoreCase("0"))
                {
                    txt_isfree.setText("Available");
                    txt_isfree.setVisibility(View.VISIBLE);

                    RelativeLayout.LayoutParams rl=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    rl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    txt_seminar_name.setLayoutParams(rl);
                }
                else {
                    // INVISIBLE, unlike GONE, keeps the label's space in the layout, so the views
                    // laid out around it do not shift.
                    txt_isfree.setVisibility(View.INVISIBLE);

                    RelativeLayout.LayoutParams rl=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    rl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    rl.addRule(RelativeLayout.CENTER_VERTICAL);
                    rl.setMargins(0,0,0,0);
                    txt_seminar_name.setLayoutParams(rl);


                }
                // A type of "Webinar", in any letter case, shows "Online" instead of the location;
                // the location tap handler below applies the same test.
                if (mList.get(position).getType().equalsIgnoreCase("Webinar"))
                    txt_loc.setText("Online");
                else
                txt_loc.setText(mList.get(position).getLocation());
                txt_day.setText(mList.get(position).getSeminar_day());
                // Split on single spaces: the first token fills the date view and the second the
                // month view. A value with fewer than two tokens throws
                // ArrayIndexOutOfBoundsException here. The day is already set by then, but the
                // month, the date and all four listeners keep their previous binding.
                String[] seminarDate = mList.get(position).getSeminar_date().split(" ");
                txt_month.setText(seminarDate[1]);
                txt_date.setText(seminarDate[0]);

                // Booking mode copies nearly every field of the item into extras, with load set to
                // "book", and puts the item's id under "id"; the detail taps below put the
                // schedule id there instead.
                btn_book.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
                        intent.putExtra("webinar_link", mList.get(position).getWebinar_link());
                        intent.putExtra("webinar_link_admin", mList.get(position).getWebinar_link_admin());
                        intent.putExtra("source", mList.get(position).getSource());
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
                        intent.putExtra("bookedstatus", mList.get(position).getBooked_status());
                        intent.putExtra("category_name", mList.get(position).getCategory());
                        intent.putExtra("Share_url", mList.get(position).getShare_url());
                        intent.putExtra("schedule_id", mList.get(position).getSchedule_id());
                        intent.putExtra("is_modulewise", ismodulewise);
                        intent.putExtra("load", "book");
                        // For example, "1" gives the origin "Application Modules", while null or
                        // "" gives "Event Module".
                        if (ismodulewise!=null && !ismodulewise.isEmpty())
                            intent.putExtra("from", "Application Modules");
                        else
                            intent.putExtra("from", "Event Module");

                        mContext.startActivity(intent);

                    }
                });

                // The title block, the date block and the image all open the same detail view.
                // Each passes the schedule id, dashboard true, load "detail" and is_booked "1".
                ll_seminar_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SeminarNewActivity.class);
                        intent.putExtra("id", mList.get(position).getSchedule_id());
                        intent.putExtra("dashboard", true);
                        intent.putExtra("from", "Dashboard");
                        intent.putExtra("load", "detail");
                        intent.putExtra("is_booked","1");

                        mContext.startActivity(intent);

                    }
                });

                ll_date.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SeminarNewActivity.class);
                        intent.putExtra("id", mList.get(position).getSchedule_id());
                        intent.putExtra("dashboard", true);
                        intent.putExtra("load", "detail");
                        intent.putExtra("from", "Dashboard");
                        intent.putExtra("is_booked","1");

                        mContext.startActivity(intent);

                    }
                });

                img_seminar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, SeminarNewActivity.class);
                        intent.putExtra("id", mList.get(position).getSchedule_id());
                        intent.putExtra("dashboard", true);
                        intent.putExtra("from", "Dashboard");
                        intent.putExtra("load", "detail");
                        intent.putExtra("is_booked","1");

                        mContext.startActivity(intent);

                    }
                });

                // For a webinar the tap does nothing; any other type opens the venue map for the
                // item at this position.
                txt_loc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!mList.get(position).getType().equalsIgnoreCase("Webinar"))
                            showMapDialog(mList.get(position));
                    }
                });

            } catch (Exception e) {
                // Exceptions are only printed, so a malformed item leaves a partly bound row
                // instead of stopping the list.
                e.printStackTrace();
            }
        }

        /**
         * Opens a full-screen map dialog for the venue. Geocoding runs on a thread of its own, and
         * the map is asked for once it has answered.
         */
        private void showMapDialog(SeminarUpcomingDataDetail data) {
            // A new dialog is built on every tap. It uses the app theme, and its window is
            // stretched to match the parent in both directions, so it covers the screen.
            final Dialog dialog = new Dialog(mContext, R.style.AppTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_map_layout);
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            Button btnNegative = dialog.findViewById(R.id.btn_negative);
            Button btnPositive = dialog.findViewById(R.id.btn_positive);
            final TextView txtAddress = dialog.findViewById(R.id.txt_addr_value);
            TextView txtPhone = dialog.findViewById(R.id.txt_phone);
            ImageView imgClose = dialog.findViewById(R.id.img_dialog_map_close);
            TextView txtHeading = dialog.findViewById(R.id.txt_heading);
            txtHeading.setText("Seminar");
            txtPhone.setText("Phone :" + data.getPhoneno());
            txtAddress.setText(data.getAddress());
            // null when the address could not be geocoded, and until the geocoder has answered
            final LatLng[] SeminarPoint = new LatLng[1];
            // Dismissing by any route, including the close icon, the negative button or back (the
            // dialog is cancelable), runs the dismiss listener set below, which releases the map
            // view.
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // SeminarPoint is a one-slot array because anonymous classes can only capture final
            // locals; the array reference is final while its slot is written later by the
            // geocoding callback.
            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before geocoding has answered, or after it found nothing, is ignored.
                    if (SeminarPoint[0] == null)
                        return;

                    // The query holds "loc:" followed by the latitude and longitude in Java's
                    // default double format, and then the seminar name in parentheses as the pin's
                    // label.
                    String geoUri = "http://maps.google.com/maps?q=loc:" + SeminarPoint[0].latitude + "," + SeminarPoint[0].longitude + " (" + data.getName() + ")";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                    // The explicit component asks for the Maps app first; if it is not installed
                    // the request is retried as a plain ACTION_VIEW for any handler, and a toast
                    // appears only when nothing can open it.
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        try {
                            Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(geoUri));
                            mContext.startActivity(unrestrictedIntent);
                        } catch (ActivityNotFoundException innerEx) {
                            Toast.makeText(mContext, "Please install a maps application", Toast.LENGTH_LONG).show();
                        }
                    }

                }
            });

            dialog.show();
            MapView mapView = dialog.findViewById(R.id.mapView);
            // Initialises the Maps library so that factories such as CameraUpdateFactory can be
            // used in the ready callback.
            MapsInitializer.initialize(mContext);
            final MapView mMapView = dialog.findViewById(R.id.mapView);
            // MapView needs its host's lifecycle calls forwarded to it. Without onCreate and
            // onResume it does not render; onPause and onDestroy follow when the dialog is
            // dismissed.
            mMapView.onCreate(dialog.onSaveInstanceState());
            mMapView.onResume();
            // Each way of closing the dialog ends here, so the map view gets onPause and onDestroy
            // after the onCreate and onResume above.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    mMapView.onPause();
                    mMapView.onDestroy();
                }
            });
            // The geocoder may wait on the network, so it runs off the main thread; its answer and
            // the map request go back to the map's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Blocks this background thread until the geocoder answers or fails; data is
                    // captured from the enclosing method.
                    final LatLng point = getLocationFromAddress(data.getAddress());
                    // post puts the result on the view's UI thread, where map calls and the
                    // positive button's read of SeminarPoint both run.
                    mMapView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Written on the UI thread before the map is requested, so the
                            // positive button can use the point as soon as this runs.
                            SeminarPoint[0] = point;
                            // getMapAsync is called on the UI thread, and the callback runs once
                            // the map is ready.
                            mMapView.getMapAsync(new OnMapReadyCallback() {
                                @Override
                                public void onMapReady(GoogleMap googleMap) {
                                    // When geocoding found nothing, the map stays at its default
                                    // camera with no marker.
                                    if (SeminarPoint[0] == null)
                                        return;
                                    googleMap.addMarker(new MarkerOptions().position(SeminarPoint[0]).title(data.getName()))
                                            .showInfoWindow();
                                    // Zoom 14 is a street-level view; animateCamera moves from the
                                    // default view to the venue.
                                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(SeminarPoint[0], 14));
                                }
                            });
                        }
                    });
                }
            }).start();
        }

        /**
         * Blocks the calling thread, so it is called here from the background thread. It returns
         * the first geocoder match as a LatLng, or null when the geocoder returns null, returns no
         * match or throws.
         */
        public LatLng getLocationFromAddress(String strAddress) {

            Geocoder coder = new Geocoder(mContext);
            List<Address> address;
            LatLng p1 = null;

            try {
                // Up to five candidates are requested, but only the first is used.
                address = coder.getFromLocationName(strAddress, 5);
                if (address == null) {
                    return null;
                }
                // An empty result list makes get(0) throw IndexOutOfBoundsException, which the
                // catch below turns into a null return.
                Address location = address.get(0);
                location.getLatitude();
                location.getLongitude();

                p1 = new LatLng(location.getLatitude(), location.getLongitude());

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return p1;
        }
    }
}

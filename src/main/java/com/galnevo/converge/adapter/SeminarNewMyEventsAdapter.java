/*
 * Binds a list of MySeminarDetailData items to seminar cards in a RecyclerView, and every row uses
 * one layout. Each bind runs ModuleViewHolder.update. It loads the image with Glide and fills the
 * text fields. It then compares the seminar's parsed start time and a computed end time with now,
 * styles the row as past, running or upcoming, and writes "past" back into the item when the end
 * has gone by. The same bind wires the row's taps: a cancel-seat dialog and a rating dialog that
 * hand their results to the owning SeminarMyEventsFragment, a card tap that opens
 * SeminarNewActivity, and a location tap that opens a map dialog whose address is geocoded on a
 * background thread.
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
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.SeminarNewActivity;
import com.galnevo.converge.dataset.MySeminarDetailData;
import com.galnevo.converge.fragment.SeminarMyEventsFragment;
import com.galnevo.converge.util.Constant;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Keeps the caller's list itself rather than a copy, so the "past" marks written during binding
 * land in the caller's items.
 */
public class SeminarNewMyEventsAdapter extends RecyclerView.Adapter<SeminarNewMyEventsAdapter.ModuleViewHolder> {

    private List<MySeminarDetailData> mList = null;

    private final String AdapterPosition = "AdapterPosition";
    /**
     * Receives cancelSeminar and seminarFeedback calls from the dialogs built in update, so it
     * must be set before a user confirms a cancel or submits feedback.
     */
    SeminarMyEventsFragment mfragment;
    private Context mContext;
    private LayoutInflater inflater;
    public SeminarNewMyEventsAdapter(Context context, List<MySeminarDetailData> arrayList, SeminarMyEventsFragment sFragment) {
        mContext = context;
        mList = arrayList;
        mfragment = sFragment;
    }


    /**
     * The view type is used directly as the layout resource id, which getItemViewType supplies.
     * The inflater is created once from the first parent's context and reused for later rows.
     */
    @Override
    public ModuleViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        if (inflater == null) inflater = LayoutInflater.from(viewGroup.getContext());
        // create a new view
        return new ModuleViewHolder(inflater.inflate(i, null, false));
    }

    @Override
    public void onBindViewHolder(ModuleViewHolder viewHolder, int i) {

        viewHolder.update(i);
    }

    /**
     * A null list counts as empty, so the adapter can be built before any data arrives.
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /* Builds a bundle with the details of the seminar at the given position */
    private Bundle createBundle(int position) {
        // Reads each field of the item at position under a fixed string key, with the feedback
        // rating stored as a float. The position must lie within the list or get throws.
        Bundle bundle = new Bundle();
        bundle.putString("id", mList.get(position).getId());
        bundle.putString("module_name", mList.get(position).getModule_name());
        bundle.putString("name", mList.get(position).getName());
        bundle.putString("type", mList.get(position).getType());
        bundle.putString("description", mList.get(position).getDescription());
        bundle.putString("location", mList.get(position).getLocation());
        bundle.putString("address", mList.get(position).getAddress());
        bundle.putString("phoneno", mList.get(position).getPhoneno());
        bundle.putString("seminar_datetime", mList.get(position).getSeminar_datetime());
        bundle.putString("seats", mList.get(position).getNoofseats());
        bundle.putString("rsvp_last_datetime", mList.get(position).getRsvp_last_datetime());
        bundle.putString("remarks", mList.get(position).getRemarks());
        bundle.putString("presenter", mList.get(position).getPresenter());
        bundle.putString("attachment", mList.get(position).getAttachment());
        bundle.putString("schedule_id", mList.get(position).getSchedule_id());
        bundle.putString("seminar_type", mList.get(position).getSeminar_type());
        bundle.putString("seminar_date", mList.get(position).getSeminar_date());
        bundle.putString("seminar_time", mList.get(position).getSeminar_time());
        bundle.putString("webinar_link", mList.get(position).getWebinar_link());
        bundle.putString("webinar_link_admin", mList.get(position).getWebinar_link_admin());
        bundle.putString("source", mList.get(position).getSource());
        bundle.putString("seminar_day", mList.get(position).getSeminar_day());
        bundle.putString("seminar_image", mList.get(position).getImage());
        bundle.putString("paidtype", mList.get(position).getPaidtype());
        bundle.putString("category_name", mList.get(position).getCategory());
        bundle.putString("presenter_image", mList.get(position).getPresenter_image());
        bundle.putFloat("feedback", mList.get(position).getFeedback_rating());
        return bundle;
    }

    /**
     * Returns the same layout id for every position, so all rows share one view type and
     * onCreateViewHolder inflates that layout.
     */
    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_seminar_mye_events;
    }

    /**
     * Looks up the row's views once per inflated view. update then rebinds them and installs new
     * click listeners on each bind, because holders are recycled between items.
     */
    public class ModuleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView img_ViewIcon, img_rating;
        TextView txt_module_name, txt_seminar_name, txt_month, txt_date, txt_day, txt_loc, txt_isfree;
        CardView rl_row;

        Button btn_book;
        RelativeLayout rl_type;
        RatingBar rb_feedback;

        public ModuleViewHolder(View view) {
            super(view);

            this.img_ViewIcon = view.findViewById(R.id.img_seminar);
            this.txt_module_name = view.findViewById(R.id.txt_seminar_module_name);
            this.txt_seminar_name = view.findViewById(R.id.txt_seminar_name);
            this.txt_month = view.findViewById(R.id.txt_seminar_month);
            this.txt_date = view.findViewById(R.id.txt_seminar_date);
            this.txt_day = view.findViewById(R.id.txt_seminar_day);
            this.txt_loc = view.findViewById(R.id.txt_seminar_loc);
            this.rl_row = view.findViewById(R.id.cv_seminar);
            this.btn_book = view.findViewById(R.id.btn_seminar_book);
            this.txt_isfree = view.findViewById(R.id.txt_isfree);
            this.rl_type = view.findViewById(R.id.rl_type);
            this.img_rating = view.findViewById(R.id.img_rating);
            this.rb_feedback = view.findViewById(R.id.rb_feedback);

            // The price label is made visible here and nowhere else in this class; update only
            // changes its text and colour.
            txt_isfree.setVisibility(View.VISIBLE);
            rl_row.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cv_seminar:

                    int pos = getAdapterPosition();
            }
        }


        /**
         * Binds the item at position. Each state branch sets visibility and colours explicitly,
         * because a recycled row may still show another item's state.
         */
        public void update(int position) {

            // The placeholder shows while loading, and the same image replaces a failed load.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.placeholder(R.mipmap.articleplaceholder);
            requestOptions.error(R.mipmap.articleplaceholder);

            // An empty image path loads the placeholder resource itself; a non-empty path is
            // appended to the fixed host prefix.
            if (!mList.get(position).getImage().equals("")) {
                Glide.with(mContext).load("https://www.seminar-host.example/" + mList.get(position).getImage()).apply(requestOptions).into(this.img_ViewIcon);
            } else {

                Glide.with(mContext).load(R.mipmap.articleplaceholder)
                        .apply(requestOptions).into(this.img_ViewIcon);
            }

            txt_module_name.setText(mList.get(position).getName());
            txt_seminar_name.setText(mList.get(position).getCategory());

            // Webinars show "Online" instead of a location, matched case-insensitively; the
            // location tap handler below checks the same type.
            if (mList.get(position).getType().equalsIgnoreCase("Webinar")) {
                txt_loc.setText("Online");
            } else {
                txt_loc.setText(mList.get(position).getLocation());
            }

            txt_day.setText(mList.get(position).getSeminar_day());
            SimpleDateFormat simpleDateFormat;
            try {
                // Parses in the device's default locale and time zone. If the text does not match
                // this pattern from its start, ParseException skips all state styling below, and
                // binding goes on with the date labels.
                simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = simpleDateFormat.parse(mList.get(position).getSeminar_datetime());
                // a seminar is treated as ending 90 minutes after its start
                long endTime = (long) (date.getTime() + (90 * 60 * 1000 * 1.00));
                // Example: a start of 10:00:00 plus 90*60*1000 = 5,400,000 ms gives an end of
                // 11:30:00.
                Date endDate = new Date(endTime);
                Date startDate = simpleDateFormat.parse(mList.get(position).getSeminar_datetime());
                // Formatting the current time and parsing it back drops its milliseconds, so now
                // has the same one-second precision as the parsed start and end.
                Date curDate = simpleDateFormat.parse(simpleDateFormat.format(Calendar.getInstance().getTime()));
                // Only ever sets the flag and never clears it, so an item marked past stays past
                // on later binds. An item that the data already marks past is styled as past even
                // if its end still lies ahead.
                if(endDate.before(curDate)){
                    mList.get(position).setSeminar_occurence("past");
                }

                // Past rows are greyed and lose the action button. They show either the stored
                // rating or the icon that opens the rating dialog.
                if (mList.get(position).getSeminar_occurence().equalsIgnoreCase("past")) {
                    rl_type.setBackgroundColor(mContext.getColor(R.color.grey));
                    btn_book.setVisibility(View.GONE);
                    txt_day.setTextColor(mContext.getColor(R.color.grey));
                    txt_date.setTextColor(mContext.getColor(R.color.grey));
                    txt_month.setTextColor(mContext.getColor(R.color.grey));
                    txt_module_name.setTextColor(mContext.getColor(R.color.grey));
                    txt_isfree.setTextColor(mContext.getColor(R.color.textdarkgrey));
                    // A rating of zero or less counts as not yet rated.
                    if (mList.get(position).getFeedback_rating() > 0) {
                        img_rating.setVisibility(View.GONE);
                        rb_feedback.setVisibility(View.VISIBLE);
                        rb_feedback.setRating((float) mList.get(position).getFeedback_rating());
                    } else {
                        img_rating.setVisibility(View.VISIBLE);
                        rb_feedback.setVisibility(View.GONE);
                    }
                }

                else {
                    // Neither the rating icon nor the rating bar shows before a seminar is past.
                    img_rating.setVisibility(View.GONE);
                    rb_feedback.setVisibility(View.GONE);
                    // A seminar is running only when now lies strictly between start and end.
                    // Example: start 10:00:00, now 10:45:00, end 11:30:00. At exactly the start
                    // second, before() is false, so the row counts as upcoming and keeps its
                    // button. Running rows use the normal colours but hide the button.
                    if(startDate.before(curDate) && endDate.after(curDate)){
                        btn_book.setVisibility(View.GONE);
                        txt_day.setTextColor(mContext.getColor(R.color.textdarkgrey));
                        txt_date.setTextColor(mContext.getColor(R.color.black));
                        txt_month.setTextColor(mContext.getColor(R.color.colorAccent));
                        txt_module_name.setTextColor(mContext.getColor(R.color.black));
                        txt_isfree.setTextColor(mContext.getColor(R.color.colorAccent));
                        rl_type.setBackgroundColor(mContext.getColor(R.color.white));
                    } else {
                        // Recycled rows may still carry the grey styling and hidden button from
                        // a past seminar, so the button, normal colours and background are set
                        // again here.
                        btn_book.setVisibility(View.VISIBLE);
                        txt_day.setTextColor(mContext.getColor(R.color.textdarkgrey));
                        txt_date.setTextColor(mContext.getColor(R.color.black));
                        txt_month.setTextColor(mContext.getColor(R.color.colorAccent));
                        txt_module_name.setTextColor(mContext.getColor(R.color.black));
                        txt_isfree.setTextColor(mContext.getColor(R.color.colorAccent));
                        rl_type.setBackgroundColor(mContext.getColor(R.color.white));
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Expects at least two space-separated parts: the first goes to the date view and the
            // second to the month view. With fewer parts, the index 1 lookup throws.
            String[] datetime = mList.get(position).getSeminar_date().split(" ");
            txt_month.setText(datetime[1]);
            txt_date.setText(datetime[0]);


            // Only the exact string "0" counts as free; any other value, including an empty one,
            // shows PREMIUM.
            if (mList.get(position).getPaidtype().equals("0")) {
                txt_isfree.setText("FREE");
            } else {
                txt_isfree.setText("PREMIUM");
            }

            // This button asks the user to confirm cancelling their seat. Each bind installs a new
            // listener that captures this bind's position.
            btn_book.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap builds a fresh dialog from the two-button layout, with the header
                    // hidden and only the message shown.
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Because the dialog is not cancelable, back presses and outside taps do
                    // nothing; only Yes or No close it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    TextView txt_header = dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Alert");
                    txt_header.setVisibility(View.GONE);

                    TextView txt_message = dialog.findViewById(R.id.txt_message);
                    txt_message.setText("Are you sure you want to cancel your seat?");
                    txt_message.setVisibility(View.VISIBLE);

                    Button btn_positive = dialog.findViewById(R.id.btn_positive);
                    btn_positive.setText("Yes");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Dismisses first, then passes the schedule id, the seat count and the
                            // item itself to the fragment, which carries out the cancellation.
                            mfragment.cancelSeminar(mList.get(position).getSchedule_id(), mList.get(position).getSeats(), mList.get(position));

                        }
                    });
                    Button btn_negative = dialog.findViewById(R.id.btn_negative);
                    btn_negative.setText("No");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

            // The icon is made visible for past rows with no rating. Its dialog collects four star
            // ratings and a comment.
            img_rating.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_seminarrating_layout);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    EditText et_comment = dialog.findViewById(R.id.et_comment);
                    RatingBar rb_rating_content = dialog.findViewById(R.id.rb_rating_content);
                    RatingBar rb_rating_presenter = dialog.findViewById(R.id.rb_rating_presenter);
                    RatingBar rb_rating_technology = dialog.findViewById(R.id.rb_rating_technology);
                    RatingBar rb_rating_doubt = dialog.findViewById(R.id.rb_rating_doubt);

                    Button btn_negative = dialog.findViewById(R.id.btn_negative);
                    Button btn_positive = dialog.findViewById(R.id.btn_positive);

                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // Submitting needs a non-empty comment or at least one non-zero
                            // rating. Otherwise an alert is shown and the dialog stays open.
                            if (TextUtils.isEmpty(et_comment.getText().toString()) &&
                                    rb_rating_presenter.getRating() == 0f && rb_rating_content.getRating() == 0f &&
                                    rb_rating_technology.getRating() == 0f && rb_rating_doubt.getRating() == 0f) {
                                Constant.showAlert("Please enter your rating or comment", mContext);
                            } else {
                                // Ratings are sent as Float.toString text, so 4 stars becomes
                                // "4.0" and an untouched bar "0.0". The order is presenter,
                                // content, technology, doubt, then the comment.
                                mfragment.seminarFeedback(mList.get(position).getSchedule_id(),
                                        Float.toString(rb_rating_presenter.getRating()), Float.toString(rb_rating_content.getRating()),
                                        Float.toString(rb_rating_technology.getRating()), Float.toString(rb_rating_doubt.getRating()),
                                        et_comment.getText().toString());
                                dialog.dismiss();
                            }
                        }
                    });

                    dialog.show();
                }
            });

            // Replaces the listener that the constructor set on the card. It opens the detail
            // screen for this schedule id, flagged as booked and as coming from the dashboard.
            rl_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(mContext, SeminarNewActivity.class);
                    intent.putExtra("id", mList.get(position).getSchedule_id());
                    intent.putExtra("dashboard", true);
                    intent.putExtra("from", "Dashboard");
                    intent.putExtra("load", "detail");
                    intent.putExtra("is_booked", "1");
                    mContext.startActivity(intent);
                }
            });

            // Location taps open the map dialog only for items that are not webinars, which
            // matches the "Online" label set above.
            txt_loc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!mList.get(position).getType().equalsIgnoreCase("Webinar")) {
                        showMapDialog(mList.get(position));

                    }
                }
            });
        }

        /**
         * Builds a full-screen, cancelable dialog that shows the address and phone number, a
         * MapView for the geocoded address, and a navigate button.
         */
        private void showMapDialog(MySeminarDetailData data) {
            // The app theme plus match-parent width and height make the dialog fill the screen.
            final Dialog dialog = new Dialog(mContext, R.style.AppTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_map_layout);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

            Button btn_negative = dialog.findViewById(R.id.btn_negative);
            Button btn_positive = dialog.findViewById(R.id.btn_positive);
            TextView txt_addr_value = dialog.findViewById(R.id.txt_addr_value);
            TextView txt_phone = dialog.findViewById(R.id.txt_phone);
            ImageView img_dialog_map_close = dialog.findViewById(R.id.img_dialog_map_close);
            TextView txt_heading = dialog.findViewById(R.id.txt_heading);
            txt_heading.setText("Seminar");
            txt_phone.setText("Phone :" + data.getPhoneno());
            txt_addr_value.setText(data.getAddress());

            // Geocoding runs once, on a thread of its own, when the dialog opens. A null result,
            // or none yet, leaves the map without a marker and makes the navigate button do nothing.
            final LatLng[] SeminarPoint = new LatLng[1];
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
            // Builds a "loc:" query from the geocoded latitude and longitude, with the seminar
            // name as its label. It first targets the Maps app's activity by explicit class name,
            // then retries with any ACTION_VIEW handler, and shows a toast only if neither exists.
            btn_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // the address could not be resolved to coordinates
                    if (SeminarPoint[0] == null) {
                        return;
                    }
                    String url = "http://maps.google.com/maps?q=loc:" + SeminarPoint[0].latitude + "," + SeminarPoint[0].longitude + " (" + data.getName() + ")";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        try {
                            Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            mContext.startActivity(unrestrictedIntent);
                        } catch (ActivityNotFoundException innerEx) {
                            Toast.makeText(mContext, "Please install a maps application", Toast.LENGTH_LONG).show();
                        }
                    }

                }
            });

            dialog.show();

            MapView map_view = dialog.findViewById(R.id.mapView);
            // MapsInitializer prepares the Maps classes before the MapView is used. onCreate and
            // onResume are called by hand because no activity lifecycle drives a MapView inside a
            // dialog.
            MapsInitializer.initialize(mContext);
            final MapView mapView = dialog.findViewById(R.id.mapView);

            mapView.onCreate(dialog.onSaveInstanceState());
            mapView.onResume();
            // The dialog is the MapView's host, so dismissing it pauses and destroys the map.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    mapView.onPause();
                    mapView.onDestroy();
                }
            });

            // The geocoder may wait on the network, so it runs off the main thread; its answer and
            // the map request go back to the map's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs on the background thread; only the result crosses to the view's thread
                    // through post.
                    final LatLng point = getLocationFromAddress(data.getAddress());
                    // post queues the work onto the MapView's thread, where the shared point and
                    // the map are read and written.
                    mapView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Stored here so the navigate button sees the point once the lookup
                            // ends. Until then the slot is null and the button returns early.
                            SeminarPoint[0] = point;
                            mapView.getMapAsync(new OnMapReadyCallback() {
                                @Override
                                public void onMapReady(GoogleMap googleMap) {
                                    if (SeminarPoint[0] == null) {
                                        return;
                                    }
                                    googleMap.addMarker(new MarkerOptions().position(SeminarPoint[0]).title(data.getName())).showInfoWindow();
                                    // Moves the camera to the marker at zoom level 14, with
                                    // animation.
                                    googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(SeminarPoint[0], 14));

                                }
                            });
                        }
                    });
                }
            }).start();

        }

        /**
         * Asks the Geocoder for up to five matches and uses only the first. A null list returns
         * null, and an empty list or any lookup error is caught and also yields null, so callers
         * must handle null.
         */
        public LatLng getLocationFromAddress(String strAddress) {
            Geocoder coder = new Geocoder(mContext);
            List<Address> address;
            LatLng p1 = null;
            try {
                address = coder.getFromLocationName(strAddress, 5);
                if (address == null) {
                    return null;
                }
                Address location = address.get(0);
                location.getLatitude();
                location.getLongitude();
                p1 = new LatLng(location.getLatitude(), location.getLongitude());
                return p1;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return p1;
        }

    }
}

/*
 * Shows one seminar or webinar and the actions on it: booking, joining online, sharing its link
 * and viewing its venue on a map. The event's fields come from one of two paths. With the
 * "dashboard" extra set, only an id arrives and loadDetails fills every field from the
 * event-detail API. Otherwise the fields are read from intent extras and loadDetailsshareurl
 * fetches only the share link and booked flag. createBundle copies those shared fields into the
 * arguments of each fragment opened over the details through loadFragment. intNumber records how
 * that fragment was opened, and onBackPressed reads it to choose between popping the fragment and
 * finishing the activity.
 */
package com.galnevo.converge.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.EventDetail;
import com.galnevo.converge.fragment.SeminarBookFragment;
import com.galnevo.converge.fragment.SeminarMyEventDetailFragment;
import com.galnevo.converge.fragment.SeminarMyEventsFragment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.CleverTap.CleverTap;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SeminarNewActivity extends BaseActivityNew {

    /**
     * Log tag passed to every Constant.log call in this class.
     */
    private final String TAG = SeminarNewActivity.class.getSimpleName();

    /**
     * Entry values come from extras on the extras path. loadDetails fills them by parsing a
     * non-free paidtype as JSON.
     */
    String general_entry, student_entry;

    public ImageView img_menu;

    /**
     * content_seminar_new hosts the fragments and rl_semdetail holds the details. loadFragment and
     * onBackPressed switch between them.
     */
    FrameLayout content_seminar_new;
    RelativeLayout rl_semdetail;

    ImageView img_map;

    Button btn_join_webinar;

    ImageView img_seminar;

    TextView txt_title, txt_price, txt_name, txt_module_name, txt_date_time, txt_location, txt_presenter,
            txt_desc, txt_remark, txt_amount;
    Button btn_book;
    CircleImageView pimg;

    ImageButton img_back;

    /**
     * Event fields shared by both loading paths. createBundle reads them, so whichever path ran
     * last decides what a fragment receives. On the extras path, any extra that was not supplied
     * stays null.
     */
    String id, name, type, paidtype, rsvp_count, available_seats, module_id, module_name, description, address, location,
            phoneno, seminar_datetime, seats, rsvp_last_datetime, remarks, webinar_link, webinar_link_admin, presenter, attachment, schedule_id,
            seminar_type, seminar_date, seminar_time, seminar_day, source;
    /**
     * These start as empty strings rather than null, but the extras path overwrites them with
     * getStringExtra results, which can be null.
     */
    String balance_seats = "", seminar_image = "", presenter_image = "", bookedstatus = "", category = "", load = "";

    SessionManagement mSession;
    /**
     * The rating fields are set only by loadDetails. On the extras path they stay empty and are
     * forwarded that way by createBundle.
     */
    String presenter_rating = "", content_rating = "", technology_rating = "", doubts_solving = "", comments = "";

    /**
     * Taken from the "from" extra when present. It is sent as the analytics "Location" value and
     * forwarded in createBundle.
     */
    String from = "";

    /**
     * Shown by loadDetailsshareurl. Each of that request's callback paths hides it again.
     */
    Dialog mProgressDialog;

    /**
     * 0 means the details are showing. 1 means booking was opened on launch, so back finishes the
     * activity. 9 means booking was opened from the button, so back returns to the details.
     * onBackPressed treats any other non-zero value as one fragment to pop.
     */
    public int intNumber = 0;
    /**
     * getIs_booked must equal "1" before the join button opens a link. It stays "" until a detail
     * response sets it.
     */
    String getIs_booked = "", ismodulewise = "", moduleid = "";

    /**
     * Filled only from a detail response. The share icon does nothing while it is null or empty.
     */
    String Share_url = "";

    /**
     * Gets getSeats from loadDetails, while the seats field there gets getNoofseat.
     */
    String seminar_seats = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seminar_new);

        Toolbar mTopToolbar = findViewById(R.id.seminartoolbar);
        txt_title = mTopToolbar.findViewById(R.id.toolbar_title);
        img_back = mTopToolbar.findViewById(R.id.img_back);
        img_menu = mTopToolbar.findViewById(R.id.img_menu);
        content_seminar_new = findViewById(R.id.content_seminar_new);
        rl_semdetail = findViewById(R.id.rl_sem_detail);
        img_map = findViewById(R.id.img_map);
        btn_join_webinar = findViewById(R.id.btn_join_webinar);
        img_seminar = findViewById(R.id.img_seminar);
        pimg = findViewById(R.id.pimg);
        txt_price = findViewById(R.id.txt_price);
        txt_name = findViewById(R.id.txt_name);
        txt_module_name = findViewById(R.id.txt_module_name);
        txt_date_time = findViewById(R.id.txt_date_time);
        txt_location = findViewById(R.id.txt_loc);
        txt_presenter = findViewById(R.id.txt_presentername);
        txt_desc = findViewById(R.id.txt_desc);
        txt_remark = findViewById(R.id.txt_remark);
        btn_book = findViewById(R.id.btn_book);


        // mSession is used for the entry counters reset on back. The user group, ids and token are
        // read from the inherited session.
        mSession = new SessionManagement(SeminarNewActivity.this);

        if (getIntent().getStringExtra("from") != null) {
            from = getIntent().getStringExtra("from");
        }

        // On the dashboard path the details stay GONE until loadDetails receives a 200 response.
        // On any other outcome they are never shown.
        if (getIntent().getBooleanExtra("dashboard", false)) {
            Constant.log(TAG, "dashboard");
            rl_semdetail.setVisibility(View.GONE);
            loadDetails(getIntent().getStringExtra("id"));
        } else {
            try {
                // Kept hidden until the share-link request answers. Every callback of that request
                // reveals the details through showDetailsIfHidden.
                rl_semdetail.setVisibility(View.GONE);
                // This fetch fills Share_url and the booked flag. Sharing does nothing until it arrives.
                loadDetailsshareurl(getIntent().getStringExtra("schedule_id"));
                Constant.log(TAG, "Not dashboard");
                id = getIntent().getStringExtra("id");
                module_id = getIntent().getStringExtra("module_id");
                module_name = getIntent().getStringExtra("module_name");
                name = getIntent().getStringExtra("name");
                paidtype = getIntent().getStringExtra("paidtype");
                rsvp_count = getIntent().getStringExtra("rsvp_count");
                type = getIntent().getStringExtra("type");
                description = getIntent().getStringExtra("description");
                location = getIntent().getStringExtra("location");
                address = getIntent().getStringExtra("address");
                phoneno = getIntent().getStringExtra("phoneno");
                seminar_datetime = getIntent().getStringExtra("seminar_datetime");
                seats = getIntent().getStringExtra("seats");
                rsvp_last_datetime = getIntent().getStringExtra("rsvp_last_datetime");
                remarks = getIntent().getStringExtra("remarks");
                Constant.log(TAG, "Webinar Link: " + getIntent().getStringExtra("webinar_link"));
                webinar_link = getIntent().getStringExtra("webinar_link");
                // A missing extra yields null here rather than an exception. The catch only guards
                // the read itself.
                try {
                    webinar_link_admin = getIntent().getStringExtra("webinar_link_admin");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Constant.log(TAG, "Source: " + getIntent().getStringExtra("source"));
                source = getIntent().getStringExtra("source");
                presenter = getIntent().getStringExtra("presenter");
                attachment = getIntent().getStringExtra("attachment");
                schedule_id = getIntent().getStringExtra("schedule_id");
                available_seats = getIntent().getStringExtra("available_seats");
                balance_seats = getIntent().getStringExtra("balance_seats");
                seminar_type = getIntent().getStringExtra("seminar_type");
                seminar_date = getIntent().getStringExtra("seminar_date");
                seminar_time = getIntent().getStringExtra("seminar_time");
                seminar_day = getIntent().getStringExtra("seminar_day");
                student_entry = getIntent().getStringExtra("student_entry");
                general_entry = getIntent().getStringExtra("general_entry");
                seminar_image = getIntent().getStringExtra("seminar_image");
                presenter_image = getIntent().getStringExtra("presenter_image");
                bookedstatus = getIntent().getStringExtra("bookedstatus");
                load = getIntent().getStringExtra("load");
                moduleid = getIntent().getStringExtra("moduleid");
                category = getIntent().getStringExtra("category_name");
                ismodulewise = getIntent().getStringExtra("is_modulewise");
                // A seat count below one greys the book button, so "0" greys it and "3" leaves it
                // alone. The button stays clickable, and its listener shows the full-seats alert.
                // A non-numeric value throws into the outer catch and skips the analytics event
                // below.
                if (balance_seats != null && !balance_seats.isEmpty()) {
                    if (Integer.parseInt(balance_seats) < 1) {
                        btn_book.setBackgroundColor(getResources().getColor(R.color.grey));
                    }
                }

                // Analytics event for opening the description. Any exception in this block,
                // including one from a null paidtype, is logged and skips the rest of the block.
                HashMap<String, Object> eventMap1 = new HashMap<>();
                eventMap1.put("Title", name);
                eventMap1.put("Type", type);
                eventMap1.put("Date", new Date());
                // paidtype "0" marks a free event. Any other value is reported as premium.
                if (!paidtype.equalsIgnoreCase("0")) {
                    eventMap1.put("Free/Premium", "Premium");
                } else {
                    eventMap1.put("Free/Premium", "Free");
                }
                eventMap1.put("Location", from);
                eventMap1.put("Branch", location);
                cleverTapAPI.pushEvent("Webinar Description Clicked", eventMap1);
            } catch (Exception e) {
                Constant.log(TAG, e.getMessage() + "");
                e.printStackTrace();
            }
            try {
                // A second analytics event with device and event time. The empty catch drops any
                // failure without a log.
                String deviceName = Build.MANUFACTURER;
                HashMap<String, Object> eventMap = new HashMap<>();
                eventMap.put("TimeStamp", new Date());
                eventMap.put("Device", deviceName);
                eventMap.put("OS", "Android");
                eventMap.put("EventTitle", name);
                eventMap.put("EventDate&Time", seminar_datetime);
                if (!paidtype.equalsIgnoreCase("0")) {
                    eventMap.put("EventType", "Premium");
                } else {
                    eventMap.put("EventType", "Free");
                }
                cleverTapAPI.pushEvent("Event clicked (description)", eventMap);
            } catch (Exception e) {

            }
            try {
                RequestOptions placeholderRequest1 = new RequestOptions();
                placeholderRequest1.placeholder(R.mipmap.articleplaceholder);
                placeholderRequest1.error(R.mipmap.articleplaceholder);
                // Image paths are relative and are appended to the site base. The placeholder
                // image covers both loading and a failed load.
                Glide.with(SeminarNewActivity.this).load("https://www.eventhub.example/" + getIntent().getStringExtra("seminar_image")).apply(placeholderRequest1).into(img_seminar);
                Glide.with(SeminarNewActivity.this).load("https://www.eventhub.example/" + getIntent().getStringExtra("seminar_image")).apply(placeholderRequest1).into(pimg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                RequestOptions placeholderRequest = new RequestOptions()
                        .placeholder(R.mipmap.avatar)
                        .error(R.mipmap.avatar);
                // This new request targets pimg too, so Glide cancels the earlier seminar-image
                // load into it. pimg ends up showing the presenter image or the avatar fallback.
                Glide.with(SeminarNewActivity.this).load("https://www.eventhub.example/" + getIntent().getStringExtra("presenter_image")).apply(placeholderRequest).into(pimg);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A "book" load value opens booking at once. intNumber 1 makes back close the whole
            // activity rather than return to these details.
            if ("book".equalsIgnoreCase(load)) {
                intNumber = 1;
                Bundle args = createBundle();
                SeminarBookFragment sbf = new SeminarBookFragment(SeminarNewActivity.this);
                sbf.setArguments(args);
                loadFragment(sbf, "SeminarBookFragment");
            }
            // intNumber stays 0 here, so back takes the final branch of onBackPressed and finishes
            // the activity.
            if ("myevents".equalsIgnoreCase(load)) {
                loadFragment(new SeminarMyEventsFragment(SeminarNewActivity.this, moduleid), "SeminarMyEventsFragment");
            }

            txt_name.setText(name);
            txt_module_name.setText(category);
            // Joins day, date and time with spaces and " at ". A null part prints as the word
            // "null".
            txt_date_time.setText(seminar_day + " " + seminar_date + " at " + seminar_time);
            txt_presenter.setText(presenter);
            txt_desc.setText(description);
            txt_remark.setText(remarks);
            try {
                // Only user group "6" keeps the join button from this check. The webinar check
                // below runs afterwards and sets the button visible for any webinar, whatever the
                // group.
                if (!session.getUserGroup().equalsIgnoreCase("6")) {
                    btn_join_webinar.setVisibility(View.GONE);
                }
                if (type.equalsIgnoreCase("Webinar")) {
                    txt_location.setText("Online");
                    img_map.setVisibility(View.GONE);
                    btn_join_webinar.setVisibility(View.VISIBLE);
                } else {
                    txt_location.setText(location);
                    img_map.setVisibility(View.VISIBLE);
                    btn_join_webinar.setVisibility(View.GONE);
                }
                Constant.log(TAG, "paidtp " + paidtype);
                // A free event gets the "Free" text but the price view is hidden, so nothing is
                // shown.
                if (paidtype.equalsIgnoreCase("0")) {
                    txt_price.setText("Free");
                    txt_price.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Joining needs getIs_booked "1". The branch is chosen by source: the first sends the link
        // straight to an external viewer through openZoomDialog, and the other goes through
        // openWebinarDialog, which picks between an external viewer and the in-app screen.
        btn_join_webinar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Constant.log(TAG, "seminar date" + seminar_datetime);
                Calendar c = Calendar.getInstance();
                // parse reads only as far as the pattern and ignores the rest, so a "yyyy-MM-dd
                // HH:mm:ss" value reduces to its date part. Formatting it again gives a string
                // that can be compared with today's date.
                SimpleDateFormat dateFmt = new SimpleDateFormat("yyyy-MM-dd");
                String sem_date = null, currentdate = null;
                // The literal is compared case-insensitively with source. A null source returns
                // false here and takes the else branch.
                if ("Zoom".equalsIgnoreCase(source)) {
                    try {
                        sem_date = dateFmt.format(dateFmt.parse(seminar_datetime));
                        currentdate = dateFmt.format(c.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // getIs_booked is filled by loadDetails, or by the share-link response on the
                    // extras path. Until then it keeps its empty default, so this alert is shown.
                    if (getIs_booked.equalsIgnoreCase("1")) {
                        if (sem_date.equalsIgnoreCase(currentdate)) {
                            // On the same day, the full timestamp is compared with now. Now is
                            // formatted and parsed again so its milliseconds drop to zero, like
                            // the parsed start time.
                            SimpleDateFormat df_item = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date mydate2;
                            try {
                                mydate2 = df_item.parse(seminar_datetime);
                                String date = df_item.format(c.getTime());
                                Date mydate = df_item.parse(date);
                                // diff is start minus now, so it is positive before the start and
                                // negative after it.
                                long diff = mydate2.getTime() - mydate.getTime();

                                // Absolute distance to the start time, split into hours and minutes
                                long diffMinutes = Math.abs(diff) / (60 * 1000) % 60;
                                // Example: start 14:30:00 and now 14:22:00 gives diff +480000 ms,
                                // so 8 minutes and 0 hours, a total of 8, and the first branch.
                                // Start 14:00:00 and now 15:10:00 gives diff −4200000 ms, so 10
                                // minutes and 1 hour, a total of 70, with diff negative, and the
                                // second branch.
                                long diffHours = Math.abs(diff) / (60 * 60 * 1000) % 24;
                                long totalMinutesDiff1 = (diffMinutes + (diffHours * 60));
                                Constant.log(TAG, "hours" + diffHours + "minutes" + totalMinutesDiff1 + "compare" + ((mydate2.getTime()) - (mydate.getTime())));
                                // Each of the three outcomes calls openZoomDialog with the same
                                // link. The computed minutes affect only the log line above.
                                if (totalMinutesDiff1 < 10 && diffHours == 0) {
                                    openZoomDialog(webinar_link);
                                } else if (totalMinutesDiff1 < 90 && (((mydate2.getTime()) - (mydate.getTime())) < 0)) {
                                    openZoomDialog(webinar_link);
                                } else {
                                    openZoomDialog(webinar_link);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // On any other date, past or future, the link opens without a time
                            // check.
                            openZoomDialog(webinar_link);
                        }
                    } else {
                        // This alert also shows while the booked flag has not yet arrived from a
                        // detail response.
                        Constant.showAlert("You can not join webinar without booking.", SeminarNewActivity.this);
                    }
                } else {
                    // Same date test as above, but these branches open the link through
                    // openWebinarDialog.
                    try {
                        sem_date = dateFmt.format(dateFmt.parse(seminar_datetime));
                        currentdate = dateFmt.format(c.getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (getIs_booked.equalsIgnoreCase("1")) {
                        if (sem_date.equalsIgnoreCase(currentdate)) {
                            SimpleDateFormat df_item = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            try {
                                Date mydate2 = df_item.parse(seminar_datetime);
                                String date = df_item.format(c.getTime());
                                Date mydate = df_item.parse(date);
                                long diff = mydate2.getTime() - mydate.getTime();

                                // Absolute distance to the start time, split into hours and minutes
                                long diffMinutes = Math.abs(diff) / (60 * 1000) % 60;
                                long diffHours = Math.abs(diff) / (60 * 60 * 1000) % 24;
                                long totalMinutesDiff1 = (diffMinutes + (diffHours * 60));
                                Constant.log(TAG, "hours" + diffHours + "minutes" + totalMinutesDiff1 + "compare" + ((mydate2.getTime()) - (mydate.getTime())));
                                // The thresholds follow the worked example above. All three
                                // outcomes call openWebinarDialog with the same link.
                                if (totalMinutesDiff1 < 10 && diffHours == 0) {
                                    openWebinarDialog(webinar_link);
                                } else if (totalMinutesDiff1 < 90 && (((mydate2.getTime()) - (mydate.getTime())) < 0)) {
                                    openWebinarDialog(webinar_link);
                                } else {
                                    openWebinarDialog(webinar_link);
                                }
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // On any other date the link opens through openWebinarDialog without a
                            // time check.
                            openWebinarDialog(webinar_link);
                        }
                    } else {
                        Constant.showAlert("You can not join webinar without booking.", SeminarNewActivity.this);
                    }
                }
            }
        });

        // The toolbar menu icon becomes a share icon. onBackPressed sets it back after a fragment
        // is closed.
        img_menu.setVisibility(View.VISIBLE);
        img_menu.setImageDrawable(getDrawable(R.mipmap.share_icon));
        img_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is shared as plain text through the system chooser. Before a detail
                // response arrives a tap has no effect.
                if (Share_url != null && !Share_url.isEmpty()) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, Share_url);
                    startActivity(Intent.createChooser(shareIntent, getResources().getString(R.string.share_using)));
                }
            }
        });

        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Only user group "6" can book. loadDetails later sets this visibility again from the
        // booked flag and the start time.
        if (!session.getUserGroup().equalsIgnoreCase("6")) {
            btn_book.setVisibility(View.GONE);
        }
        btn_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty balance counts as seats available, so "" and "2" open booking
                // and "0" shows the alert. A non-numeric balance makes parseInt throw here.
                if (TextUtils.isEmpty(balance_seats) || Integer.parseInt(balance_seats) > 0) {
                    // intNumber 9 makes back pop the booking fragment and show the details again
                    // instead of finishing.
                    intNumber = 9;
                    // setText on the TextView itself shows the event name in the toolbar.
                    txt_title.setText(name);
                    txt_title.setVisibility(View.VISIBLE);
                    Bundle args = createBundle();
                    SeminarBookFragment sbf = new SeminarBookFragment(SeminarNewActivity.this);
                    sbf.setArguments(args);
                    loadFragment(sbf, "SeminarBookFragment");
                } else {
                    Constant.showAlert("All seats are full", SeminarNewActivity.this);
                }
            }
        });

        // The map icon is visible only for non-webinar events, as set by the type checks.
        img_map.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMapDialog();
            }
        });
    }

    /**
     * Opens a full-screen dialog with the address, phone and a map marker found by geocoding the
     * address. The accept button hands the place to an external maps app.
     */
    private void showMapDialog() {
        Dialog map_dialog = new Dialog(this, R.style.AppTheme);
        map_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        map_dialog.setCancelable(true);
        map_dialog.setContentView(R.layout.dialog_map_layout);
        // The size must be set on the window after setContentView, or the dialog theme's size
        // applies.
        map_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        Button dialog_btnReject = map_dialog.findViewById(R.id.btn_negative);
        Button dialog_btnAccept = map_dialog.findViewById(R.id.btn_positive);
        TextView txt_message = map_dialog.findViewById(R.id.txt_addr_value);
        TextView txt_phone = map_dialog.findViewById(R.id.txt_phone);
        ImageView img_dialog_map_close = map_dialog.findViewById(R.id.img_dialog_map_close);
        TextView txt_heading = map_dialog.findViewById(R.id.txt_heading);

        // The heading is fixed text, and the phone and address come from the fields as they are
        // now.
        txt_heading.setText("Seminar");
        txt_phone.setText("Phone :" + phoneno);
        txt_message.setText(address);

        // This may be null when geocoding finds nothing or fails, and until it has answered. The
        // map marker checks for that.
        LatLng[] SeminarPoint = new LatLng[1];

        img_dialog_map_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                map_dialog.dismiss();
            }
        });

        dialog_btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                map_dialog.dismiss();
            }
        });
        dialog_btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a geocoded point the URL carries its coordinates and the event name as the
                // label. Otherwise it queries the URI-encoded address text. A tap before geocoding
                // answers therefore uses the address form.
                String mapUrl = SeminarPoint[0] == null ? "http://maps.google.com/maps?q=" + Uri.encode(address)
                        : "http://maps.google.com/maps?q=loc:" + SeminarPoint[0].latitude + "," + SeminarPoint[0].longitude + " (" + name + ")";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl));
                // setClassName limits the intent to the Google Maps app. Without it installed,
                // startActivity throws ActivityNotFoundException and the plain intent below lets
                // any app that handles the URL open it.
                intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    try {
                        Intent unrestrictedIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapUrl));
                        startActivity(unrestrictedIntent);
                    } catch (ActivityNotFoundException innerEx) {
                        // Shown when no installed app can view the URL at all.
                        Toast.makeText(SeminarNewActivity.this, "Please install a maps application", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

        // The dialog is shown before the map is set up, so the MapView already exists in the
        // dialog's views when it is looked up below.
        map_dialog.show();
        try {
            MapView mMapView = map_dialog.findViewById(R.id.mapView);
            // Prepares the Maps SDK so camera updates and markers can be built before the map is
            // first drawn.
            MapsInitializer.initialize(this);
            MapView mapView = map_dialog.findViewById(R.id.mapView);
            // MapView draws only when its lifecycle calls are forwarded. The dialog has no
            // lifecycle of its own, so onCreate and onResume are called by hand here, and
            // onPause and onDestroy when it is dismissed.
            mapView.onCreate(map_dialog.onSaveInstanceState());
            mapView.onResume();
            // Releases the MapView when the dialog closes, whether by the close icon, the reject
            // button or back, since all of these dismiss it.
            map_dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mapView.onPause();
                    mapView.onDestroy();
                }
            });
            // The geocoder may wait on the network, so it runs off the main thread; its answer and
            // the map request go back to the map's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A blocking geocoder call that returns null when nothing is found or the
                    // lookup fails.
                    LatLng point = getLocationFromAddress(address);
                    // post runs the rest on the main thread, where SeminarPoint is also read by
                    // the accept button. Writes and reads of it therefore happen on one thread.
                    mapView.post(new Runnable() {
                        @Override
                        public void run() {
                            SeminarPoint[0] = point;
                            // The callback runs once the map is ready. Without a point the map
                            // stays at its default view with no marker.
                            mapView.getMapAsync(new OnMapReadyCallback() {
                                @Override
                                public void onMapReady(GoogleMap mMap) {
                                    if (SeminarPoint[0] != null) {
                                        mMap.addMarker(new MarkerOptions().position(SeminarPoint[0]).title(name)).showInfoWindow();
                                        // Zoom level 14 frames the marker at street level.
                                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(SeminarPoint[0], 14));
                                    }
                                }
                            });
                        }
                    });
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the position of the first geocoder match for the address, or null when nothing is
     * found or any exception is thrown.
     */
    public LatLng getLocationFromAddress(String strAddress) {
        Geocoder coder = new Geocoder(this);
        List<Address> address;
        LatLng p1 = null;
        try {
            // This asks for up to 5 matches and uses only the first. A null result returns null.
            // An empty list throws on get(0), which is caught and also yields null. The lookup
            // runs on the calling thread, which for the map dialog is a thread of its own.
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null) {
                return null;
            }
            Address location = address.get(0);
            location.getLatitude();
            location.getLongitude();
            p1 = new LatLng(location.getLatitude(), location.getLongitude());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return p1;
    }

    /**
     * Overloads Activity.setTitle(CharSequence) with a String parameter. A String argument
     * resolves here, so the toolbar text changes rather than the window title.
     */
    public void setTitle(String title) {
        txt_title.setText(title);
        txt_title.setVisibility(View.VISIBLE);
    }

    /**
     * Replaces the container's fragment and puts the transaction on the back stack under the given
     * name. The details are left INVISIBLE rather than GONE, so showDetailsIfHidden does not bring
     * them back over the fragment.
     */
    public void loadFragment(Fragment fragment, String textToFrag) {
        content_seminar_new.setVisibility(View.VISIBLE);
        rl_semdetail.setVisibility(View.INVISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content_seminar_new, fragment);
        fragmentTransaction.addToBackStack(textToFrag);
        fragmentTransaction.commit();
    }

    /**
     * Copies the current field values into a new Bundle using the extra names, except category
     * goes under "category_name" and ismodulewise under "is_modulewise". Fields changed after the
     * call do not reach a bundle already built.
     */
    public Bundle createBundle() {
        Constant.log(TAG, "pramas day-->" + seminar_day);

        Bundle args = new Bundle();
        args.putString("id", id);
        args.putString("module_id", module_id);
        args.putString("paidtype", paidtype);
        args.putString("module_name", module_name);
        args.putString("name", name);
        args.putString("rsvp_count", rsvp_count);
        args.putString("type", type);
        args.putString("description", description);
        args.putString("location", location);
        args.putString("address", address);
        args.putString("phoneno", phoneno);
        args.putString("seminar_datetime", seminar_datetime);
        args.putString("seats", seats);
        args.putString("rsvp_last_datetime", rsvp_last_datetime);
        args.putString("remarks", remarks);
        args.putString("presenter", presenter);
        args.putString("attachment", attachment);
        args.putString("schedule_id", schedule_id);
        args.putString("presenter_image", presenter_image);
        args.putString("bookedstatus", bookedstatus);
        args.putString("available_seats", available_seats);
        args.putString("seminar_image", seminar_image);
        args.putString("webinar_link", webinar_link);
        args.putString("webinar_link_admin", webinar_link_admin);
        args.putString("source", source);
        args.putString("balance_seats", balance_seats);
        args.putString("seminar_day", seminar_day);
        args.putString("seminar_type", seminar_type);
        args.putString("seminar_date", seminar_date);
        args.putString("seminar_time", seminar_time);
        args.putString("student_entry", student_entry);
        args.putString("general_entry", general_entry);
        args.putString("category_name", category);
        args.putString("is_modulewise", ismodulewise);
        args.putString("from", from);
        args.putString("presenter_rating", presenter_rating);
        args.putString("content_rating", content_rating);
        args.putString("technology_rating", technology_rating);
        args.putString("doubts_solving", doubts_solving);
        args.putString("comments", comments);
        return args;
    }

    @Override
    public void onBackPressed() {
        // Booking opened on launch: the toolbar is reset, super pops the fragment, and finish then
        // closes the activity anyway.
        if (intNumber == 1) {
            txt_title.setVisibility(View.GONE);
            img_menu.setImageDrawable(getDrawable(R.mipmap.share_icon));
            img_menu.setVisibility(View.VISIBLE);
            content_seminar_new.setVisibility(View.INVISIBLE);
            rl_semdetail.setVisibility(View.VISIBLE);
            super.onBackPressed();
            finish();
            intNumber = 0;
        } else if (intNumber == 9) {
            txt_title.setVisibility(View.GONE);
            img_menu.setImageDrawable(getDrawable(R.mipmap.share_icon));
            img_menu.setVisibility(View.VISIBLE);
            getSupportFragmentManager().popBackStackImmediate();
            content_seminar_new.setVisibility(View.INVISIBLE);
            rl_semdetail.setVisibility(View.VISIBLE);
            intNumber = 0;
        } else if (intNumber != 0) {
            getSupportFragmentManager().popBackStackImmediate();
            intNumber = 0;
            Constant.log("backstack1", String.valueOf(intNumber));
        } else {
            super.onBackPressed();
            finish();
            content_seminar_new.setVisibility(View.INVISIBLE);
            rl_semdetail.setVisibility(View.INVISIBLE);
            Constant.log("backstack2", String.valueOf(intNumber));
            mSession.setstudentry_count("1");
            mSession.settgenentry_count("0");
        }
    }

    /**
     * Public way to finish the activity from outside this class.
     */
    public void closeActivity() {
        finish();
    }

    /**
     * Shares an image with a text that holds the title, the seminar page and the app's store link.
     * A null bitmap is replaced by the app logo before it is written.
     */
    private void shareBitmap(Bitmap bitmap, String title) {
        String url = getString(R.string.app_name) + " download from https://play.google.com/store/apps/details?id=" + getPackageName() + " \n\n";
        try {
            //Write file
            String filename = "share.png";
            // Each share overwrites the same file in the external cache, so a later share replaces
            // the image of an earlier one.
            File file = new File(getExternalCacheDir(), filename);
            FileOutputStream stream = new FileOutputStream(file);
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.convergelogo);
            }
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.flush();
            stream.close();

            file.setReadable(true, false);
            //Open intent to show image
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
            intent.putExtra(Intent.EXTRA_TEXT, title + " \n" + "https://www.eventhub.example/seminar" + "\n\n\n" + url);
            // The authority must match the FileProvider declared as the package name plus
            // ".fileprovider", or getUriForFile throws and the catch below drops the share.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
            intent.setType("image/png");
            // The grant lets the app the user picks read the content URI without storage
            // permission.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            startActivity(Intent.createChooser(intent, "Share image via"));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads an image and then shares it through shareBitmap. execute must get the image URL
     * first and the title second. With fewer than two values the title read throws before the
     * download starts.
     */
    public class ImageAsync extends AsyncTask<String, Void, Bitmap> {
        String title = "";

        @Override
        protected Bitmap doInBackground(String... params) {
            Bitmap bitmap = null;
            // The title is stored on the task so onPostExecute, which gets only the bitmap, can
            // pass it on.
            title = params[1];
            try {
                URL url = new URL(params[0]);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                // A failed download or an undecodable stream leaves the bitmap null, so
                // shareBitmap falls back to the logo.
                bitmap = BitmapFactory.decodeStream(input);

            } catch (IOException e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        /**
         * Runs on the main thread, which shareBitmap needs to start the chooser.
         */
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            shareBitmap(bitmap, title);
        }
    }

    /**
     * Fetches the full event by id, fills every shared field and the views, and may open a
     * fragment over the details. It is used on the dashboard path, where no extras carry the
     * event.
     */
    void loadDetails(String Id) {

        try {
            String p_id_user = "0";
            String studentId = session.getStudentId();
            // Users outside group "6" are sent as counsellors, with their counsellor id and
            // p_id_user "1".
            if (!session.getUserGroup().equalsIgnoreCase("6")) {
                studentId = session.getCounsellorId();
                p_id_user = "1";
            }
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<EventDetail> call = apiInterface.loadEventDetail(session.getTokenId(), "seminar", Id, studentId, p_id_user);
            call.enqueue(new Callback<EventDetail>() {
                @Override
                public void onResponse(Call<EventDetail> call, Response<EventDetail> response) {
                    int statusCode = response.code();
                    // A 401 passes the parsed error to Constant.getToken. The request is not
                    // retried here, so the details stay hidden.
                    if (statusCode == 401) {
                        ErrorResponse errorresponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorresponse.getError());
                    }
                    if (statusCode == 200) {
                        try {
                            // The details appear only on a 200 response. Any other code, or an
                            // exception thrown while filling them, leaves them GONE.
                            rl_semdetail.setVisibility(View.VISIBLE);

                            address = response.body().getEventDetailData().getAddress();
                            phoneno = response.body().getEventDetailData().getPhoneno();
                            seminar_seats = response.body().getEventDetailData().getSeats();
                            webinar_link = response.body().getEventDetailData().getWebinarLink();
                            Share_url = response.body().getEventDetailData().getShare_url();
                            try {
                                webinar_link_admin = response.body().getEventDetailData().getWebinarLinkAdmin();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            source = response.body().getEventDetailData().getSource();

                            id = response.body().getEventDetailData().getSeminar_id();
                            module_id = response.body().getEventDetailData().getModuleId();
                            paidtype = response.body().getEventDetailData().getPaidtype();
                            rsvp_count = response.body().getEventDetailData().getRsvpCount();
                            seminar_datetime = response.body().getEventDetailData().getSeminarDatetime();
                            seminar_time = response.body().getEventDetailData().getSeminarTime();
                            seminar_date = response.body().getEventDetailData().getSeminarDate();
                            name = response.body().getEventDetailData().getName();
                            seats = response.body().getEventDetailData().getNoofseat();
                            type = response.body().getEventDetailData().getType();
                            seminar_type = response.body().getEventDetailData().getSeminarType();
                            rsvp_last_datetime = response.body().getEventDetailData().getRsvpLastDatetime();
                            remarks = response.body().getEventDetailData().getRemarks();
                            balance_seats = response.body().getEventDetailData().getBalance_seats();
                            schedule_id = response.body().getEventDetailData().getScheduleId();
                            seminar_day = response.body().getEventDetailData().getSeminarDay();
                            location = response.body().getEventDetailData().getLocation();
                            // available_seats gets the RSVP count here, the same value as
                            // rsvp_count.
                            available_seats = response.body().getEventDetailData().getRsvpCount();
                            presenter = response.body().getEventDetailData().getPresenter();
                            description = response.body().getEventDetailData().getDescription();
                            remarks = response.body().getEventDetailData().getRemarks();
                            seminar_image = response.body().getEventDetailData().getSeminar_image();
                            presenter_image = response.body().getEventDetailData().getPresenterImage();
                            category = response.body().getEventDetailData().getCategory();
                            // getIs_booked is set here and by the share-link response. The join
                            // button needs "1".
                            getIs_booked = response.body().getEventDetailData().getIs_booked();

                            presenter_rating = response.body().getEventDetailData().getPresenter_rating();
                            content_rating = response.body().getEventDetailData().getContent_rating();
                            technology_rating = response.body().getEventDetailData().getTechnology_rating();
                            doubts_solving = response.body().getEventDetailData().getDoubts_solving();
                            comments = response.body().getEventDetailData().getComments();

                            txt_title.setText(name);
                            txt_title.setVisibility(View.VISIBLE);


                            HashMap<String, Object> eventMap1 = new HashMap<>();
                            eventMap1.put("Title", name);
                            eventMap1.put("Type", type);
                            eventMap1.put("Date", new Date());
                            if (!paidtype.equalsIgnoreCase("0")) {
                                eventMap1.put("Free/Premium", "Premium");
                            } else {
                                eventMap1.put("Free/Premium", "Free");
                            }
                            eventMap1.put("Location", from);
                            eventMap1.put("Branch", location);
                            cleverTapAPI.pushEvent("Webinar Description Clicked", eventMap1);

                            try {
                                String deviceName = Build.MANUFACTURER;
                                HashMap<String, Object> eventMap = new HashMap<>();
                                eventMap.put("TimeStamp", new Date());
                                eventMap.put("Device", deviceName);
                                eventMap.put("OS", "Android");
                                eventMap.put("EventTitle", name);
                                eventMap.put("EventDate&Time", seminar_datetime);
                                if (!paidtype.equalsIgnoreCase("0")) {
                                    eventMap.put("EventType", "Premium");
                                } else {
                                    eventMap.put("EventType", "Free");
                                }
                                cleverTapAPI.pushEvent("Event clicked (description)", eventMap);
                            } catch (Exception e) {

                            }


                            try {
                                // A non-free paidtype must be a JSON object with the two entry
                                // keys. If it is not, the JSONException goes to the catch at the
                                // end of this block and skips every view update after this point.
                                if (paidtype != null && !TextUtils.isEmpty(paidtype) && !paidtype.equalsIgnoreCase("0")) {
                                    JSONObject jsonObject = new JSONObject(paidtype);
                                    general_entry = jsonObject.optString("general_entry");
                                    student_entry = jsonObject.optString("student_entry");
                                }
                                if (type.equalsIgnoreCase("Webinar")) {
                                    txt_location.setText("Online");
                                    img_map.setVisibility(View.GONE);
                                    btn_join_webinar.setVisibility(View.VISIBLE);
                                } else {
                                    txt_location.setText(location);
                                    img_map.setVisibility(View.VISIBLE);
                                    btn_join_webinar.setVisibility(View.GONE);
                                }
                                txt_name.setText(name);
                                txt_module_name.setText(category);
                                txt_date_time.setText(seminar_day + " " + seminar_date + " at " + seminar_time);
                                txt_presenter.setText(presenter);
                                txt_desc.setText(description);
                                txt_remark.setText(remarks);
                                try {
                                    // Loads without placeholder options, so img_seminar keeps its
                                    // current drawable until the bitmap arrives.
                                    Glide.with(SeminarNewActivity.this).asBitmap().load("https://www.eventhub.example/" + response.body().getEventDetailData().getSeminar_image()).into(img_seminar);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    RequestOptions placeholderRequest = new RequestOptions()
                                            .placeholder(R.mipmap.avatar)
                                            .error(R.mipmap.avatar);
                                    Glide.with(SeminarNewActivity.this).load("https://www.eventhub.example/" + response.body().getEventDetailData().getPresenterImage()).apply(placeholderRequest).into(pimg);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    if (type.equalsIgnoreCase("Webinar")) {
                                        txt_location.setText("Online");
                                        img_map.setVisibility(View.GONE);
                                        btn_join_webinar.setVisibility(View.VISIBLE);
                                    } else {
                                        txt_location.setText(location);
                                        img_map.setVisibility(View.VISIBLE);
                                        btn_join_webinar.setVisibility(View.GONE);
                                    }
                                    Constant.log(TAG, "paidtp " + paidtype);
                                    if (paidtype.equalsIgnoreCase("0")) {
                                        txt_price.setText("Free");
                                        txt_price.setVisibility(View.INVISIBLE);
                                    }
                                    // Same greying rule as on the extras path: a seat count below
                                    // one greys the book button.
                                    if (balance_seats != null && !balance_seats.isEmpty()) {
                                        if (Integer.parseInt(balance_seats) < 1) {
                                            btn_book.setBackgroundColor(getResources().getColor(R.color.grey));
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // A booked event opens the my-event detail fragment tagged
                                    // with screen "dashboard". intNumber is left at 0, so back
                                    // from it finishes the activity.
                                    if (response.body().getEventDetailData().getIs_booked().equalsIgnoreCase("1")) {
                                        btn_book.setVisibility(View.GONE);
                                        Bundle bundle = createBundle();
                                        bundle.putString("screen", "dashboard");
                                        SeminarMyEventDetailFragment fragment_emed = new SeminarMyEventDetailFragment();
                                        fragment_emed.setArguments(bundle);
                                        loadFragment(fragment_emed, "SeminarMyEventDetailFragment");
                                    } else {
                                        // Unbooked events show the book button only to user group
                                        // "6".
                                        if (!session.getUserGroup().equalsIgnoreCase("6")) {
                                            btn_book.setVisibility(View.GONE);
                                        } else {
                                            btn_book.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The "load" extra is read from the intent here. If the event was
                                // also booked, both fragments are pushed and the booking one ends
                                // up on top.
                                if ("book".equalsIgnoreCase(getIntent().getStringExtra("load"))) {
                                    intNumber = 1;
                                    txt_title.setText(name);
                                    txt_title.setVisibility(View.VISIBLE);
                                    Bundle args = createBundle();
                                    SeminarBookFragment sbf = new SeminarBookFragment(SeminarNewActivity.this);
                                    sbf.setArguments(args);
                                    loadFragment(sbf, "SeminarBookFragment");
                                }

                                // A start time earlier than now, to the second, hides both join
                                // and book, for example a start at 09:00 when it is now 10:00 on
                                // the same day. A parse failure leaves both buttons as set above.
                                try {
                                    SimpleDateFormat df_item = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    Date seminarDate = df_item.parse(seminar_datetime);
                                    Date todayDate = df_item.parse(df_item.format(Calendar.getInstance().getTime()));
                                    if (seminarDate.before(todayDate)) {
                                        btn_join_webinar.setVisibility(View.GONE);
                                        btn_book.setVisibility(View.GONE);
                                    }
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // A network failure is only logged and the details stay hidden.
                @Override
                public void onFailure(Call<EventDetail> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same detail request as loadDetails but keeps only the share link and booked flag,
     * because the extras path already has the other fields. A progress dialog covers the wait.
     */
    void loadDetailsshareurl(String Id) {

        try {
            String p_id_user = "0";
            String studentId = session.getStudentId();
            if (!session.getUserGroup().equalsIgnoreCase("6")) {
                studentId = session.getCounsellorId();
                p_id_user = "1";
            }
            mProgressDialog = Constant.showProgressBar("Please Wait..", SeminarNewActivity.this, mProgressDialog);
            ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
            Call<EventDetail> call = apiInterface.loadEventDetail(session.getTokenId(), "seminar", Id, studentId, p_id_user);
            call.enqueue(new Callback<EventDetail>() {
                @Override
                public void onResponse(Call<EventDetail> call, Response<EventDetail> response) {
                    int statusCode = response.code();
                    if (statusCode == 401) {
                        ErrorResponse errorresponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorresponse.getError());
                    }
                    // On 200 the details are shown and the two fields set. If reading the body
                    // throws, the dialog is still hidden, but the details stay as
                    // showDetailsIfHidden left them and the fields keep their earlier values.
                    if (statusCode == 200) {
                        try {

                            showDetailsIfHidden();
                            Share_url = response.body().getEventDetailData().getShare_url();
                            getIs_booked = response.body().getEventDetailData().getIs_booked();
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Constant.hideProgressBar(mProgressDialog);
                        }
                    } else {
                        // Every other code, including 401 after the token handling above, reveals
                        // the details, while Share_url and getIs_booked keep their defaults.
                        showDetailsIfHidden();
                        try {
                            Constant.hideProgressBar(mProgressDialog);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<EventDetail> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    showDetailsIfHidden();
                    Constant.hideProgressBar(mProgressDialog);
                    // A network failure reveals the details, hides the dialog and shows a generic
                    // alert.
                    Constant.showAlert("Oops.. Something went wrong. Please Try Again Later", SeminarNewActivity.this);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * GONE is the launch state. A fragment shown over the details leaves them INVISIBLE.
     */
    private void showDetailsIfHidden() {
        // Only GONE is changed, so details hidden INVISIBLE under a fragment are not shown on top
        // of it.
        if (rl_semdetail.getVisibility() == View.GONE) {
            rl_semdetail.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the link to whatever app handles its URI. If startActivity throws, for example when no
     * app can open the link, the catch logs it and the attended event is not recorded.
     */
    private void openZoomDialog(String webinar_link) {
        try {
            Intent zoomIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webinar_link));
            startActivity(zoomIntent);
            CleverTap.eventsattended();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Links that contain the checked substring open in an external app and record the attended
     * event. Any other link loads in WebinarjamActivity under the "url" extra, and no attended
     * event is recorded from this class.
     */
    private void openWebinarDialog(String webinar_link) {
        if (webinar_link.contains("zoom")) {
            try {
                Intent zoomIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(webinar_link));
                startActivity(zoomIntent);
                CleverTap.eventsattended();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent(this, WebinarjamActivity.class);
            intent.putExtra("url", webinar_link);
            startActivity(intent);
        }
    }
}

/*
 * Lists the user's booked seminars and webinars in a RecyclerView and opens a dialog for each row
 * action. Each row is filled from a MySeminarDetailData item. Its type, matched case-insensitively
 * against "Seminar" and "Webinar", picks the icon, the button label and the in-person or online
 * text, and it also picks which dialog the meeting-link row opens. One handler on the holder
 * resolves all clicks by view id and the current adapter position. Seat cancelling, the download
 * list and the info dialog all go through the owning SeminarMySeminarListFragment. The map dialog
 * geocodes the seminar address on a background thread, places a marker when the answer arrives,
 * and can hand that point on to a maps app.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galnevo.converge.R;
import com.galnevo.converge.dataset.MySeminarDetailData;
import com.galnevo.converge.fragment.SeminarMySeminarListFragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class SeminarMySeminarListAdapter extends RecyclerView.Adapter<SeminarMySeminarListAdapter.UpcomingListViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    private List<MySeminarDetailData> mSeminarList;
    SeminarMySeminarListFragment mfragment;

    /**
     * The fragment is used for cancelling a seat, for the download adapter and as the info
     * dialog's activity, so those actions need it set.
     */
    public SeminarMySeminarListAdapter(Context context, List<MySeminarDetailData> mSeminarList, SeminarMySeminarListFragment mfragment) {
        this.mContext = context;
        this.mSeminarList = mSeminarList;
        this.mfragment = mfragment;
    }

    @NonNull
    @Override
    public UpcomingListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout id from getItemViewType, inflated without attaching it to the
        // parent.
        return new UpcomingListViewHolder(this.inflater.inflate(viewType, null, false));

    }

    @Override
    public void onBindViewHolder(@NonNull UpcomingListViewHolder holder, final int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // Unlike a null-checked count, this needs the list to be non-null.
        return mSeminarList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return R.layout.adapter_myseminar_list;
    }

    /**
     * Holds one row's views, and the holder itself is the single click listener for the close,
     * info, meeting-link and download views.
     */
    public class UpcomingListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt_seminar_name, txt_seminar_type, txt_seminar_type_name, txt_seminar_location, txt_seminar_stype, txt_seminar_date, txt_seminar_time, txt_seminar_seats, txt_seminar_seats_value, txt_seminar_book, txt_seminar_btn_name;
        LinearLayout ll_meeting_link;
        RelativeLayout ll_download;
        ImageView img_info, img_close, img_icon;

        public UpcomingListViewHolder(final View itemView) {
            super(itemView);
            txt_seminar_name = (TextView) itemView.findViewById(R.id.txt_MySeminarAdapter_semname);
            txt_seminar_type = (TextView) itemView.findViewById(R.id.txt_MySeminarAdapter_type);
            txt_seminar_type_name = (TextView) itemView.findViewById(R.id.txt_MySeminarAdapter_type_name);
            txt_seminar_location = (TextView) itemView.findViewById(R.id.txt_MySeminarAdapter_location);
            txt_seminar_stype = (TextView) itemView.findViewById(R.id.txt_MySeminarAdapter_stype);
            txt_seminar_date = (TextView) itemView.findViewById(R.id.txt_MySeminarAdapter_date);
            txt_seminar_time = (TextView) itemView.findViewById(R.id.txt_MySeminarAdapter_time);
            txt_seminar_seats = (TextView) itemView.findViewById(R.id.txt_MySeminarAdapter_seats);
            txt_seminar_seats_value = (TextView) itemView.findViewById(R.id.txt_MySeminarAdapter_seats_value);
            txt_seminar_book = (TextView) itemView.findViewById(R.id.txt_MySeminarAdapter_book);
            ll_meeting_link = (LinearLayout) itemView.findViewById(R.id.ll_MySeminarAdapter_meeting_link);
            ll_download = (RelativeLayout) itemView.findViewById(R.id.ll_MySeminarAdapter_download);
            img_info = (ImageView) itemView.findViewById(R.id.img_MySeminarAdapter_info);
            img_close = (ImageView) itemView.findViewById(R.id.img_MySeminarAdapter_close);
            img_icon = (ImageView) itemView.findViewById(R.id.img_MySeminar_adapter_icon);
            txt_seminar_btn_name = (TextView) itemView.findViewById(R.id.txt_MySeminar_adapter_btn_name);


            // Listeners are registered once per holder, so each click looks up its item from the
            // adapter position at click time rather than the position it was bound with.
            img_close.setOnClickListener(this);
            img_info.setOnClickListener(this);
            ll_meeting_link.setOnClickListener(this);
            ll_download.setOnClickListener(this);

        }

        private void update(int position) {
            MySeminarDetailData response = mSeminarList.get(position);
            txt_seminar_name.setText("Seminar: " + response.getName());
            txt_seminar_type_name.setText(response.getType());
            txt_seminar_seats_value.setText(response.getSeats());
            txt_seminar_date.setText(response.getSeminar_date());
            // The time label is set only when a date-time value is present. It keeps the second
            // and third space-separated words of the seminar time, so that value needs at least
            // three words.
            if (response.getSeminar_datetime() != null && !response.getSeminar_datetime().equals("")) {
                String[] parts = response.getSeminar_time().split(" ");
                txt_seminar_time.setText(parts[1] + " " + parts[2]);
            }
            // Matching ignores case, so "SEMINAR" and "seminar" both take the location branch.
            if (response.getType().equalsIgnoreCase("Seminar")) {
                Glide.with(mContext).load(R.mipmap.location).into(img_icon);
                txt_seminar_btn_name.setText(response.getLocation());
                txt_seminar_stype.setText("In person");
            }
            if (response.getType().equalsIgnoreCase("Webinar")) {
                Glide.with(mContext).load(R.mipmap.link).into(img_icon);
                txt_seminar_btn_name.setText("Web meeting link");
                txt_seminar_stype.setText("Online");
            }
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // Each branch reads the item at the holder's current adapter position, which follows
            // any moves or removals made since binding.
            if (id == R.id.img_MySeminarAdapter_close) {
                int position = getAdapterPosition();
                MySeminarDetailData data = mSeminarList.get(position);
                showCancelSeminarDialog(data);

            }
            if (id == R.id.img_MySeminarAdapter_info) {
                int position = getAdapterPosition();
                MySeminarDetailData data = mSeminarList.get(position);
                showInfoDialog(data);
            }
            if (id == R.id.ll_MySeminarAdapter_meeting_link) {
                int position = getAdapterPosition();
                MySeminarDetailData data = mSeminarList.get(position);

                // On the meeting-link row, in-person seminars open the map and webinars open the
                // link dialog; any other type opens nothing.
                if (data.getType().equalsIgnoreCase("Seminar")) {
                    showMapDialog(data);
                }
                if (data.getType().equalsIgnoreCase("Webinar")) {
                    showWebmeetingDialog(data);
                }

            }
            if (id == R.id.ll_MySeminarAdapter_download) {
                int position = getAdapterPosition();
                MySeminarDetailData data = mSeminarList.get(position);
                showDownloadSeminarDialog(data);
            }

        }

        /**
         * Asks for confirmation before giving up a seat. The dialog cannot be cancelled by back or
         * an outside touch, so one of its two buttons must close it.
         */
        private void showCancelSeminarDialog(final MySeminarDetailData data) {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_twobutton_layout);
            TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
            Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
            Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
            // The labels are swapped relative to the button ids: the positive button reads "No"
            // and only dismisses, while the negative one reads "Yes" and cancels the seat.
            btn_positive.setText("No");
            btn_negative.setText("Yes");
            txt_header.setText("Do you really want to cancel your seat?");
            btn_negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The fragment receives the item and the action string "cancel", and the
                    // dialog closes once that call returns.
                    mfragment.cancelSeminar(data, "cancel");
                    dialog.dismiss();
                }
            });
            btn_positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            // The window is sized after show(), giving the dialog full width and a height that
            // follows its content.
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        }

        private void showMapDialog(final MySeminarDetailData data) {
            // Uses the app theme with a match-parent window, so the map dialog fills the screen.
            final Dialog dialog = new Dialog(mContext, R.style.AppTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_map_layout);
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_negative);
            Button btn_ok = (Button) dialog.findViewById(R.id.btn_positive);
            ImageView img_map_close = (ImageView) dialog.findViewById(R.id.img_dialog_map_close);
            TextView txt_addr = (TextView) dialog.findViewById(R.id.txt_addr_value);
            TextView txt_phone = (TextView) dialog.findViewById(R.id.txt_phone);
            txt_phone.setText("Phone :" + data.getPhoneno());
            txt_addr.setText(data.getAddress());
            TextView txt_heading = (TextView) dialog.findViewById(R.id.txt_heading);
            txt_heading.setText("Seminar");

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();

            img_map_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // null when the address could not be geocoded, and until the geocoder has answered
            final LatLng[] markerPoint = new LatLng[1];
            // Reads the shared one-element slot that the geocoding callback fills on the main
            // thread, so a tap before that answer arrives does nothing.
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The point geocoded for the map's marker is reused.
                    LatLng markerPosition = markerPoint[0];
                    if (markerPosition == null) {
                        return;
                    }
                    // The coordinates follow "loc:" and the seminar name goes in parentheses as
                    // the label; for example, 12.5, 77.6 and the name "Intro" give
                    // "...q=loc:12.5,77.6 (Intro)".
                    String map = "http://maps.google.com/maps?q=loc:"
                            + markerPosition.latitude + ","
                            + markerPosition.longitude + " ("
                            + data.getName() + ")";
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse(map));
                    // First targets one maps activity by class name. If that activity is not
                    // found, the catch retries the same URI with any app that handles ACTION_VIEW,
                    // and a toast asks for a maps app when none does.
                    intent.setClassName("com.google.android.apps.maps",
                            "com.google.android.maps.MapsActivity");

                    try {
                        mContext.startActivity(intent);
                    } catch (ActivityNotFoundException ex) {
                        try {
                            Intent unrestrictedIntent = new Intent(
                                    android.content.Intent.ACTION_VIEW,
                                    Uri.parse(map));
                            mContext.startActivity(unrestrictedIntent);
                        } catch (ActivityNotFoundException innerEx) {
                            Toast.makeText(
                                    mContext,
                                    "Please install a maps application",
                                    Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });

            MapView mapView = (MapView) dialog.findViewById(R.id.mapView);
            // The maps library is initialised before the MapView is driven. The view is then moved
            // through onCreate and onResume by hand, and the dismiss listener below pairs these
            // with onPause and onDestroy.
            MapsInitializer.initialize(mContext);
            final MapView mMapView = (MapView) dialog.findViewById(R.id.mapView);
            // The dialog's saved-state bundle is passed as the map's creation state.
            mMapView.onCreate(dialog.onSaveInstanceState());
            mMapView.onResume();
            // The geocoder may wait on the network, so it runs off the main thread; its answer and
            // the map request go back to the map's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final LatLng markerPosition = getLocationFromAddress(data.getAddress());
                    // post runs the block on the UI thread, so markerPoint is written on the same
                    // thread the OK button reads it from.
                    mMapView.post(new Runnable() {
                        @Override
                        public void run() {
                            markerPoint[0] = markerPosition;
                            mMapView.getMapAsync(new OnMapReadyCallback() {

                                @Override
                                public void onMapReady(GoogleMap googleMap) {
                                    try {
                                        // When the address did not geocode, markerPosition is
                                        // null. Any exception from adding the marker or moving the
                                        // camera (zoom 14) is printed, and the map stays as it is.
                                        googleMap.addMarker(new MarkerOptions().position(markerPosition)
                                                .title(data.getName())).showInfoWindow();
                                        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(markerPosition, 14));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    });
                }
            }).start();
            // Dismissing the dialog by either route, the cancel button or the close icon, pauses
            // and destroys the map view, ending the lifecycle started above.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    mMapView.onPause();
                    mMapView.onDestroy();
                }
            });

        }

        /**
         * Returns the first of up to five platform Geocoder matches, or null. A null list returns
         * null directly, while an empty list makes get(0) throw; the catch turns that, and any
         * lookup failure such as an I/O error, into a null result. The caller runs it off the main
         * thread because the lookup may block.
         */
        public LatLng getLocationFromAddress(String strAddress) {
            Geocoder coder = new Geocoder(mContext);
            LatLng markerPosition = null;
            List<Address> address;
            try {
                address = coder.getFromLocationName(strAddress, 5);
                if (address == null) {
                    return null;
                } else {
                    Address location = address.get(0);
                    location.getLatitude();
                    location.getLongitude();
                    markerPosition = new LatLng(location.getLatitude(), location.getLongitude());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return markerPosition;
        }

        /**
         * Shows the web-meeting dialog, which cannot be cancelled and closes only through its OK
         * button.
         */
        private void showWebmeetingDialog(MySeminarDetailData data) {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_web_meeting);
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            TextView txt_link = (TextView) dialog.findViewById(R.id.txt_link);
            Button btn_Ok = (Button) dialog.findViewById(R.id.btn_ok);
            btn_Ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }

        /**
         * Lists the seminar's attachments in a RecyclerView inside a cancellable dialog.
         * SeminarDownloadAdapter receives the seminar id, its attachment data and the fragment.
         */
        private void showDownloadSeminarDialog(MySeminarDetailData data) {
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_seminar_download);
            LinearLayout rl_DownloadDialog_Close = (LinearLayout) dialog.findViewById(R.id.rl_downloadDialog_Close);
            RecyclerView rv_DownloadSeminar = (RecyclerView) dialog.findViewById(R.id.rv_download_seminar);
            SeminarDownloadAdapter adpter = new SeminarDownloadAdapter(mContext, data.getId(), data.getSeminar_attachment(), mfragment);
            rv_DownloadSeminar.setLayoutManager(new LinearLayoutManager(mContext));
            rv_DownloadSeminar.setAdapter(adpter);
            rl_DownloadDialog_Close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }


        /**
         * Shows the description and remarks in a dialog built on the fragment's activity. The
         * views are looked up after show(), and the close row cancels the dialog, which also
         * dismisses it.
         */
        private void showInfoDialog(MySeminarDetailData data) {
            final Dialog dialog;
            dialog = new Dialog(mfragment.getActivity());
            dialog.setContentView(R.layout.dialog_seminar_info);
            dialog.show();
            LinearLayout rl_infoDialog_close = (LinearLayout) dialog.findViewById(R.id.rl_InfoDialog_Close);
            TextView txt_infoDialog_description = (TextView) dialog.findViewById(R.id.txt_InfoDialog_description);
            TextView txt_infoDialog_remark = (TextView) dialog.findViewById(R.id.txt_InfoDialog_remarks);
            txt_infoDialog_description.setText(data.getDescription());
            txt_infoDialog_remark.setText(data.getRemarks());
            rl_infoDialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.cancel();

                }
            });

        }


    }

}

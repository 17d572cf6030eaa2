/*
 * Lists slots handed over in a bundle and lets a counsellor delete a selection of them. The host
 * must be an AppointmentActivity, whose select-all and delete icons this fragment takes over in
 * onCreateView. Select-all fills the static selectedSlotID list, and delete asks for confirmation
 * before deleteSlot posts those ids with the counsellor id and a date taken from the first slot.
 * After a successful call a dialog shows the server's message, and its OK button flags
 * AppointmentCalendarFragment.deletedSlots and may finish the activity.
 */
package com.galnevo.converge.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alamkanak.weekview.WeekViewEvent;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.AppointmentActivity;
import com.galnevo.converge.adapter.AdapterAppointementDelete;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.MSGStatuData;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppointmentDeleteSlotFragment extends Fragment {

    private final String TAG = AppointmentDeleteSlotFragment.class.getSimpleName();
    RecyclerView rv_slots;
    /**
     * Static and replaced by each newInstance call, so it always holds the list from the latest
     * call.
     */
    static ArrayList<WeekViewEvent> slotList = new ArrayList<>();
    static SessionManagement session;
    Dialog mProgressDialog;
    LinearLayoutManager linearLayoutManager;
    /**
     * Public and static; in this code select-all fills it, and it is reset to a new list after a
     * 200 response and in onDestroy.
     */
    public static ArrayList<String> selectedSlotID = new ArrayList<>();

    AdapterAppointementDelete slotAdapter;
    /**
     * Mirrors the select-all state and is passed to every adapter built here.
     */
    boolean selectall = false;
    /**
     * Set just before deleteSlot runs and sent as the date of the delete request.
     */
    String selecteddate = "";


    /**
     * Copies the list stored under "ARRAYLIST" into a fresh static list; the bundle must hold an
     * ArrayList of WeekViewEvent under that key for the cast to succeed.
     */
    public static AppointmentDeleteSlotFragment newInstance(SessionManagement sessionManagement, Bundle args) {
        AppointmentDeleteSlotFragment frag = new AppointmentDeleteSlotFragment();
        session = sessionManagement;
        slotList = new ArrayList<>();
        slotList.addAll((ArrayList<WeekViewEvent>) args.getSerializable("ARRAYLIST"));
        return frag;
    }


    /**
     * The cast requires the host to be AppointmentActivity, and its shared icons get new listeners
     * each time this view is created.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_deleteslot, container, false);
        rv_slots = (RecyclerView) rootView.findViewById(R.id.rv_slots);


        slotAdapter = new AdapterAppointementDelete(getActivity(), slotList, false, selectall);
        linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_slots.setLayoutManager(linearLayoutManager);
        rv_slots.setAdapter(slotAdapter);
        // The view cache is sized to the whole list, so off-screen rows are kept rather than
        // recycled.
        rv_slots.setItemViewCacheSize(slotList.size());
        rv_slots.invalidate();


        ((AppointmentActivity) getActivity()).iv_selectall.setOnClickListener(new View.OnClickListener() {
            // Toggles select-all. selectedSlotID is cleared first, then refilled with every slot
            // id when turning on, so with three slots the first tap leaves three ids and the next
            // tap leaves none. The adapter is rebuilt so the rows redraw with the new flag.
            @Override
            public void onClick(View v) {
                selectedSlotID.clear();
                if (selectall == true) {
                    selectall = false;
                    for (int i = 0; i < slotList.size(); i++) {
                        slotList.get(i).setSelected(false);
                    }
                } else {
                    selectall = true;
                    for (int i = 0; i < slotList.size(); i++) {
                        Constant.log(TAG, "Slots: " + i + " --> " + slotList.get(i).getSlot_id());
                        slotList.get(i).setSelected(true);
                        selectedSlotID.add(slotList.get(i).getSlot_id());
                    }
                }
                slotAdapter = new AdapterAppointementDelete(getActivity(), slotList, false, selectall);
                rv_slots.setLayoutManager(new LinearLayoutManager(getActivity()));
                rv_slots.setHasFixedSize(true);
                rv_slots.setItemViewCacheSize(slotList.size());
                rv_slots.setAdapter(slotAdapter);
            }
        });


        ((AppointmentActivity) getActivity()).iv_delete.setOnClickListener(new View.OnClickListener() {
            // Opens a non-cancellable confirmation dialog, so only its buttons close it.
            @Override
            public void onClick(final View v) {

                final Dialog dialog = new Dialog(getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_delete_layout);
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView textView = (TextView) dialog.findViewById(R.id.txt_header);
                textView.setText("Alert");
                TextView msg = (TextView) dialog.findViewById(R.id.txt_message);
                msg.setVisibility(View.VISIBLE);
                msg.setText("Are you sure you want to delete ?");
                msg.setGravity(Gravity.CENTER_HORIZONTAL);

                Button btnPostive = (Button) dialog.findViewById(R.id.btn_positive);
                btnPostive.setText("Delete");
                btnPostive.setOnClickListener(new View.OnClickListener() {
                    // With an empty list nothing is sent. Otherwise the first ten characters of
                    // the first slot's start string become the request date, whichever slots are
                    // selected. The dialog closes in both cases.
                    @Override
                    public void onClick(View v) {
                        if (slotList.size() > 0) {
                            selecteddate = slotList.get(0).getStart().substring(0, 10);
                            deleteSlot();
                        }
                        dialog.dismiss();
                    }
                });


                Button btnNegative = (Button) dialog.findViewById(R.id.btn_negative);
                btnNegative.setText("Cancel");
                btnNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();


            }
        });
        return rootView;
    }


    /**
     * Replacing the static selection keeps ids from carrying over into the next fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        selectedSlotID = new ArrayList<>();
    }

    /**
     * Shows the progress dialog and sends the request asynchronously; every completion path, and
     * an exception while building the call, hides it again.
     */
    public void deleteSlot() {
        mProgressDialog = Constant.showProgressBar("Please Wait..", getActivity(), mProgressDialog);
        try {

            // Builds one entry per selected id, keyed "slot_id[0]", "slot_id[1]" and so on. The
            // TreeMap orders keys as strings, so with eleven ids "slot_id[10]" comes before
            // "slot_id[2]"; the index inside each key, not the map order, keeps each id's
            // position.
            Map<String, String> accessToken = new TreeMap<>();
            for (int i = 0; i < selectedSlotID.size(); i++) {
                Constant.log(TAG, i + " --> " + selectedSlotID.get(i));
                accessToken.put("slot_id[" + i + "]", selectedSlotID.get(i));
            }
            ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);
            Call<MSGStatuData> call = apiService.deleteOpenSlot(session.getTokenId(), session.getCounsellorId(), selecteddate, accessToken);
            call.enqueue(new Callback<MSGStatuData>() {
                @Override
                public void onResponse(Call<MSGStatuData> call, final Response<MSGStatuData> response) {
                    int statusCode = response.code();
                    // A 401 passes the parsed error to Constant.getToken and shows nothing else.
                    if (statusCode == 401) {
                        ErrorResponse errorResponse = ErrorUtils.parseError(response);
                        Constant.getToken(session, errorResponse.getError());
                    }
                    // The message dialog is built only while the fragment is still attached, since
                    // it needs the activity.
                    if (statusCode == 200 && getActivity() != null) {
                        // The selection is cleared as soon as the server answers 200, before the
                        // user reads the message.
                        selectedSlotID = new ArrayList<>();
                        final Dialog dialog = new Dialog(getActivity());
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.dialog_message_layout);
                        Window window = dialog.getWindow();
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        TextView textView = (TextView) dialog.findViewById(R.id.txt_header);
                        textView.setText("Message");
                        TextView textView1 = (TextView) dialog.findViewById(R.id.txt_message);
                        textView1.setText(response.body().getMessage());
                        Button btnOK = (Button) dialog.findViewById(R.id.btn_ok);
                        btnOK.setText("OK");
                        btnOK.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The flag is set whatever the status value. The activity finishes
                                // only when status parses as true, so any other value leaves the
                                // user on this list.
                                AppointmentCalendarFragment.deletedSlots = true;
                                if (Boolean.parseBoolean(response.body().getStatus()))
                                    getActivity().finish();
                            }
                        });
                        dialog.show();
                    }
                    Constant.hideProgressBar(mProgressDialog);
                }

                // A failure only logs and hides the progress dialog; no message is shown.
                @Override
                public void onFailure(Call<MSGStatuData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            Constant.hideProgressBar(mProgressDialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}

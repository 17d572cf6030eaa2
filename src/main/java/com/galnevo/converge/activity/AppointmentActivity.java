/*
 * Hosts the appointment and calendar screens in one fragment container. onCreate checks boolean
 * intent extras in a fixed order and shows the fragment for the first one that is true; if none
 * is, it shows the new-or-update appointment form. It also sets which toolbar icons are visible
 * for that screen. The tick and edit listeners find the shown fragment by its transaction tag,
 * then either call its save method or swap in an editable form filled from that fragment's public
 * fields. Seminar values are kept on the activity: setSeminarVariables stores them and
 * createBundle copies them out, so until the setter runs the bundle holds empty strings.
 */
package com.galnevo.converge.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galnevo.converge.R;
import com.galnevo.converge.fragment.AppointmentAddNotesFragment;
import com.galnevo.converge.fragment.AppointmentAdminEventDetailsFragment;
import com.galnevo.converge.fragment.AppointmentCalendarSearchFragment;
import com.galnevo.converge.fragment.AppointmentDeadlineFragment;
import com.galnevo.converge.fragment.AppointmentDeleteSlotFragment;
import com.galnevo.converge.fragment.AppointmentEditNotesFragment;
import com.galnevo.converge.fragment.AppointmentEventDetailFragment;
import com.galnevo.converge.fragment.AppointmentNewActivityFragment;
import com.galnevo.converge.fragment.AppointmentOpenSlotFragment;
import com.galnevo.converge.fragment.AppointmentSeminarDetailFragment;
import com.galnevo.converge.util.Constant;
import com.google.android.material.appbar.AppBarLayout;

public class AppointmentActivity extends BaseActivityNew{

    Toolbar toolbar;
    AppBarLayout appbar;
    /**
     * Public toolbar icons; their visibility is set per screen in onCreate and again by the edit
     * listener, while only tick and edit get click listeners here.
     */
    public ImageView iv_tick,iv_delete,iv_edit,iv_selectall;
    Dialog mProgressDialog;
    /**
     * Seminar values start as empty strings so createBundle never puts a default null.
     * setSeminarVariables replaces all of them together, and createBundle copies each one under a
     * key equal to its field name.
     */
    String id="",module_id="", rsvp_count="", seminar_datetime="", seminar_time="",seminar_date="",name="", seats="", seminar_type="", rsvp_last_datetime
            ="", remarks="",schedule_id="",available_seats="",general_entry="",student_entry="",balance_seats="",paidtype="",
            seminar_day="",location="",type="";
    /**
     * Argument keys for the appointment form bundle. Both the edit-from-details path and the
     * fallback branch use these same constants, so the form receives identical keys whichever path
     * built it; for example the intent extra "counsellor" is stored under "coun".
     */
    private static final String ARG_TIME = "time";
    private static final String ARG_DATE = "date";
    private static final String ARG_COUNSELLOR = "coun";
    private static final String ARG_PURPOSE = "pur";
    private static final String ARG_COUNSELLORID = "counid";
    private static final String ARG_PURPOSEID = "purid";
    private static final String ARG_TOPIC = "topic_discussion";
    private static final String ARG_MEETINGTYPE = "type";
    private static final String ARG_APPOINTID = "appointment_id";
    private static final String ARG_SCHID = "schedule_id";
    private static final String ARG_UPDATE = "update";
    private static final String ARG_SLOTID = "slot_id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById call below, or the lookups would
        // return null.
        setContentView(R.layout.activity_appointment);

        appbar= (AppBarLayout) findViewById(R.id.appbar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title and icons are looked up inside the toolbar view rather than the whole layout.
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        iv_tick = (ImageView) toolbar.findViewById(R.id.iv_tick);
        iv_delete = (ImageView) toolbar.findViewById(R.id.iv_delete);
        iv_edit = (ImageView) toolbar.findViewById(R.id.iv_edit);
        iv_selectall = (ImageView) toolbar.findViewById(R.id.iv_selectall);
        toolbar_title.setText("Appointment");
        setSupportActionBar(toolbar);
        // The toolbar becomes the action bar but its built-in title is hidden, so only the custom
        // toolbar_title TextView shows text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // A static shared field, overwritten on every create, so any value another screen set
        // earlier is replaced while this activity is built.
        Constant.Current_module_id = "60";

        // The up arrow is routed to onSupportNavigateUp, which treats it as a back press.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Both lookups run on every tap; since the screens share one container, normally at most
        // one of them is shown, and the isVisible check skips a fragment that is attached but not
        // on screen.
        iv_tick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppointmentAddNotesFragment addnotes = (AppointmentAddNotesFragment)getSupportFragmentManager().findFragmentByTag("AppointmentAddNotesFragment");
                if(addnotes!=null && addnotes.isVisible()){
                    // The fragment's public update field decides the action: true saves changes to
                    // an existing note, false creates a new one.
                    if(addnotes.update){
                        addnotes.updateNotes();
                    }
                    else
                    {
                        addnotes.createNotes();
                    }
                }
                AppointmentOpenSlotFragment appointmentOpenSlotFragment=(AppointmentOpenSlotFragment) getSupportFragmentManager().findFragmentByTag("AppointmentOpenSlotFragment");
                if(appointmentOpenSlotFragment!=null && appointmentOpenSlotFragment.isVisible()){
                     // An open-slot screen reaches here because its branch in onCreate shows the
                     // tick icon and registers the fragment under this exact tag.
                     appointmentOpenSlotFragment.createSlot();
                }
            }
        });
        // Converts a read-only details screen into its editable form: event details open the
        // appointment form in update mode, and note details open the add-notes form in update
        // mode.
        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppointmentEventDetailFragment appointmentEventDetailFragment= (AppointmentEventDetailFragment) getSupportFragmentManager().findFragmentByTag("AppointmentEventDetailFragment");
                AppointmentEditNotesFragment appointmentEditNotesFragment = (AppointmentEditNotesFragment) getSupportFragmentManager().findFragmentByTag("AppointmentEditNotesFragment");
                if(appointmentEventDetailFragment!= null && appointmentEventDetailFragment.isVisible()){
                    // The form replaces the details fragment without addToBackStack, so pressing
                    // back leaves the screen instead of returning to the details.
                    AppointmentNewActivityFragment updateAppoint = new AppointmentNewActivityFragment();
                    FragmentTransaction updateTran = getSupportFragmentManager().beginTransaction();
                    updateTran.replace(R.id.fragment, updateAppoint);
                    Bundle updateBundle = new Bundle();
                    // Update mode plus the detail fragment's current values pre-fill the form with
                    // the appointment being edited.
                    updateBundle.putBoolean(ARG_UPDATE, true);
                    updateBundle.putString(ARG_COUNSELLOR, appointmentEventDetailFragment.counsellor);
                    updateBundle.putString(ARG_PURPOSE, appointmentEventDetailFragment.purpose);
                    updateBundle.putString(ARG_COUNSELLORID, appointmentEventDetailFragment.counsellor_id);
                    updateBundle.putString(ARG_PURPOSEID, appointmentEventDetailFragment.purpose_id);
                    updateBundle.putString(ARG_MEETINGTYPE, appointmentEventDetailFragment.meeting_type);
                    updateBundle.putString(ARG_DATE, appointmentEventDetailFragment.date);
                    updateBundle.putString(ARG_TIME, appointmentEventDetailFragment.time_slot);
                    updateBundle.putString(ARG_SLOTID, appointmentEventDetailFragment.slot_id);
                    updateBundle.putString(ARG_APPOINTID, appointmentEventDetailFragment.appointment_id);
                    updateBundle.putString(ARG_SCHID, appointmentEventDetailFragment.schedule_id);
                    updateBundle.putString(ARG_TOPIC, appointmentEventDetailFragment.topic_discussion);
                    // The "from" value is forwarded unchanged from the launching intent, as the
                    // fallback branch also does.
                    updateBundle.putString("from", getIntent().getStringExtra("from"));
                    updateAppoint.setArguments(updateBundle);
                    updateTran.commit();
                    // Hidden once the form is shown, so the edit icon is not offered again on the
                    // form itself.
                    iv_edit.setVisibility(View.GONE);
                }
                if(appointmentEditNotesFragment!= null && appointmentEditNotesFragment.isVisible()){
                    iv_edit.setVisibility(View.GONE);
                    // The tick is shown because the add-notes form is saved through the tick
                    // listener, which finds it by the tag given on the next lines.
                    iv_tick.setVisibility(View.VISIBLE);
                    AppointmentAddNotesFragment addnotes=new AppointmentAddNotesFragment();
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.replace(R.id.fragment, addnotes,"AppointmentAddNotesFragment");
                    addnotes.newInstance(1,session, getIntent().getStringExtra("event_id"));
                    Bundle bundle1=new Bundle();
                    // Update is true here, unlike the add-notes launch branch; the tick listener
                    // branches on the fragment's update field to choose updateNotes over
                    // createNotes.
                    bundle1.putBoolean("update",true);
                    bundle1.putString("event_id",getIntent().getStringExtra("event_id"));
                    bundle1.putString("title",appointmentEditNotesFragment.title);
                    bundle1.putString("start",appointmentEditNotesFragment.start);
                    bundle1.putString("end",appointmentEditNotesFragment.end);
                    bundle1.putString("notification_time",appointmentEditNotesFragment.notification_time);
                    bundle1.putString("notification_type",appointmentEditNotesFragment.notification_type);
                    bundle1.putString("reccur_interval",appointmentEditNotesFragment.reccur_interval);
                    bundle1.putString("reccur_type",appointmentEditNotesFragment.reccur_type);
                    bundle1.putString("Recurrence_type",appointmentEditNotesFragment.Recurrence_type);
                    addnotes.setArguments(bundle1);
                    transaction.commit();
                }
            }
        });

        // Only the first true flag in this chain is used. For example, an intent with both
        // "search" and "deadline" set to true shows the search screen.
        if (getIntent().getBooleanExtra("addNotes", false)) {
            iv_tick.setVisibility(View.VISIBLE);
            toolbar_title.setText("");
            // A close icon replaces the default up arrow, but a tap still goes through
            // onSupportNavigateUp.
            toolbar.setNavigationIcon(R.mipmap.closeicon);
            AppointmentAddNotesFragment addnotes=new AppointmentAddNotesFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment, addnotes,"AppointmentAddNotesFragment");
            addnotes.newInstance(1,session, getIntent().getStringExtra("event_id"));
            Bundle bundle1=new Bundle();
            // A fresh note: update is false and only the start value is passed from the intent.
            bundle1.putBoolean("update",false);
            bundle1.putString("start",getIntent().getStringExtra("start"));
            addnotes.setArguments(bundle1);
            transaction.commit();
        }else if(getIntent().getBooleanExtra("editNotes", false)) {
            // The group check uses equalsIgnoreCase on the value "6"; any other group leaves the
            // edit icon as it was.
            if(session.getUserGroup().equalsIgnoreCase("6")){
                iv_edit.setVisibility(View.VISIBLE);
            }
            toolbar_title.setText("");
            toolbar.setNavigationIcon(R.mipmap.closeicon);
            // Unlike the other branches, this fragment is taken from the static factory's return
            // value instead of being built with new.
            AppointmentEditNotesFragment editnotes=AppointmentEditNotesFragment.newInstance(1,session,getIntent().getStringExtra("event_id"),getIntent().getIntExtra("color",0));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment, editnotes,"AppointmentEditNotesFragment");
            transaction.commit();
        }else if (getIntent().getBooleanExtra("search", false)) {
            iv_edit.setVisibility(View.VISIBLE);
            toolbar_title.setText("");
            // The whole app bar is hidden, so the search fragment shows without the toolbar or any
            // of its icons.
            appbar.setVisibility(View.GONE);
            AppointmentCalendarSearchFragment Search=new AppointmentCalendarSearchFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment, Search,"AppointmentCalendarSearchFragment");
            Search.newInstance(1,session);
            transaction.commit();
        }else if (getIntent().getBooleanExtra("deadline", false)) {
            iv_edit.setVisibility(View.GONE);
            toolbar_title.setText("Deadline");
            toolbar.setNavigationIcon(R.mipmap.closeicon);
            AppointmentDeadlineFragment deadlineFragment=new AppointmentDeadlineFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment, deadlineFragment,"AppointmentDeadlineFragment");
            deadlineFragment.newInstance(1,session,getIntent().getStringExtra("event_id"),getIntent().getIntExtra("color",0),getIntent().getStringExtra("univ_name"),getIntent().getStringExtra("course"),getIntent().getStringExtra("title"),getIntent().getStringExtra("time"),"Deadline");
            transaction.commit();
        }else if (getIntent().getBooleanExtra("interview", false)) {
            iv_edit.setVisibility(View.GONE);
            toolbar_title.setText("Interview");
            toolbar.setNavigationIcon(R.mipmap.closeicon);
            AppointmentDeadlineFragment deadlineFragment=new AppointmentDeadlineFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment, deadlineFragment,"AppointmentDeadlineFragment");
            deadlineFragment.newInstance(1,session,getIntent().getStringExtra("event_id"),getIntent().getIntExtra("color",0),getIntent().getStringExtra("univ_name"),getIntent().getStringExtra("course"),getIntent().getStringExtra("title"),getIntent().getStringExtra("interview_date"),"Interview");
            transaction.commit();
        }else if (getIntent().getBooleanExtra("openSlot", false)) {
            iv_edit.setVisibility(View.GONE);
            toolbar_title.setText("");
            // The tick is shown so the tick listener can call createSlot on this fragment, which
            // it finds by the "AppointmentOpenSlotFragment" tag.
            iv_tick.setVisibility(View.VISIBLE);
            toolbar.setNavigationIcon(R.mipmap.closeicon);
            AppointmentOpenSlotFragment appointmentOpenSlotFragment=new AppointmentOpenSlotFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment, appointmentOpenSlotFragment,"AppointmentOpenSlotFragment");
            appointmentOpenSlotFragment.newInstance(1,session,getIntent().getStringExtra("event_id"));
            Bundle bundle1=new Bundle();
            bundle1.putBoolean("update",false);
            bundle1.putString("start",getIntent().getStringExtra("start"));
            appointmentOpenSlotFragment.setArguments(bundle1);
            transaction.commit();
        }else if (getIntent().getBooleanExtra("eventdetail", false)) {
            iv_edit.setVisibility(View.VISIBLE);
            toolbar.setNavigationIcon(R.mipmap.closeicon);
            AppointmentEventDetailFragment eventDetailFragment=new AppointmentEventDetailFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // This tag is the one the edit listener looks up to turn the details into the update
            // form.
            transaction.replace(R.id.fragment, eventDetailFragment,"AppointmentEventDetailFragment");
            // A missing action is passed as null, so an action left by an earlier screen is cleared.
            eventDetailFragment.newInstance(1,session,getIntent().getStringExtra("event_id"),getIntent().getStringExtra("event_type"),getIntent().getIntExtra("color",0),getIntent().getStringExtra("button_action"));
            transaction.commit();
        }
        else if (getIntent().getBooleanExtra("seminar", false)) {
            // Users in group "6" get the seminar detail fragment, added without a tag. Everyone
            // else gets the admin details fragment, registered under the same
            // "AppointmentEventDetailFragment" tag used by the event-detail branch.
            if(session.getUserGroup().equalsIgnoreCase("6")){
                toolbar_title.setText("");
                AppointmentSeminarDetailFragment seminardetail=new AppointmentSeminarDetailFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment, seminardetail);
                // This activity is passed as the last argument to newInstance.
                seminardetail.newInstance(1,session,getIntent().getStringExtra("event_id"),getIntent().getStringExtra("event_type"),this);
                transaction.commit();
            }else {
                toolbar_title.setText("");
                iv_edit.setVisibility(View.VISIBLE);
                toolbar.setNavigationIcon(R.mipmap.closeicon);
                AppointmentAdminEventDetailsFragment eventDetailFragment=new AppointmentAdminEventDetailsFragment();
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.fragment, eventDetailFragment,"AppointmentEventDetailFragment");
                eventDetailFragment.newInstance(1,session,getIntent().getStringExtra("event_id"),getIntent().getStringExtra("event_type"),this);
                transaction.commit();
            }

        }else if(getIntent().getBooleanExtra("deleteSlot", false)){
            toolbar_title.setText("");
            toolbar.setNavigationIcon(R.mipmap.closeicon);
            // The delete and select-all icons are shown, and the fragment receives the bundle
            // found under the "BUNDLE" extra.
            iv_delete.setVisibility(View.VISIBLE);
            iv_selectall.setVisibility(View.VISIBLE);
            AppointmentDeleteSlotFragment appointmentDeleteSlotFragment=new AppointmentDeleteSlotFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment,appointmentDeleteSlotFragment);
            appointmentDeleteSlotFragment.newInstance(session,getIntent().getBundleExtra("BUNDLE"));
            transaction.commit();
        }
        else {
            // Fallback when no screen flag is set: the appointment form, added without a tag, so
            // the tick and edit listeners never find it.
            AppointmentNewActivityFragment newActivity = new AppointmentNewActivityFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment, newActivity);
            Bundle bundle2 = new Bundle();
            // In update mode each intent extra is copied to its matching argument key. Otherwise
            // every key except "from" gets an empty string, so the form receives a non-null value
            // for each of them.
            if (getIntent().getBooleanExtra("update", false)) {
                bundle2.putBoolean(ARG_UPDATE, true);
                bundle2.putString(ARG_COUNSELLOR, getIntent().getStringExtra("counsellor"));
                bundle2.putString(ARG_PURPOSE, getIntent().getStringExtra("purpose"));
                bundle2.putString(ARG_COUNSELLORID, getIntent().getStringExtra("counsellor_id"));
                bundle2.putString(ARG_PURPOSEID, getIntent().getStringExtra("purpose_id"));
                bundle2.putString(ARG_MEETINGTYPE, getIntent().getStringExtra("meeting_type"));
                bundle2.putString(ARG_DATE, getIntent().getStringExtra("date"));
                bundle2.putString(ARG_TIME, getIntent().getStringExtra("time"));
                bundle2.putString(ARG_SLOTID, getIntent().getStringExtra("slot_id"));
                bundle2.putString(ARG_APPOINTID, getIntent().getStringExtra("appointment_id"));
                bundle2.putString(ARG_SCHID, getIntent().getStringExtra("schedule_id"));
                bundle2.putString(ARG_TOPIC, getIntent().getStringExtra("topic_discussion"));
                bundle2.putString("from", getIntent().getStringExtra("from"));
            } else {

                bundle2.putBoolean(ARG_UPDATE, false);
                bundle2.putString(ARG_COUNSELLOR, "");
                bundle2.putString(ARG_PURPOSE, "");
                bundle2.putString(ARG_COUNSELLORID, "");
                bundle2.putString(ARG_PURPOSEID, "");
                bundle2.putString(ARG_MEETINGTYPE, "");
                bundle2.putString(ARG_DATE, "");
                bundle2.putString(ARG_TIME, "");
                bundle2.putString(ARG_SLOTID, "");
                bundle2.putString(ARG_APPOINTID, "");
                bundle2.putString(ARG_SCHID, "");
                bundle2.putString(ARG_TOPIC, "");
                bundle2.putString("from", getIntent().getStringExtra("from"));
            }
            newActivity.setArguments(bundle2);
            transaction.commit();
        }

        // Runs after the chain and overrides its edit-icon choices. Only "eventdetail" intents
        // keep the icon visible; every other launch ends with it hidden, including the group "6"
        // and search cases that showed it above, and both remaining branches hide it whatever the
        // user group.
        if(getIntent().getBooleanExtra("eventdetail", false)){
            iv_edit.setVisibility(View.VISIBLE);
        }else if(session.getUserGroup().equalsIgnoreCase("6")){
            iv_edit.setVisibility(View.GONE);
        }else {
            iv_edit.setVisibility(View.GONE);
        }



    }



    /**
     * Up and close icons go through the normal back handling, so they pop entries that
     * loadFragment added to the back stack before the activity finishes.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Unlike the onCreate transactions, this one is added to the back stack under fragment_name,
     * so back restores the previous fragment. No tag is given, so the tick and edit listeners
     * cannot find the loaded fragment.
     */
    public void loadFragment(Fragment fragment, String fragment_name) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment, fragment);
        transaction.addToBackStack(fragment_name);
        transaction.commit();
    }

    /**
     * Builds a new Bundle from the current seminar fields each time it is called; it holds empty
     * strings unless setSeminarVariables ran first.
     */
    public Bundle createBundle() {
        Bundle seminardata= new Bundle();
        seminardata.putString("id",id);
        seminardata.putString("module_id",module_id);
        seminardata.putString("name",name);
        seminardata.putString("rsvp_count",rsvp_count);
        seminardata.putString("seminar_datetime",seminar_datetime);
        seminardata.putString("seats",seats);
        seminardata.putString("rsvp_last_datetime",rsvp_last_datetime);
        seminardata.putString("remarks",remarks);
        seminardata.putString("paidtype",paidtype);
        seminardata.putString("schedule_id",schedule_id);
        seminardata.putString("available_seats",available_seats);
        seminardata.putString("seminar_type",seminar_type);
        seminardata.putString("seminar_date",seminar_date);
        seminardata.putString("seminar_time",seminar_time);
        seminardata.putString("student_entry",student_entry);
        seminardata.putString("general_entry",general_entry);
        seminardata.putString("balance_seats",balance_seats);
        seminardata.putString("seminar_day",seminar_day);
        seminardata.putString("location",location);
        seminardata.putString("type",type);
        return seminardata;
    }

    /**
     * The parameter order differs from the field declaration order (paidtype comes after
     * general_entry here), so callers must pass the arguments in this signature's order. Values
     * are stored as given, null included.
     */
    public void setSeminarVariables(String id, String module_id, String name, String rsvp_count, String seminar_datetime, String seats, String rsvp_last_datetime, String remarks, String schedule_id, String available_seats, String seminar_type, String seminar_date, String seminar_time, String student_entry, String general_entry, String paidtype, String balance_seats, String seminar_day, String location,String type) {
        this.id=id;
        this.module_id=module_id;
        this.name=name;
        this.rsvp_count=rsvp_count;
        this.seminar_datetime=seminar_datetime;
        this.seats=seats;
        this.rsvp_last_datetime=rsvp_last_datetime;
        this.remarks=remarks;
        this.schedule_id=schedule_id;
        this.available_seats=available_seats;
        this.seminar_type=seminar_type;
        this.seminar_date=seminar_date;
        this.seminar_time=seminar_time;
        this.student_entry=student_entry;
        this.general_entry=general_entry;
        this.paidtype=paidtype;
        this.balance_seats=balance_seats;
        this.seminar_day=seminar_day;
        this.location=location;
        this.type=type;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the search screen is refreshed when the activity returns to the foreground, and
        // only while it is attached and visible.
        AppointmentCalendarSearchFragment Search=(AppointmentCalendarSearchFragment) getSupportFragmentManager().findFragmentByTag("AppointmentCalendarSearchFragment");
        if(Search!=null && Search.isVisible()){
            Search.reloadData();
        }
    }
}

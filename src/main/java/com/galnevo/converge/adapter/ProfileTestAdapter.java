/*
 * Shows one expandable card per test entry in a RecyclerView and lets the user set its status,
 * date, section scores, total and, for GRE and TOEFL, up to four universities. Each choice is
 * written straight into the TestDataDetail objects of the list the caller passed in.
 * onBindViewHolder hands the position to HistoryViewHolder.update, which copies the entry's fields
 * for its test type into the views, rewires the listeners that capture that position, and calls
 * statusvisible to lay out the fields for the shown status. The status, date and score dialogs
 * switch the save icon to its saveicon image, and the save and next handlers later read that
 * bitmap back to decide whether the row still needs validation. When validation finds nothing
 * missing, the entry is marked filled and the host fragment's saveMyDetails is called;
 * enableSubmit and deleteWTestInfo are the other calls back into the fragment.
 */
package com.galnevo.converge.adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.TestDataDetail;
import com.galnevo.converge.fragment.ProfileTestDetailFragment;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.FutureDatePickerFragment;
import com.galnevo.converge.util.PastDatePickerFragment;
import com.google.android.material.textfield.TextInputLayout;
import com.nex3z.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * RecyclerView adapter for a profile's test rows. Each row edits one TestDataDetail in
 * mPackageList, and the chosen universities are written back into that same object. There is no
 * separate save step in this class.
 * The view holder sets which test-specific fields are visible and how they are laid out for each
 * entry's test type and state. Every listener bound in update reads mPackageList by the position
 * captured when the row was bound.
 * Its view holder opens number picker dialogs that let the user pick test scores; each dialog edits
 * the TestDataDetail at the row's current adapter position by calling its setters directly on the
 * list element. The score lists shown in the pickers come from the fragment. The row holder also
 * opens date pickers seeded from the row's date field.
 */
public class ProfileTestAdapter extends RecyclerView.Adapter<ProfileTestAdapter.HistoryViewHolder> {
    /**
     * Context used to build each dialog and ArrayAdapter in the holders, and to load the saveicon
     * drawable that the save and next handlers compare the row's icon against.
     */
    private Context mContext;
    /**
     * The caller's list itself, because the constructor stores the reference. Setters called here
     * change the same TestDataDetail objects the fragment holds, and getItemCount reads its
     * current size. Listeners that captured a position at bind time read whatever entry sits at
     * that index when they fire.
     */
    private List<TestDataDetail> mPackageList;
    /**
     * Created on the first onCreateViewHolder call from that parent's context and reused for every
     * later row.
     */
    private LayoutInflater inflater;
    /**
     * Host fragment. Rows call back into it through enableSubmit, saveMyDetails, deleteWTestInfo
     * and its rv_gre list. It also supplies the string arrays that the pickers show and that the
     * labels are matched against.
     */
    ProfileTestDetailFragment mfragment;
    /**
     * Backs universityAdapter and gates the four university dialogs, which open only when it holds
     * at least one name.
     */
    List<String> muniList;
    /**
     * Raw ArrayAdapter over muniList. Each HistoryViewHolder constructor replaces it with a new
     * one, so the university dialogs of every row use the adapter built by the most recently
     * constructed holder, including whatever filter that adapter currently holds.
     */
    ArrayAdapter universityAdapter;
    /**
     * Button that is not part of any row. Each update call replaces its click listener, so the row
     * bound last decides what the button validates and saves.
     */
    Button btn_next;
    /**
     * Keeps references to the caller's list, fragment and next button rather than copies; rows
     * built later read and write through them.
     */
    public ProfileTestAdapter(Context context, List<TestDataDetail> packageList, ProfileTestDetailFragment fragment, String[] universityList,Button btn_next) {
        mContext = context;
        mPackageList = packageList;
        mfragment = fragment;
        // Arrays.asList returns a fixed-size list backed by the array, so add or remove on
        // muniList would throw, and a null array throws NullPointerException here.
        muniList = Arrays.asList(universityList);
        this.btn_next = btn_next;
    }

    /**
     * Creates holders for the single row layout; the holder constructor wires the university
     * pickers and score strips once, and update does the per-entry work.
     */
    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is made once, from the first parent seen, and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // The view type is a layout resource id, so it is inflated directly; with a null root the
        // row's root layout attributes are not resolved against the RecyclerView when it is
        // inflated.
        return new HistoryViewHolder(inflater.inflate(viewType, null, false));
    }
    /**
     * All binding is done by update, which receives the position for this bind and captures it in
     * the listeners it installs.
     */
    @Override
    public void onBindViewHolder(HistoryViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // Also read by each HistoryViewHolder constructor to decide whether the detail body starts
        // collapsed.
        return mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses test_child, and that layout id doubles as the view type that
        // onCreateViewHolder inflates; with one type, any holder can be reused for any entry.
        return R.layout.test_child;
    }

    /**
     * Holds the views of one test row and writes edits back to the TestDataDetail at its adapter
     * position. Its click handlers are wired once, at creation: mContext must already be set,
     * because the spinner adapter, the university adapter and every dialog are built from it.
     * update rebinds text, visibility and listeners every time the row is bound. statusvisible uses
     * the view fields without null checks, so all of them must be bound before it is called. Each
     * dialog reads the row's current label to preselect a value; on confirm it writes the pick to
     * the label and to the matching TestDataDetail in mPackageList.
     */
    public class HistoryViewHolder extends RecyclerView.ViewHolder{
        /**
         * txt_status, txt_date, txt_score and txt_univ1 to txt_univ4 are error labels that the
         * save and next handlers hide and then show per missing field. txt_header shows the test
         * name and number. The rest display section scores and totals, and the picker dialogs
         * preselect their wheels by matching this text against the fragment's arrays.
         */
        TextView txt_status,txt_header,txt_date,txt_score,txt_univ1,txt_univ2,txt_univ3,txt_univ4,txt_scoreheader,txt_ieltsspeakvalue,txt_gmatverbalvalue,
                txt_ieltsreadvalue,txt_ieltswritevalue,txt_ieltslistvalue,txt_ieltstotal,txt_readvalue,txt_listvalue,txt_writevalue,txt_speakvalue,txt_qtvalue,txt_verbalvalue,txt_awavalue,
                txt_essayvalue,txt_quantvalue,txt_ptetotal,txt_Duolingototal,txt_gmatqtvalue,txt_gmatverlvalue,txt_gmatawavalue,txt_gmatirvalue;
        /**
         * et_status and et_date hold the status and the dd/MM/yyyy date chosen through dialogs.
         * et_score is set to "0" and hidden for entries with ids and by the score pickers, and
         * statusvisible treats that "0" as the cue to show score strips. et_total carries the
         * computed total and is watched by totalWatcher.
         */
        EditText et_status,et_date,et_score,et_univ1,et_univ2,et_univ3,et_univ4,et_total;
        /**
         * Wrappers for the score, date, total and university fields; statusvisible shows or hides
         * them by test type and status.
         */
        TextInputLayout tl_score,tl_date,tl_total,ti_univ1,ti_univ2,ti_univ3,ti_univ4;
        /**
         * sp_statustype's selection listener lays out the row like the status dialog does.
         * sp_university's listener, set only for GMAT entries, copies its pick into whichever
         * university field the univ flags name.
         */
        Spinner sp_statustype,sp_university;
        /**
         * Strips showing each test's scores, the status and date containers whose layout weights
         * statusvisible sets, and ll_testdetail, the collapsible body toggled by tapping
         * txt_header.
         */
        LinearLayout ll_ieltsvalue,ll_gmatvalue,ll_grevalue,ll_ptevalue,ll_DUOLINGOvalue,ll_testgmatvalue,ll_ieltstestvalue,ll_status,ll_date, ll_testdetail;
        /**
         * iv_save shows saveicon while the entry has edits not yet validated and unsaveicon once
         * it is marked filled; its current bitmap is what the save and next handlers test.
         * iv_delete opens the delete confirmation.
         */
        ImageView iv_save,iv_delete;
        /**
         * TOEFL score strip; tapping it opens getToeflDialog.
         */
        FlowLayout ll_toeflvalue;
        //status array
        ArrayList<String> testsstatus = new ArrayList<>();
        /**
         * Mark which university field was tapped last. Each of the four click handlers sets
         * exactly one of them to true, and the GMAT sp_university listener copies its pick into
         * every field whose flag is true.
         */
        boolean univ1 = false, univ2 = false, univ3 = false, univ4=false;
        /**
         * Watcher that the last update call put on et_total; kept so the next update can detach it
         * before the field is rebound.
         */
        TextWatcher totalWatcher;


        /**
         * Runs once per holder, before any update. The listeners wired here are not rebound, so
         * they find their entry through getAdapterPosition at click time instead of a captured
         * position, and they use mContext and muniList, which the adapter constructor has already
         * set.
         */
        public HistoryViewHolder(View itemView) {
            super(itemView);
            //adding status type
            testsstatus.add("Completed");
            // The order gives the state numbers that statusvisible understands: Completed is 0,
            // Scheduled is 1 and Yet to Schedule is 2. update turns et_status text into one of
            // these through indexOf on this list.
            testsstatus.add("Scheduled");
            testsstatus.add("Yet to Schedule");
            //Initialize views
            et_status = itemView.findViewById(R.id.et_status);
            et_date = itemView.findViewById(R.id.et_date);
            et_score = itemView.findViewById(R.id.et_score);
            et_total = itemView.findViewById(R.id.et_total);
            et_univ1 = itemView.findViewById(R.id.et_univ1);
            et_univ2 = itemView.findViewById(R.id.et_univ2);
            et_univ3 = itemView.findViewById(R.id.et_univ3);
            et_univ4 = itemView.findViewById(R.id.et_univ4);
            // ll_testdetail is the body toggled by the header; ll_status and ll_date are the
            // containers whose widths statusvisible sets through layout weights.
            ll_testdetail = itemView.findViewById(R.id.ll_testdetail);
            ll_status = itemView.findViewById(R.id.ll_status);
            ll_date = itemView.findViewById(R.id.ll_date);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_save = itemView.findViewById(R.id.iv_save);
            //Textview
            txt_header = itemView.findViewById(R.id.txt_header);
            txt_scoreheader = itemView.findViewById(R.id.txt_scoreheader);
            sp_statustype = itemView.findViewById(R.id.sp_statustype);
            sp_university = itemView.findViewById(R.id.sp_university);
            //Textinputelayout
            tl_score = itemView.findViewById(R.id.tl_score);
            tl_date = itemView.findViewById(R.id.tl_date);
            tl_total = itemView.findViewById(R.id.tl_total);
            ti_univ4 = itemView.findViewById(R.id.ti_univ4);
            ti_univ3 = itemView.findViewById(R.id.ti_univ3);
            ti_univ2 = itemView.findViewById(R.id.ti_univ2);
            ti_univ1 = itemView.findViewById(R.id.ti_univ1);
            /*ielts dialog layout*/
            txt_ieltslistvalue=itemView.findViewById(R.id.txt_ieltslistvalue);
            txt_ieltsreadvalue=itemView.findViewById(R.id.txt_ieltsreadvalue);
            txt_ieltswritevalue = itemView.findViewById(R.id.txt_ieltswritevalue);
            txt_ieltsspeakvalue = itemView.findViewById(R.id.txt_ieltsspeakvalue);
            txt_ieltstotal = itemView.findViewById(R.id.txt_ieltstotal);
            /*Toefl test dialog view*/
            txt_readvalue = itemView.findViewById(R.id.txt_readvalue);
            txt_listvalue = itemView.findViewById(R.id.txt_listvalue);
            txt_writevalue = itemView.findViewById(R.id.txt_writevalue);
            txt_speakvalue = itemView.findViewById(R.id.txt_speakvalue);
            /*GRE Dialog view*/
            txt_qtvalue = itemView.findViewById(R.id.txt_qtvalue);
            txt_verbalvalue = itemView.findViewById(R.id.txt_verbalvalue);
            txt_awavalue = itemView.findViewById(R.id.txt_awavalue);
            /*PTE dialog view*/
            txt_essayvalue = itemView.findViewById(R.id.txt_essayvalue);
            txt_quantvalue = itemView.findViewById(R.id.txt_quantvalue);
            txt_gmatverbalvalue = itemView.findViewById(R.id.txt_gmatverbalvalue);
            txt_ptetotal = itemView.findViewById(R.id.txt_ptetotal);
            /*DUOLINGO*/
            txt_Duolingototal = itemView.findViewById(R.id.txt_Duolingototal);
            txt_gmatqtvalue = itemView.findViewById(R.id.txt_gmatqtvalue);
            txt_gmatverlvalue = itemView.findViewById(R.id.txt_gmatverlvalue);
            txt_gmatawavalue = itemView.findViewById(R.id.txt_gmatawavalue);
            txt_gmatirvalue = itemView.findViewById(R.id.txt_gmatirvalue);
            /*Linear Layout*/
            ll_testgmatvalue=itemView.findViewById(R.id.ll_testgmatvalue);
            ll_ieltstestvalue=itemView.findViewById(R.id.ll_ieltstestvalue);
            ll_grevalue=itemView.findViewById(R.id.ll_testgrevalue);
            ll_toeflvalue=itemView.findViewById(R.id.ll_toeflvalue);
            ll_ieltsvalue=itemView.findViewById(R.id.ll_ieltsvalue);
            ll_gmatvalue=itemView.findViewById(R.id.ll_gmatvalue);
            ll_ptevalue=itemView.findViewById(R.id.ll_ptevalue);
            ll_DUOLINGOvalue=itemView.findViewById(R.id.ll_DUOLINGOvalue);
            //Textview layout
            txt_status = itemView.findViewById(R.id.txt_status);
            txt_date = itemView.findViewById(R.id.txt_date);
            txt_score = itemView.findViewById(R.id.txt_score);
            txt_univ1 = itemView.findViewById(R.id.txt_univ1);
            txt_univ2 = itemView.findViewById(R.id.txt_univ2);
            txt_univ3 = itemView.findViewById(R.id.txt_univ3);
            txt_univ4 = itemView.findViewById(R.id.txt_univ4);
            // Checked when the holder is created, not when it is bound. With two or more entries
            // the body starts collapsed; with one it keeps the layout's visibility, and a recycled
            // holder keeps whatever state the user last toggled.
            if (getItemCount() > 1) {
                ll_testdetail.setVisibility(View.GONE);
            }
            // Both row icons are shown whatever the entry's test type or state.
            iv_delete.setVisibility(View.VISIBLE);
            iv_save.setVisibility(View.VISIBLE);
            //Status adapter for the spinner
            ArrayAdapter adapter = new ArrayAdapter<>(mContext, R.layout.dialog_spinner_singlechoicelayout, testsstatus);
            adapter.setDropDownViewResource(R.layout.dialog_spinner_singlechoicelayout);
            adapter.setDropDownViewResource(R.layout.dialog_spinner_singlechoicelayout);
            //universitiy dailog
            universityAdapter = new ArrayAdapter<>(mContext, R.layout.child_search_listitem, R.id.item, muniList);
            //university on click
            et_univ1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a full-screen searchable list for the first university field. With an
                    // empty list no dialog opens, but the flags at the end of this handler are
                    // still set, so a later GMAT spinner pick still goes to et_univ1.
                    if (muniList != null && muniList.size() > 0) {
                        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        // Cancelable, so the back key closes the dialog without a pick; the field
                        // and the entry then keep their previous values.
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.layout_search_listitem);
                        // Applied after setContentView so the window spans the screen width while
                        // its height follows the content.
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        final ListView lv = dialog.findViewById(R.id.list_view);
                        EditText editText = dialog.findViewById(R.id.searchView);
                        ImageView iv_close = dialog.findViewById(R.id.iv_close);
                        ImageView iv_back = dialog.findViewById(R.id.iv_back);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        iv_back.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        // The adapter is shared by the four fields and by other rows, so any
                        // filter left by an earlier search is cleared before it is attached to
                        // this new list view.
                        universityAdapter.getFilter().filter("");
                        lv.setAdapter(universityAdapter);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // getItemAtPosition reads through the list view's filtered
                                // adapter, so the clicked name is the one shown even while a
                                // search narrows the list.
                                et_univ1.setText(lv.getItemAtPosition(position).toString());
                                //Setting value to the model class
                                if (mPackageList.get(getAdapterPosition()).getTestType() != null) {
                                    if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("GRE"))
                                        mPackageList.get(getAdapterPosition()).setGreUniversity1Name(lv.getItemAtPosition(position).toString());
                                    else
                                        mPackageList.get(getAdapterPosition()).setToeflTestUniversityname1(lv.getItemAtPosition(position).toString());
                                }
                                dialog.dismiss();
                            }
                        });
                        // Each keystroke refilters the shared adapter; ArrayAdapter filters off
                        // the calling thread and updates the list view when the results are
                        // published.
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                universityAdapter.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        // show returns at once, so the flags below are set while the dialog is
                        // still open.
                        dialog.show();
                    }
                    // Only the first field's flag stays true; the spinner listener reads these
                    // flags when it copies a pick.
                    univ1 = true;
                    univ2 = false;
                    univ3 = false;
                    univ4 = false;
                }
            });
            //University on click
            et_univ2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same flow as the first field's picker, storing into the second GRE or TOEFL
                    // university name and pointing the flags at the second field.
                    univ2 = true;
                    univ3 = false;
                    univ4 = false;
                    univ1 = false;
                    if (muniList != null && muniList.size() > 0) {
                        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.layout_search_listitem);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        final ListView lv = dialog.findViewById(R.id.list_view);
                        EditText editText = dialog.findViewById(R.id.searchView);
                        ImageView iv_close = dialog.findViewById(R.id.iv_close);
                        ImageView iv_back = dialog.findViewById(R.id.iv_back);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        iv_back.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        universityAdapter.getFilter().filter("");
                        lv.setAdapter(universityAdapter);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                et_univ2.setText(lv.getItemAtPosition(position).toString());
                                //Setting value to the model class
                                if (mPackageList.get(getAdapterPosition()).getTestType() != null) {
                                    if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("GRE"))
                                        mPackageList.get(getAdapterPosition()).setGreUniversity2Name(lv.getItemAtPosition(position).toString());
                                    else
                                        mPackageList.get(getAdapterPosition()).setToeflTestUniversityname2(lv.getItemAtPosition(position).toString());
                                }
                                dialog.dismiss();
                            }
                        });
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                universityAdapter.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        dialog.show();
                    }
                    univ2 = true;
                    univ3 = false;
                    univ4 = false;
                    univ1 = false;
                }
            });
            //University list
            et_univ4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picker for the fourth field; it wires only the close icon, and being
                    // cancelable it also closes on the back key.
                    if (muniList != null && muniList.size() > 0) {
                        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setCancelable(true);
                        dialog.setContentView(R.layout.layout_search_listitem);
                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        final ListView lv = dialog.findViewById(R.id.list_view);
                        EditText editText = dialog.findViewById(R.id.searchView);
                        ImageView iv_close = dialog.findViewById(R.id.iv_close);
                        iv_close.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        universityAdapter.getFilter().filter("");
                        lv.setAdapter(universityAdapter);
                        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                et_univ4.setText(lv.getItemAtPosition(position).toString());
                                //Setting value to the model class
                                if (mPackageList.get(getAdapterPosition()).getTestType() != null) {
                                    if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("GRE"))
                                        mPackageList.get(getAdapterPosition()).setGreUniversity4Name(lv.getItemAtPosition(position).toString());
                                    else
                                        mPackageList.get(getAdapterPosition()).setToeflTestUniversityname4(lv.getItemAtPosition(position).toString());
                                }
                                dialog.dismiss();
                            }
                        });
                        editText.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                                universityAdapter.getFilter().filter(s);
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                            }
                        });
                        dialog.show();
                    }
                    univ4 = true;
                    univ3 = false;
                    univ2 = false;
                    univ1 = false;
                }
            });
            //University list
            try {
                // Picker for the third field, storing into the third GRE or TOEFL name; the
                // surrounding try prints any exception raised while the listener is wired, and the
                // constructor continues.
                et_univ3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (muniList != null && muniList.size() > 0) {
                            final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setCancelable(true);
                            dialog.setContentView(R.layout.layout_search_listitem);
                            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            final ListView lv = dialog.findViewById(R.id.list_view);
                            EditText editText = dialog.findViewById(R.id.searchView);
                            ImageView iv_close = dialog.findViewById(R.id.iv_close);
                            iv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            universityAdapter.getFilter().filter("");
                            lv.setAdapter(universityAdapter);
                            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    et_univ3.setText(lv.getItemAtPosition(position).toString());
                                    //Setting value to the model class
                                    if (mPackageList.get(getAdapterPosition()).getTestType() != null) {
                                        if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("GRE"))
                                            mPackageList.get(getAdapterPosition()).setGreUniversity3Name(lv.getItemAtPosition(position).toString());
                                        else
                                            mPackageList.get(getAdapterPosition()).setToeflTestUniversityname3(lv.getItemAtPosition(position).toString());
                                        dialog.dismiss();
                                    }
                                }
                            });
                            editText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    universityAdapter.getFilter().filter(s);
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });
                            dialog.show();
                        }
                        univ4 = false;
                        univ3 = true;
                        univ2 = false;
                        univ1 = false;
                    }
                });
            } catch (Exception e) {
                // Printed and ignored, so the holder is still built and the remaining strips are
                // still wired.
                e.printStackTrace();
            }
            //GRE
            ll_grevalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The GRE strip opens three wheels: Quantitative, Verbal and AWA.
                    getGreDialog();
                }
            });
            //GMAT
            ll_testgmatvalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ll_testgmatvalue opens the four GMAT section wheels, not the total wheel.
                    getGmatValueDialog();
                }
            });
            //IELTS
            ll_ieltstestvalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ll_ieltstestvalue opens the four IELTS section wheels, not the overall band
                    // wheel.
                    getIeltsTestValueDialog();
                }
            });
            //GMAT
            ll_gmatvalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ll_gmatvalue opens the single GMAT total wheel, which is also what a tap on
                    // et_score opens for GMAT entries.
                    getGmatDialog();
                }
            });
            //PTE
            ll_ptevalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The PTE strip opens its single total wheel; this is the only way to pick a
                    // PTE score, since et_score taps ignore PTE.
                    getPTEDialog();
                }
            });
            //DUOLINGO
            ll_DUOLINGOvalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The DUOLINGO strip opens its single total wheel; like PTE, it has no route
                    // through et_score.
                    getDUOLINGODialog();
                }
            });
            //TOEFL
            ll_toeflvalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same dialog that a tap on et_score opens for TOEFL entries.
                    getToeflDialog();
                }
            });
            //IELTS
            ll_ieltsvalue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ll_ieltsvalue opens the overall band wheel; a tap on et_score opens the same
                    // dialog for IELTS entries.
                    getIeltsDialog();
                }
            });

        }
        // Writes the picked date as dd/MM/yyyy and stores it as yyyyMMdd on the item's test type
        DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
            // DatePickerDialog passes the year, the zero-based month and the day of month, here
            // named i, i1 and i2.
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {


                // The four branches pad a one-digit day and a month below October with a leading
                // zero. Day 5 with month index 2 gives "05/03/" followed by the year; day 12 with
                // month index 10 gives "12/11/" followed by the year.
                if (i1 >= 9 && i2 >= 10){
                    et_date.setText(String.valueOf(i2) + "/" + String.valueOf(i1 + 1) + "/" + String.valueOf(i));
                }else if (i1 < 9 && i2 < 10){
                    et_date.setText("0" + String.valueOf(i2) + "/0" + String.valueOf(i1 + 1) + "/" + String.valueOf(i));

                }else if (i1 < 9){
                    et_date.setText(String.valueOf(i2) + "/0" + String.valueOf(i1 + 1) + "/" + String.valueOf(i));
                }else if (i2 < 10){
                    et_date.setText("0" + String.valueOf(i2) + "/" + String.valueOf(i1 + 1) + "/" + String.valueOf(i));
                }

                // Stays empty if the conversion below throws, and that empty value is still
                // written to the entry.
                String sDate = "";

                try {
                    // Reparses the text just written, so the stored value comes from
                    // Constant.getyyyyMMdd rather than from the picker's integers.
                    sDate = Constant.getyyyyMMdd(et_date.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The entry is found by the holder's position when the date is set, and the value
                // goes to the date field of its test type; a type outside these six stores
                // nothing.
                if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("GRE")){
                    mPackageList.get(getAdapterPosition()).setGreTestDate(sDate);
                }else if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("GMAT")){
                    mPackageList.get(getAdapterPosition()).setGmatTestDate(sDate);
                }else if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("IELTS")){
                    mPackageList.get(getAdapterPosition()).setIeltsTestDate(sDate);
                }else if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("TOEFL")){
                    mPackageList.get(getAdapterPosition()).setToeflTestDate(sDate);
                }else if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("PTE")){
                    mPackageList.get(getAdapterPosition()).setPte_test_date(sDate);
                }else if (mPackageList.get(getAdapterPosition()).getTestType().equalsIgnoreCase("DUOLINGO")){
                    mPackageList.get(getAdapterPosition()).setDuolingo_test_date(sDate);
                }
            }
        };

        /**
         * Rebinds the holder to the entry at position: it detaches the old total watcher, copies
         * the entry's fields for its test type into the views, installs listeners that keep this
         * position, lays out the fields with statusvisible for the shown status, and attaches a
         * fresh total watcher last.
         */
        public void update(final int position) {
            // Nothing to remove on a holder's first bind, when totalWatcher is still null.
            if (totalWatcher != null) et_total.removeTextChangedListener(totalWatcher);


            // Expands or collapses the body and swaps the arrow. On expand it also scrolls the
            // fragment's list to this bound position, so the opened card comes into view.
            txt_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        if (ll_testdetail.getVisibility() == View.VISIBLE) {
                            ll_testdetail.setVisibility(View.GONE);
                            txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                        }else {
                            ll_testdetail.setVisibility(View.VISIBLE);
                            txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                            mfragment.rv_gre.scrollToPosition(position);

                        }
                    }
            });

            // Any tap on the date marks the entry unfilled, tells the fragment and shows saveicon
            // before a picker opens, so cancelling the picker still leaves the row marked as
            // changed. Completed opens the past-date picker; Scheduled and any other status open
            // the future-date picker.
            et_date.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mPackageList.get(position).setFilled(false);
                    mfragment.enableSubmit();
                    iv_save.setImageResource(R.mipmap.saveicon);
                    if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                        showDatePreviousPicker();
                    } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                        showDatePicker();
                    } else {
                        showDatePicker();
                    }
                }
            });

            // Each test type reads its own getters, compared ignoring case. et_status and et_date
            // are set in every branch, and et_total in the GMAT, GRE, TOEFL and IELTS branches, so
            // those shared views are overwritten when a holder is rebound to another entry.
            if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {
                et_status.setText(mPackageList.get(position).getGmatTestScheduled());
                et_date.setText(mPackageList.get(position).getGmatTestDate());
                et_total.setText(mPackageList.get(position).getGmatTotalScore());
                txt_gmatqtvalue.setText(mPackageList.get(position).getGmatQuantsScore());
                txt_gmatverlvalue.setText(mPackageList.get(position).getGmatVerbalScore());
                txt_gmatawavalue.setText(mPackageList.get(position).getGmatEssayScore());
                txt_gmatirvalue.setText(mPackageList.get(position).getGmat_ir_score());
                // The number comes from the entry's own position field, not from the adapter
                // position: getPosition() 0 shows "GMAT 1".
                txt_header.setText("GMAT" + " " + (mPackageList.get(position).getPosition() + 1));
                // GMAT entries hide all four university fields here and in every statusvisible
                // state.
                ti_univ3.setVisibility(View.GONE);
                ti_univ4.setVisibility(View.GONE);
                ti_univ1.setVisibility(View.GONE);
                ti_univ2.setVisibility(View.GONE);

                // A pick marks the entry unfilled, tells the fragment and copies the chosen name
                // into each university field whose flag is set; it does not write the name into
                // the entry.
                sp_university.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int unversity_pos, long id) {

                        mPackageList.get(position).setFilled(false);
                        mfragment.enableSubmit();
                        iv_save.setImageResource(R.mipmap.saveicon);

                        if (univ1){
                            et_univ1.setText(sp_university.getItemAtPosition(unversity_pos).toString());
                        }

                        if (univ2){
                            et_univ2.setText(sp_university.getItemAtPosition(unversity_pos).toString());
                        }

                        if (univ3) {
                            et_univ3.setText(sp_university.getItemAtPosition(unversity_pos).toString());
                        }

                        if (univ4) {
                            et_univ4.setText(sp_university.getItemAtPosition(unversity_pos).toString());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                // The icon follows isFilled: a filled entry shows unsaveicon, which makes the save
                // handler skip validation on the next tap.
                if (mPackageList.get(position).isFilled()) {
                    iv_save.setImageResource(R.mipmap.unsaveicon);
                } else {
                    iv_save.setImageResource(R.mipmap.saveicon);
                }

                // Keeps the arrow in step with the body's current visibility, which an earlier
                // bind of this holder or a header tap may have set.
                if (ll_testdetail.getVisibility() == View.VISIBLE){
                    txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                }else {
                    txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                }
                // Hidden here; statusvisible decides it again for the shown status.
                txt_scoreheader.setVisibility(View.GONE);
                // Entries with ids get et_score set to "0" and hidden. That "0" passes the
                // Completed score check in the save handler and is what statusvisible looks for
                // before showing score strips. Without ids this block is skipped and et_score
                // keeps its earlier text.
                if (mPackageList.get(position).getIds() != null) {
                    tl_score.setVisibility(View.VISIBLE);
                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ll_toeflvalue.setVisibility(View.GONE);
                    ll_testgmatvalue.setVisibility(View.VISIBLE);
                    ll_gmatvalue.setVisibility(View.VISIBLE);
                    ll_grevalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    // The GMAT total also goes into txt_essayvalue, the label getGmatDialog
                    // matches to preselect its wheel.
                    txt_essayvalue.setText(mPackageList.get(position).getGmatTotalScore());
                }
            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                et_status.setText(mPackageList.get(position).getGreTestScheduled());
                et_date.setText(mPackageList.get(position).getGreTestDate());
                et_total.setText(mPackageList.get(position).getGreTestTotal());
                et_univ1.setText(mPackageList.get(position).getGreUniversity1Name());
                et_univ2.setText(mPackageList.get(position).getGreUniversity2Name());
                et_univ3.setText(mPackageList.get(position).getGreUniversity3Name());
                et_univ4.setText(mPackageList.get(position).getGreUniversity4Name());
                txt_header.setText("GRE" + " " + (mPackageList.get(position).getPosition() + 1));

                if (mPackageList.get(position).getIds() != null) {
                    tl_score.setVisibility(View.VISIBLE);
                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ll_toeflvalue.setVisibility(View.GONE);
                    ll_gmatvalue.setVisibility(View.GONE);
                    ll_testgmatvalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    ll_grevalue.setVisibility(View.VISIBLE);
                }

                // Runs whether or not the entry has ids, hiding strips that a previous PTE or
                // DUOLINGO bind of this holder may have shown.
                ll_ptevalue.setVisibility(View.GONE);
                ll_DUOLINGOvalue.setVisibility(View.GONE);
                // getGreDialog preselects its wheels from these labels and sums Quantitative and
                // Verbal on confirm.
                txt_qtvalue.setText(mPackageList.get(position).getGreQuantsScore());
                txt_verbalvalue.setText(mPackageList.get(position).getGreVerbalScore());
                txt_awavalue.setText(mPackageList.get(position).getGreAwaScore());
            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                et_status.setText(mPackageList.get(position).getToeflTestScheduled());
                et_date.setText(mPackageList.get(position).getToeflTestDate());
                et_total.setText(mPackageList.get(position).getToeflTestTotal());
                et_univ1.setText(mPackageList.get(position).getToeflTestUniversityname1());
                et_univ2.setText(mPackageList.get(position).getToeflTestUniversityname2());
                et_univ3.setText(mPackageList.get(position).getToeflTestUniversityname3());
                et_univ4.setText(mPackageList.get(position).getToeflTestUniversityname4());
                txt_header.setText("TOEFL" + " " + (mPackageList.get(position).getPosition() + 1));

                if (mPackageList.get(position).getIds() != null) {
                    tl_score.setVisibility(View.VISIBLE);
                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ll_toeflvalue.setVisibility(View.VISIBLE);
                    ll_gmatvalue.setVisibility(View.GONE);
                    ll_testgmatvalue.setVisibility(View.GONE);
                    ll_grevalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                ll_ptevalue.setVisibility(View.GONE);
                ll_DUOLINGOvalue.setVisibility(View.GONE);
                // getToeflDialog preselects from these labels and sums all four on confirm.
                txt_listvalue.setText(mPackageList.get(position).getToeflTestListening());
                txt_speakvalue.setText(mPackageList.get(position).getToeflTestSpeaking());
                txt_readvalue.setText(mPackageList.get(position).getToeflTestReading());
                txt_writevalue.setText(mPackageList.get(position).getToeflTestWriting());
            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                et_status.setText(mPackageList.get(position).getIeltsTestScheduled());
                et_date.setText(mPackageList.get(position).getIeltsTestDate());
                et_total.setText(mPackageList.get(position).getIeltsTestTotal());
                ti_univ1.setVisibility(View.GONE);
                ti_univ2.setVisibility(View.GONE);
                ti_univ3.setVisibility(View.GONE);
                ti_univ4.setVisibility(View.GONE);
                txt_scoreheader.setVisibility(View.GONE);
                txt_header.setText("IELTS" + " " + (mPackageList.get(position).getPosition() + 1));
                if (mPackageList.get(position).getIds() != null) {
                    et_score.setText("0");
                    tl_score.setVisibility(View.VISIBLE);
                    et_score.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.VISIBLE);
                    ll_ieltstestvalue.setVisibility(View.VISIBLE);
                    ll_toeflvalue.setVisibility(View.GONE);
                    ll_gmatvalue.setVisibility(View.GONE);
                    ll_testgmatvalue.setVisibility(View.GONE);
                    ll_grevalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }

                ll_ptevalue.setVisibility(View.GONE);
                ll_DUOLINGOvalue.setVisibility(View.GONE);
                txt_ieltslistvalue.setText(mPackageList.get(position).getIeltsTestListening());
                txt_ieltsspeakvalue.setText(mPackageList.get(position).getIeltsTestSpeaking());
                txt_ieltsreadvalue.setText(mPackageList.get(position).getIeltsTestReading());
                txt_ieltswritevalue.setText(mPackageList.get(position).getIeltsTestWriting());
                // txt_ieltstotal holds the overall band that getIeltsDialog matches; the same
                // stored value is in et_total.
                txt_ieltstotal.setText(mPackageList.get(position).getIeltsTestTotal());
            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("PTE")) {
                et_status.setText(mPackageList.get(position).getPtsTestScheduled());
                et_date.setText(mPackageList.get(position).getPte_test_date());
                txt_ptetotal.setText(mPackageList.get(position).getPte_test_total());
                ti_univ1.setVisibility(View.GONE);
                ti_univ2.setVisibility(View.GONE);
                ti_univ3.setVisibility(View.GONE);
                ti_univ4.setVisibility(View.GONE);
                txt_scoreheader.setVisibility(View.GONE);
                et_score.setVisibility(View.GONE);
                txt_header.setText("PTE" + " " + (mPackageList.get(position).getPosition() + 1));

                if (mPackageList.get(position).getIds() != null) {
                    et_score.setText("0");
                    tl_score.setVisibility(View.VISIBLE);
                    et_score.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ll_toeflvalue.setVisibility(View.GONE);
                    ll_gmatvalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    ll_testgmatvalue.setVisibility(View.GONE);
                    ll_grevalue.setVisibility(View.GONE);
                }
                ll_ptevalue.setVisibility(View.GONE);
                ll_DUOLINGOvalue.setVisibility(View.GONE);
            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("DUOLINGO")) {
                et_status.setText(mPackageList.get(position).getDuolingo_test_scheduled());
                et_date.setText(mPackageList.get(position).getDuolingo_test_date());
                txt_Duolingototal.setText(mPackageList.get(position).getDuolingo_test_total());
                ti_univ1.setVisibility(View.GONE);
                ti_univ2.setVisibility(View.GONE);
                ti_univ3.setVisibility(View.GONE);
                ti_univ4.setVisibility(View.GONE);
                txt_scoreheader.setVisibility(View.GONE);
                et_score.setVisibility(View.GONE);
                txt_header.setText("DUOLINGO" + " " + (mPackageList.get(position).getPosition() + 1));

                if (mPackageList.get(position).getIds() != null) {
                    et_score.setText("0");
                    tl_score.setVisibility(View.VISIBLE);
                    et_score.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ll_toeflvalue.setVisibility(View.GONE);
                    ll_gmatvalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    ll_testgmatvalue.setVisibility(View.GONE);
                    ll_grevalue.setVisibility(View.GONE);
                }
                ll_ptevalue.setVisibility(View.GONE);
                ll_DUOLINGOvalue.setVisibility(View.GONE);
            }

            // Status dialog with three checkable rows plus Submit and Cancel; the status label's
            // current text decides which row starts checked.
            et_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Dialog d = new Dialog(mContext);
                    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // Not cancelable by the back key or an outside touch, so one of the two
                    // buttons has to close it.
                    d.setCancelable(false);
                    d.setContentView(R.layout.dialog_profileteststatus_layout);
                    Window window = d.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    final CheckedTextView simpleCheckedTextView1 = (CheckedTextView) d.findViewById(R.id.text1);
                    final CheckedTextView simpleCheckedTextView2 = (CheckedTextView) d.findViewById(R.id.text2);
                    final CheckedTextView simpleCheckedTextView3 = (CheckedTextView) d.findViewById(R.id.text3);

                    // Preselects the row whose text equals the current status, ignoring case; with
                    // an empty status no row starts checked.
                    if (et_status.getText().toString().equalsIgnoreCase(simpleCheckedTextView3.getText().toString())) {
                        simpleCheckedTextView3.setChecked(true);
                    }
                    if (et_status.getText().toString().equalsIgnoreCase(simpleCheckedTextView2.getText().toString())) {
                        simpleCheckedTextView2.setChecked(true);
                    }
                    if (et_status.getText().toString().equalsIgnoreCase(simpleCheckedTextView1.getText().toString())) {
                        simpleCheckedTextView1.setChecked(true);
                    }

                    // Tapping a checked row unchecks it; tapping an unchecked row checks it and
                    // clears the other two, so at most one row is checked when Submit is pressed.
                    simpleCheckedTextView1.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (simpleCheckedTextView1.isChecked()) {
                                simpleCheckedTextView1.setChecked(false);
                            } else {
                                simpleCheckedTextView1.setChecked(true);
                                simpleCheckedTextView2.setChecked(false);
                                simpleCheckedTextView3.setChecked(false);
                            }
                        }
                    });
                    simpleCheckedTextView2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (simpleCheckedTextView2.isChecked()) {
                                simpleCheckedTextView2.setChecked(false);
                            } else {
                                simpleCheckedTextView2.setChecked(true);
                                simpleCheckedTextView3.setChecked(false);
                                simpleCheckedTextView1.setChecked(false);
                            }
                        }
                    });
                    simpleCheckedTextView3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (simpleCheckedTextView3.isChecked()) {
                                simpleCheckedTextView3.setChecked(false);
                            } else {
                                simpleCheckedTextView3.setChecked(true);
                                simpleCheckedTextView1.setChecked(false);
                                simpleCheckedTextView2.setChecked(false);
                            }
                        }
                    });

                    Button btn_positive = (Button) d.findViewById(R.id.btn_positive);
                    btn_positive.setText("Submit");
                    // Submit marks the entry unfilled and notifies the fragment even when nothing
                    // changed or no row is checked. With no row checked, et_status keeps its text
                    // and statusvisible is not called, but that text is still written back to the
                    // entry.
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPackageList.get(position).setFilled(false);
                            mfragment.enableSubmit();
                            iv_save.setImageResource(R.mipmap.saveicon);
                            // At most one of these three runs: the third row maps to state 2, the
                            // second to 1 and the first to 0.
                            if (simpleCheckedTextView3.isChecked()) {
                                et_status.setText(simpleCheckedTextView3.getText().toString());
                                statusvisible(2,position);
                            }
                            if (simpleCheckedTextView2.isChecked()) {
                                et_status.setText(simpleCheckedTextView2.getText().toString());
                                statusvisible(1,position);
                            }
                            if (simpleCheckedTextView1.isChecked()) {
                                et_status.setText(simpleCheckedTextView1.getText().toString());
                                statusvisible(0,position);
                            }

                            // The chosen text is stored in the status field of the entry's own
                            // test type, where isIncomplete and later binds read it.
                            if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                                mPackageList.get(position).setGreTestScheduled(et_status.getText().toString());
                            }else if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {
                                mPackageList.get(position).setGmatTestScheduled(et_status.getText().toString());
                            }else if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                                mPackageList.get(position).setIeltsTestScheduled(et_status.getText().toString());
                            }else if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                                mPackageList.get(position).setToeflTestScheduled(et_status.getText().toString());
                            }else if (mPackageList.get(position).getTestType().equalsIgnoreCase("PTE")) {
                                mPackageList.get(position).setPtsTestScheduled(et_status.getText().toString());
                            }else if (mPackageList.get(position).getTestType().equalsIgnoreCase("DUOLINGO")) {
                                mPackageList.get(position).setDuolingo_test_scheduled(et_status.getText().toString());
                            }

                            d.dismiss();
                        }
                    });
                    Button btn_negative = (Button) d.findViewById(R.id.btn_negative);
                    btn_negative.setText("Cancel");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            d.dismiss();
                        }
                    });
                    d.show();
                }
            });

            // Turns the shown status into a state through indexOf, which is case sensitive:
            // "Scheduled" gives 1, while an empty or unlisted text gives -1, for which
            // statusvisible changes no layout and only refreshes the save icon.
            statusvisible(testsstatus.indexOf(et_status.getText().toString()),position);


            iv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Only validate while the row still shows unsaved changes
                    if (((BitmapDrawable) iv_save.getDrawable()).getBitmap().sameAs(((BitmapDrawable) mContext.getResources().getDrawable( R.mipmap.saveicon)).getBitmap()) ) {
                        // Every error label is hidden first, so only fields that fail this time
                        // are shown.
                        txt_univ1.setVisibility(View.GONE);
                        txt_status.setVisibility(View.GONE);
                        txt_date.setVisibility(View.GONE);
                        txt_score.setVisibility(View.GONE);
                        txt_univ2.setVisibility(View.GONE);
                        txt_univ3.setVisibility(View.GONE);
                        txt_univ4.setVisibility(View.GONE);
                        // true means a required field is missing; the entry is saved only while it
                        // stays false.
                        boolean finalValid = false;

                        String str_Status = et_status.getText().toString().trim();
                        String str_TesteDate = et_date.getText().toString().trim();
                        // Trimmed text from the row's views. After update or a score picker,
                        // et_score holds "0", which passes the score check.
                        String str_Score = et_score.getText().toString().trim();

                        // Both branches run the same status rules, so having ids does not change
                        // what is required. In the second, a TOEFL entry that passes is also
                        // marked filled inside its branch before the shared step below.
                        if (mPackageList.get(position).getIds() == null ) {
                            if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                                // An empty status fails at once; a non-empty one resets finalValid
                                // before the status rules. Completed also needs a date and a
                                // score, Scheduled a date, Yet to Schedule nothing more. Example:
                                // status Scheduled with an empty date shows txt_date, leaves
                                // finalValid true and skips the save.
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }
                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {

                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }

                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }

                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }
                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }
                            }
                        }else {
                            if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }
                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {

                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }

                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }

                                // A valid TOEFL entry with ids is marked filled and shows
                                // unsaveicon here; the shared step below repeats both and then
                                // calls saveMyDetails.
                                if (!finalValid) {
                                    mPackageList.get(position).setFilled(true);
                                    iv_save.setImageResource(R.mipmap.unsaveicon);
                                }

                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }
                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }
                            }
                        }

                        // PTE and DUOLINGO match none of the branches above, so finalValid stays
                        // false and they are marked filled and saved without any check. Otherwise
                        // the entry is saved only when no check failed. The icon switches to
                        // unsaveicon, so further taps do nothing until an edit shows saveicon
                        // again.
                        if (!finalValid) {
                            mPackageList.get(position).setFilled(true);
                            iv_save.setImageResource(R.mipmap.unsaveicon);
                            mfragment.saveMyDetails();
                        }
                    }
                }
            });

            // Repeats the save validation for the shared next button, using the row bound most
            // recently. The save sends every entry, so another unsaved entry with an empty status
            // or date stops it and is scrolled into view, and another unsaved entry is saved even
            // when this row is already saved.
            btn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set when another unfilled entry passes isIncomplete and so still needs
                    // sending.
                    boolean otherPending = false;
                    // Checks the other entries first. The first unfilled one that isIncomplete
                    // reports is scrolled into view, and the click ends without validating this
                    // row. Example: three entries, this row at 0, entry 2 unfilled with status
                    // Completed and a blank date: the list scrolls to 2 and nothing is saved.
                    for (int i = 0; i < mPackageList.size(); i++) {
                        if (i != position && !mPackageList.get(i).isFilled()) {
                            if (isIncomplete(mPackageList.get(i))) {
                                mfragment.rv_gre.scrollToPosition(i);
                                return;
                            }
                            otherPending = true;
                        }
                    }
                    // This row goes through the save handler's rules only while its icon shows
                    // saveicon; the checks below read this row's views in the same way.
                    if (((BitmapDrawable) iv_save.getDrawable()).getBitmap().sameAs(((BitmapDrawable) mContext.getResources().getDrawable( R.mipmap.saveicon)).getBitmap()) ) {
                        txt_univ1.setVisibility(View.GONE);
                        txt_status.setVisibility(View.GONE);
                        txt_date.setVisibility(View.GONE);
                        txt_score.setVisibility(View.GONE);
                        txt_univ2.setVisibility(View.GONE);
                        txt_univ3.setVisibility(View.GONE);
                        txt_univ4.setVisibility(View.GONE);

                        boolean finalValid = false;
                        String str_Status = et_status.getText().toString().trim();
                        String str_TesteDate = et_date.getText().toString().trim();
                        String str_Score = et_score.getText().toString().trim();

                        // Same per-type and per-status rules as the save icon handler.
                        if (mPackageList.get(position).getIds() == null ) {
                            if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }
                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {

                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }

                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }

                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }
                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }
                            }
                        }else {
                            if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }
                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {

                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }

                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }

                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }

                                // As in the save handler, a valid TOEFL entry with ids is marked
                                // filled here and again below.
                                if (!finalValid) {
                                    mPackageList.get(position).setFilled(true);
                                    iv_save.setImageResource(R.mipmap.unsaveicon);
                                }

                            } else if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                                if (TextUtils.isEmpty(str_Status)) {
                                    txt_status.setVisibility(View.VISIBLE);
                                    finalValid = true;
                                } else {
                                    finalValid = false;
                                }
                                if (et_status.getText().toString().equalsIgnoreCase("Completed")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_Score)) {
                                        txt_score.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Scheduled")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                    if (TextUtils.isEmpty(str_TesteDate)) {
                                        txt_date.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                } else if (et_status.getText().toString().equalsIgnoreCase("Yet to Schedule")) {
                                    if (TextUtils.isEmpty(str_Status)) {
                                        txt_status.setVisibility(View.VISIBLE);
                                        finalValid = true;
                                    }
                                }
                            }
                        }

                        // A valid row is marked filled, and one saveMyDetails call also covers any
                        // pending entries found above. If this row fails, nothing is saved, even
                        // when otherPending is true.
                        if (!finalValid) {
                            mPackageList.get(position).setFilled(true);
                            iv_save.setImageResource(R.mipmap.unsaveicon);
                            mfragment.saveMyDetails();
                        }
                    } else if (otherPending) {
                        mfragment.saveMyDetails();
                    }
                }
            });

            // Delete asks for confirmation in a non-cancelable dialog, then passes the position
            // captured at bind time to the fragment's deleteWTestInfo.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Dialog d = new Dialog(mContext);
                    d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    d.setCancelable(false);
                    d.setContentView(R.layout.dialog_twobutton_layout);
                    Window window = d.getWindow();
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    ((TextView) d.findViewById(R.id.txt_header)).setText("Alert");
                    TextView textmessage = (TextView) d.findViewById(R.id.txt_message);
                    textmessage.setText("Are you sure you want to delete this entry?");
                    textmessage.setVisibility(View.VISIBLE);
                    // The view with id btn_positive is labelled Delete and runs the deletion; the
                    // view with id btn_negative is labelled Cancel and only closes the dialog.
                    Button btn_negative = (Button) d.findViewById(R.id.btn_positive);
                    btn_negative.setText("Delete");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The dialog is closed before the fragment is called, so it is gone
                            // whatever deleteWTestInfo does to the list.
                            d.dismiss();
                            mfragment.deleteWTestInfo(position);

                        }
                    });
                    Button btn_positive = (Button) d.findViewById(R.id.btn_negative);
                    btn_positive.setText("Cancel");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            d.dismiss();
                        }
                    });

                    d.show();

                }
            });

            // Opens the score picker for GRE, GMAT, TOEFL and IELTS; GMAT gets its single total
            // wheel. For PTE and DUOLINGO a tap here does nothing, as their pickers open from
            // their strips.
            et_score.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                        getGreDialog();
                    }
                    if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {
                        getGmatDialog();
                    }

                    if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                        getToeflDialog();
                    }

                    if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                        getIeltsDialog();
                    }
                }
            });


            // The watcher from the previous call to update is removed at its start, so the setText
            // calls in update do not reach it.
            totalWatcher = new TextWatcher() {
                // Only afterTextChanged acts; the other two callbacks are required by TextWatcher.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Any later change to et_total, including totals written by the picker
                    // dialogs, marks the entry unfilled, notifies the fragment and shows saveicon.
                    // Exceptions are printed and ignored.
                    try {
                        mPackageList.get(position).setFilled(false);
                        mfragment.enableSubmit();
                        iv_save.setImageResource(R.mipmap.saveicon);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // The watcher captures this bind's position, so a total change marks the entry bound
            // here.
            et_total.addTextChangedListener(totalWatcher);

            // A status picked on the spinner lays out the fields for that index, copies the label
            // into et_status and clears et_date; it writes neither the status nor the date into
            // the entry.
            sp_statustype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    statusvisible(pos,position);
                    et_status.setText(sp_statustype.getSelectedItem().toString());
                    et_date.setText("");
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        }

        /**
         * Lays out the row for a status index and the entry's test type: 0 (Completed) shows the
         * date and the score fields the type uses, 1 (Scheduled) keeps the date and hides scores,
         * and 2 (Yet to Schedule) hides the date and gives the status full weight. Any other index
         * changes no layout. It ends by setting the save icon from isFilled.
         */
        private void statusvisible(int state, int position) {

            // Completed. GRE and TOEFL show score, total, score header and the four university
            // fields; IELTS shows score and total; GMAT shows score only; PTE and DUOLINGO hide
            // score and total and show their own strip.
            if (state == 0) {
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    // A width of 0 lets the 0.5 weight alone decide each container's share of the
                    // free space.
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.VISIBLE);
                    tl_total.setVisibility(View.VISIBLE);
                    ti_univ1.setVisibility(View.VISIBLE);
                    ti_univ2.setVisibility(View.VISIBLE);
                    ti_univ3.setVisibility(View.VISIBLE);
                    ti_univ4.setVisibility(View.VISIBLE);
                    txt_scoreheader.setVisibility(View.VISIBLE);

                    // The GRE strip is shown, and other tests' strips hidden, only when et_score
                    // reads "0", which update and the GRE picker set. Otherwise strip visibility
                    // is left as it was.
                    if (et_score.getText().toString().equalsIgnoreCase("0")) {
                        ll_grevalue.setVisibility(View.VISIBLE);
                        ll_gmatvalue.setVisibility(View.GONE);
                        ll_testgmatvalue.setVisibility(View.GONE);
                        ll_toeflvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setVisibility(View.GONE);
                    }
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.VISIBLE);
                    tl_total.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    if (et_score.getText().toString().equalsIgnoreCase("0")) {
                        ll_grevalue.setVisibility(View.GONE);
                        ll_toeflvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setVisibility(View.GONE);
                        ll_ieltstestvalue.setVisibility(View.GONE);
                        ll_gmatvalue.setVisibility(View.VISIBLE);
                        ll_testgmatvalue.setVisibility(View.VISIBLE);
                    }

                    // Unlike GRE and TOEFL, the GMAT strips are shown here whatever et_score
                    // holds.
                    ll_gmatvalue.setVisibility(View.VISIBLE);
                    ll_testgmatvalue.setVisibility(View.VISIBLE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.VISIBLE);
                    tl_total.setVisibility(View.VISIBLE);
                    ti_univ1.setVisibility(View.VISIBLE);
                    ti_univ2.setVisibility(View.VISIBLE);
                    ti_univ3.setVisibility(View.VISIBLE);
                    ti_univ4.setVisibility(View.VISIBLE);
                    txt_scoreheader.setVisibility(View.VISIBLE);
                    if (et_score.getText().toString().equalsIgnoreCase("0")) {
                        ll_grevalue.setVisibility(View.GONE);
                        ll_gmatvalue.setVisibility(View.GONE);
                        ll_testgmatvalue.setVisibility(View.GONE);
                        ll_toeflvalue.setVisibility(View.VISIBLE);
                        ll_ieltsvalue.setVisibility(View.GONE);
                        ll_ieltstestvalue.setVisibility(View.GONE);
                    }
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.VISIBLE);
                    tl_total.setVisibility(View.VISIBLE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);

                    if (et_score.getText().toString().equalsIgnoreCase("0")) {
                        ll_grevalue.setVisibility(View.GONE);
                        ll_gmatvalue.setVisibility(View.GONE);
                        ll_testgmatvalue.setVisibility(View.GONE);
                        ll_toeflvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setVisibility(View.VISIBLE);
                        ll_ieltstestvalue.setVisibility(View.VISIBLE);
                    }
                    // The IELTS strips are likewise shown whatever et_score holds.
                    ll_ieltsvalue.setVisibility(View.VISIBLE);
                    ll_ieltstestvalue.setVisibility(View.VISIBLE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("PTE")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    if (et_score.getText().toString().equalsIgnoreCase("0")) {
                        ll_grevalue.setVisibility(View.GONE);
                        ll_gmatvalue.setVisibility(View.GONE);
                        ll_testgmatvalue.setVisibility(View.GONE);
                        ll_toeflvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setVisibility(View.GONE);
                        ll_ieltstestvalue.setVisibility(View.GONE);
                    }
                    // PTE shows its strip for Completed without looking at et_score.
                    ll_ptevalue.setVisibility(View.VISIBLE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("DUOLINGO")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    if (et_score.getText().toString().equalsIgnoreCase("0")) {
                        ll_grevalue.setVisibility(View.GONE);
                        ll_gmatvalue.setVisibility(View.GONE);
                        ll_testgmatvalue.setVisibility(View.GONE);
                        ll_toeflvalue.setVisibility(View.GONE);
                        ll_ieltsvalue.setVisibility(View.GONE);
                        ll_ieltstestvalue.setVisibility(View.GONE);
                    }
                    ll_DUOLINGOvalue.setVisibility(View.VISIBLE);
                    ll_ptevalue.setVisibility(View.GONE);
                }
            }

            // Scheduled: the date stays at half weight, while score, total, university fields,
            // score header and the type's own strip are hidden.
            if (state == 1) {
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_grevalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_gmatvalue.setVisibility(View.GONE);
                    ll_testgmatvalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            0, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_toeflvalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                    // The width here is WRAP_CONTENT instead of 0, so LinearLayout first gives
                    // each container its content width and splits only the remaining space by
                    // weight; the two containers can then differ in width.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("PTE")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);

                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("DUOLINGO")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f);
                    ll_date.setLayoutParams(layoutParams);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.VISIBLE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);

                }

            }
            // Yet to Schedule: only the status remains, with weight 1.0. ll_date keeps its layout
            // params, but tl_date is hidden along with every score and university field.
            if (state == 2) {

                if (mPackageList.get(position).getTestType().equalsIgnoreCase("GRE")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.GONE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_grevalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("GMAT")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.GONE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_gmatvalue.setVisibility(View.GONE);
                    ll_testgmatvalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("TOEFL")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.GONE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ll_toeflvalue.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("IELTS")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.GONE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    ll_ieltstestvalue.setVisibility(View.GONE);
                    ll_ieltsvalue.setVisibility(View.GONE);
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("PTE")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.GONE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    // For PTE the stored date is cleared whenever this state is laid out,
                    // including during update, using the holder's current adapter position; GRE,
                    // GMAT, TOEFL and IELTS keep their dates.
                    mPackageList.get(getAdapterPosition()).setPte_test_date("");
                }
                if (mPackageList.get(position).getTestType().equalsIgnoreCase("DUOLINGO")) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
                    ll_status.setLayoutParams(layoutParams);
                    tl_date.setVisibility(View.GONE);
                    tl_score.setVisibility(View.GONE);
                    tl_total.setVisibility(View.GONE);
                    ti_univ1.setVisibility(View.GONE);
                    ti_univ2.setVisibility(View.GONE);
                    ti_univ3.setVisibility(View.GONE);
                    ti_univ4.setVisibility(View.GONE);
                    txt_scoreheader.setVisibility(View.GONE);
                    ll_ptevalue.setVisibility(View.GONE);
                    ll_DUOLINGOvalue.setVisibility(View.GONE);
                    // DUOLINGO likewise clears its stored date.
                    mPackageList.get(getAdapterPosition()).setDuolingo_test_date("");
                }

            }
            // Runs whatever state was passed, including -1 from an unlisted status, so the icon
            // always matches isFilled after this call.
            if (mPackageList.get(position).isFilled()) {
                iv_save.setImageResource(R.mipmap.unsaveicon);
            } else {
                iv_save.setImageResource(R.mipmap.saveicon);
            }
        }

        /**
         * Shows four wheels over the fragment's TOEFL arrays, preselected from the section labels.
         * Confirm writes the picks to the labels and the entry, sets et_total to their integer sum
         * and stores it; Cancel changes nothing. The dialog cannot be closed by the back key or an
         * outside touch.
         */
        void getToeflDialog() {

            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            final NumberPicker np_one = (NumberPicker) dialog.findViewById(R.id.np_one);
            TextView np_five = (TextView) dialog.findViewById(R.id.txt_np1);
            np_five.setText("Listening");
            TextView np_six = (TextView) dialog.findViewById(R.id.txt_np2);
            np_six.setText("Reading");
            TextView np_seven = (TextView) dialog.findViewById(R.id.txt_np3);
            np_seven.setText("Writing");
            TextView np_eight = (TextView) dialog.findViewById(R.id.txt_np4);
            np_eight.setText("Speaking");
            // Wheel values are array indexes from 0 to length minus 1; setDisplayedValues shows
            // the string at each index.
            np_one.setMinValue(0);
            np_one.setMaxValue(mfragment.TOEFLLISTEN.length - 1);
            np_one.setDisplayedValues(mfragment.TOEFLLISTEN);
            np_one.setVisibility(View.VISIBLE);
            // Stops at the first label match. Each miss before it resets the wheel to 0, so a
            // label with no match leaves index 0 selected.
            for (int i = 0; i < mfragment.TOEFLLISTEN.length; i++) {
                if (txt_listvalue.getText().toString().equalsIgnoreCase(mfragment.TOEFLLISTEN[i])) {
                    np_one.setValue(i);
                    break;
                } else {
                    np_one.setValue(0);
                }
            }
            // Second wheel: reading, preselected from txt_readvalue.
            final NumberPicker np_two = (NumberPicker) dialog.findViewById(R.id.np_two);
            np_two.setMinValue(0);
            np_two.setMaxValue(mfragment.TOEFLREAD.length - 1);
            np_two.setDisplayedValues(mfragment.TOEFLREAD);
            np_two.setVisibility(View.VISIBLE);
            for (int i = 0; i < mfragment.TOEFLLISTEN.length; i++) {
                if (txt_readvalue.getText().toString().equalsIgnoreCase(mfragment.TOEFLREAD[i])) {
                    np_two.setValue(i);
                    break;
                } else {
                    np_two.setValue(0);
                }
            }
            final NumberPicker np_three = (NumberPicker) dialog.findViewById(R.id.np_three);
            np_three.setMinValue(0);
            np_three.setMaxValue(mfragment.TOEFLWRITE.length - 1);
            np_three.setDisplayedValues(mfragment.TOEFLWRITE);
            np_three.setVisibility(View.VISIBLE);
            for (int i = 0; i < mfragment.TOEFLWRITE.length; i++) {
                if (txt_writevalue.getText().toString().equalsIgnoreCase(mfragment.TOEFLWRITE[i])) {
                    np_three.setValue(i);
                    break;
                } else {
                    np_three.setValue(0);
                }
            }
            final NumberPicker np_four = (NumberPicker) dialog.findViewById(R.id.np_four);
            np_four.setMinValue(0);
            np_four.setMaxValue(mfragment.TOEFLSPEAK.length - 1);
            np_four.setDisplayedValues(mfragment.TOEFLSPEAK);
            np_four.setVisibility(View.VISIBLE);
            for (int i = 0; i < mfragment.TOEFLSPEAK.length; i++) {
                if (txt_speakvalue.getText().toString().equalsIgnoreCase(mfragment.TOEFLSPEAK[i])) {
                    np_four.setValue(i);
                    break;
                } else {
                    np_four.setValue(0);
                }
            }
            // Only the first wheel wraps. The value-change listener does nothing, because the
            // wheels are read when the positive button is pressed.
            np_one.setWrapSelectorWheel(true);
            np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                }

            });
            // Closes the dialog without touching labels or the entry.
            Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
            btn_negative.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);

            btn_positive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Only the icon is switched here, and isFilled is left alone; the et_total
                    // text set below fires totalWatcher, which then marks the entry unfilled.
                    iv_save.setImageResource(R.mipmap.saveicon);
                    if (np_two.getValue() != 0)
                        txt_readvalue.setText(mfragment.TOEFLREAD[np_two.getValue()] + "");
                    else {
                        txt_readvalue.setText(mfragment.TOEFLREAD[np_two.getValue()] + "");
                    }
                    if (np_one.getValue() != 0)
                        txt_listvalue.setText(mfragment.TOEFLLISTEN[np_one.getValue()] + "");
                    else {
                        txt_listvalue.setText(mfragment.TOEFLLISTEN[np_one.getValue()] + "");
                    }
                    if (np_three.getValue() != 0)
                        txt_writevalue.setText(mfragment.TOEFLWRITE[np_three.getValue()] + "");
                    else {
                        txt_writevalue.setText(mfragment.TOEFLWRITE[np_three.getValue()] + "");
                    }
                    if (np_four.getValue() != 0)
                        txt_speakvalue.setText(mfragment.TOEFLSPEAK[np_four.getValue()] + "");
                    else {
                        txt_speakvalue.setText(mfragment.TOEFLSPEAK[np_four.getValue()] + "");
                    }
                    // Section values are stored before the total, on the entry at the holder's
                    // current adapter position.
                    mPackageList.get(getAdapterPosition()).setToeflTestReading(txt_readvalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setToeflTestListening(txt_listvalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setToeflTestWriting(txt_writevalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setToeflTestSpeaking(txt_speakvalue.getText().toString());
                    // Shows the TOEFL strip and hides et_score with "0", the value statusvisible
                    // looks for before showing strips.
                    ll_toeflvalue.setVisibility(View.VISIBLE);
                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    // Each label must parse as an int, or this throws NumberFormatException before
                    // the total is stored. Example: labels 25, 28, 22 and 24 give et_total "99".
                    et_total.setText(Integer.toString(Integer.parseInt(txt_readvalue.getText().toString()) + Integer.parseInt(txt_listvalue.getText().toString()) + Integer.parseInt(txt_writevalue.getText().toString()) + Integer.parseInt(txt_speakvalue.getText().toString())));
                    mPackageList.get(getAdapterPosition()).setToeflTestTotal(et_total.getText().toString());
                    dialog.dismiss();

                }
            });
            dialog.show();
        }

        /**
         * Three wheels for Quantitative, Verbal and AWA over the fragment's GRE arrays; the fourth
         * wheel of the shared layout is not configured here. Confirm stores the three section
         * values and a total of Quantitative plus Verbal only.
         */
        void getGreDialog() {

            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            final NumberPicker np_one = (NumberPicker) dialog.findViewById(R.id.np_one);

            TextView np_five = (TextView) dialog.findViewById(R.id.txt_np1);
            np_five.setText("Quantitative");
            TextView np_six = (TextView) dialog.findViewById(R.id.txt_np2);
            np_six.setText("Verbal");
            TextView np_seven = (TextView) dialog.findViewById(R.id.txt_np3);
            np_seven.setText("AWA");
            np_one.setMinValue(0);
            np_one.setMaxValue(mfragment.GREQUANT.length - 1);
            np_one.setDisplayedValues(mfragment.GREQUANT);
            np_one.setVisibility(View.VISIBLE);
            for (int i = 0; i < mfragment.GREQUANT.length; i++) {
                if (txt_qtvalue.getText().toString().equalsIgnoreCase(mfragment.GREQUANT[i])) {
                    np_one.setValue(i);
                    break;
                } else {
                    np_one.setValue(0);
                }
            }
            final NumberPicker np_two = (NumberPicker) dialog.findViewById(R.id.np_two);
            np_two.setMinValue(0);
            np_two.setMaxValue(mfragment.GREVERB.length - 1);
            np_two.setDisplayedValues(mfragment.GREVERB);
            np_two.setVisibility(View.VISIBLE);
            for (int i = 0; i < mfragment.GREVERB.length; i++) {
                if (txt_verbalvalue.getText().toString().equalsIgnoreCase(mfragment.GREVERB[i])) {
                    np_two.setValue(i);
                    break;
                } else {
                    np_two.setValue(0);
                }
            }
            final NumberPicker np_three = (NumberPicker) dialog.findViewById(R.id.np_three);
            np_three.setMinValue(0);
            np_three.setMaxValue(mfragment.GREAWA.length - 1);
            np_three.setDisplayedValues(mfragment.GREAWA);
            np_three.setVisibility(View.VISIBLE);
            for (int i = 0; i < mfragment.GREAWA.length; i++) {
                if (txt_awavalue.getText().toString().equalsIgnoreCase(mfragment.GREAWA[i])) {
                    np_three.setValue(i);
                    break;
                } else {
                    np_three.setValue(0);
                }
            }
            np_one.setWrapSelectorWheel(true);
            np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                }

            });
            Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
            btn_negative.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);

            btn_positive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_save.setImageResource(R.mipmap.saveicon);
                    if (np_one.getValue() != 0)
                        txt_qtvalue.setText(mfragment.GREQUANT[np_one.getValue()] + "");
                    else {
                        txt_qtvalue.setText(mfragment.GREQUANT[np_one.getValue()] + "");
                    }
                    if (np_two.getValue() != 0)
                        txt_verbalvalue.setText(mfragment.GREVERB[np_two.getValue()] + "");
                    else {
                        txt_verbalvalue.setText(mfragment.GREVERB[np_two.getValue()] + "");
                    }
                    if (np_three.getValue() != 0)
                        txt_awavalue.setText(mfragment.GREAWA[np_three.getValue()] + "");
                    else {
                        txt_awavalue.setText(mfragment.GREAWA[np_three.getValue()] + "");
                    }
                    mPackageList.get(getAdapterPosition()).setGreAwaScore(txt_awavalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setGreQuantsScore(txt_qtvalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setGreVerbalScore(txt_verbalvalue.getText().toString());
                    ll_grevalue.setVisibility(View.VISIBLE);
                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    // Sums as floats, so labels 160 and 155 give "315.0". AWA is left out, and a
                    // non-numeric label throws NumberFormatException.
                    et_total.setText(Float.toString(Float.parseFloat(txt_qtvalue.getText().toString()) + Float.parseFloat(txt_verbalvalue.getText().toString())));
                    mPackageList.get(getAdapterPosition()).setGreTestTotal(et_total.getText().toString());
                    dialog.dismiss();

                }
            });
            dialog.show();
        }

        /**
         * Four IELTS section wheels in the order Reading, Listening, Speaking, Writing. Confirm
         * writes the labels and entry fields but computes no total and does not touch et_total, so
         * the entry stays as filled as it was and only the icon shows the change.
         */
        void getIeltsTestValueDialog() {

            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            final NumberPicker np_one = (NumberPicker) dialog.findViewById(R.id.np_one);

            TextView np_five = (TextView) dialog.findViewById(R.id.txt_np1);
            np_five.setText("Reading");
            TextView np_six = (TextView) dialog.findViewById(R.id.txt_np2);
            np_six.setText("Listening");
            TextView np_seven = (TextView) dialog.findViewById(R.id.txt_np3);
            np_seven.setText("Speaking");
            TextView np_eight = (TextView) dialog.findViewById(R.id.txt_np4);
            np_eight.setText("Writing");
            np_one.setMinValue(0);
            np_one.setMaxValue(mfragment.IELTSREAD.length - 1);
            np_one.setDisplayedValues(mfragment.IELTSREAD);
            np_one.setVisibility(View.VISIBLE);
            for (int i = 0; i < mfragment.IELTSREAD.length; i++) {
                if (txt_ieltsreadvalue.getText().toString().equalsIgnoreCase(mfragment.IELTSREAD[i])) {
                    np_one.setValue(i);
                    break;
                } else {
                    np_one.setValue(0);
                }
            }
            final NumberPicker np_two = (NumberPicker) dialog.findViewById(R.id.np_two);
            np_two.setMinValue(0);
            np_two.setMaxValue(mfragment.IELTSLISTEN.length - 1);
            np_two.setDisplayedValues(mfragment.IELTSLISTEN);
            np_two.setVisibility(View.VISIBLE);
            for (int i = 0; i < mfragment.IELTSLISTEN.length; i++) {
                if (txt_ieltslistvalue.getText().toString().equalsIgnoreCase(mfragment.IELTSLISTEN[i])) {
                    np_two.setValue(i);
                    break;
                } else {
                    np_two.setValue(0);
                }
            }
            final NumberPicker np_three = (NumberPicker) dialog.findViewById(R.id.np_three);
            np_three.setMinValue(0);
            np_three.setMaxValue(mfragment.IELTSSPEAK.length - 1);
            np_three.setDisplayedValues(mfragment.IELTSSPEAK);
            np_three.setVisibility(View.VISIBLE);
            for (int i = 0; i < mfragment.IELTSSPEAK.length; i++) {
                if (txt_ieltsspeakvalue.getText().toString().equalsIgnoreCase(mfragment.IELTSSPEAK[i])) {
                    np_three.setValue(i);
                    break;
                } else {
                    np_three.setValue(0);
                }
            }
            final NumberPicker np_four = (NumberPicker) dialog.findViewById(R.id.np_four);
            np_four.setMinValue(0);
            np_four.setMaxValue(mfragment.IELTSWRITE.length - 1);
            np_four.setDisplayedValues(mfragment.IELTSWRITE);
            np_four.setVisibility(View.VISIBLE);
            for (int i = 0; i < mfragment.IELTSWRITE.length; i++) {
                if (txt_ieltswritevalue.getText().toString().equalsIgnoreCase(mfragment.IELTSWRITE[i])) {
                    np_four.setValue(i);
                    break;
                } else {
                    np_four.setValue(0);
                }
            }
            np_one.setWrapSelectorWheel(true);
            np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

                }

            });
            Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
            btn_negative.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);

            btn_positive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    iv_save.setImageResource(R.mipmap.saveicon);

                    if (np_one.getValue() != 0)
                        txt_ieltsreadvalue.setText(mfragment.IELTSREAD[np_one.getValue()] + "");
                    else {
                        txt_ieltsreadvalue.setText(mfragment.IELTSREAD[np_one.getValue()] + "");
                    }
                    if (np_two.getValue() != 0)
                        txt_ieltslistvalue.setText(mfragment.IELTSLISTEN[np_two.getValue()] + "");
                    else {
                        txt_ieltslistvalue.setText(mfragment.IELTSLISTEN[np_two.getValue()] + "");
                    }
                    if (np_three.getValue() != 0)
                        txt_ieltsspeakvalue.setText(mfragment.IELTSSPEAK[np_three.getValue()] + "");
                    else {
                        txt_ieltsspeakvalue.setText(mfragment.IELTSSPEAK[np_three.getValue()] + "");
                    }
                    if (np_four.getValue() != 0)
                        txt_ieltswritevalue.setText(mfragment.IELTSWRITE[np_four.getValue()] + "");
                    else {
                        txt_ieltswritevalue.setText(mfragment.IELTSWRITE[np_four.getValue()] + "");
                    }
                    ll_ieltstestvalue.setVisibility(View.VISIBLE);
                    mPackageList.get(getAdapterPosition()).setIeltsTestReading(txt_ieltsreadvalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setIeltsTestListening(txt_ieltslistvalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setIeltsTestSpeaking(txt_ieltsspeakvalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setIeltsTestWriting(txt_ieltswritevalue.getText().toString());
                    dialog.dismiss();

                }
            });
            dialog.show();
        }


        /**
         * Single wheel for the overall IELTS band, preselected from txt_ieltstotal.
         */
        void getIeltsDialog() {

            // Stays 0 when the label matches no array entry, so the wheel then starts at the first
            // value.
            int position1 = 0;
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final NumberPicker np_one_gmat = (NumberPicker) dialog.findViewById(R.id.np_one);
            TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);
            txt_np1.setText("IELTS");
            np_one_gmat.setMinValue(0);
            np_one_gmat.setMaxValue(mfragment.IELTS.length - 1);
            np_one_gmat.setDisplayedValues(mfragment.IELTS);
            np_one_gmat.setVisibility(View.VISIBLE);


            // Unlike the TOEFL, GRE and IELTS section pickers, the match index is found first and
            // set on the wheel once.
            for (int i = 0; i < mfragment.IELTS.length; i++) {
                if (txt_ieltstotal.getText().toString().equalsIgnoreCase(mfragment.IELTS[i])) {
                    position1 = i;
                    break;
                }
            }
            np_one_gmat.setValue(position1);
            np_one_gmat.setWrapSelectorWheel(true);
            np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                }
            });

            ((Button) dialog.findViewById(R.id.btn_negative)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            ((Button) dialog.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    iv_save.setImageResource(R.mipmap.saveicon);
                    if (np_one_gmat.getValue() != 0) {
                        txt_ieltstotal.setText("" + mfragment.IELTS[np_one_gmat.getValue()]);
                    } else {
                        txt_ieltstotal.setText("" + mfragment.IELTS[np_one_gmat.getValue()]);
                    }
                    ll_ieltsvalue.setVisibility(View.VISIBLE);

                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    // Round-trips through float, so the label "7" becomes "7.0" in et_total and
                    // the stored total, while txt_ieltstotal keeps "7". A non-numeric label throws
                    // NumberFormatException.
                    et_total.setText(Float.toString(Float.parseFloat(txt_ieltstotal.getText().toString())));
                    mPackageList.get(getAdapterPosition()).setIeltsTestTotal(et_total.getText().toString());
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        /**
         * Single PTE wheel, preselected from txt_ptetotal. Confirm copies the picked string
         * unchanged into txt_ptetotal and et_total; the et_total watcher marks the entry unfilled
         * even though statusvisible keeps the total field hidden for PTE.
         */
        void getPTEDialog() {

            int position1 = 0;
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final NumberPicker np_one_gmat = (NumberPicker) dialog.findViewById(R.id.np_one);
            TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);
            txt_np1.setText("PTE");
            np_one_gmat.setMinValue(0);
            np_one_gmat.setMaxValue(mfragment.PTE.length - 1);
            np_one_gmat.setDisplayedValues(mfragment.PTE);
            np_one_gmat.setVisibility(View.VISIBLE);


            for (int i = 0; i < mfragment.PTE.length; i++) {
                if (txt_ptetotal.getText().toString().equalsIgnoreCase(mfragment.PTE[i])) {
                    position1 = i;
                    break;
                }
            }
            np_one_gmat.setValue(position1);
            np_one_gmat.setWrapSelectorWheel(true);
            np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                }
            });

            ((Button) dialog.findViewById(R.id.btn_negative)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            ((Button) dialog.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    iv_save.setImageResource(R.mipmap.saveicon);
                    if (np_one_gmat.getValue() != 0) {
                        txt_ptetotal.setText("" + mfragment.PTE[np_one_gmat.getValue()]);
                    } else {
                        txt_ptetotal.setText("" + mfragment.PTE[np_one_gmat.getValue()]);
                    }
                    ll_ptevalue.setVisibility(View.VISIBLE);

                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    et_total.setText(txt_ptetotal.getText().toString());
                    // The entry gets the array string directly, the same value shown in
                    // txt_ptetotal.
                    mPackageList.get(getAdapterPosition()).setPte_test_total(mfragment.PTE[np_one_gmat.getValue()]);
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        /**
         * Same flow as the PTE picker over the fragment's DUOLINGOENGLISH array, with
         * txt_Duolingototal as the label it matches and writes.
         */
        void getDUOLINGODialog() {

            int position1 = 0;
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final NumberPicker np_one_gmat = (NumberPicker) dialog.findViewById(R.id.np_one);
            TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);
            txt_np1.setText("DUOLINGO");
            np_one_gmat.setMinValue(0);
            np_one_gmat.setMaxValue(mfragment.DUOLINGOENGLISH.length - 1);
            np_one_gmat.setDisplayedValues(mfragment.DUOLINGOENGLISH);
            np_one_gmat.setVisibility(View.VISIBLE);


            for (int i = 0; i < mfragment.DUOLINGOENGLISH.length; i++) {
                if (txt_Duolingototal.getText().toString().equalsIgnoreCase(mfragment.DUOLINGOENGLISH[i])) {
                    position1 = i;
                    break;
                }
            }
            np_one_gmat.setValue(position1);
            np_one_gmat.setWrapSelectorWheel(true);
            np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                }
            });

            ((Button) dialog.findViewById(R.id.btn_negative)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            ((Button) dialog.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    iv_save.setImageResource(R.mipmap.saveicon);
                    if (np_one_gmat.getValue() != 0) {
                        txt_Duolingototal.setText("" + mfragment.DUOLINGOENGLISH[np_one_gmat.getValue()]);
                    } else {
                        txt_Duolingototal.setText("" + mfragment.DUOLINGOENGLISH[np_one_gmat.getValue()]);
                    }
                    ll_DUOLINGOvalue.setVisibility(View.VISIBLE);

                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    et_total.setText(txt_Duolingototal.getText().toString());
                    mPackageList.get(getAdapterPosition()).setDuolingo_test_total(mfragment.DUOLINGOENGLISH[np_one_gmat.getValue()]);
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        /**
         * Single wheel for the GMAT total, preselected from txt_essayvalue, which update fills
         * with the stored total.
         */
        void getGmatDialog() {

            int position1 = 0;
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final NumberPicker np_one_gmat = (NumberPicker) dialog.findViewById(R.id.np_one);
            TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);
            txt_np1.setText("GMAT");
            np_one_gmat.setMinValue(0);
            np_one_gmat.setMaxValue(mfragment.GMAT.length - 1);
            np_one_gmat.setDisplayedValues(mfragment.GMAT);
            np_one_gmat.setVisibility(View.VISIBLE);


            for (int i = 0; i < mfragment.GMAT.length; i++) {
                if (txt_essayvalue.getText().toString().equalsIgnoreCase(mfragment.GMAT[i])) {
                    position1 = i;
                    break;
                }
            }
            np_one_gmat.setValue(position1);
            np_one_gmat.setWrapSelectorWheel(true);
            np_one_gmat.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                }
            });

            ((Button) dialog.findViewById(R.id.btn_negative)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            ((Button) dialog.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    iv_save.setImageResource(R.mipmap.saveicon);
                    if (np_one_gmat.getValue() != 0) {
                        txt_essayvalue.setText("" + mfragment.GMAT[np_one_gmat.getValue()]);
                    } else {
                        txt_essayvalue.setText("" + mfragment.GMAT[np_one_gmat.getValue()]);
                    }
                    ll_gmatvalue.setVisibility(View.VISIBLE);

                    et_score.setText("0");
                    et_score.setVisibility(View.GONE);
                    // Float round trip as in the IELTS band picker: "650" becomes "650.0" in
                    // et_total and the stored total, while txt_essayvalue keeps "650".
                    et_total.setText(Float.toString(Float.parseFloat(txt_essayvalue.getText().toString())));
                    mPackageList.get(getAdapterPosition()).setGmatTotalScore(et_total.getText().toString());
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        /**
         * Four GMAT section wheels (Quantitative, Verbal, AWA, IR), preselected from the section
         * labels. Confirm stores the four values without computing a total, so et_total and its
         * watcher are untouched.
         */
        void getGmatValueDialog() {

            int position1 = 0;
            final Dialog dialog = new Dialog(mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_numberpicker);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final NumberPicker np_one = (NumberPicker) dialog.findViewById(R.id.np_one);
            TextView txt_np1 = (TextView) dialog.findViewById(R.id.txt_np1);
            TextView txt_np2 = (TextView) dialog.findViewById(R.id.txt_np2);
            TextView txt_np3 = (TextView) dialog.findViewById(R.id.txt_np3);
            TextView txt_np4 = (TextView) dialog.findViewById(R.id.txt_np4);
            txt_np1.setText("Quantitative");
            txt_np2.setText("Verbal");
            txt_np3.setText("AWA");
            txt_np4.setText("IR");
            np_one.setMinValue(0);
            np_one.setMaxValue(mfragment.GMATQUANT.length - 1);
            np_one.setDisplayedValues(mfragment.GMATQUANT);
            np_one.setVisibility(View.VISIBLE);


            for (int i = 0; i < mfragment.GMATQUANT.length; i++) {
                if (txt_gmatqtvalue.getText().toString().equalsIgnoreCase(mfragment.GMATQUANT[i])) {
                    position1 = i;
                    break;
                }
            }
            np_one.setValue(position1);

            final NumberPicker np_two = (NumberPicker) dialog.findViewById(R.id.np_two);
            int position2 = 0;
            np_two.setMinValue(0);
            np_two.setMaxValue(mfragment.GMATVERB.length - 1);
            np_two.setDisplayedValues(mfragment.GMATVERB);
            np_two.setVisibility(View.VISIBLE);


            for (int i = 0; i < mfragment.GMATVERB.length; i++) {
                if (txt_gmatverlvalue.getText().toString().equalsIgnoreCase(mfragment.GMATVERB[i])) {
                    position2 = i;
                    break;
                }
            }
            np_two.setValue(position2);

            final NumberPicker np_three = (NumberPicker) dialog.findViewById(R.id.np_three);
            int position3 = 0;
            np_three.setMinValue(0);
            np_three.setMaxValue(mfragment.GMATAWA.length - 1);
            np_three.setDisplayedValues(mfragment.GMATAWA);
            np_three.setVisibility(View.VISIBLE);


            for (int i = 0; i < mfragment.GMATAWA.length; i++) {
                if (txt_gmatawavalue.getText().toString().equalsIgnoreCase(mfragment.GMATAWA[i])) {
                    position3 = i;
                    break;
                }
            }
            np_three.setValue(position3);

            final NumberPicker np_four = (NumberPicker) dialog.findViewById(R.id.np_four);
            int position4 = 0;
            np_four.setMinValue(0);
            np_four.setMaxValue(mfragment.GMATIR.length - 1);
            np_four.setDisplayedValues(mfragment.GMATIR);
            np_four.setVisibility(View.VISIBLE);


            for (int i = 0; i < mfragment.GMATIR.length; i++) {
                if (txt_gmatirvalue.getText().toString().equalsIgnoreCase(mfragment.GMATIR[i])) {
                    position4 = i;
                    break;
                }
            }
            np_four.setValue(position4);

            np_one.setWrapSelectorWheel(true);
            np_one.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                }
            });

            ((Button) dialog.findViewById(R.id.btn_negative)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            ((Button) dialog.findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    iv_save.setImageResource(R.mipmap.saveicon);
                    if (np_one.getValue() != 0) {
                        txt_gmatqtvalue.setText("" + mfragment.GMATQUANT[np_one.getValue()]);
                    } else {
                        txt_gmatqtvalue.setText("" + mfragment.GMATQUANT[np_one.getValue()]);
                    }

                    if (np_two.getValue() != 0) {
                        txt_gmatverlvalue.setText("" + mfragment.GMATVERB[np_two.getValue()]);
                    } else {
                        txt_gmatverlvalue.setText("" + mfragment.GMATVERB[np_two.getValue()]);
                    }
                    if (np_three.getValue() != 0) {
                        txt_gmatawavalue.setText("" + mfragment.GMATAWA[np_three.getValue()]);
                    } else {
                        txt_gmatawavalue.setText("" + mfragment.GMATAWA[np_three.getValue()]);
                    }
                    if (np_four.getValue() != 0) {
                        txt_gmatirvalue.setText("" + mfragment.GMATIR[np_four.getValue()]);
                    } else {
                        txt_gmatirvalue.setText("" + mfragment.GMATIR[np_four.getValue()]);
                    }
                    // Shows the section strip; the total strip's visibility is left to update and
                    // statusvisible.
                    ll_testgmatvalue.setVisibility(View.VISIBLE);

                    // Stored at the holder's current adapter position; the entry's total score is
                    // left as it was.
                    mPackageList.get(getAdapterPosition()).setGmatQuantsScore(txt_gmatqtvalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setGmatVerbalScore(txt_gmatverlvalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setGmatEssayScore(txt_gmatawavalue.getText().toString());
                    mPackageList.get(getAdapterPosition()).setGmat_ir_score(txt_gmatirvalue.getText().toString());

                    dialog.dismiss();
                }
            });

            dialog.show();
        }

        /**
         * Opens PastDatePickerFragment with today's year, month and day, plus setmonth, setyear
         * and day taken from et_date when it holds text. The picked date comes back through
         * ondate.
         */
        private void showDatePreviousPicker() {
            PastDatePickerFragment date = new PastDatePickerFragment();
            /**
             * Set Up Current Date Into dialog
             */
            Calendar calender = Calendar.getInstance();
            // The month key holds Calendar's zero-based month, matching the "- 1" applied when
            // reading et_date.
            Bundle args = new Bundle();
            args.putInt("year", calender.get(Calendar.YEAR));
            args.putInt("month", calender.get(Calendar.MONTH));
            args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            try {
                // Reads et_date as dd/MM/yyyy: characters 3 and 4 are the month, made zero-based
                // by subtracting 1. Text too short or not numeric there falls back to the current
                // month.
                if (!TextUtils.isEmpty(et_date.getText().toString()))
                    args.putInt("setmonth", Integer.parseInt(et_date.getText().toString().substring(3, 5)) - 1);
                else
                    args.putInt("setmonth", calender.get(Calendar.MONTH));
            } catch (Exception ex) {
                ex.printStackTrace();
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }
            try {
                // Characters 6 to 9 give the year, with the current year as the fallback.
                if (!TextUtils.isEmpty(et_date.getText().toString()))
                    args.putInt("setyear", Integer.parseInt(et_date.getText().toString().substring(6, 10)));
                else
                    args.putInt("setyear", calender.get(Calendar.YEAR));
            } catch (Exception ex) {
                ex.printStackTrace();
                args.putInt("setyear", calender.get(Calendar.YEAR));
            }
            try {
                // Overwrites the day stored above with the first two characters; if parsing fails,
                // today's day stays because it was stored first.
                if (!TextUtils.isEmpty(et_date.getText().toString()))
                    args.putInt("day", Integer.parseInt(et_date.getText().toString().substring(0, 2)));
                else
                    args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            args.putString("title", "Test Date");
            date.setArguments(args);
            /**
             * Set Call back to capture selected date
             */
            date.setCallBack(ondate);
            date.show(mfragment.getFragmentManager(), "Date Picker");
        }

        /**
         * Same arguments and parsing as showDatePreviousPicker, but opens
         * FutureDatePickerFragment; used for Scheduled and any status other than Completed.
         */
        private void showDatePicker() {
            FutureDatePickerFragment date = new FutureDatePickerFragment();
            /**
             * Set Up Current Date Into dialog
             */
            Calendar calender = Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", calender.get(Calendar.YEAR));
            args.putInt("month", calender.get(Calendar.MONTH));
            args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            try {
                if (!TextUtils.isEmpty(et_date.getText().toString()))
                    args.putInt("setmonth", Integer.parseInt(et_date.getText().toString().substring(3, 5)) - 1);
                else
                    args.putInt("setmonth", calender.get(Calendar.MONTH));
            } catch (Exception ex) {
                ex.printStackTrace();
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }
            try {
                if (!TextUtils.isEmpty(et_date.getText().toString()))
                    args.putInt("setyear", Integer.parseInt(et_date.getText().toString().substring(6, 10)));
                else
                    args.putInt("setyear", calender.get(Calendar.YEAR));
            } catch (Exception ex) {
                ex.printStackTrace();
                args.putInt("setyear", calender.get(Calendar.YEAR));
            }
            try {
                if (!TextUtils.isEmpty(et_date.getText().toString()))
                    args.putInt("day", Integer.parseInt(et_date.getText().toString().substring(0, 2)));
                else
                    args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            args.putString("title", "Test Date");
            date.setArguments(args);
            /**
             * Set Call back to capture selected date
             */
            date.setCallBack(ondate);
            date.show(mfragment.getFragmentManager(), "Date Picker");
        }

        /**
         * True when the status, or the date that a Completed or Scheduled status needs, is empty,
         * trimmed as the save trims. The score is kept only in the row's view, so it is not checked.
         */
        private boolean isIncomplete(TestDataDetail entry) {
            // status and date are read from the fields of the entry's own test type.
            String status, date;
            if (entry.getTestType().equalsIgnoreCase("GRE")) {
                status = entry.getGreTestScheduled();
                date = entry.getGreTestDate();
            } else if (entry.getTestType().equalsIgnoreCase("GMAT")) {
                status = entry.getGmatTestScheduled();
                date = entry.getGmatTestDate();
            } else if (entry.getTestType().equalsIgnoreCase("TOEFL")) {
                status = entry.getToeflTestScheduled();
                date = entry.getToeflTestDate();
            } else if (entry.getTestType().equalsIgnoreCase("IELTS")) {
                status = entry.getIeltsTestScheduled();
                date = entry.getIeltsTestDate();
            } else {
                // PTE, DUOLINGO and any other type are never reported incomplete, so the next
                // button counts them as pending instead of stopping at them.
                return false;
            }
            // A null or blank status counts as incomplete whatever the date holds.
            if (status == null || TextUtils.isEmpty(status.trim())) {
                return true;
            }
            // Example: status "scheduled", in any case, with date "  " returns true; status Yet to
            // Schedule returns false even with no date.
            return (status.equalsIgnoreCase("Completed") || status.equalsIgnoreCase("Scheduled"))
                    && (date == null || TextUtils.isEmpty(date.trim()));
        }
    }
}

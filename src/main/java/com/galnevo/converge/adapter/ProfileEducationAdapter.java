/*
 * Shows a list of education entries as expandable form cards and keeps each EducationalDataDetail
 * in the list in step with what the user edits. Pick-list fields (level, degree, institution,
 * department, scale) call the REST API with the session token, then open a full-screen searchable
 * list whose choice is written into both the field and the entry. Typed fields write back through
 * text watchers, and most edits switch the row's save icon to saveicon; the save handlers later
 * compare bitmaps against that icon to tell pending rows from saved ones. Saving validates the
 * row, marks the entry filled and asks the fragment to enable submit and save. Deleting asks for
 * confirmation and passes the position to the fragment.
 */
package com.galnevo.converge.adapter;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.EducationalDataDetail;
import com.galnevo.converge.dataset.ErrorResponse;
import com.galnevo.converge.dataset.QualificationData;
import com.galnevo.converge.dataset.QualificationDataDetail;
import com.galnevo.converge.dataset.Scalelist;
import com.galnevo.converge.fragment.ProfileEducationFragment;
import com.galnevo.converge.rest.ApiClient;
import com.galnevo.converge.rest.ApiInterface;
import com.galnevo.converge.rest.ErrorUtils;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.PastFutureDatePickerFragment;
import com.galnevo.converge.util.SessionManagement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The holder does almost all the work. State at adapter level is what every row shares: the entry
 * list, the pick-list arrays and their adapters, one progress dialog, the fragment, the session
 * and the single next button.
 */
public class ProfileEducationAdapter extends RecyclerView.Adapter<ProfileEducationAdapter.ProfileEducationViewHolder> {
    /**
     * Created lazily in onCreateViewHolder from the parent's context and then reused for every
     * row.
     */
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Stored by reference in the constructor. Holders change its entries in place through setters,
     * so whoever passed the list in sees each edit without a copy being made.
     */
    private List<EducationalDataDetail> mPackageList;
    List<QualificationDataDetail> educationLevel = new ArrayList<>();
    List<QualificationDataDetail> meducationLevel = new ArrayList<>();
    String edulevel = "0";
    /**
     * Each pick-list response replaces its array and its adapter field. A dialog's search box
     * filters through the adapter held in the field when the user types.
     */
    ArrayAdapter<String> educationLevelAdapter;
    String[] meducationLevelList;
    String[] mqualificationList;
    ArrayAdapter<String> qualificationAdapter;
    /**
     * Names taken from the latest successful qualification response. loadQualificationList
     * rebuilds it before opening each degree dialog.
     */
    String[] testDatalist;

    String[] minstitutionList;
    ArrayAdapter<String> institutionAdapter;

    String[] mdepartmentList;
    ArrayAdapter<String> departmentAdapter;
    String[] mScaleList;
    ArrayAdapter<String> scaleAdapter;

    /**
     * Receives enableSubmit, saveMyDetails and deleteEducationInfo from the rows. Its rv_education
     * and fragment manager are used for scrolling and for showing the date picker.
     */
    ProfileEducationFragment mfragment;
    /**
     * A single button outside the list. Each bind replaces its click listener, so its behaviour
     * follows whichever row was bound last.
     */
    Button btn_next;

    /**
     * One field serves every request. showProgressBar receives the current dialog and its return
     * value replaces the field, and each response or failure hides whatever the field holds when
     * it arrives.
     */
    Dialog mProgressDialog;
    /**
     * Provides the token sent with every list request, and is handed to Constant.getToken when a
     * response comes back 401.
     */
    SessionManagement session;

    /**
     * Only stores references. The pick-list arrays passed here are overwritten later by the
     * loaders whenever a fresh list arrives.
     */
    public ProfileEducationAdapter(Context context, List<EducationalDataDetail> packageList,String[] meducationLevelList,
                                   List<QualificationDataDetail> educationLevel, String[] minstitutionList,
                                   String[] mdepartmentList, String[] mScaleList, ProfileEducationFragment mfragment,
                                   Button btn_next, SessionManagement session){
        mContext = context;
        mPackageList = packageList;
        this.meducationLevelList = meducationLevelList;
        this.minstitutionList = minstitutionList;
        this.mdepartmentList = mdepartmentList;
        this.mScaleList = mScaleList;
        this.meducationLevel = educationLevel;
        this.mfragment = mfragment;
        this.btn_next = btn_next;
        this.session=session;
    }
    @Override
    public ProfileEducationViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The inflater is built on first use so it can take its context from the RecyclerView
        // parent rather than from mContext.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        // Because no parent is passed, the layout_ attributes on the root of education_child are
        // not applied at inflation. RecyclerView gives the view default layout params when it
        // attaches it.
        return new ProfileEducationViewHolder(inflater.inflate(R.layout.education_child, null, false));
    }

    @Override
    public void onBindViewHolder(final ProfileEducationViewHolder viewHolder, int position) {
        // All reading of the entry and all wiring of listeners happen in the holder, once per
        // bind.
        viewHolder.update(position,mContext);
    }

    @Override
    public int getItemCount() {
        // A null list shows as an empty list instead of throwing.
        return mPackageList != null ? mPackageList.size() : 0;
    }

    /**
     * Fetches the degrees for the given level name, then lets the user pick one for the entry at
     * position. degree_et's tag must be the row's iv_save ImageView; update sets that tag, and the
     * click handler here casts it back to flip the icon.
     */
    void loadQualificationList(String edulevel,final EditText degree_et, final int position){
        try {
            // The progress dialog is shown before the call is queued and is hidden in onResponse
            // or onFailure, whichever Retrofit calls.
            mProgressDialog = Constant.showProgressBar("Please Wait..", mContext, mProgressDialog);
            // enqueue runs the request off the main thread, and Retrofit on Android delivers the
            // callback on the main thread, so the dialog code below may touch views.
            Call<QualificationData> call = ApiClient.getClient().create(ApiInterface.class).getQualificationListUnidirect(session.getTokenId(),edulevel);
            call.enqueue(new Callback<QualificationData>() {
                @Override
                public void onResponse(Call<QualificationData> call, Response<QualificationData> response) {
                    int statusCode = response.code();
                    // A 401 hands the parsed error to Constant.getToken. This callback does not
                    // reissue the request, so the user has to tap the field again.
                    if (statusCode==401){
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session,error.getError());
                    }
                    Constant.hideProgressBar(mProgressDialog);
                    if (statusCode==401){
                        ErrorResponse error = ErrorUtils.parseError(response);
                        Constant.getToken(session,error.getError());
                    }
                    // Only a 200 builds a list. Any other code just clears the progress dialog and
                    // shows nothing.
                    if (statusCode == 200) {
                        try {
                            // A null body or data list throws here. The catch below prints the
                            // stack trace, and no dialog opens.
                            testDatalist = new String[response.body().getData().size()];
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                testDatalist[i] = response.body().getData().get(i).getName();
                            }

                            // An empty list opens no dialog, so the tap appears to do nothing.
                            if (testDatalist != null && testDatalist.length > 0) {

                                // The fullscreen light theme makes the picker cover the screen.
                                // The same layout_search_listitem layout is used by every picker
                                // in this file.
                                final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                dialog.setCancelable(true);
                                dialog.setContentView(R.layout.layout_search_listitem);

                                final ListView degree_lv = (ListView) dialog.findViewById(R.id.list_view);
                                final EditText text = (EditText) dialog.findViewById(R.id.searchView);

                                // Close and back both only dismiss. The field and the entry keep
                                // their earlier values.
                                ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                                iv_close.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                                iv_back.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });


                                // ArrayAdapter's filter matches items, ignoring case, when the
                                // item starts with the typed text or one of its words does. For
                                // example "sci" matches "Computer Science" but not "Physics".
                                qualificationAdapter = new ArrayAdapter<String>(mContext, R.layout.child_search_listitem, R.id.item, testDatalist);
                                degree_lv.setAdapter(qualificationAdapter);
                                degree_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                        // Marks the entry unsaved first. The icon and its tag both
                                        // become saveicon, which the save handlers treat as
                                        // "changes pending", and the fragment is told to enable
                                        // submit.
                                        mPackageList.get(position).setFilled(false);
                                        ((ImageView) degree_et.getTag()).setImageResource(R.mipmap.saveicon);
                                        ((ImageView) degree_et.getTag()).setTag(R.mipmap.saveicon);
                                        mfragment.enableSubmit();
                                        // et_degree has no text watcher, so the entry has to be
                                        // written directly on the next line or the choice would
                                        // show only on screen.
                                        degree_et.setText(degree_lv.getItemAtPosition(position1).toString());
                                        mPackageList.get(position).setEducationalQualification(degree_lv.getItemAtPosition(position1).toString());
                                        dialog.dismiss();
                                    }
                                });

                                text.addTextChangedListener(new TextWatcher() {
                                    public void afterTextChanged(Editable s) {
                                    }

                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                                        // Filtering runs on every keystroke, and results arrive on
                                        // the adapter asynchronously.
                                        qualificationAdapter.getFilter().filter(s);

                                    }
                                });

                                dialog.show();
                            }

                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<QualificationData> call, Throwable t) {
                    Constant.log("API Error", t.toString());
                    Constant.hideProgressBar(mProgressDialog);
                }
            });
        }catch (Exception e){
            // Catches exceptions thrown while building or queueing the call; failures of the
            // request itself go to onFailure.
            e.printStackTrace();
        }

    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id belongs to the slot rather than to the entry. After a
        // removal, the entries below take new ids.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type. RecyclerView then reuses a
        // holder only for the same position, and holders are not shared between rows.
        return position;
    }
   /**
    * Finds its views once in the constructor. update rebinds every listener on each bind, with the
    * row's position captured in the closures.
    */
   public class ProfileEducationViewHolder extends RecyclerView.ViewHolder {

       EditText et_degree,et_edulevel,et_instname,et_department,et_scale,et_backlog,
               et_rank,et_aggpercent,et_graddate,et_comment;

       TextView txt_level,txt_degree,txt_instname,txt_department,txt_scale,txt_backlog,
               txt_rank,txt_aggpercent,txt_graddate;

       Spinner sp_edulevel,sp_scale;
       LinearLayout ll_edudetail;
       ImageView iv_delete,iv_save;
       TextView txt_header;
       /**
        * Kept so that update can detach them before calling setText. If they stayed attached,
        * filling the fields on rebind would fire the watchers, write the same text back and switch
        * the row's icon to saveicon.
        */
       TextWatcher backlogWatcher, rankWatcher, aggWatcher, commentWatcher;

        public ProfileEducationViewHolder(View itemView) {
            super(itemView);

            et_degree = (EditText) itemView.findViewById(R.id.et_degree);
            et_edulevel = (EditText) itemView.findViewById(R.id.et_edulevel);
            et_instname = (EditText) itemView.findViewById(R.id.et_instname);
            et_department = (EditText) itemView.findViewById(R.id.et_department);
            et_scale = (EditText) itemView.findViewById(R.id.et_scale);
            et_backlog = (EditText) itemView.findViewById(R.id.et_backlog);
            et_rank = (EditText) itemView.findViewById(R.id.et_rank);
            et_aggpercent = (EditText) itemView.findViewById(R.id.et_aggpercent);
            et_graddate = (EditText) itemView.findViewById(R.id.et_graddate);
            et_comment = (EditText) itemView.findViewById(R.id.et_comment);

            txt_level = (TextView) itemView.findViewById(R.id.txt_level);
            txt_degree = (TextView) itemView.findViewById(R.id.txt_degree);
            txt_instname = (TextView) itemView.findViewById(R.id.txt_instname);
            txt_department = (TextView) itemView.findViewById(R.id.txt_department);
            txt_scale = (TextView) itemView.findViewById(R.id.txt_scale);
            txt_backlog = (TextView) itemView.findViewById(R.id.txt_backlog);
            txt_rank = (TextView) itemView.findViewById(R.id.txt_rank);
            txt_aggpercent = (TextView) itemView.findViewById(R.id.txt_aggpercent);
            txt_graddate = (TextView) itemView.findViewById(R.id.txt_graddate);

            sp_edulevel = (Spinner) itemView.findViewById(R.id.sp_edulevel);
            sp_scale = (Spinner) itemView.findViewById(R.id.sp_scale);

            ll_edudetail = (LinearLayout) itemView.findViewById(R.id.ll_edudetail);

            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            iv_save = (ImageView) itemView.findViewById(R.id.iv_save);

            txt_header = (TextView) itemView.findViewById(R.id.txt_header);


            // Both row actions start visible. Their later state lives only in the save icon's
            // drawable.
            iv_delete.setVisibility(View.VISIBLE);
            iv_save.setVisibility(View.VISIBLE);

            // Reads the item count when the holder is created. With more than one entry, each card
            // starts collapsed; a single entry keeps the visibility set in the layout.
            if (getItemCount()>1) {
                ll_edudetail.setVisibility(View.GONE);
            }

        }

        /**
         * Fills the fields from the entry at position and wires every listener with that position.
         * The watchers are detached first and re-attached at the end, so the order matters.
         */
        public void update(int position,Context mContext) {

            et_backlog.removeTextChangedListener(backlogWatcher);
            et_rank.removeTextChangedListener(rankWatcher);
            et_aggpercent.removeTextChangedListener(aggWatcher);
            et_comment.removeTextChangedListener(commentWatcher);
            // et_degree, et_edulevel, et_instname, et_department, et_scale and et_graddate have no
            // watchers. Their entry values are written only by the pickers and the date callback.
            et_degree.setText(mPackageList.get(position).getEducationalQualification());
            et_edulevel.setText(mPackageList.get(position).getEducationalLevel());
            et_instname.setText(mPackageList.get(position).getEducationalInstname());
            et_department.setText(mPackageList.get(position).getEducationalDepartment());
            et_scale.setText(mPackageList.get(position).getEducationalScale());
            et_backlog.setText(mPackageList.get(position).getEducationalBacklogs());
            et_rank.setText(mPackageList.get(position).getEducationalRank());
            et_aggpercent.setText(mPackageList.get(position).getEducationalMarks());
            et_graddate.setText(mPackageList.get(position).getEducationalGraddate());
            et_comment.setText(mPackageList.get(position).getEducationalOthercomments());

            // Shown 1-based, so position 0 reads "Education Details 1".
            txt_header.setText("Education Details "+(position+1));

            et_backlog.setTag(mPackageList.get(position));
            et_rank.setTag(mPackageList.get(position));
            et_aggpercent.setTag(mPackageList.get(position));
            et_graddate.setTag(mPackageList.get(position));
            et_comment.setTag(mPackageList.get(position));
            // loadQualificationList reads this tag back to reach this row's save icon.
            et_degree.setTag(iv_save);
            Constant.log("EDU"," "+position + " -- "+mPackageList.get(position).isFilled());
            // The arrow follows the current visibility, because a card may already have been
            // expanded or collapsed before this bind.
            if (ll_edudetail.getVisibility()==View.VISIBLE) {
                txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
            }else {
                txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
            }

            // Toggles the card and its arrow together; the arrow points up while the details are
            // open.
            txt_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ll_edudetail.getVisibility()==View.VISIBLE) {
                        ll_edudetail.setVisibility(View.GONE);
                        txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                    }else {
                        ll_edudetail.setVisibility(View.VISIBLE);
                        txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                    }
                }
            });


            // A selection copies the item's text into et_scale. The entry and the save icon are
            // left unchanged here.
            sp_scale.setOnItemSelectedListener( new Spinner.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,final int pos, long arg2) {
                    try {
                        et_scale.setText(sp_scale.getItemAtPosition(pos).toString());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) { }
            });

            // Same as the scale spinner: only et_edulevel's text changes.
            sp_edulevel.setOnItemSelectedListener( new Spinner.OnItemSelectedListener(){
                @Override
                public void onItemSelected(AdapterView<?> arg0, View arg1,final int pos, long arg2) {
                    try {
                        et_edulevel.setText(sp_edulevel.getItemAtPosition(pos).toString());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) { }
            });

            // The level picker writes both the field and the entry, and it marks the row unsaved.
            et_edulevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadEducationLevelList(et_edulevel,position);
                }
            });
            // Comments are edited in a dialog, not inline. The dialog starts with the field's
            // current text.
            et_comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // The dialog cannot be dismissed with back or by tapping outside it, so the
                    // Submit and Cancel buttons are the only ways to close it.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_comment);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView txt_cmnt = (TextView) dialog.findViewById(R.id.txt_cmnt);
                    txt_cmnt.setText("Other Comments");

                    final EditText et_dialogcomment = (EditText) dialog.findViewById(R.id.et_comment);
                    et_dialogcomment.setHint("Other Comments");
                    et_dialogcomment.setText(et_comment.getText().toString());

                    Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                    btn_positive.setText("Submit");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Marks the row unsaved and enables submit before storing the dialog's
                            // text in both the field and the entry.
                            mPackageList.get(position).setFilled(false);
                            iv_save.setImageResource(R.mipmap.saveicon);
                            iv_save.setTag(R.mipmap.saveicon);
                            mfragment.enableSubmit();
                            dialog.dismiss();
                            et_comment.setText(et_dialogcomment.getText().toString());
                            mPackageList.get(position).setEducationalOthercomments(et_comment.getText().toString());
                        }
                    });

                    // Cancel discards the dialog's text; the field and the entry keep their old
                    // values.
                    Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                    btn_negative.setText("Cancel");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });

            // Acts only while the icon is saveicon. Bitmap.sameAs compares size, config and
            // pixels, so a row showing unsaveicon ignores the tap. Both drawables must be
            // BitmapDrawables or the cast throws.
            iv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bitmap img1 = ((BitmapDrawable) iv_save.getDrawable()).getBitmap();
                    Bitmap img2 = ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.saveicon)).getBitmap();


                    if (img1.sameAs(img2)) {
                        // The button is disabled while the row is checked and is enabled again at
                        // the end, whether the checks pass or fail.
                        v.setEnabled(false);

                        // All error labels are hidden first, so after this pass only the fields
                        // that fail now show a label.
                        txt_level.setVisibility(View.GONE);
                        txt_degree.setVisibility(View.GONE);
                        txt_instname.setVisibility(View.GONE);
                        txt_department.setVisibility(View.GONE);
                        txt_scale.setVisibility(View.GONE);
                        txt_backlog.setVisibility(View.GONE);
                        txt_rank.setVisibility(View.GONE);
                        txt_aggpercent.setVisibility(View.GONE);
                        txt_graddate.setVisibility(View.GONE);

                        // Values are trimmed, so a field holding only spaces counts as empty.
                        // rank1 is read but not checked, so an empty rank still passes.
                        String degree1 = et_degree.getText().toString().trim();
                        String edulevel1 = et_edulevel.getText().toString().trim();
                        String instname1 = et_instname.getText().toString().trim();
                        String department1 = et_department.getText().toString().trim();
                        String scale1 = et_scale.getText().toString().trim();
                        String backlog1 = et_backlog.getText().toString().trim();
                        String rank1 = et_rank.getText().toString().trim();
                        String aggpercentage1 = et_aggpercent.getText().toString().trim();
                        String graduationdate1 = et_graddate.getText().toString().trim();


                        boolean cancel = false;

                        // Each check sets cancel on its own, without returning early, so every
                        // failing field is flagged in one pass. For example, an empty level and an
                        // empty date show both labels.
                        if (TextUtils.isEmpty(edulevel1)){
                            txt_level.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                        if (TextUtils.isEmpty(degree1)){
                            txt_degree.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                        if (TextUtils.isEmpty(instname1)){
                            txt_instname.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                        if (TextUtils.isEmpty(department1)){
                            txt_department.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                        if (TextUtils.isEmpty(scale1)){
                            txt_scale.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                        if (TextUtils.isEmpty(backlog1)){
                            txt_backlog.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                        // An empty aggregate gets the first message; a non-empty one is checked
                        // against 100 next.
                        if (TextUtils.isEmpty(aggpercentage1)){
                            txt_aggpercent.setVisibility(View.VISIBLE);
                            txt_aggpercent.setText(R.string.error_empty_aggpercent);
                            cancel = true;
                        }
                        // This check is reached only with non-empty text. Values up to and
                        // including 100 pass, so "100" is accepted and "100.5" or text that is not
                        // a number shows the second message. Both messages share the same label.
                        if (!TextUtils.isEmpty(aggpercentage1)&&isOverHundred(aggpercentage1)){
                            txt_aggpercent.setVisibility(View.VISIBLE);
                            txt_aggpercent.setText(R.string.error_empty_aggpercent1);
                            cancel = true;
                        }
                        // The date field is filled only by the date picker, in the format MM/YYYY.
                        if (TextUtils.isEmpty(graduationdate1)){
                            txt_graddate.setVisibility(View.VISIBLE);
                            cancel = true;
                        }

                        // On success the entry is marked filled and the icon becomes unsaveicon,
                        // which makes later taps on this icon do nothing until another edit. The
                        // fragment then enables submit and saves.
                        if (!cancel) {
                            mPackageList.get(position).setFilled(true);
                            iv_save.setImageResource(R.mipmap.unsaveicon);
                            iv_save.setTag(R.mipmap.unsaveicon);
                            mfragment.enableSubmit();
                            mfragment.saveMyDetails();
                        }
                        v.setEnabled(true);
                    }

                }
            });

            // btn_next is one button shared by every row, and setOnClickListener replaces any
            // earlier listener. The button therefore validates only the row bound most recently;
            // since the save sends every entry, another unsaved entry with an empty or invalid
            // field stops it and is scrolled into view, and another unsaved entry is saved even
            // when this row is already saved. Its body repeats the iv_save handler step for step,
            // so the two need to change together.
            btn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Scans every other entry before this row. For example, with entry 1 unfilled
                    // and fully valid, and this row at 2 already saved, otherPending becomes true
                    // and the else branch below saves. If entry 1's marks were "105", the list
                    // would scroll to entry 1 and nothing would be saved.
                    boolean otherPending = false;
                    for (int i = 0; i < mPackageList.size(); i++) {
                        if (i != position && !mPackageList.get(i).isFilled()) {
                            if (isIncomplete(mPackageList.get(i))) {
                                // Only scrolls. The labels on that row are not shown here; they
                                // appear only when that row's own save icon is tapped.
                                mfragment.rv_education.scrollToPosition(i);
                                return;
                            }
                            otherPending = true;
                        }
                    }
                    // The same icon test as iv_save: the checks run only while this row shows
                    // saveicon.
                    Bitmap img1 = ((BitmapDrawable) iv_save.getDrawable()).getBitmap();
                    Bitmap img2 = ((BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.saveicon)).getBitmap();


                    if (img1.sameAs(img2)) {
                        v.setEnabled(false);

                        txt_level.setVisibility(View.GONE);
                        txt_degree.setVisibility(View.GONE);
                        txt_instname.setVisibility(View.GONE);
                        txt_department.setVisibility(View.GONE);
                        txt_scale.setVisibility(View.GONE);
                        txt_backlog.setVisibility(View.GONE);
                        txt_rank.setVisibility(View.GONE);
                        txt_aggpercent.setVisibility(View.GONE);
                        txt_graddate.setVisibility(View.GONE);

                        String degree1 = et_degree.getText().toString().trim();
                        String edulevel1 = et_edulevel.getText().toString().trim();
                        String instname1 = et_instname.getText().toString().trim();
                        String department1 = et_department.getText().toString().trim();
                        String scale1 = et_scale.getText().toString().trim();
                        String backlog1 = et_backlog.getText().toString().trim();
                        String rank1 = et_rank.getText().toString().trim();
                        String aggpercentage1 = et_aggpercent.getText().toString().trim();
                        String graduationdate1 = et_graddate.getText().toString().trim();


                        boolean cancel = false;

                        if (TextUtils.isEmpty(edulevel1)){
                            txt_level.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                        if (TextUtils.isEmpty(degree1)){
                            txt_degree.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                        if (TextUtils.isEmpty(instname1)){
                            txt_instname.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                        if (TextUtils.isEmpty(department1)){
                            txt_department.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                        if (TextUtils.isEmpty(scale1)){
                            txt_scale.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                        if (TextUtils.isEmpty(backlog1)){
                            txt_backlog.setVisibility(View.VISIBLE);
                            cancel = true;
                        }
                        if (TextUtils.isEmpty(aggpercentage1)){
                            txt_aggpercent.setVisibility(View.VISIBLE);
                            txt_aggpercent.setText(R.string.error_empty_aggpercent);
                            cancel = true;
                        }
                        if (!TextUtils.isEmpty(aggpercentage1)&&isOverHundred(aggpercentage1)){
                            txt_aggpercent.setVisibility(View.VISIBLE);
                            txt_aggpercent.setText(R.string.error_empty_aggpercent1);
                            cancel = true;
                        }
                        if (TextUtils.isEmpty(graduationdate1)){
                            txt_graddate.setVisibility(View.VISIBLE);
                            cancel = true;
                        }

                        if (!cancel) {
                            mPackageList.get(position).setFilled(true);
                            iv_save.setImageResource(R.mipmap.unsaveicon);
                            iv_save.setTag(R.mipmap.unsaveicon);
                            mfragment.enableSubmit();
                            mfragment.saveMyDetails();
                        }
                        v.setEnabled(true);
                    } else if (otherPending) {
                        mfragment.enableSubmit();
                        mfragment.saveMyDetails();
                    }
                }
            });

            // Asks for confirmation in a dialog that back cannot dismiss. Delete passes the
            // position captured at bind to the fragment, which does the removal.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    TextView text_header = (TextView) dialog.findViewById(R.id.txt_header);
                    text_header.setText("Alert");

                    TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                    txt_message.setText(
                            (CharSequence) "Are you sure you want to delete this entry?");
                    txt_message.setVisibility(View.VISIBLE);

                    Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                    btn_positive.setText((CharSequence) "Delete");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed before the fragment is called, so it does
                            // not stay open while the list changes.
                            dialog.dismiss();
                            mfragment.deleteEducationInfo(position);
                        }
                    });

                    Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                    btn_negative.setText((CharSequence) "Cancel");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show();
                }
            });

            // Assigned to commentWatcher so the next update can detach exactly this instance.
            et_comment.addTextChangedListener(commentWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        if (!String.valueOf(editable).toLowerCase().equalsIgnoreCase(mPackageList.get(position).getEducationalBacklogs())) {
                            mPackageList.get(position).setEducationalOthercomments(editable.toString());
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // Each edit is written into the entry at once, and modifiedData switches the icon to
            // saveicon. Unlike the pickers, these watchers leave isFilled unchanged.
            et_backlog.addTextChangedListener(backlogWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        Constant.log("AfterChanged"," "+position + " -- "+mPackageList.get(position).isFilled());
                        // Writes the raw text without trimming. The save checks trim, so "  " is
                        // stored but reported as empty.
                        mPackageList.get(position).setEducationalBacklogs(editable.toString());
                        modifiedData(position);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // Rank is written and marks the row pending like the other typed fields, even though
            // neither save check reads it.
            et_rank.addTextChangedListener(rankWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        mPackageList.get(position).setEducationalRank(editable.toString());
                        modifiedData(position);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });

            // The raw aggregate text is stored here. isOverHundred judges it only when the row is
            // saved.
            et_aggpercent.addTextChangedListener(aggWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        mPackageList.get(position).setEducationalMarks(editable.toString());
                        modifiedData(position);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });


            // The scale, institution and department pickers each fetch their list on every tap;
            // nothing is cached between taps.
            et_scale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadScaleList(et_scale,position);
                }
            });
            et_instname.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadInstitutionList(et_instname,position);
                }
            });
            et_department.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadDepartmentList(et_department,position);
                }
            });
            et_degree.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Degrees are requested for a level, so a level must be chosen first. The
                    // level's display text is sent to the server as it stands.
                    if (!TextUtils.isEmpty(et_edulevel.getText().toString().trim()))
                    loadQualificationList(et_edulevel.getText().toString().trim(),et_degree,position);
                    else
                        Constant.showAlert("Please select education level first.",mContext);
                }
            });
            et_graddate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opening the picker already marks the row unsaved, even if the user then
                    // closes it without choosing.
                    showDatePicker(position);
                }
            });
            }

        /**
         * monthOfYear counts from 0, so 1 is added and months below 10 get a leading zero. For
         * example, 8 gives "09/" followed by the year and 9 gives "10/" followed by the year.
         * showDatePicker relies on this two-digit month when it reads the text back.
         */
        DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                if (monthOfYear<9) {
                    et_graddate.setText("0"+String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
                }
                else {
                    et_graddate.setText(String.valueOf(monthOfYear + 1) + "/" + String.valueOf(year));
                }


                // Looks up the entry through the holder's current adapter position. et_graddate
                // has no watcher, so the entry is written here.
                mPackageList.get(getAdapterPosition()).setEducationalGraddate(et_graddate.getText().toString());
            }
        };

        /**
         * Like the other loaders, but the response data is a plain string array and not a list of
         * named items, so it is copied into mScaleList as it is.
         */
        void loadScaleList(final EditText et_grad_scale, final int position){
            try {
                mProgressDialog = Constant.showProgressBar("Please Wait..", mContext, mProgressDialog);
                Call<Scalelist> call = ApiClient.getClient().create(ApiInterface.class).getScale(session.getTokenId());
                call.enqueue(new Callback<Scalelist>() {
                    @Override
                    public void onResponse(Call<Scalelist> call, Response<Scalelist> response) {
                        int statusCode = response.code();
                        Constant.hideProgressBar(mProgressDialog);
                        if (statusCode==401){
                            ErrorResponse error = ErrorUtils.parseError(response);
                            Constant.getToken(session,error.getError());
                        }
                        // Only a 200 builds the list; a null body or data throws into the catch
                        // below, and no dialog opens.
                        if (statusCode == 200) {
                            try {
                                String gg = response.body().toString();
                                mScaleList = new String[response.body().getData().length];
                                for (int i = 0; i < response.body().getData().length; i++) {
                                    mScaleList[i] = response.body().getData()[i];
                                }

                                if (mScaleList!=null&&mScaleList.length>0){
                                    final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(true);
                                    dialog.setContentView(R.layout.layout_search_listitem);

                                    final ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                                    final EditText text = (EditText) dialog.findViewById(R.id.searchView);

                                    ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                                    iv_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                                    iv_back.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });


                                    // The dialog lists mScaleList and filters through
                                    // scaleAdapter, in the same way as the other pickers.
                                    scaleAdapter = new ArrayAdapter<String>(mContext, R.layout.child_search_listitem, R.id.item, mScaleList);
                                    lv.setAdapter(scaleAdapter);
                                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                            // Marks the row unsaved, then writes the choice. The
                                            // entry is read back from et_scale; the only caller in
                                            // update passes et_scale as et_grad_scale, so the two
                                            // refer to the same field.
                                            mPackageList.get(position).setFilled(false);
                                            iv_save.setImageResource(R.mipmap.saveicon);
                                            iv_save.setTag(R.mipmap.saveicon);
                                            mfragment.enableSubmit();
                                            et_grad_scale.setText(lv.getItemAtPosition(position1).toString());
                                            mPackageList.get(position).setEducationalScale(et_scale.getText().toString().trim());
                                            dialog.dismiss();
                                        }
                                    });

                                    text.addTextChangedListener(new TextWatcher() {
                                        public void afterTextChanged(Editable s) {
                                        }
                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                        }
                                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            scaleAdapter.getFilter().filter(s);

                                        }
                                    });

                                    dialog.show();
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<Scalelist> call, Throwable t) {
                        Constant.log("API Error", t.toString());
                        Constant.hideProgressBar(mProgressDialog);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        /**
         * Fetches the education levels and writes the chosen one into et_edulevel and the entry at
         * pos. The degree picker sends that text as its level.
         */
        void loadEducationLevelList(final EditText et_edulevel, final int pos){
            try {
                mProgressDialog = Constant.showProgressBar("Please Wait..", mContext, mProgressDialog);
                Call<QualificationData> call = ApiClient.getClient().create(ApiInterface.class).getEducationLevelList(session.getTokenId());
                call.enqueue(new Callback<QualificationData>() {
                    @Override
                    public void onResponse(Call<QualificationData> call, Response<QualificationData> response) {
                        int statusCode = response.code();
                        // On a 401 the token handling runs before the progress dialog is hidden;
                        // the other loaders hide the dialog first.
                        if (statusCode == 401) {
                            ErrorResponse error = ErrorUtils.parseError(response);
                            Constant.getToken(session, error.getError());
                        }
                        Constant.hideProgressBar(mProgressDialog);
                        if (statusCode == 200) {
                            try {
                                // The names are copied into meducationLevelList, replacing
                                // whatever the constructor or an earlier response put there.
                                meducationLevelList = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    meducationLevelList[i] = response.body().getData().get(i).getName();
                                }

                                if (meducationLevelList != null && meducationLevelList.length > 0) {
                                    final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(true);
                                    dialog.setContentView(R.layout.layout_search_listitem);

                                    final ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                                    final EditText text = (EditText) dialog.findViewById(R.id.searchView);

                                    ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                                    iv_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                                    iv_back.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });


                                    educationLevelAdapter = new ArrayAdapter<String>(mContext, R.layout.child_search_listitem, R.id.item, meducationLevelList);
                                    lv.setAdapter(educationLevelAdapter);
                                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                            // Marks the row unsaved and enables submit before
                                            // setting the text, the same order as the other
                                            // pickers.
                                            mPackageList.get(pos).setFilled(false);
                                            iv_save.setImageResource(R.mipmap.saveicon);
                                            iv_save.setTag(R.mipmap.saveicon);
                                            mfragment.enableSubmit();
                                            et_edulevel.setText(lv.getItemAtPosition(position1).toString());
                                            mPackageList.get(pos).setEducationalLevel(et_edulevel.getText().toString().trim());
                                            dialog.dismiss();
                                        }
                                    });

                                    text.addTextChangedListener(new TextWatcher() {
                                        public void afterTextChanged(Editable s) {
                                        }

                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                        }

                                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            educationLevelAdapter.getFilter().filter(s);

                                        }
                                    });

                                    dialog.show();
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<QualificationData> call, Throwable t) {
                        Constant.log("API Error", t.toString());
                        Constant.hideProgressBar(mProgressDialog);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        /**
         * Fetches institutions and writes the chosen name into et_instname and the entry, marking
         * the row unsaved.
         */
        void loadInstitutionList(final EditText et_instname, final int position){
            try {
                mProgressDialog = Constant.showProgressBar("Please Wait..", mContext, mProgressDialog);
                Call<QualificationData> call = ApiClient.getClient().create(ApiInterface.class).getInstitutionList(session.getTokenId());
                call.enqueue(new Callback<QualificationData>() {
                    @Override
                    public void onResponse(Call<QualificationData> call, Response<QualificationData> response) {
                        int statusCode = response.code();
                        Constant.hideProgressBar(mProgressDialog);
                        if (statusCode==401){
                            ErrorResponse error = ErrorUtils.parseError(response);
                            Constant.getToken(session,error.getError());
                        }
                        if (statusCode == 200) {
                            try {
                                // Rebuilt from the response each time, so the dialog always shows
                                // the latest server list.
                                minstitutionList = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    minstitutionList[i] = response.body().getData().get(i).getName();
                                }

                                if (minstitutionList!=null&&minstitutionList.length>0){
                                    final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(true);
                                    dialog.setContentView(R.layout.layout_search_listitem);

                                    final ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                                    final EditText text = (EditText) dialog.findViewById(R.id.searchView);

                                    ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                                    iv_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                                    iv_back.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });


                                    institutionAdapter = new ArrayAdapter<String>(mContext, R.layout.child_search_listitem, R.id.item, minstitutionList);
                                    lv.setAdapter(institutionAdapter);
                                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                            // Marks the row unsaved; the name is taken from the
                                            // filtered ListView, not from minstitutionList by
                                            // index.
                                            mPackageList.get(position).setFilled(false);
                                            iv_save.setImageResource(R.mipmap.saveicon);
                                            iv_save.setTag(R.mipmap.saveicon);
                                            mfragment.enableSubmit();
                                            et_instname.setText(lv.getItemAtPosition(position1).toString());
                                            mPackageList.get(position).setEducationalInstname(lv.getItemAtPosition(position1).toString());
                                            dialog.dismiss();
                                        }
                                    });

                                    text.addTextChangedListener(new TextWatcher() {
                                        public void afterTextChanged(Editable s) {
                                        }

                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                        }

                                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            institutionAdapter.getFilter().filter(s);

                                        }
                                    });

                                    dialog.show();
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<QualificationData> call, Throwable t) {
                        Constant.log("API Error", t.toString());
                        Constant.hideProgressBar(mProgressDialog);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        /**
         * Fetches departments and writes the chosen name into et_department and the entry, marking
         * the row unsaved.
         */
        void loadDepartmentList(final EditText et_department, final int position){
            try {
                mProgressDialog = Constant.showProgressBar("Please Wait..", mContext, mProgressDialog);
                Call<QualificationData> call = ApiClient.getClient().create(ApiInterface.class).getDepartmentList(session.getTokenId());
                call.enqueue(new Callback<QualificationData>() {
                    @Override
                    public void onResponse(Call<QualificationData> call, Response<QualificationData> response) {
                        int statusCode = response.code();
                        Constant.hideProgressBar(mProgressDialog);
                        if (statusCode==401){
                            ErrorResponse error = ErrorUtils.parseError(response);
                            Constant.getToken(session,error.getError());
                        }
                        if (statusCode == 200) {
                            try {
                                // Rebuilt from each 200 response before the dialog opens.
                                mdepartmentList = new String[response.body().getData().size()];
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    mdepartmentList[i] = response.body().getData().get(i).getName();
                                }

                                if (mdepartmentList!=null&&mdepartmentList.length>0){
                                    final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(true);
                                    dialog.setContentView(R.layout.layout_search_listitem);

                                    final ListView lv = (ListView) dialog.findViewById(R.id.list_view);
                                    final EditText text = (EditText) dialog.findViewById(R.id.searchView);

                                    ImageView iv_close = (ImageView) dialog.findViewById(R.id.iv_close);
                                    iv_close.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });
                                    ImageView iv_back = (ImageView) dialog.findViewById(R.id.iv_back);
                                    iv_back.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            dialog.dismiss();
                                        }
                                    });


                                    departmentAdapter = new ArrayAdapter<String>(mContext, R.layout.child_search_listitem, R.id.item, mdepartmentList);
                                    lv.setAdapter(departmentAdapter);
                                    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                                            // Same write order as the institution picker: mark
                                            // unsaved, set the field, store the name.
                                            mPackageList.get(position).setFilled(false);
                                            iv_save.setImageResource(R.mipmap.saveicon);
                                            iv_save.setTag(R.mipmap.saveicon);
                                            mfragment.enableSubmit();
                                            et_department.setText(lv.getItemAtPosition(position1).toString());
                                            mPackageList.get(position).setEducationalDepartment(lv.getItemAtPosition(position1).toString());
                                            dialog.dismiss();
                                        }
                                    });

                                    text.addTextChangedListener(new TextWatcher() {
                                        public void afterTextChanged(Editable s) {
                                        }

                                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                        }

                                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                                            departmentAdapter.getFilter().filter(s);

                                        }
                                    });

                                    dialog.show();
                                }

                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<QualificationData> call, Throwable t) {
                        Constant.log("API Error", t.toString());
                        Constant.hideProgressBar(mProgressDialog);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }

        }

        private void showDatePicker(int position) {
            // month is from 0
            PastFutureDatePickerFragment date = new PastFutureDatePickerFragment();
            // Today's date is passed as year, month and day. The setmonth and setyear keys choose
            // where the picker opens.
            Calendar calender = Calendar.getInstance();
            Bundle args = new Bundle();
            args.putInt("year", calender.get(Calendar.YEAR));
            args.putInt("month", calender.get(Calendar.MONTH));
            args.putInt("day", calender.get(Calendar.DAY_OF_MONTH));
            try {
                // Reads the month back from the MM/YYYY text that ondate writes. For example, "09"
                // gives setmonth 8. Text that does not parse as a number falls back to the current
                // month.
                if (!TextUtils.isEmpty(et_graddate.getText().toString())) {
                    args.putInt("setmonth", Integer.parseInt(et_graddate.getText().toString()
                            .substring(0, 2)) - 1);
                } else {
                    args.putInt("setmonth", calender.get(Calendar.MONTH));
                }
            }catch (NumberFormatException nfe){
                nfe.printStackTrace();
                args.putInt("setmonth", calender.get(Calendar.MONTH));
            }

            try {
                // The year is the four characters after the slash, characters 3 to 6. A
                // non-numeric year falls back to the current year.
                if (!TextUtils.isEmpty(et_graddate.getText().toString()))
                    args.putInt("setyear", Integer.parseInt(et_graddate.getText().toString()
                            .substring(3, 7)));
                else
                    args.putInt("setyear", calender.get(Calendar.YEAR));
            }catch (NumberFormatException nfe){
                nfe.printStackTrace();
                args.putInt("setyear", calender.get(Calendar.YEAR));
            }

            args.putString("title", "Graduation Date");
            // hideday asks the picker to show only month and year, which matches the MM/YYYY
            // format stored in the field.
            args.putBoolean("hideday", true);
            date.setArguments(args);
            // ondate is this holder's listener, so the chosen date goes to this row's et_graddate.
            date.setCallBack(ondate);

            mPackageList.get(position).setFilled(false);
            iv_save.setImageResource(R.mipmap.saveicon);
            iv_save.setTag(R.mipmap.saveicon);
            mfragment.enableSubmit();
            // Shown through the fragment's FragmentManager under the tag "Date Picker".
            date.show(mfragment.getFragmentManager(), "Date Picker");

        }

        /**
         * Marks the row pending only through the icon and its tag, then enables submit. isFilled
         * is not changed.
         */
        private void modifiedData(int position){
            iv_save.setImageResource(R.mipmap.saveicon);
            iv_save.setTag(R.mipmap.saveicon);
            mfragment.enableSubmit();
        }

        /** Text that is not a number counts as over 100, so it gets the same message. */
        private boolean isOverHundred(String value){
            // Double.parseDouble decides the result. "99.5" and "100" return false, while "100.01"
            // and "1e3", which parses as 1000, return true.
            try {
                return Double.parseDouble(value) > 100;
            } catch (NumberFormatException e) {
                return true;
            }
        }

        /** True when a field the save checks is empty, trimmed as the save trims, or the aggregate is over 100. */
        private boolean isIncomplete(EducationalDataDetail entry) {
            // Checks the same eight fields as the save, in the same order. Rank is left out, as it
            // is there, and a null value counts as empty.
            for (String value : new String[]{entry.getEducationalLevel(), entry.getEducationalQualification(), entry.getEducationalInstname(),
                    entry.getEducationalDepartment(), entry.getEducationalScale(), entry.getEducationalBacklogs(),
                    entry.getEducationalMarks(), entry.getEducationalGraddate()}) {
                if (value == null || TextUtils.isEmpty(value.trim())) {
                    return true;
                }
            }
            // The loop has already rejected a null or blank marks value, so trim here cannot
            // throw. For example, " 85 " gives "85", which is not over 100.
            return isOverHundred(entry.getEducationalMarks().trim());
        }


        }
    /**
     * An InputFilter that accepts an edit only if the resulting number falls between the two
     * bounds, inclusive. Anything else makes the edit insert nothing.
     */
    class InputFilterMinMax implements InputFilter {

        private int min, max;

        public InputFilterMinMax(int min, int max) {
            this.min = min;
            this.max = max;
        }

        /**
         * The bounds are parsed here, so a non-numeric bound throws NumberFormatException when the
         * filter is built.
         */
        public InputFilterMinMax(String min, String max) {
            this.min = Integer.parseInt(min);
            this.max = Integer.parseInt(max);
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            try {
                // The candidate is the whole current text with the inserted text appended,
                // wherever the cursor is. For example, with bounds 0 and 100, "9" then "5" gives
                // 95 and is kept; "10" then "1" gives 101 and is dropped.
                int input = Integer.parseInt(dest.toString() + source.toString());
                if (isInRange(min, max, input))
                    return null;
            } catch (NumberFormatException nfe) { }
            // Returning an empty string replaces the inserted text with nothing; returning null
            // above keeps the edit as typed.
            return "";
        }

        private boolean isInRange(int a, int b, int c) {
            // Works with the bounds in either order: (0, 100) and (100, 0) both accept 0 through
            // 100.
            return b > a ? c >= a && c <= b : c >= b && c <= a;
        }
    }

}

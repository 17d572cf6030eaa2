/*
 * Binds a list of work-experience entries to editable rows in a RecyclerView that can be
 * collapsed. Each edit is written straight back into the list passed in. Any edit marks its entry
 * unfilled, shows the save image on that row's icon and calls the fragment's enableSubmit. A
 * successful save checks five fields, marks the entry filled and calls saveMyDetails, then
 * disbleSubmit. Whether a row still needs saving is read back from its icon's bitmap, so the icon
 * and the entry's filled flag have to change together. The work type is picked through a spinner
 * that the type field opens, the description through a dialog, and deleting an entry is handed to
 * the fragment by position.
 */
package com.galnevo.converge.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.WorkDataDetail;
import com.galnevo.converge.fragment.ProfileWorkExperienceFragment;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Every row uses one layout, so getItemViewType returns the same id for all positions and
 * onCreateViewHolder inflates that id directly as the view type.
 */
public class ProfileWorkExperienceAdapter extends RecyclerView.Adapter<ProfileWorkExperienceAdapter.ProfileWorkExperienceViewHolder> {

    private Context mContext;
    /**
     * Choices offered by the spinner. The empty list created here is replaced by the constructor
     * argument, and the spinner's starting selection is found by looking up the typed text in it
     * with indexOf.
     */
    ArrayList<String> worktype = new ArrayList<>();
    /**
     * Entries are edited in place through their setters. When this is null, getItemCount returns 0
     * and no rows are bound.
     */
    private List<WorkDataDetail> mPackageList;
    /**
     * Created lazily from the first parent's context and reused for every later row.
     */
    private LayoutInflater inflater;
    ProfileWorkExperienceFragment mfragment;
    Button btn_next;

    /**
     * Only references are stored, so edits made through the adapter change the caller's
     * WorkDataDetail objects and use the caller's choice list and button.
     */
    public ProfileWorkExperienceAdapter(Context mContext, List<WorkDataDetail> mPackageList,ProfileWorkExperienceFragment mfragment,ArrayList<String> worktype,Button btn_next) {
        this.mContext = mContext;
        this.mPackageList = mPackageList;
        this.mfragment=mfragment;
        this.worktype=worktype;
        this.btn_next=btn_next;

    }

    // The view type doubles as the layout resource to inflate.
    @Override
    public int getItemViewType(int position) {
        return R.layout.workexperience_child;
    }


    @NonNull
    @Override
    public ProfileWorkExperienceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // With a null root, the layout_ attributes on the row's root view are not applied, and the
        // layout manager supplies its own default layout params.
        View view = inflater.inflate(viewType, null, false);
        return new ProfileWorkExperienceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProfileWorkExperienceViewHolder holder, int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        if (mPackageList != null) {
            // The size goes through a long only to be cast back, so the count equals the list's
            // size.
            long l = mPackageList.size();
            return (int) l;
        } else
            return 0;

    }


    /**
     * Views are looked up once per holder. Listeners that need the entry's index are attached
     * again in update on every bind, because each one captures the position it was bound with.
     */
    public class ProfileWorkExperienceViewHolder extends RecyclerView.ViewHolder {
        TextInputEditText et_compname, et_designation, et_duration, et_description,et_type;
        TextView txt_header, txt_degree_comp,txt_type, txt_designation, txt_duration, txt_description;
        ImageView iv_delete, iv_save;
        LinearLayout ll_workdetail;
        Spinner sp_worktype;
        /**
         * Kept on the holder so update can remove the previous bind's watchers before filling the
         * fields. Otherwise setText would fire them with the old position, copy the new entry's
         * text into the old entry and mark it unfilled.
         */
        TextWatcher compWatcher, designWatcher, durationWatcher;

        public ProfileWorkExperienceViewHolder(@NonNull View itemView) {
            super(itemView);
            et_type = (TextInputEditText) itemView.findViewById(R.id.et_type);
            et_compname = (TextInputEditText) itemView.findViewById(R.id.et_compname);
            et_designation = (TextInputEditText) itemView.findViewById(R.id.et_designation);
            et_duration = (TextInputEditText) itemView.findViewById(R.id.et_duration);
            et_description = (TextInputEditText) itemView.findViewById(R.id.et_description);
            txt_header = (TextView) itemView.findViewById(R.id.txt_header);
            iv_delete = (ImageView) itemView.findViewById(R.id.iv_delete);
            iv_save = (ImageView) itemView.findViewById(R.id.iv_save);
            txt_description=(TextView) itemView.findViewById(R.id.txt_description);
            txt_degree_comp=(TextView) itemView.findViewById(R.id.txt_degree_comp);
            txt_type=(TextView) itemView.findViewById(R.id.txt_type);
            txt_designation=(TextView) itemView.findViewById(R.id.txt_designation);
            txt_duration=(TextView) itemView.findViewById(R.id.txt_duration);
            ll_workdetail = (LinearLayout) itemView.findViewById(R.id.ll_workdetail);
            sp_worktype = (Spinner) itemView.findViewById(R.id.sp_worktype);
            // Both icons are always shown; which image the save icon carries is decided per bind
            // in update.
            iv_delete.setVisibility(View.VISIBLE);
            iv_save.setVisibility(View.VISIBLE);
            // Checked once, when the holder is created. With more than one entry a new row starts
            // collapsed, and with one entry it starts expanded. A recycled holder keeps whatever
            // expansion state it last had.
            if (getItemCount() > 1) {
                ll_workdetail.setVisibility(View.GONE);
            }

            // One layout serves both the closed spinner and its dropdown items. The adapter is
            // only attached in the click handler below, so the spinner holds no items until the
            // type field is first clicked.
            ArrayAdapter courseAdapter = new ArrayAdapter(mContext, R.layout.dialog_spinner_singlechoicelayout, worktype);
            courseAdapter.setDropDownViewResource(R.layout.dialog_spinner_singlechoicelayout);
            et_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sp_worktype.setAdapter(courseAdapter);
                    // An empty field leaves the selection alone. For text that isn't among the
                    // choices, indexOf yields -1.
                    if (!TextUtils.isEmpty(et_type.getText().toString())) {
                        sp_worktype.setSelection(worktype.indexOf(et_type.getText().toString()));
                    }

                    // Opens the spinner's dropdown without the user touching the spinner itself,
                    // so the type field acts as the spinner's face.
                    sp_worktype.performClick();
                }
            });
        }


        /**
         * Fills the row from the entry at position and attaches every listener with that position
         * captured. The row must be bound again whenever entries move, or its listeners will keep
         * writing to the old index.
         */
        public void update(final int position) {
            // Detaching first matters: the setText calls below would otherwise run the previous
            // bind's watchers.
            et_compname.removeTextChangedListener(compWatcher);
            et_designation.removeTextChangedListener(designWatcher);
            et_duration.removeTextChangedListener(durationWatcher);
            // The type and description fields have no watchers. The type is written back by the
            // spinner listener and the description by the dialog's Submit button.
            et_type.setText(mPackageList.get(position).getWorkCourseName());
            et_compname.setText(mPackageList.get(position).getWorkCompanyName());
            et_designation.setText(mPackageList.get(position).getWorkDesignation());
            et_duration.setText(mPackageList.get(position).getWorkDuration());
            et_description.setText(mPackageList.get(position).getWorkDescription());
            // The header is 1-based: position 0 shows "Work Experience 1".
            txt_header.setText("Work Experience " + (position + 1));
            // A filled entry shows unsaveicon and an unfilled one shows saveicon. Both save
            // handlers compare the icon against saveicon to decide whether there is anything to
            // save.
            if (mPackageList.get(position).isFilled()) {
                iv_save.setImageResource(R.mipmap.unsaveicon);
            } else {
                iv_save.setImageResource(R.mipmap.saveicon);
            }
            // The arrow follows the row's current visibility, which a recycled holder may carry
            // over from the row it showed before.
            if(ll_workdetail.getVisibility()==View.VISIBLE){
                txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
            }
            else {
                txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
            }
            txt_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (ll_workdetail.getVisibility() == View.VISIBLE) {
                        ll_workdetail.setVisibility(View.GONE);
                        txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                    } else {
                        ll_workdetail.setVisibility(View.VISIBLE);
                        txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                        // Expanding also scrolls the list to this row so the opened form is
                        // brought into view.
                        mfragment.rv_workexp.scrollToPosition(position);
                    }
                }
            });



            // A selection writes the chosen text into both the field and the entry's course name,
            // and marks the entry unfilled. INVALID_POSITION only clears the field and leaves the
            // entry's stored name as it was.
            sp_worktype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                    mPackageList.get(position).setFilled(false);
                    mfragment.enableSubmit();
                    iv_save.setImageResource(R.mipmap.saveicon);

                    if(i==AdapterView.INVALID_POSITION)
                    {
                        et_type.setText("");
                    }
                    else {
                        et_type.setText(sp_worktype.getSelectedItem().toString());
                        try {
                            mPackageList.get(position).setWorkCourseName(sp_worktype.getSelectedItem().toString());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Each watcher marks the entry unfilled and stores the new text. The try block catches
            // any failure, such as an index past the list's end, and only prints it, so the typing
            // itself is never blocked.
            compWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        mPackageList.get(position).setFilled(false);
                        mfragment.enableSubmit();
                        iv_save.setImageResource(R.mipmap.saveicon);
                        mPackageList.get(position).setWorkCompanyName(editable.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            // Attached only after setText above, so filling the row during a bind does not count
            // as an edit.
            et_compname.addTextChangedListener(compWatcher);
            // Same pattern as the company watcher, storing the designation.
            designWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        mPackageList.get(position).setFilled(false);
                        mfragment.enableSubmit();
                        iv_save.setImageResource(R.mipmap.saveicon);
                        mPackageList.get(position).setWorkDesignation(editable.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            et_designation.addTextChangedListener(designWatcher);
            // Same pattern again, storing the duration.
            durationWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    try {
                        mPackageList.get(position).setFilled(false);
                        mfragment.enableSubmit();
                        iv_save.setImageResource(R.mipmap.saveicon);
                        mPackageList.get(position).setWorkDuration(editable.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            et_duration.addTextChangedListener(durationWatcher);

            // The description is edited only through this dialog. Clicking the field opens the
            // dialog, prefilled with the field's current text.
            et_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                            final Dialog dialog = new Dialog(mContext);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            // Not cancelable, so back presses and outside touches do nothing, and
                            // only Submit or Cancel closes it.
                            dialog.setCancelable(false);
                            dialog.setContentView(R.layout.dialog_comment);
                            // Set after setContentView so the window spans the full width and fits
                            // its content's height.
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                            TextView txt_cmnt = (TextView) dialog.findViewById(R.id.txt_cmnt);
                            txt_cmnt.setText("Description");
                            final EditText et_comment = (EditText) dialog.findViewById(R.id.et_comment);
                            et_comment.setHint("Describe your work and your role in it");
                            et_comment.setText(et_description.getText().toString());
                            Button btn_positive=(Button)dialog.findViewById(R.id.btn_positive);
                            btn_positive.setText("Submit");
                            btn_positive.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Submit marks the entry unfilled even if the text is
                                    // unchanged. The field is set first and then copied into the
                                    // entry, so both hold the same string.
                                    mPackageList.get(position).setFilled(false);
                                    mfragment.enableSubmit();
                                    iv_save.setImageResource(R.mipmap.saveicon);
                                    dialog.dismiss();
                                    et_description.setText(et_comment.getText().toString());
                                    mPackageList.get(position).setWorkDescription(et_description.getText().toString());
                                }
                            });
                            Button btn_negative=(Button)dialog.findViewById(R.id.btn_negative);
                            btn_negative.setText("Cancel");
                            btn_negative.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Cancel leaves both the field and the entry untouched.
                                    dialog.dismiss();
                                }
                            });

                            dialog.show();
                }
            });

            iv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The save icon is shown only while the entry has unsaved changes.
                    Drawable drawable1 = iv_save.getDrawable();
                    // Assumes both drawables are BitmapDrawable. sameAs is true only when the two
                    // bitmaps match in size, config and pixels, so any icon other than saveicon,
                    // such as unsaveicon, makes the click do nothing.
                    Bitmap bitmap1 = ((BitmapDrawable) drawable1).getBitmap();
                    Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.saveicon);
                    Bitmap bitmap2 = ((BitmapDrawable) drawable2).getBitmap();
                    boolean istrue=bitmap1.sameAs(bitmap2);


                    if (istrue) {

                        // Every error label is hidden first, so after the checks only the fields
                        // that are still empty show one.
                        txt_type.setVisibility(View.GONE);
                        txt_degree_comp.setVisibility(View.GONE);
                        txt_description.setVisibility(View.GONE);
                        txt_designation.setVisibility(View.GONE);
                        txt_duration.setVisibility(View.GONE);


                        // Values are trimmed, so a field holding only spaces, such as "  ",
                        // becomes "" and counts as empty.
                        String descrip = et_description.getText().toString().trim();
                        String type = et_type.getText().toString().trim();
                        String cmpname = et_compname.getText().toString().trim();
                        String design = et_designation.getText().toString().trim();
                        String duration = et_duration.getText().toString().trim();

                        // All five checks run without stopping early, so every empty field shows
                        // its label at once rather than one per attempt.
                        boolean error=false;
                        if (TextUtils.isEmpty(type)) {
                            error=true;
                            txt_type.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(cmpname)) {
                            error=true;
                            txt_degree_comp.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(descrip)) {
                            error=true;
                            txt_description.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(duration)) {
                            error=true;
                            txt_duration.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(design)) {
                            error=true;
                            txt_designation.setVisibility(View.VISIBLE);
                        }
                            // The entry's flag and icon change to the saved state before the
                            // fragment saves, and submit is disabled afterwards. Any single empty
                            // field stops the whole step.
                            if (!error) {
                                mPackageList.get(position).setFilled(true);
                                iv_save.setImageResource(R.mipmap.unsaveicon);
                                mfragment.saveMyDetails();
                                mfragment.disbleSubmit();
                            }

                    }
                }
            });
            // btn_next is a single button shared by all rows. Each bind replaces its listener, so
            // it validates whichever entry was bound last; another unsaved entry with an empty
            // field stops the save and is scrolled into view, since the save sends every entry,
            // and another unsaved entry is saved even when this one is already saved.
            btn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Walks the other entries' stored values rather than their views, because
                    // those rows may be off screen or recycled. Example: with entries 0, 1 and 2
                    // bound last at 0, if entry 1 is unfilled with an empty duration, the list
                    // scrolls to 1 and nothing is saved. If instead only entry 2 is unfilled and
                    // complete, otherPending becomes true.
                    boolean otherPending = false;
                    for (int i = 0; i < mPackageList.size(); i++) {
                        if (i != position && !mPackageList.get(i).isFilled()) {
                            if (isIncomplete(mPackageList.get(i))) {
                                mfragment.rv_workexp.scrollToPosition(i);
                                return;
                            }
                            otherPending = true;
                        }
                    }

                    // Same icon test as the save icon: the saveicon image means this row still has
                    // unsaved changes.
                    Drawable drawable1 = iv_save.getDrawable();
                    Bitmap bitmap1 = ((BitmapDrawable) drawable1).getBitmap();
                    Drawable drawable2 = mContext.getResources().getDrawable(R.mipmap.saveicon);
                    Bitmap bitmap2 = ((BitmapDrawable) drawable2).getBitmap();
                    boolean istrue=bitmap1.sameAs(bitmap2);


                    if (istrue) {

                        txt_type.setVisibility(View.GONE);
                        txt_degree_comp.setVisibility(View.GONE);
                        txt_description.setVisibility(View.GONE);
                        txt_designation.setVisibility(View.GONE);
                        txt_duration.setVisibility(View.GONE);


                        String descrip = et_description.getText().toString().trim();
                        String type = et_type.getText().toString().trim();
                        String cmpname = et_compname.getText().toString().trim();
                        String design = et_designation.getText().toString().trim();
                        String duration = et_duration.getText().toString().trim();

                        boolean error=false;
                        if (TextUtils.isEmpty(type)) {
                            error=true;
                            txt_type.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(cmpname)) {
                            error=true;
                            txt_degree_comp.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(descrip)) {
                            error=true;
                            txt_description.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(duration)) {
                            error=true;
                            txt_duration.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(design)) {
                            error=true;
                            txt_designation.setVisibility(View.VISIBLE);
                        }
                        // If this row has an empty field, nothing is saved, even when other
                        // entries are pending.
                        if (!error) {
                            mPackageList.get(position).setFilled(true);
                            iv_save.setImageResource(R.mipmap.unsaveicon);
                            mfragment.saveMyDetails();
                            mfragment.disbleSubmit();
                        }

                    } else if (otherPending) {
                        mfragment.saveMyDetails();
                        mfragment.disbleSubmit();
                    }
                }
            });
            // Deleting asks for confirmation first; the adapter itself never removes the entry.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                  final  Dialog alertDialog = new Dialog(mContext);
                    alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    alertDialog.setCancelable(false);
                    alertDialog.setContentView(R.layout.dialog_twobutton_layout);
                    // This local variable shadows the holder's header field and refers to the
                    // dialog's own title view.
                    TextView txt_header=(TextView) alertDialog.findViewById(R.id.txt_header);
                    txt_header.setText("Alert");
                    TextView txt_message=(TextView) alertDialog.findViewById(R.id.txt_message);
                    txt_message.setText("Are you sure you want to delete this entry?");
                    txt_message.setVisibility(View.VISIBLE);
                    Button btn_positive=(Button)alertDialog.findViewById(R.id.btn_positive);
                    btn_positive.setText("Delete");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                alertDialog.dismiss();
                                // The dialog is closed before the fragment removes the entry at
                                // the position this row was bound with.
                                mfragment.deleteWorkInfo(position);
                        }
                    });
                    Button btn_negative=(Button)alertDialog.findViewById(R.id.btn_negative);
                    btn_negative.setText("Cancel");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            alertDialog.dismiss();
                        }
                    });

                    alertDialog.show();

                }

            });
        }

        /** True when any of the five fields the save checks is empty, trimmed as the save trims. */
        private boolean isIncomplete(WorkDataDetail entry) {
            // Works from the stored entry, where a field may be null, which the view-based checks
            // never see. Example: a description of "  " trims to "" and makes the entry
            // incomplete.
            for (String value : new String[]{entry.getWorkCourseName(), entry.getWorkCompanyName(),
                    entry.getWorkDescription(), entry.getWorkDuration(), entry.getWorkDesignation()}) {
                if (value == null || TextUtils.isEmpty(value.trim())) {
                    return true;
                }
            }
            return false;
        }

    }
}

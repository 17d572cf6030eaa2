/*
 * Shows each course or certification entry as an expandable, editable card and keeps the entry
 * objects in the caller's list in step with what the user enters. Each edit (spinner type, name
 * text, description dialog) marks the entry unfilled, shows the save icon and calls the fragment's
 * enableSubmit. A save with all three fields non-empty marks the entry filled, swaps to the unsave
 * icon, then calls saveMyDetails and disbaleSubmit. The save icon's bitmap doubles as the row's
 * unsaved flag. Expanded and collapsed rows are remembered by position, and deletion is handed to
 * the fragment with the bound position.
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

import androidx.recyclerview.widget.RecyclerView;

import com.galnevo.converge.R;
import com.galnevo.converge.dataset.CourseCertificateDataDetail;
import com.galnevo.converge.fragment.ProfileCoursesAndCertificationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows are filled through update on every bind, so any listener that needs the entry's position is
 * set there and captures the position of that bind.
 */
public class CourseCertificationAdapter extends RecyclerView.Adapter<CourseCertificationAdapter.CourseCertificationCourseCertificationViewHolder> {

    private LayoutInflater inflater;
    private Context mContext;
    private List<CourseCertificateDataDetail> mPackageList;
    ProfileCoursesAndCertificationFragment mfragment;

    /**
     * Positions the user expanded by tapping a header; update shows them expanded on every later
     * bind, even in a list of several entries.
     */
    ArrayList<Integer> viewopen = new ArrayList<Integer>();
    /**
     * Positions the user collapsed; this keeps a single-entry list collapsed once the user has
     * closed it.
     */
    ArrayList<Integer> viewclose = new ArrayList<Integer>();
    /**
     * Type options for the spinner; the constructor replaces this empty list with the caller's
     * list, and the spinner adapter reads that same list.
     */
    ArrayList<String> coursetype = new ArrayList<String>();
    /**
     * One button for the whole screen; every bind replaces its click listener, so it acts for the
     * most recently bound row.
     */
    Button btn_next;

    /**
     * References are stored, not copied, so edits are written straight into the caller's entry
     * objects.
     */
    public CourseCertificationAdapter(Context context, List<CourseCertificateDataDetail> packageList, ProfileCoursesAndCertificationFragment myCourseCertificationFragment, ArrayList<String> coursetype, Button btn_next) {
        this.mContext = context;
        this.mPackageList = packageList;
        this.mfragment = myCourseCertificationFragment;
        this.coursetype = coursetype;
        this.btn_next = btn_next;
    }

    @Override
    public CourseCertificationCourseCertificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The inflater is created once from the parent's context and reused for every later row.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is the layout id from getItemViewType; attachToRoot false lets RecyclerView add
        // the view itself while the parent still supplies layout params.
        return new CourseCertificationCourseCertificationViewHolder(inflater.inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(CourseCertificationCourseCertificationViewHolder holder, final int position) {
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return mPackageList != null ? mPackageList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, and returning its id lets onCreateViewHolder inflate
        // viewType directly.
        return R.layout.coursecertification_child;
    }

    public class CourseCertificationCourseCertificationViewHolder extends RecyclerView.ViewHolder {
        EditText et_type, et_coursename, et_description;
        TextView txt_compname, txt_type, txt_header, txt_description;
        LinearLayout ll_coursedetail;
        ImageView iv_delete, iv_save;
        Spinner sp_coursetype;
        TextWatcher nameWatcher;

        public CourseCertificationCourseCertificationViewHolder(View v) {
            super(v);
            et_type = (EditText) v.findViewById(R.id.et_type);
            et_coursename = (EditText) v.findViewById(R.id.et_coursename);
            et_description = (EditText) v.findViewById(R.id.et_description);
            ll_coursedetail = (LinearLayout) v.findViewById(R.id.ll_coursedetail);
            iv_delete = (ImageView) v.findViewById(R.id.iv_delete);
            iv_save = (ImageView) v.findViewById(R.id.iv_save);
            txt_description = (TextView) v.findViewById(R.id.txt_description);
            txt_compname = (TextView) v.findViewById(R.id.txt_degree_comp);
            txt_type = (TextView) v.findViewById(R.id.txt_type);
            txt_header = (TextView) v.findViewById(R.id.txt_header);
            sp_coursetype = (Spinner) v.findViewById(R.id.sp_coursetype);
            // Delete and save icons are forced visible whatever the layout's default is.
            iv_delete.setVisibility(View.VISIBLE);
            iv_save.setVisibility(View.VISIBLE);

            // Built once per holder over the shared coursetype list; it is attached to the spinner
            // only when the type field is tapped.
            final ArrayAdapter<String> courseAdapter = new ArrayAdapter<String>(mContext, R.layout.dialog_spinner_singlechoicelayout, coursetype);
            courseAdapter.setDropDownViewResource(R.layout.dialog_spinner_singlechoicelayout);

            // With several entries a new holder starts collapsed; with one entry the layout's
            // default stays until update decides.
            if (getItemCount() > 1) {
                ll_coursedetail.setVisibility(View.GONE);
            }

            et_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the type field attaches the options, preselects the current type and
                    // opens the drop-down through performClick; the choice comes back through
                    // onItemSelected set in update.
                    sp_coursetype.setAdapter(courseAdapter);
                    if (!TextUtils.isEmpty(et_type.getText().toString())) {
                        sp_coursetype.setSelection(coursetype.indexOf(et_type.getText().toString()));
                    }

                    sp_coursetype.performClick();
                }
            });

        }


        public void update(final int position) {
            // A reused holder's old watcher still holds its old position, so it is removed before
            // setText; otherwise filling this row would write its name into the earlier entry and
            // mark that entry unsaved.
            if (nameWatcher != null) {
                et_coursename.removeTextChangedListener(nameWatcher);
            }
            et_type.setText(mPackageList.get(position).getCourseType());
            et_coursename.setText(mPackageList.get(position).getCourseName());
            et_description.setText(mPackageList.get(position).getCourseDescription());
            // Header numbers are one-based, e.g. position 0 shows "Course and Certification 1".
            txt_header.setText("Course and Certification " + (position + 1));

            // A filled entry counts as saved and shows the unsave icon; any other entry shows the
            // save icon the save handlers look for.
            if (mPackageList.get(position).isFilled()) {
                iv_save.setImageResource(R.mipmap.unsaveicon);
            } else {
                iv_save.setImageResource(R.mipmap.saveicon);
            }

            et_description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The description is edited in a dialog rather than inline;
                    // setCancelable(false) means only its two buttons close it.
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_comment);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                    final EditText et_comment = (EditText) dialog.findViewById(R.id.et_comment);
                    TextView txt_cmnt = (TextView) dialog.findViewById(R.id.txt_cmnt);
                    txt_cmnt.setText("Description");
                    et_comment.setText(et_description.getText().toString());
                    Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);

                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // Confirming marks the entry unsaved and writes the dialog text to
                            // both the field and the entry; Cancel leaves both unchanged.
                            dialog.dismiss();
                            mPackageList.get(position).setFilled(false);
                            mfragment.enableSubmit();
                            iv_save.setImageResource(R.mipmap.saveicon);

                            et_description.setText(et_comment.getText().toString());
                            mPackageList.get(position).setCourseDescription(et_comment.getText().toString());
                        }
                    });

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

            txt_header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Integer.valueOf makes remove drop the matching value instead of the element
                    // at that index; e.g. with viewopen holding [3] and position 0, remove(0)
                    // would drop the 3.
                    if (ll_coursedetail.getVisibility() == View.VISIBLE) {
                        ll_coursedetail.setVisibility(View.GONE);
                        txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
                        viewopen.remove(Integer.valueOf(position));
                        viewclose.add(position);
                    } else {
                        ll_coursedetail.setVisibility(View.VISIBLE);
                        txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                        viewclose.remove(Integer.valueOf(position));
                        viewopen.add(position);
                    }
                }
            });

            // Restores expansion for recycled holders: a position in viewopen shows expanded, one
            // in viewclose or any position in a multi-entry list collapses, and otherwise (a
            // single, never toggled entry) the current visibility stays.
            if (viewopen.contains(position)) {
                ll_coursedetail.setVisibility(View.VISIBLE);
            } else if (viewclose.contains(position) || getItemCount() > 1) {
                ll_coursedetail.setVisibility(View.GONE);
            }

            if (ll_coursedetail.getVisibility() == View.VISIBLE) {
                txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_up, 0);
                // An expanded row is scrolled into view through the fragment's list on every bind,
                // not only right after a tap.
                mfragment.rv_coursecertification.scrollToPosition(position);
            } else {
                txt_header.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.arrow_down, 0);
            }


            // Added after the fields are filled, so binding itself does not mark the entry
            // unsaved; each later keystroke marks it unsaved and stores the whole current text as
            // its name.
            et_coursename.addTextChangedListener(nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    try {
                        mPackageList.get(position).setFilled(false);
                        mfragment.enableSubmit();
                        iv_save.setImageResource(R.mipmap.saveicon);
                        mPackageList.get(position).setCourseName(s.toString());

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });


            sp_coursetype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int posi, long id) {
                    // A selection marks the entry unsaved before the type is copied to the field
                    // and the entry; an invalid position clears only the field and leaves the
                    // entry's stored type unchanged.
                    mPackageList.get(position).setFilled(false);
                    mfragment.enableSubmit();
                    iv_save.setImageResource(R.mipmap.saveicon);

                    if (posi == AdapterView.INVALID_POSITION) {
                        et_type.setText("");
                    } else {
                        et_type.setText(sp_coursetype.getSelectedItem().toString());
                        try {
                            mPackageList.get(position).setCourseType(sp_coursetype.getSelectedItem().toString());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // btn_next is shared by all rows, and it runs the same validate-and-save as iv_save
            // for this row. The save sends every entry, so another unsaved entry with an empty
            // field stops it and is scrolled into view, and another unsaved entry is saved even
            // when this row is already saved.
            btn_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Other unsaved entries are checked lowest position first. E.g. bound row 1,
                    // entries 0 and 2 unsaved and entry 2 missing a name: entry 0 sets
                    // otherPending, then entry 2 is scrolled into view and nothing is saved.
                    boolean otherPending = false;
                    for (int i = 0; i < mPackageList.size(); i++) {
                        if (i != position && !mPackageList.get(i).isFilled()) {
                            if (isIncomplete(mPackageList.get(i))) {
                                mfragment.rv_coursecertification.scrollToPosition(i);
                                return;
                            }
                            otherPending = true;
                        }
                    }

                    // sameAs compares pixel content of the shown icon and the saveicon resource;
                    // both casts need the two mipmaps to load as BitmapDrawables.
                    BitmapDrawable draw = (BitmapDrawable) iv_save.getDrawable();
                    Bitmap bitmap = draw.getBitmap();

                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.saveicon);
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;


                    // this entry is validated only while it still shows the unsaved state
                    if (bitmap.sameAs(bitmapDrawable.getBitmap())) {

                        // Error labels are hidden first and all three checks run without stopping,
                        // so every empty field shows its label at once and a corrected field's
                        // label disappears; trimming makes whitespace-only text count as empty.
                        txt_type.setVisibility(View.GONE);
                        txt_compname.setVisibility(View.GONE);
                        txt_description.setVisibility(View.GONE);

                        boolean flag = false;
                        String description = et_description.getText().toString().trim();
                        String type = et_type.getText().toString().trim();
                        String coursename = et_coursename.getText().toString().trim();


                        if (TextUtils.isEmpty(type)) {
                            txt_type.setVisibility(View.VISIBLE);
                            flag = true;
                        }
                        if (TextUtils.isEmpty(coursename)) {
                            txt_compname.setVisibility(View.VISIBLE);
                            flag = true;
                        }

                        if (TextUtils.isEmpty(description)) {
                            txt_description.setVisibility(View.VISIBLE);
                            flag = true;
                        }


                        // Only a complete row is marked filled, and the flag is set before
                        // saveMyDetails is called.
                        if (!flag) {
                            mPackageList.get(position).setFilled(true);
                            iv_save.setImageResource(R.mipmap.unsaveicon);
                            mfragment.saveMyDetails();
                            mfragment.disbaleSubmit();
                        }
                    } else if (otherPending) {
                        mfragment.saveMyDetails();
                        mfragment.disbaleSubmit();
                    }

                }
            });

            // Same check as the shared button but for this row only: other entries are never
            // looked at, and a row already showing the unsave icon ignores the tap.
            iv_save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BitmapDrawable draw = (BitmapDrawable) iv_save.getDrawable();
                    Bitmap bitmap = draw.getBitmap();

                    Drawable drawable = mContext.getResources().getDrawable(R.mipmap.saveicon);
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;


                    if (bitmap.sameAs(bitmapDrawable.getBitmap())) {

                        txt_type.setVisibility(View.GONE);
                        txt_compname.setVisibility(View.GONE);
                        txt_description.setVisibility(View.GONE);

                        boolean flag = false;
                        String description = et_description.getText().toString().trim();
                        String type = et_type.getText().toString().trim();
                        String coursename = et_coursename.getText().toString().trim();


                        if (TextUtils.isEmpty(type)) {
                            txt_type.setVisibility(View.VISIBLE);
                            flag = true;
                        }
                        if (TextUtils.isEmpty(coursename)) {
                            txt_compname.setVisibility(View.VISIBLE);
                            flag = true;
                        }

                        if (TextUtils.isEmpty(description)) {
                            txt_description.setVisibility(View.VISIBLE);
                            flag = true;
                        }


                        if (!flag) {
                            mPackageList.get(position).setFilled(true);
                            iv_save.setImageResource(R.mipmap.unsaveicon);
                            mfragment.saveMyDetails();
                            mfragment.disbaleSubmit();
                        }
                    }

                }
            });

            // Deletion asks for confirmation first and passes the fragment the position captured
            // at this bind.
            iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);

                    // This local txt_header is the dialog's title and shadows the row's header
                    // field inside the listener.
                    TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Alert");

                    TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                    txt_message.setText("Are you sure you want to delete this entry?");
                    txt_message.setVisibility(View.VISIBLE);

                    Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                    btn_positive.setText("Delete");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            mfragment.deleteCourseInfo(position);
                        }
                    });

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

        }

        /** True when the type, name or description the save checks is empty, trimmed as the save trims. */
        private boolean isIncomplete(CourseCertificateDataDetail entry) {
            // Reads the stored entry values rather than row views, since other rows may not be
            // bound; a null value counts as empty.
            for (String value : new String[]{entry.getCourseType(), entry.getCourseName(), entry.getCourseDescription()}) {
                if (value == null || TextUtils.isEmpty(value.trim())) {
                    return true;
                }
            }
            return false;
        }
    }


}

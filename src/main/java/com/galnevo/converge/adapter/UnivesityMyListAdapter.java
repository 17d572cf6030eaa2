/*
 * Drives the shortlisted-university list: each RecyclerView row shows a university's logo, name,
 * course, specialisation, department, category and deadline, and offers know-more, deadline,
 * category, confirm, unconfirm and delete actions. Which controls are visible depends on the
 * fragment's user group and counsellor id, the row's status and whether its admit is final. Taps
 * that change data call back either into the fragment (deadlines, unconfirm, delete) or into the
 * hosting activity cast to CustomActivity (details, category, confirm). Several of them then push
 * a CleverTap analytics event. Holders are recycled, so update restores saved defaults for the
 * unconfirm control and the know-more weight rather than only hiding them.
 */
package com.galnevo.converge.adapter;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galnevo.converge.R;
import com.galnevo.converge.activity.BaseActivityNew;
import com.galnevo.converge.activity.CustomActivity;
import com.galnevo.converge.dataset.UniversityMyListDetail;
import com.galnevo.converge.fragment.UniversityMyListFragment;
import com.galnevo.converge.util.Constant;
import com.galnevo.converge.util.SessionManagement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class UnivesityMyListAdapter extends RecyclerView.Adapter<UnivesityMyListAdapter.UnivesityMyListViewHolder> {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Rows are held by reference. Click handlers index into this list at tap time, so it must
     * still match what was bound until the rows are rebound.
     */
    private List<UniversityMyListDetail> mPackageList;
    /**
     * Supplies usergroup and counsellorid for the visibility rules in update, and receives the
     * deadline, unconfirm and delete callbacks.
     */
    UniversityMyListFragment mFragment;
    String[] categoryItems;
    List<String> categoryItemsnew;
    /**
     * The session is read at tap time to decide whether deadline and category edits are allowed.
     */
    SessionManagement msession;
    /**
     * Holds the choices for the category dialog. The empty list is replaced in the constructor by
     * categoryItemsnew, so the dialog shows the caller's own list and sees any later changes to
     * it.
     */
    List<String> flowers = new ArrayList<>();


    public UnivesityMyListAdapter(Context con, List<UniversityMyListDetail> mPackageList, String[] categoryItems, List<String> categoryItemsnew,
                                  UniversityMyListFragment mFragment, SessionManagement msession) {
        this.mContext = con;
        // Created up front; onCreateViewHolder only falls back to the parent's context if this is
        // null.
        this.inflater = LayoutInflater.from(con);
        this.mPackageList = mPackageList;
        this.mFragment = mFragment;
        this.categoryItems = categoryItems;
        this.msession = msession;
        this.flowers = categoryItemsnew;
    }

    @Override
    public UnivesityMyListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // The view type is the row layout id from getItemViewType, so it is inflated directly.
        // attachToRoot is false because RecyclerView attaches the view itself.
        return new UnivesityMyListViewHolder(inflater.inflate(viewType, null, false));
    }

    @Override
    public void onBindViewHolder(UnivesityMyListAdapter.UnivesityMyListViewHolder holder, int position) {
        // All binding and listener wiring is in the holder, so a recycled holder gets fresh
        // listeners for its new position.
        holder.update(position);
    }

    @Override
    public int getItemCount() {
        return this.mPackageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row layout, and its resource id doubles as the view type that
        // onCreateViewHolder inflates.
        return R.layout.univsel_mylist_child;
    }

    public class UnivesityMyListViewHolder extends RecyclerView.ViewHolder {

        TextView txtuniversity, txtSpecialisation;
        TextView txt_coursename;// course
        TextView txt_department;
        ImageView txtDelete, txtConfirm;
        TextView txt_knowmore;
        TextView txtCategory;
        TextView txtDeadline;
        LinearLayout llDeadline;
        ImageView profile_image;
        TextView txt_unconfirm;
        int unconfirmVisibility;
        float knowmoreWeight;

        public UnivesityMyListViewHolder(View itemView) {
            super(itemView);
            txtuniversity = itemView.findViewById(R.id.txtuniversity);
            txtSpecialisation = itemView.findViewById(R.id.txtSpecialisation);
            txt_coursename = itemView.findViewById(R.id.txt_coursename);
            txt_department = itemView.findViewById(R.id.txt_department);
            txtDelete = itemView.findViewById(R.id.txtDelete);
            txtConfirm = itemView.findViewById(R.id.txtConfirm);
            txt_knowmore = itemView.findViewById(R.id.txt_knowmore);
            txtCategory = itemView.findViewById(R.id.txtCategory);
            txtDeadline = itemView.findViewById(R.id.txtDeadline);
            llDeadline = itemView.findViewById(R.id.llDeadline);
            profile_image = itemView.findViewById(R.id.profile_image);
            txt_unconfirm = itemView.findViewById(R.id.txt_unconfirm);
            // Read before any bind changes them. These are the layout's defaults that update puts
            // back when a recycled holder moves from a status-1 row to another row.
            unconfirmVisibility = txt_unconfirm.getVisibility();
            knowmoreWeight = ((LinearLayout.LayoutParams) txt_knowmore.getLayoutParams()).weight;
        }

        /**
         * Rebinds every field and replaces every click listener for this position. The listeners
         * capture position and read mPackageList when tapped, not at bind time.
         */
        public void update(final int position) {

            // Visibility rules apply only outside user group 6. For group 6 the unconfirm, delete
            // and know-more settings stay as the layout or the previous bind left them.
            if (!mFragment.usergroup.equalsIgnoreCase("6")) {

                // Only a fragment counsellorid equal to Constant.task_assigned_to can see delete.
                // Any other counsellor, for example usergroup 3 with a different id, reaches the
                // else branch and has delete hidden.
                if (mFragment.counsellorid.equalsIgnoreCase(Constant.task_assigned_to)) {
                    // Status "1" hides unconfirm and gives know-more weight 1.0, so it takes the
                    // share of the row that unconfirm leaves. Any other status restores both
                    // captured defaults.
                    if (mPackageList.get(position).getStatus().equalsIgnoreCase("1"))
                    {
                        txt_unconfirm.setVisibility(View.GONE);
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) txt_knowmore.getLayoutParams();
                        params.weight = 1.0f;
                    } else {
                        txt_unconfirm.setVisibility(unconfirmVisibility);
                        ((LinearLayout.LayoutParams) txt_knowmore.getLayoutParams()).weight = knowmoreWeight;
                    }
                    // With no admit data, delete keeps whatever visibility it had before this
                    // bind. An admit with isfinal "1" hides it, and any other value, including
                    // null, shows it.
                    if (mPackageList.get(position).getAdmitsData() != null) {
                        if (mPackageList.get(position).getAdmitsData().getAdmitsIsfinal() != null
                                && mPackageList.get(position).getAdmitsData().getAdmitsIsfinal().equalsIgnoreCase("1")) {
                            txtDelete.setVisibility(View.GONE);
                        } else {
                            txtDelete.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    txtDelete.setVisibility(View.GONE);
                }
            }

            // Clearing Glide first cancels any load still pending on a recycled view, so an
            // earlier row's logo cannot land after the avatar is set.
            if (mPackageList.get(position).getUniv_logo() != null && !TextUtils.isEmpty(mPackageList.get(position).getUniv_logo())) {
                // The avatar is shown while the logo loads and also if the load fails, matching
                // the no-logo branch.
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.avatar).error(R.mipmap.avatar);
                Glide.with(mContext).load(mPackageList.get(position).getUniv_logo()).apply(options).into(profile_image);
            } else {
                Glide.with(mContext).clear(profile_image);
                profile_image.setImageResource(R.mipmap.avatar);
            }
            // These fields are set on every bind without checks. A null getter is shown by
            // TextView as empty text, so stale text from a recycled row is always overwritten.
            txtuniversity.setText(mPackageList.get(position).getUniversity());
            txtSpecialisation.setText(mPackageList.get(position).getActSpecialization());
            txt_coursename.setText(mPackageList.get(position).getActCourse());
            // deadline_title takes priority over the raw deadline. The raw value must be
            // dd/MM/yyyy; it is shown as a two-digit day plus an abbreviated month in the default
            // locale, with the year dropped. A parse failure is logged and leaves the text
            // empty.
            txtDeadline.setText("");
            // The text was cleared just before this, so a recycled row never keeps the previous
            // deadline. If both the title and the raw deadline are null or empty, it stays blank.
            try {
                if (mPackageList.get(position).getDeadline_title() != null && !mPackageList.get(position).getDeadline_title().isEmpty()) {
                    txtDeadline.setText(mPackageList.get(position).getDeadline_title());
                } else if (mPackageList.get(position).getDeadline() != null && !mPackageList.get(position).getDeadline().isEmpty()) {
                    String inputPattern = "dd/MM/yyyy";
                    SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
                    // SimpleDateFormat is lenient by default, so out-of-range day or month values
                    // roll over into a valid date instead of throwing.
                    Date date = inputFormat.parse(mPackageList.get(position).getDeadline());
                    inputPattern = "dd MMM";
                    SimpleDateFormat outputFormat = new SimpleDateFormat(inputPattern);
                    String str = outputFormat.format(date);
                    txtDeadline.setText(str);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            txtCategory.setText(mPackageList.get(position).getCategory());
            txt_department.setText(mPackageList.get(position).getDepartment());


            // Navigation runs first. The analytics block after it is wrapped, so any exception
            // there is swallowed and cannot affect the navigation already done. The call casts
            // mContext to CustomActivity and passes the row's ids, "shortlisted", the whole list
            // and this position.
            txt_knowmore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    (((CustomActivity) mContext)).exStudentInstitutionFragment(mPackageList.get(position).getActunivid(), mPackageList.get(position).getDepartment(),
                            mPackageList.get(position).getCourse_id(),
                            mPackageList.get(position).getActCourse(),
                            mPackageList.get(position).getSpecialization_id(),
                            "shortlisted",
                            null,
                            mPackageList,
                            position,
                            "");

                    // The event records the time, the device manufacturer, the OS and the
                    // university name.
                    try {
                        String manufacturer = Build.MANUFACTURER;

                        HashMap<String, Object> prop = new HashMap<String, Object>();
                        prop.put("TimeStamp", new Date());
                        prop.put("Device", manufacturer);
                        prop.put("OS", "Android");
                        prop.put("UniversityInfo", mPackageList.get(position).getUniversity());
                        BaseActivityNew.cleverTapAPI.pushEvent("University's description read", prop);
                    } catch (Exception exception) {

                    }

                }
            });

            txtDeadline.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Logs the raw deadline, not the deadline_title that may be on screen.
                    Constant.log("University Date: ", "-- " + mPackageList.get(position).getDeadline());
                    // The edit is allowed when the session's counsellor id equals
                    // Constant.task_assigned_to or Constant.counsellor_id, or the user group is
                    // "6"; otherwise the tap does nothing. This gate reads SessionManagement,
                    // while update's visibility rules read the fragment's fields.
                    if (msession.getCounsellorId().equalsIgnoreCase(Constant.task_assigned_to) || msession.getCounsellorId().equalsIgnoreCase(Constant.counsellor_id) || msession.getUserGroup().equalsIgnoreCase("6")) {
                        // Hands over txtDeadline itself, together with the raw deadline and the
                        // row's university, course, specialisation, department and ids.
                        mFragment.getUniversityDeadlines(mPackageList.get(position).getActunivid(), txtDeadline, mPackageList.get(position).getDeadline(),
                                mPackageList.get(position).getCourse_id(), mPackageList.get(position).getSpecialization_id(),
                                mPackageList.get(position).getDepartment(), mPackageList.get(position).getActCourse(), mPackageList.get(position).getUniversityid());
                    }
                }
            });

            txtCategory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Uses the same permission gate as the deadline tap.
                    if (msession.getCounsellorId().equalsIgnoreCase(Constant.task_assigned_to) || msession.getCounsellorId().equalsIgnoreCase(Constant.counsellor_id) || msession.getUserGroup().equalsIgnoreCase("6")) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        // Lists flowers in the custom item layout. Checked item -1 means nothing
                        // is preselected, and the dialog closes as soon as an item is tapped.
                        builder.setSingleChoiceItems(
                                new ArrayAdapter<String>(mContext, R.layout.dialog_swot_spinner_singlechoicelayout, flowers),
                                -1,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Get the dialog selected item
                                        String selectedItem = flowers.get(i);
                                        // The choice is shown at once, and setCategory reads it
                                        // back from the view, so the value sent equals the chosen
                                        // item.
                                        txtCategory.setText(selectedItem);

                                        dialogInterface.dismiss();
                                        (((CustomActivity) mContext)).setCategory(mPackageList.get(position).getActunivid(), txtCategory.getText().toString(), mPackageList.get(position).getUniversityid());

                                        // The analytics event carries the new category and the
                                        // university name. Any failure is swallowed after the
                                        // category call has already run.
                                        try {
                                            String manufacturer = Build.MANUFACTURER;

                                            HashMap<String, Object> prop = new HashMap<String, Object>();
                                            prop.put("TimeStamp", new Date());
                                            prop.put("Device", manufacturer);
                                            prop.put("OS", "Android");
                                            prop.put("Category", txtCategory.getText().toString());
                                            prop.put("UniversityName", mPackageList.get(position).getUniversity());
                                            BaseActivityNew.cleverTapAPI.pushEvent("University shortlisted", prop);
                                        } catch (Exception exception) {

                                        }
                                    }
                                });
                        AlertDialog dialog2 = builder.create();
                        dialog2.show();

                    }

                }
            });

            txt_unconfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The unconfirm, confirm and delete dialogs share dialog_twobutton_layout.
                    // Each is not cancelable, widened to full width, has its header hidden and its
                    // positive button relabeled.
                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                    // The width is set after setContentView, so the full-width setting applies to
                    // the window that holds the content.
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    //Set the height and Width here
                    TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Alert");
                    txt_header.setVisibility(View.GONE);

                    TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                    txt_message.setText("Are you sure you want to unconfirm this university?");

                    txt_message.setVisibility(View.VISIBLE);
                    Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                    btn_positive.setText("Un-Confirm");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The dialog is dismissed before the fragment call. Unconfirm passes
                            // only the university id.
                            dialog.dismiss();
                            mFragment.unconfirmList(mPackageList.get(position).getUniversityid());
                        }
                    });
                    Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                    btn_negative.setText("Cancel");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

            // update never changes txtConfirm's visibility, so this listener stays whatever
            // visibility the layout gives it.
            txtConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    //Set the height and Width here
                    TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Alert");
                    txt_header.setVisibility(View.GONE);

                    TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                    txt_message.setText("Are you sure you want to confirm this university?");

                    txt_message.setVisibility(View.VISIBLE);
                    Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                    btn_positive.setText("Confirm");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Confirm goes through the hosting activity with the university id,
                            // university name, course, specialisation, act course and act
                            // university id.
                            dialog.dismiss();
                            (((CustomActivity) mContext)).confirmList(mPackageList.get(position).getUniversityid(), mPackageList.get(position).getUniversity(),
                                    mPackageList.get(position).getCourse(), mPackageList.get(position).getSpecialization(), mPackageList.get(position).getActCourse(),
                                    mPackageList.get(position).getActunivid());
                        }
                    });
                    Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                    btn_negative.setText("Cancel");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

            txtDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    final Dialog dialog = new Dialog(mContext);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_twobutton_layout);
                    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    //Set the height and Width here
                    TextView txt_header = (TextView) dialog.findViewById(R.id.txt_header);
                    txt_header.setText("Alert");
                    txt_header.setVisibility(View.GONE);

                    TextView txt_message = (TextView) dialog.findViewById(R.id.txt_message);
                    txt_message.setText("Are you sure you want to delete this entry?");

                    txt_message.setVisibility(View.VISIBLE);
                    Button btn_positive = (Button) dialog.findViewById(R.id.btn_positive);
                    btn_positive.setText("Delete");
                    btn_positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                            // Deletion is keyed by getIds, not by the university id used by
                            // confirm and unconfirm. The analytics event follows, and any
                            // exception in it is swallowed.
                            mFragment.deleteList(mPackageList.get(position).getIds());

                            try {
                                String manufacturer = Build.MANUFACTURER;

                                HashMap<String, Object> prop = new HashMap<String, Object>();
                                prop.put("TimeStamp", new Date());
                                prop.put("Device", manufacturer);
                                prop.put("OS", "Android");
                                prop.put("UniversityName", mPackageList.get(position).getUniversity());
                                BaseActivityNew.cleverTapAPI.pushEvent("Shortlisted University deleted", prop);
                            } catch (Exception exception) {

                            }
                        }
                    });
                    Button btn_negative = (Button) dialog.findViewById(R.id.btn_negative);
                    btn_negative.setText("Cancel");
                    btn_negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
            });

        }

    }

}
